/*
 * Result of a package order price calculation, holding five amounts as Strings: actual total,
 * actual unit price, sales total, voucher discount and an amount named pre-subtract actual. The
 * class does no arithmetic, so how the amounts relate and how they are formatted is decided by
 * whoever fills it.
 */
package com.brisavik.sgay.model.packagemanage.bean;

public class CalculatePrePackagesOrderMoneyVO {
    /**
     * BuyPackagesParams has fields with this name and with the unit price name below.
     */
    private String packagesActuallyAmountMoney;
    private String packagesActuallySinglePrice;
    private String packagesSalesAmountMoney;
    /**
     * Like every field here, this starts null and stays null until a setter is called.
     */
    private String voucherDiscountAmountMoney;
    private String packagesPreSubtractActuallyAmountMoney;

    public String getPackagesPreSubtractActuallyAmountMoney() {
        return packagesPreSubtractActuallyAmountMoney;
    }

    public void setPackagesPreSubtractActuallyAmountMoney(String packagesPreSubtractActuallyAmountMoney) {
        this.packagesPreSubtractActuallyAmountMoney = packagesPreSubtractActuallyAmountMoney;
    }

    public String getVoucherDiscountAmountMoney() {
        return voucherDiscountAmountMoney;
    }

    public void setVoucherDiscountAmountMoney(String voucherDiscountAmountMoney) {
        this.voucherDiscountAmountMoney = voucherDiscountAmountMoney;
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

    public String getPackagesSalesAmountMoney() {
        return packagesSalesAmountMoney;
    }

    public void setPackagesSalesAmountMoney(String packagesSalesAmountMoney) {
        this.packagesSalesAmountMoney = packagesSalesAmountMoney;
    }
}
