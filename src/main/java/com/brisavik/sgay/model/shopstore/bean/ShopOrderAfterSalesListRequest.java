/*
 * Holds a paged query for one customer's after-sales cases: a customer id, a page number and a
 * page size, each null until set.
 */
package com.brisavik.sgay.model.shopstore.bean;

/**
 * Query of the customer's after-sales cases.
 */
public class ShopOrderAfterSalesListRequest {

    private String customerId;
    /**
     * Uses the same paging field names as ShopOrderListRequest and HomeProductListRequest, pageNo
     * and pageSize, both boxed.
     */
    private Integer pageNo;
    private Integer pageSize;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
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
