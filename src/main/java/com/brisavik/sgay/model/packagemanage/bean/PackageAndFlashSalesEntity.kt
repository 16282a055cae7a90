/*
 * Groups one spike entry, four category lists of package entries and two voucher integers.
 */
package com.brisavik.sgay.model.packagemanage.bean

/**
 * Properties are val, so change them through copy(); each one defaults to null.
 */
data class PackageAndFlashSalesEntity(
    val spike: PackageAreaListVo? = null,
    val packages: List<PackageInfoEntity>? = null,
    val daily: List<PackageInfoEntity>? = null,
    val appliance: List<PackageInfoEntity>? = null,
    val nanny: List<PackageInfoEntity>? = null,
    val voucherIsShow: Int? = null,
    val voucherExpireCount: Int? = null,
)
