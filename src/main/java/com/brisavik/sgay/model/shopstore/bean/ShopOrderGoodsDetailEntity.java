/*
 * Holds one goods line of a shop order as a mutable bean. It covers what was paid, the product and
 * spec, the supplier, the evaluation state and the after-sales and refund state. It has no logic:
 * each private field is reached only through its paired getter and setter, and every field stays
 * null until it is set.
 */
package com.brisavik.sgay.model.shopstore.bean;

public class ShopOrderGoodsDetailEntity {

    /**
     * Amounts use boxed Double, so null means not supplied. Unboxing a null one, for example in
     * arithmetic or formatting, throws NullPointerException.
     */
    private Double actuallyPayAmount;
    private String orderDetailId;
    private String supplierName;


    private String brandName;
    private String categoryName;
    /**
     * The quantity is a boxed Integer, so it stays null rather than zero when it is never set.
     */
    private Integer num;
    private String productImageUrl;
    private String productName;
    private String specification;
    private String specificationId;
    private String goodsId;
    private String goodsName;
    /**
     * The evaluation state is a bare integer code with no constants defined here. evaluateId is a
     * separate string, and the two are set independently.
     */
    private Integer evaluateStatus;
    private String evaluateId;

    /**
     * The two per-unit prices are stored apart from actuallyPayAmount, and nothing here derives
     * one from another, so whoever fills the bean must keep them consistent.
     */
    private Double salesSinglePrice;
    private Double actuallySinglePayPrice;

    /**
     * Stored on its own; no getter here adds it to any of the goods amounts.
     */
    private Double expressAmount;

    /**
     * After-sales state is spread over a string status, a separate description string and the
     * integer refundStatus below, and this class does not keep the three in step.
     */
    private String afterSalesId;
    private String afterSalesStatus;
    private String afterSalesStatusDesc;
    private Integer refundStatus;
    private Double refundAmount;
    /**
     * The time is kept as a plain String rather than a parsed date, so its format is whatever the
     * setter received.
     */
    private String refundTime; //退款时间


    public Double getActuallySinglePayPrice() {
        return actuallySinglePayPrice;
    }

    public void setActuallySinglePayPrice(Double actuallySinglePayPrice) {
        this.actuallySinglePayPrice = actuallySinglePayPrice;
    }

    public String getAfterSalesId() {
        return afterSalesId;
    }

    public void setAfterSalesId(String afterSalesId) {
        this.afterSalesId = afterSalesId;
    }

    public String getAfterSalesStatusDesc() {
        return afterSalesStatusDesc;
    }

    public void setAfterSalesStatusDesc(String afterSalesStatusDesc) {
        this.afterSalesStatusDesc = afterSalesStatusDesc;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getAfterSalesStatus() {
        return afterSalesStatus;
    }

    public void setAfterSalesStatus(String afterSalesStatus) {
        this.afterSalesStatus = afterSalesStatus;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public Integer getEvaluateStatus() {
        return evaluateStatus;
    }

    public void setEvaluateStatus(Integer evaluateStatus) {
        this.evaluateStatus = evaluateStatus;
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

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public String getProductImageUrl() {
        return productImageUrl;
    }

    public void setProductImageUrl(String productImageUrl) {
        this.productImageUrl = productImageUrl;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public Double getSalesSinglePrice() {
        return salesSinglePrice;
    }

    public void setSalesSinglePrice(Double salesSinglePrice) {
        this.salesSinglePrice = salesSinglePrice;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getSpecificationId() {
        return specificationId;
    }

    public void setSpecificationId(String specificationId) {
        this.specificationId = specificationId;
    }

    public Integer getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(Integer refundStatus) {
        this.refundStatus = refundStatus;
    }

    public Double getActuallyPayAmount() {
        return actuallyPayAmount;
    }

    public void setActuallyPayAmount(Double actuallyPayAmount) {
        this.actuallyPayAmount = actuallyPayAmount;
    }

    public Double getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(Double refundAmount) {
        this.refundAmount = refundAmount;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    public String getEvaluateId() {
        return evaluateId;
    }

    public void setEvaluateId(String evaluateId) {
        this.evaluateId = evaluateId;
    }

    public Double getExpressAmount() {
        return expressAmount;
    }

    public void setExpressAmount(Double expressAmount) {
        this.expressAmount = expressAmount;
    }

    public String getOrderDetailId() {
        return orderDetailId;
    }

    public void setOrderDetailId(String orderDetailId) {
        this.orderDetailId = orderDetailId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }
}
