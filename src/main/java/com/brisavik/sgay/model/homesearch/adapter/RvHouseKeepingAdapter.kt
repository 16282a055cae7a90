/*
 * Binds each HouseKeepingVO.ContentDTO into a product row with image, name, description, price
 * block and sold count, then wires two click targets to an OnItemMoreListener. The price block has
 * two layouts chosen by bizModelCode: code "003" shows one price with a fixed label and a plain
 * suffix, and every other code shows a sale price next to a struck-through original price. Rows
 * are recycled, so each branch resets the paint flags, colour and button image it relies on.
 * setOnItemMoreListener must be called before any row is clicked.
 */
package com.brisavik.sgay.model.homesearch.adapter

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brisavik.sgay.R
import com.brisavik.sgay.manager.glide.GlideUtils
import com.brisavik.sgay.model.homesearch.data.HouseKeepingVO
import com.brisavik.sgay.utils.FormatUtil
import com.dalrivia.wybaseutils.StringUtils

class RvHouseKeepingAdapter(layoutResId: Int, data: List<HouseKeepingVO.ContentDTO>?) : BaseQuickAdapter<HouseKeepingVO.ContentDTO, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: HouseKeepingVO.ContentDTO) {
        //商品
        GlideUtils.getInstance().displayNetProductImageNoDefault(mContext, item.headImageUrl, helper.getView(R.id.iv_product))
        // Empty name or description clears the view's text.
        if (!StringUtils.isEmpty(item.name)) {
            helper.setText(R.id.tv_product_name, item.name)
        } else {
            // The explicit reset matters because a recycled row would otherwise keep the previous
            // item's text.
            helper.setText(R.id.tv_product_name, "")
        }
        if (!StringUtils.isEmpty(item.description)) {
            helper.setText(R.id.tv_product_descrip, item.description)
        } else {
            helper.setText(R.id.tv_product_descrip, "")
        }
        //tv_price
        when (item.bizModelCode) {
            "003" -> {

                if (item.isPromote) {
                    // For "003" the shown price is promotePrice when isPromote is true, otherwise
                    // sellingPrice; either value is converted to Double and passed through
                    // FormatUtil.format.
                    helper.setText(com.sgay.weight.R.id.tv_price, FormatUtil.format(item.promotePrice.toDouble()))
                } else {
                    helper.setText(com.sgay.weight.R.id.tv_price, FormatUtil.format(item.sellingPrice.toDouble()))
                }
                helper.setVisible(R.id.tv_price_type, true)
                // tv_price_type
                helper.setText(R.id.tv_price_type, "服务佣金")
                helper.setText(R.id.tv_original_price, "起")
                val itemView = helper.itemView
                val txtOriginal = itemView.findViewById<TextView>(R.id.tv_original_price)
                txtOriginal.setTextColor(mContext.resources.getColor(R.color.color333))
                // Clearing only the strike-through bit undoes what the other branch may have set
                // on this recycled TextView, while keeping its other paint flags.
                txtOriginal.setPaintFlags(txtOriginal.getPaintFlags() and Paint.STRIKE_THRU_TEXT_FLAG.inv())
                val imgBtn = itemView.findViewById<ImageView>(R.id.img_btn)
                imgBtn.setImageResource(R.mipmap.icon_immediately_consult)
            }
            else -> {
                if (item.isPromote) {
                    //是否是推广产品
                    helper.setVisible(R.id.tv_price_type, true)
                    helper.setText(R.id.tv_price_type, "推广价")
                    helper.setText(com.sgay.weight.R.id.tv_price, FormatUtil.format(item.promotePrice.toDouble()))
                } else {
                    // Hidden when not promoted, since the label would otherwise keep the text set
                    // for an earlier row.
                    helper.setVisible(R.id.tv_price_type, false)
                    helper.setText(com.sgay.weight.R.id.tv_price, FormatUtil.format(item.sellingPrice.toDouble()))
                }
                // tv_original_price
                helper.setText(R.id.tv_original_price, "￥" + FormatUtil.format(item.originalPrice.toDouble()))
                // 添加中划线
                val itemView = helper.itemView
                val txtOriginal = itemView.findViewById<TextView>(R.id.tv_original_price)
                // This assigns the whole flag set, so any other paint flags on the view are
                // replaced by strike-through plus anti-aliasing.
                txtOriginal.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG)
                txtOriginal.setTextColor(mContext.resources.getColor(R.color.color_999999))
                val imgBtn = itemView.findViewById<ImageView>(R.id.img_btn)
                imgBtn.setImageResource(R.mipmap.icon_appointment_immediately)
            }
        }
        helper.setText(R.id.tv_sold_num, "已售" + item.salesVolume)

        val itemView = helper.itemView
        // Listeners are reassigned on every bind so each click reports the item now shown in this
        // row, not the one the holder first displayed.
        itemView.findViewById<LinearLayout>(R.id.ll_content).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // itemListener is force-unwrapped, so a click before setOnItemMoreListener throws
                // a NullPointerException.
                itemListener!!.onItemMore(item)
            }
        })
        val imgBtn = itemView.findViewById<ImageView>(R.id.img_btn)
        imgBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                itemListener!!.onImgBtn(item)
            }
        })


    }
    var itemListener: OnItemMoreListener? = null
    interface OnItemMoreListener{
        /** 事件 */
        fun onItemMore(item: HouseKeepingVO.ContentDTO)

        fun onImgBtn(item: HouseKeepingVO.ContentDTO)
    }

    fun setOnItemMoreListener(listener: OnItemMoreListener){
        itemListener = listener
    }

}
