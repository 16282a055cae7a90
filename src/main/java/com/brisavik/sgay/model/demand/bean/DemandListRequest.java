package com.brisavik.sgay.model.demand.bean;

/**
 * Query of the demand list: page number, page size and the user whose demands are listed.
 */
public class DemandListRequest {

    private Integer page;
    private Integer pageSize;
    private String wxUserId;

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public String getWxUserId() {
        return wxUserId;
    }

    public void setWxUserId(String wxUserId) {
        this.wxUserId = wxUserId;
    }
}
