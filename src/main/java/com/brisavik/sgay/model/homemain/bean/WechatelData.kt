/*
 * Holds one entry whose read-only fields are all nullable and default to null.
 */
package com.brisavik.sgay.model.homemain.bean

data class WechatelData(
    val code: String? = null,
    val type: Int? = null,
    val name: String? = null,
    val title: String? = null,
    val contentPhne: String? = null,
    val wxhao: String? = null,
    val sort: Int? = null
)
