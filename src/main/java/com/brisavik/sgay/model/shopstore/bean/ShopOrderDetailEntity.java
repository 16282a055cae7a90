/*
 * Carries one mall order as read back for display: status names and their description, timing
 * fields, buyer contact, the money amounts, and the goods lines and parcels as lists of their own
 * entity types. Every field is a plain value with a getter and setter, and no rule links the
 * fields; times and statuses stay strings and amounts stay Double.
 */
package com.brisavik.sgay.model.shopstore.bean;

import java.util.List;

/**
 * A mall order. orderStatus, evaluateStatus and delayReceivedStatus are state names (e.g.
 * WAIT_PAY, WAIT_EVALUATE); the amounts are in yuan; the left times are display text.
 */
public class ShopOrderDetailEntity {

    private String orderNo;
    /**
     * Branch on orderStatus with equals against the state name, and keep orderStatusDesc for
     * display; the two are set separately, and nothing here keeps them in step.
     */
    private String orderStatus;
    private String orderStatusDesc;
    /**
     * ShopOrderListRequest has an evaluateStatus filter of the same name and type.
     */
    private String evaluateStatus;
    private String delayReceivedStatus;
    private String delayRemarkContent;
    /**
     * Same name as groupFoundId in GroupGoodsEntity and PlaceOrderParams.DetailParamsDTO; null
     * until set.
     */
    private String groupFoundId;
    /**
     * Creation, pay, appointment, earliest-send and receive times are text as received; compare or
     * sort them only after parsing.
     */
    private String gmtCreate;
    private String payTime;
    /**
     * Pay method as a boxed code; no meanings for its values appear here, and it is null until
     * set.
     */
    private Integer payWay;
    private String appointmentTime;
    /**
     * earliestSendTime and appointmentTime are separate fields; nothing here checks one against
     * the other.
     */
    private String earliestSendTime;
    private String receiveTime;
    /**
     * Fixed text: nothing here makes it count down, so a shown value stays as it was until the
     * order is read again.
     */
    private String orderLeftTime;
    private String orderReceiveLeftTime;
    /**
     * Buyer name, phone and the two address fields bear the same names as in
     * PlaceOrderParams.CustomerParamsDTO, without the area id and coordinates.
     */
    private String customerName;
    private String customerPhone;
    private String customerAddress;
    private String customerDetailAddress;
    /**
     * Amounts are Double, so sums can drift: 0.1 + 0.2 gives 0.30000000000000004; round to two
     * decimals before showing or comparing.
     */
    private Double actuallyOrderAmount;
    /**
     * Name used as it stands; nothing here relates it to voucherDiscountAmount or
     * actuallyPayPrice.
     */
    private Double preSubVoucherActuallyOrderAmount;
    private Double expressAmount;
    private Double voucherDiscountAmount;
    /**
     * Double here but String in PlaceOrderParams, where a field of the same name holds the amount
     * sent when ordering.
     */
    private Double actuallyPayPrice;
    /**
     * Goods lines and parcels are separate lists with no index link between them here.
     */
    private List<ShopOrderGoodsDetailEntity> details;
    /**
     * A list, so one order may carry several carrier and tracking pairs; null until set.
     */
    private List<ShopOrderGoodsDeliveryInfoEntity> deliveryInfo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderStatusDesc() {
        return orderStatusDesc;
    }

    public void setOrderStatusDesc(String orderStatusDesc) {
        this.orderStatusDesc = orderStatusDesc;
    }

    public String getEvaluateStatus() {
        return evaluateStatus;
    }

    public void setEvaluateStatus(String evaluateStatus) {
        this.evaluateStatus = evaluateStatus;
    }

    public String getDelayReceivedStatus() {
        return delayReceivedStatus;
    }

    public void setDelayReceivedStatus(String delayReceivedStatus) {
        this.delayReceivedStatus = delayReceivedStatus;
    }

    public String getDelayRemarkContent() {
        return delayRemarkContent;
    }

    public void setDelayRemarkContent(String delayRemarkContent) {
        this.delayRemarkContent = delayRemarkContent;
    }

    public String getGroupFoundId() {
        return groupFoundId;
    }

    public void setGroupFoundId(String groupFoundId) {
        this.groupFoundId = groupFoundId;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public Integer getPayWay() {
        return payWay;
    }

    public void setPayWay(Integer payWay) {
        this.payWay = payWay;
    }

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public String getEarliestSendTime() {
        return earliestSendTime;
    }

    public void setEarliestSendTime(String earliestSendTime) {
        this.earliestSendTime = earliestSendTime;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    public String getOrderLeftTime() {
        return orderLeftTime;
    }

    public void setOrderLeftTime(String orderLeftTime) {
        this.orderLeftTime = orderLeftTime;
    }

    public String getOrderReceiveLeftTime() {
        return orderReceiveLeftTime;
    }

    public void setOrderReceiveLeftTime(String orderReceiveLeftTime) {
        this.orderReceiveLeftTime = orderReceiveLeftTime;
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

    public String getCustomerAddress() {
        return customerAddress;
    }

    public void setCustomerAddress(String customerAddress) {
        this.customerAddress = customerAddress;
    }

    public String getCustomerDetailAddress() {
        return customerDetailAddress;
    }

    public void setCustomerDetailAddress(String customerDetailAddress) {
        this.customerDetailAddress = customerDetailAddress;
    }

    public Double getActuallyOrderAmount() {
        return actuallyOrderAmount;
    }

    public void setActuallyOrderAmount(Double actuallyOrderAmount) {
        this.actuallyOrderAmount = actuallyOrderAmount;
    }

    public Double getPreSubVoucherActuallyOrderAmount() {
        return preSubVoucherActuallyOrderAmount;
    }

    public void setPreSubVoucherActuallyOrderAmount(Double preSubVoucherActuallyOrderAmount) {
        this.preSubVoucherActuallyOrderAmount = preSubVoucherActuallyOrderAmount;
    }

    public Double getExpressAmount() {
        return expressAmount;
    }

    public void setExpressAmount(Double expressAmount) {
        this.expressAmount = expressAmount;
    }

    public Double getVoucherDiscountAmount() {
        return voucherDiscountAmount;
    }

    public void setVoucherDiscountAmount(Double voucherDiscountAmount) {
        this.voucherDiscountAmount = voucherDiscountAmount;
    }

    public Double getActuallyPayPrice() {
        return actuallyPayPrice;
    }

    public void setActuallyPayPrice(Double actuallyPayPrice) {
        this.actuallyPayPrice = actuallyPayPrice;
    }

    public List<ShopOrderGoodsDetailEntity> getDetails() {
        return details;
    }

    public void setDetails(List<ShopOrderGoodsDetailEntity> details) {
        this.details = details;
    }

    public List<ShopOrderGoodsDeliveryInfoEntity> getDeliveryInfo() {
        return deliveryInfo;
    }

    public void setDeliveryInfo(List<ShopOrderGoodsDeliveryInfoEntity> deliveryInfo) {
        this.deliveryInfo = deliveryInfo;
    }
}
