package com.brisavik.sgay.model.packagemanage.bean;

/**
 * Body of the points requests. user (a number) and userId (text) are two fields of their own: the
 * endpoints read one or the other. money is in cents.
 */
public class IntegralBody {

    private Long user;
    private String userId;
    private String key;
    private Double money;
    private String orderNo;
    private String packageName;

    public Long getUser() {
        return user;
    }

    public void setUser(Long user) {
        this.user = user;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Double getMoney() {
        return money;
    }

    public void setMoney(Double money) {
        this.money = money;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
