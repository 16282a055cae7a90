package com.brisavik.sgay.data.response;

/**
 * An image captcha id issued before an SMS code may be requested.
 */
public class CaptchaEntity {

    private String captcha;

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }
}
