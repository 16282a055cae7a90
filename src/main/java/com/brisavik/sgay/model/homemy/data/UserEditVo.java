/*
 * Filled through the setters and sent as the edit body; every field is text or boxed, so anything
 * not set stays null.
 */
package com.brisavik.sgay.model.homemy.data;

/**
 * Body of the profile edit (microprogram/page/user/editUserInfo). gender: 1 male, 2 female.
 */
public class UserEditVo {

    private String userId;
    private String realName;
    private String nickName;
    /**
     * The phone number is stored as given, with no format check.
     */
    private String phoneNumber;
    private String avatarUrl;
    /**
     * Boxed Integer: null means no gender was chosen, and values other than 1 or 2 are not
     * rejected here.
     */
    private Integer gender;
    /**
     * Province and city are free text; nothing checks that the city lies in the province.
     */
    private String province;
    private String city;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
