/*
 * Mutable holder of four strings that HomeMyModel.generateCodeWithParam sends as its request body.
 * It has only getters and setters, so each field stays null until it is set.
 */
package com.brisavik.sgay.model.homemy.data;

public class ShareCodeParam {
    private String path;
    private String shareId;
    private String shopId;
    private String shareUserId;

    public String getShareId() {
        return shareId;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShareUserId() {
        return shareUserId;
    }

    public void setShareUserId(String shareUserId) {
        this.shareUserId = shareUserId;
    }
}
