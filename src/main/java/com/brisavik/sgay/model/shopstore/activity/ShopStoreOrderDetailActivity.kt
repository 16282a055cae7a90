/*
 * Shows one shop order's details and turns the order's status into a set of up to three action
 * buttons whose click handlers trigger payment, after-sales, receipt, deletion or re-purchase
 * requests. The detail loaded by getData is stored in infoEntity by setData, and every click
 * handler reads that cached entity, so the labels set in setData and the branches in onClick must
 * be kept in step per status and per button. Results of state-changing requests are broadcast on
 * the default EventBus as SimpleEvent with an action string. This activity also subscribes to
 * those events in freshData, so a successful delete closes the screen and the other actions reload
 * the detail.
 */
package com.brisavik.sgay.model.shopstore.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.brisavik.sgay.R
import com.brisavik.sgay.manager.base.TagManager
import com.brisavik.sgay.manager.base.UserDataManager
import com.brisavik.sgay.model.common.event.SimpleEvent
import com.brisavik.sgay.model.common.vm.PayModel
import com.brisavik.sgay.model.shopstore.adapter.ShopStoreOrderExpressListAdapter
import com.brisavik.sgay.model.shopstore.adapter.ShopStoreOrderPageDetailAdapter
import com.brisavik.sgay.model.shopstore.bean.CartParam
import com.brisavik.sgay.model.shopstore.bean.GoodsBaseResponse
import com.brisavik.sgay.model.shopstore.bean.OperateUserInfo
import com.brisavik.sgay.model.shopstore.bean.ShopOrderDetailEntity
import com.brisavik.sgay.model.shopstore.bean.ShopOrderGoodsDetailEntity
import com.brisavik.sgay.model.shopstore.dialog.BottomGoodsExtendDialogFragment
import com.brisavik.sgay.model.shopstore.vm.ShopStoreViewModel
import com.brisavik.sgay.model.packagemanage.bean.CommonResponse
import com.brisavik.sgay.utils.ButtonUtils
import com.brisavik.sgay.utils.NumberUtil
import com.dalrivia.sgaypaymodel.data.WxPayJsonEntity
import com.dalrivia.sgaypaymodel.data.data.PayInfoRequest
import com.dalrivia.sgaypaymodel.wx.WxPayEvent
import com.dalrivia.wybaseutils.StringUtils
import com.dalrivia.wybaseweight.rx.RxScheduler
import com.dalrivia.wybaseweight.xm.XMBaseActivity
import com.sgay.httputils.http.observer.BaseSubscriber
import com.sgay.httputils.http.observer.ExceptionHandle
import com.sgay.weight.dialog.NormalDoubleDialog
import com.sgay.weight.utils.NormalToastHelper
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import kotlinx.android.synthetic.main.activity_shop_store_order_detail.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Registers itself as the click listener for the title bar and the three bottom buttons, and as an
 * EventBus subscriber between onCreate and onDestroy.
 */
class ShopStoreOrderDetailActivity : XMBaseActivity(), View.OnClickListener {

    companion object {
        /**
         * The three extras written here use the same keys that initView reads back. When activity
         * is null the intent is built but nothing is started.
         */
        fun startActivity(activity: Context?, orderId: String, orderTabIndex: Int, position:Int) {
            val intent = Intent(activity, ShopStoreOrderDetailActivity::class.java)
            intent.putExtra("orderId", orderId)
            intent.putExtra("orderTabIndex", orderTabIndex)
            intent.putExtra("position", position)
            activity?.startActivity(intent)
        }
    }

