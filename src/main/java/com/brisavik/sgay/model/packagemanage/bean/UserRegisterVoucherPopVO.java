package com.brisavik.sgay.model.packagemanage.bean;

/**
 * The new-user voucher popup: isShow 0 hides it, 1 leads to taking vouchers, 2 to the user's
 * vouchers; imageUrl is its picture.
 */
public class UserRegisterVoucherPopVO {

    private Integer isShow;
    private String imageUrl;

    public Integer getIsShow() {
        return isShow;
    }

    public void setIsShow(Integer isShow) {
        this.isShow = isShow;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
