/*
 * Shows one row per priced spec with its type, its unit price plus unit, and a quantity stepper
 * capped at 999. Each stepper change writes a quantity and line total back into the row's item,
 * then calls the registered listener's toChange. The host can then call getSpecsTotalPrice to sum
 * the line totals. A listener must be set for any item to be updated.
 */
package com.brisavik.sgay.model.order.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brisavik.sgay.R
import com.brisavik.sgay.model.product.bean.ComponentPriceVOList
import com.brisavik.sgay.utils.FormatUtil
import com.brisavik.sgay.view.CustomizeGoodsAddView

class ProductSpecsAdapter(layoutResId: Int, data: List<ComponentPriceVOList>?) : BaseQuickAdapter<ComponentPriceVOList, BaseViewHolder>(layoutResId, data) {

    var listener: OnValueChangeListener? = null
    /**
     * This is the upper bound for one spec's quantity, and it is also passed to each stepper as
     * its maximum.
     */
    private val maxNumber = 999

    override fun convert(helper: BaseViewHolder, item: ComponentPriceVOList) {
        helper.itemView.findViewById<TextView>(R.id.tv_product_spec).text = item.type
        helper.itemView.findViewById<TextView>(R.id.tv_product_spec_price).text = FormatUtil.format(item.salaryStart!!) + item.salaryUnit
        helper.itemView.findViewById<CustomizeGoodsAddView>(R.id.customizeGoodsAddView).setMaxValue(maxNumber)
        helper.itemView.findViewById<CustomizeGoodsAddView>(R.id.customizeGoodsAddView).setOnValueChangeListener(object : CustomizeGoodsAddView.OnValueChangeListener {
            override fun onValueChange(value: Int) {
                // Without a listener, stepper changes never reach the item, so its quantity and
                // line total keep their old values.
                if (listener != null) {
                    // A value above 999 is pushed back to 999 in the view and priced at 999, so a
                    // unit price of 10 gives 9990.
                    if (value > maxNumber) {
                        helper.itemView.findViewById<CustomizeGoodsAddView>(R.id.customizeGoodsAddView).setValue(maxNumber)
                        item.productServiceItemTotal = item.salaryStart * maxNumber
                        item.productServiceItemNum = maxNumber
                    } else {
                        // The line total is unit price times quantity, so 12.5 with quantity 3
                        // gives 37.5.
                        item.productServiceItemTotal = item.salaryStart * value
                        item.productServiceItemNum = (value)
                    }
                    listener!!.toChange()

                }
            }

        })
    }

    fun setOnValueChangeListener(listener: OnValueChangeListener){
        this.listener = listener
    }

    interface OnValueChangeListener{
        fun toChange()
    }


    //获取总价
    fun getSpecsTotalPrice():Float{
        var price = 0F
        for( i in 0 until data.size){
            // This adds up the stored line totals instead of recomputing them, and empty data
            // gives 0.
            price += data[i].productServiceItemTotal
        }
        return price
    }


}
