/*
 * An event object that carries one group goods id, set by the constructor and replaceable through
 * the setter.
 */
package com.brisavik.sgay.model.shopstore.bean;

public class OpenGroupResultEvent {

    public OpenGroupResultEvent(String groupGoodsId) {
        this.groupGoodsId = groupGoodsId;
    }

    public String getGroupGoodsId() {
        return groupGoodsId;
    }

    public void setGroupGoodsId(String groupGoodsId) {
        this.groupGoodsId = groupGoodsId;
    }

    private String groupGoodsId;
}
