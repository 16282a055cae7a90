/*
 * Holds one goods-detail response in which every field is nullable and defaults to null, so an
 * instance can be built with any subset of values.
 */
package com.brisavik.sgay.model.shopstore.bean

import java.io.Serializable

/**
 * As a data class, equals, hashCode and copy cover every constructor property, including the var
 * ones; Java serialization also needs the nested entity types and list instances to be
 * serializable.
 */
data class GoodsDetailRsp(
    val goodsId: String? = null,
    val goodsName: String? = null,
    val headImage: String? = null,
    val productId: String? = null,
    val minSellingPrice: Double? = null,
    val salesVolume: Int? = null,
    val evaluateCount: Int? = null,
    val isCollection: Boolean? = null,
    var collectionId: String? = null,
    val shoppingCardAmount: Int? = null,
    val goodsOnShelfStatus: Int? = null,
    val evaluates: List<GoodsCommentItemEntity>? = null,
    val goodsDetailImages: List<String>? = null,
    val paramsJsonArr: List<GoodsSpecParamsListEntity>? = null,
    val goodsImages: List<GoodsImagesEntity>? = null,
    val goodsSpecList: List<GoodsSpecListEntity>? = null,
    val minPromotePrice: Double? = null,
    val goodsOnShelfStatus2B: Int? = null,
    val tagPrice: Double? = null,
    val minGroupPrice: Double? = null,
    val hasAttended: Boolean? = null,  // 是否是当前用户的拼团活动
    val groupAmount: Int? = null,
    val joinGroupAmount: Int? = null,
    val groupIsExpire: Boolean? = null,
    val groupActivityId: String? = null,  //当前团的ID
    val groupGoodsId: String? = null,
    var isPromoteCollection: Boolean? = null,
    var promoteCollectionId: String? = null,

    var purchaseLimits: Int? = null,
    var shareId: String? = null
) : Serializable
