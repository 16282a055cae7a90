package com.brisavik.sgay.model.homemy.event;

/**
 * The user's new name, phone number and avatar after an edit of the profile.
 */
public class UserInfoEvent {

    private String headImgUrl;
    private String phoneNumber;
    private String realName;

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
