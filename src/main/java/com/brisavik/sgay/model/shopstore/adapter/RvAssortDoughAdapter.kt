/*
 * Binds group-buy product rows: picture, name, description, group price, tag price, a date range,
 * and a join button whose text and background show whether the user has joined. Taps on the whole
 * content area and on the join button go to the two methods of the listener set through
 * setOnItemMoreListener. With no listener set, taps do nothing.
 */
package com.brisavik.sgay.model.shopstore.adapter

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brisavik.sgay.R
import com.brisavik.sgay.manager.glide.GlideUtils
import com.brisavik.sgay.model.shopstore.bean.GroupGoodsEntity
import com.brisavik.sgay.utils.FormatUtil
import com.dalrivia.wybaseutils.StringUtils

/**
 * 拼团的Adapter
 */
 class RvAssortDoughAdapter(layoutResId: Int, data: List<GroupGoodsEntity>?) : BaseQuickAdapter<GroupGoodsEntity, BaseViewHolder>(layoutResId, data) {
    interface OnItemMoreListener {
        fun onItemMore(item: GroupGoodsEntity)
        fun onJump(item: GroupGoodsEntity)
    }

    /**
     * Holds the callback set through setOnItemMoreListener. It stays null until that call.
     */
    var itemListener:OnItemMoreListener? = null

    fun setOnItemMoreListener(listener: OnItemMoreListener) {
        this.itemListener = listener
    }
    override fun convert(helper: BaseViewHolder, item: GroupGoodsEntity) {
            // Picture, name and description are written only when non-empty. Otherwise those views
            // are left as they are.
            if (!StringUtils.isEmpty(item.goodsImage)) {
                GlideUtils.getInstance().displayNetProductImage(mContext, item.goodsImage, helper.getView<ImageView>(R.id.img_product))
            }
            if (!StringUtils.isEmpty(item.goodsName)) {
                helper.setText(R.id.tv_name, item.goodsName)
            }

        if (!StringUtils.isEmpty(item.description)){
            helper.setText(R.id.tv_descrip,item.description)
        }
            // The price id comes from the com.sgay.weight R class, while the other ids use the
            // app's R.
            helper.setText(com.sgay.weight.R.id.tv_price, FormatUtil.format(item.groupPrice))
            // The tag price text gets a ￥ prefix and goes to tv_num. The strike-through on the
            // next line is set on tv_tagprice.
            helper.setText(R.id.tv_num, "￥" + FormatUtil.format(item.tagPrice))
            // Assigning flags replaces all paint flags with strike-through plus anti-aliasing.
            helper.itemView.findViewById<TextView>(R.id.tv_tagprice).paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG

        //只取开始、结束时间的日期部分
        helper.setText(R.id.tv_date, "${item.startTime.split(" ")[0]}至${item.endTime.split(" ")[0]}")

        //校验当前这个人是否参与了这个商品，这边是一个布尔类型
        if (item.hasAttended){
            // The joined state shows 已参加 on the invite-friend background. The other branch shows
            // 去拼团 on the go-to-group background. Both branches set the text and the background, so
            // a recycled row is fully reset.
            helper.setText(R.id.tv_collage,"已参加")
            helper.itemView.findViewById<TextView>(R.id.tv_collage).background = mContext.resources.getDrawable(R.drawable.bg_group_invite_friend)
        }else{
            helper.setText(R.id.tv_collage,"去拼团")
            helper.itemView.findViewById<TextView>(R.id.tv_collage).background = mContext.resources.getDrawable(R.drawable.bg_go_to_assort_btn)
        }

        //设置整个ll的点击事件
        helper.getView<View>(R.id.ll_shop_group_content).setOnClickListener {
            // Passes the bound item itself rather than a position.
            itemListener?.onItemMore(item)
        }

        //设置一个去拼团的跳转
        helper.getView<View>(R.id.tv_collage).setOnClickListener {
            // Only the button tap reaches onJump. A tap elsewhere in the content area goes to
            // onItemMore.
            itemListener?.onJump(item)
        }
    }
}
