/*
 * Holds one after-sales case as read back: ids and states, what was asked and why, the two
 * shipments, the return address, the step list and the order lines. It is a passive holder; the
 * nested FlowsDTO and PromptAddressInfoDTO carry one step number and one address, and the order
 * lines reuse ShopOrderGoodsDetailEntity. Readers must null-check the boxed and list fields, since
 * any may be absent.
 */
package com.brisavik.sgay.model.shopstore.bean;

import java.util.List;

/**
 * An after-sales case. customerAfterSalesType: what the customer asked for; afterSalesStatus and
 * afterSalesAuditStatus its state; flows its steps (flows[0] the latest); promptAddressInfo where
 * goods are to be sent back; details the order lines concerned.
 */
public class GetOrderAfterSalesInfoVO {

    /**
     * Has a getter but no setter, so only code that writes fields directly, such as a field-based
     * JSON parser, can fill it.
     */
    private String afterSalesId;
    private String orderNo;
    private String orderStatus;
    /**
     * The two states differ in type: afterSalesStatus is a String, afterSalesAuditStatus a boxed
     * Integer that may be null, so compare the first with equals and null-check the second before
     * unboxing.
     */
    private String afterSalesStatus;
    private Integer afterSalesAuditStatus;
    private String customerAfterSalesType;
    /**
     * Description text held as received; nothing here maps it from a code.
     */
    private String businessProcessCodeDesc;
    private String refundReason;
    private String supplementaryDescription;
    /**
     * How goods go back, as a plain string like returnWay in ApplyAfterSalesParams.
     */
    private String returnWay;
    /**
     * A Double here but a String in ApplyAfterSalesParams; formatting it for display, e.g. 12.5 as
     * 12.50, is left to the reader, and null must be handled.
     */
    private Double refundMoney;
    private List<String> images;
    /**
     * Two shipments kept apart: the customerFill fields hold the customer's return shipment,
     * matching CommitAfterSalesInfoParams, and the businessFill fields the shipment from the
     * business side; either pair may be null when that shipment does not exist yet.
     */
    private String customerFillExpressName;
    private String customerFillExpressNo;
    private String businessFillExpressName;
    private String businessFillExpressNo;
    private PromptAddressInfoDTO promptAddressInfo;
    /**
     * Read flows.get(0) only after checking the list is neither null nor empty, since get(0) on an
     * empty list throws IndexOutOfBoundsException.
     */
    private List<FlowsDTO> flows;
    /**
     * Order lines concerned, typed by ShopOrderGoodsDetailEntity; may be null.
     */
    private List<ShopOrderGoodsDetailEntity> details;

    public String getAfterSalesId() {
        return afterSalesId;
    }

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

    public String getAfterSalesStatus() {
        return afterSalesStatus;
    }

    public void setAfterSalesStatus(String afterSalesStatus) {
        this.afterSalesStatus = afterSalesStatus;
    }

    public Integer getAfterSalesAuditStatus() {
        return afterSalesAuditStatus;
    }

    public void setAfterSalesAuditStatus(Integer afterSalesAuditStatus) {
        this.afterSalesAuditStatus = afterSalesAuditStatus;
    }

    public String getCustomerAfterSalesType() {
        return customerAfterSalesType;
    }

    public void setCustomerAfterSalesType(String customerAfterSalesType) {
        this.customerAfterSalesType = customerAfterSalesType;
    }

    public String getBusinessProcessCodeDesc() {
        return businessProcessCodeDesc;
    }

    public void setBusinessProcessCodeDesc(String businessProcessCodeDesc) {
        this.businessProcessCodeDesc = businessProcessCodeDesc;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public String getSupplementaryDescription() {
        return supplementaryDescription;
    }

    public void setSupplementaryDescription(String supplementaryDescription) {
        this.supplementaryDescription = supplementaryDescription;
    }

    public String getReturnWay() {
        return returnWay;
    }

    public void setReturnWay(String returnWay) {
        this.returnWay = returnWay;
    }

    public Double getRefundMoney() {
        return refundMoney;
    }

    public void setRefundMoney(Double refundMoney) {
        this.refundMoney = refundMoney;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getCustomerFillExpressName() {
        return customerFillExpressName;
    }

    public void setCustomerFillExpressName(String customerFillExpressName) {
        this.customerFillExpressName = customerFillExpressName;
    }

    public String getCustomerFillExpressNo() {
        return customerFillExpressNo;
    }

    public void setCustomerFillExpressNo(String customerFillExpressNo) {
        this.customerFillExpressNo = customerFillExpressNo;
    }

    public String getBusinessFillExpressName() {
        return businessFillExpressName;
    }

    public void setBusinessFillExpressName(String businessFillExpressName) {
        this.businessFillExpressName = businessFillExpressName;
    }

    public String getBusinessFillExpressNo() {
        return businessFillExpressNo;
    }

    public void setBusinessFillExpressNo(String businessFillExpressNo) {
        this.businessFillExpressNo = businessFillExpressNo;
    }

    public PromptAddressInfoDTO getPromptAddressInfo() {
        return promptAddressInfo;
    }

    public void setPromptAddressInfo(PromptAddressInfoDTO promptAddressInfo) {
        this.promptAddressInfo = promptAddressInfo;
    }

    public List<FlowsDTO> getFlows() {
        return flows;
    }

    public void setFlows(List<FlowsDTO> flows) {
        this.flows = flows;
    }

    public List<ShopOrderGoodsDetailEntity> getDetails() {
        return details;
    }

    public void setDetails(List<ShopOrderGoodsDetailEntity> details) {
        this.details = details;
    }

    /**
     * One step of the case; sort numbers the steps (1 = application agreed).
     */
    public static class FlowsDTO {

        /**
         * Boxed, so a step without a number gives null; compare with equals or null-check before
         * ==, since unboxing null throws.
         */
        private Integer sort;

        public Integer getSort() {
            return sort;
        }

        public void setSort(Integer sort) {
            this.sort = sort;
        }
    }

    /**
     * The address the goods go back to.
     */
    public static class PromptAddressInfoDTO {

        /**
         * Name and phone of whoever receives the returned goods, as plain strings.
         */
        private String receiveName;
        private String receivePhone;
        private String receiveAddress;
        /**
         * The address comes in two strings, receiveAddress and receiveDetailAddress; showing a
         * full address means joining them, and either may be null.
         */
        private String receiveDetailAddress;

        public String getReceiveName() {
            return receiveName;
        }

        public void setReceiveName(String receiveName) {
            this.receiveName = receiveName;
        }

        public String getReceivePhone() {
            return receivePhone;
        }

        public void setReceivePhone(String receivePhone) {
            this.receivePhone = receivePhone;
        }

        public String getReceiveAddress() {
            return receiveAddress;
        }

        public void setReceiveAddress(String receiveAddress) {
            this.receiveAddress = receiveAddress;
        }

        public String getReceiveDetailAddress() {
            return receiveDetailAddress;
        }

        public void setReceiveDetailAddress(String receiveDetailAddress) {
            this.receiveDetailAddress = receiveDetailAddress;
        }
    }
}
