/*
 * Gathers a goods evaluation's fields, with an order detail entity and image links.
 */
package com.brisavik.sgay.model.shopstore.bean

import java.util.ArrayList

class GoodsAddCommentRequest {
    var anonymousStatus: Int? = null
    var customerId: String? = null
    var details: ShopOrderGoodsDetailEntity? = null
    var evaluateContent: String? = null
    var goodsId: String? = null
    var goodsScoreLevel: String? = null
    /**
     * Starts empty, not null, so images append directly.
     */
    var imgUrls: ArrayList<String> = ArrayList()
    var orderDetailId: String? = null
    var orderNo: String? = null
}
