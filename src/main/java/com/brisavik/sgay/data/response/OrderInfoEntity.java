/*
 * Holds one service order as received from the server: the shop and product, the amount and times,
 * the customer's contact, address and coordinates, and three nested lists for the service lines,
 * the refunds and the history steps. Every field is a String, a boxed number or a list, so any
 * value left unset is null. The class only stores and returns values; it does no parsing,
 * validation, sorting or totalling. Each nested bean is likewise a plain holder.
 */
package com.brisavik.sgay.data.response;

import com.brisavik.sgay.model.order.ProductInfoBean;
import java.util.List;

/**
 * A service order (shop-order/page/info/detail and the rows of shop-order/page/info/list).
 * Its service lines are the ProductInfoBean rows the order was placed with.
 */
public class OrderInfoEntity {

    /**
     * The order number is kept as text, so compare it with equals.
     */
    private String orderNo;
    /**
     * A String, unlike refundStatus; compare it with equals, since == tests identity.
     */
    private String orderStatus;
    /**
     * Boxed, so a missing value is null; unboxing null into an int throws NullPointerException.
     */
    private Integer refundStatus;
    private String shopId;
    private String shopSimpleName;
    private String productId;
    private String productName;
    private String productImage;
    /**
     * Boxed Double; the same null rule applies before arithmetic, and no rounding is done here.
     */
    private Double orderAmount;
    /**
     * The time fields are plain strings held exactly as received; nothing here parses or compares
     * them.
     */
    private String appointment;
    private String gmtCreate;
    private String payTime;
    private String payType;
    private String customerName;
    private String customerPhone;
    private String phone;
    private String customerAddress;
    private String detailAddress;
    /**
     * Boxed Integer; a missing area is null rather than 0.
     */
    private Integer houseArea;
    /**
     * Boxed like houseArea; null if the answer has no gender.
     */
    private Integer customerGender;
    private String cityCode;
    /**
     * Longitude and latitude are separate fields; unlike AddressInfoEntity, this class builds no
     * combined lng,lat string.
     */
    private Double customerLng;
    private Double customerLat;
    /**
     * Free text as received, stored without trimming.
     */
    private String customerRemark;
    /**
     * The nested list element types are ProductInfoBean from the model package and the two static
     * classes below.
     */
    private List<ProductInfoBean> productServiceItemDTOS;
    /**
     * Each list is null until set, and an order with no refunds may carry either null or an empty
     * list, so check both.
     */
    private List<OrderRefundInfosBean> orderRefundInfoDTOS;
    private List<RemarkRecordDOSBean> remarkRecordDOS;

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

    public Integer getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(Integer refundStatus) {
        this.refundStatus = refundStatus;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopSimpleName() {
        return shopSimpleName;
    }

    public void setShopSimpleName(String shopSimpleName) {
        this.shopSimpleName = shopSimpleName;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public Double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(Double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getAppointment() {
        return appointment;
    }

    public void setAppointment(String appointment) {
        this.appointment = appointment;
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

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCustomerAddress() {
        return customerAddress;
    }

    public void setCustomerAddress(String customerAddress) {
        this.customerAddress = customerAddress;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public Integer getHouseArea() {
        return houseArea;
    }

    public void setHouseArea(Integer houseArea) {
        this.houseArea = houseArea;
    }

    public Integer getCustomerGender() {
        return customerGender;
    }

    public void setCustomerGender(Integer customerGender) {
        this.customerGender = customerGender;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public Double getCustomerLng() {
        return customerLng;
    }

    public void setCustomerLng(Double customerLng) {
        this.customerLng = customerLng;
    }

    public Double getCustomerLat() {
        return customerLat;
    }

    public void setCustomerLat(Double customerLat) {
        this.customerLat = customerLat;
    }

    public String getCustomerRemark() {
        return customerRemark;
    }

    public void setCustomerRemark(String customerRemark) {
        this.customerRemark = customerRemark;
    }

    /**
     * Returns the stored list itself, so edits by a caller change this order's list too.
     */
    public List<ProductInfoBean> getProductServiceItemDTOS() {
        return productServiceItemDTOS;
    }

    /**
     * Stores the reference without making a copy.
     */
    public void setProductServiceItemDTOS(List<ProductInfoBean> productServiceItemDTOS) {
        this.productServiceItemDTOS = productServiceItemDTOS;
    }

    /**
     * Same reference behaviour as getProductServiceItemDTOS.
     */
    public List<OrderRefundInfosBean> getOrderRefundInfoDTOS() {
        return orderRefundInfoDTOS;
    }

    public void setOrderRefundInfoDTOS(List<OrderRefundInfosBean> orderRefundInfoDTOS) {
        this.orderRefundInfoDTOS = orderRefundInfoDTOS;
    }

    /**
     * Kept in the order received; the class does not sort the steps by time.
     */
    public List<RemarkRecordDOSBean> getRemarkRecordDOS() {
        return remarkRecordDOS;
    }

    public void setRemarkRecordDOS(List<RemarkRecordDOSBean> remarkRecordDOS) {
        this.remarkRecordDOS = remarkRecordDOS;
    }

    /**
     * One refund of the order. refundStatus: 0 in progress, 1 refunded, anything else failed.
     */
    public static class OrderRefundInfosBean {

        /**
         * Identifies one refund; an order may hold several in orderRefundInfoDTOS.
         */
        private String orderRefundNo;
        /**
         * Following the class comment, 0 means in progress and 1 refunded, so a value of 2 reads
         * as failed. A null value is none of these and needs a null check before unboxing.
         */
        private Integer refundStatus;
        /**
         * Boxed Double like orderAmount; null if unset.
         */
        private Double refundAmount;
        private String refundReason;
        private String refundTime;
        /**
         * Like refundTime, kept as text with no parsing.
         */
        private String finishTime;

        public String getOrderRefundNo() {
            return orderRefundNo;
        }

        public void setOrderRefundNo(String orderRefundNo) {
            this.orderRefundNo = orderRefundNo;
        }

        /**
         * Returns the boxed value unchanged, null included.
         */
        public Integer getRefundStatus() {
            return refundStatus;
        }

        public void setRefundStatus(Integer refundStatus) {
            this.refundStatus = refundStatus;
        }

        public Double getRefundAmount() {
            return refundAmount;
        }

        public void setRefundAmount(Double refundAmount) {
            this.refundAmount = refundAmount;
        }

        public String getRefundReason() {
            return refundReason;
        }

        public void setRefundReason(String refundReason) {
            this.refundReason = refundReason;
        }

        public String getRefundTime() {
            return refundTime;
        }

        public void setRefundTime(String refundTime) {
            this.refundTime = refundTime;
        }

        public String getFinishTime() {
            return finishTime;
        }

        public void setFinishTime(String finishTime) {
            this.finishTime = finishTime;
        }
    }

    /**
     * One step of the order's history (remarkType e.g. ACCEPT, FINISH, CLOSE) with its time.
     */
    public static class RemarkRecordDOSBean {

        /**
         * Stored as a String rather than an enum, so any value sent is kept as is and is matched
         * with equals.
         */
        private String remarkType;
        /**
         * Time of this step, distinct from the order's own gmtCreate.
         */
        private String gmtCreate;

        public String getRemarkType() {
            return remarkType;
        }

        public void setRemarkType(String remarkType) {
            this.remarkType = remarkType;
        }

        public String getGmtCreate() {
            return gmtCreate;
        }

        public void setGmtCreate(String gmtCreate) {
            this.gmtCreate = gmtCreate;
        }
    }
}
