/*
 * Holds the paging query for vouchers as nullable fields with getters and setters; nothing is
 * checked or defaulted here, so unset fields stay null.
 */
package com.brisavik.sgay.model.packagemanage.bean;

/**
 * Query of the vouchers the user may take in an area.
 */
public class GetVoucherParams {

    private String userId;
    private String areaId;
    /**
     * Boxed, so it can be left null.
     */
    private Integer isShow;
    /**
     * Boxed like pageSize, so an unset page stays null rather than 0.
     */
    private Integer pageNo;
    private Integer pageSize;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public Integer getIsShow() {
        return isShow;
    }

    public void setIsShow(Integer isShow) {
        this.isShow = isShow;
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
