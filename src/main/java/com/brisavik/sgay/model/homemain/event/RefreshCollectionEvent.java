/*
 * Carries a goodsId and whether it is collected, both set in the constructor and changeable
 * through setters. The flag is a primitive boolean, so it is never null.
 */
package com.brisavik.sgay.model.homemain.event;

public class RefreshCollectionEvent {
    private String goodsId;
    private boolean isCollection;

    public RefreshCollectionEvent(String goodsId, boolean isCollection) {
        this.goodsId = goodsId;
        this.isCollection = isCollection;
    }

    public boolean isCollection() {
        return isCollection;
    }

    public void setCollection(boolean collection) {
        isCollection = collection;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
}
