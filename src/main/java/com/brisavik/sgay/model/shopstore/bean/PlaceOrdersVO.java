/*
 * Holds the reply to placing an order: an order number, the total to pay as a Double and a list of
 * sub-orders that each carry only a product id.
 */
package com.brisavik.sgay.model.shopstore.bean;

import java.util.List;

/**
 * The order just placed: its number, the amount to pay and its sub-orders.
 */
public class PlaceOrdersVO {

    private String orderNo;
    /**
     * Double, so format it before showing: 37.5 prints as "37.5", not "37.50".
     */
    private Double actuallyTotalPayMoney;
    private List<SingleOrdersDTO> singleOrders;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public Double getActuallyTotalPayMoney() {
        return actuallyTotalPayMoney;
    }

    public void setActuallyTotalPayMoney(Double actuallyTotalPayMoney) {
        this.actuallyTotalPayMoney = actuallyTotalPayMoney;
    }

    public List<SingleOrdersDTO> getSingleOrders() {
        return singleOrders;
    }

    public void setSingleOrders(List<SingleOrdersDTO> singleOrders) {
        this.singleOrders = singleOrders;
    }

    /**
     * Each sub-order is reduced to its product id; no amount or status is kept per sub-order here.
     */
    public static class SingleOrdersDTO {

        private String productId;

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }
    }
}
