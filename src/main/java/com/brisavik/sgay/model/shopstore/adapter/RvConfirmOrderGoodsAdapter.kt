/*
 * Binds each cart entry on an order confirmation list to a row showing the product image, name,
 * chosen specification, a unit price and the quantity. The price depends on two values held by the
 * adapter: the type set through setType and the id set through setGfif. convert reads both at bind
 * time, so they must be set before rows are bound, or the list rebound after they change.
 */
package com.brisavik.sgay.model.shopstore.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brisavik.sgay.manager.glide.GlideUtils
import com.brisavik.sgay.model.shopstore.bean.ShoppingCartEntity
import com.brisavik.sgay.utils.FormatUtil
import com.dalrivia.wybaseutils.StringUtils
import com.sgay.weight.R

class RvConfirmOrderGoodsAdapter : BaseQuickAdapter<ShoppingCartEntity, BaseViewHolder> {
    var itemListener: OnItemMoreListener? = null
    private var goodsType: String? = null
    private var gfid: String? = null

    constructor(layoutResId: Int, data: List<ShoppingCartEntity>?) : super(
        layoutResId,
        data
    )

    override fun convert(helper: BaseViewHolder, item: ShoppingCartEntity) {
        if (!StringUtils.isEmpty(item.productImageUrl)) {
            GlideUtils.getInstance().displayNetProductImage(mContext,item.productImageUrl, helper.getView(R.id.iv_goods_img))
        }
        if (!StringUtils.isEmpty(item.goodsName)) {
            helper.setText(R.id.tv_goods_desc, item.goodsName)
        }
        if (!StringUtils.isEmpty(item.specification)) {
            helper.setText(R.id.tv_specification, "已选: " + item.specification)
        }
        // Price choice: an empty type, or any type other than "promotion_detail", shows
        // salesSinglePrice. For "promotion_detail", an empty group id shows promotePrice and a set
        // one shows groupPrice, so type "promotion_detail" with id "g1" shows groupPrice.
        if (StringUtils.isEmpty(goodsType)) {
            helper.setText(
                R.id.tv_price,
                FormatUtil.format(item.salesSinglePrice.toDouble())
            )
        } else if (goodsType=="promotion_detail"){
            if (StringUtils.isEmpty(gfid)) {
                helper.setText(
                    R.id.tv_price,
                    FormatUtil.format(item.promotePrice.toDouble())
                )
            } else {
                helper.setText(
                    R.id.tv_price,
                    FormatUtil.format(item.groupPrice.toDouble())
                )
            }
        } else {
            helper.setText(
                R.id.tv_price,
                FormatUtil.format(item.salesSinglePrice.toDouble())
            )
        }
        // The quantity is drawn with a leading "x", so num 3 shows "x3".
        helper.setText(R.id.tv_num, "x" + item.num)
    }

    fun setOnItemMoreListener(listener: OnItemMoreListener) {
        itemListener = listener
    }

    fun setType(type: String?) {
        this.goodsType = type
    }
    fun setGfif(groupFoundId: String?) {
        this.gfid = groupFoundId
    }

    interface OnItemMoreListener {
        fun onItemMore(position: Int)
        fun toCheck(position: Int)
    }

}
