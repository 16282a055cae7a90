package com.brisavik.sgay.data;

/**
 * The place the app currently works for: the area picked or located, with its coordinates.
 * loction is the position as the shop search takes it, "lng,lat"; setLoction() builds it from lng
 * and lat and must be called again after they change.
 */
public class AddressInfoEntity {

    private String province;
    private String city;
    private String area;
    private String areaId;
    private String address;
    private String addressDetail;
    private Double lng;
    private Double lat;
    private String loction;

    public void setLoction() {
        loction = lng + "," + lat;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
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

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public Double getLng() {
        return lng;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public String getLoction() {
        return loction;
    }
}
