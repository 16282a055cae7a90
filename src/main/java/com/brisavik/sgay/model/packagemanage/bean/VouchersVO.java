/*
 * Holds one usable voucher for picking at order time as plain fields; the amount, end time and use
 * condition are strings kept as received.
 */
package com.brisavik.sgay.model.packagemanage.bean;

import java.util.List;

/**
 * A voucher of the user that can be used for an order. frontValue is the amount as text;
 * isAvailable 1 = usable now; isShowRule is kept on the phone only.
 */
public class VouchersVO {

    private String id;
    private String vouchName;
    private String voucherRemark;
    private String frontValue;
    /**
     * Strings of images for the voucher face; may be null.
     */
    private List<String> frontImgs;
    private String endTime;
    /**
     * Boxed Integer, so null when absent; compare it against 1 only after a null check or with
     * equals, since unboxing null throws.
     */
    private Integer isAvailable;
    private String useConditionStr;
    /**
     * Primitive boolean, false until set. Its accessors are isShowRule and setShowRule, so
     * accessor-based tools see a property named showRule while field-based ones see isShowRule.
     */
    private boolean isShowRule;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVouchName() {
        return vouchName;
    }

    public void setVouchName(String vouchName) {
        this.vouchName = vouchName;
    }

    public String getVoucherRemark() {
        return voucherRemark;
    }

    public void setVoucherRemark(String voucherRemark) {
        this.voucherRemark = voucherRemark;
    }

    public String getFrontValue() {
        return frontValue;
    }

    public void setFrontValue(String frontValue) {
        this.frontValue = frontValue;
    }

    public List<String> getFrontImgs() {
        return frontImgs;
    }

    public void setFrontImgs(List<String> frontImgs) {
        this.frontImgs = frontImgs;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public Integer getIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(Integer isAvailable) {
        this.isAvailable = isAvailable;
    }

    public String getUseConditionStr() {
        return useConditionStr;
    }

    public void setUseConditionStr(String useConditionStr) {
        this.useConditionStr = useConditionStr;
    }

    public boolean isShowRule() {
        return isShowRule;
    }

    public void setShowRule(boolean isShowRule) {
        this.isShowRule = isShowRule;
    }
}
