/*
 * Maps one page of shop search results. The outer class holds only the content list, and each
 * ContentDTO in it is one shop with its tags and its own list of SkuList products. The two nested
 * classes implement Serializable while the outer class does not, so a single shop or product can
 * go into a Bundle or Intent extra but the page as a whole cannot.
 */
package com.brisavik.sgay.model.homesearch.data;

import java.io.Serializable;
import java.util.List;

/**
 * One page of shops found (shop/sa/shop/search and the like). The shop fields keep the snake_case
 * names of the search index.
 */
public class SearchResultEntity {

    /**
     * Null when the answer has no content field, so check for null as well as for an empty list.
     */
    private List<ContentDTO> content;

    public List<ContentDTO> getContent() {
        return content;
    }

    public void setContent(List<ContentDTO> content) {
        this.content = content;
    }

    /**
     * A shop. shop_medal 1..3 is its medal level, score its rating as text, distance text in km.
     */
    public static class ContentDTO implements Serializable {

        private String id;
        private String simple_name;
        private String logo;
        private String address;
        private String area_value;
        private String distance;
        private String score;
        /**
         * Boxed, so a shop without a medal reads null rather than 0.
         */
        private Integer shop_medal;
        /**
         * Plain tag strings, one per entry, in the order received.
         */
        private List<String> biz_tags;
        /**
         * Primitive boolean, so it reads false when the field is absent. The field is named
         * isFavorite while its accessors are isFavorite() and setFavorite(), so a mapper that
         * works by fields and one that works by bean properties look for different names.
         */
        private boolean isFavorite;
        /**
         * Unlike the snake_case shop fields, this one is camelCase, so the incoming key must be
         * skuList.
         */
        private List<SkuList> skuList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSimple_name() {
            return simple_name;
        }

        public void setSimple_name(String simple_name) {
            this.simple_name = simple_name;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getArea_value() {
            return area_value;
        }

        public void setArea_value(String area_value) {
            this.area_value = area_value;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public Integer getShop_medal() {
            return shop_medal;
        }

        public void setShop_medal(Integer shop_medal) {
            this.shop_medal = shop_medal;
        }

        public List<String> getBiz_tags() {
            return biz_tags;
        }

        public void setBiz_tags(List<String> biz_tags) {
            this.biz_tags = biz_tags;
        }

        public boolean isFavorite() {
            return isFavorite;
        }

        public void setFavorite(boolean isFavorite) {
            this.isFavorite = isFavorite;
        }

        public List<SkuList> getSkuList() {
            return skuList;
        }

        public void setSkuList(List<SkuList> skuList) {
            this.skuList = skuList;
        }
    }

    /**
     * A product the shop offers.
     */
    public static class SkuList implements Serializable {

        private String skuId;
        private String productName;
        private String coverImageUrl;
        /**
         * Kept as text like the shop's score and distance; parse it before any arithmetic or
         * comparison.
         */
        private String minPrice;

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getCoverImageUrl() {
            return coverImageUrl;
        }

        public void setCoverImageUrl(String coverImageUrl) {
            this.coverImageUrl = coverImageUrl;
        }

        public String getMinPrice() {
            return minPrice;
        }

        public void setMinPrice(String minPrice) {
            this.minPrice = minPrice;
        }
    }
}
