/*
 * Holds one read-only goods comment; Serializable lets it pass through Java serialization.
 */
package com.brisavik.sgay.model.shopstore.bean

import java.io.Serializable

/**
 * Properties all default to null, so any may be omitted.
 */
data class GoodsCommentItemEntity (
    val id:String? = null,
    val customerName:String? = null,
    val customerImg:String? = null,
    val specification:String? = null,
    val goodsName:String? = null,
    val goodsScoreLevel:String? = null,
    val evaluateContent:String? = null,
    val imgUrls:List<String>? = null,
    val evaluateTime:String? = null
) : Serializable
