package com.brisavik.sgay.model.shopstore.bean

import java.io.Serializable

/**
 *
 * <p>
 * GoodsImagesEntity
 * </p>
 *
 */
data class GoodsImagesEntity(
    val gmtCreate: String? = null,
    val gmtModified: String? = null,
    val id: String? = null,
    val imageType: Int? = null,
    val imageUrl: String? = null,
    val publicityImage: String? = null,
    val productId: String? = null,
    val sort: Int? = null,
) : Serializable
