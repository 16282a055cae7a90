/*
 * Bundles order number, operating user and shipping delay days, all nullable.
 */
package com.brisavik.sgay.model.shopstore.bean

class ShopOrderOperateRequest {
    //订单编号
    var orderNo:String? = null
    var operateUserInfo:OperateUserInfo? = null
    //延迟发货天数
    var days: Int? = null
}
