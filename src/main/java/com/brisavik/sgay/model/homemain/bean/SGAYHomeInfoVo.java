/*
 * Holds the result MainModel.getSGAYHomeGroupGoods delivers: an areaE object, collection and
 * check-in flags, the promote user's name, image and id, a shareId, and a list of
 * PromoteGroupGoodsVo groups. Every field is a reference, so each stays null until set.
 */
package com.brisavik.sgay.model.homemain.bean;

import com.brisavik.sgay.model.shopstore.bean.HomeShopAreaVo;

import java.util.List;

public class SGAYHomeInfoVo {

    private HomeShopAreaVo.AreaEDTO areaE;
    /**
     * Backs two accessor pairs, getCollection/setCollection and getIsCollection/setIsCollection,
     * so a write through either pair is read back by both.
     */
    private Boolean isCollection;
    private String promoteUserName;
    private String promoteUserImg;
    /**
     * Boolean, so unboxing a null value into a boolean throws NullPointerException.
     */
    private Boolean checkInOrNotToday;
    private String collectionId;
    /**
     * May be null; the class never substitutes an empty list.
     */
    private List<PromoteGroupGoodsVo> groupGoods;
    private String promoteUserId;

    private String shareId;

    public HomeShopAreaVo.AreaEDTO getAreaE() {
        return areaE;
    }

    public void setAreaE(HomeShopAreaVo.AreaEDTO areaE) {
        this.areaE = areaE;
    }

    public Boolean getCollection() {
        return isCollection;
    }

    public void setCollection(Boolean collection) {
        isCollection = collection;
    }

    public String getPromoteUserName() {
        return promoteUserName;
    }

    public void setPromoteUserName(String promoteUserName) {
        this.promoteUserName = promoteUserName;
    }

    public String getPromoteUserImg() {
        return promoteUserImg;
    }

    public void setPromoteUserImg(String promoteUserImg) {
        this.promoteUserImg = promoteUserImg;
    }

    public Boolean getCheckInOrNotToday() {
        return checkInOrNotToday;
    }

    public void setCheckInOrNotToday(Boolean checkInOrNotToday) {
        this.checkInOrNotToday = checkInOrNotToday;
    }

    public String getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(String collectionId) {
        this.collectionId = collectionId;
    }

    public List<PromoteGroupGoodsVo> getGroupGoods() {
        return groupGoods;
    }

    public void setGroupGoods(List<PromoteGroupGoodsVo> groupGoods) {
        this.groupGoods = groupGoods;
    }

    public Boolean getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(Boolean collection) {
        isCollection = collection;
    }

    public String getPromoteUserId() {
        return promoteUserId;
    }

    public void setPromoteUserId(String promoteUserId) {
        this.promoteUserId = promoteUserId;
    }

    public String getShareId() {
        return shareId;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }

}
