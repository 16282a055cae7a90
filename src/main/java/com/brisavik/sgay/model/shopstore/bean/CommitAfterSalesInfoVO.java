/*
 * Holds the reply to submitting an after-sales request: the id it was filed under and whether the
 * submission succeeded.
 */
package com.brisavik.sgay.model.shopstore.bean;

public class CommitAfterSalesInfoVO {

    /**
     * afterSalesId :
     * commitAfterSalesApplyResult : true
     */

    private String afterSalesId;
    /**
     * It is a boxed Boolean, so null means the result was absent; unboxing null throws a
     * NullPointerException.
     */
    private Boolean commitAfterSalesApplyResult;

    public String getAfterSalesId() {
        return afterSalesId;
    }

    public void setAfterSalesId(String afterSalesId) {
        this.afterSalesId = afterSalesId;
    }

    public Boolean getCommitAfterSalesApplyResult() {
        return commitAfterSalesApplyResult;
    }

    public void setCommitAfterSalesApplyResult(Boolean commitAfterSalesApplyResult) {
        this.commitAfterSalesApplyResult = commitAfterSalesApplyResult;
    }


}
