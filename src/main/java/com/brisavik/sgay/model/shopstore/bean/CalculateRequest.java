/*
 * Carries the input for an order price calculation: a voucher id, an area id and a list of
 * per-line parameters. Each line names its goods, specification and quantity, along with the
 * share, distribution and group-buy references for that line. It is a mutable bean with usual
 * getters and setters and a static nested item class, so it is filled field by field.
 */
package com.brisavik.sgay.model.shopstore.bean;

import java.util.List;

public class CalculateRequest {

    /**
     * userVouchersId : 1501771128432553986
     * areaId : 110000
     * calculateOrderParams : []
     */

    private String userVouchersId;
    private String areaId;

    public String getUserVouchersId() {
        return userVouchersId;
    }

    public void setUserVouchersId(String userVouchersId) {
        this.userVouchersId = userVouchersId;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public List<CalculateOrderParamsDTO> getCalculateOrderParams() {
        return calculateOrderParams;
    }

    public void setCalculateOrderParams(List<CalculateOrderParamsDTO> calculateOrderParams) {
        this.calculateOrderParams = calculateOrderParams;
    }

    /**
     * This field is declared after its accessors, which has no effect on behaviour. It stays null
     * until setCalculateOrderParams is called.
     */
    private List<CalculateOrderParamsDTO> calculateOrderParams;

    /**
     * Because the class is static and nested, items can be created without an enclosing
     * CalculateRequest.
     */
    public static class CalculateOrderParamsDTO {
        private String distributionUserId;

        private String goodsId;
        /**
         * The quantity is stored as text, so callers must format it as a string. Nothing here
         * checks that it is numeric.
         */
        private String num;
        private String specificationId;
        private String userShareRecordId;

        private String groupFoundId;

        public int getJoinPromoteGroup() {
            return joinPromoteGroup;
        }

        public void setJoinPromoteGroup(int joinPromoteGroup) {
            this.joinPromoteGroup = joinPromoteGroup;
        }

        /**
         * It is a primitive int, so an unset value reads as 0 rather than null.
         */
        private int joinPromoteGroup;

        public String getGroupFoundId() {
            return groupFoundId;
        }

        public void setGroupFoundId(String groupFoundId) {
            this.groupFoundId = groupFoundId;
        }

        public String getDistributionUserId() {
            return distributionUserId;
        }

        public void setDistributionUserId(String distributionUserId) {
            this.distributionUserId = distributionUserId;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getSpecificationId() {
            return specificationId;
        }

        public void setSpecificationId(String specificationId) {
            this.specificationId = specificationId;
        }

        public String getUserShareRecordId() {
            return userShareRecordId;
        }

        public void setUserShareRecordId(String userShareRecordId) {
            this.userShareRecordId = userShareRecordId;
        }
    }
}
