/*
 * Mutable holder for a shop card: names, logo, introduction, phone, address parts, coordinates,
 * status and medal codes, score, comment count, follow flag, and three lists for tags, photos and
 * contacts. Every field is a reference type and starts null. Each setter stores the value or list
 * reference as given, with no copying or range checks. The nested ContactsDTO is a name and phone
 * pair.
 */
package com.brisavik.sgay.model.store.bean;

import java.util.List;

/**
 * A shop's card. shopMedal -1..3 is its medal level; status 3 = the shop is closed; score is its
 * rating (0..5); isCollect whether the user follows it.
 */
public class ShopCardEntity {

    private String shopName;
    private String simpleName;
    private String logoUrl;
    private String introduction;
    private String phone;
    private String areaId;
    private String address;
    private String additionalAddress;
    /**
     * Boxed Doubles: a card without coordinates has null lat and lng, not 0, so map code must
     * check for null before unboxing.
     */
    private Double lat;
    private Double lng;
    /**
     * Null when absent. A null status is simply not 3, so a check like status == 3 on the unboxed
     * value would throw first.
     */
    private Integer status;
    private Integer shopMedal;
    /**
     * Float is boxed, and nothing here clamps it to the range in the class comment. Callers that
     * unbox it must handle null.
     */
    private Float score;
    private Integer comments;
    /**
     * Boxed Boolean: it is null when not set, and writing if (card.getIsCollect()) would throw on
     * unboxing. Compare with Boolean.TRUE instead.
     */
    private Boolean isCollect;
    /**
     * This and the other two lists may be null, and the setters keep the caller's list instance. A
     * later change to that list through the caller's reference is visible here.
     */
    private List<String> tags;
    private List<String> photoUrls;
    private List<ContactsDTO> contacts;

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getSimpleName() {
        return simpleName;
    }

    public void setSimpleName(String simpleName) {
        this.simpleName = simpleName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public String getAdditionalAddress() {
        return additionalAddress;
    }

    public void setAdditionalAddress(String additionalAddress) {
        this.additionalAddress = additionalAddress;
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

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getShopMedal() {
        return shopMedal;
    }

    public void setShopMedal(Integer shopMedal) {
        this.shopMedal = shopMedal;
    }

    public Float getScore() {
        return score;
    }

    public void setScore(Float score) {
        this.score = score;
    }

    public Integer getComments() {
        return comments;
    }

    public void setComments(Integer comments) {
        this.comments = comments;
    }

    /**
     * The getter keeps the field's is prefix, so anything mapping properties by name sees
     * getIsCollect and setIsCollect rather than a boolean-style isCollect().
     */
    public Boolean getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(Boolean isCollect) {
        this.isCollect = isCollect;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public List<String> getPhotoUrls() {
        return photoUrls;
    }

    public void setPhotoUrls(List<String> photoUrls) {
        this.photoUrls = photoUrls;
    }

    public List<ContactsDTO> getContacts() {
        return contacts;
    }

    public void setContacts(List<ContactsDTO> contacts) {
        this.contacts = contacts;
    }

    /**
     * A contact person of the shop.
     */
    public static class ContactsDTO {

        /**
         * Either field may be null. A contact with no phone has to be handled by whoever displays
         * or dials it.
         */
        private String name;
        private String phone;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
