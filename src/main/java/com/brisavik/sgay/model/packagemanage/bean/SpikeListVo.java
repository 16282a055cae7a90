/*
 * Flat view of one flash-sale package: unlike PackageDetailEntity it keeps the head image as a
 * plain URL string but reuses PackageDetailEntity.ImageDTO for the cover, video and detail images,
 * so code showing media can treat both classes alike. It only stores and returns values; the
 * countdown and state are held as received, never computed here.
 */
package com.brisavik.sgay.model.packagemanage.bean;

import java.util.List;

/**
 * A package on flash sale (packages/packageSpike/queryOne): the package with its sale price, the
 * state of the sale (NotStarted, Ongoing, End) and timestamp, the milliseconds left.
 */
public class SpikeListVo {

    private String packageName;
    private String headImageUrl;
    /**
     * priceSpike is the sale price shown beside originalPrice; both are boxed and may be null if
     * absent.
     */
    private Double priceSpike;
    private Double originalPrice;
    private Integer inventory;
    /**
     * Boxed like the other counts, so null means absent, not 0.
     */
    private Integer purchaseLimits;
    private Integer initialPurchaseQuantity;
    /**
     * Plain text rather than an enum, so an unexpected state string passes through unchanged and
     * any String comparison against the three states is case-sensitive.
     */
    private String timeStatus;
    /**
     * Milliseconds as a boxed Long, so check for null before unboxing; converting for display,
     * 90000 ms is 90 s, that is 1 min 30 s.
     */
    private Long timestamp;
    private PackageDetailEntity.ImageDTO coverImage;
    private PackageDetailEntity.ImageDTO video;
    private List<PackageDetailEntity.ImageDTO> detailImages;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public Double getPriceSpike() {
        return priceSpike;
    }

    public void setPriceSpike(Double priceSpike) {
        this.priceSpike = priceSpike;
    }

    public Double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(Double originalPrice) {
        this.originalPrice = originalPrice;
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

    public String getTimeStatus() {
        return timeStatus;
    }

    public void setTimeStatus(String timeStatus) {
        this.timeStatus = timeStatus;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public PackageDetailEntity.ImageDTO getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(PackageDetailEntity.ImageDTO coverImage) {
        this.coverImage = coverImage;
    }

    public PackageDetailEntity.ImageDTO getVideo() {
        return video;
    }

    public void setVideo(PackageDetailEntity.ImageDTO video) {
        this.video = video;
    }

    public List<PackageDetailEntity.ImageDTO> getDetailImages() {
        return detailImages;
    }

    public void setDetailImages(List<PackageDetailEntity.ImageDTO> detailImages) {
        this.detailImages = detailImages;
    }
}
