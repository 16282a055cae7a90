package com.brisavik.sgay.model.order.bean

/**
 * 创建订单返回实体
 */
data class CreateOrderRspEntity(

        var orderNo : String? = null

)
