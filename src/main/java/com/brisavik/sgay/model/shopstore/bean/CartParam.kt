/*
 * Groups goods, specification, share and distribution identifiers with a count; every field may be
 * null.
 */
package com.brisavik.sgay.model.shopstore.bean

class CartParam {
    var distributionUserId: String? = null
    var distributionUserType: String? = null
    var goodsId: String? = null
    var goodsSpecificationId: String? = null
    var num: Int? = null
    var userShareRecordId: String? = null
}
