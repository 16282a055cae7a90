package com.brisavik.sgay.model.packagemanage.bean;

/**
 * The package order just placed: its number, the package and the amount still to pay (0 when the
 * vouchers cover it all).
 */
public class BuyPackagesVO {

    private String packageOrderNo;
    private String packageName;
    private Double packageActuallyPayMoney;

    public String getPackageOrderNo() {
        return packageOrderNo;
    }

    public void setPackageOrderNo(String packageOrderNo) {
        this.packageOrderNo = packageOrderNo;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public Double getPackageActuallyPayMoney() {
        return packageActuallyPayMoney;
    }

    public void setPackageActuallyPayMoney(Double packageActuallyPayMoney) {
        this.packageActuallyPayMoney = packageActuallyPayMoney;
    }
}
