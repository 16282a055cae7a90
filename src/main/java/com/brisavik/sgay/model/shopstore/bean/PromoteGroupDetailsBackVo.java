/*
 * Describes one group-buy instance for display. It holds goods and supplier details, group size
 * and progress counts, prices, times, a user, and a list of member purchase rows in DetailsDTO. It
 * is a passive bean: every value arrives through a setter and is read back unchanged, with nothing
 * computed or checked. Numbers are boxed, so any of them can be null when the source leaves them
 * out, and money is held as Double.
 */
package com.brisavik.sgay.model.shopstore.bean;

import java.util.List;

/**
 * Most field names match the keys in the sample block below. The fields tagPrice,
 * promoteGroupGoodsId, endTime, userImg and minGroupPrice do not appear there.
 */
public class PromoteGroupDetailsBackVo {
    /**
     * Prices are Doubles, so sums can carry binary rounding error; for example, 0.1 + 0.2 gives
     * 0.30000000000000004. Round before showing or comparing them.
     */
    private Double tagPrice;

    public Double getTagPrice() {
        return tagPrice;
    }

    public void setTagPrice(Double tagPrice) {
        this.tagPrice = tagPrice;
    }

    /**
     * buyAmount : 5
     * description :
     * details : []
     * effectiveDuration : 24.0
     * freightType : 0
     * gmtCreate : 2022-04-06 18:04:35
     * goodsId : 1509960580644573185
     * goodsName : 正宗云南白药气雾剂喷雾剂
     * groupActivityId : 1511231240569667586
     * groupAmount : 5
     * groupFoundStatus : GROUP_SUCCESS
     * groupFoundStatusDesc : 拼团成功
     * id :
     * imageUrl :
     * joinGroupAmount : 0
     * leftTime : 48
     * phoneNumber :
     * purchaseLimits : 0
     * shortAmount : 3
     * startTime : 2022-04-06 18:03:58
     * supplierId : 1508046801299435521
     * supplierName : 测试商品记录数据
     * userId :
     * userName :
     * visitorAmount : 0
     */

    private Integer buyAmount;
    private String description;
    /**
     * The duration is a Double while leftTime is an Integer, so the two cannot be mixed without
     * converting one of them.
     */
    private Double effectiveDuration;
    private Integer freightType;
    /**
     * Times are plain Strings with no parsing or time zone handling here. Ordering or comparing
     * them needs a parse first.
     */
    private String gmtCreate;
    /**
     * Ids are Strings. A 19-digit id is larger than 2^53, so reading it as a JSON number into a
     * double would change its last digits.
     */
    private String goodsId;
    private String goodsName;
    private String groupActivityId;
    /**
     * groupAmount, joinGroupAmount and shortAmount are each stored as given. No method here
     * derives one from another, so callers must not assume they agree.
     */
    private Integer groupAmount;
    /**
     * The status is free text. The sample value GROUP_SUCCESS equals
     * ShopStoreConstants.GROUP_SUCCESS, and the readable form is carried separately in
     * groupFoundStatusDesc.
     */
    private String groupFoundStatus;
    private String groupFoundStatusDesc;
    private String id;
    private String imageUrl;
    private Integer joinGroupAmount;
    /**
     * This Integer can be null, and unboxing it into an int without a check throws a
     * NullPointerException.
     */
    private Integer leftTime;
    private String phoneNumber;

    public String getPromoteGroupGoodsId() {
        return promoteGroupGoodsId;
    }

    public void setPromoteGroupGoodsId(String promoteGroupGoodsId) {
        this.promoteGroupGoodsId = promoteGroupGoodsId;
    }

    /**
     * This id is separate from goodsId and id. All three are independent Strings, and no link
     * between them is enforced here.
     */
    private String promoteGroupGoodsId;
    /**
     * The limit is boxed, so an absent value is null rather than 0; handle the two cases
     * separately.
     */
    private Integer purchaseLimits;
    private Integer shortAmount;
    private String startTime;
    /**
     * endTime sits next to startTime, but its accessors appear further down; both are unparsed
     * Strings.
     */
    private String endTime;

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    private String userImg;

    public Double getMinGroupPrice() {
        return minGroupPrice;
    }

    public void setMinGroupPrice(Double minGroupPrice) {
        this.minGroupPrice = minGroupPrice;
    }

    /**
     * minGroupPrice, tagPrice and DetailsDTO.groupPrice are separate Doubles, and nothing here
     * checks that one is lower than another.
     */
    private Double minGroupPrice;

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    private String supplierId;

