/*
 * Describes one group-buy goods for display. It pairs the display fields with a group price, a tag
 * price, a time window and the user's standing in the group. It is a plain holder with one getter
 * and setter per field and no logic.
 */
package com.brisavik.sgay.model.shopstore.bean;

/**
 * A goods sold as a group buy: groupFoundId is the group the user may join, hasAttended whether the
 * user is in it already.
 */
public class GroupGoodsEntity {

    private String goodsId;
    private String goodsName;
    private String goodsImage;
    private String description;
    private String groupFoundId;
    /**
     * Prices here are Double, unlike the text prices of HomeProductListEntity.RecordsDTO and
     * ShoppingCartEntity, so code moving a price between them must convert it.
     */
    private Double groupPrice;
    private Double tagPrice;
    /**
     * Boxed and null until set, so a bare if (getHasAttended()) throws NullPointerException; test
     * Boolean.TRUE.equals(...) instead.
     */
    private Boolean hasAttended;
    /**
     * Start and end times stay as the text received; nothing here parses or compares them.
     */
    private String startTime;
    private String endTime;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getGroupFoundId() {
        return groupFoundId;
    }

    public void setGroupFoundId(String groupFoundId) {
        this.groupFoundId = groupFoundId;
    }

    public Double getGroupPrice() {
        return groupPrice;
    }

    public void setGroupPrice(Double groupPrice) {
        this.groupPrice = groupPrice;
    }

    public Double getTagPrice() {
        return tagPrice;
    }

    public void setTagPrice(Double tagPrice) {
        this.tagPrice = tagPrice;
    }

    public Boolean getHasAttended() {
        return hasAttended;
    }

    public void setHasAttended(Boolean hasAttended) {
        this.hasAttended = hasAttended;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
