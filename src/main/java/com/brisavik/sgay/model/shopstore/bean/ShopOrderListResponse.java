/*
 * Wraps one page of mall orders as a single content list of ShopOrderDetailEntity, null until set.
 */
package com.brisavik.sgay.model.shopstore.bean;

import java.util.List;

/**
 * One page of mall orders.
 */
public class ShopOrderListResponse {

    private List<ShopOrderDetailEntity> content;

    public List<ShopOrderDetailEntity> getContent() {
        return content;
    }

    public void setContent(List<ShopOrderDetailEntity> content) {
        this.content = content;
    }
}
