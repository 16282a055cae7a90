/*
 * Mutable request bean describing a WeChat payment to be created, sent as the request body of
 * PayService.getPayWXInfo. It holds channel, product, order and amount details plus identifiers
 * for the app, user and a packages spike. Fields are filled through setters before the call. Unset
 * primitives stay at their defaults (0, 0.0, false), and unset strings stay null.
 */
package com.dalrivia.sgaypaymodel.data.data;

public class PayInfoRequest {

    private String appId;

    /**
     * 订单支付渠道
     */
    private int channel;

    private String payKey;

    private String productNo;

    /**
     * 支付的商品类别
     */
    private int paymentProductCategory;

    /**
     * 订单类型
     */
    private int orderType;

    /**
     * 支付金额
     */
    private double payAmount;

    /**
     * 订单ID
     */
    private String orderId;

    /**
     * Defaults to false unless setMiniPay is called.
     */
    private boolean miniPay;


    private String packagesSpikeId;

    private String userId;


    /**
     * Every accessor below is a plain get or set with no validation, so null strings and any
     * numeric value are accepted as is.
     */
    public String getPackagesSpikeId() {
        return packagesSpikeId;
    }

    public void setPackagesSpikeId(String packagesSpikeId) {
        this.packagesSpikeId = packagesSpikeId;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public String getPayKey() {
        return payKey;
    }

    public void setPayKey(String payKey) {
        this.payKey = payKey;
    }

    public String getProductNo() {
        return productNo;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public int getPaymentProductCategory() {
        return paymentProductCategory;
    }

    public void setPaymentProductCategory(int paymentProductCategory) {
        this.paymentProductCategory = paymentProductCategory;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public boolean isMiniPay() {
        return miniPay;
    }

    public void setMiniPay(boolean miniPay) {
        this.miniPay = miniPay;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
