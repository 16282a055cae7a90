/*
 * Maps the flash sale of an area: one state string, one countdown value and the list of packages
 * on sale. The state is compared as exact text with the three values named above.
 */
package com.brisavik.sgay.model.packagemanage.bean;

import java.util.List;

/**
 * The flash sale of an area: its packages, its state (NotStarted, Ongoing, End) and timestamp, the
 * milliseconds left until it starts or ends.
 */
public class PackageAreaListVo {

    private String timeStatus;
    /**
     * In milliseconds, e.g. 90000 is a countdown of 1 min 30 s; boxed, so check for null first.
     */
    private Long timestamp;
    /**
     * Null when the answer has no spikeVos field, not only when it is empty.
     */
    private List<SpikeVosDTO> spikeVos;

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

    public List<SpikeVosDTO> getSpikeVos() {
        return spikeVos;
    }

    public void setSpikeVos(List<SpikeVosDTO> spikeVos) {
        this.spikeVos = spikeVos;
    }

    /**
     * A package on flash sale. priceSpike is the sale price as text.
     */
    public static class SpikeVosDTO {

        /**
         * The sale entry's own id is an Integer, while packageId is a String.
         */
        private Integer id;
        private String packageId;
        private String packageName;
        private String headImageUrl;
        /**
         * Comparing it with originalPrice, which is a Double, means parsing this text first.
         */
        private String priceSpike;
        private Double originalPrice;
        /**
         * inventory and initialInventory are boxed and may be null.
         */
        private Integer inventory;
        private Integer initialInventory;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getPackageId() {
            return packageId;
        }

        public void setPackageId(String packageId) {
            this.packageId = packageId;
        }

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

        public String getPriceSpike() {
            return priceSpike;
        }

        public void setPriceSpike(String priceSpike) {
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

        public Integer getInitialInventory() {
            return initialInventory;
        }

        public void setInitialInventory(Integer initialInventory) {
            this.initialInventory = initialInventory;
        }
    }
}
