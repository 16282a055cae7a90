/*
 * Carries one page of search results as ContentDTO rows. Which fields a row fills depends on
 * whether it is a package, a goods or a shop, and unfilled fields stay null. getContent returns
 * the stored list itself, so an edit to it changes this object.
 */
package com.brisavik.sgay.model.homesearch.data;

import com.brisavik.sgay.model.homesearch.data.SearchResultEntity;
import java.util.List;

/**
 * One page of search results. Each result is a package, a goods or a shop, depending on the
 * searchType asked for; prices come as text.
 */
public class NewSearchVO {

    private List<ContentDTO> content;

    public List<ContentDTO> getContent() {
        return content;
    }

    public void setContent(List<ContentDTO> content) {
        this.content = content;
    }

    /**
     * One result row; every field is text, a boxed value or a list, so each may be null and must
     * be checked before unboxing or iterating.
     */
    public static class ContentDTO {

        private String id;
        private String name;
        private String description;
        private String imageUrl;
        private String bizModelCode;
        /**
         * Prices as strings: ordering them as text goes by characters, so "9.9" sorts after
         * "10.5"; parse them, for example with BigDecimal, before comparing or adding.
         */
        private String sellingPrice;
        private String tagPrice;
        private String promotePrice;
        /**
         * Boxed Integer: null when a result has no sales count, so unbox it only after a check.
         */
        private Integer salesVolume;
        /**
         * Boolean wrappers: if (getIsPromote()) throws NullPointerException when the value is
         * null, while Boolean.TRUE.equals(getIsPromote()) reads null as false.
         */
        private Boolean isPromote;
        /**
         * Read with collectionId below: a true flag with a null collectionId leaves nothing to
         * send on removal.
         */
        private Boolean isCollection;
        /** The user's collection of a goods result (removing it sends this id). */
        private String collectionId;
        private String address;
        /**
         * Distance arrives already as text, so its unit and rounding are whatever the response
         * gives; it is shown, not computed, here.
         */
        private String distance;
        /**
         * Reuses the SkuList type of SearchResultEntity, so a change to that class changes the
         * shape of this field too.
         */
        private List<SearchResultEntity.SkuList> skuList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getBizModelCode() {
            return bizModelCode;
        }

        public void setBizModelCode(String bizModelCode) {
            this.bizModelCode = bizModelCode;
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

        public Boolean getIsPromote() {
            return isPromote;
        }

        public void setIsPromote(Boolean isPromote) {
            this.isPromote = isPromote;
        }

        public Boolean getIsCollection() {
            return isCollection;
        }

        public void setIsCollection(Boolean isCollection) {
            this.isCollection = isCollection;
        }

        public String getCollectionId() {
            return collectionId;
        }

        public void setCollectionId(String collectionId) {
            this.collectionId = collectionId;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public List<SearchResultEntity.SkuList> getSkuList() {
            return skuList;
        }

        public void setSkuList(List<SearchResultEntity.SkuList> skuList) {
            this.skuList = skuList;
        }
    }
}
