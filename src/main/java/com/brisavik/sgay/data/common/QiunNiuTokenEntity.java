package com.brisavik.sgay.data.common;

/**
 * Upload token for the Qiniu storage (thirdparty/upload/token).
 */
public class QiunNiuTokenEntity {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
