/*
 * Shows the details of one order. The order and shop ids come from the launching intent, and
 * OrderViewModel is asked for the order. When its LiveData delivers an entity, the screen stacks
 * header views (status with an unpaid countdown, latest refund, product items, service info, order
 * info) over an otherwise empty adapter, and sets the bottom buttons from the order status. Button
 * clicks go through onClick to a cancel or delete confirmation, the appointment screen, or a
 * WeChat pay request, and results come back through the model's LiveData or a WxPayEvent. A
 * shop-type lookup then picks one of two shop-card requests to fill the header's logo, address and
 * call action. EventBus is registered in onCreate and unregistered in onDestroy, which also stops
 * the countdown.
 */
package com.brisavik.sgay.model.order.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brisavik.sgay.manager.base.TagManager
import com.jaeger.library.StatusBarUtil
import com.makeramen.roundedimageview.RoundedImageView
import com.brisavik.sgay.R
import com.brisavik.sgay.data.common.CommonData
import com.brisavik.sgay.data.response.OrderInfoEntity
import com.brisavik.sgay.manager.base.UserDataManager
import com.brisavik.sgay.manager.glide.GlideUtils
import com.brisavik.sgay.model.common.adapter.CommonEmptyAdapter
import com.brisavik.sgay.model.common.event.SimpleEvent
import com.brisavik.sgay.model.common.vm.PayModel
import com.brisavik.sgay.model.order.adapter.ProductAdapter
import com.brisavik.sgay.model.order.adapter.RefundAdapter
import com.brisavik.sgay.model.order.vm.OrderViewModel
import com.brisavik.sgay.model.store.bean.ShopCardEntity
import com.brisavik.sgay.model.store.vm.StoreManagerModel
import com.brisavik.sgay.utils.ButtonUtils
import com.brisavik.sgay.utils.CountDownUtil
import com.brisavik.sgay.utils.DataUtil
import com.brisavik.sgay.utils.NumberUtil
import com.dalrivia.sgaypaymodel.data.WxPayJsonEntity
import com.dalrivia.sgaypaymodel.data.data.PayInfoRequest
import com.dalrivia.sgaypaymodel.wx.WxPayEvent
import com.dalrivia.wybaseutils.StringUtils
import com.dalrivia.wybaseutils.TimeUtils
import com.dalrivia.wybaseweight.inittoobar.UcropEyes
import com.dalrivia.wybaseweight.rx.RxScheduler
import com.dalrivia.wybaseweight.xm.XMBaseActivity
import com.sgay.httputils.http.observer.BaseSubscriber
import com.sgay.httputils.http.observer.ExceptionHandle
import com.sgay.weight.dialog.NormalDoubleDialog
import com.sgay.weight.utils.NormalToastHelper
import com.sgay.weight.weight.ItemDecoration
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import java.text.SimpleDateFormat
import java.util.TimeZone

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Receives its own clicks as View.OnClickListener: the two bottom buttons and the header's back
 * and customer-service areas all route to onClick.
 */
class OrderDetailActivity : XMBaseActivity(), View.OnClickListener {

    // 根布局
    private var rootView: View? = null
    /**
     * Order id from the intent; used to load the detail and passed to the appointment screen.
     */
    private var orderId: String? = null
    /**
     * Shop id from the intent; copied into the shared store request before every shop query.
     */
    private var shopId: String? = null
    /**
     * Defaults to 0 when the extra is absent; it is sent back unchanged in every ORDER_CHANGE
     * event this screen posts.
     */
    private var orderStateType: Int? = 0
    /**
     * The most recently built header section; refreshUi fills it once the shop card arrives and
     * does nothing while it is null.
     */
    private var headerView: View? = null
    private var refundView: View? = null
    private var productView: View? = null
    private var serviceView: View? = null
    private var orderInfoView: View? = null
    /**
     * Order view model: it loads the detail and performs cancel and delete, reporting through the
     * LiveData observed in monitor.
     */
    private var model: OrderViewModel? = null
    private var storeModel: StoreManagerModel? = null
    /**
     * Fetches the WeChat prepay parameters in goWxPay.
     */
    private var payModel: PayModel? = null
    /**
     * Created and registered once in initViews; goWxPay uses it both to check the WeChat app and
     * to send the pay request.
     */
    private var api: IWXAPI? = null
    /**
     * Last order delivered to setData; onClick reads its status and number to decide what the
     * bottom buttons do.
     */
    private var infoEntity: OrderInfoEntity? = null
    private var refundAdapter: RefundAdapter? = null
    private var commonEmptyAdapter: CommonEmptyAdapter? = null
    private var productAdapter: ProductAdapter? = null

