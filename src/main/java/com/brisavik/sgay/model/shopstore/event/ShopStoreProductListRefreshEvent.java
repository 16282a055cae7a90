package com.brisavik.sgay.model.shopstore.event;

/**
 * Asks the goods list page of the tab tagId to reload.
 */
public class ShopStoreProductListRefreshEvent {

    private int tagId;

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }
}
