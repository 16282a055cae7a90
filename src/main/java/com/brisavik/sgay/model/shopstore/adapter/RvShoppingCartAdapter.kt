/*
 * Binds shopping-cart entities into rows and keeps each entity's quantity and checked flag in step
 * with the row's stepper and check box. convert fills in the picture, name, chosen spec and price.
 * It then swaps the off-shelf label for the operate group by shelf status and wires the row's
 * widgets to two callback interfaces, which receive the row position after the entity is updated.
 * The owning screen registers those callbacks and reads getSpecsTotalPrice and getCheckedNum,
 * which walk the adapter data, so the totals reflect whatever convert's handlers last wrote into
 * the entities.
 */
package com.brisavik.sgay.model.shopstore.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brisavik.sgay.manager.glide.GlideUtils
import com.brisavik.sgay.model.shopstore.bean.ShoppingCartEntity
import com.brisavik.sgay.utils.FormatUtil
import com.brisavik.sgay.view.CustomizeGoodsAddView
import com.dalrivia.wybaseutils.StringUtils
import com.sgay.weight.R

class RvShoppingCartAdapter(layoutResId: Int, data: List<ShoppingCartEntity>?)
    : BaseQuickAdapter<ShoppingCartEntity, BaseViewHolder>(layoutResId, data) {

    // 监听
    var listener: OnValueChangeListener? = null
    // 多点击监听
    var itemListener: OnItemMoreListener? = null
    // 最大最小值设置
    private val maxNumber = 999
    /**
     * Bounds handed to the stepper on every bind; maxNumber is also the clamp applied inside the
     * change handler.
     */
    private val minNumber = 1
    //是否可以进行赋值操作
    private var assignment = true

    override fun convert(helper: BaseViewHolder, item: ShoppingCartEntity) {
        // 商品图
        if (!StringUtils.isEmpty(item.productImageUrl)) {
            GlideUtils.getInstance().displayNetProductImage(mContext,item.productImageUrl,helper.getView(R.id.img_product))
        }

        //商品名称
        if (!StringUtils.isEmpty(item.goodsName)) {
            helper.setText(R.id.tv_name,item.goodsName)
        }
        //商品规格
        if (!StringUtils.isEmpty(item.specification)) {
            val sb = "已选: ${item.specification}"
            helper.setText(R.id.tv_classify,sb)
        }

         // The price goes to FormatUtil as a Double for display, while getSpecsTotalPrice converts
         // the same field to Float for its sum.
         val salesSinglePrice = item.salesSinglePrice
        //单价格
        helper.setText(R.id.tv_price,FormatUtil.format(salesSinglePrice.toDouble()))

        // BaseViewHolder.setGone(id, true) shows a view and false hides it. A row whose status is
        // anything but 1 (for example 0) shows the off-shelf label and loses the stepper group,
        // and an on-shelf row gets the reverse.
        val goodsOnShelfStatus = item.goodsOnShelfStatus

        //商品是否上架（1=上架）
        if (goodsOnShelfStatus!=1){
            //未上架
            helper.setGone(com.brisavik.sgay.R.id.tv_goodsOnShelfStatus, true)
            helper.setGone(R.id.ll_shopping_cart_operate_group, false)
        }else{
            //已上架
            helper.setGone(com.brisavik.sgay.R.id.tv_goodsOnShelfStatus, false)
            helper.setGone(R.id.ll_shopping_cart_operate_group, true)
        }

        // The stepper range is 1..999, set before the item's quantity is applied; a recycled row's
        // listener (the item it showed before) is dropped first, so the quantity reaches no other line.
        helper.itemView.findViewById<CustomizeGoodsAddView>(com.brisavik.sgay.R.id.customizeGoodsAddView).setOnValueChangeListener(null)
        helper.itemView.findViewById<CustomizeGoodsAddView>(com.brisavik.sgay.R.id.customizeGoodsAddView).setMaxValue(maxNumber)//设置数量最大值
        helper.itemView.findViewById<CustomizeGoodsAddView>(com.brisavik.sgay.R.id.customizeGoodsAddView).setMinValue(minNumber)//设置数量最小值
        helper.itemView.findViewById<CustomizeGoodsAddView>(com.brisavik.sgay.R.id.customizeGoodsAddView).value = item.num  //设置初识数量
        //设置加减框变化监听
        helper.itemView.findViewById<CustomizeGoodsAddView>(com.brisavik.sgay.R.id.customizeGoodsAddView).setOnValueChangeListener(object : CustomizeGoodsAddView.OnValueChangeListener {
            override fun onValueChange(value: Int) {

                // The entity is only updated when a listener is registered, so without one the
                // stepper moves but item.num keeps its old value. A value above 999, e.g. 1200, is
                // pushed back to 999 in both the view and the entity before toChange gets the
                // position.
                if (listener != null) {
                    //重新计算
                    if (value > maxNumber) {
                        helper.itemView.findViewById<CustomizeGoodsAddView>(com.brisavik.sgay.R.id.customizeGoodsAddView).setValue(maxNumber)
                        item.num = maxNumber
                    } else {
                        item.num = value
                    }
                    listener!!.toChange(helper.position)
                }
            }
        })

        //   CHECKBOX 点击事件
        helper.itemView.findViewById<ImageView>(com.brisavik.sgay.R.id.img_check_status).isSelected = item.isChecked
        helper.itemView.findViewById<LinearLayout>(com.brisavik.sgay.R.id.rl_check).setOnClickListener (object : View.OnClickListener{
            override fun onClick(v: View) {
                // Only on-shelf items can toggle. The stepper's current value is also copied into
                // item.num, so the total uses the quantity the row shows. toCheck still fires for
                // off-shelf rows, even though nothing changed.
                if (item.goodsOnShelfStatus == 1){
                    item.isChecked = !item.isChecked
                    helper.itemView.findViewById<ImageView>(com.brisavik.sgay.R.id.img_check_status).isSelected = item.isChecked
                    item.num = helper.itemView.findViewById<CustomizeGoodsAddView>(com.brisavik.sgay.R.id.customizeGoodsAddView).value
                }
                itemListener!!.toCheck(helper.position)
            }
        })

//      条目内容点击事件
        helper.itemView.findViewById<RelativeLayout>(com.brisavik.sgay.R.id.rl_shopping_cart_content).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                itemListener!!.onItemMore(helper.position)
            }
        })

        // Collect and delete taps are not handled here; they reach whatever item-child click
        // listener is set on the adapter.
        helper.addOnClickListener(com.brisavik.sgay.R.id.ll_collect)
               .addOnClickListener(com.brisavik.sgay.R.id.ll_delete)
    }


    //数量变化监听
    interface OnValueChangeListener {
        fun toChange(position: Int)
    }

    fun setOnValueChangeListener(listener: OnValueChangeListener) {
        this.listener = listener
    }

    interface OnItemMoreListener{
        fun toCheck(position: Int)
        fun onItemMore(position:Int)
    }

    fun setOnItemMoreListener(listener: OnItemMoreListener){
        itemListener = listener
    }

    /**
     * Sums unit price times quantity over checked entities only. For example, checked 12.5×2 and
     * 3×1 give 28.0, unchecked rows add nothing and an empty list gives 0. The sum is a Float, so
     * large totals can round.
     */
    fun getSpecsTotalPrice(): Float {
        var specsTotalPrice = 0F
        for (i in 0 until data.size) {
            val entity = data[i]
            if (entity.isChecked) {
                specsTotalPrice += entity.salesSinglePrice.toFloat() * entity.num.toFloat()
            }
        }
        return specsTotalPrice
    }

    /**
     * Counts checked entities regardless of shelf status or quantity, using the same flag that
     * getSpecsTotalPrice filters on.
     */
    fun getCheckedNum() : Int {
        var checkedNum = 0
        for (i in 0 until data.size) {
            val entity = data[i]
            if (entity.isChecked) {
                checkedNum += 1
            }
        }
        return checkedNum
    }
}
