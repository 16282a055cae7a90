/*
 * Wraps one page of after-sales cases in a single content list, the same shape
 * ShopOrderListResponse uses for orders; the list is null until set.
 */
package com.brisavik.sgay.model.shopstore.bean;

import java.util.List;

/**
 * One page of after-sales cases.
 */
public class ShopOrderAfterSalesListResponse {

    private List<ShopOrderAfterSalesDetailEntity> content;

    public List<ShopOrderAfterSalesDetailEntity> getContent() {
        return content;
    }

    public void setContent(List<ShopOrderAfterSalesDetailEntity> content) {
        this.content = content;
    }
}
