/*
 * Binds collected goods to rows that work in two modes, switched by isShowCheck. In check mode a
 * row tap toggles the item's isChecked flag and reports the row position; otherwise the tap passes
 * the whole item to the listener. The checked state lives on the entities themselves, so
 * getCheckedNum recounts it from the adapter's data rather than keeping a separate tally.
 */
package com.brisavik.sgay.model.shopstore.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brisavik.sgay.R
import com.brisavik.sgay.manager.glide.GlideUtils
import com.brisavik.sgay.model.shopstore.bean.GoodsCollectEntity
import com.brisavik.sgay.utils.FormatUtil
import com.dalrivia.wybaseutils.StringUtils

class RvShopCollectAdapter : BaseQuickAdapter<GoodsCollectEntity, BaseViewHolder> {
    var itemListener: OnItemMoreListener? = null
    /**
     * Read on every bind and on each click, so after it changes the list must be rebound for the
     * check indicator to follow.
     */
    var isShowCheck : Boolean = false

    constructor(layoutResId: Int, data: MutableList<GoodsCollectEntity>?) : super(
        layoutResId,
        data
    )

    fun setOnItemMoreListener(listener: OnItemMoreListener) {
        itemListener = listener
    }

    override fun convert(helper: BaseViewHolder, item: GoodsCollectEntity) {
        helper.setGone(R.id.iv_check_status,isShowCheck)
        helper.setGone(R.id.tv_num,false)
        GlideUtils.getInstance().displayNetProductImage(mContext,item.productImageUrl, helper.getView(R.id.iv_goods_img))
        if (!StringUtils.isEmpty(item.goodsName)) {
            helper.setText(R.id.tv_goods_desc, item.goodsName)
        } else {
            helper.setText(R.id.tv_goods_desc, "")
        }
        // A null status counts as 0. Only status 1 shows ll_down_shelf and hides
        // tv_goodsOnShelfStatus; any other value does the reverse.
        if (item.goodsOnShelfStatus?:0 == 1){
            helper.setGone(R.id.ll_down_shelf,true)
            helper.setGone(R.id.tv_goodsOnShelfStatus,false)
        }else{
            helper.setGone(R.id.ll_down_shelf,false)
            helper.setGone(R.id.tv_goodsOnShelfStatus,true)
        }
        // collectionSellingPrice and isChecked are dereferenced with !!, so every bound item needs
        // both to be non-null.
        helper.setText(com.sgay.weight.R.id.tv_price, FormatUtil.format(item.collectionSellingPrice!!.toDouble()))
        helper.itemView.findViewById<ImageView>(R.id.img_check_status).isSelected = item.isChecked!!
        // Handlers are set again on every bind, so a recycled row always acts on the item it
        // currently shows. itemListener must be set before any tap.
        helper.itemView.findViewById<LinearLayout>(R.id.ll_shop_collect_content).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                if (isShowCheck){
                    item.isChecked = !item.isChecked!!
                    helper.itemView.findViewById<ImageView>(R.id.img_check_status).isSelected = item.isChecked!!
                    itemListener!!.toCheck(helper.adapterPosition)
                }else{
                    itemListener!!.onItemMore(item)
                }
            }
        })
        helper.itemView.findViewById<TextView>(R.id.tv_share).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                itemListener!!.toShare(helper.adapterPosition)
            }
        })
    }



    /**
     * Counts the entries whose isChecked is true, so items that are checked, unchecked and checked
     * give 2.
     */
    public fun getCheckedNum():Int{
        var count = 0;
        for (index in 0 until getData().size){
            if (getData().get(index).isChecked!!){
                count++
            }
        }
        return count
    }

    interface OnItemMoreListener {
        fun onItemMore(item: GoodsCollectEntity)
        fun toCheck(position: Int)
        fun toShare(position: Int)
    }



}
