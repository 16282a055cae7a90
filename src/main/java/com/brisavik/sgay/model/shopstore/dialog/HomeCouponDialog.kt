/*
 * Shows the home coupon layout as a dialog styled with FitnessDialog.
 */
package com.brisavik.sgay.model.shopstore.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup

import com.brisavik.sgay.R

class HomeCouponDialog  @JvmOverloads constructor(
    context: Context,
    themeResId: Int = 0
) : Dialog(context, R.style.FitnessDialog) {

    /**
     * Centres the window, stretches it to full screen width and lets its height follow the
     * layout's content.
     */
    init {
            setContentView(R.layout.dialog_coupon_home)
            window!!.setGravity(Gravity.CENTER)
            window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
