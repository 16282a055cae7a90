/*
 * Carries a user id and an Integer closeShow value with plain accessors; both are stored as given,
 * null included.
 */
package com.brisavik.sgay.model.packagemanage.bean;

public class UserRegisterVoucherPopCloseParams {
    private Integer closeShow;
    private String userId;

    public Integer getCloseShow() {
        return closeShow;
    }

    public void setCloseShow(Integer closeShow) {
        this.closeShow = closeShow;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
