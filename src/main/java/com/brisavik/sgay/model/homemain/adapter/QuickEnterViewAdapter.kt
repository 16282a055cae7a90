/*
 * Binds category entries to quick-entry cells. Each cell shows the category name and an image
 * loaded from imgUrl through GlideUtils, and the adapter sets no click handlers.
 */
package com.brisavik.sgay.model.homemain.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brisavik.sgay.R
import com.brisavik.sgay.manager.glide.GlideUtils
import com.brisavik.sgay.model.homesearch.data.CategorySimpleVO

/**
 * 服务快捷入口适配器
 */
class QuickEnterViewAdapter(layoutResId: Int, data: MutableList<CategorySimpleVO>?) : BaseQuickAdapter<CategorySimpleVO, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: CategorySimpleVO) {

        holder.setText(R.id.tv_service_name, item.categoryName)

        GlideUtils.getInstance().displayNetProductImageNoBorderRounded(mContext, item.imgUrl, holder.getView<ImageView>(R.id.img_car_brand))

    }
}
