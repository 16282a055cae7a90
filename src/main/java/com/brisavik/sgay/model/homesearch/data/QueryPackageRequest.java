/*
 * Filled through the setters and sent as the package query; each field stays null until set, and
 * nothing here checks or defaults it.
 */
package com.brisavik.sgay.model.homesearch.data;

/**
 * Query of the packages of one category (type) in an area, optionally by name.
 */
public class QueryPackageRequest {

    /**
     * The category goes in as text under the name type.
     */
    private String type;
    /**
     * Left null when no name filter is wanted.
     */
    private String packageName;
    private String areaCode;
    /**
     * Boxed page fields: null is not 0, so set both before sending.
     */
    private Integer pageNo;
    private Integer pageSize;
    private String userId;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
