package com.brisavik.sgay.model.homeservice.data

/**
 * A configuration entry (settings/config/getConfigByCode); for the service banner each detail's
 * value1 is an image URL. Every field may be null.
 */
data class MoreServiceBannerBean(
    val configDetails: List<ConfigDetail>? = null
) {
    data class ConfigDetail(
        val value1: String? = null
    )
}
