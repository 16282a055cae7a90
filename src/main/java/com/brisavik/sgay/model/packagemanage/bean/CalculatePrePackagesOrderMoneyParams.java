/*
 * Inputs for pricing a package order: the same package, spike entry, quantity and voucher fields
 * as BuyPackagesParams, without the customer or amounts. All are Strings stored as given.
 */
package com.brisavik.sgay.model.packagemanage.bean;

public class CalculatePrePackagesOrderMoneyParams {
    private String packagesSpikeId;
    /**
     * Quantity as text; parsing and range checks happen wherever it is read.
     */
    private String num;
    private String packagesId;
    private String userVouchersId;

    public String getPackagesSpikeId() {
        return packagesSpikeId;
    }

    public void setPackagesSpikeId(String packagesSpikeId) {
        this.packagesSpikeId = packagesSpikeId;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getPackagesId() {
        return packagesId;
    }

    public void setPackagesId(String packagesId) {
        this.packagesId = packagesId;
    }

    public String getUserVouchersId() {
        return userVouchersId;
    }

    public void setUserVouchersId(String userVouchersId) {
        this.userVouchersId = userVouchersId;
    }
}
