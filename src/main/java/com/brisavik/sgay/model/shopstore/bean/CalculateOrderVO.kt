/*
 * Holds an order's computed amounts, each kept as a nullable string, so any arithmetic needs
 * parsing first.
 */
package com.brisavik.sgay.model.shopstore.bean

class CalculateOrderVO {
    var actuallyPayPrice: String? = null
    var discountAmount: String? = null
    var expressTotalAmount: String? = null
    var salesTotalAmount: String? = null
    var voucherDiscountAmount: String? = null // 使用优惠券后，优惠券的优惠金额
    var preSubVoucherActuallyOrderAmount: String? = null // 减优惠券前，实际要支付的金额
}
