package com.brisavik.sgay.model.shopstore.bean

import java.io.Serializable

/**
 *
 * <p>
 * 商品规格信息实体
 * </p>
 *
 */
data class GoodsSpecListEntity(
    //规格id
    val id: String? = null,
    //成本价
    val costPrice: Double? = null,
    //分销价
    val distributionPrice: Double? = null,
    //售价
    val sellingPrice: Double? = null,
    //标签价
    val tagPrice: Double? = null,
    //规格图片
    val specImage: String? = null,
    //规格描述
    val specification: String? = null,
    //库存
    val stock: Int? = null,
    //秒杀价
    val promotePrice: Double? = null,
    //团购价
    val groupPrice: Double? = null
) : Serializable
