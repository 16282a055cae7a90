/*
 * Shows a fixed screen titled as a submission success, whose one action, the enter button, closes
 * it.
 */
package com.brisavik.sgay.model.demand.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.brisavik.sgay.R
import com.brisavik.sgay.databinding.ActivityOrderDemandSuccessBinding
import com.brisavik.sgay.model.common.vm.CommonModel
import com.dalrivia.wybaseweight.XMBaseBindActivity

class OrderDemandSuccessActivity: XMBaseBindActivity<ActivityOrderDemandSuccessBinding, CommonModel>() {

    companion object {
        /**
         * Starts the screen with a plain intent that carries no extras.
         */
        fun startActivity(activity: Context) {
            activity.startActivity(Intent(activity, OrderDemandSuccessActivity::class.java))
        }
    }

    override fun initContentView(): Int {
        return R.layout.activity_order_demand_success
    }

    override fun initVariableId(): Int {
        return 0
    }

    override fun initViewModel(): CommonModel {
        return CommonModel(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    private fun initViews() {
        binding!!.llTitle.tvTitle.text = "提交成功"
        // finish is called without setting a result, so the caller gets no data back from this
        // screen.
        binding!!.tvEnter.setOnClickListener {
            finish()
        }
    }

}
