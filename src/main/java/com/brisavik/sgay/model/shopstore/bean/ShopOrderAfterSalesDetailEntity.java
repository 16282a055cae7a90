/*
 * Describes one after-sales request for display: its id and type, its audit, refund and process
 * states, the goods line it concerns, the refund amount and express states, and a list of
 * AfterSalesDetailsEntity rows with per-item figures. It is a passive bean with getters and
 * setters only, and no value is derived or checked. The outer class and its rows use different
 * types for similar fields. refundAmount is a Double outside and a String inside, and num and
 * refundStatus are boxed outside but primitive inside, so code that copies between them must
 * convert.
 */
package com.brisavik.sgay.model.shopstore.bean;

import java.util.List;

/**
 * Most fields match the keys of the sample block below. The status and process fields after
 * specification, and the afterSalesDetails list, are not in that sample.
 */
public class ShopOrderAfterSalesDetailEntity {


    /**
     * Returns the stored list itself rather than a copy, so a caller's edits reach this object. It
     * is null until set.
     */
    public List<AfterSalesDetailsEntity> getAfterSalesDetails() {
        return afterSalesDetails;
    }

    public void setAfterSalesDetails(List<AfterSalesDetailsEntity> afterSalesDetails) {
        this.afterSalesDetails = afterSalesDetails;
    }

    /**
     * afterSalesAuditStatus : 1
     * afterSalesId : 1501902131390275586
     * customerAfterSalesType : ONLY_REFUND_MONEY
     * gmtCreate : 2022-03-05 12:12:33
     * goodsName : 进口车厘子
     * num : 1
     * orderNo : 1501902130118287362
     * productImageUrl :
     * refundAmount :
     * refundStatus : 0
     * salesSinglePrice : 99.99
     * specification : 包邮  x  1吨
     */

    private int afterSalesAuditStatus;
    /**
     * Ids are Strings, so 19-digit values keep every digit that a double would lose above 2^53.
     */
    private String afterSalesId;
    /**
     * Free text. The sample value ONLY_REFUND_MONEY equals
     * ShopStoreConstants.REFUND_ONLY_REFUND_MONEY, so compare it with equals against those
     * REFUND_* constants.
     */
    private String customerAfterSalesType;
    private String gmtCreate;
    private String goodsName;
    /**
     * The count is boxed here but an int in AfterSalesDetailsEntity. Copying a null count into a
     * row therefore throws a NullPointerException on unboxing.
     */
    private Integer num;
    private String orderNo;
    private String productImageUrl;
    /**
     * A Double, so amounts can carry binary rounding error; the row class holds its refund amount
     * as a String instead.
     */
    private Double refundAmount;
    private Integer refundStatus;
    private Double salesSinglePrice;
    private String specification;
    /**
     * Free text, with no check against the AFTER_SALES_STATUS_* values in ShopStoreConstants.
     */
    private String afterSalesStatus;
    private String businessExpressStatus;
    /**
     * The code, its description, a process description and a descVariable are four separate
     * Strings. Nothing here maps one to another or checks the code against the
     * AFTER_SALES_PROCESS_* constants.
     */
    private String businessProcessCode;
    private String businessProcessCodeDesc;
    private String businessProcessDesc;
    private String businessProcessDescVariable;
    private String customerExpressStatus;

    private List<ShopOrderAfterSalesDetailEntity.AfterSalesDetailsEntity> afterSalesDetails;


    /**
     * The audit status is a primitive int, so an absent value reads as 0 and cannot be told apart
     * from a real 0.
     */
    public int getAfterSalesAuditStatus() {
        return afterSalesAuditStatus;
    }

    public void setAfterSalesAuditStatus(int afterSalesAuditStatus) {
        this.afterSalesAuditStatus = afterSalesAuditStatus;
    }

    public String getAfterSalesId() {
        return afterSalesId;
    }

    public void setAfterSalesId(String afterSalesId) {
        this.afterSalesId = afterSalesId;
    }

    public String getCustomerAfterSalesType() {
        return customerAfterSalesType;
    }

