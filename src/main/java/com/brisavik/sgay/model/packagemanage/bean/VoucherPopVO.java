/*
 * Wraps a page of offered vouchers: content is the list, and each ContentDTO carries one voucher's
 * ids, display text and scope, with CategoryRangeDTO holding just a category name. The classes
 * only store values; the status codes are strings, so callers compare them as text, such as "1",
 * not as numbers.
 */
package com.brisavik.sgay.model.packagemanage.bean;

import java.util.List;

/**
 * One page of vouchers the user may take.
 */
public class VoucherPopVO {

    /**
     * Left null when the answer has no content field, so check for null before iterating.
     */
    private List<ContentDTO> content;

    public List<ContentDTO> getContent() {
        return content;
    }

    public void setContent(List<ContentDTO> content) {
        this.content = content;
    }

    /**
     * A voucher on offer. ownStatus "1" = not taken yet; businessType "1" = for packages (then
     * categoryRange and useAddressZoneName limit it); frontValue and takeTimeLimit are display text.
     */
    public static class ContentDTO {

        /**
         * Two ids kept apart: vouchId for the voucher and sendVouchersId for the offer it came
         * through, both held as strings.
         */
        private String vouchId;
        private String sendVouchersId;
        private String vouchName;
        private String voucherRemark;
        private String frontValue;
        /**
         * List of image strings for the voucher face; it may be null or empty, so code showing the
         * first one must check its size.
         */
        private List<String> frontImgs;
        private String takeTimeLimit;
        /**
         * Both codes are Strings, so "1".equals(businessType) works even when the field is null,
         * while businessType.equals("1") would throw on null.
         */
        private String businessType;
        private String ownStatus;
        private String useAddressZoneName;
        /**
         * Each entry wraps one category name; the list may be null or empty.
         */
        private List<CategoryRangeDTO> categoryRange;

        public String getVouchId() {
            return vouchId;
        }

        public void setVouchId(String vouchId) {
            this.vouchId = vouchId;
        }

        public String getSendVouchersId() {
            return sendVouchersId;
        }

        public void setSendVouchersId(String sendVouchersId) {
            this.sendVouchersId = sendVouchersId;
        }

        public String getVouchName() {
            return vouchName;
        }

        public void setVouchName(String vouchName) {
            this.vouchName = vouchName;
        }

        public String getVoucherRemark() {
            return voucherRemark;
        }

        public void setVoucherRemark(String voucherRemark) {
            this.voucherRemark = voucherRemark;
        }

        public String getFrontValue() {
            return frontValue;
        }

        public void setFrontValue(String frontValue) {
            this.frontValue = frontValue;
        }

        public List<String> getFrontImgs() {
            return frontImgs;
        }

        public void setFrontImgs(List<String> frontImgs) {
            this.frontImgs = frontImgs;
        }

        public String getTakeTimeLimit() {
            return takeTimeLimit;
        }

        public void setTakeTimeLimit(String takeTimeLimit) {
            this.takeTimeLimit = takeTimeLimit;
        }

        public String getBusinessType() {
            return businessType;
        }

        public void setBusinessType(String businessType) {
            this.businessType = businessType;
        }

        public String getOwnStatus() {
            return ownStatus;
        }

        public void setOwnStatus(String ownStatus) {
            this.ownStatus = ownStatus;
        }

        public String getUseAddressZoneName() {
            return useAddressZoneName;
        }

        public void setUseAddressZoneName(String useAddressZoneName) {
            this.useAddressZoneName = useAddressZoneName;
        }

        public List<CategoryRangeDTO> getCategoryRange() {
            return categoryRange;
        }

        public void setCategoryRange(List<CategoryRangeDTO> categoryRange) {
            this.categoryRange = categoryRange;
        }

        /**
         * Holds only a name string, one per category in the voucher's scope.
         */
        public static class CategoryRangeDTO {

            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
