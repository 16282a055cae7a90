/*
 * Groups the configuration sections into one value object; every property is nullable and defaults
 * to null, so an omitted section reads as null.
 */
package com.brisavik.sgay.model.homemain.bean

data class MainConfigureEntity(
    val id: String? = null,
    val banner: BannerData? = null,
    val bannerNew: BannerDataNew? = null,
    val bigimg: BigImgData? = null,
    val gmtCreate: String? = null,
    val gmtModified: String? = null,
    val productcitSign: Int? = null,
    val productcit: ProductcitData? = null,
    val serviceSign: Int? = null,
    val service: ServiceData? = null,
    val hot: HotData? = null,
    val wechatel: WechatelData? = null,
)
