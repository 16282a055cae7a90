/*
 * Data holder for one package: prices, shelf and delete flags, limits, stock, area, category, sort
 * order and timestamps, with getters and setters only. Numeric and flag fields are wrapper types,
 * so each starts null, and unboxing one into a primitive before it is set throws
 * NullPointerException. The delete flag has two accessor pairs over one field, and the promote
 * flag is exposed as the bean property "promote". Timestamps are Strings kept exactly as given.
 */
package com.brisavik.sgay.model.packagemanage.bean;

public class PackageInfoEntity {
    /**
     * Prices are Double, so arithmetic on them carries binary rounding error; sellingPrice and
     * promotePrice share this type.
     */
    private Double originalPrice;// 套餐原价
    private Double sellingPrice;// 套餐售价
    private String headImageUrl;// 封面图地址
    /**
     * On-shelf is an Integer code, while the deleted and promote flags are Boolean; compare it by
     * value, not as a boolean.
     */
    private Integer isOnShelf;// 是否上架
    private String name;// 套餐名称
    /**
     * Backing field for both getDeleted/setDeleted and getIsDeleted/setIsDeleted, so the bean
     * properties "deleted" and "isDeleted" always show the same value.
     */
    private Boolean isDeleted;// 是否删除
    private String categoryId;
    private String gmtModified;
    private String description;
    private String gmtCreate;
    private String areaValue;
    /**
     * Integer wrapper: null when unset, which is distinct from zero.
     */
    private Integer advanceReservation;
    private String areaCode;
    private Integer purchaseLimits;
    private Integer validityDays;
    private Integer sort;
    /**
     * Stock count; the setter checks no bounds, so a negative or null value is stored as given.
     */
    private Integer inventory;
    private Integer id;
    private Double promotePrice;
    private Integer initialPurchaseQuantity;
    /**
     * Read and written only through getPromote/setPromote, so bean tools name this property
     * "promote", not "isPromote".
     */
    private Boolean isPromote;

    public Integer getAdvanceReservation() {
        return advanceReservation;
    }

    public Double getPromotePrice() {
        return promotePrice;
    }

    public void setPromotePrice(Double promotePrice) {
        this.promotePrice = promotePrice;
    }

    public Boolean getDeleted() {
        return isDeleted;
    }

    public void setDeleted(Boolean deleted) {
        isDeleted = deleted;
    }

    public void setAdvanceReservation(Integer advanceReservation) {
        this.advanceReservation = advanceReservation;
    }

    public void setPromote(Boolean promote) {
        isPromote = promote;
    }
    public Boolean getPromote() {
        return isPromote;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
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
     * Same field as getDeleted; a change made through either setter shows in both getters.
     */
    public Boolean getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Boolean deleted) {
        isDeleted = deleted;
    }

    public Integer getIsOnShelf() {
        return isOnShelf;
    }

    public void setIsOnShelf(Integer onShelf) {
        isOnShelf = onShelf;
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

    public Integer getPurchaseLimits() {
        return purchaseLimits;
    }

    public void setPurchaseLimits(Integer purchaseLimits) {
        this.purchaseLimits = purchaseLimits;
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
