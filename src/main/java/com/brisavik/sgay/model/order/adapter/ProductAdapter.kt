/*
 * Binds each service item of an order into a nested row, showing its name, an "x"-prefixed
 * quantity and its amount formatted by NumberUtil. A null amount shows as "0.00". OrderListAdapter
 * creates one of these adapters for each order it binds.
 */
package com.brisavik.sgay.model.order.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brisavik.sgay.R
import com.brisavik.sgay.model.order.ProductInfoBean
import com.brisavik.sgay.utils.NumberUtil

class ProductAdapter(layoutResId: Int, data: List<ProductInfoBean>?) :
    BaseQuickAdapter<ProductInfoBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: ProductInfoBean) {
        helper.itemView.findViewById<TextView>(R.id.tv_product_name).text =
            item.productServiceItemName
        helper.itemView.findViewById<TextView>(R.id.tv_product_nums).text =
            "x" + item.productServiceItemNum //商品数量
        helper.itemView.findViewById<TextView>(R.id.tv_group_price).setText(
            if (item.productServiceItemAmount != null) NumberUtil.getIntegerString2(item.productServiceItemAmount) else "0.00"
        )
    }
}
