/*
 * Names the after-sales case to withdraw and the user doing it; both are set through setters
 * before sending and nothing here checks them.
 */
package com.brisavik.sgay.model.shopstore.bean;

/**
 * Body of withdrawing an after-sales application.
 */
public class CancelAfterSalesApplyParams {

    private String afterSalesId;
    private OperateUserInfo operateUserInfo;

    public String getAfterSalesId() {
        return afterSalesId;
    }

    public void setAfterSalesId(String afterSalesId) {
        this.afterSalesId = afterSalesId;
    }

    public OperateUserInfo getOperateUserInfo() {
        return operateUserInfo;
    }

    public void setOperateUserInfo(OperateUserInfo operateUserInfo) {
        this.operateUserInfo = operateUserInfo;
    }
}
