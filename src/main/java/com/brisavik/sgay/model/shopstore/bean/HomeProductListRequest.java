/*
 * Holds a paged goods query: a category id, an optional name filter, a page number and size, and a
 * user id, all plain fields left null until set.
 */
package com.brisavik.sgay.model.shopstore.bean;

/**
 * Query of the goods of a category, optionally by name.
 */
public class HomeProductListRequest {

    private String categoryId;
    private String goodsName;
    /**
     * Named pageNo here, as in the order and after-sales queries, while GoodsCommentListRequest
     * uses page, so the field names of the two classes do not line up.
     */
    private Integer pageNo;
    private Integer pageSize;
    private String userId;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
