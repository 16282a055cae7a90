package com.brisavik.sgay.model.shopstore.bean

/**
 * 操作用户信息
 */
class OperateUserInfo {
    //操作用户id
    var userId:String? = null
    //操作用户图片
    var userImg:String? = null
    //操作用户名称
    var userName:String? = null
}
