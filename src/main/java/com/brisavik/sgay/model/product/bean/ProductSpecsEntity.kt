/*
 * Holds one product spec entry: eleven nullable, mutable fields that all default to null, one of
 * them a list of component price records.
 */
package com.brisavik.sgay.model.product.bean

data class ProductSpecsEntity(
    var spuId: String? = null,
    var skuId: String? = null,
    var componentId: String? = null,
    var type: Int? = null,
    var sort: Int? = null,
    var code: String? = null,
    var name: String? = null,
    var imgUrl: String? = null,
    var remark: String? = null,
    var componentPriceVOList: List<ComponentPriceVOList>? = null,
    var bizModelCode: String? = null
)
