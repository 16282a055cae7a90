/*
 * Plain request holder: a caller fills the four fields through the setters and the object is then
 * sent as the query. Nothing here checks or defaults a value, so each field stays null until it is
 * set.
 */
package com.brisavik.sgay.model.homemain.bean;

/**
 * Query of a page of goods of one category (the aunt selection list).
 */
public class GoodsHomeRequest {

    /**
     * Kept as text, unlike the Integer categoryId of CategorySimpleVO.
     */
    private String categoryId;
    private Integer pageNo;
    private Integer pageSize;
    private String userId;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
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
