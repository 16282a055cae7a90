/*
 * Wraps one page of goods records for a category listing. The outer class holds only the list.
 * Each nested RecordsDTO carries one goods's display fields, three prices kept as strings and a
 * sales count.
 */
package com.brisavik.sgay.model.shopstore.bean;

import java.util.List;

/**
 * One page of goods (market/goods queries by category).
 */
public class HomeProductListEntity {

    /**
     * Null until set; the class creates no empty list, so callers iterating it should check for
     * null first.
     */
    private List<RecordsDTO> records;

    public List<RecordsDTO> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsDTO> records) {
        this.records = records;
    }

    /**
     * A goods in a list; prices come as text.
     */
    public static class RecordsDTO {

        /**
         * Shares its name with the goodsId fields of the other beans in this package.
         */
        private String goodsId;
        private String goodsName;
        private String description;
        private String publicityImage;
        /**
         * Selling, tag and promote prices are three independent strings; nothing here picks which
         * to show, and arithmetic needs parsing first, e.g. new BigDecimal("9.90").
         */
        private String sellingPrice;
        private String tagPrice;
        private String promotePrice;
        /**
         * Boxed, so null when absent rather than 0.
         */
        private Integer salesVolume;

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getPublicityImage() {
            return publicityImage;
        }

        public void setPublicityImage(String publicityImage) {
            this.publicityImage = publicityImage;
        }

        public String getSellingPrice() {
            return sellingPrice;
        }

        public void setSellingPrice(String sellingPrice) {
            this.sellingPrice = sellingPrice;
        }

        public String getTagPrice() {
            return tagPrice;
        }

        public void setTagPrice(String tagPrice) {
            this.tagPrice = tagPrice;
        }

        public String getPromotePrice() {
            return promotePrice;
        }

        public void setPromotePrice(String promotePrice) {
            this.promotePrice = promotePrice;
        }

        public Integer getSalesVolume() {
            return salesVolume;
        }

        public void setSalesVolume(Integer salesVolume) {
            this.salesVolume = salesVolume;
        }
    }
}