    /**
     * Comes from the intent extra. It is passed to the detail request and to the after-sales and
     * comment screens.
     */
    private var orderId: String? = null
    /**
     * orderTabIndex and position are carried unchanged into every SimpleEvent this screen posts,
     * next to the action string.
     */
    var orderTabIndex: Int = 0
    var position:Int = 0
    private var detailItemAdapter: ShopStoreOrderPageDetailAdapter? = null
    private var expressItemAdapter: ShopStoreOrderExpressListAdapter? = null
    /**
     * Cached result of the last successful detail load. It stays null until then, and each bottom
     * button handler returns early while it is null.
     */
    private var infoEntity: ShopOrderDetailEntity? = null
    /**
     * String form of the whole-order amount. It is handed to the after-sales screen when the whole
     * order is chosen as the after-sales scope.
     */
    private var actuallyOrderAmount:String? = null
    /**
     * Separate instance used only to load the order detail. The cart and order-operation requests
     * go through viewModel, whose shared request objects are overwritten before each post.
     */
    private var model: ShopStoreViewModel? = null
    var viewModel: ShopStoreViewModel? = null
    private var payModel: PayModel? = null
    private var api: IWXAPI? = null
    /**
     * Registration, the view models and the WeChat API are all created before initView and
     * getData, so every later callback finds them non-null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shop_store_order_detail)
        // Registering here and unregistering in onDestroy keeps the @Subscribe methods live for
        // the whole life of the screen, including events this screen posts itself.
        EventBus.getDefault().register(this)
        model = ShopStoreViewModel(this)
        viewModel = ShopStoreViewModel(this)
        payModel = PayModel(this)
        // The WeChat API object is created and registered with the app id once. goWxPay uses it
        // both for its install and version checks and for sending the pay request.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        api!!.registerApp("YOUR_WECHAT_APP_ID")
        // initView must run first because it reads orderId from the intent, and getData sends that
        // value in the detail request.
        initView()
        getData()
    }

    private fun initView() {
        // Missing int extras fall back to 0, which is also the tab value that the null-payment
        // branch in goWxPay checks for.
        orderId = intent.getStringExtra("orderId")
        orderTabIndex = intent.getIntExtra("orderTabIndex",0)
        position = intent.getIntExtra("position",0)
        ll_left.setOnClickListener(this)
        rl_right.setOnClickListener(this)
        tv_order_btn1.setOnClickListener(this)
        tv_order_btn2.setOnClickListener(this)
        tv_order_btn3.setOnClickListener(this)


        // Both adapters start with no data. setData fills them once the detail response arrives.
        detailItemAdapter = ShopStoreOrderPageDetailAdapter(R.layout.adapter_shop_store_order_detail_item, null)
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = detailItemAdapter
        // Inside this lambda, position is the clicked row index and hides the position field. Rows
        // whose goodsId is null ignore the click.
        detailItemAdapter!!.setOnItemClickListener { adapter, view, position ->
            if (ButtonUtils.isFastDoubleClick()) {
                return@setOnItemClickListener
            }
           // position以及点击的那一行的数据
            val info = adapter.data[position] as ShopOrderGoodsDetailEntity
            if (info.goodsId != null){
                ShopStoreGoodsDetailActivity.startActivity(this,info.goodsId!!)
            }

        }
        // Per-row buttons: onBtn1 re-adds only that row's goods to the cart, and onBtn2 routes by
        // the row's after-sales state.
        detailItemAdapter!!.setOtherListener(object : ShopStoreOrderPageDetailAdapter.OtherListener{
            override fun onBtn1(position: Int, item: ShopOrderGoodsDetailEntity) {
                if (ButtonUtils.isFastDoubleClick()) {
                    return
                }
               againBuyCurGoods(item)
            }

            override fun onBtn2(position: Int, item: ShopOrderGoodsDetailEntity) {
                if (ButtonUtils.isFastDoubleClick()) {
                    return
                }
                // A DOING or FINISH status opens the refund detail for item.afterSalesId. A CLOSE
                // or CANCEL status, or an empty one, starts a new single-item after-sales flow
                // with that row's paid amount. Any other non-empty value does nothing.
                // infoEntity!! holds here because rows only reach the adapter inside setData,
                // after infoEntity is assigned.
                if (!StringUtils.isEmpty(item.afterSalesStatus)){
                    when(item.afterSalesStatus){
                        "AFTER_SALES_DOING"->{
                            ShopRefundDetailActivity.startActivity(this@ShopStoreOrderDetailActivity,item.afterSalesId,"")
                        }

                        "AFTER_SALES_FINISH"->{
                            ShopRefundDetailActivity.startActivity(this@ShopStoreOrderDetailActivity,item.afterSalesId,"")
                        }

                        "AFTER_SALES_CLOSE"->{
                            AfterSaleTypeActivity.startActivity(this@ShopStoreOrderDetailActivity, orderId,item.orderDetailId,item.actuallyPayAmount.toString(),"single",infoEntity!!.orderStatus)
                        }

                        "AFTER_SALES_CANCEL"->{
                            AfterSaleTypeActivity.startActivity(this@ShopStoreOrderDetailActivity, orderId,item.orderDetailId,item.actuallyPayAmount.toString(),"single",infoEntity!!.orderStatus)
                        }

                    }
                }else{
                    AfterSaleTypeActivity.startActivity(this@ShopStoreOrderDetailActivity, orderId,item.orderDetailId,item.actuallyPayAmount.toString(),"single",infoEntity!!.orderStatus)
                }
            }

        })

        // Filled from entity.deliveryInfo in setData with setNewData, which replaces the whole
        // list on every load.
        expressItemAdapter = ShopStoreOrderExpressListAdapter(R.layout.adapter_shop_store_order_express_item, null)
        rv_express.layoutManager = LinearLayoutManager(this)
        rv_express.adapter = expressItemAdapter

    }

    // 获取订单详情
    private fun getData() {
        // A null result and any error are both ignored, so a failed load leaves the screen at its
        // previous or layout-default state.
        model!!.getShopOrderDetail(orderId, object : BaseSubscriber<ShopOrderDetailEntity>() {
            override fun onResult(t: ShopOrderDetailEntity?) {
                if (t != null){
                    setData(t!!)
                }
            }

            override fun onError(e: ExceptionHandle.ResponeThrowable) {
            }
        })
    }

    /**
     * Runs on every (re)load. The branches that set a view's visibility choose both VISIBLE and
     * GONE, so a refresh with new data cleanly replaces the old values.
     */
    private fun setData(entity: ShopOrderDetailEntity) {
        // Stored before the adapter receives the rows, so row callbacks that dereference
        // infoEntity always find it set.
        infoEntity = entity
        // orderStatus is handed to the adapter before replaceData so that the rows bind against
        // the current status. An empty or null details list skips both calls and keeps whatever
        // rows were shown before.
        if (!entity.details.isNullOrEmpty()) {
            detailItemAdapter!!.orderStatus = entity.orderStatus
            detailItemAdapter!!.replaceData(entity.details)
        }

        //标题
        tv_title.text = entity.orderStatusDesc

        //商品
        actuallyOrderAmount = entity.actuallyOrderAmount.toString()
        // Each money field falls back to the literal "0.00" when the server sends null. Otherwise
        // the value is formatted by NumberUtil.getIntegerString2.
        tv_total_price.text = if (entity.preSubVoucherActuallyOrderAmount != null) NumberUtil.getIntegerString2(entity.preSubVoucherActuallyOrderAmount!!) else "0.00"
        //邮费
        tv_postage.text = if (entity.expressAmount != null) NumberUtil.getIntegerString2(entity.expressAmount!!) else "0.00"
        //实付款
        tv_real_money.text = if (entity.actuallyPayPrice != null) NumberUtil.getIntegerString2(entity.actuallyPayPrice!!) else "0.00"
        //抵消券
        tv_vouchers_price.text = if (entity.voucherDiscountAmount != null) NumberUtil.getIntegerString2(entity.voucherDiscountAmount!!) else "0.00"
        //自动处理剩余时间
        if (!StringUtils.isEmpty(entity.orderReceiveLeftTime)) {
            tv_order_receive_left_time.visibility = View.VISIBLE
            tv_order_receive_left_time.text = entity.orderReceiveLeftTime
        } else {
            tv_order_receive_left_time.visibility = View.GONE
        }
        //订单编号
        tv_order_no.text = if (!StringUtils.isEmpty(entity.orderNo)) entity.orderNo else ""
        //订单下单时间
        tv_create_time.text = if (!StringUtils.isEmpty(entity.gmtCreate)) entity.gmtCreate else ""
        //订单预约时间
        tv_order_time.text = if (!StringUtils.isEmpty(entity.appointmentTime)) entity.appointmentTime else ""

        //支付方式
        if (entity.payWay != null) {
            ll_pay_type.visibility = View.VISIBLE
            // Only 0 and 1 set a label. Any other non-null payWay keeps the row visible with its
            // previous text.
            when (entity.payWay) {
                0 -> {
                    tv_pay_type.text = "微信支付"
                }
                1 -> {
                    tv_pay_type.text = "支付宝支付"
                }
            }
        } else {
            ll_pay_type.visibility = View.GONE
        }

        //支付时间
        if (!StringUtils.isEmpty(entity.payTime)) {
            ll_pay_time.visibility = View.VISIBLE
            tv_pay_time.text = entity.payTime
        } else {
            ll_pay_time.visibility = View.GONE
        }
        //发货时间
        if (!StringUtils.isEmpty(entity.earliestSendTime)) {
            ll_earliest_send_time.visibility = View.VISIBLE
            tv_earliest_send_time.text = entity.earliestSendTime
        } else {
            ll_earliest_send_time.visibility = View.GONE
        }
        //收货时间
        if (!StringUtils.isEmpty(entity.receiveTime)) {
            ll_receive_time.visibility = View.VISIBLE
            tv_receive_time.text = entity.receiveTime
        } else {
            ll_receive_time.visibility = View.GONE
        }

        //物流
        expressItemAdapter!!.setNewData(entity.deliveryInfo)

        // 收货人
        tv_receiver.text = entity.customerName + " " + entity.customerPhone

        // 收货地址
        tv_receiver_address.text = entity.customerAddress + entity.customerDetailAddress


        //CLOSE 订单关闭 显示“联系客服”，“删除订单”，“再次购买”
        //WAIT_RECEIVED  待收货 显示“延长收货”，“申请售后”，“确认收货”
        //WAIT_DELIVERY  待分发 显示“联系客服”，“申请售后”
        //GROUP_FAILED 拼团失败 显示“联系客服”
        //GROUP_DOING 拼团中 显示“联系客服”，“查看详情”
        //REFUND_AFTER_SALES 售后中  显示“联系客服”，“售后详情”
        //FINISH 已完成 待评价时显示“再次购买”，“联系客服”，“评价”，否则显示“联系客服”，“删除订单”，“再次购买”
        //UNPAID 待付款 显示“支付倒计时”,显示“联系客服”，“去付款”
        when (entity.orderStatus) {
            "UNPAID" -> {
                //支付倒计时
                if (!StringUtils.isEmpty(entity.orderLeftTime)) {
                    // Only the UNPAID branch changes the countdown row's visibility. For every
                    // other status it keeps its current state.
                    ll_payment_countdown.visibility = View.VISIBLE
                    tv_payment_countdown.text = entity.orderLeftTime
                } else {
                    ll_payment_countdown.visibility = View.GONE
                }

                // For each status, these three visibility and label settings fix what onClick will
                // do for that button. For example, UNPAID hides btn1 and makes btn2 contact
                // support and btn3 pay.
                tv_order_btn1.visibility = View.GONE
                tv_order_btn2.visibility = View.VISIBLE
                tv_order_btn3.visibility = View.VISIBLE
                tv_order_btn2.text = "联系客服"
                tv_order_btn3.text = "去付款"
            }
            "WAIT_RECEIVED" -> {
                tv_order_btn1.visibility = View.VISIBLE
                tv_order_btn2.visibility = View.VISIBLE
                tv_order_btn3.visibility = View.VISIBLE
                // When the receipt has already been extended, btn1 shows the server's remark text,
                // and onClick then shows that remark as a toast instead of opening the extend
                // dialog.
                if (!StringUtils.isEmpty(entity.delayReceivedStatus) && entity.delayReceivedStatus == "DELAY_RECEIVED"){
                    tv_order_btn1.text = entity.delayRemarkContent
                }else{
                    tv_order_btn1.text = "延长收货"
                }
                tv_order_btn2.text = "申请售后"
                tv_order_btn3.text = "确认收货"
            }
            "GROUP_DOING" -> {
                tv_order_btn1.visibility = View.GONE
                tv_order_btn2.visibility = View.VISIBLE
                tv_order_btn3.visibility = View.VISIBLE
                tv_order_btn1.text = ""
                tv_order_btn2.text = "联系客服"
                tv_order_btn3.text = "查看详情"
            }
            "CLOSE" -> {
                tv_order_btn1.visibility = View.VISIBLE
                tv_order_btn2.visibility = View.VISIBLE
                tv_order_btn3.visibility = View.VISIBLE
                tv_order_btn1.text = "联系客服"
                tv_order_btn2.text = "删除订单"
                tv_order_btn3.text = "再次购买"
            }
            "GROUP_FAILED" -> {
                tv_order_btn1.visibility = View.GONE
                tv_order_btn2.visibility = View.VISIBLE
                tv_order_btn3.visibility = View.GONE
                tv_order_btn1.text = ""
                tv_order_btn2.text = "联系客服"
                tv_order_btn3.text = "查看详情"
            }
            "WAIT_DELIVERY" -> {
                tv_order_btn1.visibility = View.VISIBLE
                tv_order_btn2.visibility = View.VISIBLE
                tv_order_btn3.visibility = View.GONE
                tv_order_btn1.text = "联系客服"
                tv_order_btn2.text = "申请售后"
            }
            "REFUND_AFTER_SALES" -> {
                tv_order_btn1.visibility = View.GONE
                tv_order_btn2.visibility = View.VISIBLE
                tv_order_btn3.visibility = View.VISIBLE
                tv_order_btn2.text = "联系客服"
                tv_order_btn3.text = "售后详情"
            }
            "FINISH" -> {
                // FINISH has two layouts. While evaluation is pending, btn1 is re-buy, btn2
                // contact and btn3 evaluate. Otherwise btn1 is contact, btn2 delete and btn3
                // re-buy. onClick checks evaluateStatus the same way.
                if (entity.evaluateStatus == "WAIT_EVALUATE"){
                    tv_order_btn1.visibility = View.VISIBLE
                    tv_order_btn2.visibility = View.VISIBLE
                    tv_order_btn3.visibility = View.VISIBLE
                    tv_order_btn1.text = "再次购买"
                    tv_order_btn2.text = "联系客服"
                    tv_order_btn3.text = "评价"


                }else{
                    tv_order_btn1.visibility = View.VISIBLE
                    tv_order_btn2.visibility = View.VISIBLE
                    tv_order_btn3.visibility = View.VISIBLE
                    tv_order_btn1.text = "联系客服"
                    tv_order_btn2.text = "删除订单"
                    tv_order_btn3.text = "再次购买"

                }
            }
        }
    }

