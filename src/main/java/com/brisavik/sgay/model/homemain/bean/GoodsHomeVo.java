/*
 * Holds one page of goods as MainModel.auntSelection delivers it: total, page and pageSize
 * describe the paging, and content carries the items as ContentDTO objects. Every field is a boxed
 * type or a reference with a plain getter and setter, so each value stays null until it is set,
 * and no setter checks or converts its input.
 */
package com.brisavik.sgay.model.homemain.bean;

import java.util.List;

/**
 * Nothing here derives total from content or checks that page and pageSize agree with the size of
 * content, so paging code must take the values as received.
 */
public class GoodsHomeVo {

    /**
     * Integer rather than int, so an absent count reads as null, and unboxing it into an int
     * throws NullPointerException.
     */
    private Integer total;
    private Integer page;
    private Integer pageSize;
    /**
     * May be null. auntSelection passes the object on without replacing a null list, unlike
     * getNearbyShopList, which substitutes an empty list for its own result type.
     */
    private List<ContentDTO> content;

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public List<ContentDTO> getContent() {
        return content;
    }

    public void setContent(List<ContentDTO> content) {
        this.content = content;
    }

    /**
     * One goods item in content. It is static, so it can be created without an enclosing
     * GoodsHomeVo.
     */
    public static class ContentDTO {

        private String goodsId;
        private String goodsName;
        private String description;
        private String publicityImage;
        private String headImage;
        /**
         * Prices are Double, so they carry binary floating point rounding: for example 0.1 plus
         * 0.2 gives 0.30000000000000004, and sums need rounding before display.
         */
        private Double sellingPrice;
        private Double tagPrice;
        private Integer salesVolume;
        private Double promotePrice;
        /**
         * isPromote is a Boolean and isOnShelfPromotion is an Integer. Test the first against null
         * before unboxing. Compare the second with equals or after unboxing, since == on two
         * Integer objects compares references outside the cached range of -128 to 127.
         */
        private Boolean isPromote;
        private Integer isOnShelfPromotion;
        private Double reward;
        /**
         * isCollection and collectionId are stored per item and set independently; nothing here
         * keeps them consistent, so a true flag with a null collectionId can occur.
         */
        private Boolean isCollection;
        private String collectionId;
        private String shareId;
        private String specification;
        private String promoteUserId;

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

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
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

        public Integer getSalesVolume() {
            return salesVolume;
        }

        public void setSalesVolume(Integer salesVolume) {
            this.salesVolume = salesVolume;
        }

        public Double getPromotePrice() {
            return promotePrice;
        }

        public void setPromotePrice(Double promotePrice) {
            this.promotePrice = promotePrice;
        }

        public Boolean getIsPromote() {
            return isPromote;
        }

        public void setIsPromote(Boolean isPromote) {
            this.isPromote = isPromote;
        }

        public Integer getIsOnShelfPromotion() {
            return isOnShelfPromotion;
        }

        public void setIsOnShelfPromotion(Integer isOnShelfPromotion) {
            this.isOnShelfPromotion = isOnShelfPromotion;
        }

        public Double getReward() {
            return reward;
        }

        public void setReward(Double reward) {
            this.reward = reward;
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

        public String getShareId() {
            return shareId;
        }

        public void setShareId(String shareId) {
            this.shareId = shareId;
        }

        public String getSpecification() {
            return specification;
        }

        public void setSpecification(String specification) {
            this.specification = specification;
        }

        public String getPromoteUserId() {
            return promoteUserId;
        }

        public void setPromoteUserId(String promoteUserId) {
            this.promoteUserId = promoteUserId;
        }
    }
}
