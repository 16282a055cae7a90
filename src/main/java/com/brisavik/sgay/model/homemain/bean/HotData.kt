/*
 * Holds the same fields as BannerData without any image data; each field defaults to null.
 */
package com.brisavik.sgay.model.homemain.bean

data class HotData(
    val code: String? = null,
    val type: Int? = null,
    val name: String? = null,
    val title: String? = null,
    val sort: Int? = null,
)