    /**
     * v!! assumes the framework passes a non-null view, which holds for the listeners registered
     * in initView.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ll_left -> {
                finish()
            }
            R.id.rl_right -> {
                // The title-bar right button and every "contact" button branch call call with the
                // same fixed string.
                call("10000000000")
            }

            R.id.tv_order_btn1 -> {
                if (ButtonUtils.isFastDoubleClick()) {
                    return
                }
                // Each button handler first drops fast repeat taps, then returns if no detail has
                // loaded yet.
                infoEntity ?: return
                // Statuses that have no branch here, such as UNPAID, GROUP_DOING, GROUP_FAILED and
                // REFUND_AFTER_SALES, make btn1 do nothing. setData hides btn1 for those statuses
                // anyway.
                when (infoEntity!!.orderStatus) {
                    "WAIT_RECEIVED" -> {
                       if (!StringUtils.isEmpty(infoEntity!!.delayReceivedStatus) && infoEntity!!.delayReceivedStatus == "DELAY_RECEIVED"){
                           NormalToastHelper.showNormalWarnToast(this,infoEntity!!.delayRemarkContent)
                       }else{
                           extendReceived(infoEntity!!.orderNo!!)
                       }
                    }
                    "CLOSE" -> {
                        call("10000000000")
                    }

                    "WAIT_DELIVERY" -> {
                      call("10000000000")
                    }
                    "FINISH" -> {
                        if (infoEntity!!.evaluateStatus == "WAIT_EVALUATE"){
                            againBuy(infoEntity!!)
                        }else{
                            call("10000000000")
                        }
                    }
                }
            }

            R.id.tv_order_btn2 -> {
                if (ButtonUtils.isFastDoubleClick()) {
                    return
                }
                infoEntity ?: return
                // btn2's actions per status match the labels set in setData: contact, whole-order
                // after-sales, or delete.
                when (infoEntity!!.orderStatus) {
                    "UNPAID" -> {
                        call("10000000000")
                    }
                    "WAIT_RECEIVED" -> {
                        // "all" with an empty detail id and the whole-order amount starts
                        // after-sales for the entire order. The row button instead passes "single"
                        // with a row's id and amount.
                        AfterSaleTypeActivity.startActivity(this, orderId,"",actuallyOrderAmount,"all",infoEntity!!.orderStatus)
                    }
                    "GROUP_DOING" -> {
                        call("10000000000")
                    }
                    "GROUP_FAILED" -> {
                        call("10000000000")
                    }
                    "CLOSE" -> {
                        deleteOrder(infoEntity!!.orderNo!!)
                    }
                    "WAIT_DELIVERY" -> {
                        AfterSaleTypeActivity.startActivity(this, orderId,"",actuallyOrderAmount,"all",infoEntity!!.orderStatus)
                    }
                    "REFUND_AFTER_SALES" -> {
                        call("10000000000")
                    }
                    "FINISH" -> {
                        if (infoEntity!!.evaluateStatus == "WAIT_EVALUATE"){
                            call("10000000000")
                        }else{
                            deleteOrder(infoEntity!!.orderNo!!)
                        }
                    }
                }
            }
            R.id.tv_order_btn3 -> {
                if (ButtonUtils.isFastDoubleClick()) {
                    return
                }
                infoEntity ?: return
                // btn3's actions per status: pay, confirm receipt, open group result, re-buy,
                // evaluate or re-buy. REFUND_AFTER_SALES has an empty branch.
                when (infoEntity!!.orderStatus) {
                    "UNPAID" -> {
                        goWxPay(infoEntity!!)
                    }
                    "WAIT_RECEIVED" -> {
                       postConfirmReceive(infoEntity!!.orderNo!!)
                    }

                    "GROUP_DOING" -> {
                        // groupFoundId!! requires the server to send a group id for GROUP_DOING
                        // orders.
                        JoinGroupResultActivity.startActivity(this,infoEntity!!.groupFoundId!!)
                    }

                    "CLOSE" -> {
                        againBuy(infoEntity!!)
                    }

                    "REFUND_AFTER_SALES" -> {
                    }

                    "FINISH" -> {
                        if (infoEntity!!.evaluateStatus == "WAIT_EVALUATE"){
                            ShopStoreEditCommentActivity.startActivity(this, orderId,orderTabIndex,position)
                        }else{
                            againBuy(infoEntity!!)
                        }
                    }
                }
            }


        }
    }

    //去付款
    private fun goWxPay(entity: ShopOrderDetailEntity) {
        // Returns after a warning toast when WeChat is missing, or when its reported API level is
        // below the threshold compared in the next check.
        if (!api!!.isWXAppInstalled) {
            NormalToastHelper.showNormalWarnToast(this, "请安装微信")
            return
        }
        if (api!!.wxAppSupportAPI < 570425345) {
            NormalToastHelper.showNormalWarnToast(this, "当前微信版本不支持微信支付，请升级微信")
            return
        }
        // 微信支付
        val request = PayInfoRequest()
        // The pay request needs at least one detail row, because details!![0] supplies the product
        // number. The amount and order number come from the cached entity.
        request.channel = 3;      //支付渠道: 微信
        request.payKey = "YOUR_PAY_KEY";
        request.productNo = entity.details!![0].goodsId;
        request.paymentProductCategory = 1;
        request.orderType = 7
        request.payAmount = entity.actuallyPayPrice;
        request.orderId = entity.orderNo
        request.isMiniPay = false
        request.userId = UserDataManager.getInstance().userId
        request.appId = "YOUR_WECHAT_APP_ID"

        // The server call returns the signed payment fields. The outcome of the payment itself
        // arrives later as a WxPayEvent, handled by OnWxPayEvent.
        payModel!!.getPayWXInfo(request, "", object : BaseSubscriber<WxPayJsonEntity>() {
            override fun onResult(wxPayJsonEntity: WxPayJsonEntity?) {
                // The PayReq fields are copied one for one from the server response and passed to
                // the WeChat SDK. A null response skips the SDK call and posts the refresh event
                // only for tab 0; status-filtered tabs keep the unpaid row.
                wxPayJsonEntity?.let {
                    val request = PayReq();
                    request.appId = wxPayJsonEntity.appId
                    request.partnerId = wxPayJsonEntity.partnerId;
                    request.prepayId = wxPayJsonEntity.prepayId;
                    request.nonceStr = wxPayJsonEntity.nonceStr;
                    request.timeStamp = wxPayJsonEntity.timeStamp;
                    request.packageValue = wxPayJsonEntity.packageValue;
                    request.sign = wxPayJsonEntity.sign;
                    api!!.sendReq(request);
                } ?: run {
                    if (orderTabIndex == 0) {
                        next(-1)
                    }
                }
            }

            // Errors from the pay-info request are dropped with no toast.
            override fun onError(e: ExceptionHandle.ResponeThrowable?) {
            }

        })
    }

    /**
     * Receives the WeChat pay result. Only tag 0 is acted on, and any other tag or a null event is
     * ignored.
     */
    @Subscribe
    fun OnWxPayEvent(payEvent: WxPayEvent?) {
        payEvent?.let {
            if (payEvent.tag == 0) {
                // 成功
                RxScheduler.doOnUIThreadDelay(object : RxScheduler.UITask {
                    override fun doOnUI() {
                      // Runs 2000 ms after the result on the UI thread. The PAY event that next
                      // posts also reaches freshData here, which reloads the detail.
                      next(0)
                    }
                }, 2000)
            }
        }
    }

