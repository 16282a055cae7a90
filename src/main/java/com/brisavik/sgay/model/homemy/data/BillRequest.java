/*
 * Filled by the caller through the setters; each boxed field is null until set, and paging here
 * uses page, not the pageNo of the other requests.
 */
package com.brisavik.sgay.model.homemy.data;

/**
 * Query of the bill list. payStatus 0 lists the unpaid bills.
 */
public class BillRequest {

    private String customerId;
    private Integer page;
    private Integer pageSize;
    /**
     * Null leaves the status unset, which is not the same as sending 0.
     */
    private Integer payStatus;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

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

    public Integer getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(Integer payStatus) {
        this.payStatus = payStatus;
    }
}