    /**
     * EventBus registration happens here so that OnWxPayEvent receives pay results; onDestroy
     * undoes it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_detail)
        EventBus.getDefault().register(this)
        initViews()
    }

    /**
     * Reads the intent extras first, because getData needs orderId. The load request is sent
     * before monitor attaches observers; LiveData still hands its latest value to an observer once
     * the activity is active, so no result is lost.
     */
    fun initViews() {
        rootView = findViewById<LinearLayout>(R.id.root)
        val intent = intent
        orderId = intent.getStringExtra("orderId")
        shopId = intent.getStringExtra("shopId")
        orderStateType = intent.getIntExtra("orderStateType", 0)
        model = OrderViewModel(this)
        storeModel = StoreManagerModel(this)
        payModel = PayModel(this)
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID")
        api!!.registerApp("YOUR_WX_APP_ID")
        // Both bottom buttons share one listener; their meaning depends on the order status set in
        // setData.
        findViewById<TextView>(R.id.tv_buttom_first).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_buttom_second).setOnClickListener(this)
        getData()
        monitor()
    }

    /**
     * Reused after a successful cancel and after a pay result to reload the whole screen.
     */
    private fun getData() {
        model!!.getOrderDetail(orderId)
    }

    /**
     * The toolbar and status-bar styling are applied only once real data arrives. A null entity
     * closes the screen instead of showing an empty page.
     */
    private fun monitor() {
        model!!.detailEntityMutableLiveData
            .observe(this, object : Observer<OrderInfoEntity?> {
                override fun onChanged(entity: OrderInfoEntity?) {
                    if (null != entity) {
                        initToolBar()
                        StatusBarUtil.setTranslucent(this@OrderDetailActivity, 0)
                        UcropEyes.setAndroidNativeLightStatusBar(this@OrderDetailActivity, false)
                        setData(entity)
                    } else {
                        finish()
                    }
                }
            })
        // On a successful cancel the order stays on screen, so it is reloaded and list screens are
        // told through ORDER_CHANGE.
        model!!.isCancel.observe(this, object : Observer<Boolean?> {
            override fun onChanged(success: Boolean?) {
                if (success!!) {
                    NormalToastHelper.showNormalSuccessToast(this@OrderDetailActivity, "取消成功")
                    getData()
                    EventBus.getDefault().post(SimpleEvent(TagManager.ORDER_CHANGE, orderStateType!!))
                } else {
                    NormalToastHelper.showNormalErrorToast(this@OrderDetailActivity, "取消失败")
                }
            }
        })
        // After a successful delete there is nothing left to show, so listeners are notified and
        // the screen closes.
        model!!.isDelect.observe(this, object : Observer<Boolean?> {
            override fun onChanged(success: Boolean?) {
                if (success!!) {
                    NormalToastHelper.showNormalSuccessToast(this@OrderDetailActivity, "删除成功")
                    EventBus.getDefault().post(SimpleEvent(TagManager.ORDER_CHANGE, orderStateType!!))
                    finish()
                } else {
                    NormalToastHelper.showNormalErrorToast(this@OrderDetailActivity, "删除失败")
                }
            }
        })
    }


    /**
     * Builds a fresh adapter on every delivery, so a reload replaces every section. Header order
     * is status header, refund (only if records exist), product (only if service items exist),
     * service info, then order info. For example, an order with no refunds and two service items
     * ends up with four headers.
     */
    private fun setData(data: OrderInfoEntity) {
        infoEntity = data
        // The adapter's own list comes from CommonData.getNull(); the visible content lives in the
        // header views.
        commonEmptyAdapter = CommonEmptyAdapter(R.layout.adapter_common_empty_list_item, CommonData.getNull())
        commonEmptyAdapter!!.addHeaderView(getHeaderView(data))
        if (data.orderRefundInfoDTOS != null && data.orderRefundInfoDTOS.size != 0) { // 如果有退款滴话
            commonEmptyAdapter!!.addHeaderView(getRefundView(data))
        }
        if (data.productServiceItemDTOS != null && data.productServiceItemDTOS.size != 0) { // 如果服务项不为空
            commonEmptyAdapter!!.addHeaderView(getProductView(data))
        }
        commonEmptyAdapter!!.addHeaderView(getServiceView(data))
        commonEmptyAdapter!!.addHeaderView(getOrderInfoView(data))
        // Looked up by id on each call; the same RecyclerView simply receives the new adapter.
        findViewById<RecyclerView>(R.id.rv_detail).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_detail).adapter = commonEmptyAdapter

        // 获取店铺的样式
        queryShopType();
        // 设置按钮
        if (!StringUtils.isEmpty(data.orderStatus)) {
            // UNPAID keeps both buttons with whatever text and visibility the layout already gives
            // them. The second button is the pay action handled in onClick. An empty status leaves
            // the bar untouched.
            if (data.orderStatus == "UNPAID") {
                findViewById<LinearLayout>(R.id.ll_bottom).visibility = View.VISIBLE
            } else if (data.orderStatus == "WAIT") {
                findViewById<LinearLayout>(R.id.ll_bottom).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_buttom_first).text = "取消"
                findViewById<TextView>(R.id.tv_buttom_second).visibility = View.GONE
            } else if (data.orderStatus == "DOING") {
                findViewById<LinearLayout>(R.id.ll_bottom).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_buttom_first).text = "追加订单"
                findViewById<TextView>(R.id.tv_buttom_second).visibility = View.GONE
            } else if (data.orderStatus == "CLOSE") {
                findViewById<LinearLayout>(R.id.ll_bottom).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_buttom_first).text = "删除"
                findViewById<TextView>(R.id.tv_buttom_second).visibility = View.GONE
            } else {
                findViewById<LinearLayout>(R.id.ll_bottom).visibility = View.GONE
            }
        }
    }

    /**
     * Holds at most one running countdown; getHeaderView cancels the previous one before it may
     * start another.
     */
    private var countDownUtil: CountDownUtil? = null
    /**
     * Fills the shop part of the header from either shop-card request. Address and detail address
     * are joined with no separator, and missing parts become empty text.
     */
    private fun refreshUi(entity: ShopCardEntity) { // 显示店铺信息
        if (headerView != null) {
            GlideUtils.getInstance().displayNetShopImageNoBorderRounded(
                this@OrderDetailActivity,
                entity.logoUrl,
                headerView!!.findViewById<RoundedImageView>(R.id.iv_img)
            )
            headerView!!.findViewById<ImageView>(R.id.iv_call)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // An empty shop phone makes the call icon do nothing.
                        if (!StringUtils.isEmpty(entity.phone)) {
                            call(entity.phone)
                        }
                    }
                })
            // 填充地址
            var address = ""
            address += if (!StringUtils.isEmpty(entity.address)) entity.address else ""
            address += if (!StringUtils.isEmpty(entity.additionalAddress)) entity.additionalAddress else ""
            headerView!!.findViewById<TextView>(R.id.tv_address).text = address
            headerView!!.findViewById<TextView>(R.id.tv_name).text =
                if (!StringUtils.isEmpty(entity.simpleName)) entity.simpleName else ""
        }
    }

    /**
     * The formatter uses "mm:ss" with its zone forced to GMT in getHeaderView, so a duration in
     * milliseconds prints as minutes:seconds. For example, 125000 ms gives "02:05"; a local offset
     * such as +05:30 would otherwise shift the minutes.
     */
    val mFormatter = SimpleDateFormat("mm:ss")
    /**
     * Inflates the status header. The title comes from DataUtil.getOrderStatus, and for UNPAID
     * orders it is replaced by a live payment countdown.
     */
    private fun getHeaderView(data: OrderInfoEntity): View {
        val view = View.inflate(this@OrderDetailActivity, R.layout.layout_order_detail_header, null)
        // 右边设置客服
        view.findViewById<LinearLayout>(R.id.ll_left).setOnClickListener(this)
        view.findViewById<RelativeLayout>(R.id.rl_right).setOnClickListener(this)
        view.findViewById<TextView>(R.id.tv_right).text = "客服"
        if (!StringUtils.isEmpty(data.orderStatus)) {
            view.findViewById<TextView>(R.id.tv_title).text = DataUtil.getOrderStatus(data.orderStatus)
            // Cancelled first so a reload never leaves an older timer writing into a discarded
            // header.
            if (countDownUtil != null) {
                countDownUtil!!.cancel()
            }
            if ("UNPAID" == data.orderStatus) {
                // 下单后半小时内可支付
                val latestPayTime: Long = TimeUtils.stringToLong(data.gmtCreate, "yyyy-MM-dd HH:mm:ss") + 1800000 - TimeUtils.getCurLongTime()
                // Anything at or below one second is shown as closed at once rather than starting
                // a timer with no ticks left.
                if (latestPayTime > 1000) {
                    mFormatter.timeZone = TimeZone.getTimeZone("GMT+00:00")
                    countDownUtil = CountDownUtil.getCountDownTimer()
                        .setMillisInFuture(latestPayTime)
                        .setCountDownInterval(1000)
                        .setTickDelegate(object : CountDownUtil.TickDelegate {
                            override fun onTick(millisUntilFinished: Long) {
                                val time = mFormatter.format(millisUntilFinished)
                                view.findViewById<TextView>(R.id.tv_title).text = "待支付($time)"
                            }
                        })
                        .setFinishDelegate(object : CountDownUtil.FinishDelegate {
                            // At the end of the countdown only the title changes to closed; the
                            // order is not reloaded and the buttons are left as they were.
                            override fun onFinish() {
                                view.findViewById<TextView>(R.id.tv_title).text = "已关闭"
                            }
                        })
                    countDownUtil!!.start()
                } else {
                    view.findViewById<TextView>(R.id.tv_title).text = "已关闭"
                }
            }
        }
        headerView = view
        return view
    }


    // 退款
    private fun getRefundView(data: OrderInfoEntity): View {
        val view = View.inflate(this@OrderDetailActivity, R.layout.layout_order_card_refund_view, null)
        // Keeps the nested list from taking focus inside the outer RecyclerView.
        view.findViewById<RecyclerView>(R.id.rv_refund).isFocusable = false
        val size = data.orderRefundInfoDTOS.size
        refundAdapter = RefundAdapter(R.layout.item_order_card_refund_new, data.orderRefundInfoDTOS.subList(size - 1, size))
        view.findViewById<RecyclerView>(R.id.rv_refund).layoutManager = LinearLayoutManager(this@OrderDetailActivity)
        val itemDecoration = ItemDecoration(this@OrderDetailActivity, 0, 0f, 10f)
        itemDecoration.setOnlySetItemOffsetsButNoDraw(true)
        view.findViewById<RecyclerView>(R.id.rv_refund).addItemDecoration(itemDecoration)
        view.findViewById<RecyclerView>(R.id.rv_refund).adapter = refundAdapter
        refundView = view
        return view
    }


    /**
     * Builds the service section: appointment time, service address with area, and contact name
     * and phone.
     */
    private fun getServiceView(data: OrderInfoEntity): View {
        val view = View.inflate(this@OrderDetailActivity, R.layout.layout_order_card_service_info, null)
        // 服务时间
        var time = ""
        // The literal "Invalid Date" is handled like a missing value and shows the none-yet text
        // instead of a formatted time.
        time += if (!StringUtils.isEmpty(data.appointment) && data.appointment != "Invalid Date") java.lang.String.format(
            "%s",
            TimeUtils.getNormalTimeEndMM(data.appointment!!)
        ) else "暂无"
        // 地址
        var address = ""
        address += if (!StringUtils.isEmpty(data.customerAddress)) data.customerAddress else ""
        address += if (!StringUtils.isEmpty(data.detailAddress)) data.detailAddress else ""
        // The area in square metres is appended only when its integer value is above zero.
        address += if (data.houseArea != null && data.houseArea.toInt() > 0) "（" + data.houseArea + "平方米）" else ""
        // 联系人
        var contact = ""
        contact += if (!StringUtils.isEmpty(data.customerName)) data.customerName else ""
        // The separator is always added, so an order with neither name nor phone shows just " | ".
        contact += " | "
        contact += if (!StringUtils.isEmpty(data.customerPhone)) data.customerPhone else ""
        view.findViewById<TextView>(R.id.tv_service_time).text = time
        view.findViewById<TextView>(R.id.tv_service_address).text = address
        view.findViewById<TextView>(R.id.tv_contact).text = contact
        serviceView = view
        return view
    }

    /**
     * Builds the product section: image, name, one row per service item, and the order amount
     * formatted by NumberUtil.getIntegerString2.
     */
    private fun getProductView(data: OrderInfoEntity): View {
        val view = View.inflate(this@OrderDetailActivity, R.layout.layout_order_card_product_info, null)
        GlideUtils.getInstance().displayNetProductImage(
            this@OrderDetailActivity, data.productImage,
            view.findViewById<ImageView>(R.id.iv_product_image)
        )
        view.findViewById<TextView>(R.id.tv_product_name).text = data.productName
        productAdapter = ProductAdapter(
            R.layout.adapter_order_product_detail_item,
            data.productServiceItemDTOS
        )
        // 设置服务项的
        view.findViewById<RecyclerView>(R.id.product_list).layoutManager =
            LinearLayoutManager(this@OrderDetailActivity)
        if (view.findViewById<RecyclerView>(R.id.product_list).itemDecorationCount == 0) {
            val itemDecoration = ItemDecoration(this@OrderDetailActivity, 0, 0f, 10f)
            itemDecoration.setOnlySetItemOffsetsButNoDraw(true)
            view.findViewById<RecyclerView>(R.id.product_list).addItemDecoration(itemDecoration)
        }
        view.findViewById<RecyclerView>(R.id.product_list).adapter = productAdapter
        view.findViewById<TextView>(R.id.tv_real_money).text =
            NumberUtil.getIntegerString2(data.orderAmount).toString() + ""
        productView = view
        return view
    }

    // 订单信息
    fun getOrderInfoView(data: OrderInfoEntity): View {
        val view = View.inflate(this@OrderDetailActivity, R.layout.layout_order_card_info, null)
        // 填数据
        view.findViewById<TextView>(R.id.tv_id_code).text =
            if (!StringUtils.isEmpty(data.orderNo)) data.orderNo else ""
        view.findViewById<TextView>(R.id.tv_create_time).text =
            if (!StringUtils.isEmpty(data.gmtCreate)) data.gmtCreate else ""
        view.findViewById<TextView>(R.id.tv_pay_time).text =
            if (!StringUtils.isEmpty(data.payTime)) data.payTime else "未支付"
        view.findViewById<TextView>(R.id.tv_payment_method).text =
            if (!StringUtils.isEmpty(data.payType)) CommonData.getPayType1(data.payType) else "其它"
        if (data.remarkRecordDOS != null && data.remarkRecordDOS.isNotEmpty()) {
            for (item in data.remarkRecordDOS) {

                // Records with an empty type are skipped, as are types other than the four listed.
                if (!StringUtils.isEmpty(item.remarkType)) {
                    when (item.remarkType) {
                        "ACCEPT" -> {
                            view.findViewById<LinearLayout>(R.id.ll_accept_time).visibility =
                                if (!StringUtils.isEmpty(item.gmtCreate)) View.VISIBLE else View.GONE
                            view.findViewById<TextView>(R.id.tv_accept_time).text =
                                if (!StringUtils.isEmpty(item.gmtCreate)) item.gmtCreate else "-"
                        }
                        "REFUSE" -> {
                            view.findViewById<LinearLayout>(R.id.ll_refund_time).visibility =
                                if (!StringUtils.isEmpty(item.gmtCreate)) View.VISIBLE else View.GONE
                            view.findViewById<TextView>(R.id.tv_refund_time).text =
                                if (!StringUtils.isEmpty(item.gmtCreate)) item.gmtCreate else "-"
                        }
                        "FINISH" -> {
                            view.findViewById<LinearLayout>(R.id.ll_finish_time).visibility =
                                if (!StringUtils.isEmpty(item.gmtCreate)) View.VISIBLE else View.GONE
                            view.findViewById<TextView>(R.id.tv_finish_title).text = "完成时间"
                            view.findViewById<TextView>(R.id.tv_finish_time).text =
                                if (!StringUtils.isEmpty(item.gmtCreate)) item.gmtCreate else "-"
                        }
                        "CLOSE" -> {
                            view.findViewById<LinearLayout>(R.id.ll_finish_time).visibility =
                                if (!StringUtils.isEmpty(item.gmtCreate)) View.VISIBLE else View.GONE
                            view.findViewById<TextView>(R.id.tv_finish_title).text = "关闭时间"
                            view.findViewById<TextView>(R.id.tv_finish_time).text =
                                if (!StringUtils.isEmpty(item.gmtCreate)) item.gmtCreate else "-"
                        }
                    }
                }
            }
        }
        view.findViewById<TextView>(R.id.tv_order_remark).text =
            if (!StringUtils.isEmpty(data.customerRemark)) data.customerRemark else "无"
        orderInfoView = view
        return view
    }

    /**
     * The WeChat app must be installed and new enough for payments before the server is asked for
     * prepay data. The pay result does not come back here but through OnWxPayEvent.
     */
    private fun goWxPay(entity: OrderInfoEntity) {
        if (!api!!.isWXAppInstalled) {
            NormalToastHelper.showNormalWarnToast(
                this@OrderDetailActivity,
                "请安装微信"
            )
            return
        }
        if (api!!.wxAppSupportAPI < com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT) {
            NormalToastHelper.showNormalWarnToast(
                this@OrderDetailActivity,
                "当前微信版本不支持微信支付，请升级微信"
            )
            return
        }
        // Describes this order to the pay service: amount, order number and product id from the
        // entity, the current user id, and fixed channel, category and order-type codes.
        val request = PayInfoRequest()
        request.channel = 3
        request.payKey = "YOUR_PAY_KEY"
        request.productNo = entity.productId
        request.paymentProductCategory = 1
        request.orderType = 5
        request.payAmount = entity.orderAmount
        request.orderId = entity.orderNo
        request.isMiniPay = false
        val userId =
            UserDataManager.getInstance().userId
        request.userId = userId
        request.appId = "YOUR_WX_APP_ID"
        payModel!!.getPayWXInfo(request, entity.shopId, object : BaseSubscriber<WxPayJsonEntity>() {
            // Copies each signed field from the server reply into a PayReq and hands it to WeChat.
            // A null reply does nothing.
            override fun onResult(entity: WxPayJsonEntity?) {
                if (null != entity) {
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

            // Errors are swallowed, so a failed prepay request leaves the screen unchanged with no
            // message.
            override fun onError(e: ExceptionHandle.ResponeThrowable?) {}
        })
    }

    /**
     * Receives pay results over EventBus. Only tag 0 triggers anything: a reload one second later
     * on the UI thread. Other tags and a null event are ignored.
     */
    @Subscribe
    fun OnWxPayEvent(event: WxPayEvent?) {
        if (null != event) {
            if (event.getTag() == 0) {
                RxScheduler.doOnUIThreadDelay(object : RxScheduler.UITask {
                    override fun doOnUI() {
                        next(0)
                    }
                }, 1000)
            }
        }
    }

    /**
     * Reloads the order and posts ORDER_CHANGE with the original state type.
     */
    private fun next(type: Int) {
        getData()
        EventBus.getDefault().post(SimpleEvent(TagManager.ORDER_CHANGE, orderStateType!!))
    }


    /**
     * Asks which kind of store the shop is. "APP" selects getShopCard; anything else, including a
     * null reply, uses queryShopCard. Both feed refreshUi.
     */
    private fun queryShopType() {
        // storeModel's request object is shared by all three shop queries, so each one sets the
        // fields it needs before sending.
        storeModel!!.request!!.shopId = shopId
        storeModel!!.queryShopType(object : BaseSubscriber<String>() {
            public override fun onResult(storeType: String?) {
                if (storeType.equals("APP")) {
                    getAppStoreCard()
                } else {
                    queryShopCard()
                }
            }

            override fun onError(e: ExceptionHandle.ResponeThrowable?) {}
        })
    }

    /**
     * Also sets the current user id on the shared request before asking for the shop card.
     */
    private fun queryShopCard() {
        storeModel!!.request!!.shopId = shopId
        storeModel!!.request!!.userId = UserDataManager.getInstance().userId
        storeModel!!.queryShopCard(object : BaseSubscriber<ShopCardEntity>() {
            public override fun onResult(shopCard: ShopCardEntity?) {
                refreshUi(shopCard!!)
            }

            override fun onError(e: ExceptionHandle.ResponeThrowable?) {}
        })
    }

    /**
     * The same preparation as queryShopCard, but for stores of type "APP", through getShopCard.
     */
    private fun getAppStoreCard() {
        storeModel!!.request!!.shopId = shopId
        storeModel!!.request!!.userId = UserDataManager.getInstance().userId
        storeModel!!.getShopCard(object : BaseSubscriber<ShopCardEntity>() {
            public override fun onResult(shopCard: ShopCardEntity?) {
                refreshUi(shopCard!!)
            }

            override fun onError(e: ExceptionHandle.ResponeThrowable?) {}
        })
    }

    companion object {
        /**
         * Quick repeated taps are dropped by ButtonUtils.isFastDoubleClick, so the screen opens
         * once. The extra keys must match the ones initViews reads.
         */
        fun startActivity(context: Context, shopId: String, orderId: String, orderStateType: Int) {
            if (ButtonUtils.isFastDoubleClick()) {
                return
            }
            val intent = Intent(context, OrderDetailActivity::class.java)
            intent.putExtra("orderId", orderId)
            intent.putExtra("shopId", shopId)
            intent.putExtra("orderStateType", orderStateType)
            context.startActivity(intent)
        }
    }

    /**
     * Back closes the screen and customer service dials a fixed number. The first bottom button
     * acts on the current status: UNPAID and WAIT ask to cancel (type 0), CLOSE asks to delete
     * (type 1), and DOING opens the appointment screen for this order. Other statuses do nothing.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ll_left
            -> {
                finish()
            }
            R.id.rl_right  // 联系客服
            -> {
                call("13800000000")
            }
            R.id.tv_buttom_first
            -> when (infoEntity!!.orderStatus) {
                "UNPAID" -> {
                    showSureDialog(infoEntity!!.orderNo, "确定要取消支付吗？", 0)
                }
                "WAIT" -> {
                    showSureDialog(infoEntity!!.orderNo, "确定要取消订单吗？", 0)
                }
                "CLOSE" -> {
                    showSureDialog(infoEntity!!.orderNo, "确定要删除订单吗？", 1)
                }
                "DOING" -> {
                    // Guards against opening the appointment screen twice from a fast double tap.
                    if (ButtonUtils.isFastDoubleClick()) {
                        return
                    }
                    OrderAppointmentActivity.startActivity(
                        this,
                        true,
                        orderId,
                        shopId,
                        infoEntity?.productName,
                        infoEntity?.productId
                    )
                }
                else -> {}
            }
            R.id.tv_buttom_second //去支付
            -> {
                // The second button pays only while the order is UNPAID; in any other status the
                // click is ignored.
                if ("UNPAID" != infoEntity!!.orderStatus) {
                    return
                }
                if (ButtonUtils.isFastDoubleClick()) {
                    return
                }
                goWxPay(infoEntity!!)
            }
            else -> {}
        }
    }

    /**
     * Confirming runs the chosen action: type 0 closes an unpaid or waiting order, type 1 deletes
     * it. The outcome returns through the isCancel or isDelect observers in monitor, and
     * dismissing the dialog does nothing.
     */
    fun showSureDialog(id: String, message: String, type: Int) {
        val dialog = NormalDoubleDialog(this, "", message, "确定")
        dialog.setOnChange(object : NormalDoubleDialog.OnCallBack {
            override fun onConfirm() {
                when (type) {
                    0 -> {
                        model!!.closeUnpaidOrWaitOrder(id)
                    }
                    1 -> {
                        model!!.deleteOrder(id)
                    }
                }
            }

            override fun onCancel() {}
        })
        dialog.show()
    }

    /**
     * Stops the countdown so ticks no longer touch this screen's views, and ends the EventBus
     * registration made in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (countDownUtil != null) {
            countDownUtil!!.cancel()
        }
        EventBus.getDefault().unregister(this)
    }
}
