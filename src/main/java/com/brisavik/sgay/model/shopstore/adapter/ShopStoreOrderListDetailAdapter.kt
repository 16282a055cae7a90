/*
 * Binds each ordered-goods entity into one list row: a rounded product image, its name, the chosen
 * specification, the price paid per unit and the quantity. An after-sales label appears only when
 * that status is set. Every field gets a fallback for empty or null input, so reused rows show no
 * stale values.
 */
package com.brisavik.sgay.model.shopstore.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.brisavik.sgay.R
import com.brisavik.sgay.manager.glide.GlideUtils
import com.brisavik.sgay.model.shopstore.bean.ShopOrderGoodsDetailEntity
import com.brisavik.sgay.utils.NumberUtil
import com.dalrivia.wybaseutils.StringUtils

class ShopStoreOrderListDetailAdapter(
    layoutResId: Int,
    data: List<ShopOrderGoodsDetailEntity>?
) : BaseQuickAdapter<ShopOrderGoodsDetailEntity, BaseViewHolder>(
    layoutResId, data
) {
    override fun convert(helper: BaseViewHolder, item: ShopOrderGoodsDetailEntity) {

        // Loads the network image into the rounded view without a border.
        GlideUtils.getInstance().displayNetProductImageNoBorderRounded(
            mContext,
            item.productImageUrl,
            helper.itemView.findViewById<RoundedImageView>(R.id.img_product))

        helper.itemView.findViewById<TextView>(R.id.tv_goods_name).text = if (StringUtils.isEmpty(item.goodsName))
            ""
        else
            item.goodsName

        // The prefix label is always kept, so an empty specification still shows it with nothing
        // after it.
        helper.itemView.findViewById<TextView>(R.id.tv_product_specifications).text = if (StringUtils.isEmpty(item.specification))
            "已选: "
        else
            "已选: ${item.specification}"
        helper.itemView.findViewById<TextView>(R.id.tv_price).text = if (item.actuallySinglePayPrice != null)
            // A null price shows the literal "0.00". Any other value is formatted by
            // NumberUtil.getIntegerString2.
            NumberUtil.getIntegerString2(item.actuallySinglePayPrice)
        else
            "0.00"

        // The quantity is prefixed with "X", so a num of 3 shows "X3" and null shows "X0".
        helper.itemView.findViewById<TextView>(R.id.tv_product_nums).text = if (item.num != null)
            "X${item.num}"
        else
            "X0"

        // Visibility depends on afterSalesStatus, but the label text comes from
        // afterSalesStatusDesc. Both branches set visibility, so a reused row never keeps a
        // visible label from another item.
        if (StringUtils.isEmpty(item.afterSalesStatus)) {
            helper.itemView.findViewById<TextView>(R.id.tv_after_sales_status).visibility = View.GONE
        } else {
            helper.itemView.findViewById<TextView>(R.id.tv_after_sales_status).apply {
                visibility = View.VISIBLE
                text = item.afterSalesStatusDesc
            }
        }

    }
}