    public void setCustomerAfterSalesType(String customerAfterSalesType) {
        this.customerAfterSalesType = customerAfterSalesType;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getProductImageUrl() {
        return productImageUrl;
    }

    public void setProductImageUrl(String productImageUrl) {
        this.productImageUrl = productImageUrl;
    }

    public Double getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(Double refundAmount) {
        this.refundAmount = refundAmount;
    }

    public Integer getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(Integer refundStatus) {
        this.refundStatus = refundStatus;
    }

    public Double getSalesSinglePrice() {
        return salesSinglePrice;
    }

    public void setSalesSinglePrice(Double salesSinglePrice) {
        this.salesSinglePrice = salesSinglePrice;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getAfterSalesStatus() {
        return afterSalesStatus;
    }

    public void setAfterSalesStatus(String afterSalesStatus) {
        this.afterSalesStatus = afterSalesStatus;
    }

    public String getBusinessExpressStatus() {
        return businessExpressStatus;
    }

    public void setBusinessExpressStatus(String businessExpressStatus) {
        this.businessExpressStatus = businessExpressStatus;
    }

    public String getBusinessProcessCode() {
        return businessProcessCode;
    }

    public void setBusinessProcessCode(String businessProcessCode) {
        this.businessProcessCode = businessProcessCode;
    }

    public String getBusinessProcessDesc() {
        return businessProcessDesc;
    }

    public void setBusinessProcessDesc(String businessProcessDesc) {
        this.businessProcessDesc = businessProcessDesc;
    }

    public String getBusinessProcessCodeDesc() {
        return businessProcessCodeDesc;
    }

    public void setBusinessProcessCodeDesc(String businessProcessCodeDesc) {
        this.businessProcessCodeDesc = businessProcessCodeDesc;
    }

    public String getBusinessProcessDescVariable() {
        return businessProcessDescVariable;
    }

    public void setBusinessProcessDescVariable(String businessProcessDescVariable) {
        this.businessProcessDescVariable = businessProcessDescVariable;
    }

    public String getCustomerExpressStatus() {
        return customerExpressStatus;
    }

    public void setCustomerExpressStatus(String customerExpressStatus) {
        this.customerExpressStatus = customerExpressStatus;
    }

    /**
     * This is an inner class, not a static one, so each instance is bound to an enclosing
     * ShopOrderAfterSalesDetailEntity. Plain Java code must create it as outer.new
     * AfterSalesDetailsEntity(). It holds the per-item figures for one line of the request.
     */
    public class AfterSalesDetailsEntity{


        public Double getActuallySinglePayPrice() {
            return actuallySinglePayPrice;
        }

        public void setActuallySinglePayPrice(Double actuallySinglePayPrice) {
            this.actuallySinglePayPrice = actuallySinglePayPrice;
        }

        public String getCustomerAfterSalesType() {
            return customerAfterSalesType;
        }

        public void setCustomerAfterSalesType(String customerAfterSalesType) {
            this.customerAfterSalesType = customerAfterSalesType;
        }

        public String getAfterSalesStatusDesc() {
            return afterSalesStatusDesc;
        }

        public void setAfterSalesStatusDesc(String afterSalesStatusDesc) {
            this.afterSalesStatusDesc = afterSalesStatusDesc;
        }
        public String getProductImageUrl() {
            return productImageUrl;
        }

        /**
         * Fields are split between the top and bottom of the class, and their position has no
         * effect.
         */
        private String afterSalesStatusDesc;
        private String customerAfterSalesType;
        public void setProductImageUrl(String productImageUrl) {
            this.productImageUrl = productImageUrl;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getSpecification() {
            return specification;
        }

        public void setSpecification(String specification) {
            this.specification = specification;
        }

        /**
         * A primitive int, so an unset count reads as 0.
         */
        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        /**
         * Also a primitive int that defaults to 0, whereas the outer refundStatus is an Integer
         * that may be null.
         */
        public int getRefundStatus() {
            return refundStatus;
        }

        public void setRefundStatus(int refundStatus) {
            this.refundStatus = refundStatus;
        }

        /**
         * The refund amount is a String here, not a Double as on the outer class. Any arithmetic
         * needs a parse, which can fail on empty or non-numeric text.
         */
        public String getRefundAmount() {
            return refundAmount;
        }

        public void setRefundAmount(String refundAmount) {
            this.refundAmount = refundAmount;
        }

        public Double getSalesSinglePrice() {
            return salesSinglePrice;
        }

        public void setSalesSinglePrice(Double salesSinglePrice) {
            this.salesSinglePrice = salesSinglePrice;
        }

        private String productImageUrl;
        private String goodsName;
        private String specification;
        private int num;
        private int refundStatus;
        private String refundAmount;
        private Double salesSinglePrice;
        /**
         * actuallySinglePayPrice and salesSinglePrice are separate Doubles, and nothing here
         * relates them.
         */
        private Double actuallySinglePayPrice;
    }
}
