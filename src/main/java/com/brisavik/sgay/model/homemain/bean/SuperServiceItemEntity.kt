/*
 * Holds one product listing with shop, price and location fields, and every field is nullable and
 * defaults to null.
 */
package com.brisavik.sgay.model.homemain.bean

/**
 * Only distance, coordinates, sales volume and original price can change after construction.
 */
data class SuperServiceItemEntity(
    val categoryId: Int? = null,
    val coverImageUrl: String? = null,
    val productName: String? = null,
    val productPrice: String? = null,
    val shopId: String? = null,
    val shopName: String? = null,
    val skuId: String? = null,
    val shopLogoUrl: String? = null,
    val bizModelCode: String? = null,
    var distance: Double? = null,
    var lng: Double? = null,
    var lat: Double? = null,
    var salesVolume: Int? = null,
    var originalPrice: Double? = null
)
