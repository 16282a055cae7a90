/*
 * Maps one cash voucher of the user: its ids, name, face value, images, use type, validity and a
 * display flag. Numeric codes are boxed Integers that may be null, while times and status are
 * text.
 */
package com.brisavik.sgay.model.packagemanage.bean;

import java.util.List;

/**
 * A cash voucher of the user. isAvailable 1 = usable; businessType 1 = for packages, 2 = for goods;
 * isShowRule is kept on the phone only: whether the rule text is unfolded.
 */
public class PackageCashCouponEntity {

    /**
     * id and vouchId are two separate identifiers; keep them apart.
     */
    private String id;
    private String vouchId;
    private String vouchName;
    private String voucherRemark;
    /**
     * Boxed Double, so check for null before unboxing.
     */
    private Double frontValue;
    /**
     * frontImgs and detailImgs are plain image URL lists, each possibly null.
     */
    private List<String> frontImgs;
    private List<String> detailImgs;
    private Integer businessType;
    /**
     * Boxed, so compare after a null check, e.g. Integer.valueOf(1).equals(isAvailable).
     */
    private Integer isAvailable;
    private String status;
    private String startTime;
    private String endTime;
    /**
     * Boxed, null when absent.
     */
    private Integer effectiveDays;
    /**
     * Primitive boolean, so every voucher starts folded. The field is named isShowRule while its
     * accessors are isShowRule() and setShowRule(), so mappers working by field and by bean
     * property see different names.
     */
    private boolean isShowRule;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVouchId() {
        return vouchId;
    }

    public void setVouchId(String vouchId) {
        this.vouchId = vouchId;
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

    public Double getFrontValue() {
        return frontValue;
    }

    public void setFrontValue(Double frontValue) {
        this.frontValue = frontValue;
    }

    public List<String> getFrontImgs() {
        return frontImgs;
    }

    public void setFrontImgs(List<String> frontImgs) {
        this.frontImgs = frontImgs;
    }

    public List<String> getDetailImgs() {
        return detailImgs;
    }

    public void setDetailImgs(List<String> detailImgs) {
        this.detailImgs = detailImgs;
    }

    public Integer getBusinessType() {
        return businessType;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    public Integer getIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(Integer isAvailable) {
        this.isAvailable = isAvailable;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public Integer getEffectiveDays() {
        return effectiveDays;
    }

    public void setEffectiveDays(Integer effectiveDays) {
        this.effectiveDays = effectiveDays;
    }

    public boolean isShowRule() {
        return isShowRule;
    }

    public void setShowRule(boolean isShowRule) {
        this.isShowRule = isShowRule;
    }
}
