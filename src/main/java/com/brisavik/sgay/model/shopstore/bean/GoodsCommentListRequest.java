/*
 * Holds a paged comment query for one goods: a goods id, a page number and a page size, each null
 * until its setter runs and never checked here.
 */
package com.brisavik.sgay.model.shopstore.bean;

/**
 * Query of the comments of a goods.
 */
public class GoodsCommentListRequest {

    private String goodsId;
    private Integer page;
    private Integer pageSize;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
