/*
 * Binds product SKUs from search results to rows that show a cover image with a default product
 * icon passed in, the minimum price and the product name. The adapter sets no click handlers.
 */
package com.brisavik.sgay.model.homemain.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brisavik.sgay.R
import com.brisavik.sgay.manager.glide.GlideUtils
import com.brisavik.sgay.model.homesearch.data.SearchResultEntity

class NearbyShopProductListAdapter(layoutResId: Int, data: List<SearchResultEntity.SkuList>) : BaseQuickAdapter<SearchResultEntity.SkuList, BaseViewHolder>(layoutResId, data) {


    override fun convert(holder: BaseViewHolder, item: SearchResultEntity.SkuList) {

        GlideUtils.getInstance().displayNetImage(mContext, item.coverImageUrl, holder.getView(R.id.iv_product), R.mipmap.icon_main_product_default)
        // minPrice is set as text directly, with no currency sign or formatting added.
        holder.itemView.findViewById<TextView>(R.id.tv_price).text = item.minPrice
        holder.itemView.findViewById<TextView>(R.id.tv_name).text = item.productName
    }
}
