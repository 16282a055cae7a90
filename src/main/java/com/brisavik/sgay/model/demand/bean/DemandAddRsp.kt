/*
 * Response data with three optional ID strings, all defaulting to null.
 */
package com.brisavik.sgay.model.demand.bean

data class DemandAddRsp(
    val shopMemberIntentionId: String? = null,
    val shopMemberId: String? = null,
    val serviceInfoId: String? = null,
)
