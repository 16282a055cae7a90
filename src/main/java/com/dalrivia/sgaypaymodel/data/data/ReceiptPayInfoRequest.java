/*
 * A mutable request body with no validation; the caller sets appId, channel, amount, bill number
 * and userId before it is sent. Unset numeric fields default to 0 and strings to null.
 */
package com.dalrivia.sgaypaymodel.data.data;

/**
 * Body sent by PayService.getWinxinReceiptPay to pay a bill (receipt).
 */
public class ReceiptPayInfoRequest {

    private String appId;

    /**
     * 支付渠道
     */
    private int channel;

    /**
     * 收款金额
     */
    private double receiptAmount;

    /**
     * 收款单号
     */
    private String receiptNo;

    private String userId;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public double getReceiptAmount() {
        return receiptAmount;
    }

    /**
     * The amount is a double, so decimal values such as 0.1 are held only approximately.
     */
    public void setReceiptAmount(double receiptAmount) {
        this.receiptAmount = receiptAmount;
    }

    public String getReceiptNo() {
        return receiptNo;
    }

    public void setReceiptNo(String receiptNo) {
        this.receiptNo = receiptNo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
