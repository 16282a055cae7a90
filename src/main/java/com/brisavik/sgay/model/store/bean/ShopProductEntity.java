/*
 * Mutable holder for one service product of a shop: its id, owning shop, name, image, a business
 * model code, the cooperation value, the current and earlier price, and the sales count. Every
 * field starts null and the setters store values unchecked. Nothing here relates the two prices to
 * each other, so a current price above the earlier one is stored as is.
 */
package com.brisavik.sgay.model.store.bean;

/**
 * A service product of a shop. cooperate tells how the shop works with the supplier; salaryStart and
 * salaryOriginal are the price now and before.
 */
public class ShopProductEntity {

    private String id;
    private String shopId;
    private String productName;
    private String image;
    private String bizModelCode;
    /**
     * A free String, not an enum. Any meaning is defined by whoever reads it.
     */
    private String cooperate;
    /**
     * Boxed Doubles: either price can be null, and formatting code must check for null before
     * unboxing. Doubles also carry binary rounding, so 0.1 plus 0.2 is not exactly 0.3 when totals
     * are added up.
     */
    private Double salaryStart;
    private Double salaryOriginal;
    /**
     * Null when absent. Unboxing it straight into a display count would throw.
     */
    private Integer salesVolume;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getBizModelCode() {
        return bizModelCode;
    }

    public void setBizModelCode(String bizModelCode) {
        this.bizModelCode = bizModelCode;
    }

    public String getCooperate() {
        return cooperate;
    }

    public void setCooperate(String cooperate) {
        this.cooperate = cooperate;
    }

    public Double getSalaryStart() {
        return salaryStart;
    }

    public void setSalaryStart(Double salaryStart) {
        this.salaryStart = salaryStart;
    }

    public Double getSalaryOriginal() {
        return salaryOriginal;
    }

    public void setSalaryOriginal(Double salaryOriginal) {
        this.salaryOriginal = salaryOriginal;
    }

    public Integer getSalesVolume() {
        return salesVolume;
    }

    public void setSalesVolume(Integer salesVolume) {
        this.salesVolume = salesVolume;
    }
}
