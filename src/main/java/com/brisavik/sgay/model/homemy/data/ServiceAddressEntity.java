/*
 * Holds one saved address with its area, text, house size, coordinates and flags. It is
 * Serializable and its fields are only String, Integer, Double and Boolean, so it can be put whole
 * into an Intent extra or a Bundle.
 */
package com.brisavik.sgay.model.homemy.data;

import java.io.Serializable;

/**
 * A service address of the user (shop-toolkit/user/address). isDefault is 1 for the default
 * address and 0 otherwise; houseArea is in square metres.
 */
public class ServiceAddressEntity implements Serializable {

    private String id;
    private String userId;
    private String areaId;
    private String address;
    private String detail;
    private Integer houseArea;
    /**
     * Boxed coordinates: null when the address has no position, so check them before handing them
     * to a map or distance call.
     */
    private Double lat;
    private Double lng;
    private Integer isDefault;
    /**
     * A Boolean wrapper, unlike the Integer isDefault flag; null means unset.
     */
    private Boolean isDeleted;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public Integer getHouseArea() {
        return houseArea;
    }

    public void setHouseArea(Integer houseArea) {
        this.houseArea = houseArea;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLng() {
        return lng;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    /**
     * Named like a boolean getter but returns the Integer flag. Test it with
     * Integer.valueOf(1).equals(isDefault()); writing isDefault() == 1 throws NullPointerException
     * when the flag is null.
     */
    public Integer isDefault() {
        return isDefault;
    }

    public void setDefault(Integer isDefault) {
        this.isDefault = isDefault;
    }

    public Boolean getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Boolean isDeleted) {
        this.isDeleted = isDeleted;
    }
}
