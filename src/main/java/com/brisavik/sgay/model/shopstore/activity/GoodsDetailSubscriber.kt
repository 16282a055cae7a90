/*
 * Fills the promotion goods detail screen from one GoodsDetailRsp: it stores the entity on the
 * activity, builds the banner pager, then writes name, sales, prices, the bottom action bars,
 * comments and spec parameters into the activity's views and adapters. Which action bar shows
 * depends first on whether the activity has a non-empty gfid (group mode) and then on group expiry
 * and attendance, or on the shelf status when there is no gfid. A null entity shows an error toast
 * and closes the screen, as any request error does. The activity's adapters must already exist
 * when the response arrives, so the request is sent only after initView has run.
 */
package com.brisavik.sgay.model.shopstore.activity

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brisavik.sgay.R
import com.brisavik.sgay.manager.normalview.NormalViewUtils
import com.brisavik.sgay.model.shopstore.bean.GoodsDetailRsp
import com.brisavik.sgay.utils.FormatUtil
import com.dalrivia.wybaseutils.StringUtils
import com.sgay.httputils.http.observer.BaseSubscriber
import com.sgay.httputils.http.observer.ExceptionHandle
import com.sgay.weight.utils.NormalToastHelper

class GoodsDetailSubscriber(private val activity: PromotionShopGoodsDetailActivity):BaseSubscriber<GoodsDetailRsp>() {
    override fun onResult(entity: GoodsDetailRsp?) {
        entity?.also {
            // Stored first because the collect, share and buy handlers in the activity read
            // goodsDetailEntity later, and the collect icon below reads it back from the activity.
            activity.goodsDetailEntity = it
            activity.initViewpager(it)

            activity.findViewById<TextView>(R.id.tv_goods_name).text = if(!StringUtils.isEmpty(it.goodsName)) it.goodsName else ""
            // A null salesVolume shows zero sold instead of concatenating the text "null" into the
            // label.
            activity.findViewById<TextView>(R.id.tv_sell_num).text = if(it.salesVolume != null) "已售" + it.salesVolume + "件" else "已售0件"
            // The main sell price has no currency sign, unlike the tag price and the group-mode
            // bottom price.
            activity.findViewById<TextView>(R.id.tv_sell_price).text = if(it.minPromotePrice != null) FormatUtil.format(it.minPromotePrice!!) else "0.00"
            activity.findViewById<TextView>(R.id.tv_tagprice).text = if(it.tagPrice != null) "￥" + FormatUtil.format(it.tagPrice!!) else "￥0.00"
            // Assigning flags replaces any flags the paint had; the strike-through marks the tag
            // price as the price before the promotion.
            activity.findViewById<TextView>(R.id.tv_tagprice).paint.flags = Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG

            // A non-empty gfid puts the screen in group mode: collection is hidden and the bottom
            // bars are chosen by group expiry instead of shelf status.
            if(!StringUtils.isEmpty(activity.gfid)){
                activity.findViewById<ImageView>(R.id.iv_top_collect).visibility = View.GONE
                // Precondition: groupIsExpire is non-null in group mode, otherwise the !! throws
                // inside onResult.
                if(!it.groupIsExpire!!){//拼团未过期
                    activity.findViewById<TextView>(R.id.tv_goods_off_tip).visibility = View.GONE
                    activity.findViewById<LinearLayout>(R.id.ll_buy_now).visibility = View.GONE
                    activity.findViewById<TextView>(R.id.tv_goods_off_time).visibility = View.GONE

                    // While the group is open, both the join-group and single-buy bars show; the
                    // activity's onClick sends them to the spec dialog or to sharing.
                    activity.findViewById<LinearLayout>(R.id.ll_join_group).visibility = View.VISIBLE
                    activity.findViewById<LinearLayout>(R.id.ll_single_buy).visibility = View.VISIBLE
                    activity.findViewById<TextView>(R.id.tv_price).text = if(it.minPromotePrice != null) "￥" + FormatUtil.format(it.minPromotePrice!!) else "￥0.00"
                    //判断是否参团
                    if(it.hasAttended!!){//参团中
                        // Already in the group: the join bar becomes an invite button showing
                        // joined over required members, e.g. joinGroupAmount 2 and groupAmount 3
                        // give "2/3"; onClick then calls getShareId instead of opening the spec
                        // dialog.
                        activity.findViewById<TextView>(R.id.tv_group_tips).text = "邀请好友参团"
                        activity.findViewById<TextView>(R.id.tv_group_price).text = "${it.joinGroupAmount}/${it.groupAmount}"
                    }else{
                        // Counts specs priced above the minimum group price. Example: spec prices
                        // 10 and 12 with minimum 10 give number = 1, so the label reads "￥10.00起"
                        // (from 10).
                        var number = 0
                        it.goodsSpecList?.also { specList ->
                            for (i in specList.indices){
                                // Both groupPrice and minGroupPrice are force-unwrapped, so every
                                // spec must carry a group price.
                                if(specList[i].groupPrice!! > it.minGroupPrice!!){
                                    number ++
                                }
                            }
                        }
                        if(number == 0){
                            activity.findViewById<TextView>(R.id.tv_group_price).text = "￥${FormatUtil.format(it.minGroupPrice!!)}"
                        }else{
                            activity.findViewById<TextView>(R.id.tv_group_price).text = "￥${FormatUtil.format(it.minGroupPrice!!)}起"
                        }
                        activity.findViewById<TextView>(R.id.tv_group_tips).text = "参加拼团"
                    }
                }else{//拼团过期
                    activity.findViewById<TextView>(R.id.tv_goods_off_tip).visibility = View.GONE
                    activity.findViewById<LinearLayout>(R.id.ll_buy_now).visibility = View.GONE
                    // Expired group: only the expiry notice stays visible, so no purchase bar can
                    // be tapped.
                    activity.findViewById<TextView>(R.id.tv_goods_off_time).visibility = View.VISIBLE

                    activity.findViewById<LinearLayout>(R.id.ll_join_group).visibility = View.GONE
                    activity.findViewById<LinearLayout>(R.id.ll_single_buy).visibility = View.GONE
                }
            }else{
                activity.findViewById<ImageView>(R.id.iv_top_collect).visibility = View.VISIBLE
                // isPromoteCollection must be non-null; the activity's isCollect flips it and this
                // icon state on each successful toggle.
                activity.findViewById<ImageView>(R.id.iv_top_collect).isSelected = activity.goodsDetailEntity.isPromoteCollection!!
                // A null status counts as on shelf; only the value 0 switches to the off-shelf tip
                // with no purchase bar.
                if(it.goodsOnShelfStatus2B == null || it.goodsOnShelfStatus2B != 0){
                    activity.findViewById<TextView>(R.id.tv_goods_off_tip).visibility = View.GONE
                    activity.findViewById<TextView>(R.id.tv_goods_off_time).visibility = View.GONE
                    activity.findViewById<LinearLayout>(R.id.ll_buy_now).visibility = View.VISIBLE

                    activity.findViewById<LinearLayout>(R.id.ll_join_group).visibility = View.GONE
                    activity.findViewById<LinearLayout>(R.id.ll_single_buy).visibility = View.GONE
                }else{
                    activity.findViewById<TextView>(R.id.tv_goods_off_tip).visibility = View.VISIBLE
                    activity.findViewById<LinearLayout>(R.id.ll_buy_now).visibility = View.GONE
                    activity.findViewById<TextView>(R.id.tv_goods_off_time).visibility = View.GONE

                    activity.findViewById<LinearLayout>(R.id.ll_single_buy).visibility = View.GONE
                    activity.findViewById<LinearLayout>(R.id.ll_join_group).visibility = View.GONE
                }
            }
            //评价
            if(it.evaluates != null && !it.evaluates.isNullOrEmpty()){
                activity.findViewById<TextView>(R.id.tv_comment_num).text = "评价 (" + it.evaluateCount + ")"
                activity.commentListAdapter.replaceData(it.evaluates!!)
                if(activity.commentListAdapter.data.size == 0){
                    activity.commentListAdapter.setEmptyView(NormalViewUtils.getListDataEmptyView(activity,activity.findViewById<RecyclerView>(R.id.rv_comment),"暂无评价!"))
                }
            }else{
                activity.findViewById<TextView>(R.id.tv_comment_num).text = "评价 (" + 0 + ")"
            }
            //商品详情
            if(!it.goodsDetailImages.isNullOrEmpty()){
                activity.imgListAdapter.replaceData(it.goodsDetailImages!!)
            }
            if(!it.paramsJsonArr.isNullOrEmpty()){
                activity.findViewById<LinearLayout>(R.id.ll_spec_params).visibility = View.VISIBLE
                // At most four parameter rows show at first; e.g. seven parameters show rows 0 to
                // 3 plus the expand button.
                if(it.paramsJsonArr!!.size <= 4){
                    activity.specParamsListAdapter.replaceData(it.paramsJsonArr!!)
                    activity.findViewById<LinearLayout>(R.id.ll_open).visibility = View.GONE
                }else{
                    activity.specParamsListAdapter.replaceData(it.paramsJsonArr!!.subList(0,4))
                    activity.findViewById<LinearLayout>(R.id.ll_open).visibility = View.VISIBLE
                    // Tapping expand swaps in the full list from this response and hides the
                    // button, so the expansion happens once per load.
                    activity.findViewById<LinearLayout>(R.id.ll_open).setOnClickListener(object : View.OnClickListener{
                        override fun onClick(v: View?) {
                            activity.specParamsListAdapter.replaceData(it.paramsJsonArr!!)
                            activity.findViewById<LinearLayout>(R.id.ll_open).visibility = View.GONE
                        }

                    })
                }
            }else{
                activity.findViewById<LinearLayout>(R.id.ll_spec_params).visibility = View.GONE
            }
        }?: NormalToastHelper.showNormalErrorToast(activity,"数据异常").also { activity.finish() }

    }

    /**
     * Request errors close the screen, as for missing data. BaseSubscriber has already shown the
     * error message.
     */
    override fun onError(e: ExceptionHandle.ResponeThrowable?) {
        activity.finish()
    }
}
