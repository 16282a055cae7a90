/*
 * Renders after-sales records, each with a nested list of its products, type and status texts, a
 * process line colored by audit status, and an action button. Each bind rebuilds the nested list's
 * adapter from the record's details. The button hands the whole record back through OtherListener,
 * which must be set with setOtherListener before any tap because the field is lateinit.
 */
package com.brisavik.sgay.model.shopstore.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brisavik.sgay.R
import com.brisavik.sgay.model.shopstore.bean.ShopOrderAfterSalesDetailEntity
import com.brisavik.sgay.utils.DataUtil
import com.dalrivia.wybaseutils.StringUtils
import com.sgay.weight.weight.ItemDecoration

// -- 售后 列表
class ShopStoreOrderAfterSalesListAdapter(layoutResId: Int,data: List<ShopOrderAfterSalesDetailEntity>?)
    : BaseQuickAdapter<ShopOrderAfterSalesDetailEntity, BaseViewHolder>(layoutResId, data) {

    lateinit var listener: OtherListener

    override fun convert(helper: BaseViewHolder, item: ShopOrderAfterSalesDetailEntity) {

        //内部 商品列表显示
        val afterSalesDetails = item.afterSalesDetails
        // The nested adapter is cleared first, so a recycled row whose record has null or empty
        // details shows none of the products it held before.
        helper.itemView.findViewById<RecyclerView>(R.id.rv_product).adapter = null
        if (afterSalesDetails != null) {
            if (item.afterSalesDetails.isNotEmpty()) {
                // A new product adapter and layout manager are created on every bind rather than
                // reused from the recycled row.
                val rvProductAdapter = RvAfterSalesProductAdapter(
                        R.layout.adapter_shop_store_order_detail_item,
                        item.afterSalesDetails
                )
                helper.itemView.findViewById<RecyclerView>(R.id.rv_product).layoutManager = LinearLayoutManager(mContext)
                helper.itemView.findViewById<RecyclerView>(R.id.rv_product).adapter = rvProductAdapter

                // The decoration is added only when none exists yet; without this check, each
                // rebinding of a recycled row would stack another 6f spacing.
                if (helper.itemView.findViewById<RecyclerView>(R.id.rv_product).itemDecorationCount == 0){
                    helper.itemView.findViewById<RecyclerView>(R.id.rv_product).addItemDecoration(ItemDecoration(mContext,0,6f,6f))
                }

            }

        }

        helper.itemView.findViewById<TextView>(R.id.tv_after_sales_type).text = DataUtil.getAfterSalesType(item.customerAfterSalesType)
        helper.itemView.findViewById<TextView>(R.id.tv_after_sales_dec).text = DataUtil.getAfterSalesStatusDes(item.afterSalesStatus)
        helper.itemView.findViewById<TextView>(R.id.tv_process_desc).text = if (!StringUtils.isEmpty(item.businessProcessDesc)) item.businessProcessDesc else ""
        val process = if (!StringUtils.isEmpty(item.businessProcessCodeDesc)) item.businessProcessCodeDesc else ""

        helper.itemView.findViewById<TextView>(R.id.tv_process).text = process

        // Audit status 0 and 1 pick the two theme colors; any other value, including unexpected
        // codes, falls through to color_FF4E00.
        when (item.afterSalesAuditStatus) {
            0 -> {
                helper.itemView.findViewById<TextView>(R.id.tv_process).setTextColor(mContext.resources.getColor(R.color.theme_FF8400))
            }
            1 -> {
                helper.itemView.findViewById<TextView>(R.id.tv_process).setTextColor(mContext.resources.getColor(R.color.theme_333333))
            }
            else -> {
                helper.itemView.findViewById<TextView>(R.id.tv_process).setTextColor(mContext.resources.getColor(R.color.color_FF4E00))
            }
        }


        // The handler captures this bind's item, so every rebind replaces it with one pointing at
        // the record now shown.
        helper.itemView.findViewById<TextView>(R.id.tv_after_sales_btn).setOnClickListener (object : View.OnClickListener{
            override fun onClick(view: View?) {
                listener.onBtn1(item)
            }
        })

    }

    fun setOtherListener(otherListener: OtherListener){
        listener = otherListener
    }

    interface OtherListener{

        fun onBtn1(item: ShopOrderAfterSalesDetailEntity)
    }
}
