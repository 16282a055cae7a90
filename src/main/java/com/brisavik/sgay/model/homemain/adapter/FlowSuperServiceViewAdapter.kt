/*
 * Binds super-service flow items to rows: a cover image with a default product icon passed in, the
 * shop logo, the product name, a starting price, the shop name and the distance. The adapter sets
 * no click handlers of its own.
 */
package com.brisavik.sgay.model.homemain.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brisavik.sgay.R
import com.brisavik.sgay.manager.glide.GlideUtils
import com.brisavik.sgay.model.homemain.bean.SuperServiceItemEntity

/**
 * 超级生活家流量服务列表适配器
 */
class FlowSuperServiceViewAdapter(layoutResId: Int, data: MutableList<SuperServiceItemEntity>) : BaseQuickAdapter<SuperServiceItemEntity, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: SuperServiceItemEntity) {

        GlideUtils.getInstance().displayWithRounded(mContext, item.coverImageUrl, holder.getView<ImageView>(R.id.img_car_brand),R.mipmap.icon_main_product_default)

        GlideUtils.getInstance().displayNetShopImage(mContext, item.shopLogoUrl, holder.getView<ImageView>(R.id.img_shop_icon))

        holder.setText(R.id.tv_service_name, item.productName)

        // A productPrice of 99 gives the text ¥99起, using the value's string form as it is.
        holder.setText(R.id.tv_product_price, "¥" + item.productPrice + "起")

        holder.setText(R.id.tv_shop_name, item.shopName)

        // A missing distance shows as 0.0KM, so a recycled row never keeps old text. A distance of
        // 1.5 shows as 1.5KM.
        if (item.distance == null) {
            holder.setText(R.id.tv_distance, "0.0KM")
        } else {
            holder.setText(R.id.tv_distance, item.distance.toString() + "KM")
        }

    }
}
