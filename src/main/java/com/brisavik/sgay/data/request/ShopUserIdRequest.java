/*
 * Holds one shop user id, set by the constructor or the setter; declaring that constructor removes
 * the implicit no-argument one.
 */
package com.brisavik.sgay.data.request;

public class ShopUserIdRequest {
    private String shopUserId;

    public String getShopUserId() {
        return shopUserId;
    }

    public void setShopUserId(String shopUserId) {
        this.shopUserId = shopUserId;
    }

    public ShopUserIdRequest(String shopUserId) {

        this.shopUserId = shopUserId;
    }
}
