/*
 * Binds each cleaning-package entry to a list row: it loads the head image, fills the name, shows
 * either the promote or the selling price, and draws the original price struck through. Tapping
 * the row's package area passes that row's item to the listener set through setOnItemMoreListener,
 * which must be set before any tap.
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
import com.brisavik.sgay.model.packagemanage.bean.PackageInfoEntity
import com.dalrivia.wybaseutils.StringUtils

/**
 * 保洁服务套餐列表适配器
 */
class DailyCleanViewAdapter(layoutResId: Int, data: MutableList<PackageInfoEntity>?) : BaseQuickAdapter<PackageInfoEntity, BaseViewHolder>(layoutResId, data) {


    /**
     * The click handler reads this with !!, so it has to be assigned before rows can be tapped.
     */
    var itemListener: OnItemMoreListener? = null

    public interface OnItemMoreListener {
        fun onItemMore(item: PackageInfoEntity)
    }

    fun setOnItemMoreListener(listener: OnItemMoreListener) {
        itemListener = listener
    }

    /**
     * Name is cleared when empty; price and list price below are set on every bind.
     */
    override fun convert(helper: BaseViewHolder, item: PackageInfoEntity) {

        GlideUtils.getInstance().displayNetProductImage(mContext, item.headImageUrl, helper.getView<ImageView>(R.id.iv_goods))

        if (!StringUtils.isEmpty(item.name)) {
            helper.setText(R.id.tv_goods_name, item.name)
        } else {
            helper.setText(R.id.tv_goods_name, "")
        }

        val promote = item.promote
        // When promote is true the promotional price is shown, and otherwise the selling price,
        // each in its plain string form.
        if (promote) {
            helper.setText(R.id.tv_package_price, item.promotePrice.toString())
        } else {
            helper.setText(R.id.tv_package_price, item.sellingPrice.toString())
        }

        helper.setText(R.id.tv_tagprice, "￥${item.originalPrice}")
        var tv_tagprice = helper.itemView.findViewById<TextView>(R.id.tv_tagprice)
        var textPaint: TextPaint = tv_tagprice.paint
        // setFlags replaces the whole flag set, leaving only strike-through and anti-aliasing.
        // Doing this on every bind keeps recycled rows the same.
        textPaint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG);


        // A new listener is attached on each bind so that it holds this row's item, not the item a
        // recycled view showed earlier.
        helper.itemView.findViewById<LinearLayout>(R.id.ll_package).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                itemListener!!.onItemMore(item)
            }
        })

    }

}
