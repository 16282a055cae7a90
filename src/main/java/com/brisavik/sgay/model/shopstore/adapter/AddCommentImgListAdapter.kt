/*
 * Binds each picture slot in a comment's image list. An empty string shows the local add-image
 * button, and any other string is loaded as a network image with the default product picture as
 * its fallback.
 */
package com.brisavik.sgay.model.shopstore.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.brisavik.sgay.R
import com.brisavik.sgay.manager.glide.GlideUtils
import com.dalrivia.wybaseutils.StringUtils

class AddCommentImgListAdapter(layoutResId: Int, data: MutableList<String>?) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: String) {
        // An empty item marks the add slot, so callers can keep it in the same list as the real
        // image URLs.
        if (StringUtils.isEmpty(item)){
            GlideUtils.getInstance().displayLocalImage(mContext,R.mipmap.icon_add_image_comment_btn,helper.itemView.findViewById<RoundedImageView>(R.id.iv_image))
        }else{
            GlideUtils.getInstance().displayNetImage(mContext,item,helper.itemView.findViewById<RoundedImageView>(R.id.iv_image),R.mipmap.icon_main_product_default)
        }

    }
}
