/*
 * Binds product search results to rows showing a rounded product image with a default placeholder,
 * the product name, the selling price and the sold count.
 */
package com.brisavik.sgay.model.shopstore.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brisavik.sgay.R
import com.brisavik.sgay.manager.glide.GlideUtils
import com.brisavik.sgay.model.shopstore.bean.HomeProductListEntity

class RvShopStoreSearchAdapter : BaseQuickAdapter<HomeProductListEntity.RecordsDTO, BaseViewHolder> {

    constructor(layoutResId: Int, data: List<HomeProductListEntity.RecordsDTO>?) : super(
        layoutResId,
        data
    )

    override fun convert(helper: BaseViewHolder, item: HomeProductListEntity.RecordsDTO) {
        GlideUtils.getInstance().displayWithRounded(
            this.mContext,
            item.publicityImage,
            helper.getView<View>(R.id.iv_product_img) as ImageView,
            R.mipmap.icon_main_product_default
        )
        helper.setText(R.id.tv_goods_desc, item.goodsName)
        // The price skips FormatUtil and appears in its plain toString form.
        helper.setText(R.id.tv_product_price, item.sellingPrice?.toString())
        // The sold count sits between fixed text, so salesVolume 12 gives 已售12件.
        helper.setText(R.id.tv_sold_num, "已售" + item.salesVolume + "件")
    }

}
