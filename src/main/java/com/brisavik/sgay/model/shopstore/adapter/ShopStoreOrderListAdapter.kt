/*
 * Binds each shop order to one list row: its status text, paid amount, a nested list of the
 * order's detail lines, and three action buttons. The order's status string decides which of the
 * three buttons show and what labels they carry. Taps on those buttons go to the OtherListener set
 * through setOtherListener. That listener gets only the slot number, so it must work out the
 * meaning of a tap from the item's status.
 */
package com.brisavik.sgay.model.shopstore.adapter

import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brisavik.sgay.R
import com.brisavik.sgay.model.shopstore.bean.ShopOrderDetailEntity
import com.brisavik.sgay.utils.NumberUtil
import com.dalrivia.wybaseutils.StringUtils

/**
 * Rows are bound through BaseQuickAdapter's convert. The layout passed in must contain every view
 * id that convert looks up: the status and price texts, the nested list rv, the container
 * item_view and the three button TextViews.
 */
class ShopStoreOrderListAdapter (layoutResId: Int, data: List<ShopOrderDetailEntity>? ) : BaseQuickAdapter<ShopOrderDetailEntity, BaseViewHolder>(layoutResId, data){

    /**
     * This must be assigned through setOtherListener before any button is tapped. Otherwise the
     * click handlers read an uninitialized lateinit property and throw.
     */
    lateinit var listener:OtherListener;

    override fun convert(helper: BaseViewHolder, item: ShopOrderDetailEntity) {
        // The status label comes straight from the server's description text, while the button
        // layout below is driven by the separate orderStatus code.
        helper.itemView.findViewById<TextView>(R.id.tv_order_status).text = item.orderStatusDesc
        // A null paid amount shows the literal "0.00". Any other amount is formatted by
        // NumberUtil.getIntegerString2.
        helper.itemView.findViewById<TextView>(R.id.tv_real_price).text = if(item.actuallyPayPrice != null)NumberUtil.getIntegerString2(item.actuallyPayPrice) else "0.00"



        // The elvis binds tighter than the comparison, so this reads (size ?: 0) > 0. A null list
        // and an empty list both take the else branch.
        if(item.details != null && item.details?.size ?: 0 > 0){
            // A new detail adapter and layout manager are made on every bind. They are not reused
            // across recycled rows.
            val adapter = ShopStoreOrderListDetailAdapter(R.layout.adapter_shop_store_order_detail_item,item.details)
            helper.itemView.findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(mContext)
            helper.itemView.findViewById<RecyclerView>(R.id.rv).adapter = adapter
            // Touches on the nested list are passed to the row's item_view container, and its
            // result is returned. This lets the container react to touches that land on the detail
            // lines.
            helper.itemView.findViewById<RecyclerView>(R.id.rv).setOnTouchListener(object:View.OnTouchListener{
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    return helper.itemView.findViewById<LinearLayout>(R.id.item_view).onTouchEvent(event)
                }
            })
        }else{
            // Clearing the adapter stops a recycled row from still showing the previous order's
            // detail lines when this order has none.
            helper.itemView.findViewById<RecyclerView>(R.id.rv).adapter = null
        }


