/*
 * Holds one component price entry with its SPU and SKU price ids, a salary range with original and
 * settlement values, and service item totals.
 */
package com.brisavik.sgay.model.product.bean

data class ComponentPriceVOList(
    val spuComponentPriceId:String? = null,
    val skuComponentPriceId:String? = null,
    val type :String? = null,
    val salaryStart:Float? = null,
    var salaryEnd: Float? = null,
    val salaryOriginal:Float? =  null,
    var salarySettlement:String? = null,
    val intervalSalaryFlag: Boolean? = null,
    val salaryUnit:String? = null,
    var productServiceItemTotal:Float = 0.0f,
    var productServiceItemNum : Int = 0
)
