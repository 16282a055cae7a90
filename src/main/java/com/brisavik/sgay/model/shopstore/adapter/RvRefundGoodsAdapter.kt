/*
 * Binds each order goods detail to a row in a refund goods list. The image, name and specification
 * are shown only when non-empty, followed by the price paid per unit and the quantity. There are
 * no price variants here: the price always comes from actuallySinglePayPrice, formatted through
 * FormatUtil.
 */
package com.brisavik.sgay.model.shopstore.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brisavik.sgay.manager.glide.GlideUtils
import com.brisavik.sgay.model.shopstore.bean.ShopOrderGoodsDetailEntity
import com.brisavik.sgay.utils.FormatUtil
import com.dalrivia.wybaseutils.StringUtils
import com.sgay.weight.R

class RvRefundGoodsAdapter : BaseQuickAdapter<ShopOrderGoodsDetailEntity, BaseViewHolder> {
    var itemListener: OnItemMoreListener? = null

    constructor(layoutResId: Int, data: List<ShopOrderGoodsDetailEntity>?) : super(
        layoutResId,
        data
    )

    override fun convert(helper: BaseViewHolder, item: ShopOrderGoodsDetailEntity) {
        if (!StringUtils.isEmpty(item.productImageUrl)) {
            GlideUtils.getInstance().displayNetProductImage(mContext,item.productImageUrl, helper.getView(R.id.iv_goods_img))
        }
        if (!StringUtils.isEmpty(item.goodsName)) {
            helper.setText(R.id.tv_goods_desc, item.goodsName)
        }
        if (!StringUtils.isEmpty(item.specification)) {
            // The specification is shown after a fixed label prefix, so spec "Red" appears as that
            // label followed by "Red".
            helper.setText(R.id.tv_specification, "已选: " + item.specification)
        }
        helper.setText(R.id.tv_price, FormatUtil.format(item.actuallySinglePayPrice.toDouble()))
        helper.setText(R.id.tv_num, "x" + item.num)
    }

    fun setOnItemMoreListener(listener: OnItemMoreListener) {
        itemListener = listener
    }

    interface OnItemMoreListener {
        fun onItemMore(position: Int)
        fun toCheck(position: Int)
    }

}
