package com.brisavik.sgay.model.shopstore.bean;

/**
 * Body of changing the quantity of a cart line.
 */
public class ShoppingCartListRequest {

    private String id;
    private Integer num;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }
}
