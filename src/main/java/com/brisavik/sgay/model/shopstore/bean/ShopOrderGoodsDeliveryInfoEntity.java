/*
 * Holds one parcel's carrier name and tracking number as two strings with a getter and setter
 * each.
 */
package com.brisavik.sgay.model.shopstore.bean;

/**
 * A parcel of a mall order: carrier and tracking number.
 */
public class ShopOrderGoodsDeliveryInfoEntity {

    private String expressName;
    /**
     * Kept as text, so leading zeros such as those in "0012" survive where a number type would
     * drop them.
     */
    private String expressNo;

    public String getExpressName() {
        return expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }
}
