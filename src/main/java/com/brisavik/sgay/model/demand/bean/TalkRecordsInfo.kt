/*
 * Mutable record of one talk entry: its text, status and type codes, creation time and related
 * IDs.
 */
package com.brisavik.sgay.model.demand.bean

data class TalkRecordsInfo(
    var id: String,
    var talkRecord: String,
    var status: Int,
    var gmtCreate: String,
    var interviewId: String,
    var contractId: String,
    var type: Int,
    var contractType: String
)