    /**
     * The type argument is not read. Every call posts the same PAY event with this screen's tab
     * index and position.
     */
    private fun next(type: Int) {
       EventBus.getDefault().post(SimpleEvent(TagManager.ORDER_SHOP_STORE_CHANGE, orderTabIndex, this@ShopStoreOrderDetailActivity.position,"PAY"))
    }

    /**
     * Builds a one-entry cart list from this row's goods, specification and quantity. It then
     * follows the same request and dialog flow as againBuy.
     */
    private fun againBuyCurGoods(item: ShopOrderGoodsDetailEntity) {
        // addShoppingCartRequest lives on viewModel and is shared. customerId and the param list
        // are both overwritten before each post, so no earlier re-buy's goods carry over.
        viewModel!!.addShoppingCartRequest.customerId = UserDataManager.getInstance().userId
        val entities = ArrayList<CartParam>()
        val param = CartParam()
        param.goodsId = item.goodsId
        param.goodsSpecificationId = item.specificationId
        param.num = item.num
        entities.add(param)
        viewModel!!.addShoppingCartRequest.addSingleCartParams = entities
        viewModel!!.postAddGoodsShoppingCart(object : BaseSubscriber<GoodsBaseResponse>() {

            override fun onResult(t: GoodsBaseResponse) {
                // A success opens a dialog whose confirm button opens the shopping cart, while
                // cancel only closes it. Errors are silent.
                val dialog = NormalDoubleDialog(
                    this@ShopStoreOrderDetailActivity,
                    "",
                    "加入购物车成功",
                    "去购物车结算"
                )
                dialog.setOnChange(object : NormalDoubleDialog.OnCallBack {
                    override fun onConfirm() {
                       ShoppingCartActivity.startActivity(this@ShopStoreOrderDetailActivity)
                    }

                    override fun onCancel() {

                    }
                })
                dialog.show()
            }

            override fun onError(e: ExceptionHandle.ResponeThrowable?) {
            }

        })
    }


