/*
 * Shows the signed-in user's purchased packages in a pull-to-refresh list, and reloads it on every
 * resume, on pull-down and on package-update events. Each row can open the package detail, book an
 * appointment when the package is paid and has uses left, or start WeChat payment when it is
 * unpaid. For payment, signed prepay fields are fetched through PayModel and handed to the WeChat
 * API, and the WxPayEvent that comes back triggers a delayed reload. onCreate registers with
 * EventBus and runs initView before initRv, because later code dereferences the models and the API
 * object with `!!`; onDestroy unregisters and cancels the adapter timers.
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
import com.brisavik.sgay.manager.base.TagManager
import com.brisavik.sgay.manager.base.UserDataManager
import com.brisavik.sgay.manager.normalview.NormalViewUtils
import com.brisavik.sgay.model.common.event.SimpleEvent
import com.brisavik.sgay.model.common.vm.PayModel
import com.brisavik.sgay.model.packagemanage.adapter.RvCustomerPackageAdapter
import com.brisavik.sgay.model.packagemanage.bean.CustomerPackageEntity
import com.brisavik.sgay.model.packagemanage.vm.PackageManageModel
import com.brisavik.sgay.utils.ButtonUtils
import com.dalrivia.sgaypaymodel.data.WxPayJsonEntity
import com.dalrivia.sgaypaymodel.data.data.PayInfoRequest
import com.dalrivia.sgaypaymodel.wx.WxPayEvent
import com.dalrivia.wybaseweight.rx.RxScheduler
import com.dalrivia.wybaseweight.xm.XMBaseActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.sgay.httputils.http.observer.BaseSubscriber
import com.sgay.httputils.http.observer.ExceptionHandle
import com.sgay.weight.utils.NormalToastHelper
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CustomerPackageActivity : XMBaseActivity(),View.OnClickListener, OnRefreshListener {


    /**
     * Assigned in initView during onCreate; getData, goWxPay and the adapter callbacks all use
     * `!!`, so they rely on initView having run first.
     */
    private var managerModel : PackageManageModel? = null
    private var payModel : PayModel? = null
    private var api: IWXAPI? = null

    private var adapter : RvCustomerPackageAdapter? = null

    private val itemList = mutableListOf<CustomerPackageEntity>()


    companion object {
        // Accepts a nullable Context; with null the Intent is built but no activity is started.
        fun startActivity(activity: Context?) {
            val intent = Intent(activity, CustomerPackageActivity::class.java)
            activity?.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_package_customer)

        EventBus.getDefault().register(this)

        initView()
        initRv()
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume means that returning from the detail, appointment or payment
        // screens shows fresh data.
        this.getData()
    }

    private fun getData() {

        // The pull-to-refresh spinner is finished in whichever of the two callbacks runs.
        managerModel!!.queryCustomerPackageList(UserDataManager.getInstance().userId,object : BaseSubscriber<List<CustomerPackageEntity>>() {
            override fun onResult(t: List<CustomerPackageEntity>?) {
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                // A null result keeps the previous rows, and the empty check below then looks at
                // whatever the adapter still holds.
                t?.let { adapter!!.setNewData(it) }
                // When the adapter holds no rows after the response, an empty-list view with the
                // "no packages" text is attached.
                if (adapter!!.data.size == 0) {
                    adapter!!.setEmptyView(NormalViewUtils.getListDataEmptyView(this@CustomerPackageActivity, findViewById<RecyclerView>(R.id.rv_cash_coupon),"暂无套餐!"))
                }
            }
            override fun onError(e: ExceptionHandle.ResponeThrowable?) {
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            }
        })
    }



    private fun initRv() {
        adapter = RvCustomerPackageAdapter(R.layout.adapter_customer_package_item,itemList)

        findViewById<RecyclerView>(R.id.rv_package).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_package).adapter = adapter
        adapter!!.setOnItemMoreListener(object : RvCustomerPackageAdapter.OnItemMoreListener{
            override fun onItem(position: Int, item: CustomerPackageEntity?) {
                if (ButtonUtils.isFastDoubleClick()) return
                CustomerPackageDetailActivity.startActivity(this@CustomerPackageActivity,item!!.packageId,item.id)
            }
            override fun onToAppointment(position: Int, item: CustomerPackageEntity?) {
                // payStatus 1 allows booking and 0 starts payment; a null item or any other status
                // does nothing.
                if (item != null && item.payStatus == 1){
                    // Booking is allowed while usedTimes differs from purchaseQuantity: with 2 of
                    // 5 used the appointment screen opens, and with 5 of 5 a warning toast appears
                    // instead.
                    if (item.usedTimes != item.purchaseQuantity){
                        if (ButtonUtils.isFastDoubleClick()) return
                        // Passes true, the package name, the single price as a Double, the
                        // advance-reservation value and the customer package id, with null as the
                        // last argument.
                        PackageAppointmentAddEditActivity.startActivity(this@CustomerPackageActivity,true,item.packageName,item.singlePrice.toDouble(),item.advanceReservation,item.id,null)
                    }else{
                        NormalToastHelper.showNormalWarnToast(this@CustomerPackageActivity,"当前套餐预约次数已用完")
                    }
                }else if (item != null && item.payStatus == 0){
                    // 支付
                    goWxPay(item)
                }
            }
        })
    }

    private fun initView() {
        managerModel = PackageManageModel(this)
        payModel = PayModel(this)
        // 微信
        api = WXAPIFactory.createWXAPI(this,"YOUR_WX_APP_ID")
        // The app id is registered before any sendReq call in goWxPay.
        api!!.registerApp("YOUR_WX_APP_ID")
        findViewById<TextView>(R.id.tv_title).text = "我的套餐"
        findViewById<LinearLayout>(R.id.ll_left).setOnClickListener(this)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(this)

        // Load-more is switched off, so the whole list comes from one request and only pull-down
        // refresh is offered.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadmore(false)

    }

    private fun goWxPay(entity: CustomerPackageEntity) {


        // WeChat is checked before any server request: if it is missing, or if its supported API
        // level is below the threshold, a toast is shown and the method returns.
        if (!api!!.isWXAppInstalled()){
            NormalToastHelper.showNormalWarnToast(this@CustomerPackageActivity,"请安装微信")
            return
        }
        // minimum WeChat SDK version that supports payment
        if (api!!.getWXAppSupportAPI() < 570425345){
            NormalToastHelper.showNormalWarnToast(this@CustomerPackageActivity,"当前微信版本不支持微信支付，请升级微信")
            return
        }

        // The request describes this package order: the product is packageId, the amount is
        // totalPrice converted to a Double, and the order is the entity's orderNo, with fixed
        // channel, category and order-type codes.
        val request = PayInfoRequest()
        request.channel = 3
        request.payKey = "BRISAVIK"
        request.productNo = entity.packageId
        request.paymentProductCategory = 1
        request.orderType = 9
        request.payAmount = entity.totalPrice.toDouble()
        request.orderId = entity.orderNo
        request.isMiniPay = false
        request.userId = UserDataManager.getInstance().userId
        request.appId = "YOUR_WX_APP_ID"
        request.packagesSpikeId = entity.packagesSpikeId // 套餐秒杀活动id
        // The server's response holds the signed prepay fields, which are copied one by one into
        // the WeChat PayReq.
        payModel!!.getPayWXInfo(request,"",object : BaseSubscriber<WxPayJsonEntity>(){
            override fun onResult(entity: WxPayJsonEntity?) {
                // 调起支付
                if (entity != null) {
                    val req = PayReq()
                    req.appId = entity.appId
                    req.partnerId = entity.partnerId
                    req.prepayId = entity.prepayId
                    req.nonceStr = entity.nonceStr
                    req.timeStamp = entity.timeStamp
                    req.packageValue = entity.packageValue
                    req.sign = entity.sign
                    // sendReq hands control to the WeChat app; the outcome comes back later as a
                    // WxPayEvent handled in OnWxPayEvent.
                    api!!.sendReq(req)
                }
            }
            override fun onError(e: ExceptionHandle.ResponeThrowable?) {
            }
        })
    }

    /**
     * Every payment result tag leads here, and the list reloads the same way for each one.
     */
    private fun next(type:Int) {
        getData()
    }

    @Subscribe
    fun OnWxPayEvent(event: WxPayEvent?) {
        if (event != null) {
            // Tags 0, -1 and -2 each schedule a reload on the UI thread after a 500 ms delay; any
            // other tag is ignored.
            when (event.tag) {
                0 -> {
                    RxScheduler.doOnUIThreadDelay(object : RxScheduler.UITask {
                        override fun doOnUI() {
                            next(0)
                        }
                    }, 500)
                }
                -1 -> {
                    RxScheduler.doOnUIThreadDelay(object : RxScheduler.UITask {
                        override fun doOnUI() {
                            next(-1)
                        }
                    }, 500)
                }
                -2 -> {
                    RxScheduler.doOnUIThreadDelay(object : RxScheduler.UITask {
                        override fun doOnUI() {
                            next(-2)
                        }
                    }, 500)
                }
            }
        }
    }

    @Subscribe
    fun freshData(event: SimpleEvent){
        // The package-update tag triggers onRefresh, which cancels the adapter timers before
        // reloading.
        if (event.tag == TagManager.PACKAGE_MY_PACKAGE_UPDATE){
            onRefresh(findViewById<SmartRefreshLayout>(R.id.refreshLayout))
        }
    }


    override fun onClick(v: View?) {
        when(v!!.id){
            R.id.ll_left -> {
                finish()
            }
        }
    }

    override fun onRefresh(refreshlayout: RefreshLayout?) {
        // The adapter timers are cancelled before the reload replaces the rows.
        adapter!!.cancelAllTimers()
        this.getData()
    }

    /**
     * Runs on the main thread; freshData handles the same tag, so one update event reaches both
     * handlers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateDataEvent(event:SimpleEvent){
        if (event.tag == TagManager.PACKAGE_MY_PACKAGE_UPDATE){
           this@CustomerPackageActivity.getData()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops event delivery to the destroyed activity.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this)
        }
        // The adapter timers are cancelled here as well, so they do not outlive the screen.
        adapter!!.cancelAllTimers()
    }
}
