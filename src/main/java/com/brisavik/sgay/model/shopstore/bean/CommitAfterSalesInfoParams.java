/*
 * Ties a return shipment to an after-sales case by afterSalesId and names the user submitting it.
 */
package com.brisavik.sgay.model.shopstore.bean;

/**
 * Body of the customer's return shipment for an after-sales case: carrier and tracking number.
 */
public class CommitAfterSalesInfoParams {

    private String afterSalesId;
    /**
     * Carrier name and tracking number, both free strings with no format check here;
     * GetOrderAfterSalesInfoVO has matching customerFill fields.
     */
    private String expressName;
    private String expressNo;
    private OperateUserInfo operateUserInfo;

    public String getAfterSalesId() {
        return afterSalesId;
    }

    public void setAfterSalesId(String afterSalesId) {
        this.afterSalesId = afterSalesId;
    }

    public String getExpressName() {
        return expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }

    public OperateUserInfo getOperateUserInfo() {
        return operateUserInfo;
    }

    public void setOperateUserInfo(OperateUserInfo operateUserInfo) {
        this.operateUserInfo = operateUserInfo;
    }
}
