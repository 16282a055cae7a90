/*
 * Holds one banner image; linkType has no default, so every caller must supply it.
 */
package com.brisavik.sgay.model.homemain.bean

data class BannerDataNewItem(
    val imageUrl: String? = null,
    val linkType: Int,
    val extraObject: ExtraObject? = null
)
