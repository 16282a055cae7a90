/*
 * Carries one package's detail answer as plain fields with getters and setters and no logic:
 * prices, stock and purchase counts, the area it can be used in, and its media, each media item
 * wrapped in the nested ImageDTO that SpikeListVo also reuses. Nothing here checks or derives a
 * value, so every rule on these fields lives with whoever reads them.
 */
package com.brisavik.sgay.model.packagemanage.bean;

import java.util.List;

/**
 * A package (packages/packageInfo/queryOne). An empty bizModelCode marks a package sold from
 * stock; purchaseLimits 0 means no limit per person.
 */
public class PackageDetailEntity {

    private String name;
    private String bizModelCode;
    /**
     * Boxed Double, so a price missing from the answer stays null; unboxing it for arithmetic or
     * formatting needs a null check first.
     */
    private Double sellingPrice;
    private Double originalPrice;
    /**
     * All four counts are boxed Integers and may be null when absent, and null is not the same as
     * 0 here, since 0 carries its own meaning for purchaseLimits.
     */
    private Integer salesVolume;
    private Integer inventory;
    private Integer purchaseLimits;
    private Integer initialPurchaseQuantity;
    /**
     * Zone name as display text; useAddressRange below holds the individual entries as a list of
     * strings, which may be null rather than empty.
     */
    private String useAddressZoneName;
    private List<String> useAddressRange;
    private ImageDTO headImage;
    private ImageDTO coverImage;
    /**
     * The video uses the same ImageDTO shape as the pictures, so its address is read through
     * getImageUrl like an image's.
     */
    private ImageDTO video;
    private List<ImageDTO> detailImages;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBizModelCode() {
        return bizModelCode;
    }

    public void setBizModelCode(String bizModelCode) {
        this.bizModelCode = bizModelCode;
    }

    public Double getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(Double sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public Double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(Double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public Integer getSalesVolume() {
        return salesVolume;
    }

    public void setSalesVolume(Integer salesVolume) {
        this.salesVolume = salesVolume;
    }

    public Integer getInventory() {
        return inventory;
    }

    public void setInventory(Integer inventory) {
        this.inventory = inventory;
    }

    public Integer getPurchaseLimits() {
        return purchaseLimits;
    }

    public void setPurchaseLimits(Integer purchaseLimits) {
        this.purchaseLimits = purchaseLimits;
    }

    public Integer getInitialPurchaseQuantity() {
        return initialPurchaseQuantity;
    }

    public void setInitialPurchaseQuantity(Integer initialPurchaseQuantity) {
        this.initialPurchaseQuantity = initialPurchaseQuantity;
    }

    public String getUseAddressZoneName() {
        return useAddressZoneName;
    }

    public void setUseAddressZoneName(String useAddressZoneName) {
        this.useAddressZoneName = useAddressZoneName;
    }

    public List<String> getUseAddressRange() {
        return useAddressRange;
    }

    public void setUseAddressRange(List<String> useAddressRange) {
        this.useAddressRange = useAddressRange;
    }

    public ImageDTO getHeadImage() {
        return headImage;
    }

    public void setHeadImage(ImageDTO headImage) {
        this.headImage = headImage;
    }

    public ImageDTO getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(ImageDTO coverImage) {
        this.coverImage = coverImage;
    }

    public ImageDTO getVideo() {
        return video;
    }

    public void setVideo(ImageDTO video) {
        this.video = video;
    }

    public List<ImageDTO> getDetailImages() {
        return detailImages;
    }

    public void setDetailImages(List<ImageDTO> detailImages) {
        this.detailImages = detailImages;
    }

    /**
     * An uploaded image or video.
     */
    public static class ImageDTO {

        /**
         * The only field: the media address as a string, with no check of its form.
         */
        private String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
