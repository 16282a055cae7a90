/*
 * Collects what placing a mall order needs into one body: a nested customer block with contact,
 * area and coordinates, a list of goods lines, the ids of cart lines to clear, a voucher id, the
 * amount to pay as text and an operator object. Each goods line names a goods, a specification and
 * a quantity, and carries the same distribution and share fields as a cart line, plus the
 * group-buy fields. The class only stores values; nothing here checks that the lines add up to
 * actuallyPayPrice.
 */
package com.brisavik.sgay.model.shopstore.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Body of placing a mall order: the customer and address, the goods lines, the cart lines to clear,
 * the voucher, the amount to pay and who placed it.
 */
public class PlaceOrderParams {

    private CustomerParamsDTO customerParams;
    private List<DetailParamsDTO> detailParams;
    /**
     * Typed as ArrayList, not List, so the setter will not take the List returned by Arrays.asList
     * or List.of; wrap it in new ArrayList<>(...) first.
     */
    private ArrayList<String> needCleanShoppingCarIds;
    private String userVouchersId;
    /**
     * Text here, while PlaceOrdersVO and ShopOrderDetailEntity hold amounts as Double, so the
     * value must be formatted when set, e.g. new BigDecimal("37.5").setScale(2).toPlainString()
     * gives "37.50".
     */
    private String actuallyPayPrice;
    private OperateUserInfo operateUserInfo;

    public CustomerParamsDTO getCustomerParams() {
        return customerParams;
    }

    public void setCustomerParams(CustomerParamsDTO customerParams) {
        this.customerParams = customerParams;
    }

    public List<DetailParamsDTO> getDetailParams() {
        return detailParams;
    }

    public void setDetailParams(List<DetailParamsDTO> detailParams) {
        this.detailParams = detailParams;
    }

    public ArrayList<String> getNeedCleanShoppingCarIds() {
        return needCleanShoppingCarIds;
    }

    public void setNeedCleanShoppingCarIds(ArrayList<String> needCleanShoppingCarIds) {
        this.needCleanShoppingCarIds = needCleanShoppingCarIds;
    }

    public String getUserVouchersId() {
        return userVouchersId;
    }

    public void setUserVouchersId(String userVouchersId) {
        this.userVouchersId = userVouchersId;
    }

    public String getActuallyPayPrice() {
        return actuallyPayPrice;
    }

    public void setActuallyPayPrice(String actuallyPayPrice) {
        this.actuallyPayPrice = actuallyPayPrice;
    }

    public OperateUserInfo getOperateUserInfo() {
        return operateUserInfo;
    }

    public void setOperateUserInfo(OperateUserInfo operateUserInfo) {
        this.operateUserInfo = operateUserInfo;
    }

    /**
     * Buyer contact and delivery address; area id, address and detail address are separate fields,
     * and nothing here joins them.
     */
    public static class CustomerParamsDTO {

        private String customerName;
        private String customerPhone;
        private String customerAreaId;
        private String customerAddress;
        private String customerDetailAddress;
        /**
         * Coordinates travel as text, so the number is kept exactly as formatted when set.
         */
        private String customerLat;
        private String customerLng;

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

        public String getCustomerAreaId() {
            return customerAreaId;
        }

        public void setCustomerAreaId(String customerAreaId) {
            this.customerAreaId = customerAreaId;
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

        public String getCustomerLat() {
            return customerLat;
        }

        public void setCustomerLat(String customerLat) {
            this.customerLat = customerLat;
        }

        public String getCustomerLng() {
            return customerLng;
        }

        public void setCustomerLng(String customerLng) {
            this.customerLng = customerLng;
        }
    }

    /**
     * A goods line. joinPromoteGroup 1 joins the group groupFoundId.
     */
    public static class DetailParamsDTO {

        /**
         * goodsId, specificationId, distributionUserId, distributionUserType and userShareRecordId
         * share names and types with fields of ShoppingCartEntity, so a cart line maps onto a
         * goods line field by field.
         */
        private String goodsId;
        private String specificationId;
        /**
         * Quantity as a boxed Integer; nothing here rejects zero, negative or null.
         */
        private Integer num;
        private String distributionUserId;
        private String distributionUserType;
        private String userShareRecordId;
        private String groupFoundId;
        /**
         * Boxed and null until set; GroupGoodsEntity and ShopOrderDetailEntity carry a
         * groupFoundId of the same name as the field above.
         */
        private Integer joinPromoteGroup;

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getSpecificationId() {
            return specificationId;
        }

        public void setSpecificationId(String specificationId) {
            this.specificationId = specificationId;
        }

        public Integer getNum() {
            return num;
        }

        public void setNum(Integer num) {
            this.num = num;
        }

        public String getDistributionUserId() {
            return distributionUserId;
        }

        public void setDistributionUserId(String distributionUserId) {
            this.distributionUserId = distributionUserId;
        }

        public String getDistributionUserType() {
            return distributionUserType;
        }

        public void setDistributionUserType(String distributionUserType) {
            this.distributionUserType = distributionUserType;
        }

        public String getUserShareRecordId() {
            return userShareRecordId;
        }

        public void setUserShareRecordId(String userShareRecordId) {
            this.userShareRecordId = userShareRecordId;
        }

        public String getGroupFoundId() {
            return groupFoundId;
        }

        public void setGroupFoundId(String groupFoundId) {
            this.groupFoundId = groupFoundId;
        }

        public Integer getJoinPromoteGroup() {
            return joinPromoteGroup;
        }

        public void setJoinPromoteGroup(Integer joinPromoteGroup) {
            this.joinPromoteGroup = joinPromoteGroup;
        }
    }
}
