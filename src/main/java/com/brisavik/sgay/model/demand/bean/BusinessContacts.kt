/*
 * Holds a contact's name and phone as two mutable non-null strings.
 */
package com.brisavik.sgay.model.demand.bean

data class BusinessContacts(
    var name: String,
    var phone: String
)
