/*
 * Shows a paged, pull-to-refresh list of orders filtered by a state type read from the fragment
 * arguments, and starts WeChat payment for an order. initMianView wires the views, attaches
 * monitorData's observer to the view model's list LiveData, and then loads the first page. Refresh
 * and load more change the shared page counter and call getData. The observer reads that same
 * counter to decide whether to replace or append rows. onCreate registers with EventBus and
 * creates payModel and api before any payment can run, and onDestroy unregisters. Payment-result
 * and order-change events reload the list from page 1.
 */
package com.brisavik.sgay.model.order.fragment

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brisavik.sgay.data.response.OrderInfoEntity
import com.brisavik.sgay.manager.base.TagManager
import com.brisavik.sgay.manager.base.UserDataManager
import com.brisavik.sgay.model.common.event.SimpleEvent
import com.brisavik.sgay.model.common.vm.PayModel
import com.brisavik.sgay.model.order.activity.OrderDetailActivity
import com.brisavik.sgay.model.order.adapter.OrderListAdapter
import com.brisavik.sgay.model.order.vm.OrderViewModel
import com.brisavik.sgay.utils.ButtonUtils
import com.brisavik.sgay.utils.DataUtil
import com.dalrivia.sgaypaymodel.data.WxPayJsonEntity
import com.dalrivia.sgaypaymodel.data.data.PayInfoRequest
import com.dalrivia.sgaypaymodel.wx.WxPayEvent
import com.dalrivia.wybaseweight.rx.RxScheduler
import com.dalrivia.wybaseweight.x.XBaseFragment
import com.dalrivia.wybaseutils.StringUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.sgay.httputils.http.observer.BaseSubscriber
import com.sgay.httputils.http.observer.ExceptionHandle
import com.sgay.weight.R
import com.sgay.weight.utils.NormalToastHelper
import com.brisavik.sgay.manager.normalview.NormalViewUtils
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ServiceOrderListFragment : XBaseFragment<OrderViewModel>() {
    /**
     * Builds a fragment whose arguments carry the state type under the key "orderStateType", which
     * onCreate reads back. It does not change the instance it is called on.
     */
    fun newInstance(orderStateType: Int): ServiceOrderListFragment {
        val bundle = Bundle()
        val fragment = ServiceOrderListFragment()
        bundle.putInt("orderStateType", orderStateType)
        fragment.arguments = bundle
        return fragment
    }

    override fun initViewModel(): OrderViewModel {
        return OrderViewModel(activity)
    }

    lateinit var refreshLayout: SmartRefreshLayout
    lateinit var rv: RecyclerView
    lateinit var adapter: OrderListAdapter
    /**
     * Set from the arguments in onCreate. Value 0 requests all statuses, it is passed to the
     * detail screen, and it is compared with the type of ORDER_CHANGE events.
     */
    private var orderStateType: Int? = 0
    override fun initVariableId(): Int {
        return 0
    }

    override fun initContentView(): Int {
        return com.brisavik.sgay.R.layout.fragment_my_order_list
    }

    override fun initMianView(view: View?) {
        refreshLayout = realView!!.findViewById(R.id.fragment_fresh_layout)
        rv = realView!!.findViewById(R.id.rv)
        adapter = OrderListAdapter(com.brisavik.sgay.R.layout.adapter_order_list_item, null)
        rv.layoutManager = LinearLayoutManager(activity)
        rv.adapter = adapter
        // A click opens the detail screen with that order's shop id, order number and this list's
        // state type.
        adapter.setOnItemClickListener { adapter, view, position ->
            val entity = adapter.getItem(position) as OrderInfoEntity
            OrderDetailActivity.startActivity(activity!!, entity.shopId, entity.orderNo, orderStateType!!)
        }

        // The observer is attached before the first refreshData so that it receives the first
        // page's result.
        monitorData()
        refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refreshData()
            }
        })
        refreshLayout.setOnLoadmoreListener(object : OnLoadmoreListener {
            override fun onLoadmore(refreshLayout: RefreshLayout) {
                // The page advances before the request. If the observer then gets a null list, it
                // steps page back, so the next load more retries the same page.
                page++
                getData()
            }
        })
        refreshData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        // requireArguments throws if the fragment has no arguments, so it must be built through
        // newInstance.
        orderStateType = requireArguments().getInt("orderStateType")
        payModel = PayModel(activity)
        // api is lateinit and must be created here before goWxPay can use it.
        api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID")
        api.registerApp("YOUR_WECHAT_APP_ID")
    }

    override fun getFreshData() {
        super.getFreshData()
        refreshData()
    }

    var page = 1
    fun refreshData() {
        // Going back to page 1 makes the observer replace the rows instead of appending them. It
        // also re-enables load more after an empty page or a no-more-data state turned it off.
        page = 1
        refreshLayout.setEnableLoadmore(true)
        refreshLayout.resetNoMoreData()
        getData()
    }

    private var pageSize = 10
    fun getData() {
        // state type 0 lists orders of every status
        if (orderStateType == null || orderStateType != 0) {
            // A nonzero state type is mapped through DataUtil.getOrderStatus before it is sent as
            // the status filter.
            viewModel!!.getMyOrderList(DataUtil.getOrderStatus(orderStateType!!), page, pageSize)
        } else {
            viewModel!!.getMyOrderList(null, page, pageSize)
        }
    }

    fun monitorData() {
        // The observer reads page when a result arrives, not when it was requested. For example,
        // after load more sets page to 3, a list of 10 is appended, and an empty list ends loading
        // with no more data.
        viewModel!!.listMutableLiveData.observe(this, Observer { list ->
            if (page != 1) {
                refreshLayout.finishLoadmore()
            } else {
                refreshLayout.finishRefresh()
            }
            if (list != null) {
                if (page == 1) {
                    if (list.isEmpty()) {
                        refreshLayout.setEnableLoadmore(false)
                    }
                    adapter.setNewData(list)
                } else {
                    if (list.isEmpty()) {
                        refreshLayout.finishLoadmoreWithNoMoreData()
                    } else {
                        adapter.addData(list)
                    }
                }
                // The empty view is set only when the adapter has no rows after merging, so an
                // empty later page leaves the existing rows visible.
                if (adapter.data.size == 0) {
                    adapter.setEmptyView(
                        NormalViewUtils.getListDataEmptyView(
                            activity!!, rv,
                            "暂无订单!"
                        )
                    )
                }
            } else {
                // A null list is treated as a failed load. page is decremented only when above 1,
                // so it never goes below the first page.
                if (page > 1) {
                    page--
                }
            }
            // Each emission sets the listener again, replacing the previous object with one that
            // behaves the same.
            adapter.setOtherListener(object : OrderListAdapter.OtherListener {
                override fun toCall(item: OrderInfoEntity) {
                    // A call is started only when the order has a phone number.
                    if (!StringUtils.isEmpty(item.phone)) {
                        call(item.phone)
                    }
                }

                override fun toPay(item: OrderInfoEntity) {
                    // Rapid repeated taps are ignored, so one tap starts at most one payment
                    // request.
                    if (ButtonUtils.isFastDoubleClick()) {
                        return
                    }
                    goWxPay(item)
                }
            })
        })
    }

    private var payModel: PayModel? = null
    private lateinit var api: IWXAPI
    /**
     * Checks that WeChat is installed and new enough, then builds a payment request from the
     * order's product, amount and number plus the current user id. It asks PayModel for prepay
     * data, and a non-null result is copied into a PayReq and sent to WeChat. Errors give the user
     * no feedback.
     */
    internal fun goWxPay(entity: OrderInfoEntity) {
        if (!api.isWXAppInstalled) {
            NormalToastHelper.showNormalWarnToast(activity, "请安装微信")
            return
        }
        // minimum WeChat API level that supports payment
        if (api.wxAppSupportAPI < 570425345) {
            NormalToastHelper.showNormalWarnToast(activity, "当前微信版本不支持微信支付，请升级微信")
            return
        }
        val request = PayInfoRequest()
        request.channel = 3
        request.payKey = "YOUR_PAY_KEY"
        request.productNo = entity.productId
        request.paymentProductCategory = 1
        request.orderType = 5
        request.payAmount = entity.orderAmount
        request.orderId = entity.orderNo
        request.userId = UserDataManager.getInstance().userId
        request.isMiniPay = false
        request.appId = "YOUR_WECHAT_APP_ID"
        // Inside onResult, the parameter named entity is the WeChat pay data, not the order,
        // because it shadows the outer name.
        payModel!!.getPayWXInfo(request, entity.shopId, object : BaseSubscriber<WxPayJsonEntity?>() {
            override fun onResult(entity: WxPayJsonEntity?) {
                if (entity != null) {
                    val req = PayReq()
                    req.appId = entity.appId
                    req.partnerId = entity.partnerId
                    req.prepayId = entity.prepayId
                    req.nonceStr = entity.nonceStr
                    req.timeStamp = entity.timeStamp
                    req.packageValue = entity.packageValue
                    req.sign = entity.sign
                    api.sendReq(req)
                }
            }

            override fun onError(e: ExceptionHandle.ResponeThrowable) {}
        })
    }


    @Subscribe
    fun OnWxPayEvent(message: WxPayEvent?) {
        if (message != null) {
            // Only events with tag 0 trigger a reload, which runs on the UI thread after 1000 ms
            // and starts again from page 1.
            if (message.tag == 0) {
                RxScheduler.doOnUIThreadDelay(object : RxScheduler.UITask {
                    override fun doOnUI() {
                        next(0)
                    }
                }, 1000)
            }
        }
    }

    private fun next(type: Int) {
        refreshData()
    }

    @Subscribe
    fun freshData(simpleEvent: SimpleEvent) {
        // A reload happens only when an ORDER_CHANGE event's type equals this list's state type,
        // so each list refreshes only for its own state.
        if (simpleEvent.tag == TagManager.ORDER_CHANGE) {
            val type = simpleEvent.type
            if (orderStateType != null) {
                if (type == orderStateType) {
                    refreshData()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the adapter's timers and removes the EventBus registration made in onCreate, so
        // no events reach the destroyed fragment.
        adapter.cancelAllTimers()
        EventBus.getDefault().unregister(this)
    }
}
