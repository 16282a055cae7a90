/*
 * Renders service addresses as list rows. Each row gets one text line built from address, detail
 * and, when nonzero, house area. The default flag icon is marked selected when isDefault() returns
 * 1. A type set through setType decides the arrow: 2 hides it, and any other value, or none, shows
 * it. Set-default and delete taps go to an optional ChildListener.
 */
package com.brisavik.sgay.model.homemy.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brisavik.sgay.R
import com.brisavik.sgay.model.homemy.data.ServiceAddressEntity
import com.dalrivia.wybaseutils.StringUtils

class ServiceAddressListAdapter(layoutResId: Int, data: MutableList<ServiceAddressEntity>?) :
    BaseQuickAdapter<ServiceAddressEntity, BaseViewHolder>(layoutResId, data) {

    var type: Int? = null

    override fun convert(helper: BaseViewHolder, item: ServiceAddressEntity) {

        // Empty parts are skipped and the parts are joined with no separator. For example, address
        // "A", detail "B" and area 80 give "AB（80平方米）".
        var tempAddress = ""
        tempAddress += if (!StringUtils.isEmpty(item.address)) item.address else ""
        tempAddress += if (!StringUtils.isEmpty(item.detail)) item.detail else ""

        // Null and 0 are both treated as no area, so no suffix is added.
        if(item.houseArea !=null && item.houseArea!=0){
            tempAddress = tempAddress+"（"+ item.houseArea+"平方米）"
        }

        helper.itemView.findViewById<ImageView>(R.id.iv_default_flag).isSelected = item.isDefault()==1
        helper.itemView.findViewById<TextView>(R.id.tv_address).text = tempAddress

        // Both branches set visibility so that a recycled row never keeps the arrow state from its
        // previous item.
        if (type==2){
            helper.itemView.findViewById<ImageView>(R.id.iv_arraw).visibility = View.GONE
        }else{
            helper.itemView.findViewById<ImageView>(R.id.iv_arraw).visibility = View.VISIBLE
        }

        helper.itemView.findViewById<LinearLayout>(R.id.ll_set_default).setOnClickListener{
            // With no listener set, taps on set-default and delete do nothing.
            if (listener!=null){
                listener!!.toSetDefault(item)
            }
        }
        helper.itemView.findViewById<TextView>(R.id.tv_delete).setOnClickListener{
            if (listener!=null){
                listener!!.toDelete(item)
            }
        }

    }

    fun setType(type:Int){
        this.type = type
    }

    var listener: ServiceAddressListAdapter.ChildListener? = null

    fun setChildListener(childListener: ServiceAddressListAdapter.ChildListener) {
        this.listener = childListener
    }


    interface ChildListener {
        fun toSetDefault(item:ServiceAddressEntity)
        fun toDelete(item: ServiceAddressEntity)
    }

}
