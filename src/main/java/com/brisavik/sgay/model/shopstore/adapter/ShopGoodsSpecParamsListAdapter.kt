/*
 * Shows each spec parameter as a label and value pair in two text views, writing an empty string
 * when either field is empty so a recycled row never keeps the previous pair.
 */
package com.brisavik.sgay.model.shopstore.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brisavik.sgay.R
import com.brisavik.sgay.model.shopstore.bean.GoodsSpecParamsListEntity
import com.dalrivia.wybaseutils.StringUtils

//规格参数 列表
class ShopGoodsSpecParamsListAdapter(layoutResId: Int, data: MutableList<GoodsSpecParamsListEntity>?)
    : BaseQuickAdapter<GoodsSpecParamsListEntity, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: GoodsSpecParamsListEntity) {
//        名称
        helper.itemView.findViewById<TextView>(R.id.tv_name).text = if (!StringUtils.isEmpty(item.label)) item.label else ""
//        数值
        helper.itemView.findViewById<TextView>(R.id.tv_value).text = if (!StringUtils.isEmpty(item.value)) item.value else ""
    }
}
