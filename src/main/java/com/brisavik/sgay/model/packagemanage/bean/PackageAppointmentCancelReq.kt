/*
 * Carries a string id with the user ID and name, all mutable and nullable.
 */
package com.brisavik.sgay.model.packagemanage.bean

data class PackageAppointmentCancelReq(
    var id: String? = null,
    var userId: String? = null,
    var userName: String? = null
)
