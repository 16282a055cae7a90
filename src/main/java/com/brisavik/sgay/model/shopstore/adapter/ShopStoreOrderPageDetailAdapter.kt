/*
 * Binds each goods line of a single shop order into a list row: product image, name,
 * specification, unit paid price and quantity. Below these sits a bottom bar with two buttons.
 * Their visibility and labels depend on the adapter-wide orderStatus, and the second button's
 * label also depends on the item's own afterSalesStatus. The host sets orderStatus and registers
 * an OtherListener through setOtherListener before any button is tapped. Every bind reinstalls
 * click handlers that report the row's adapter position and its item to that listener.
 */
package com.brisavik.sgay.model.shopstore.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.brisavik.sgay.R
import com.brisavik.sgay.manager.glide.GlideUtils
import com.brisavik.sgay.model.shopstore.bean.ShopOrderGoodsDetailEntity
import com.brisavik.sgay.utils.NumberUtil
import com.dalrivia.wybaseutils.StringUtils

/**
 * Row views come from the layout passed as layoutResId, which must contain the ids looked up in
 * convert with the view types they are cast to; a missing id or a different view class throws
 * while binding.
 */
class ShopStoreOrderPageDetailAdapter(layoutResId: Int, data: List<ShopOrderGoodsDetailEntity>?) : BaseQuickAdapter<ShopOrderGoodsDetailEntity, BaseViewHolder>(layoutResId, data) {
    /**
     * Assign this through setOtherListener before any button can be tapped, because reading an
     * unset lateinit property throws UninitializedPropertyAccessException.
     */
    lateinit var listener: OtherListener
    /**
     * A single status for the whole order that every row reads; set it before the list binds, or
     * call a notify method afterwards so that existing rows rebind with the new value.
     */
    var orderStatus: String? = null
    /**
     * Runs for every bind, including recycled rows, so each view it touches is set again here
     * instead of relying on the layout's defaults.
     */
    override fun convert(helper: BaseViewHolder, item: ShopOrderGoodsDetailEntity) {
        // The image is loaded asynchronously into the rounded view with no border; the item's
        // productImageUrl is passed through unchanged.
        GlideUtils.getInstance().displayNetProductImageNoBorderRounded(
            mContext,
            item.productImageUrl,
            helper.itemView.findViewById<View>(R.id.img_product) as RoundedImageView
        )
        (helper.itemView.findViewById<View>(R.id.tv_goods_name) as TextView).setText(if (!StringUtils.isEmpty(item.goodsName)) item.goodsName else "")
        (helper.itemView.findViewById<View>(R.id.tv_product_specifications) as TextView).setText(if (!StringUtils.isEmpty(item.specification)) "已选: " + item.specification else "已选: ")
        (helper.itemView.findViewById<View>(R.id.tv_price) as TextView).setText(if (item.actuallySinglePayPrice != null) NumberUtil.getIntegerString2(item.actuallySinglePayPrice) else "0.00")
        (helper.itemView.findViewById<View>(R.id.tv_product_nums) as TextView).setText(if (item.num != null) "X" + item.num else "X0")
        (helper.itemView.findViewById<View>(R.id.ll_bottom) as LinearLayout).setVisibility(View.VISIBLE)
        // The bar was made visible just above so that a row last bound under UNPAID shows it
        // again. A null status skips this block, and the buttons then keep whatever visibility and
        // text the layout or the row's previous bind left.
        if (orderStatus != null) {
            // UNPAID hides the whole bar. WAIT_DELIVERY, WAIT_RECEIVED and FINISH show both
            // buttons. GROUP_DOING and GROUP_FAILED hide both buttons, and CLOSE shows only the
            // first. Any other value matches no branch and leaves the buttons as they were.
            when (orderStatus) {
                "UNPAID" -> {
                    (helper.itemView.findViewById<View>(R.id.ll_bottom) as LinearLayout).setVisibility(View.GONE)
                }
                "WAIT_DELIVERY" -> {
                    (helper.itemView.findViewById<View>(R.id.tv_item_btn1) as TextView).setVisibility(View.VISIBLE)
                    (helper.itemView.findViewById<View>(R.id.tv_item_btn2) as TextView).setVisibility(View.VISIBLE)
                    (helper.itemView.findViewById<View>(R.id.tv_item_btn1) as TextView).setText("加入购物车")
                    // With afterSalesStatus "AFTER_SALES_DOING", the second button shows
                    // afterSalesStatusDesc as sent with the item. "AFTER_SALES_CANCEL" or
                    // "AFTER_SALES_CLOSE" restore the fixed apply label, and a null or empty
                    // status reaches the same fixed label through the else branch.
                    if (!StringUtils.isEmpty(item.afterSalesStatus)) {
                        // A non-empty status other than these four shows the server's description.
                        when (item.afterSalesStatus) {
                            "AFTER_SALES_DOING" -> {
                                (helper.itemView.findViewById<View>(R.id.tv_item_btn2) as TextView).setText(item.afterSalesStatusDesc)
                            }
                            "AFTER_SALES_FINISH" -> {
                                (helper.itemView.findViewById<View>(R.id.tv_item_btn2) as TextView).setText(item.afterSalesStatusDesc)
                            }
                            "AFTER_SALES_CANCEL" -> {
                                (helper.itemView.findViewById<View>(R.id.tv_item_btn2) as TextView).setText("申请售后")
                            }
                            "AFTER_SALES_CLOSE" -> {
                                (helper.itemView.findViewById<View>(R.id.tv_item_btn2) as TextView).setText("申请售后")
                            }
                            else -> {
                                (helper.itemView.findViewById<View>(R.id.tv_item_btn2) as TextView).setText(item.afterSalesStatusDesc)
                            }
                        }
                    } else {
                        (helper.itemView.findViewById<View>(R.id.tv_item_btn2) as TextView).setText("申请售后")
                    }
                }
                "WAIT_RECEIVED" -> {
                    (helper.itemView.findViewById<View>(R.id.tv_item_btn1) as TextView).setVisibility(View.VISIBLE)
                    (helper.itemView.findViewById<View>(R.id.tv_item_btn2) as TextView).setVisibility(View.VISIBLE)
                    (helper.itemView.findViewById<View>(R.id.tv_item_btn1) as TextView).setText("加入购物车")
                    // Same after-sales mapping as under WAIT_DELIVERY, so a change to one of these
                    // three copies must be repeated in the other two.
                    if (!StringUtils.isEmpty(item.afterSalesStatus)) {
                        when (item.afterSalesStatus) {
                            "AFTER_SALES_DOING" -> {
                                (helper.itemView.findViewById<View>(R.id.tv_item_btn2) as TextView).setText(item.afterSalesStatusDesc)
                            }
                            "AFTER_SALES_FINISH" -> {
                                (helper.itemView.findViewById<View>(R.id.tv_item_btn2) as TextView).setText(item.afterSalesStatusDesc)
                            }
                            "AFTER_SALES_CANCEL" -> {
                                (helper.itemView.findViewById<View>(R.id.tv_item_btn2) as TextView).setText("申请售后")
                            }
                            "AFTER_SALES_CLOSE" -> {
                                (helper.itemView.findViewById<View>(R.id.tv_item_btn2) as TextView).setText("申请售后")
                            }
                            else -> {
                                (helper.itemView.findViewById<View>(R.id.tv_item_btn2) as TextView).setText(item.afterSalesStatusDesc)
                            }
                        }
                    } else {
                        (helper.itemView.findViewById<View>(R.id.tv_item_btn2) as TextView).setText("申请售后")
                    }
                }
                "FINISH" -> {
                    (helper.itemView.findViewById<View>(R.id.tv_item_btn1) as TextView).setVisibility(View.VISIBLE)
                    (helper.itemView.findViewById<View>(R.id.tv_item_btn2) as TextView).setVisibility(View.VISIBLE)
                    (helper.itemView.findViewById<View>(R.id.tv_item_btn1) as TextView).setText("加入购物车")
                    // Third copy of the after-sales mapping, identical to the WAIT_DELIVERY and
                    // WAIT_RECEIVED branches.
                    if (!StringUtils.isEmpty(item.afterSalesStatus)) {
                        when (item.afterSalesStatus) {
                            "AFTER_SALES_DOING" -> {
                                (helper.itemView.findViewById<View>(R.id.tv_item_btn2) as TextView).setText(item.afterSalesStatusDesc)
                            }
                            "AFTER_SALES_FINISH" -> {
                                (helper.itemView.findViewById<View>(R.id.tv_item_btn2) as TextView).setText(item.afterSalesStatusDesc)
                            }
                            "AFTER_SALES_CANCEL" -> {
                                (helper.itemView.findViewById<View>(R.id.tv_item_btn2) as TextView).setText("申请售后")
                            }
                            "AFTER_SALES_CLOSE" -> {
                                (helper.itemView.findViewById<View>(R.id.tv_item_btn2) as TextView).setText("申请售后")
                            }
                            else -> {
                                (helper.itemView.findViewById<View>(R.id.tv_item_btn2) as TextView).setText(item.afterSalesStatusDesc)
                            }
                        }
                    } else {
                        (helper.itemView.findViewById<View>(R.id.tv_item_btn2) as TextView).setText("申请售后")
                    }
                }
                "GROUP_DOING" -> {
                    (helper.itemView.findViewById<View>(R.id.tv_item_btn1) as TextView).setVisibility(View.GONE)
                    (helper.itemView.findViewById<View>(R.id.tv_item_btn2) as TextView).setVisibility(View.GONE)
                }
                "GROUP_FAILED" -> {
                    (helper.itemView.findViewById<View>(R.id.tv_item_btn1) as TextView).setVisibility(View.GONE)
                    (helper.itemView.findViewById<View>(R.id.tv_item_btn2) as TextView).setVisibility(View.GONE)
                }
                "CLOSE" -> {
                    (helper.itemView.findViewById<View>(R.id.tv_item_btn1) as TextView).setVisibility(View.VISIBLE)
                    (helper.itemView.findViewById<View>(R.id.tv_item_btn2) as TextView).setVisibility(View.GONE)
                    (helper.itemView.findViewById<View>(R.id.tv_item_btn1) as TextView).setText("加入购物车")
                }
            }
        }
        (helper.itemView.findViewById<View>(R.id.tv_item_btn1) as TextView).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The position is read when the tap happens, not at bind time, so it follows any
                // moves since then; it can be RecyclerView.NO_POSITION (-1) while the row is being
                // removed.
                listener.onBtn1(helper.adapterPosition, item)
            }
        })
        (helper.itemView.findViewById<View>(R.id.tv_item_btn2) as TextView).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // item is the entity captured at this bind, and the next bind replaces this
                // handler, so a recycled row never reports a stale item.
                listener.onBtn2(helper.adapterPosition, item)
            }
        })
    }

    /**
     * Replaces any earlier listener; the handlers already installed read the property at tap time,
     * so they use the new listener without a rebind.
     */
    fun setOtherListener(otherListener: OtherListener) {
        listener = otherListener
    }

    /**
     * The adapter always passes a non-null item.
     */
    interface OtherListener {
        /**
         * Receives taps on the first button, which carries the add-to-cart label in each status
         * branch above that shows it.
         */
        fun onBtn1(position: Int, item: ShopOrderGoodsDetailEntity)
        /**
         * Receives taps on the second button, whose label varies with the after-sales state;
         * implementers can check item.afterSalesStatus to tell a fresh request from one already in
         * progress or finished.
         */
        fun onBtn2(position: Int, item: ShopOrderGoodsDetailEntity)
    }
}
