/*
 * Same nullable fields as ProductcitData plus an optional classList of QuickEnterItemEntity.
 */
package com.brisavik.sgay.model.homemain.bean

data class ServiceData(
    val code: String? = null,
    val type: Int? = null,
    val name: String? = null,
    val title: String? = null,
    val sort: Int? = null,
    val classList: List<QuickEnterItemEntity>? = null
)
