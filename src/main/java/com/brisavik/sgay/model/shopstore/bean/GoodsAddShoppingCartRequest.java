/*
 * Carries an add-to-cart body: a customer id and a list of cart entries, held in two plain fields
 * with a getter and setter each and no checks.
 */
package com.brisavik.sgay.model.shopstore.bean;

import java.util.List;

/**
 * Body of adding goods to the customer's cart.
 */
public class GoodsAddShoppingCartRequest {

    private String customerId;
    private List<CartParam> addSingleCartParams;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public List<CartParam> getAddSingleCartParams() {
        return addSingleCartParams;
    }

    public void setAddSingleCartParams(List<CartParam> addSingleCartParams) {
        this.addSingleCartParams = addSingleCartParams;
    }
}
