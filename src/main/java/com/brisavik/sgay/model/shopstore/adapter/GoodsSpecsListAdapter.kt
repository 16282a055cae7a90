/*
 * Binds the specification labels and marks the row whose adapter position equals isSelectIndex as
 * selected, so selector backgrounds can highlight it.
 */
package com.brisavik.sgay.model.shopstore.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brisavik.sgay.R
import com.brisavik.sgay.model.shopstore.bean.GoodsSpecListEntity

class GoodsSpecsListAdapter(layoutResId: Int, data: MutableList<GoodsSpecListEntity>?) : BaseQuickAdapter<GoodsSpecListEntity, BaseViewHolder>(layoutResId, data){
    override fun convert(helper: BaseViewHolder, item: GoodsSpecListEntity) {
        val textView = helper.getView<TextView>(R.id.tv_goods_specs)
        textView.text = item.specification
        textView.isSelected = helper.adapterPosition == isSelectIndex
    }

    /**
     * Starts at 0, so the first specification is selected until the index is changed and the rows
     * are rebound.
     */
    var isSelectIndex = 0
}
