/*
 * Holds one nanny order as returned: text fields for people, times and address, double amounts and
 * a text pay status. The numeric fields are primitives, so a missing value reads as 0 and cannot
 * be told apart from a real zero.
 */
package com.brisavik.sgay.model.homemy.data;

/**
 * A nanny order (getAuntPayOrder). payStatus "0" unpaid, "2" dismissed; the three amounts add up to
 * what is to pay.
 */
public class DemandBean {

    /**
     * An int, so an order without an id reads 0.
     */
    private int id;
    private String auntOrderId;
    private String packageName;
    /**
     * Start and end times are plain strings; no parsing or ordering check happens here.
     */
    private String startTime;
    private String endTime;
    /**
     * The amount to pay is wages + serviceMoney + insuranceMoney, for example 3000.0 + 200.0 +
     * 50.0 = 3250.0. Because these are binary doubles, a sum such as 0.1 + 0.2 gives
     * 0.30000000000000004, which shows up unless it is rounded for display.
     */
    private double wages;
    private double serviceMoney;
    private double insuranceMoney;
    /**
     * Text, not a number: "0".equals(getPayStatus()) gives false, instead of throwing, when the
     * status is null.
     */
    private String payStatus;
    private String auntName;
    /**
     * Phone numbers are kept as plain strings with no format check.
     */
    private String auntPhone;
    private String customerName;
    private String customerPhone;
    private String serviceAddress;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAuntOrderId() {
        return auntOrderId;
    }

    public void setAuntOrderId(String auntOrderId) {
        this.auntOrderId = auntOrderId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public double getWages() {
        return wages;
    }

    public void setWages(double wages) {
        this.wages = wages;
    }

    public double getServiceMoney() {
        return serviceMoney;
    }

    public void setServiceMoney(double serviceMoney) {
        this.serviceMoney = serviceMoney;
    }

    public double getInsuranceMoney() {
        return insuranceMoney;
    }

    public void setInsuranceMoney(double insuranceMoney) {
        this.insuranceMoney = insuranceMoney;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public String getAuntName() {
        return auntName;
    }

    public void setAuntName(String auntName) {
        this.auntName = auntName;
    }

    public String getAuntPhone() {
        return auntPhone;
    }

    public void setAuntPhone(String auntPhone) {
        this.auntPhone = auntPhone;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getServiceAddress() {
        return serviceAddress;
    }

    public void setServiceAddress(String serviceAddress) {
        this.serviceAddress = serviceAddress;
    }
}