        //FINISH 完成，WAIT_DELIVERY 待发货，WAIT_RECEIVED 已发货/待收货，UNPAID 待付款，CLOSE 已关闭，REFUND_AFTER_SALES 退款/退货
        if(item.orderStatus != null){

            // There is no else branch. A status not listed here, or a null status, leaves the
            // buttons with whatever visibility and labels the recycled view last had.
            when(item.orderStatus){
                "UNPAID" -> {
                    //待付款："UNPAID"
                    helper.itemView.findViewById<TextView>(R.id.tv_order_btn1).visibility = View.GONE
                    helper.itemView.findViewById<TextView>(R.id.tv_order_btn2).visibility = View.VISIBLE
                    helper.itemView.findViewById<TextView>(R.id.tv_order_btn3).visibility = View.VISIBLE

                    helper.itemView.findViewById<TextView>(R.id.tv_order_btn2).text = "联系客服"
                    helper.itemView.findViewById<TextView>(R.id.tv_order_btn3).text = "去付款"

                }

                "GROUP_DOING" -> {
                    //拼团中："GROUP_DOING"
                    helper.itemView.findViewById<TextView>(R.id.tv_order_btn1).visibility = View.GONE
                    helper.itemView.findViewById<TextView>(R.id.tv_order_btn2).visibility = View.VISIBLE
                    helper.itemView.findViewById<TextView>(R.id.tv_order_btn3).visibility = View.VISIBLE

                    helper.itemView.findViewById<TextView>(R.id.tv_order_btn2).text = "联系客服"
                    helper.itemView.findViewById<TextView>(R.id.tv_order_btn3).text = "查看详情"
                }

                "GROUP_FAILED" -> {
                    //拼团失败："GROUP_FAILED"
                    helper.itemView.findViewById<TextView>(R.id.tv_order_btn1).visibility = View.GONE
                    helper.itemView.findViewById<TextView>(R.id.tv_order_btn2).visibility = View.VISIBLE
                    // The third button's label below is still set, but the button stays hidden for
                    // a failed group order.
                    helper.itemView.findViewById<TextView>(R.id.tv_order_btn3).visibility = View.GONE

                    helper.itemView.findViewById<TextView>(R.id.tv_order_btn2).text = "联系客服"
                    helper.itemView.findViewById<TextView>(R.id.tv_order_btn3).text = "查看详情"
                }

                "WAIT_DELIVERY" -> {
                    //待发货："WAIT_DELIVERY"
                    helper.itemView.findViewById<TextView>(R.id.tv_order_btn1).visibility = View.GONE
                    helper.itemView.findViewById<TextView>(R.id.tv_order_btn2).visibility = View.VISIBLE
                    helper.itemView.findViewById<TextView>(R.id.tv_order_btn3).visibility = View.GONE

                    helper.itemView.findViewById<TextView>(R.id.tv_order_btn2).text = "联系客服"

                }

                "WAIT_RECEIVED" -> {
                    //已发货："WAIT_RECEIVED" 待收货
                    //延长收货："DELAY_RECEIVED" 延长收货订单

                    helper.itemView.findViewById<TextView>(R.id.tv_order_btn1).visibility = View.VISIBLE
                    helper.itemView.findViewById<TextView>(R.id.tv_order_btn2).visibility = View.GONE
                    helper.itemView.findViewById<TextView>(R.id.tv_order_btn3).visibility = View.VISIBLE

                    // For example, if delayReceivedStatus is "DELAY_RECEIVED", the first button
                    // shows the server's delayRemarkContent text in place of the "延长收货" label.
                    if(!StringUtils.isEmpty(item.delayReceivedStatus) && (item.delayReceivedStatus.equals("DELAY_RECEIVED"))){
                        helper.itemView.findViewById<TextView>(R.id.tv_order_btn1).text = item.delayRemarkContent
                    }else{
                        helper.itemView.findViewById<TextView>(R.id.tv_order_btn1).text = "延长收货"
                    }

                    helper.itemView.findViewById<TextView>(R.id.tv_order_btn3).text = "确认收货"

                }

                "CLOSE" -> {
                    // 已关闭："CLOSE"
                    helper.itemView.findViewById<TextView>(R.id.tv_order_btn1).visibility = View.VISIBLE
                    helper.itemView.findViewById<TextView>(R.id.tv_order_btn2).visibility = View.VISIBLE
                    helper.itemView.findViewById<TextView>(R.id.tv_order_btn3).visibility = View.VISIBLE

                    helper.itemView.findViewById<TextView>(R.id.tv_order_btn1).text = "联系客服"
                    helper.itemView.findViewById<TextView>(R.id.tv_order_btn2).text = "删除订单"
                    helper.itemView.findViewById<TextView>(R.id.tv_order_btn3).text = "再次购买"

                }

                "FINISH" -> {
                    //已完成："FINISH"
                    //待评价："WAIT_EVALUATE" 待评价
                    if(item.evaluateStatus == "WAIT_EVALUATE"){
                        // A finished order that is waiting for a review moves "再次购买" to the first
                        // slot and puts "评价" in the third. The other finished case below uses the
                        // same three labels as CLOSE. The same slot can mean different actions
                        // across statuses, so the listener must not map slots to fixed actions.
                        helper.itemView.findViewById<TextView>(R.id.tv_order_btn1).visibility = View.VISIBLE
                        helper.itemView.findViewById<TextView>(R.id.tv_order_btn2).visibility = View.VISIBLE
                        helper.itemView.findViewById<TextView>(R.id.tv_order_btn3).visibility = View.VISIBLE

                        helper.itemView.findViewById<TextView>(R.id.tv_order_btn1).text = "再次购买"
                        helper.itemView.findViewById<TextView>(R.id.tv_order_btn2).text = "联系客服"
                        helper.itemView.findViewById<TextView>(R.id.tv_order_btn3).text = "评价"
                    }else{
                        helper.itemView.findViewById<TextView>(R.id.tv_order_btn1).visibility = View.VISIBLE
                        helper.itemView.findViewById<TextView>(R.id.tv_order_btn2).visibility = View.VISIBLE
                        helper.itemView.findViewById<TextView>(R.id.tv_order_btn3).visibility = View.VISIBLE

                        helper.itemView.findViewById<TextView>(R.id.tv_order_btn1).text = "联系客服"
                        helper.itemView.findViewById<TextView>(R.id.tv_order_btn2).text = "删除订单"
                        helper.itemView.findViewById<TextView>(R.id.tv_order_btn3).text = "再次购买"
                    }

                }

                "REFUND_AFTER_SALES" -> {
                    //退款/退货："REFUND_AFTER_SALES"
                    helper.itemView.findViewById<TextView>(R.id.tv_order_btn1).visibility = View.GONE
                    helper.itemView.findViewById<TextView>(R.id.tv_order_btn2).visibility = View.VISIBLE
                    helper.itemView.findViewById<TextView>(R.id.tv_order_btn3).visibility = View.VISIBLE

                    helper.itemView.findViewById<TextView>(R.id.tv_order_btn2).text = "联系客服"
                    helper.itemView.findViewById<TextView>(R.id.tv_order_btn3).text = "售后详情"

                }

            }


        }


