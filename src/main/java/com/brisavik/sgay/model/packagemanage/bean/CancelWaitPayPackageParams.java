/*
 * Carries the user id, the customer package id and the order number as plain String fields, each
 * null until set. The request that sends this body is not part of this class.
 */
package com.brisavik.sgay.model.packagemanage.bean;

/**
 * Body of cancelling an unpaid package order.
 */
public class CancelWaitPayPackageParams {

    private String userId;
    private String customerPackageId;
    private String orderNo;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCustomerPackageId() {
        return customerPackageId;
    }

    public void setCustomerPackageId(String customerPackageId) {
        this.customerPackageId = customerPackageId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
