/*
 * Wraps an optional string-to-string map, andorid, which defaults to null.
 */
package com.brisavik.sgay.model.homemain.bean

data class ExtraObject(
    val andorid: Map<String, String>? = null
)
