/*
 * Describes one item: identifiers, name, link, prices, distance, shop name and a nullable list of
 * image entries; all thirteen properties are nullable and default to null.
 */
package com.brisavik.sgay.model.homemain.bean

data class ProductServiceItemEntity(
    val id: String? = null,
    val productId: String? = null,
    val productName: String? = null,
    val productUrl: String? = null,
    val categoryId: Int? = null,
    val shopId: String? = null,
    val cooperateType: String? = null,
    val minPrice: Double? = null,
    val hotImages: List<ProductServiceImgItemEntity>? = null,
    val bizModelCode: String? = null,
    val distance: Double? = null,
    val salaryOriginal: Double? = null,
    val simpleShopName: String? = null,
)