    /**
     * Adds every row of the order back to the cart, one CartParam per detail. For example, an
     * order with two rows sends two params, each with its own goodsId, specification and num.
     * Empty details send an empty list.
     */
    private fun againBuy(item: ShopOrderDetailEntity) {
        viewModel!!.addShoppingCartRequest.customerId = UserDataManager.getInstance().userId
        val entities = ArrayList<CartParam>()
        if (!item.details.isNullOrEmpty()) {
            for (entity in item.details!!) {
                val param = CartParam()
                param.goodsId = entity.goodsId
                param.goodsSpecificationId = entity.specificationId
                param.num = entity.num
                entities.add(param)
            }
        }
        viewModel!!.addShoppingCartRequest.addSingleCartParams = entities
        viewModel!!.postAddGoodsShoppingCart(object : BaseSubscriber<GoodsBaseResponse>() {

            override fun onResult(t: GoodsBaseResponse) {
                val dialog = NormalDoubleDialog(
                    this@ShopStoreOrderDetailActivity,
                    "",
                    "加入购物车成功",
                    "去购物车结算"
                )
                dialog.setOnChange(object : NormalDoubleDialog.OnCallBack {
                    override fun onConfirm() {
                        ShoppingCartActivity.startActivity(this@ShopStoreOrderDetailActivity)
                    }

                    override fun onCancel() {

                    }
                })
                dialog.show()
            }

            override fun onError(e: ExceptionHandle.ResponeThrowable?) {
            }

        })
    }

