/*
 * Holds one bill's detail as returned: ids, category, amount, status, due time, and shop and
 * customer text, each with a plain getter and setter. Boxed fields stay null when the response
 * lacks them, so callers unbox them only after a null check.
 */
package com.brisavik.sgay.model.homemy.data;

/**
 * Detail of one bill (shop-order/page/receipt/info/{receiptNo}). payStatus 0 unpaid, else paid.
 */
public class ReceiptInfoDTO {

    private String receiptNo;
    private String receiptType;
    /**
     * An Integer in this class, while GoodsHomeRequest keeps a category id as String; convert when
     * passing it across.
     */
    private Integer categoryId;
    private String categoryName;
    private String categoryImage;
    /**
     * Boxed Double: null when unknown. As binary floating point, 0.1 * 3 gives
     * 0.30000000000000004, so format to two places before showing.
     */
    private Double receiptAmount;
    /**
     * A check such as getPayStatus() == 0 unboxes the value and throws NullPointerException when
     * it is null. Integer.valueOf(0).equals(getPayStatus()) returns false instead, so a null
     * status falls on the paid side of the 0-unpaid rule.
     */
    private Integer payStatus;
    /**
     * Due time kept as text; it is not parsed here.
     */
    private String shouldPayTime;
    private String shopName;
    private String shopMemberAddress;
    private String customerWechatName;
    private String remark;

    public String getReceiptNo() {
        return receiptNo;
    }

    public void setReceiptNo(String receiptNo) {
        this.receiptNo = receiptNo;
    }

    public String getReceiptType() {
        return receiptType;
    }

    public void setReceiptType(String receiptType) {
        this.receiptType = receiptType;
    }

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

    public String getCategoryImage() {
        return categoryImage;
    }

    public void setCategoryImage(String categoryImage) {
        this.categoryImage = categoryImage;
    }

    public Double getReceiptAmount() {
        return receiptAmount;
    }

    public void setReceiptAmount(Double receiptAmount) {
        this.receiptAmount = receiptAmount;
    }

    public Integer getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(Integer payStatus) {
        this.payStatus = payStatus;
    }

    public String getShouldPayTime() {
        return shouldPayTime;
    }

    public void setShouldPayTime(String shouldPayTime) {
        this.shouldPayTime = shouldPayTime;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopMemberAddress() {
        return shopMemberAddress;
    }

    public void setShopMemberAddress(String shopMemberAddress) {
        this.shopMemberAddress = shopMemberAddress;
    }

    public String getCustomerWechatName() {
        return customerWechatName;
    }

    public void setCustomerWechatName(String customerWechatName) {
        this.customerWechatName = customerWechatName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
