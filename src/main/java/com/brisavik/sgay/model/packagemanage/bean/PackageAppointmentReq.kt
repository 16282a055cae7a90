package com.brisavik.sgay.model.packagemanage.bean

/**
 * 提交预约服务
 */
data class PackageAppointmentReq(
    // 套餐链接id
    var userPackagesId:String? = null,
    // userPackagesId中，里面的变体规格ID
    var id:String? = null,
    // 预约地址
    var addressInfo:AddressInfo? = null,
    // 该套餐需要预约的人信息
    var customerInfo:CustomerInfo? = null
)
