/*
 * Record for one item whose properties are all nullable and default to null.
 */
package com.brisavik.sgay.model.homemain.bean

/**
 * Only iconUrl, imageUrl and name are var, so they can be reassigned after construction.
 */
data class QuickEnterItemEntity(
    val bizModelCode: String? = null,
    val code: String? = null,
    var iconUrl: String? = null,
    val id: String? = null,
    var imageUrl: String? = null,
    val level: Int? = null,
    var name: String? = null,
    val parentId: String? = null,
    val sort: Int? = null,
    val thumbnailCardFrontImageUrl: String? = null,
    val thumbnailCardId: String? = null,
    val thumbnailCardName: String? = null
)
