/*
 * Holds a voucher id, a customer id and a convert code, with plain accessors and no validation;
 * any of the three may be null.
 */
package com.brisavik.sgay.model.packagemanage.bean;

/**
 * 领用代金券请求体
 */
public class TackVouchersDTO {
    private String vouchersId;
    private String customerId;
    private String convertCode;

    public String getConvertCode() {
        return convertCode;
    }

    public void setConvertCode(String convertCode) {
        this.convertCode = convertCode;
    }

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
}
