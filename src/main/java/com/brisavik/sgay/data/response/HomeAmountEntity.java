/*
 * Holds five int counts for customers, followed customers and aunts, each read and written through
 * its own getter and setter with no logic between them.
 */
package com.brisavik.sgay.data.response;

public class HomeAmountEntity {

    /**
     * All counts are primitive ints, so a count that was never set reads as 0 rather than null and
     * cannot be told apart from a real zero.
     */
    private int shopNewCustomerQuantity;
    private int allAuntCount;
    private int allCustomerCount;
    private int followCustomerCount;
    /**
     * Stored as given; nothing here checks for negative values.
     */
    private int registerThisMonthAuntCount;

    public int getShopNewCustomerQuantity() {
        return shopNewCustomerQuantity;
    }

    public void setShopNewCustomerQuantity(int shopNewCustomerQuantity) {
        this.shopNewCustomerQuantity = shopNewCustomerQuantity;
    }

    public int getAllCustomerCount() {
        return allCustomerCount;
    }

    public void setAllCustomerCount(int allCustomerCount) {
        this.allCustomerCount = allCustomerCount;
    }

    public int getAllAuntCount() {
        return allAuntCount;
    }

    public void setAllAuntCount(int allAuntCount) {
        this.allAuntCount = allAuntCount;
    }

    public int getFollowCustomerCount() {
        return followCustomerCount;
    }

    public void setFollowCustomerCount(int followCustomerCount) {
        this.followCustomerCount = followCustomerCount;
    }

    public int getRegisterThisMonthAuntCount() {
        return registerThisMonthAuntCount;
    }

    public void setRegisterThisMonthAuntCount(int registerThisMonthAuntCount) {
        this.registerThisMonthAuntCount = registerThisMonthAuntCount;
    }
}
