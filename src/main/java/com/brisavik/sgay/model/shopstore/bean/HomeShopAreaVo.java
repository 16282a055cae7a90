/*
 * Models the mall home layout as five areas plus shop-level extras. The outer class holds one
 * reference per area, and the nested types give each area its own shape: A is a title image with
 * goods-image pairs, B and C share a single-goods type, and E is a list of category tabs. All
 * parts are plain fields with getters and setters, so an area that is never set stays null and
 * callers must check it before reading.
 */
package com.brisavik.sgay.model.shopstore.bean;

import com.brisavik.sgay.model.homemain.bean.BannerDataNewItem;
import java.util.List;
import java.util.List;

/**
 * The layout of the mall home (or of a promoter's shop): area A recommended goods with a title
 * image, areas B and C one goods each, area D banners, area E the goods tabs; for a promoter's
 * shop also the group goods, the promoter's name and whether the user collected the shop.
 */
public class HomeShopAreaVo {

    /**
     * Area A is one object rather than a list, so its title image and goods list arrive together
     * under one key.
     */
    private AreaADTO areaA;
    /**
     * Areas B and C share AreaGoodsDTO, so code that draws one can draw the other.
     */
    private AreaGoodsDTO areaB;
    private AreaGoodsDTO areaC;
    /**
     * Area D reuses the banner item type of the homemain package instead of a type of its own.
     */
    private List<BannerDataNewItem> areaDList;
    private AreaEDTO areaE;
    /**
     * Per the class comment, group goods, promoter name and the collection fields belong to a
     * promoter's shop; on the plain home they may be left null.
     */
    private List<GroupGoodsEntity> groupGoodsList;
    private String promoterName;
    /**
     * Boxed, so null means unknown rather than false. The getter and setter keep the "is" in their
     * names, so a mapper working from them sees a property named isPromoteCollection, the same as
     * the field.
     */
    private Boolean isPromoteCollection;
    private String promoteCollectionId;

    public AreaADTO getAreaA() {
        return areaA;
    }

    public void setAreaA(AreaADTO areaA) {
        this.areaA = areaA;
    }

    public AreaGoodsDTO getAreaB() {
        return areaB;
    }

    public void setAreaB(AreaGoodsDTO areaB) {
        this.areaB = areaB;
    }

    public AreaGoodsDTO getAreaC() {
        return areaC;
    }

    public void setAreaC(AreaGoodsDTO areaC) {
        this.areaC = areaC;
    }

    public List<BannerDataNewItem> getAreaDList() {
        return areaDList;
    }

    public void setAreaDList(List<BannerDataNewItem> areaDList) {
        this.areaDList = areaDList;
    }

    public AreaEDTO getAreaE() {
        return areaE;
    }

    public void setAreaE(AreaEDTO areaE) {
        this.areaE = areaE;
    }

    public List<GroupGoodsEntity> getGroupGoodsList() {
        return groupGoodsList;
    }

    public void setGroupGoodsList(List<GroupGoodsEntity> groupGoodsList) {
        this.groupGoodsList = groupGoodsList;
    }

    public String getPromoterName() {
        return promoterName;
    }

    public void setPromoterName(String promoterName) {
        this.promoterName = promoterName;
    }

    public Boolean getIsPromoteCollection() {
        return isPromoteCollection;
    }

    public void setIsPromoteCollection(Boolean isPromoteCollection) {
        this.isPromoteCollection = isPromoteCollection;
    }

    public String getPromoteCollectionId() {
        return promoteCollectionId;
    }

    public void setPromoteCollectionId(String promoteCollectionId) {
        this.promoteCollectionId = promoteCollectionId;
    }

    public static class AreaADTO {

        private String titleImg;
        /**
         * Each AareaListDTO pairs a goods id with the image to show for it; the list is null until
         * set.
         */
        private List<AareaListDTO> aareaList;

        public String getTitleImg() {
            return titleImg;
        }

        public void setTitleImg(String titleImg) {
            this.titleImg = titleImg;
        }

        public List<AareaListDTO> getAareaList() {
            return aareaList;
        }

        public void setAareaList(List<AareaListDTO> aareaList) {
            this.aareaList = aareaList;
        }

        public static class AareaListDTO {

            private String goodsId;
            private String imageUrl;

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }
        }
    }

    /**
     * The one goods of area B or C; id is empty when the area holds none.
     */
    public static class AreaGoodsDTO {

        private String id;
        private String goodsId;
        private String goodsName;
        private String imageUrl;
        /**
         * Lowest selling price as text, like the prices in HomeProductListEntity.RecordsDTO; parse
         * it before comparing, since "10.00" sorts before "9.00" as strings.
         */
        private String minSellingPrice;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getMinSellingPrice() {
            return minSellingPrice;
        }

        public void setMinSellingPrice(String minSellingPrice) {
            this.minSellingPrice = minSellingPrice;
        }
    }

    public static class AreaEDTO {

        /**
         * Area E wraps its tabs one level down, so the list is reached via
         * getAreaE().getContentObject(), and either step may be null.
         */
        private List<ContentObjectDTO> contentObject;

        public List<ContentObjectDTO> getContentObject() {
            return contentObject;
        }

        public void setContentObject(List<ContentObjectDTO> contentObject) {
            this.contentObject = contentObject;
        }

        /**
         * A goods tab: its title, a line of description and the category it lists.
         */
        public static class ContentObjectDTO {

            private String categoryName;
            private String description;
            private String searchCategoryId;

            public String getCategoryName() {
                return categoryName;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getSearchCategoryId() {
                return searchCategoryId;
            }

            public void setSearchCategoryId(String searchCategoryId) {
                this.searchCategoryId = searchCategoryId;
            }
        }
    }
}
