/*
 * Describes one collected goods item with its prices, shelf status and specification; every field
 * is nullable, and the selection flag begins as false.
 */
package com.brisavik.sgay.model.shopstore.bean

class GoodsCollectEntity {
    var collectionSellingPrice: String? = null
    var customerId: String? = null
    var gmtCreate: String? = null
    var goodsId: String? = null
    var goodsName: String? = null
    var goodsOnShelfStatus: Int? = null
    var id: String? = null
    var productImageUrl: String? = null
    var sellingPrice: String? = null
    var specificationId: String? = null
    var specificationName: String? = null
    // 前端标识状态
    var isChecked: Boolean? = false
}
