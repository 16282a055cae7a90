/*
 * Describes one voucher: availability and ownership codes, a validity window, a face value and pay
 * amount, usage conditions, grant city and service area, a distribution way, several image lists,
 * and category ranges held in the nested CategoryRangeDTO. It is a plain holder with getters and
 * setters and no logic, so no field is checked against another. Scalar fields are wrapper or
 * String types that start null.
 */
package com.brisavik.sgay.model.packagemanage.bean;

import java.util.List;

public class VoucherDetailBean {

    /**
     * Integer code rather than Boolean, unlike status below.
     */
    private Integer isAvailable;
    /**
     * Time values are kept as Strings, so ordering or comparing them depends on the format the
     * supplier uses.
     */
    private String takeTimeLimit;
    private Integer ownStatus;
    /**
     * Each List setter stores the caller's list itself and each getter returns that same list, so
     * a change made through either reference shows in this bean.
     */
    private List<String> voucherTakeImgs;
    private String startTime;
    private String endTime;
    private String id;
    private String name;
    /**
     * Double, while payMoney and useConditionMoney are Integer; convert before comparing or
     * combining them, and check for null before unboxing.
     */
    private Double frontValue;
    private Integer payMoney;
    /**
     * Integer wrapper; unboxing it while null throws NullPointerException.
     */
    private Integer effectiveDays;
    private String grantCityName;
    /**
     * The grant city's id and name are separate fields, and nothing here checks that they match.
     */
    private String grantCityAreaId;
    private String useRemark;
    /**
     * Boolean wrapper, so null is possible besides true and false.
     */
    private Boolean status;
    private String gmtCreate;
    private Integer businessType;
    /**
     * Paired with useConditionMoney; this class does not check that one is set when the other is.
     */
    private Integer useCondition;
    private Integer useConditionMoney;
    private String housekeepingServicesAreaId;
    private String housekeepingServicesAreaName;
    private Integer distributeWay;
    private List<String> frontImgs;
    private List<String> imgs;
    /**
     * Entries are CategoryRangeDTO objects, each an id and name pair.
     */
    private List<CategoryRangeDTO> categoryRange;
    private List<String> popImgs;

    public Integer getIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(Integer isAvailable) {
        this.isAvailable = isAvailable;
    }

    public String getTakeTimeLimit() {
        return takeTimeLimit;
    }

    public void setTakeTimeLimit(String takeTimeLimit) {
        this.takeTimeLimit = takeTimeLimit;
    }

    public Integer getOwnStatus() {
        return ownStatus;
    }

    public void setOwnStatus(Integer ownStatus) {
        this.ownStatus = ownStatus;
    }

    public List<String> getVoucherTakeImgs() {
        return voucherTakeImgs;
    }

    public void setVoucherTakeImgs(List<String> voucherTakeImgs) {
        this.voucherTakeImgs = voucherTakeImgs;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Double getFrontValue() {
        return frontValue;
    }

    public void setFrontValue(Double frontValue) {
        this.frontValue = frontValue;
    }

    public Integer getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(Integer payMoney) {
        this.payMoney = payMoney;
    }

    public Integer getEffectiveDays() {
        return effectiveDays;
    }

    public void setEffectiveDays(Integer effectiveDays) {
        this.effectiveDays = effectiveDays;
    }

    public String getGrantCityName() {
        return grantCityName;
    }

    public void setGrantCityName(String grantCityName) {
        this.grantCityName = grantCityName;
    }

    public String getGrantCityAreaId() {
        return grantCityAreaId;
    }

    public void setGrantCityAreaId(String grantCityAreaId) {
        this.grantCityAreaId = grantCityAreaId;
    }

    public String getUseRemark() {
        return useRemark;
    }

    public void setUseRemark(String useRemark) {
        this.useRemark = useRemark;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public List<String> getFrontImgs() {
        return frontImgs;
    }

    public void setFrontImgs(List<String> frontImgs) {
        this.frontImgs = frontImgs;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public List<CategoryRangeDTO> getCategoryRange() {
        return categoryRange;
    }

    public void setCategoryRange(List<CategoryRangeDTO> categoryRange) {
        // Stores the given list reference as is; null is accepted.
        this.categoryRange = categoryRange;
    }

    public Integer getBusinessType() {
        return businessType;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    public Integer getUseCondition() {
        return useCondition;
    }

    public void setUseCondition(Integer useCondition) {
        this.useCondition = useCondition;
    }

    public Integer getUseConditionMoney() {
        return useConditionMoney;
    }

    public void setUseConditionMoney(Integer useConditionMoney) {
        this.useConditionMoney = useConditionMoney;
    }

    public String getHousekeepingServicesAreaId() {
        return housekeepingServicesAreaId;
    }

    public void setHousekeepingServicesAreaId(String housekeepingServicesAreaId) {
        this.housekeepingServicesAreaId = housekeepingServicesAreaId;
    }

    public String getHousekeepingServicesAreaName() {
        return housekeepingServicesAreaName;
    }

    public void setHousekeepingServicesAreaName(String housekeepingServicesAreaName) {
        this.housekeepingServicesAreaName = housekeepingServicesAreaName;
    }

    public Integer getDistributeWay() {
        return distributeWay;
    }

    public void setDistributeWay(Integer distributeWay) {
        this.distributeWay = distributeWay;
    }

    public List<String> getPopImgs() {
        return popImgs;
    }

    public void setPopImgs(List<String> popImgs) {
        this.popImgs = popImgs;
    }

    /**
     * Static nested type, so it can be created without a VoucherDetailBean instance; it holds a
     * category id and name as Strings.
     */
    public static class CategoryRangeDTO {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
