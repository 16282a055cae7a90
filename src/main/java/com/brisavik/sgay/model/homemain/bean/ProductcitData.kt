/*
 * Data class of five read-only nullable fields, each defaulting to null.
 */
package com.brisavik.sgay.model.homemain.bean

data class ProductcitData(
    val code: String? = null,
    val type: Int? = null,
    val name: String? = null,
    val title: String? = null,
    val sort: Int? = null
)
