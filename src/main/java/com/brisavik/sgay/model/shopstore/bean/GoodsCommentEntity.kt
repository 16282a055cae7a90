/*
 * One page of goods comments with page count, size and total.
 */
package com.brisavik.sgay.model.shopstore.bean

data class GoodsCommentEntity(
    val pages: Int? = null,
    val pageSize: Int? = null,
    val total: Int? = null,
    val content: List<GoodsCommentItemEntity>? = null
)
