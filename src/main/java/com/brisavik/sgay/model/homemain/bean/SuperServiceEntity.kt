package com.brisavik.sgay.model.homemain.bean

/**
 * 超方服务

 */
data class SuperServiceEntity(
    val current: Int? = null,
    val pages: Int? = null,
    val size: Int? = null,
    val total: Int? = null,
    val records: List<SuperServiceItemEntity>? = null
)
