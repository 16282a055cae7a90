/*
 * Plain data holder with seven fields, each read and written only through its matching getter and
 * setter, with no validation, defaults or derived values. The numeric fields are boxed Integer and
 * Double, so each starts as null until its setter is called, and any unboxing by a caller must
 * handle that.
 */
package com.brisavik.sgay.model.demand.bean;

public class AddPayRunPaymentOrderInfo {

    private Integer categoryId;
    private String categoryName;
    private String receiptNo;
    private Double receiptAmount;
    private String customerWechatName;
    private String shopName;
    private String receiptType;

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getReceiptNo() {
        return receiptNo;
    }

    public void setReceiptNo(String receiptNo) {
        this.receiptNo = receiptNo;
    }

    public Double getReceiptAmount() {
        return receiptAmount;
    }

    public void setReceiptAmount(Double receiptAmount) {
        this.receiptAmount = receiptAmount;
    }

    public String getCustomerWechatName() {
        return customerWechatName;
    }

    public void setCustomerWechatName(String customerWechatName) {
        this.customerWechatName = customerWechatName;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getReceiptType() {
        return receiptType;
    }

    public void setReceiptType(String receiptType) {
        this.receiptType = receiptType;
    }
}