    // 延长收货
    private fun extendReceived(orderNo: String) {

      // The dialog returns the chosen option as type. The request is built only when the user
      // confirms.
      var showDialog = BottomGoodsExtendDialogFragment.showDialog(this, orderNo)
        showDialog.setOnSelectCallBack(object : BottomGoodsExtendDialogFragment.OnSelectCallBack{
            override fun onConfirm(orderNo: String, type: Int) {
                // Maps the option to days: 0 gives 3, 1 gives 5, and any other value gives 7.
                if (type == 0){
                    viewModel!!.orderOperateRequest.days = 3
                }else if (type == 1){
                    viewModel!!.orderOperateRequest.days = 5
                }else{
                    viewModel!!.orderOperateRequest.days = 7
                }
                // orderOperateRequest is shared with confirm-receipt and delete. Each of them sets
                // orderNo and operateUserInfo again before posting.
                viewModel!!.orderOperateRequest.orderNo = orderNo
                // The operator's name is userName when it is non-empty, and nickName otherwise.
                // The confirm-receipt and delete flows repeat this same logic.
                val userInfo = OperateUserInfo()
                userInfo.userId = UserDataManager.getInstance().userId
                userInfo.userImg = UserDataManager.getInstance().userHead
                if (!StringUtils.isEmpty(UserDataManager.getInstance().userName)) {
                    userInfo.userName = UserDataManager.getInstance().userName
                } else {
                    userInfo.userName = UserDataManager.getInstance().nickName
                }
                viewModel!!.orderOperateRequest.operateUserInfo = userInfo
                viewModel!!.postDelayReceived(object : BaseSubscriber<CommonResponse>() {

                    override fun onResult(t: CommonResponse) {
                        NormalToastHelper.showNormalSuccessToast(this@ShopStoreOrderDetailActivity,"延长收货成功")
                        // Updates only the label. For example, choosing option 1 shows "延长" + 5 +
                        // "天". infoEntity is not reloaded here, and no event is posted.
                        tv_order_btn1.text = "延长" + viewModel!!.orderOperateRequest.days  + "天"
                    }

                    override fun onError(e: ExceptionHandle.ResponeThrowable?) {
                        NormalToastHelper.showNormalErrorToast(this@ShopStoreOrderDetailActivity,"延长收货失败")
                    }
                })
            }

        })
    }


