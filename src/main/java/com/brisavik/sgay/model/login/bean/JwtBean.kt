/*
 * Immutable holder for a token string and two Long expiry values, each defaulting to null.
 */
package com.brisavik.sgay.model.login.bean

data class JwtBean(
    val expireDate: Long? = null,
    val refreshExpireDate: Long? = null,
    val token: String? = null
)
