/*
 * Holds one package appointment record: contact and customer details, package price and validity,
 * the service address with its area id and coordinates, and a button status with its display text.
 * Every property is a nullable var defaulting to null, so a record can be made with no arguments
 * and filled in field by field.
 */
package com.brisavik.sgay.model.packagemanage.bean

/**
 * Because this is a data class, equals, hashCode and copy use every constructor property. Since
 * all of them are mutable, changing a field after storing a record in a hash-based set or map
 * changes its hash.
 */
data class PackageAppointmentRecordEntity(
    // 预留定金
    var advanceReservation: Int? = null,

    // (String)预约时间
    var appointmentTime: String? = null,

    // (String)联系人姓名
    var contactName: String? = null,

    // (String)联系人电话
    var contactPhone: String? = null,

    // (Integer)联系人性别
    var contactGender:Int? = null,

    // (String)客户姓名
    var customerName: String? = null,

    // (String)用户套餐主键
    var customerPackageId: String? = null,

    // (String)有效期到
    var expireDate: String? = null,

    // (String)主键
    var id: String? = null,

    // (String)套餐名称
    var packageName: String? = null,

    // (String)备注
    var remark: String? = null,

    // 售价
    var sellingPrice: Double? = null,

    // (String)服务地址
    var serviceAddress: String? = null,

    // (String)服务地址区域id
    var serviceAddressAreaId: String? = null,

    // 服务地址纬度
    var serviceAddressLat: Double? = null,

    // 服务地址经度
    var serviceAddressLng: Double? = null,

    // (String)服务区域中的详细地址
    var serviceDetailAddress: String? = null,

    // (Integer)房屋面积
    var serviceHouseArea: Int? = null,

    // (String)服务时间
    var serviceTime: String? = null,

    // (String)按钮状态
    var status: String? = null,

    // (String)按钮显示状态描述
    var statusDesc: String? = null,

    // (Integer)有效期(天)
    var validityDays: Int? = null
)
