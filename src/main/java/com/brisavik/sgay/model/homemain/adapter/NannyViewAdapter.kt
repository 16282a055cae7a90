/*
 * Binds nanny packages to rows with the image, the name and the selling price, and wires two click
 * targets: the package container calls onItemMore and the consult icon calls onImmediatelyConsult.
 * Both handlers read the listener with !!, so setOnItemMoreListener must run before either one is
 * tapped.
 */
package com.brisavik.sgay.model.homemain.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brisavik.sgay.R
import com.brisavik.sgay.manager.glide.GlideUtils
import com.brisavik.sgay.model.packagemanage.bean.PackageInfoEntity
import com.dalrivia.wybaseutils.StringUtils

class NannyViewAdapter(layoutResId: Int, data: MutableList<PackageInfoEntity>?) : BaseQuickAdapter<PackageInfoEntity, BaseViewHolder>(layoutResId, data) {


    var itemListener: OnItemMoreListener? = null

    public interface OnItemMoreListener {
        fun onItemMore(item: PackageInfoEntity)
        fun onImmediatelyConsult(item: PackageInfoEntity)
    }

    fun setOnItemMoreListener(listener: OnItemMoreListener) {
        itemListener = listener
    }

    override fun convert(helper: BaseViewHolder, item: PackageInfoEntity) {

        GlideUtils.getInstance().displayNetProductImage(mContext, item.headImageUrl, helper.getView<ImageView>(R.id.iv_goods))

        // Clearing the name to an empty string stops a recycled row from showing the previous
        // package's name.
        if (!StringUtils.isEmpty(item.name)) {
            helper.setText(R.id.tv_goods_name, item.name)
        } else {
            helper.setText(R.id.tv_goods_name, "")
        }
        // Only the selling price is shown here. This list shows no promote price and no
        // struck-through original price.
        helper.setText(R.id.tv_package_price, item.sellingPrice.toString())

        helper.itemView.findViewById<LinearLayout>(R.id.ll_nanny_package).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                itemListener!!.onItemMore(item)
            }
        })

        // Each listener is set again on every bind so it holds the current row's item.
        helper.itemView.findViewById<ImageView>(R.id.icon_immediately_consult).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                itemListener!!.onImmediatelyConsult(item)
            }
        })
    }

}
