package com.brisavik.sgay.model.homemain.bean

/**
 * 快捷进入

 */
data class QuickEnterEntity(
    val code: String? = null,
    val classList: List<QuickEnterItemEntity>? = null
)
