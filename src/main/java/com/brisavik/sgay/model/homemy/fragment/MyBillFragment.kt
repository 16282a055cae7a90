/*
 * Shows one page-by-page list of bills filtered by a pay status, lets the user pick one bill and
 * pay it through WeChat, and reloads the list afterwards. onCreateView wires the views, the WeChat
 * API, both models and EventBus, then loads page 1. onRefresh and onLoadmore change the shared
 * page counter and call getData, whose callback either replaces or extends the rows. Selecting a
 * row stores its receiptNo and amount, and tv_pay then starts goWxPay. A WxPayEvent with tag 0 or
 * a BillRefreshEvent resets the selection and reloads from page 1.
 */
package com.brisavik.sgay.model.homemy.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brisavik.sgay.R
import com.brisavik.sgay.manager.base.UserDataManager
import com.brisavik.sgay.manager.normalview.NormalViewUtils
import com.brisavik.sgay.model.common.vm.PayModel
import com.brisavik.sgay.model.homemy.activity.MyBillDetailActivity
import com.brisavik.sgay.model.homemy.adapter.MyBillListAdapter
import com.brisavik.sgay.model.homemy.data.BillInfoEntity
import com.brisavik.sgay.model.homemy.data.BillInfoEntity.RecordsDTO
import com.brisavik.sgay.model.homemy.event.BillRefreshEvent
import com.brisavik.sgay.model.homemy.vm.HomeMyModel
import com.brisavik.sgay.utils.ButtonUtils
import com.brisavik.sgay.utils.FormatUtil
import com.dalrivia.sgaypaymodel.data.WxPayJsonEntity
import com.dalrivia.sgaypaymodel.data.data.ReceiptPayInfoRequest
import com.dalrivia.sgaypaymodel.wx.WxPayEvent
import com.dalrivia.wybaseutils.StringUtils
import com.dalrivia.wybaseweight.xm.XMBaseFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.sgay.httputils.http.observer.BaseSubscriber
import com.sgay.httputils.http.observer.ExceptionHandle
import com.sgay.weight.utils.NormalToastHelper
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.ArrayList

