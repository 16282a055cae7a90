/*
 * Mutable query object naming a shop and user, an area and category filter, and the page number
 * and size for paged lists. Every field is a reference type that starts null. The setters store
 * values unchecked, so an unset filter or page stays null rather than taking a default here.
 */
package com.brisavik.sgay.model.store;

/**
 * Query of a shop's card, branches, products and comments.
 */
public class QueryShopRequest {

    private String shopId;
    private String userId;
    private String areaId;
    private String categoryId;
    /**
     * Boxed Integers: a page number or size that is never set stays null. Nothing here supplies a
     * default or checks the range.
     */
    private Integer pageNo;
    private Integer pageSize;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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
}
