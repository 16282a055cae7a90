/*
 * Holds a purchase request for a package, with plain getters and setters and no checks. It carries
 * the customer, the package or its spike entry, a quantity, an optional user voucher and two
 * amounts; every value is a String, so whoever reads it must parse and validate it.
 */
package com.brisavik.sgay.model.packagemanage.bean;

public class BuyPackagesParams {
    private String customerId;
    private String packagesSpikeId;
    /**
     * Quantity as text; a null, empty or non-numeric value passes through untouched and fails only
     * where it is parsed.
     */
    private String num;
    /**
     * CalculatePrePackagesOrderMoneyVO has fields with this name and with the unit price name
     * below.
     */
    private String packagesActuallyAmountMoney;
    private String packagesActuallySinglePrice;
    private String packagesId;
    private String userVouchersId;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getPackagesActuallyAmountMoney() {
        return packagesActuallyAmountMoney;
    }

    public void setPackagesActuallyAmountMoney(String packagesActuallyAmountMoney) {
        this.packagesActuallyAmountMoney = packagesActuallyAmountMoney;
    }

    public String getPackagesActuallySinglePrice() {
        return packagesActuallySinglePrice;
    }

    public void setPackagesActuallySinglePrice(String packagesActuallySinglePrice) {
        this.packagesActuallySinglePrice = packagesActuallySinglePrice;
    }

    public String getPackagesId() {
        return packagesId;
    }

    public void setPackagesId(String packagesId) {
        this.packagesId = packagesId;
    }

    public String getPackagesSpikeId() {
        return packagesSpikeId;
    }

    public void setPackagesSpikeId(String packagesSpikeId) {
        this.packagesSpikeId = packagesSpikeId;
    }

    public String getUserVouchersId() {
        return userVouchersId;
    }

    public void setUserVouchersId(String userVouchersId) {
        this.userVouchersId = userVouchersId;
    }
}
