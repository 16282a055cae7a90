/*
 * Carries an integer tag plus an optional type, position, string type and boolean payload. Each
 * constructor fills a different subset of these fields. Fields that a constructor does not set
 * keep their defaults. Field initializers run before the constructor body, so any value passed in
 * replaces the default.
 */
package com.brisavik.sgay.model.common.event;

public class SimpleEvent {
    public SimpleEvent(int tag){
        this.tag = tag;
    }
    public SimpleEvent(int tag,int type){
        this.tag = tag;
        this.type = type;
    }
    public SimpleEvent(int tag,int type,int position,String strType){
        this.tag = tag;
        this.type = type;
        this.position = position;
        this.strType = strType;
    }
    public SimpleEvent(int tag,String strType){
        this.tag = tag;
        this.strType = strType;
    }
    public SimpleEvent(int tag,boolean isHave){
        this.tag = tag;
        this.isHave = isHave;
    }

    public String getStrType() {
        return strType;
    }

    public void setStrType(String strType) {
        this.strType = strType;
    }

    private int tag;

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    private boolean isHave;

    public boolean isHave() {
        return isHave;
    }

    public void setHave(boolean have) {
        isHave = have;
    }

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Stays -1 unless the four-argument constructor or setPosition supplies a value, so -1 means
     * no position was given.
     */
    private int position = -1;
    /**
     * Starts as an empty string rather than null when a constructor without a strType argument is
     * used.
     */
    private String strType="";

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
