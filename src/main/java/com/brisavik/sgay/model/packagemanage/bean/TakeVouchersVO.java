/*
 * Holds the outcome of taking a voucher: its voucher id, number and name, whether payment is
 * needed and how much, plus a separate id. Only plain accessors, with no checks tying the fields
 * together.
 */
package com.brisavik.sgay.model.packagemanage.bean;

/**
 * 接口响应体
 */
public class TakeVouchersVO {
    private String vouchersId;
    private String vouchersNo;
    private String vouchersName;
    /**
     * Boolean wrapper, so null is a third state besides true and false; this class does not keep
     * payMoney consistent with it.
     */
    private Boolean needPay;
    private Double payMoney;
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Boolean getNeedPay() {
        return needPay;
    }

    public void setNeedPay(Boolean needPay) {
        this.needPay = needPay;
    }

    public Double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(Double payMoney) {
        this.payMoney = payMoney;
    }

    public String getVouchersId() {
        return vouchersId;
    }

    public void setVouchersId(String vouchersId) {
        this.vouchersId = vouchersId;
    }

    public String getVouchersName() {
        return vouchersName;
    }

    public void setVouchersName(String vouchersName) {
        this.vouchersName = vouchersName;
    }

    public String getVouchersNo() {
        return vouchersNo;
    }

    public void setVouchersNo(String vouchersNo) {
        this.vouchersNo = vouchersNo;
    }
}
