/*
 * Carries one page of collected items: content holds ContentDTO rows, and each row's type decides
 * how businessId and the price fields are read. getContent returns the stored list itself, so an
 * edit to it changes this object; it stays null until set.
 */
package com.brisavik.sgay.model.homemy.data;

import java.util.List;

/**
 * One page of the user's collection (market/newCollection/queryPage).
 */
public class CollectionVO {

    private List<ContentDTO> content;

    public List<ContentDTO> getContent() {
        return content;
    }

    public void setContent(List<ContentDTO> content) {
        this.content = content;
    }

    /**
     * One collected item. type: 0 featured goods, 1 goods, 2 shop, 3 promoter; businessId is the id of
     * the goods, shop or promoter.
     */
    public static class ContentDTO {

        private String id;
        /**
         * Boxed Integer: compare with equals, or with intValue after a null check. Unboxing null
         * throws, and == between two Integer objects compares references outside the cached range
         * -128 to 127.
         */
        private Integer type;
        /**
         * The same field holds different kinds of id, so code must branch on type before using it;
         * for example, type 2 means the value is looked up as a shop.
         */
        private String businessId;
        private String name;
        private String description;
        private String imageUrl;
        /**
         * The three prices are nullable Doubles; any of them may be null when the response omits
         * it, so check before unboxing or formatting.
         */
        private Double sellingPrice;
        private Double tagPrice;
        private Double promotePrice;
        /**
         * Kept as text next to promoteUserId; both stay null unless the response sets them.
         */
        private String shareId;
        private String promoteUserId;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public String getBusinessId() {
            return businessId;
        }

        public void setBusinessId(String businessId) {
            this.businessId = businessId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public Double getSellingPrice() {
            return sellingPrice;
        }

        public void setSellingPrice(Double sellingPrice) {
            this.sellingPrice = sellingPrice;
        }

        public Double getTagPrice() {
            return tagPrice;
        }

        public void setTagPrice(Double tagPrice) {
            this.tagPrice = tagPrice;
        }

        public Double getPromotePrice() {
            return promotePrice;
        }

        public void setPromotePrice(Double promotePrice) {
            this.promotePrice = promotePrice;
        }

        public String getShareId() {
            return shareId;
        }

        public void setShareId(String shareId) {
            this.shareId = shareId;
        }

        public String getPromoteUserId() {
            return promoteUserId;
        }

        public void setPromoteUserId(String promoteUserId) {
            this.promoteUserId = promoteUserId;
        }
    }
}
