package com.sgay.weight.data;

/**
 * One child row of a grouped list (a city: its name and its area code).
 */
public class ChildEntity {

    private String childName;
    private String code;

    public ChildEntity(String childName, String code) {
        this.childName = childName;
        this.code = code;
    }

    public String getChildName() {
        return childName;
    }
}
