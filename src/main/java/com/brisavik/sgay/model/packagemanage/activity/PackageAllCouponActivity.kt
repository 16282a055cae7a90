/*
 * Shows a static screen titled for all vouchers, with a back area that closes it. It loads no data
 * and keeps no state.
 */
package com.brisavik.sgay.model.packagemanage.activity

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.brisavik.sgay.R
import com.dalrivia.wybaseweight.xm.XMBaseActivity

class PackageAllCouponActivity : XMBaseActivity(), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_package_all_coupon)
        initView()
    }

    private fun initView(){
        findViewById<TextView>(R.id.tv_title).text = "全部代金券"
        findViewById<LinearLayout>(R.id.ll_left).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Only the back area is registered as a click source, so this is the single case.
        when(v!!.id){
            R.id.ll_left -> finish()
        }
    }
}
