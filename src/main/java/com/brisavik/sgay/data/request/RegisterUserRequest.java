/*
 * Plain holder for the three registration values, filled through its setters.
 */
package com.brisavik.sgay.data.request;

/**
 * Body of the user registration: phone number, password and the SMS verification code.
 */
public class RegisterUserRequest {

    /**
     * All three fields start null. This class checks neither format nor presence, so any field
     * left unset stays null.
     */
    private String mobile;
    private String password;
    private String verificationCode;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }
}
