/*
 * Describes one cart line: which goods and specification, how many, whether it is on sale, three
 * prices as text, and the distribution and share fields that a goods line of PlaceOrderParams also
 * carries. All fields are plain stored values; only isChecked has an initial value, false.
 */
package com.brisavik.sgay.model.shopstore.bean;

/**
 * A cart line. goodsOnShelfStatus 1 = on sale; prices come as text; isChecked is kept on the phone
 * only: whether the line is ticked for checkout.
 */
public class ShoppingCartEntity {

    /**
     * This line's own id, a field separate from goodsId and specificationId.
     */
    private String id;
    private String goodsId;
    private String goodsName;
    private String productImageUrl;
    private String specificationId;
    private String specification;
    /**
     * Quantity, boxed; nothing here stops zero, negative or null.
     */
    private Integer num;
    /**
     * Boxed, so goodsOnShelfStatus == 1 throws NullPointerException when the value is absent,
     * while Integer.valueOf(1).equals(getGoodsOnShelfStatus()) returns false instead.
     */
    private Integer goodsOnShelfStatus;
    /**
     * Three prices kept as text. A line total needs parsing, e.g. new
     * BigDecimal("12.50").multiply(BigDecimal.valueOf(3)) gives 37.50, and which of the three
     * prices applies is not decided here.
     */
    private String salesSinglePrice;
    private String promotePrice;
    private String groupPrice;
    /**
     * The three distribution and share fields match PlaceOrderParams.DetailParamsDTO by name and
     * type.
     */
    private String distributionUserId;
    private String distributionUserType;
    private String userShareRecordId;
    /**
     * Starts false, so a new line is unticked, but the setter accepts null, so test
     * Boolean.TRUE.equals(getIsChecked()) rather than unboxing.
     */
    private Boolean isChecked = false;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getProductImageUrl() {
        return productImageUrl;
    }

    public void setProductImageUrl(String productImageUrl) {
        this.productImageUrl = productImageUrl;
    }

    public String getSpecificationId() {
        return specificationId;
    }

    public void setSpecificationId(String specificationId) {
        this.specificationId = specificationId;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public Integer getGoodsOnShelfStatus() {
        return goodsOnShelfStatus;
    }

    public void setGoodsOnShelfStatus(Integer goodsOnShelfStatus) {
        this.goodsOnShelfStatus = goodsOnShelfStatus;
    }

    public String getSalesSinglePrice() {
        return salesSinglePrice;
    }

    public void setSalesSinglePrice(String salesSinglePrice) {
        this.salesSinglePrice = salesSinglePrice;
    }

    public String getPromotePrice() {
        return promotePrice;
    }

    public void setPromotePrice(String promotePrice) {
        this.promotePrice = promotePrice;
    }

    public String getGroupPrice() {
        return groupPrice;
    }

    public void setGroupPrice(String groupPrice) {
        this.groupPrice = groupPrice;
    }

    public String getDistributionUserId() {
        return distributionUserId;
    }

    public void setDistributionUserId(String distributionUserId) {
        this.distributionUserId = distributionUserId;
    }

    public String getDistributionUserType() {
        return distributionUserType;
    }

    public void setDistributionUserType(String distributionUserType) {
        this.distributionUserType = distributionUserType;
    }

    public String getUserShareRecordId() {
        return userShareRecordId;
    }

    public void setUserShareRecordId(String userShareRecordId) {
        this.userShareRecordId = userShareRecordId;
    }

    public Boolean getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(Boolean isChecked) {
        this.isChecked = isChecked;
    }
}
