/*
 * Carries the URLs of newly uploaded images from the picker screen to whatever listens on the
 * EventBus. It is a plain mutable holder with getters and setters and no logic.
 * ImageViewSingleUpdateActivity builds a fresh instance for each upload and sets at most one
 * single-image field, so a subscriber tells which image changed by checking which getter returns
 * non-null. The list fields are never set by that activity.
 */
package com.brisavik.sgay.model.uploadimg;

import java.util.List;

public class ImageUpdateEvent {
    /**
     * Set for both the BRANCH_LOGO and BRANCH_IMAGE flows, but through different fields: this one
     * for the logo and branchImageUrl for the branch picture.
     */
    private String branchLogo;
    private String branchImageUrl;

    /**
     * Each setter stores the caller's list itself rather than a copy, so later changes to that
     * list show through the event.
     */
    private List<String> auntInfoImageList;
    private List<String> auntRealImageList;
    private List<String> shopInfoImageList;
    private List<String> shopAggrementImageList;
    private String auntImage;
    private String shopImage;
    /**
     * The getter and setter names follow this snake_case field name, so getPerson_image and
     * setPerson_image are the accessors to call.
     */
    private String person_image;
    private List<String> wxCardBranchImageList;
    /**
     * Filled by the WX_CARD_BRANCH_IMAGE type, even though this field's name says "Brand" rather
     * than "Branch".
     */
    private String wxCardBrandImage;
    /**
     * Filled by the WX_CARD_BRANCH_LICE type rather than by a shop-specific key.
     */
    private String shopLicense;
    private String wxCardTeacherImage;
    /**
     * Like person_image, this keeps its snake_case name in its accessors getHonor_image and
     * setHonor_image.
     */
    private String honor_image;



    public String getBranchLogo() {
        return branchLogo;
    }

    public void setBranchLogo(String branchLogo) {
        this.branchLogo = branchLogo;
    }

    public String getBranchImageUrl() {
        return branchImageUrl;
    }

    public void setBranchImageUrl(String branchImageUrl) {
        this.branchImageUrl = branchImageUrl;
    }

    public List<String> getAuntInfoImageList() {
        return auntInfoImageList;
    }

    public void setAuntInfoImageList(List<String> auntInfoImageList) {
        this.auntInfoImageList = auntInfoImageList;
    }

    public List<String> getAuntRealImageList() {
        return auntRealImageList;
    }

    public void setAuntRealImageList(List<String> auntRealImageList) {
        this.auntRealImageList = auntRealImageList;
    }

    public List<String> getShopInfoImageList() {
        return shopInfoImageList;
    }

    public void setShopInfoImageList(List<String> shopInfoImageList) {
        this.shopInfoImageList = shopInfoImageList;
    }

    public List<String> getShopAggrementImageList() {
        return shopAggrementImageList;
    }

    public void setShopAggrementImageList(List<String> shopAggrementImageList) {
        this.shopAggrementImageList = shopAggrementImageList;
    }

    public String getAuntImage() {
        return auntImage;
    }

    public void setAuntImage(String auntImage) {
        this.auntImage = auntImage;
    }

    public String getShopImage() {
        return shopImage;
    }

    public void setShopImage(String shopImage) {
        this.shopImage = shopImage;
    }

    public String getPerson_image() {
        return person_image;
    }

    public void setPerson_image(String person_image) {
        this.person_image = person_image;
    }

    public String getWxCardBrandImage() {
        return wxCardBrandImage;
    }

    public void setWxCardBrandImage(String wxCardBrandImage) {
        this.wxCardBrandImage = wxCardBrandImage;
    }

    public String getShopLicense() {
        return shopLicense;
    }

    public void setShopLicense(String shopLicense) {
        this.shopLicense = shopLicense;
    }

    public List<String> getWxCardBranchImageList() {
        return wxCardBranchImageList;
    }

    public void setWxCardBranchImageList(List<String> wxCardBranchImageList) {
        this.wxCardBranchImageList = wxCardBranchImageList;
    }

    public String getWxCardTeacherImage() {
        return wxCardTeacherImage;
    }

    public void setWxCardTeacherImage(String wxCardTeacherImage) {
        this.wxCardTeacherImage = wxCardTeacherImage;
    }

    public String getHonor_image() {
        return honor_image;
    }

    public void setHonor_image(String honor_image) {
        this.honor_image = honor_image;
    }
}
