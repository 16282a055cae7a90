/*
 * Plain holders for one page of demands: DemandListEntity wraps the list of ListDTO rows, and each
 * row nests its SimpleShopTeachersDTO contacts. They only hold values, with no checks or
 * conversions, so times, descriptions and phone numbers stay exactly the strings they were given.
 */
package com.brisavik.sgay.model.demand.bean;

import java.util.List;

/**
 * One page of the customer's demands (customer/oldIntention/page/query/microprogramCustomers).
 */
public class DemandListEntity {

    /**
     * Stays null until setList is called, so readers must handle a missing page list.
     */
    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    /**
     * One demand. followStatus: 0 waiting, 1 being followed up, 2 interviewed, 3 done, 4 cancelled.
     */
    public static class ListDTO {

        private String id;
        private String shopId;
        private String shopName;
        private String categoryName;
        private String categoryImageUrl;
        /**
         * Kept as text; nothing here parses or checks its format.
         */
        private String serviceTime;
        private String updateTimeDescription;
        private String latestTalkRecord;
        /**
         * An int defaults to 0, which the class comment lists as waiting, so a demand whose status
         * was never set reads as waiting.
         */
        private int followStatus;
        /**
         * Null until set, and it may be empty for a demand with no teachers to call.
         */
        private List<SimpleShopTeachersDTO> simpleShopTeachers;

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

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getCategoryImageUrl() {
            return categoryImageUrl;
        }

        public void setCategoryImageUrl(String categoryImageUrl) {
            this.categoryImageUrl = categoryImageUrl;
        }

        public String getServiceTime() {
            return serviceTime;
        }

        public void setServiceTime(String serviceTime) {
            this.serviceTime = serviceTime;
        }

        public String getUpdateTimeDescription() {
            return updateTimeDescription;
        }

        public void setUpdateTimeDescription(String updateTimeDescription) {
            this.updateTimeDescription = updateTimeDescription;
        }

        public String getLatestTalkRecord() {
            return latestTalkRecord;
        }

        public void setLatestTalkRecord(String latestTalkRecord) {
            this.latestTalkRecord = latestTalkRecord;
        }

        public int getFollowStatus() {
            return followStatus;
        }

        public void setFollowStatus(int followStatus) {
            this.followStatus = followStatus;
        }

        public List<SimpleShopTeachersDTO> getSimpleShopTeachers() {
            return simpleShopTeachers;
        }

        public void setSimpleShopTeachers(List<SimpleShopTeachersDTO> simpleShopTeachers) {
            this.simpleShopTeachers = simpleShopTeachers;
        }

        /**
         * A shop teacher who can be called about the demand.
         */
        public static class SimpleShopTeachersDTO {

            private String name;
            /**
             * Stored as a string, so leading zeros and a leading plus sign are kept.
             */
            private String phone;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }
        }
    }
}
