/*
 * Holds a product's detail fields as mutable nullable strings, each defaulting to null, so an
 * instance can be built with any subset of them.
 */
package com.brisavik.sgay.model.product.bean

data class ProductDetailEntity(
    var productId:String? = null,
    var categoryId:String? = null,
    var productTypeId:String? = null, // 产品品类id
    var productName:String? = null, // 产品名称
    var productTypeName:String? = null, // 产品品类名称
    var productTypeImage:String? = null, // 产品品类图片
    var productImage:String? = null, // 产品图片
    var bizModelCode:String? = null,
)