    private String supplierName;
    private String userId;
    private String userName;
    /**
     * A counter kept as an Integer; it is null when the source left it out.
     */
    private Integer visitorAmount;
    /**
     * actuallyPayAmount : 199.99
     * buyAmount : 1
     * customerId : 1501761605253951490
     * customerImg :
     * customerName :
     * goodsSpecId : 1509961186130571265
     * goodsSpecification : 中号  x  1盒
     * groupPrice : 199.99
     * joinTime : 2022-04-06 18:03:58
     */

    private List<DetailsDTO> details;

    public String getGroupActivityId() {
        return groupActivityId;
    }

    public void setGroupActivityId(String groupActivityId) {
        this.groupActivityId = groupActivityId;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public Integer getBuyAmount() {
        return buyAmount;
    }

    public void setBuyAmount(Integer buyAmount) {
        this.buyAmount = buyAmount;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns the stored list itself, so any change a caller makes to the list changes this
     * object's details too. It is null until set.
     */
    public List<DetailsDTO> getDetails() {
        return details;
    }

    public void setDetails(List<DetailsDTO> details) {
        this.details = details;
    }

    public Double getEffectiveDuration() {
        return effectiveDuration;
    }

    public void setEffectiveDuration(Double effectiveDuration) {
        this.effectiveDuration = effectiveDuration;
    }

    public Integer getFreightType() {
        return freightType;
    }

    public void setFreightType(Integer freightType) {
        this.freightType = freightType;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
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


    public Integer getGroupAmount() {
        return groupAmount;
    }

    public void setGroupAmount(Integer groupAmount) {
        this.groupAmount = groupAmount;
    }

    public String getGroupFoundStatus() {
        return groupFoundStatus;
    }

    public void setGroupFoundStatus(String groupFoundStatus) {
        this.groupFoundStatus = groupFoundStatus;
    }

    public String getGroupFoundStatusDesc() {
        return groupFoundStatusDesc;
    }

    public void setGroupFoundStatusDesc(String groupFoundStatusDesc) {
        this.groupFoundStatusDesc = groupFoundStatusDesc;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Integer getJoinGroupAmount() {
        return joinGroupAmount;
    }

    public void setJoinGroupAmount(Integer joinGroupAmount) {
        this.joinGroupAmount = joinGroupAmount;
    }

    public Integer getLeftTime() {
        return leftTime;
    }

    public void setLeftTime(Integer leftTime) {
        this.leftTime = leftTime;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public Integer getPurchaseLimits() {
        return purchaseLimits;
    }

    public void setPurchaseLimits(Integer purchaseLimits) {
        this.purchaseLimits = purchaseLimits;
    }

    public Integer getShortAmount() {
        return shortAmount;
    }

    public void setShortAmount(Integer shortAmount) {
        this.shortAmount = shortAmount;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Integer getVisitorAmount() {
        return visitorAmount;
    }

    public void setVisitorAmount(Integer visitorAmount) {
        this.visitorAmount = visitorAmount;
    }

    /**
     * Because the class is static and nested, rows can be built without an outer instance. Each
     * row is one member's purchase and has its own buyAmount, separate from the outer buyAmount.
     */
    public static class DetailsDTO {
        /**
         * actuallyPayAmount and groupPrice are separate Doubles. They are equal in the sample row,
         * but no code here ties them together.
         */
        private Double actuallyPayAmount;
        private Integer buyAmount;
        private String customerId;
        private String customerImg;
        private String customerName;
        private String goodsSpecId;
        private String goodsSpecification;
        private Double groupPrice;
        /**
         * The join time is an unparsed String, like the outer time fields.
         */
        private String joinTime;

        public Double getActuallyPayAmount() {
            return actuallyPayAmount;
        }

        public void setActuallyPayAmount(Double actuallyPayAmount) {
            this.actuallyPayAmount = actuallyPayAmount;
        }

        public Integer getBuyAmount() {
            return buyAmount;
        }

        public void setBuyAmount(Integer buyAmount) {
            this.buyAmount = buyAmount;
        }

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public String getCustomerImg() {
            return customerImg;
        }

        public void setCustomerImg(String customerImg) {
            this.customerImg = customerImg;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getGoodsSpecId() {
            return goodsSpecId;
        }

        public void setGoodsSpecId(String goodsSpecId) {
            this.goodsSpecId = goodsSpecId;
        }

        public String getGoodsSpecification() {
            return goodsSpecification;
        }

        public void setGoodsSpecification(String goodsSpecification) {
            this.goodsSpecification = goodsSpecification;
        }

        public Double getGroupPrice() {
            return groupPrice;
        }

        public void setGroupPrice(Double groupPrice) {
            this.groupPrice = groupPrice;
        }

        public String getJoinTime() {
            return joinTime;
        }

        public void setJoinTime(String joinTime) {
            this.joinTime = joinTime;
        }
    }
}
