package com.brisavik.sgay.model.homemain.bean

/**
 * Query of the recommended services near the user: the area and position, optionally one category
 * and a product name. Every field starts null; fields left null are not sent.
 */
class SuperServiceListRequest {
    var areaId: String? = null
    var lat: Double? = null
    var lng: Double? = null
    var categoryId: Int? = null
    var productName: String? = null
    var pageNo: Int? = null
    var pageSize: Int? = null
}
