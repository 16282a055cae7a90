/*
 * Binds group-buy goods to list rows with the goods image, the name, the group price and a tag
 * price drawn struck through. Tapping the row container passes its item to the OnItemMoreListener
 * set through setOnItemMoreListener. The handler reads that listener with !!, so it must be set
 * before rows can be tapped.
 */
package com.brisavik.sgay.model.homemain.adapter

import android.graphics.Paint
import android.text.TextPaint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brisavik.sgay.R
import com.brisavik.sgay.manager.glide.GlideUtils
import com.brisavik.sgay.model.homemain.bean.PromoteGroupGoodsVo
import com.dalrivia.wybaseutils.StringUtils

/**
 * 团购列表适配器
 */
class GroupViewAdapter(layoutResId: Int, data: MutableList<PromoteGroupGoodsVo>?) : BaseQuickAdapter<PromoteGroupGoodsVo, BaseViewHolder>(layoutResId, data) {


    var itemListener: OnItemMoreListener? = null

    public interface OnItemMoreListener {
        fun onItemMore(item: PromoteGroupGoodsVo)
    }

    fun setOnItemMoreListener(listener: OnItemMoreListener) {
        itemListener = listener
    }

    override fun convert(helper: BaseViewHolder, item: PromoteGroupGoodsVo) {

        GlideUtils.getInstance().displayNetProductImage(mContext, item.goodsImage, helper.getView<ImageView>(R.id.img_group_product))

        // An empty name writes an empty string, so a recycled row does not keep the previous goods
        // name.
        if (!StringUtils.isEmpty(item.goodsName)) {
            helper.setText(R.id.tv_group_product, item.goodsName)
        } else {
            helper.setText(R.id.tv_group_product, "")
        }

        // groupPrice is set as text directly, with no currency sign, unlike the tag price below.
        helper.setText(R.id.tv_group_price, item.groupPrice)

        helper.setText(R.id.tv_tagprice, "￥${item.tagPrice}")
        var tv_tagprice = helper.itemView.findViewById<TextView>(R.id.tv_tagprice)
        var textPaint: TextPaint = tv_tagprice.paint
        // setFlags replaces every paint flag and leaves only strike-through and anti-aliasing.
        textPaint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG);


        // Binding the listener again each time makes it hold the current item.
        helper.itemView.findViewById<LinearLayout>(R.id.ll_group_product).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                itemListener!!.onItemMore(item)
            }
        })

    }

}
