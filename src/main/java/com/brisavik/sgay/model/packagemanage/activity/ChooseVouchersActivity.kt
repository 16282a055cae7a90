/*
 * Lets the user pick a voucher for an order, then sets the choice as this activity's result and
 * closes. startActivity packs the package id, actual order amount and business type as extras.
 * onCreate reads them in initView, sets up the list and the refresh layout, and then calls
 * getData, which asks PackageManageModel for the customer's vouchers using those three values.
 * Each response replaces the list and shows an empty view when nothing is returned, and a
 * pull-to-refresh runs getData again. Tapping an available voucher, or its use button, returns its
 * id, value and condition text; tapping an unavailable one only shows a warning toast.
 */
package com.brisavik.sgay.model.packagemanage.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brisavik.sgay.R
import com.brisavik.sgay.manager.normalview.NormalViewUtils
import com.brisavik.sgay.model.packagemanage.adapter.RvChooseVoucherAdapter
import com.brisavik.sgay.model.packagemanage.bean.VouchersVO
import com.brisavik.sgay.model.packagemanage.vm.PackageManageModel
import com.dalrivia.wybaseweight.xm.XMBaseActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.sgay.httputils.http.observer.BaseSubscriber
import com.sgay.httputils.http.observer.ExceptionHandle
import com.sgay.weight.utils.NormalToastHelper

/**
 * 选优惠券
 */
class ChooseVouchersActivity : XMBaseActivity(), View.OnClickListener, OnRefreshListener {

    /**
     * Created in initView with this activity as its context. getData dereferences it with !!, so
     * initView must run before it.
     */
    private var managerModel: PackageManageModel? = null

    private var packageId: String? = null
    /**
     * Read from the intent extras and forwarded unchanged to the voucher request. The value is
     * null if the caller passed null.
     */
    private var actuallyOrderAmount: String? = null
    private var businessType: String? = null
    private var page: Int = 1

    /**
     * Passed to the adapter when it is built. setNewData later swaps in the fetched list.
     */
    private var itemList = mutableListOf<VouchersVO>()
    private var adapter: RvChooseVoucherAdapter? = null

    companion object {
        /**
         * These extra keys must match the ones initView reads. If activity is null, the safe call
         * means nothing is started.
         */
        fun startActivity(
            activity: Context?,
            packageId: String?,
            actuallyOrderAmount: String?,
            businessType: String?
        ) {
            val intent = Intent(activity, ChooseVouchersActivity::class.java)
            intent.putExtra("packageId", packageId)
            intent.putExtra("actuallyOrderAmount", actuallyOrderAmount)
            intent.putExtra("businessType", businessType)
            activity?.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_vouchers)
        initView()
        getData()
    }

    private fun initView() {
        managerModel = PackageManageModel(this)
        packageId = intent.getStringExtra("packageId")
        actuallyOrderAmount = intent.getStringExtra("actuallyOrderAmount")
        businessType = intent.getStringExtra("businessType")

        findViewById<LinearLayout>(R.id.ll_left).setOnClickListener(this)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(this)
        // Only pull-to-refresh is enabled because the whole voucher list comes back in one
        // request.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadmore(false)

        findViewById<TextView>(R.id.tv_title).text = "我的代金券"
        adapter = RvChooseVoucherAdapter(
            R.layout.adapter_cash_coupon_item,
            itemList
        )

        findViewById<RecyclerView>(R.id.rv_cash_coupon).layoutManager =
            LinearLayoutManager(this)

        findViewById<RecyclerView>(R.id.rv_cash_coupon).adapter = adapter

        adapter!!.setOnItemMoreListener(object : RvChooseVoucherAdapter.OnItemMoreListener{
            override fun onShowRule(
                position: Int,
                item: VouchersVO?
            ) {
                // Flips whether the rule text is shown. notifyItemChanged then redraws only that
                // row.
                item!!.isShowRule = !item!!.isShowRule
                adapter!!.notifyItemChanged(position)
            }

            override fun onItem(
                position: Int,
                item: VouchersVO?
            ) {
                // Only isAvailable == 1 counts as selectable; every other value shows the warning.
                // vouchersValue is sent as frontValue converted to a string.
                if (item!!.isAvailable == 1){
                    val intent = Intent()
                    intent.putExtra("vouchersId", item!!.id)
                    intent.putExtra("vouchersValue", item!!.frontValue.toString())
                    intent.putExtra("useConditionStr", item!!.useConditionStr)
                    setResult(RESULT_OK, intent)
                    finish()
                } else {
                    NormalToastHelper.showNormalWarnToast(this@ChooseVouchersActivity,"代金券不可用")
                }
            }

            override fun onToUse(
                position: Int,
                item: VouchersVO?
            ) {
                // Runs the same logic as onItem, so a row tap and a use-button tap return
                // identical extras.
                if (item!!.isAvailable == 1){
                    val intent = Intent()
                    intent.putExtra("vouchersId", item!!.id)
                    intent.putExtra("vouchersValue", item!!.frontValue.toString())
                    intent.putExtra("useConditionStr", item!!.useConditionStr)
                    setResult(RESULT_OK, intent)
                    finish()
                } else {
                    NormalToastHelper.showNormalWarnToast(this@ChooseVouchersActivity,"代金券不可用")
                }
            }
        })
    }


    private fun getData() {

        // The arguments go in as amount, business type, package id, which is a different order
        // from the startActivity parameters.
        managerModel!!.getCustomerVouchers(
            actuallyOrderAmount,
            businessType,
            packageId,
            object : BaseSubscriber<List<VouchersVO>?>() {
                override fun onResult(t: List<VouchersVO>?) {
                    // finishRefresh is called on both success and error, so the refresh spinner
                    // stops in either case.
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!.finishRefresh()
                    // Replaces the whole list rather than appending, so a refresh never duplicates
                    // entries. A null result is treated as an empty list.
                    adapter?.setNewData(t ?: mutableListOf())
                    // Example: a null result becomes an empty list through setNewData, the size is
                    // 0, and the empty view with its message is attached.
                    if (adapter!!.data.size == 0) {
                        adapter!!.emptyView =
                            NormalViewUtils.getVoucherEmptyView(
                                this@ChooseVouchersActivity,
                                findViewById<RecyclerView>(R.id.rv_cash_coupon),
                                "暂无代金券!"
                            )
                    }
                }

                override fun onError(e: ExceptionHandle.ResponeThrowable?) {
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!.finishRefresh()
                }
            })

    }


    override fun onClick(v: View?) {
        // Only ll_left has this activity registered as its click listener, so only that id is
        // handled here.
        when (v!!.id) {
            R.id.ll_left -> {
                finish()
            }
        }
    }

    override fun onRefresh(refreshlayout: RefreshLayout?) {
        // Resets the page counter and then fetches the entire list again.
        page = 1
        getData()
    }


}
