/*
 * Mutable body for recording a visit to a shop page, holding the shop, user and city plus two
 * integer codes. All fields start null. The setters store values without validation, so the caller
 * must set the codes it intends.
 */
package com.brisavik.sgay.model.store.bean;

/**
 * Body of recording a visit to a shop page (type 1 = shop, buriedType 2 = visit).
 */
public class BuriedSiteVisitorRecordDto {

    private String shopId;
    private String userId;
    private String city;
    /**
     * Boxed, so a code left unset stays null instead of becoming 0.
     */
    private Integer type;
    private Integer buriedType;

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

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getBuriedType() {
        return buriedType;
    }

    public void setBuriedType(Integer buriedType) {
        this.buriedType = buriedType;
    }
}
