/*
 * Collects who shared, what was shared and how into one record. Every field is a String with a
 * plain getter and setter, so routes and types travel as the literal words rather than enums, and
 * any field not set stays null.
 */
package com.brisavik.sgay.model.homemy.data;

/**
 * A share the user made (microprogram/page/userShare/create,
 * market/promoteShareRecord/createPromoteShareRecord): what was shared (goods, shop, sku, group),
 * through which route (WX_FRIEND, WX_MOMENTS, QR_CODE) and how (LINK, SCAN_CODE), and by whom.
 */
public class UserShareRecordVO {

    /**
     * userName and userMobile are copied as given; nothing here checks that they match userId.
     */
    private String userId;
    private String userName;
    private String userMobile;
    /**
     * A route word kept as plain text, so a misspelt value such as "WX_FREIND" is stored without
     * complaint.
     */
    private String shareRoute;
    /**
     * Set independently of shareRoute; nothing here enforces which route goes with which type.
     */
    private String shareType;
    private String shareContent;
    /**
     * Which of shopId, goodsId, skuId, groupFoundId and promoteGroupGoodsId are filled depends on
     * what was shared; the others stay null.
     */
    private String shopId;
    private String goodsId;
    private String skuId;
    private String groupFoundId;
    private String promoteGroupGoodsId;
    /**
     * promotionId and promoteType are separate text fields, and no link between them is enforced.
     */
    private String promotionId;
    private String promoteType;
    /**
     * Set by the caller like every other field; no default is filled in.
     */
    private String owningApplication;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getShareRoute() {
        return shareRoute;
    }

    public void setShareRoute(String shareRoute) {
        this.shareRoute = shareRoute;
    }

    public String getShareType() {
        return shareType;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getGroupFoundId() {
        return groupFoundId;
    }

    public void setGroupFoundId(String groupFoundId) {
        this.groupFoundId = groupFoundId;
    }

    public String getPromoteGroupGoodsId() {
        return promoteGroupGoodsId;
    }

    public void setPromoteGroupGoodsId(String promoteGroupGoodsId) {
        this.promoteGroupGoodsId = promoteGroupGoodsId;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public String getPromoteType() {
        return promoteType;
    }

    public void setPromoteType(String promoteType) {
        this.promoteType = promoteType;
    }

    public String getOwningApplication() {
        return owningApplication;
    }

    public void setOwningApplication(String owningApplication) {
        this.owningApplication = owningApplication;
    }
}
