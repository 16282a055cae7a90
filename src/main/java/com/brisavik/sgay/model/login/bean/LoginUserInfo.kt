/*
 * Bundles a JwtBean, a UserInfo, two id strings and a needInfo flag, each nullable.
 */
package com.brisavik.sgay.model.login.bean

data class LoginUserInfo(
    val jwt: JwtBean? = null,
    val needInfo: Boolean? = null,
    val userId: String? = null,
    val userInfo: UserInfo? = null,
    val wechatUserId: String? = null
)
