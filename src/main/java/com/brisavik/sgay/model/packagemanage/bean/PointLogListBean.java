/*
 * Holds one points-log entry for display as plain fields.
 */
package com.brisavik.sgay.model.packagemanage.bean;

/**
 * One change of the user's points. type 0 spent, otherwise earned; money is in cents.
 */
public class PointLogListBean {

    private String packageName;
    private String creatTime;
    /**
     * Primitive double and int, so an entry parsed without money or type reads as 0 rather than
     * null, and a missing type cannot be told apart from an explicit 0.
     */
    private double money;
    private int type;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getCreatTime() {
        return creatTime;
    }

    public void setCreatTime(String creatTime) {
        this.creatTime = creatTime;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
