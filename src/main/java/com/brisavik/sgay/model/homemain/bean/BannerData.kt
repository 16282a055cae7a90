/*
 * Holds a banner entry whose images are plain URL strings; every field defaults to null.
 */
package com.brisavik.sgay.model.homemain.bean

data class BannerData(
    val code: String? = null,
    val type: Int? = null,
    val name: String? = null,
    val title: String? = null,
    val imgUrls: List<String>? = null,
    val sort: Int? = null,
)
