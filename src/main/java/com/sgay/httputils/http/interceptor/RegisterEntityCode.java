/*
 * Value holder set only by its constructor; the converter passes 0 for either date when the
 * refresh object lacks it.
 */
package com.sgay.httputils.http.interceptor;

/**
 * 服务端刷新后的登录凭证：token 及其过期时间（毫秒）
 */
public class RegisterEntityCode {

    private String token;
    private long expireDate;
    private long refreshExpireDate;

    public RegisterEntityCode(String token, long expireDate, long refreshExpireDate) {
        this.token = token;
        this.expireDate = expireDate;
        this.refreshExpireDate = refreshExpireDate;
    }

    public String getToken() {
        return token;
    }

    public long getExpireDate() {
        return expireDate;
    }

    public long getRefreshExpireDate() {
        return refreshExpireDate;
    }
}
