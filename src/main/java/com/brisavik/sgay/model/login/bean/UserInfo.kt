/*
 * Flat profile record of strings plus an Int gender; every property defaults to null, so it can be
 * built with no arguments.
 */
package com.brisavik.sgay.model.login.bean

data class UserInfo(
    val avatarUrl: String? = null,
    val city: String? = null,
    val country: String? = null,
    val gender: Int? = null,
    val nickName: String? = null,
    val phoneNumber: String? = null,
    val province: String? = null,
    val realName: String? = null,
    val userId: String? = null
)
