/*
 * Carries a nullable goods id and spec id for spec lookups.
 */
package com.brisavik.sgay.model.shopstore.bean

/**
 *
 * <p>
 * 获取商品规格数据Params
 * </p>
 *
 */
class GoodsSpecListParams {
    var goodsId:String? = null
    var goodsSpecId:String? = null
}
