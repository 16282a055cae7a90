/*
 * Holds the parameters of one shop search as plain mutable fields with getters and setters. Every
 * field is a String or a boxed Integer, so any field left unset stays null rather than taking a
 * default.
 */
package com.brisavik.sgay.model.homesearch.data;

/**
 * Query of the shop search. location is the user's position, "lng,lat".
 */
public class SearchRequest {

    /**
     * Search text, stored exactly as the caller set it.
     */
    private String keyword;
    private String areaId;
    private String categoryId;
    /**
     * Held apart from categoryId, so the two can be set independently of each other.
     */
    private String parentCategoryId;
    private String location;
    /**
     * pageNo and pageSize are boxed Integers, so an unset page stays null rather than becoming 0.
     */
    private Integer pageNo;
    private Integer pageSize;
    private String userId;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getParentCategoryId() {
        return parentCategoryId;
    }

    public void setParentCategoryId(String parentCategoryId) {
        this.parentCategoryId = parentCategoryId;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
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
