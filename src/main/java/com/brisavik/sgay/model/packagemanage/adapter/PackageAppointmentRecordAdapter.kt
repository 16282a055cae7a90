/*
 * Binds appointment records to list rows for a BaseQuickAdapter. convert runs for each row as it
 * is bound. It fills the text fields, picks a status label and color from the status string, and
 * shows the bottom edit/cancel bar only for APPOINT_APPLY. Taps on edit and cancel are passed,
 * with the row's entity, to a ButtonListener. That listener is set either through
 * setButtonListener or by assigning listener directly.
 */
package com.brisavik.sgay.model.packagemanage.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brisavik.sgay.R
import com.brisavik.sgay.model.packagemanage.bean.PackageAppointmentRecordEntity
import com.dalrivia.wybaseutils.StringUtils

class PackageAppointmentRecordAdapter(layoutResId: Int, data: MutableList<PackageAppointmentRecordEntity>?) : BaseQuickAdapter<PackageAppointmentRecordEntity, BaseViewHolder>(layoutResId, data) {

    /**
     * While this is null, the edit and cancel taps do nothing.
     */
    var listener:ButtonListener? = null

    override fun convert(helper: BaseViewHolder, item: PackageAppointmentRecordEntity) {
        helper.itemView.findViewById<TextView>(R.id.tv_package_name).text = if (!StringUtils.isEmpty(item.packageName))
                item.packageName else ""
        // The address and the detail address are joined with no separator; a missing part becomes
        // an empty string.
        var address = if (!StringUtils.isEmpty(item.serviceAddress)) item.serviceAddress else ""
        address += if (!StringUtils.isEmpty(item.serviceDetailAddress)) item.serviceDetailAddress else ""
        helper.itemView.findViewById<TextView>(R.id.tv_address).text = address
        // The name and phone are joined with a space. For example, "Li" and "138" give "Li 138",
        // and a phone with no name shows only the phone.
        var contact = if (!StringUtils.isEmpty(item.contactName)) item.contactName else ""
        if (!StringUtils.isEmpty(item.contactPhone)){
            contact += if (contact == "") item.contactPhone else " ${item.contactPhone}"
        }
        helper.itemView.findViewById<TextView>(R.id.tv_contact).text = contact
        // serviceTime must be non-null, or the !! throws. Every "00:00:00" inside it is replaced
        // with the "unlimited" label.
        helper.itemView.findViewById<TextView>(R.id.tv_service_time).text = item.serviceTime!!.replace("00:00:00","不限")
        helper.itemView.findViewById<TextView>(R.id.tv_create_time).text = item.appointmentTime
        helper.itemView.findViewById<TextView>(R.id.tv_remark).text = item.remark
        // This resets to hidden on each bind because rows are reused. Only the APPOINT_APPLY
        // branch shows the bar again.
        helper.itemView.findViewById<LinearLayout>(R.id.ll_bottom).visibility = View.GONE

        // Status values not listed here set neither the text nor the color of tv_state.
        when(item.status){
            "APPOINT_APPLY" ->{
                helper.itemView.findViewById<TextView>(R.id.tv_state).text = "预约申请"
                helper.itemView.findViewById<TextView>(R.id.tv_state).setTextColor(mContext.resources.getColor(R.color.theme_FC7C0A))
                helper.itemView.findViewById<LinearLayout>(R.id.ll_bottom).visibility = View.VISIBLE
            }
            "APPOINT_CANCEL" ->{
                helper.itemView.findViewById<TextView>(R.id.tv_state).text = "预约撤销"
                helper.itemView.findViewById<TextView>(R.id.tv_state).setTextColor(mContext.resources.getColor(R.color.theme_FF0000))
            }
            "APPOINT_UP_WORK" ->{
                helper.itemView.findViewById<TextView>(R.id.tv_state).text = "已上工"
                helper.itemView.findViewById<TextView>(R.id.tv_state).setTextColor(mContext.resources.getColor(R.color.theme_392BBE))
            }
            "APPOINT_FINISH" ->{
                helper.itemView.findViewById<TextView>(R.id.tv_state).text = "已完成"
                helper.itemView.findViewById<TextView>(R.id.tv_state).setTextColor(mContext.resources.getColor(R.color.theme_333333))
            }
            "APPOINT_SUCCESS" ->{
                helper.itemView.findViewById<TextView>(R.id.tv_state).text = "预约成功"
                helper.itemView.findViewById<TextView>(R.id.tv_state).setTextColor(mContext.resources.getColor(R.color.theme_2BBE81))
            }
        }
        // These listeners are set again on every bind, so each lambda refers to the item now shown
        // in that row.
        helper.itemView.findViewById<TextView>(R.id.tv_edit).setOnClickListener{
            if (listener != null){
                listener!!.toEdit(item)
            }
        }
        helper.itemView.findViewById<TextView>(R.id.tv_cancel).setOnClickListener{
            if (listener != null){
                listener!!.toCancel(item)
            }
        }
    }

    fun setButtonListener(listener: ButtonListener){
        this.listener = listener
    }

    /**
     * These callbacks receive the entity of the row whose edit or cancel button was tapped.
     */
    interface ButtonListener{
        fun toEdit(item: PackageAppointmentRecordEntity)
        fun toCancel(item: PackageAppointmentRecordEntity)
    }
}
