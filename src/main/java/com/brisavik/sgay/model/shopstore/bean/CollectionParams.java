package com.brisavik.sgay.model.shopstore.bean;

/**
 * Body of collecting something: type 1 goods, 2 shop, 3 promoter; businessId is its id, shareId the
 * share it was reached through.
 */
public class CollectionParams {

    private String userId;
    private String businessId;
    private String shareId;
    private Integer type;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getShareId() {
        return shareId;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
