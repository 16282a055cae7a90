/*
 * Holds one page of bills: the response fills records with RecordsDTO rows, and the screen marks
 * the row to pay through each row's selected flag. getRecords hands out the stored list itself,
 * not a copy, so a change to it changes this page; it is null until set.
 */
package com.brisavik.sgay.model.homemy.data;

import java.util.List;

/**
 * One page of the customer's bills (shop-order/page/receipt/listForCustomer).
 */
public class BillInfoEntity {

    private List<RecordsDTO> records;

    public List<RecordsDTO> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsDTO> records) {
        this.records = records;
    }

    /**
     * One bill. selected is kept on the phone only: the row the user picked to pay.
     */
    public static class RecordsDTO {

        private String receiptNo;
        private String categoryName;
        private String categoryImage;
        /**
         * Boxed, so it is null when the bill has no amount, and unboxing it into a double then
         * throws NullPointerException.
         */
        private Double receiptAmount;
        private String shouldPayTime;
        /**
         * Primitive boolean, so every newly built row starts false; a mark made on one set of
         * objects does not carry over to rows built again.
         */
        private boolean selected;

        public String getReceiptNo() {
            return receiptNo;
        }

        public void setReceiptNo(String receiptNo) {
            this.receiptNo = receiptNo;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getCategoryImage() {
            return categoryImage;
        }

        public void setCategoryImage(String categoryImage) {
            this.categoryImage = categoryImage;
        }

        public Double getReceiptAmount() {
            return receiptAmount;
        }

        public void setReceiptAmount(Double receiptAmount) {
            this.receiptAmount = receiptAmount;
        }

        public String getShouldPayTime() {
            return shouldPayTime;
        }

        public void setShouldPayTime(String shouldPayTime) {
            this.shouldPayTime = shouldPayTime;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
