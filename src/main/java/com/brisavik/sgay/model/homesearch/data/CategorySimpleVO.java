/*
 * Three plain fields with getters and setters, read from the category list; any field absent from
 * the response stays null.
 */
package com.brisavik.sgay.model.homesearch.data;

/**
 * A service category that has products in the area (product/page/sku/queryHasSkuCategoryList).
 */
public class CategorySimpleVO {

    /**
     * An Integer here, while GoodsHomeRequest carries a category id as String. When converting,
     * note that String.valueOf on a null Integer yields the text "null".
     */
    private Integer categoryId;
    private String categoryName;
    private String imgUrl;

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
