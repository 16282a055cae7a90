/*
 * Binds each delivery-info entity into one list row, showing its express company name and tracking
 * number. Missing values become blank text. A copy button puts the number currently shown on
 * screen onto the clipboard and then shows a success toast.
 */
package com.brisavik.sgay.model.shopstore.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brisavik.sgay.R
import com.brisavik.sgay.model.shopstore.bean.ShopOrderGoodsDeliveryInfoEntity
import com.dalrivia.wybaseutils.StringUtils
import com.sgay.weight.utils.NormalToastHelper

class ShopStoreOrderExpressListAdapter(
    layoutResId: Int,
    data: List<ShopOrderGoodsDeliveryInfoEntity>?
) : BaseQuickAdapter<ShopOrderGoodsDeliveryInfoEntity, BaseViewHolder>(layoutResId,data) {
    override fun convert(helper: BaseViewHolder, item: ShopOrderGoodsDeliveryInfoEntity) {
        // Both branches assign text, so a reused row never keeps an earlier item's name when this
        // item has none.
        helper.itemView.findViewById<TextView>(R.id.tv_express_mode).text = if (StringUtils.isEmpty(item.expressName))
            ""
        else
            item.expressName

        helper.itemView.findViewById<TextView>(R.id.tv_express_no).text = if (StringUtils.isEmpty(item.expressNo))
            ""
        else
            item.expressNo

        helper.itemView.findViewById<TextView>(R.id.tv_express_no_copy)
            .setOnClickListener{
                // Reads the text view at click time rather than the item, so an item with no
                // number copies an empty string.
                StringUtils.copyStr(mContext,helper.itemView.findViewById<TextView>(R.id.tv_express_no).text.toString())
                NormalToastHelper.showNormalSuccessToast(mContext, "已复制到粘贴版")
            }
    }
}