        // The position is read when the tap happens, not when the row is bound, so it follows
        // later moves in the list. RecyclerView gives NO_POSITION (-1) if the row has been removed
        // but is still on screen. The item is the one captured at bind time. Listeners are set
        // again on every bind, replacing those from the view's earlier order.
        helper.itemView.findViewById<TextView>(R.id.tv_order_btn1).setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                listener.onBtn1(helper.adapterPosition,item);
            }

        })

        helper.itemView.findViewById<TextView>(R.id.tv_order_btn2).setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                listener.onBtn2(helper.adapterPosition,item);
            }

        })

        helper.itemView.findViewById<TextView>(R.id.tv_order_btn3).setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                listener.onBtn3(helper.adapterPosition,item);
            }

        })

    }

    /**
     * The listener is held as a single reference, so calling this again replaces the earlier
     * listener for all rows.
     */
    fun setOtherListener(otherListener:OtherListener){
        this.listener = otherListener
    }

    /**
     * onBtn1, onBtn2 and onBtn3 match tv_order_btn1, tv_order_btn2 and tv_order_btn3 by slot,
     * whatever label the slot shows. Each callback receives the row's adapter position at tap time
     * and the bound order.
     */
    public interface OtherListener{
        fun onBtn1(position:Int,item: ShopOrderDetailEntity)
        fun onBtn2(position:Int,item: ShopOrderDetailEntity)
        fun onBtn3(position:Int,item: ShopOrderDetailEntity)
    }

}
