/*
 * Holds one group-buy goods as read from the home data. Every field is text with a plain getter
 * and setter and no conversion or check, so any field the response lacks stays null.
 */
package com.brisavik.sgay.model.homemain.bean;

/**
 * A group-buy goods shown on the home page (SGAYHomeInfoVo.groupGoods). The home list shows its
 * prices as given, so they are kept as text.
 */
public class PromoteGroupGoodsVo {

    private String goodsId;
    private String goodsName;
    private String goodsImage;
    /**
     * Carried as text next to goodsId; UserShareRecordVO has a field of the same name.
     */
    private String groupFoundId;
    /**
     * Both prices are strings, so comparing them as text goes character by character and "9.9"
     * sorts after "10"; parse them before any arithmetic or ordering.
     */
    private String groupPrice;
    private String tagPrice;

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

    public String getGroupFoundId() {
        return groupFoundId;
    }

    public void setGroupFoundId(String groupFoundId) {
        this.groupFoundId = groupFoundId;
    }

    public String getGroupPrice() {
        return groupPrice;
    }

    public void setGroupPrice(String groupPrice) {
        this.groupPrice = groupPrice;
    }

    public String getTagPrice() {
        return tagPrice;
    }

    public void setTagPrice(String tagPrice) {
        this.tagPrice = tagPrice;
    }
}
