/*
 * Binds each order to a list row showing shop, product image and name, appointment time, amount,
 * creation time and a status whose text, colour and extra views depend on the order status. Each
 * order's service items appear in a nested list driven by ProductAdapter. An unpaid order gets a
 * per-row countdown to the end of a 30-minute payment window. The holder keeps that timer so a
 * later rebind can cancel it, and timerArray tracks running timers for cancelAllTimers. Call and
 * pay taps go to an OtherListener, which must be set through setOtherListener before either is
 * tapped.
 */
package com.brisavik.sgay.model.order.adapter

import android.graphics.Color
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.brisavik.sgay.R
import com.brisavik.sgay.data.response.OrderInfoEntity
import com.brisavik.sgay.manager.glide.GlideUtils
import com.brisavik.sgay.utils.CountDownUtil
import com.brisavik.sgay.utils.DataUtil
import com.brisavik.sgay.utils.FormatUtil
import com.dalrivia.wybaseutils.StringUtils
import com.dalrivia.wybaseutils.TimeUtils
import com.sgay.weight.weight.ItemDecoration
import java.text.SimpleDateFormat
import java.util.TimeZone

class OrderListAdapter(layoutResId: Int, data: List<OrderInfoEntity>?) :
    BaseQuickAdapter<OrderInfoEntity, OrderListAdapter.ProductViewHolder>(layoutResId, data) {
        /**
         * Set through setOtherListener and read by the click handlers bound in convert; because
         * the property is lateinit, a tap before it is set throws.
         */
        lateinit var listener: OtherListener
        /**
         * Shared by every row's countdown and switched to a UTC zone before use, so a remaining
         * duration in milliseconds prints as minutes and seconds; 90,000 ms gives "01:30".
         */
        private val mFormatter: SimpleDateFormat = SimpleDateFormat("mm:ss")
        /**
         * Maps a timer's hashCode to that timer, for timers started in convert and not yet
         * cancelled by a rebind of their holder.
         */
        private var timerArray = SparseArray<CountDownUtil?>()
        /**
         * Runs for each bound row, and holders are recycled, so every view whose look depends on
         * the order is set or reset here. Any timer left from the holder's previous order is
         * stopped before a new one may start.
         */
        override fun convert(helper: ProductViewHolder, item: OrderInfoEntity) {
            //门店名字
            val shopSimpleName = item.shopSimpleName
            helper.itemView.findViewById<TextView>(R.id.tv_shop_name).text =
                if (!StringUtils.isEmpty(shopSimpleName)) shopSimpleName else ""
            //商品图片
            val productImage = item.productImage
            GlideUtils.getInstance().displayNetProductImageNoBorderRounded(
                mContext,
                productImage,
                helper.itemView.findViewById<RoundedImageView>(R.id.iv_product_img) as ImageView
            )
            //商品名字
            val productName = item.productName
            helper.itemView.findViewById<TextView>(R.id.tv_product_name).text =
                if (!StringUtils.isEmpty(productName)) productName else ""
            //预约时间
            val appointment = item.appointment
            val orderTime: String
            orderTime =
                if (!StringUtils.isEmpty(appointment) && appointment != "Invalid Date") "预约时间 " + TimeUtils.getNormalTimeEndMM(
                    appointment
                ) else "暂无预约时间"
            helper.itemView.findViewById<TextView>(R.id.tv_order_time).setText(orderTime)
            //金额
            val orderAmount = item.orderAmount
            helper.itemView.findViewById<TextView>(
                R.id.tv_money_amount
            ).setText(FormatUtil.format(orderAmount))
            //设置商品服务模块
            val productInfoBeans = item.productServiceItemDTOS
            if (productInfoBeans != null && productInfoBeans.isNotEmpty()) {
                // A new child adapter is created on every bind, holding this order's items.
                val productAdapter = ProductAdapter(
                    R.layout.adapter_order_product_detail_item,
                    item.productServiceItemDTOS
                )
                helper.itemView.findViewById<RecyclerView>(R.id.rv).layoutManager =
                    LinearLayoutManager(
                        mContext
                    )
                val itemDecorationCount =
                    helper.itemView.findViewById<RecyclerView>(R.id.rv).itemDecorationCount
                // Recycled holders keep their RecyclerView, so the spacing decoration is added
                // only the first time; adding it on every bind would stack the offsets.
                if (itemDecorationCount == 0) {
                    val itemDecoration = ItemDecoration(mContext, 0, 0f, 10f)
                    itemDecoration.onlySetItemOffsetsButNoDraw = true
                    helper.itemView.findViewById<RecyclerView>(R.id.rv).addItemDecoration(itemDecoration)
                }
                helper.itemView.findViewById<RecyclerView>(R.id.rv).adapter =
                    productAdapter
                // 子列表的触摸事件交给整个条目处理
                helper.itemView.findViewById<RecyclerView>(R.id.rv)
                    .setOnTouchListener { v, event -> helper.itemView.findViewById<LinearLayout>(R.id.item_view).onTouchEvent(event) }
            }
            //下单时间
            val gmtCreate = item.gmtCreate
            helper.itemView.findViewById<TextView>(R.id.tv_create_time).text =
                if (!StringUtils.isEmpty(gmtCreate)) TimeUtils.getTimestampString1(
                    gmtCreate,
                    "yyyy-MM-dd HH:mm:ss"
                ) else ""
            //状态
            helper.itemView.findViewById<TextView>(R.id.tv_status).text =
                DataUtil.getOrderStatus(item.orderStatus)
            //默认样式黑色
            helper.itemView.findViewById<TextView>(R.id.tv_status).setTextColor(Color.parseColor("#333333"))

            //退款状态提示
            helper.itemView.findViewById<TextView>(R.id.tv_refund_status).visibility = View.GONE  //先退款隐藏掉

            //关闭旧的倒计时
            if (helper.countDownUtil != null) {
                // Without this cancel, the old timer would keep writing its status text into this
                // reused row. The timer is also dropped from timerArray under the same hashCode
                // key it was registered with.
                helper.countDownUtil!!.cancel()
                timerArray.remove(helper.countDownUtil.hashCode())
            }

            when (item.orderStatus) {
                "UNPAID" -> {//未支付
                    helper.itemView.findViewById<TextView>(R.id.tv_pay).visibility = View.VISIBLE
                    helper.itemView.findViewById<TextView>(R.id.tv_status).setTextColor(Color.parseColor("#F6860E"))
                    // 下单后 30 分钟内可支付
                    val future =
                        TimeUtils.stringToLong(gmtCreate, "yyyy-MM-dd HH:mm:ss") + 30 * 60 * 1000 - TimeUtils.getCurLongTime()
                    // future is creation time plus 30 minutes minus now. Created at 10:00:00 and
                    // bound at 10:29:30 gives 30,000 ms, so the row counts down from 00:30; with
                    // one second or less left, the order is shown as closed at once.
                    if (future > 1000) {
                        // GMT+00:00 keeps mFormatter from adding the device's zone offset to the
                        // duration.
                        mFormatter.timeZone = TimeZone.getTimeZone("GMT+00:00")
                        helper.countDownUtil = CountDownUtil.getCountDownTimer()
                            .setMillisInFuture(future)
                            .setCountDownInterval(1000)
                            .setTickDelegate { millisUntilFinished ->
                                val time: String = mFormatter.format(millisUntilFinished)
                                // The delegates write to this holder's views, which is why the
                                // timer has to be cancelled when the holder is rebound to another
                                // order.
                                helper.itemView.findViewById<TextView>(R.id.tv_status).text =
                                    "待支付($time)"
                            }
                            .setFinishDelegate {
                                // On finish, only the row's views switch to closed and hide the
                                // pay button; the item's orderStatus is left as it is.
                                helper.itemView.findViewById<TextView>(R.id.tv_status).text =
                                    "已关闭"
                                helper.itemView.findViewById<TextView>(R.id.tv_pay).visibility =
                                    View.GONE
                            }
                        helper.countDownUtil!!.start()
                        // An entry is removed when its holder's timer is cancelled on rebind, so
                        // this keeps the timers still bound to rows. That lets cancelAllTimers
                        // stop them all.
                        timerArray.put(
                            if (helper.countDownUtil != null) helper.countDownUtil.hashCode() else 0,
                            helper.countDownUtil
                        )
                    } else {
                        // 已关闭
                        helper.itemView.findViewById<TextView>(R.id.tv_status).text = "已关闭"
                        helper.itemView.findViewById<TextView>(R.id.tv_pay).visibility =
                            View.GONE
                    }
                }
                "WAIT" -> { //待服务  如果有退款中、失败或者成功的状态就需要显示退款状态
                    helper.itemView.findViewById<TextView>(R.id.tv_pay).visibility = View.GONE
                    helper.itemView.findViewById<TextView>(R.id.tv_status).setTextColor(Color.parseColor("#F6860E"))
                    // The refund label is shown only when refundStatus is set; it was hidden
                    // above, so rows without a refund stay without one.
                    if (item.refundStatus != null) {
                        setRefundState(item, helper.itemView.findViewById(R.id.tv_refund_status))
                    }
                }
                "DOING" -> { //服务中 如果有退款中、失败或者成功的状态就需要显示退款状态
                    helper.itemView.findViewById<TextView>(R.id.tv_pay).visibility = View.GONE
                    helper.itemView.findViewById<TextView>(R.id.tv_status).setTextColor(Color.parseColor("#77B864"))
                    if (item.refundStatus != null) {
                        setRefundState(item, helper.itemView.findViewById(R.id.tv_refund_status))
                    }
                }
                "FINISH" -> { //服务完成
                    // FINISH keeps the default status colour and the hidden refund label set
                    // before the switch.
                    helper.itemView.findViewById<TextView>(R.id.tv_pay).visibility = View.GONE
                }
                "CLOSE" -> { //已关闭  如果有退款中、失败或者成功的状态就需要显示退款状态
                    helper.itemView.findViewById<TextView>(R.id.tv_pay).visibility = View.GONE
                    if (item.refundStatus != null) {
                        setRefundState(item, helper.itemView.findViewById(R.id.tv_refund_status))
                    }
                }
            }
            helper.itemView.findViewById<TextView>(R.id.tv_call)
                .setOnClickListener { listener.toCall(item) }
            helper.itemView.findViewById<TextView>(R.id.tv_pay)
                .setOnClickListener { listener.toPay(item) }
        }

    /**
     * Makes the refund label visible, with 0 meaning refund in progress, 1 meaning refund
     * succeeded and any other value meaning refund failed. Callers pass only orders whose
     * refundStatus is not null.
     */
    private fun setRefundState(item: OrderInfoEntity, tv_refund_status: TextView) {
        tv_refund_status.visibility = View.VISIBLE
        if (item.refundStatus != null && item.refundStatus == 0) {
            tv_refund_status.text = "退款中"
        } else if (item.refundStatus != null && item.refundStatus == 1) {
            tv_refund_status.text = "退款成功"
        } else {
            tv_refund_status.text = "退款失败"
        }
    }

    /**
     * Receives the row's order when its call or pay text is tapped.
     */
    interface OtherListener {
            fun toCall(item: OrderInfoEntity)
            fun toPay(item: OrderInfoEntity)
        }

        fun setOtherListener(otherListener: OtherListener) {
            listener = otherListener
        }

        /**
         * Cancels every countdown registered in timerArray, which holds the timers still bound to
         * rows. Running timers keep ticking until this is called or they finish.
         */
        fun cancelAllTimers() {
            for (i in 0 until timerArray.size()) {
                timerArray[timerArray.keyAt(i)]?.cancel()
            }
        }

        /**
         * countDownUtil holds the timer started for the order currently bound, and stays null
         * until an unpaid order starts one, so convert can cancel it on rebind.
         */
        class ProductViewHolder(view: View) : BaseViewHolder(view) {
            var countDownUtil: CountDownUtil? = null
        }
    }
