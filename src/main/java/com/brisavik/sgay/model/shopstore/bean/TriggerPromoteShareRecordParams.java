/*
 * Mutable holder for what is sent when a user arrives through a promoter's share: the share record
 * id, the owning application, and the arriving user's id, name, mobile and image. Every field
 * starts null. The setters store values as given with no checks, so the caller must fill whatever
 * the receiver requires.
 */
package com.brisavik.sgay.model.shopstore.bean;

/**
 * Body telling the server a user arrived through a promoter's share.
 */
public class TriggerPromoteShareRecordParams {

    /**
     * Boxed, so an id that was never set reads as null rather than 0.
     */
    private Long promoteShareRecordId;
    private String owningApplication;
    private String userId;
    private String userName;
    private String userMobile;
    private String userImg;

    public Long getPromoteShareRecordId() {
        return promoteShareRecordId;
    }

    public void setPromoteShareRecordId(Long promoteShareRecordId) {
        this.promoteShareRecordId = promoteShareRecordId;
    }

    public String getOwningApplication() {
        return owningApplication;
    }

    public void setOwningApplication(String owningApplication) {
        this.owningApplication = owningApplication;
    }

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

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }
}
