/*
 * Request body holding the ids needed to take one voucher for one customer, filled through setters
 * before sending.
 */
package com.brisavik.sgay.model.packagemanage.bean;

/**
 * Body of taking a voucher; type tells where it was taken (e.g. SEND_VOUCHER_TAKE).
 */
public class TakeVouchersParams {

    private String customerId;
    private String vouchersId;
    /**
     * Same name as the field in VoucherPopVO.ContentDTO; the voucher id here is spelt vouchersId
     * while ContentDTO uses vouchId.
     */
    private String sendVouchersId;
    private String type;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getVouchersId() {
        return vouchersId;
    }

    public void setVouchersId(String vouchersId) {
        this.vouchersId = vouchersId;
    }

    public String getSendVouchersId() {
        return sendVouchersId;
    }

    public void setSendVouchersId(String sendVouchersId) {
        this.sendVouchersId = sendVouchersId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
