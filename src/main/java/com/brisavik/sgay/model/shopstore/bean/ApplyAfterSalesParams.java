/*
 * Nests the request body: afterSalesId at the top, the application details in ApplyParamsDTO, and
 * the acting user in OperateUserInfo. Callers fill it through setters; nothing here checks that
 * the parts agree or are present.
 */
package com.brisavik.sgay.model.shopstore.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Body of an after-sales application, or of changing one (afterSalesId set): what is asked for and
 * who asks.
 */
public class ApplyAfterSalesParams {

    /**
     * Left null for a new application; the same class serves both cases, so an id left over in a
     * reused object turns a new application into a change.
     */
    private String afterSalesId;
    private ApplyParamsDTO applyParams;
    private OperateUserInfo operateUserInfo;

    public String getAfterSalesId() {
        return afterSalesId;
    }

    public void setAfterSalesId(String afterSalesId) {
        this.afterSalesId = afterSalesId;
    }

    public ApplyParamsDTO getApplyParams() {
        return applyParams;
    }

    public void setApplyParams(ApplyParamsDTO applyParams) {
        this.applyParams = applyParams;
    }

    public OperateUserInfo getOperateUserInfo() {
        return operateUserInfo;
    }

    public void setOperateUserInfo(OperateUserInfo operateUserInfo) {
        this.operateUserInfo = operateUserInfo;
    }

    /**
     * The application: the order lines, the service asked for (refund, return, exchange), how goods go
     * back, the amount, the reason, a description and photos.
     */
    public static class ApplyParamsDTO {

        private String orderNo;
        /**
         * Declared as ArrayList rather than List, so the setter needs an ArrayList; several ids
         * can go in one application.
         */
        private ArrayList<String> orderDetailId;
        /**
         * serviceType and returnWay are plain strings; nothing here limits them to known codes.
         */
        private String serviceType;
        private String returnWay;
        /**
         * The amount is held as a String, while GetOrderAfterSalesInfoVO holds refundMoney as a
         * Double, so text must be parsed when moving between them.
         */
        private String refundMoney;
        private String customerApplicationReason;
        private String supplementaryDescription;
        /**
         * Photos as a list of strings, null until set.
         */
        private List<String> images;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public ArrayList<String> getOrderDetailId() {
            return orderDetailId;
        }

        public void setOrderDetailId(ArrayList<String> orderDetailId) {
            this.orderDetailId = orderDetailId;
        }

        public String getServiceType() {
            return serviceType;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        public String getReturnWay() {
            return returnWay;
        }

        public void setReturnWay(String returnWay) {
            this.returnWay = returnWay;
        }

        public String getRefundMoney() {
            return refundMoney;
        }

        public void setRefundMoney(String refundMoney) {
            this.refundMoney = refundMoney;
        }

        public String getCustomerApplicationReason() {
            return customerApplicationReason;
        }

        public void setCustomerApplicationReason(String customerApplicationReason) {
            this.customerApplicationReason = customerApplicationReason;
        }

        public String getSupplementaryDescription() {
            return supplementaryDescription;
        }

        public void setSupplementaryDescription(String supplementaryDescription) {
            this.supplementaryDescription = supplementaryDescription;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }
    }
}
