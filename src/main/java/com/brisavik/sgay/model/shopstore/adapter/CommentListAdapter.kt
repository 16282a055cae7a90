/*
 * Binds one product comment row: avatar, name, specification, star score, a collapsible comment
 * text and a three-column grid of attached media. Each text field and the score are set in both
 * branches, so a recycled row never keeps the previous comment's values. The comment text needs
 * the width stored through setWith, because convert passes that width to initWidth on every bind.
 * Each bind also builds a new CommentImgVideoListAdapter for the media grid. Taps in that grid
 * open ImageViewMoreUpdateActivity with the non-empty entries.
 */
package com.brisavik.sgay.model.shopstore.adapter

import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.hedgehog.ratingbar.RatingBar
import com.makeramen.roundedimageview.RoundedImageView
import com.brisavik.sgay.R
import com.brisavik.sgay.manager.glide.GlideUtils
import com.brisavik.sgay.model.common.activity.ImageViewMoreUpdateActivity
import com.brisavik.sgay.model.shopstore.bean.GoodsCommentItemEntity
import com.brisavik.sgay.view.ExpandTextView
import com.dalrivia.wybaseutils.StringUtils
import com.sgay.weight.weight.ItemDecoration

class CommentListAdapter(layoutResId: Int, data: MutableList<GoodsCommentItemEntity?>?) : BaseQuickAdapter<GoodsCommentItemEntity, BaseViewHolder>(layoutResId, data){
    override fun convert(helper: BaseViewHolder, item: GoodsCommentItemEntity) {
        // The user-default picture is passed as the fallback for the avatar.
        GlideUtils.getInstance().displayNetImage(mContext,item.customerImg,helper.itemView.findViewById<RoundedImageView>(R.id.iv_header),R.mipmap.icon_user_default_bg)
        if (!StringUtils.isEmpty(item.customerName)){
            helper.itemView.findViewById<TextView>(R.id.tv_name).text = item.customerName
        }else{
            helper.itemView.findViewById<TextView>(R.id.tv_name).text = ""
        }

        if (!StringUtils.isEmpty(item.specification)){
            helper.itemView.findViewById<TextView>(R.id.tv_specification_name).text = item.specification
        }else{
            helper.itemView.findViewById<TextView>(R.id.tv_specification_name).text = ""
        }
        if(!StringUtils.isEmpty(item.goodsScoreLevel)){
            // A non-empty score such as "4.5" is parsed to 4.5f. An empty or null score falls back
            // to 0 stars.
            helper.itemView.findViewById<RatingBar>(R.id.rat_score).setStar(item.goodsScoreLevel!!.toFloat())
        }else{
            helper.itemView.findViewById<RatingBar>(R.id.rat_score).setStar("0.0".toFloat())
        }
        // Passes the width stored by setWith, which stays 0 until setWith is called. The
        // ExpandTextView settings below are applied again on every bind because the view may come
        // from a recycled row.
        helper.itemView.findViewById<ExpandTextView>(R.id.tv_comment).initWidth(width)
        helper.itemView.findViewById<ExpandTextView>(R.id.tv_comment).maxLines = 2
        helper.itemView.findViewById<ExpandTextView>(R.id.tv_comment).setHasAnimation(false)
        helper.itemView.findViewById<ExpandTextView>(R.id.tv_comment).setCloseInNewLine(false)
        helper.itemView.findViewById<ExpandTextView>(R.id.tv_comment).setOpenSuffixColor(mContext.resources.getColor(R.color.color_2BBE81))
        helper.itemView.findViewById<ExpandTextView>(R.id.tv_comment).setCloseSuffixColor(mContext.resources.getColor(R.color.color_2BBE81))
        // An empty or null evaluateContent becomes an empty string, so the previous row's text is
        // replaced.
        helper.itemView.findViewById<ExpandTextView>(R.id.tv_comment).setOriginalText(if (!StringUtils.isEmpty(item.evaluateContent)) item.evaluateContent else "")

        if (!item.imgUrls.isNullOrEmpty()){
            val imgVideo = CommentImgVideoListAdapter(R.layout.adapter_shop_store_comment_imgvideo_item,item.imgUrls)
            // The RecyclerView belongs to a recycled row, so the spacing decoration is added only
            // while none is attached. Adding one on every bind would stack the offsets.
            if (helper.itemView.findViewById<RecyclerView>(R.id.rv_comment_img_video).itemDecorationCount == 0){
                val itemDecoration = ItemDecoration(mContext,0,12f,12f)
                itemDecoration.setOnlySetItemOffsetsButNoDraw(true)
                helper.itemView.findViewById<RecyclerView>(R.id.rv_comment_img_video).addItemDecoration(itemDecoration)
            }
            // A new three-column GridLayoutManager replaces the earlier one on every bind.
            helper.itemView.findViewById<RecyclerView>(R.id.rv_comment_img_video).layoutManager = GridLayoutManager(mContext,3)
            imgVideo.setOnItemClickListener { adapter, view, position ->
                val currentMediaArr = ArrayList<String>()
                // Copies only the non-empty entries. For example, data [a, "", b] gives [a, b].
                // The clicked position is passed on unchanged as its index in adapter.data.
                for (i in 0 until adapter!!.data.size){
                    if (StringUtils.isEmpty(adapter.data[i] as String)){
                        continue
                    }else{
                        val current = adapter.data[i] as String
                        currentMediaArr.add(current)
                    }
                }
                ImageViewMoreUpdateActivity.startActivity(mContext,currentMediaArr,position,false)
            }
            helper.itemView.findViewById<RecyclerView>(R.id.rv_comment_img_video).adapter = imgVideo
        }else{
            // Clearing the adapter keeps a row without media from showing the grid of an earlier
            // comment.
            helper.itemView.findViewById<RecyclerView>(R.id.rv_comment_img_video).adapter = null
        }
    }

    private var width = 0

    /**
     * Stores the width for later binds. A null argument fails at the !! assertion.
     */
    fun setWith(with: Int?) {
        width = with!!
    }
}
