/*
 * Plain data holder for one ordered product's number, name, price, quantity and unit, all publicly
 * mutable.
 */
package com.brisavik.sgay.model.order

class ProductInfoBean {

    var orderProductServiceItemNo: String? = null //订单中商品编号
    var productServiceItemName: String? = null //商品名
    var productServiceItemAmount: Float? = null //商品价格
    var productServiceItemNum: Int = 0//商品数量
    var productServiceItemUnit: String? = null   /////商品单位
}
