/*
 * Pairs a code with a nullable list of items; both default to null.
 */
package com.brisavik.sgay.model.homemain.bean

data class ProductServiceEntity(
    val code: String? = null,
    val classList: List<ProductServiceItemEntity>? = null,
)
