/*
 * Maps one bought package with its prices, use counts, payment and refund state, and dates. The
 * types are mixed: payStatus is an Integer but refundStatus is a String, and the prices are text
 * while the counts are boxed Integers.
 */
package com.brisavik.sgay.model.packagemanage.bean;

/**
 * A package the customer bought. payStatus: 0 unpaid, 1 paid, 2 cancelled; refundStatus "0"
 * refunding, "1" refunded, "2" refund failed; prices come as text; purchaseDate and expireDate are
 * "yyyy-MM-dd HH:mm:ss".
 */
public class CustomerPackageEntity {

    /**
     * id and orderNo are two separate identifiers; keep them apart when building requests.
     */
    private String id;
    private String orderNo;
    private String packageId;
    private String packagesSpikeId;
    private String packageName;
    private String headImageUrl;
    /**
     * This and the other price fields are Strings, so parse them before any arithmetic; a null or
     * non-numeric value fails at parsing.
     */
    private String singlePrice;
    private String totalPrice;
    private String packagesPreSubtractActuallyAmountMoney;
    private String voucherDiscountAmountMoney;
    /**
     * purchaseQuantity and usedTimes are boxed, so check for null before unboxing; arithmetic on a
     * null Integer throws NullPointerException.
     */
    private Integer purchaseQuantity;
    private Integer usedTimes;
    /**
     * Compare it as a number, e.g. payStatus == 1 after a null check.
     */
    private Integer payStatus;
    /**
     * Compare it as text, e.g. "1".equals(refundStatus); comparing it with the number 1 never
     * matches.
     */
    private String refundStatus;
    /**
     * In this fixed-width format, comparing two dates as text puts them in time order.
     */
    private String purchaseDate;
    private String expireDate;
    /**
     * Boxed, so null when absent.
     */
    private Integer advanceReservation;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getPackagesSpikeId() {
        return packagesSpikeId;
    }

    public void setPackagesSpikeId(String packagesSpikeId) {
        this.packagesSpikeId = packagesSpikeId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public String getSinglePrice() {
        return singlePrice;
    }

    public void setSinglePrice(String singlePrice) {
        this.singlePrice = singlePrice;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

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

    public Integer getPurchaseQuantity() {
        return purchaseQuantity;
    }

    public void setPurchaseQuantity(Integer purchaseQuantity) {
        this.purchaseQuantity = purchaseQuantity;
    }

    public Integer getUsedTimes() {
        return usedTimes;
    }

    public void setUsedTimes(Integer usedTimes) {
        this.usedTimes = usedTimes;
    }

    public Integer getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(Integer payStatus) {
        this.payStatus = payStatus;
    }

    public String getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
    }

    public String getPurchaseDate() {
        return purchaseDate;
    }

    public void setPurchaseDate(String purchaseDate) {
        this.purchaseDate = purchaseDate;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public Integer getAdvanceReservation() {
        return advanceReservation;
    }

    public void setAdvanceReservation(Integer advanceReservation) {
        this.advanceReservation = advanceReservation;
    }
}
