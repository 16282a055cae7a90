/*
 * Holds the same fields as BannerData but with a single imgUrl; every field defaults to null.
 */
package com.brisavik.sgay.model.homemain.bean

data class BigImgData(
    val code: String? = null,
    val type: Int? = null,
    val name: String? = null,
    val title: String? = null,
    val imgUrl: String? = null,
    val sort: Int? = null,
)
