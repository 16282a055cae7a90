/*
 * Holds the reply to cancelling an after-sales request: the request id and whether the cancel
 * succeeded.
 */
package com.brisavik.sgay.model.shopstore.bean;

public class CancelAfterSalesApplyVO {
    /**
     * afterSalesId :
     * cancelAfterSalesApplyResult : true
     */

    private String afterSalesId;
    /**
     * It is a boxed Boolean, so it is null when the value was absent; check it before unboxing.
     */
    private Boolean cancelAfterSalesApplyResult;

    public String getAfterSalesId() {
        return afterSalesId;
    }

    public void setAfterSalesId(String afterSalesId) {
        this.afterSalesId = afterSalesId;
    }

    public Boolean getCancelAfterSalesApplyResult() {
        return cancelAfterSalesApplyResult;
    }

    public void setCancelAfterSalesApplyResult(Boolean cancelAfterSalesApplyResult) {
        this.cancelAfterSalesApplyResult = cancelAfterSalesApplyResult;
    }
}
