/*
 * Binds SuperServiceItemEntity rows for search recommendations: a rounded cover image with a
 * default placeholder, product and shop names, price, sold count and distance, plus a
 * struck-through original price that appears only when it differs from the price. Taps on the shop
 * area are passed to an optional ChildListener.
 */
package com.brisavik.sgay.model.homesearch.adapter

import android.graphics.Paint
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brisavik.sgay.R
import com.brisavik.sgay.manager.glide.GlideUtils
import com.brisavik.sgay.model.homemain.bean.SuperServiceItemEntity
import com.brisavik.sgay.utils.FormatUtil

class SearchRecommendAdapter(layoutResId: Int, data: MutableList<SuperServiceItemEntity>?) :
    BaseQuickAdapter<SuperServiceItemEntity, BaseViewHolder>(layoutResId, data) {

    var listener: ChildListener? = null

    fun setChildListener(childListener: ChildListener){
        listener = childListener
    }

    override fun convert(helper: BaseViewHolder, item: SuperServiceItemEntity) {
        GlideUtils.getInstance().displayWithRounded(
            mContext,
            item.coverImageUrl,
            helper.getView(R.id.iv_product),
            R.mipmap.icon_main_product_default
        )
        helper.setText(R.id.tv_product_name, item.productName)
        helper.setText(R.id.tv_shop_name, item.shopName)
        helper.setText(R.id.tv_price, item.productPrice)
        helper.setText(R.id.tv_sold_num, "已售" + item.salesVolume)
        // Distance is rendered as its string form followed by "km>", so a value of 1.5 gives
        // "1.5km>".
        helper.setText(R.id.tv_distance, item.distance.toString() + "km>")

        // Hidden first so a recycled row never keeps the original price of an earlier item; only
        // the branch below makes it visible again.
        helper.setGone(R.id.tv_original_price, false)
        if (item.originalPrice != null) {
            val originalPrice = item.originalPrice!!
            if (originalPrice > 0) {
                //1.商品原价大于0
                //原价等于售价时隐藏原价
                if (originalPrice == item.productPrice!!.toDouble()) {
                    helper.setGone(R.id.tv_original_price, false)
                } else {
                    helper.setGone(R.id.tv_original_price, true)
                    helper.setText(R.id.tv_original_price, "¥${FormatUtil.format(originalPrice)}")
                    val itemView = helper.itemView
                    val txtOriginal = itemView.findViewById<TextView>(R.id.tv_original_price)
                    txtOriginal.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG)
                }
            }
        }
        val itemView = helper.itemView
        itemView.findViewById<LinearLayout>(R.id.ll_shop).setOnClickListener{
            // Safe call: with no ChildListener set, the tap does nothing.
            listener?.toShop(item)
        }
    }

    interface ChildListener{
        /** 去商家 */
        fun toShop(item: SuperServiceItemEntity)
    }

}
