/*
 * Mutable body for posting a comment on a shop: shop, user id, user name, text and score. All
 * fields start null and the setters store values unchecked.
 */
package com.brisavik.sgay.model.store.bean;

/**
 * Body of a comment on a shop with its score (1..5).
 */
public class ShopCommentVo {

    private String shopId;
    private String userId;
    private String username;
    private String comment;
    /**
     * Boxed Float. No setter enforces the range in the class comment, so a value such as 0 or 6
     * passes through unchanged.
     */
    private Float score;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public Float getScore() {
        return score;
    }

    public void setScore(Float score) {
        this.score = score;
    }
}
