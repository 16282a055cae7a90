/*
 * Holds a paged query for one customer's mall orders, with optional order-status and
 * evaluate-status filters given as state names like those in ShopOrderDetailEntity.
 */
package com.brisavik.sgay.model.shopstore.bean;

/**
 * Query of the customer's mall orders, optionally by state.
 */
public class ShopOrderListRequest {

    private String customerId;
    /**
     * Either filter may be left null; the class does not turn an empty string into null, so "" and
     * null stay distinct values.
     */
    private String orderStatus;
    private String evaluateStatus;
    /**
     * pageNo and pageSize are boxed and null until set, with no lower bound checked here.
     */
    private Integer pageNo;
    private Integer pageSize;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getEvaluateStatus() {
        return evaluateStatus;
    }

    public void setEvaluateStatus(String evaluateStatus) {
        this.evaluateStatus = evaluateStatus;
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
}
