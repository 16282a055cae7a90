/*
 * Holds the four values the app passes to WeChat app pay for a points recharge, each kept as
 * received text.
 */
package com.brisavik.sgay.model.packagemanage.bean;

/**
 * WeChat app-pay parameters (points recharge): packageStr is the prepay id.
 */
public class IntegralRechargePayAppBean {

    private String nonceStr;
    private String packageStr;
    /**
     * The signature is computed over the other parameters, so none of them may be changed before
     * the pay call.
     */
    private String paySign;
    /**
     * Kept as a String, not a number, and passed on as is.
     */
    private String timeStamp;

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getPackageStr() {
        return packageStr;
    }

    public void setPackageStr(String packageStr) {
        this.packageStr = packageStr;
    }

    public String getPaySign() {
        return paySign;
    }

    public void setPaySign(String paySign) {
        this.paySign = paySign;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
}