    //确认收货
    private fun postConfirmReceive(orderNo:String) {
        // Asks for confirmation first, and only onConfirm sends the request.
        val dialog = NormalDoubleDialog(
            this@ShopStoreOrderDetailActivity, "确认收到货了吗",
            "为了保证你的售后权益，请收到商品确认无误后再确认收货",
            "确定"
        )
        dialog.setOnChange(object : NormalDoubleDialog.OnCallBack {
            override fun onConfirm() {
                viewModel!!.orderOperateRequest.orderNo = orderNo
                val userInfo = OperateUserInfo()
                userInfo.userId = UserDataManager.getInstance().userId
                userInfo.userImg = UserDataManager.getInstance().userHead
                if (!StringUtils.isEmpty(UserDataManager.getInstance().userName)) {
                    userInfo.userName = UserDataManager.getInstance().userName
                } else {
                    userInfo.userName = UserDataManager.getInstance().nickName
                }
                viewModel!!.orderOperateRequest.operateUserInfo = userInfo
                viewModel!!.postConfirmReceive(object : BaseSubscriber<CommonResponse>() {

                    override fun onResult(t: CommonResponse) {
                        NormalToastHelper.showNormalSuccessToast(this@ShopStoreOrderDetailActivity,"确认收货成功")
                        // The CONFIRM_RECEIPT event makes freshData reload this screen, so the new
                        // status rebuilds the buttons.
                        EventBus.getDefault().post(SimpleEvent(TagManager.ORDER_SHOP_STORE_CHANGE, orderTabIndex, this@ShopStoreOrderDetailActivity.position,"CONFIRM_RECEIPT"))
                    }

                    override fun onError(e: ExceptionHandle.ResponeThrowable?) {
                        NormalToastHelper.showNormalErrorToast(this@ShopStoreOrderDetailActivity,"确认收货失败")
                    }
                })
            }

            override fun onCancel() {

            }
        })
        dialog.show()
    }


