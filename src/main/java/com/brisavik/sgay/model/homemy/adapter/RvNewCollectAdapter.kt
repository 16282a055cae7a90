/*
 * Binds each collected entry into a list row. It loads the entry's image and name, then uses its
 * numeric type to choose between two layouts: a price block with a struck-through tag price, or a
 * description text. Taps on the row, the collect icon and the share icon go to one optional
 * listener set through setOnItemMoreListener, and are ignored while none is set. Click handlers
 * are attached again on every bind, so each one captures the item now shown in that row.
 */
package com.brisavik.sgay.model.homemy.adapter

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brisavik.sgay.R
import com.brisavik.sgay.manager.glide.GlideUtils
import com.brisavik.sgay.model.homemy.data.CollectionVO
import com.brisavik.sgay.utils.FormatUtil
import com.dalrivia.wybaseutils.StringUtils

class RvNewCollectAdapter(
    layoutResId: Int,
    data: List<CollectionVO.ContentDTO>?
) : BaseQuickAdapter<CollectionVO.ContentDTO, BaseViewHolder>(
    layoutResId, data
) {
    var itemListener: OnItemMoreListener? = null

    fun setOnItemMoreListener(listener: OnItemMoreListener) {
        this.itemListener = listener
    }

    override fun convert(helper: BaseViewHolder, item: CollectionVO.ContentDTO) {

        if (!StringUtils.isEmpty(item.imageUrl)){
            GlideUtils.getInstance().displayNetProductImage(
                mContext, item.imageUrl, helper.getView(R.id.img_collect)
            )
        }

        if (!StringUtils.isEmpty(item.name)){
            helper.setText(R.id.tv_collect_name, item.name)
        }

        // Types 0 and 1 differ only in which price fills tv_price (sellingPrice or promotePrice).
        // Types 2 and 3 both hide the price block and show the description. A null or any other
        // type changes no visibility, so the row keeps its last state.
        if (item.type !=null){
            when(item.type){
                0 -> {
                    helper.setVisible(R.id.tv_description,false)
                    helper.setVisible(R.id.ll_price,true)
                    helper.setText(R.id.tv_price, FormatUtil.format(item.sellingPrice))
                    // Only the tag price gets the "￥" prefix; tv_price is set from the formatted
                    // number alone.
                    helper.setText(R.id.tv_tagprice,"￥"+FormatUtil.format(item.tagPrice))
                    val tv_tagprice: TextView = helper.itemView.findViewById(R.id.tv_tagprice)
                    // Assigning flags replaces the whole paint flag set with strike-through plus
                    // anti-aliasing, so the tag price is drawn crossed out.
                    tv_tagprice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                }
                1->{
                    helper.setVisible(R.id.tv_description,false)
                    helper.setVisible(R.id.ll_price,true)
                    helper.setText(R.id.tv_price, FormatUtil.format(item.promotePrice))
                    helper.setText(R.id.tv_tagprice,"￥"+FormatUtil.format(item.tagPrice))
                    val tv_tagprice: TextView = helper.itemView.findViewById(R.id.tv_tagprice)
                    tv_tagprice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                }
                2->{
                    helper.setVisible(R.id.tv_description,true)
                    helper.setVisible(R.id.ll_price,false)
                    helper.setText(R.id.tv_description,item.description)
                }
                3->{
                    helper.setVisible(R.id.tv_description,true)
                    helper.setVisible(R.id.ll_price,false)
                    helper.setText(R.id.tv_description,item.description)
                }
            }
        }

        val iconPromotionShopCollect: ImageView =
            helper.itemView.findViewById(R.id.icon_promotion_shop_collect)
        // The promotion icon is marked selected on every row, whatever the item, so its
        // selected-state drawable is the one shown.
        iconPromotionShopCollect.isSelected = true

        helper.getView<View>(R.id.ll_new_collect_content).setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                if (itemListener != null) {
                    itemListener!!.onItemMore(item)
                }
            }
        })

        helper.getView<View>(R.id.iv_collect).setOnClickListener{
            if (itemListener != null) {
                // adapterPosition is read when the click happens, not at bind time, so it follows
                // later inserts or removals; RecyclerView reports NO_POSITION (-1) while an update
                // is pending.
                itemListener!!.onCollect(helper.adapterPosition,item)
            }
        }

        helper.getView<View>(R.id.icon_new_collect_share).setOnClickListener{
            if (itemListener != null) {
                itemListener!!.onShare(item)
            }
        }

    }

    /**
     * Callbacks for the three clickable areas. Only onCollect also receives the row's adapter
     * position.
     */
    interface OnItemMoreListener {
        fun onItemMore(item: CollectionVO.ContentDTO)
        fun onCollect(position: Int, item: CollectionVO.ContentDTO)
        fun onShare(item: CollectionVO.ContentDTO)
    }
}
