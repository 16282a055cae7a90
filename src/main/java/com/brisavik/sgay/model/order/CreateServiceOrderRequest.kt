package com.brisavik.sgay.model.order

/**
 * Body of a service appointment order (shop-order/order/placeOrder/v3): the shop and product, the
 * customer with the service address, the appointment time and the chosen service lines.
 * Every field starts null; fields left null are not sent.
 */
class CreateServiceOrderRequest {
    var shopId: String? = null
    var originalOrderNo: String? = null // 再次下单时的原订单号
    var cooperateType: String? = null
    var origin: String? = null
    var userId: String? = null
    var customerId: String? = null
    var customerName: String? = null
    var customerPhone: String? = null
    var customerAreaId: String? = null
    var customerAddress: String? = null
    var detailAddress: String? = null
    var customerLng: Double? = null
    var customerLat: Double? = null
    var houseArea: Int? = null
    var customerRemark: String? = null
    var appointment: String? = null // yyyy-MM-dd HH:mm:ss
    var productId: String? = null
    var productName: String? = null
    var productImage: String? = null
    var categoryId: String? = null
    var productTypeId: String? = null
    var productTypeName: String? = null
    var productTypeImage: String? = null
    var bizModelCode: String? = null
    var productServiceItemDTOS: List<ProductInfoBean>? = null
}