    //删除订单
    private fun  deleteOrder(orderNo: String) {
        // Deletion also asks first. Cancelling leaves the order untouched.
        val deleteDialog = NormalDoubleDialog(
            this@ShopStoreOrderDetailActivity, "删除订单",
            "确认删除订单？",
            "确定"
        )
        deleteDialog.setOnChange(object : NormalDoubleDialog.OnCallBack {
            override fun onConfirm() {
                viewModel!!.orderOperateRequest.orderNo = orderNo
                val userInfo = OperateUserInfo()
                userInfo.userId = UserDataManager.getInstance().userId
                userInfo.userImg = UserDataManager.getInstance().userHead
                if (!StringUtils.isEmpty(UserDataManager.getInstance().userName)) {
                    userInfo.userName = UserDataManager.getInstance().userName
                } else {
                    userInfo.userName = UserDataManager.getInstance().nickName
                }
                viewModel!!.orderOperateRequest.operateUserInfo = userInfo
                // The Boolean result is not inspected. Any onResult counts as success for the
                // toast and the event.
                viewModel!!.postOrderDelete(object : BaseSubscriber<Boolean>() {

                    override fun onResult(t: Boolean?) {
                        NormalToastHelper.showNormalSuccessToast(this@ShopStoreOrderDetailActivity,"删除订单成功")
                        // freshData handles DELETE by finishing this activity, so the screen
                        // closes once the event is delivered.
                        EventBus.getDefault().post(SimpleEvent(TagManager.ORDER_SHOP_STORE_CHANGE, orderTabIndex,  this@ShopStoreOrderDetailActivity.position,"DELETE"))
                    }

                    override fun onError(e: ExceptionHandle.ResponeThrowable?) {
                        NormalToastHelper.showNormalErrorToast(this@ShopStoreOrderDetailActivity,"删除订单失败")
                    }
                })
            }

            override fun onCancel() {

            }
        })
        deleteDialog.show()
    }

    /**
     * Handles both events this screen posts and those from other screens that use the same tag.
     * Events with other tags are ignored.
     */
    @Subscribe
    fun freshData(event:SimpleEvent){
        if (event.tag == TagManager.ORDER_SHOP_STORE_CHANGE){
            // DELETE closes the screen. Every other action string, including PAY, CONFIRM_RECEIPT
            // and COMMENT, reloads the detail through getData.
            if (event.strType == "DELETE"){
                //删除订单
                finish()
            }else if(event.strType == "PAY"  || event.strType == "CONFIRM_RECEIPT" || event.strType == "COMMENT"){
                getData()
            }else{
               getData()
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate, so that no event is delivered to this activity
        // after it is destroyed.
        EventBus.getDefault().unregister(this)
    }
}
