/*
 * Shows the current user's vouchers for their area as a paged list and lets the user claim a
 * voucher from it. The `page` field ties the flow together. Resuming, pull-to-refresh and a
 * successful claim all reset it to 1. Load-more raises it. `refreshUi` reads it to decide whether
 * to replace or append rows and which spinner to stop. Each request first writes its fields into a
 * params object held by `managerModel`, then calls the model with a subscriber that reports back
 * to this screen.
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
import com.brisavik.sgay.manager.base.UserDataManager
import com.brisavik.sgay.manager.normalview.NormalViewUtils
import com.brisavik.sgay.model.packagemanage.adapter.RvGetCouponAdapter
import com.brisavik.sgay.model.packagemanage.bean.TakeVouchersVO
import com.brisavik.sgay.model.packagemanage.bean.VoucherPopVO
import com.brisavik.sgay.model.packagemanage.vm.PackageManageModel
import com.dalrivia.wybaseweight.xm.XMBaseActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.sgay.httputils.http.observer.BaseSubscriber
import com.sgay.httputils.http.observer.ExceptionHandle
import com.sgay.weight.utils.NormalToastHelper

//点击红包领取优惠券
class GetCouponActivity : XMBaseActivity(), View.OnClickListener , OnRefreshListener ,
    OnLoadmoreListener{

    /**
     * Opens this screen without extras, so all of its state comes from its own loads.
     */
    companion object{
        fun startActivity(activity: Context?){
            var intent = Intent(activity,GetCouponActivity::class.java)

            activity?.startActivity(intent)
        }

    }

    /**
     * This is the 1-based number of the page being requested. Failed later pages are stepped back
     * in `onError`, so after any load it names the last page asked for.
     */
    private var page = 1
    private lateinit var  adapter : RvGetCouponAdapter

    private lateinit var managerModel: PackageManageModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_get_coupon)
        // The model must exist before `onResume` runs `getData`, which follows `onCreate`.
        managerModel = PackageManageModel(this)
        initView()
    }

    /**
     * The list is refetched from page 1 every time the screen returns to the foreground, so the
     * rows loaded so far are replaced, not appended again.
     */
    override fun onResume() {
        super.onResume()
        page = 1
        getData()
    }

    private fun getData(){
        // The shared `voucherParams` fields are overwritten before every request. With page size
        // 10, page 3 asks for rows 21 to 30.
        managerModel.voucherParams.areaId = UserDataManager.getInstance().getWholeAddressData().areaId
        managerModel.voucherParams.isShow =1
        managerModel.voucherParams.pageNo = page
        managerModel.voucherParams.pageSize = 10
        managerModel.voucherParams.userId = UserDataManager.getInstance().userId
        managerModel.userRegisterVoucherPopList(object : BaseSubscriber<VoucherPopVO>(){
            override fun onResult(t: VoucherPopVO?) {
                refreshUi(t)
            }

            // Ends the spinner of the failed load and steps back from a failed later page, so
            // the next load-more asks for it again.
            override fun onError(e: ExceptionHandle.ResponeThrowable?) {
                if (page > 1) {
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadmore()
                    page--
                } else {
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                }
            }

        })
    }

    private fun refreshUi(popVO: VoucherPopVO?) {
        // On page 1 the rows replace the list and the refresh spinner ends. On later pages the
        // rows are appended and the load-more spinner ends.
        if(page == 1){
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            adapter.setNewData(popVO!!.content)
        }else{
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadmore()
            adapter.addData(popVO!!.content)
        }
        // The empty view is set only when the whole list, not just this page, has no rows. For
        // example, page 1 returning nothing triggers it.
        if(adapter.data.size == 0){
            adapter.emptyView = NormalViewUtils.getListDataEmptyView(this,findViewById<RecyclerView>(R.id.rv_cash_coupon),"暂无代金券!")
        }
    }

    private fun initView(){
        findViewById<TextView>(R.id.tv_title).text = "红包卡券"
        findViewById<LinearLayout>(R.id.ll_left).setOnClickListener(this)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(this)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadmoreListener(this)
        // The list starts with no data. Rows arrive only through `refreshUi`.
        adapter = RvGetCouponAdapter(R.layout.adapter_get_coupon_item,null)
        findViewById<RecyclerView>(R.id.rv_cash_coupon).layoutManager = LinearLayoutManager(this)
       findViewById<RecyclerView>(R.id.rv_cash_coupon).adapter = adapter
        adapter.setOnItemMoreListener(object :RvGetCouponAdapter.OnItemMoreListener{
            override fun onItem(position: Int, item: VoucherPopVO.ContentDTO) {

            }

            override fun onGet(position: Int, item: VoucherPopVO.ContentDTO) {
                // Only rows whose `ownStatus` is "1" send a claim. Taps on any other row do
                // nothing.
                if(item.ownStatus.equals("1")){
                    getVoucher(item)
                }
            }
        })
    }

    private fun getVoucher(item:VoucherPopVO.ContentDTO){
        // These fields go into the model's shared `takeVouchersParams` object, overwriting the
        // values from the previous claim.
        managerModel.takeVouchersParams.customerId = UserDataManager.getInstance().userId
        managerModel.takeVouchersParams.type = "SEND_VOUCHER_TAKE"
        managerModel.takeVouchersParams.sendVouchersId = item.sendVouchersId
        managerModel.takeVouchersParams.vouchersId = item.vouchId
        managerModel.userTakeVoucher(object : BaseSubscriber<TakeVouchersVO>(){
            override fun onResult(t: TakeVouchersVO?) {
                NormalToastHelper.showNormalSuccessToast(this@GetCouponActivity,"领取成功")
                // After a claim the list is reloaded from page 1, so the claimed row shows its new
                // state instead of being appended twice.
                page = 1
                getData()
            }

            override fun onError(e: ExceptionHandle.ResponeThrowable?) {
                
            }

        })
    }
    
    override fun onClick(v: View?) {
        // Only the back area is handled, and it closes the screen.
        when(v!!.id){
            R.id.ll_left -> finish()
        }

    }

    override fun onRefresh(refreshlayout: RefreshLayout) {
        page = 1
        getData()
    }

    override fun onLoadmore(refreshlayout: RefreshLayout) {
        // The increment comes before the fetch so the request asks for the next page. If that
        // request fails, `onError` lowers `page` again.
        page ++
        getData()
    }
}
