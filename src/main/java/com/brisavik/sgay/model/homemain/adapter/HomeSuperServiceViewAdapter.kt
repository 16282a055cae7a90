/*
 * Binds product-service items to rows with an image, the name, the shop, the distance, a formatted
 * minimum price and an optional struck-through original price. Two click targets go to an
 * OnItemMoreListener: the appointment button calls onAppointment and the content area calls
 * onItem, each with the holder's position and the item. A tap does nothing when no listener is
 * set.
 */
package com.brisavik.sgay.model.homemain.adapter

import android.graphics.Paint
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brisavik.sgay.R
import com.brisavik.sgay.manager.glide.GlideUtils
import com.brisavik.sgay.model.homemain.bean.ProductServiceItemEntity
import com.brisavik.sgay.utils.FormatUtil

class HomeSuperServiceViewAdapter(layoutResId: Int, data: MutableList<ProductServiceItemEntity>?) : BaseQuickAdapter<ProductServiceItemEntity, BaseViewHolder>(layoutResId, data) {

    interface OnItemMoreListener {
        fun onAppointment(pos:Int,item:ProductServiceItemEntity)
        fun onItem(pos:Int,item:ProductServiceItemEntity)
    }

    private var onItemMoreListener: OnItemMoreListener?=null

    override fun convert(holder: BaseViewHolder, item: ProductServiceItemEntity) {
        GlideUtils.getInstance().displayNetProductImage(mContext,item.productUrl,holder.getView(R.id.iv_service_product))
        holder.setText(R.id.tv_service_name,item.productName)
        holder.setText(R.id.tv_shop_name,item.simpleShopName)

        if (item.distance==null) {
            holder.setText(R.id.tv_distance,"0.0km")
        } else {
            holder.setText(R.id.tv_distance,item.distance.toString()+"km")
        }

        // minPrice is read with !!, so every item bound here must have a minimum price, or binding
        // throws.
        val minPrice = item.minPrice!!
        holder.setText(R.id.tv_price, FormatUtil.format(minPrice))

        // In this adapter library, setGone with true makes the view visible and false sets it to
        // GONE, so the crossed price shows only when an original price exists.
        if (item.salaryOriginal !=null) {
            holder.setGone(R.id.tv_cross_price,true)

            val salaryOriginal = item.salaryOriginal!!
            holder.setText(R.id.tv_cross_price,"¥"+FormatUtil.format(salaryOriginal))
            holder.itemView.findViewById<TextView>(R.id.tv_cross_price).paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG

        } else {
            holder.setGone(R.id.tv_cross_price,false)
        }

        holder.getView<View>(R.id.tv_appointment).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // adapterPosition is read when the tap happens, not at bind time, so it follows
                // any moves made since the row was bound.
                if (onItemMoreListener != null) onItemMoreListener!!.onAppointment(holder.adapterPosition,item)
            }
        })

        holder.getView<View>(R.id.rl_content).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                if (onItemMoreListener != null) onItemMoreListener!!.onItem(holder.adapterPosition,item)
            }
        })

    }

    /**
     * Passing null turns off both click callbacks.
     */
    fun setOnItemMoreListener(onItemMoreListener: OnItemMoreListener?) {
        this.onItemMoreListener = onItemMoreListener
    }
}
