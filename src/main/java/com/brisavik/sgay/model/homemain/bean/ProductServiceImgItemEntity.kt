/*
 * Describes one image by URL and integer type, both nullable and null-defaulted.
 */
package com.brisavik.sgay.model.homemain.bean

data class ProductServiceImgItemEntity(
    val imageUrl: String? = null,
    val imageType: Int? = null,
)
