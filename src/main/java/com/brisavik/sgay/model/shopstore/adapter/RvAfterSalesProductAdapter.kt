/*
 * Shows the products of an after-sales request. Each row has a picture, name, chosen
 * specification, unit paid price, quantity, status text, and an icon with a label for the request
 * type. Every value is read from the bound item on each call to convert. Only the request type
 * leaves the row unchanged when its value doesn't match a known code.
 */
package com.brisavik.sgay.model.shopstore.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brisavik.sgay.manager.glide.GlideUtils
import com.brisavik.sgay.model.shopstore.bean.ShopOrderAfterSalesDetailEntity
import com.brisavik.sgay.utils.FormatUtil
import com.dalrivia.wybaseutils.StringUtils
import com.sgay.weight.R

/**
 * Binds one after-sales product row. Image, name and specification are cleared when empty.
 */
class RvAfterSalesProductAdapter(layoutResId: Int, data: List<ShopOrderAfterSalesDetailEntity.AfterSalesDetailsEntity>?) : BaseQuickAdapter<ShopOrderAfterSalesDetailEntity.AfterSalesDetailsEntity, BaseViewHolder>(layoutResId, data) {

    /**
     * Holds the callback set through setOnItemMoreListener. It stays null until that call.
     */
    var itemListener: OnItemMoreListener? = null

    override fun convert(helper: BaseViewHolder, item: ShopOrderAfterSalesDetailEntity.AfterSalesDetailsEntity) {
        if (!StringUtils.isEmpty(item.productImageUrl)) {
            GlideUtils.getInstance().displayNetProductImage(mContext, item.productImageUrl, helper.getView<ImageView>(com.brisavik.sgay.R.id.img_product))
        } else {
            helper.getView<ImageView>(com.brisavik.sgay.R.id.img_product).setImageDrawable(null)
        }
        if (!StringUtils.isEmpty(item.goodsName)) {
            helper.setText(com.brisavik.sgay.R.id.tv_name, item.goodsName)
        } else {
            helper.setText(com.brisavik.sgay.R.id.tv_name, "")
        }
        if (!StringUtils.isEmpty(item.specification)) {
            // Prefixes the specification with the 已选 label, so "Red XL" shows as 已选: Red XL.
            helper.setText(com.brisavik.sgay.R.id.tv_specifications, "已选: ${item.specification}")
        } else {
            helper.setText(com.brisavik.sgay.R.id.tv_specifications, "")
        }
        // tv_price is taken from the com.sgay.weight R class, while the other ids use the app's
        // own R. FormatUtil.format turns the per-unit paid price into text.
        helper.setText(R.id.tv_price, FormatUtil.format(item.actuallySinglePayPrice))
        // Quantity is shown with an x prefix, so 3 becomes x3.
        helper.setText(com.brisavik.sgay.R.id.tv_count, "x${item.num}")
        helper.setText(com.brisavik.sgay.R.id.tv_after_sales_state, item.afterSalesStatusDesc)
        // Each of the three type codes sets a matching icon and label: refund only, return and
        // refund, or exchange. Any other value, null included, sets neither the icon nor the
        // label.
        when (item.customerAfterSalesType) {
            "ONLY_REFUND_MONEY" -> {
                GlideUtils.getInstance()
                        .displayLocalImage(mContext, com.brisavik.sgay.R.mipmap.icon_only_refund_money, helper.getView<ImageView>(com.brisavik.sgay.R.id.img_after_sales_type))
                helper.setText(com.brisavik.sgay.R.id.tv_after_sales_type, "仅退款")
            }
            "REFUND_MONEY_AND_GOODS" -> {
                GlideUtils.getInstance()
                        .displayLocalImage(mContext, com.brisavik.sgay.R.mipmap.icon_refund_goods_and_money, helper.getView<ImageView>(com.brisavik.sgay.R.id.img_after_sales_type))
                helper.setText(com.brisavik.sgay.R.id.tv_after_sales_type, "退货退款")
            }
            "EXCHANGE_GOODS" -> {
                GlideUtils.getInstance()
                        .displayLocalImage(mContext, com.brisavik.sgay.R.mipmap.icon_only_refund_goods, helper.getView<ImageView>(com.brisavik.sgay.R.id.img_after_sales_type))
                helper.setText(com.brisavik.sgay.R.id.tv_after_sales_type, "换货")
            }
        }
    }

    /**
     * Replaces any earlier listener, because only one is kept.
     */
    fun setOnItemMoreListener(listener: OnItemMoreListener) {
        itemListener = listener
    }

    /**
     * Both callbacks receive the row position.
     */
    interface OnItemMoreListener {
        fun onItemMore(position: Int)
        fun toCheck(position: Int)
    }
}
