/*
 * Holds one page of package items as delivered to HomeSearchModel.queryPackagesPageByType, with
 * the page number, page size and total count alongside the list. ContentDTO is a plain holder for
 * one item's fields, each reached by a getter and setter pair that read or write the field
 * directly with no checks or conversion. Boxed Integer, Double and Boolean fields stay null until
 * set, while the primitive isPromote starts as false.
 */
package com.brisavik.sgay.model.homesearch.data;

import java.util.List;

/**
 * The four fields are independent: nothing here relates the size of content to pageSize or total,
 * and any of them may be null if never set.
 */
public class HouseKeepingVO {
    /**
     * The items of this page; the getter returns the stored list itself, not a copy.
     */
    private List<ContentDTO> content;
    private Integer pageNo;
    private Integer pageSize;
    /**
     * Boxed, so an absent count reads as null rather than zero; unboxing a null into an int throws
     * NullPointerException.
     */
    private Integer total;

    public List<ContentDTO> getContent() {
        return content;
    }

    public void setContent(List<ContentDTO> content) {
        this.content = content;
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

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    /**
     * One item of the page; every field is private and set or read through its accessor pair, with
     * no validation, defaults or derived values.
     */
    public static class ContentDTO {
        private Integer advanceReservation;
        private String areaCode;
        private String bizModelCode;
        private String categoryId;
        private String description;
        private Integer giveVoucherId;
        /**
         * The creation and modification times are kept as the raw strings stored, with no parsing
         * here.
         */
        private String gmtCreate;
        private String gmtModified;
        /**
         * A boxed Integer, so comparing two ids with == compares references; equals is needed
         * outside the small cached range.
         */
        private Integer id;
        private Integer initialPurchaseQuantity;
        private Integer inventory;
        /**
         * Read and written by two accessor pairs, getDeleted/setDeleted and
         * getIsDeleted/setIsDeleted, which share this one field, so a value set through either is
         * seen by both.
         */
        private Boolean isDeleted;
        /**
         * isOnShelf, isOnShelfPromotion and isShowHome are Integers rather than booleans, so they
         * hold whatever numbers were stored and may be null.
         */
        private Integer isOnShelf;
        private Integer isOnShelfPromotion;
        private Integer isShowHome;
        private String name;
        private String headImageUrl;
        private Integer purchaseLimits;
        /**
         * The Double fields (reward and the three prices) use binary floating point, so for
         * example 0.1 + 0.2 gives 0.30000000000000004.
         */
        private Double reward;
        private Integer salesVolume;
        private Integer validityDays;
        private Double originalPrice;
        private Double sellingPrice;
        private Double promotePrice;
        private Integer sort;
        private String areaValue;
        /**
         * Primitive, unlike the other flags, so it can never be null and reads false until set;
         * its accessors are isPromote and setPromote.
         */
        private boolean isPromote;

        /**
         * Same field as getIsDeleted; it may return null because the field is a boxed Boolean, so
         * using it directly in an if can throw.
         */
        public Boolean getDeleted() {
            return isDeleted;
        }

        public void setDeleted(Boolean deleted) {
            isDeleted = deleted;
        }

        public String getHeadImageUrl() {
            return headImageUrl;
        }

        public void setHeadImageUrl(String headImageUrl) {
            this.headImageUrl = headImageUrl;
        }

        public boolean isPromote() {
            return isPromote;
        }

        public void setPromote(boolean promote) {
            isPromote = promote;
        }

        public Integer getAdvanceReservation() {
            return advanceReservation;
        }

        public void setAdvanceReservation(Integer advanceReservation) {
            this.advanceReservation = advanceReservation;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public String getAreaValue() {
            return areaValue;
        }

        public void setAreaValue(String areaValue) {
            this.areaValue = areaValue;
        }

        public String getBizModelCode() {
            return bizModelCode;
        }

        public void setBizModelCode(String bizModelCode) {
            this.bizModelCode = bizModelCode;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public Integer getGiveVoucherId() {
            return giveVoucherId;
        }

        public void setGiveVoucherId(Integer giveVoucherId) {
            this.giveVoucherId = giveVoucherId;
        }

        public String getGmtCreate() {
            return gmtCreate;
        }

        public void setGmtCreate(String gmtCreate) {
            this.gmtCreate = gmtCreate;
        }

        public String getGmtModified() {
            return gmtModified;
        }

        public void setGmtModified(String gmtModified) {
            this.gmtModified = gmtModified;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Integer getInitialPurchaseQuantity() {
            return initialPurchaseQuantity;
        }

        public void setInitialPurchaseQuantity(Integer initialPurchaseQuantity) {
            this.initialPurchaseQuantity = initialPurchaseQuantity;
        }

        public Integer getInventory() {
            return inventory;
        }

        public void setInventory(Integer inventory) {
            this.inventory = inventory;
        }

        /**
         * A second accessor over isDeleted; both names return the identical value.
         */
        public Boolean getIsDeleted() {
            return isDeleted;
        }

        public void setIsDeleted(Boolean isDeleted) {
            this.isDeleted = isDeleted;
        }

        public Integer getIsOnShelf() {
            return isOnShelf;
        }

        public void setIsOnShelf(Integer isOnShelf) {
            this.isOnShelf = isOnShelf;
        }

        public Integer getIsOnShelfPromotion() {
            return isOnShelfPromotion;
        }

        public void setIsOnShelfPromotion(Integer isOnShelfPromotion) {
            this.isOnShelfPromotion = isOnShelfPromotion;
        }

        public Integer getIsShowHome() {
            return isShowHome;
        }

        public void setIsShowHome(Integer isShowHome) {
            this.isShowHome = isShowHome;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Double getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(Double originalPrice) {
            this.originalPrice = originalPrice;
        }

        public Double getPromotePrice() {
            return promotePrice;
        }

        public void setPromotePrice(Double promotePrice) {
            this.promotePrice = promotePrice;
        }

        public Integer getPurchaseLimits() {
            return purchaseLimits;
        }

        public void setPurchaseLimits(Integer purchaseLimits) {
            this.purchaseLimits = purchaseLimits;
        }

        public Double getReward() {
            return reward;
        }

        public void setReward(Double reward) {
            this.reward = reward;
        }

        public Integer getSalesVolume() {
            return salesVolume;
        }

        public void setSalesVolume(Integer salesVolume) {
            this.salesVolume = salesVolume;
        }

        public Double getSellingPrice() {
            return sellingPrice;
        }

        public void setSellingPrice(Double sellingPrice) {
            this.sellingPrice = sellingPrice;
        }

        public Integer getSort() {
            return sort;
        }

        public void setSort(Integer sort) {
            this.sort = sort;
        }

        public Integer getValidityDays() {
            return validityDays;
        }

        public void setValidityDays(Integer validityDays) {
            this.validityDays = validityDays;
        }
    }
}
