/*
 * Renders each refund record of an order as one row showing its status, amount, apply time and
 * refund number. The finish-time and reason sections appear only when their strings are non-empty.
 * The divider line is hidden on the last position.
 */
package com.brisavik.sgay.model.order.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brisavik.sgay.R
import com.brisavik.sgay.data.response.OrderInfoEntity
import com.brisavik.sgay.utils.NumberUtil
import com.dalrivia.wybaseutils.StringUtils

class RefundAdapter(layoutResId: Int, data: List<OrderInfoEntity.OrderRefundInfosBean>?) : BaseQuickAdapter<OrderInfoEntity.OrderRefundInfosBean, BaseViewHolder>(layoutResId, data) {



    override fun convert(helper: BaseViewHolder , data: OrderInfoEntity.OrderRefundInfosBean) {
        // refundStatus 0 gives the in-progress label and 1 gives the success label. Any other
        // value shows the failure label.
        helper.itemView.findViewById<TextView>(R.id.tv_refund_status).text = if ( data.refundStatus == 0 )"退款中" else if (data.refundStatus == 1)  "退款成功" else "退款失败"
        // A null refundAmount leaves the text empty, and any other value is formatted by
        // NumberUtil.getIntegerString2.
        helper.itemView.findViewById<TextView>(R.id.tv_refund_money).text = if (data.refundAmount != null) NumberUtil.getIntegerString2(data.refundAmount) else ""
        helper.itemView.findViewById<TextView>(R.id.tv_apply_time).text = if (!StringUtils.isEmpty(data.refundTime)) data.refundTime else ""
        helper.itemView.findViewById<TextView>(R.id.tv_refund_number).text = data.orderRefundNo
        // The same emptiness test sets both the row's visibility and its text, so a hidden row
        // also has its old text cleared.
        helper.itemView.findViewById<LinearLayout>(R.id.ll_get_time).visibility = if (!StringUtils.isEmpty(data.finishTime)) View.VISIBLE else View.GONE
        helper.itemView.findViewById<TextView>(R.id.tv_get_time).text = if (!StringUtils.isEmpty(data.finishTime)) data.finishTime else ""
        helper.itemView.findViewById<LinearLayout>(R.id.ll_remark2).visibility = if (!StringUtils.isEmpty(data.refundReason)) View.VISIBLE else View.GONE
        helper.itemView.findViewById<TextView>(R.id.tv_remark).text = if (!StringUtils.isEmpty(data.refundReason)) data.refundReason else ""
        // Only the row whose adapter position equals itemCount minus one hides its divider, so a
        // row count of 3 hides it at position 2.
        helper.itemView.findViewById<View>(R.id.line).visibility = if (helper.adapterPosition == itemCount - 1) View.GONE else View.VISIBLE

    }




}
