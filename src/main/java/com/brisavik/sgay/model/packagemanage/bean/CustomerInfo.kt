package com.brisavik.sgay.model.packagemanage.bean

/**
 *  顾客信息实体类
 */
data class CustomerInfo (
    var contactName:String? = null,  // 联系人
    var contactPhone:String? = null, // 联系电话
    var contactGender:Int? = null, // 联系人性别
    var remark:String? = null,  // 服务备注
    var serviceTime: String? = null, // 服务时间
    var userId:String? = null,  // 用户ID
    var userImg:String? = null, // 用户头像
    var userName:String? = null // 用户名
)
