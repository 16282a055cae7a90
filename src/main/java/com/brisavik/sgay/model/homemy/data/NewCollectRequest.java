/*
 * Plain holder filled through the setters; pageNo, pageSize and userId stay null until set, and
 * nothing here checks their range.
 */
package com.brisavik.sgay.model.homemy.data;

/**
 * Query of the collection list.
 */
public class NewCollectRequest {

    /**
     * Boxed, so a page left unset is null rather than 0.
     */
    private Integer pageNo;
    private Integer pageSize;
    private String userId;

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
