/*
 * Binds flash-sale spike entries to rows: a product image with a default product icon passed in,
 * the package name, the spike price and an original price drawn struck through. Each view is
 * looked up on the item view and assigned directly.
 */
package com.brisavik.sgay.model.homemain.adapter

import android.graphics.Paint
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brisavik.sgay.R
import com.brisavik.sgay.manager.glide.GlideUtils
import com.brisavik.sgay.model.packagemanage.bean.PackageAreaListVo

/**
 * 首页限时抢购适配器
 */
class HomeFlashSalesListAdapter(layoutResId: Int, data: List<PackageAreaListVo.SpikeVosDTO>?) : BaseQuickAdapter<PackageAreaListVo.SpikeVosDTO, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: PackageAreaListVo.SpikeVosDTO) {
        GlideUtils.getInstance().displayNetImage(mContext, item.headImageUrl, holder.getView(R.id.iv_product), R.mipmap.icon_main_product_default)
        holder.itemView.findViewById<TextView>(R.id.tv_name).text = item.packageName
        // A null spike price shows as 0, and any other value shows in its string form.
        holder.itemView.findViewById<TextView>(R.id.tv_price).text = if (item.priceSpike != null) item.priceSpike.toString() else "0"
        holder.itemView.findViewById<TextView>(R.id.tv_scribing_price).paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        // A null original price shows as ¥0, and a value of 128 shows as ¥128.
        holder.itemView.findViewById<TextView>(R.id.tv_scribing_price).text = if (item.originalPrice != null) "¥" + item.originalPrice else "¥0"
    }
}
