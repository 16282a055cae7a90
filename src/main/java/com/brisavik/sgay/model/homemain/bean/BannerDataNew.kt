/*
 * Holds a banner entry whose images are BannerDataNewItem objects rather than strings; every field
 * defaults to null.
 */
package com.brisavik.sgay.model.homemain.bean

data class BannerDataNew(
    val code: String? = null,
    val type: Int? = null,
    val name: String? = null,
    val title: String? = null,
    val imgUrls: List<BannerDataNewItem>? = null,
    val sort: Int? = null,
)
