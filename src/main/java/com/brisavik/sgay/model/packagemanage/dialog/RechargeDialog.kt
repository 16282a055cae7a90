/*
 * Displays the package recharge layout as a dialog in the FitnessDialog style, centred on screen.
 */
package com.brisavik.sgay.model.packagemanage.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import com.brisavik.sgay.R

class RechargeDialog @JvmOverloads constructor(context: Context, themeResId: Int = 0) : Dialog(context, R.style.FitnessDialog) {
    init {
        setContentView(R.layout.dialog_package_recharge)
        with(window!!) {
            setGravity(Gravity.CENTER)
            // The width fills the parent and the height wraps the layout, so the dialog is
            // full-width and only as tall as its content.
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }


}
