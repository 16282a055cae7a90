/*
 * Data class pairing a nullable integer id with a user id.
 */
package com.brisavik.sgay.model.shopstore.bean

data class GoodsBaseResponse(
    var id: Int? = null,
    var userId: String? = null
)
