/*
 * Carries a numeric id and a string user ID, both nullable.
 */
package com.brisavik.sgay.model.packagemanage.bean

data class CommonResponse(
    var id: Int? = null,
    var userId: String? = null
)
