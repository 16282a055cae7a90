/*
 * Holds a service address with its area ID, latitude and longitude, detail text and house area,
 * each nullable.
 */
package com.brisavik.sgay.model.packagemanage.bean

/**
 * All fields default to null, so an empty instance can be built and filled in later.
 */
data class AddressInfo(
    // 服务地址
    var serviceAddress: String? = null,
    // 地区ID
    var serviceAddressAreaId: String? = null,
    // 纬度
    var serviceAddressLat: Double? = null,
    // 经度
    var serviceAddressLng: Double? = null,
    // 详细地址
    var serviceDetailAddress: String? = null,
    // 房屋面积
    var serviceHouseArea: Int? = null
)
