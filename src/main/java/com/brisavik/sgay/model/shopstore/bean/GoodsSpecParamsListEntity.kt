package com.brisavik.sgay.model.shopstore.bean

import java.io.Serializable

/**
 *
 * <p>
 * 商品规格参数实体
 * </p>
 *
 */
data class GoodsSpecParamsListEntity(
    //规格参数值：小米12
    val value: String? = null,
    //规格参数名称：手机型号
    val label: String? = null
) : Serializable