class MyBillFragment : XMBaseFragment(), OnRefreshListener, OnLoadmoreListener,
    View.OnClickListener {

    private var mainView: View? = null
    private var llPay: LinearLayout? = null
    private var refreshLayout: SmartRefreshLayout? = null
    private var rv: RecyclerView? = null
    private var tv_pay: TextView? = null
    private var tv_receiptAmount: TextView? = null
    private var adapter: MyBillListAdapter? = null
    /**
     * One-based page index shared by getData and its callbacks; onRefresh sets it to 1, onLoadmore
     * raises it before the request, and a failed later page lowers it again.
     */
    private var page = 1

    /**
     * Read from the arguments in initView; sent as payStatus, passed to the adapter, and only 0
     * shows the pay bar.
     */
    private var billType = 0

    /**
     * Holds the same rows as the adapter so onSelect can flip the selection flag on each one.
     */
    private var itemList: MutableList<BillInfoEntity.RecordsDTO> = ArrayList()
    private var homeMyModel: HomeMyModel? = null
    /**
     * Stores billType under the key "billType", which initView reads back with requireArguments.
     */
    fun newInstance(billType: Int): MyBillFragment {
        val args = Bundle()
        val fragment = MyBillFragment()
        args.putInt("billType", billType)
        fragment.arguments = args
        return fragment
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mainView = inflater.inflate(R.layout.fragment_my_bill, container, false)
        llPay = mainView!!.findViewById(R.id.ll_pay)
        refreshLayout = mainView!!.findViewById(R.id.refreshLayout)
        rv = mainView!!.findViewById(R.id.rv)
        tv_pay = mainView!!.findViewById(R.id.tv_pay)
        tv_receiptAmount = mainView!!.findViewById(R.id.tv_receiptAmount)
        // The same app id is sent as request.appId in goWxPay, so both places must match.
        api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID")
        api!!.registerApp("YOUR_WECHAT_APP_ID")
        homeMyModel = HomeMyModel(activity)
        payModel = PayModel(activity)
        // The check keeps a recreated view from registering twice, since unregister happens only
        // in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        // initView must run before initRv because the adapter is built with the billType that
        // initView reads.
        initView()
        initRv()
        refreshLayout!!.setEnableLoadmore(true)
        getData()
        return mainView
    }

    private fun initView() {
        // requireArguments throws if the fragment was created without arguments, so instances need
        // to come from newInstance.
        billType = requireArguments().getInt("billType")
        if (billType == 0) {
            llPay!!.visibility = View.VISIBLE
        } else {
            llPay!!.visibility = View.GONE
        }
        refreshLayout!!.setOnRefreshListener(this)
        refreshLayout!!.setOnLoadmoreListener(this)
        tv_pay!!.setOnClickListener(this)
    }

    private fun initRv() {
        adapter = MyBillListAdapter(R.layout.adapter_my_bill_item, itemList, billType)
        rv!!.layoutManager = LinearLayoutManager(activity)
        rv!!.adapter = adapter
        adapter!!.setOnItemMoreListener(object : MyBillListAdapter.OnItemMoreListener {
            override fun onItemMore(position: Int, item: RecordsDTO?) {
                //查看账单详情
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                val receiptNo = item!!.receiptNo
                MyBillDetailActivity.startActivity(activity, receiptNo)
            }

            override fun onSelect(position: Int, item: RecordsDTO?) {
                // Keeps a single selection: tapping position 2 in five rows sets index 2 true and
                // the other four false.
                for (i in itemList.indices) {
                    itemList[i].setSelected(i == position)
                }
                adapter!!.notifyDataSetChanged()
                // goWxPay parses this text back into a Double, so the formatted amount must stay a
                // plain number.
                tv_receiptAmount!!.text = FormatUtil.format(item!!.receiptAmount.toDouble())
                // Remembered for onClick; it stays null until a row is selected, and tv_pay then
                // does nothing.
                receiptNo = item.receiptNo
                tv_pay!!.visibility = View.VISIBLE
            }
        })
    }

    private fun getData() {
        // The model's request object is reused, so every field is overwritten before each call.
        homeMyModel!!.request.customerId = UserDataManager.getInstance()
            .userId
        homeMyModel!!.request.page = page
        homeMyModel!!.request.pageSize = 10
        homeMyModel!!.request.payStatus = billType
        homeMyModel!!.getReceiptList(object : BaseSubscriber<List<RecordsDTO>?>() {
            override fun onResult(t: List<RecordsDTO>?) {
                // Page 1 replaces all rows and stops the refresh spinner, while later pages
                // append.
                if (page == 1) {
                    itemList.clear()
                    refreshLayout!!.finishRefresh()
                    if (t == null || t.isEmpty()) {
                        // An empty first page turns load-more off until the next onRefresh turns
                        // it back on.
                        refreshLayout!!.setEnableLoadmore(false)
                    }
                    itemList.addAll(t.orEmpty())
                    adapter!!.setNewData(t)
                } else {
                    refreshLayout!!.finishLoadmore()
                    if (t == null || t.isEmpty()) {
                        // An empty later page marks the end of the list, and no rows are added.
                        refreshLayout!!.finishLoadmoreWithNoMoreData()
                    } else {
                        adapter!!.addData(t)
                        itemList.addAll(t)
                    }
                }
                // Runs after either branch, so the empty view shows whenever the adapter holds no
                // rows.
                if (adapter!!.data.size == 0) {
                    adapter!!.emptyView = NormalViewUtils.getListDataEmptyView(
                        requireActivity(),
                        rv,
                        "暂无账单!"
                    )
                }
            }

            override fun onError(e: ExceptionHandle.ResponeThrowable) {
                // A failed first page only stops the spinner; a failed later page steps back, so
                // page 3 failing returns to 2 and the next load-more asks for 3 again.
                if (page == 1) {
                    refreshLayout!!.finishRefresh()
                } else {
                    refreshLayout!!.finishLoadmore()
                    page--
                }
            }
        })
    }

    override fun onRefresh(refreshlayout: RefreshLayout) {
        page = 1
        // Undoes the load-more disabling that an empty first page causes.
        refreshLayout!!.setEnableLoadmore(true)
        getData()
    }

    override fun onLoadmore(refreshlayout: RefreshLayout) {
        page++
        getData()
    }

    private var receiptNo: String? = null
    override fun onClick(v: View) {
        if (v.id == R.id.tv_pay) {
            if (!StringUtils.isEmpty(receiptNo)) {
                if (ButtonUtils.isFastDoubleClick()) {
                    return
                }
                goWxPay(receiptNo!!)
            }
        }
    }

    private var payModel: PayModel? = null
    private fun goWxPay(receiptNo: String) {
        // Stops early with a toast when WeChat is missing or its API level is below the payment
        // threshold, before any server call.
        if (!api!!.isWXAppInstalled) {
            NormalToastHelper.showNormalWarnToast(activity, "请安装微信")
            return
        }
        val wxSdkVersion: Int = api!!.wxAppSupportAPI
        // minimum WeChat SDK version that supports payment
        if (wxSdkVersion < 570425345) {
            NormalToastHelper.showNormalWarnToast(activity, "当前微信版本不支持微信支付，请升级微信")
            return
        }
        val payMoney = tv_receiptAmount!!.text.toString().toDouble()
        val request = ReceiptPayInfoRequest()
        request.channel = 3
        request.receiptAmount = payMoney
        request.receiptNo = receiptNo
        request.userId = UserDataManager.getInstance().userId
        request.appId = "YOUR_WECHAT_APP_ID"
        // The server returns prepay parameters, which are copied field by field into a PayReq that
        // sendReq hands to WeChat; the payment result is not returned here.
        payModel!!.getWinxinReceiptPay(request, object : BaseSubscriber<WxPayJsonEntity?>() {
            override fun onResult(entity: WxPayJsonEntity?) {
                // A null entity means no request reaches WeChat, and the user sees no message.
                if (entity != null) {
                    val req = PayReq()
                    req.appId = entity.appId
                    req.partnerId = entity.partnerId
                    req.prepayId = entity.prepayId
                    req.nonceStr = entity.nonceStr
                    req.timeStamp = entity.timeStamp
                    req.packageValue = entity.packageValue
                    req.sign = entity.sign
                    api!!.sendReq(req)
                }
            }

            override fun onError(e: ExceptionHandle.ResponeThrowable) {}
        })
    }

    private var api: IWXAPI? = null

    @Subscribe
    fun OnWxPayEvent(event: WxPayEvent?) {
        if (event == null) {
            return
        }
        // Only tag 0 resets the selection and reloads; every other tag is ignored.
        if (event.tag == 0) {
            next(0)
        }
    }

    private fun next(type: Int) {
        // Hides the pay button and zeroes the amount so a bill that was just paid cannot be paid
        // again before the reload.
        tv_pay!!.visibility = View.GONE
        tv_receiptAmount!!.text = "0"
        onRefresh(refreshLayout!!)
    }

    @Subscribe
    fun onBillRefreshEvent(event: BillRefreshEvent?) {
        // Events that arrive after the fragment is detached are skipped because the reload touches
        // views and needs the activity.
        if (activity == null) {
            return
        }
        tv_pay!!.visibility = View.GONE
        tv_receiptAmount!!.text = "0"
        onRefresh(refreshLayout!!)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreateView so EventBus stops delivering to a destroyed
        // fragment.
        EventBus.getDefault().unregister(this)
    }

}
