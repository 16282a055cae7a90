/*
 * Carries a user's household details, such as member count, gender, and descriptions of children,
 * elders, pets and taste, plus phone number, real name and user id. HomeMyModel.getUserDetailInfo
 * returns it, and HomeMyModel.updateUserInfo takes the same type as its request body, so an object
 * that has been fetched can be changed and sent back. It holds no logic beyond getters and
 * setters.
 */
package com.brisavik.sgay.model.homemy.data;

public class UserDetailVO {
    /**
     * childDescription : 孩子描述孩子描述孩子描述
     * cookTaste : 口味
     * cookTasteOther : 口味
     * elderDescription : 老人描述
     * familyMemberCount : 3
     * gender : 1
     * petDescription : 宠物描述
     * userId : 1
     */

    private String childDescription;
    private String cookTaste;
    private String cookTasteOther;
    private String elderDescription;
    /**
     * familyMemberCount and gender are boxed Integers, so they stay null when unset. Unboxing them
     * into an int then throws NullPointerException.
     */
    private Integer familyMemberCount;
    private Integer gender;
    private String petDescription;
    /**
     * phoneNumber and realName are missing from the sample in the comment above, but they are
     * fields like the others.
     */
    private String phoneNumber;
    private String realName;
    private String userId;

    public String getChildDescription() {
        return childDescription;
    }

    public void setChildDescription(String childDescription) {
        this.childDescription = childDescription;
    }

    public String getCookTaste() {
        return cookTaste;
    }

    public void setCookTaste(String cookTaste) {
        this.cookTaste = cookTaste;
    }

    public String getCookTasteOther() {
        return cookTasteOther;
    }

    public void setCookTasteOther(String cookTasteOther) {
        this.cookTasteOther = cookTasteOther;
    }

    public String getElderDescription() {
        return elderDescription;
    }

    public void setElderDescription(String elderDescription) {
        this.elderDescription = elderDescription;
    }

    public Integer getFamilyMemberCount() {
        return familyMemberCount;
    }

    public void setFamilyMemberCount(Integer familyMemberCount) {
        this.familyMemberCount = familyMemberCount;
    }

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public String getPetDescription() {
        return petDescription;
    }

    public void setPetDescription(String petDescription) {
        this.petDescription = petDescription;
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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
