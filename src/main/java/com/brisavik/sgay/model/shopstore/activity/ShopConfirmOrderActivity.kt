/*
 * Runs checkout for store goods that come either from chosen cart entries or from one goods, spec
 * and quantity passed in the intent. Goods load through ShopStoreViewModel. calculateOrder then
 * sends them with the area and the chosen voucher to get prices, and a successful result sets
 * canClick so the create-order button works. createOrder posts the contact, address and line
 * items; a positive payable amount goes to goWxPay, which fetches signed pay parameters through
 * PayModel and hands them to the WeChat SDK. Payment outcomes and address changes arrive as
 * EventBus events, so registration in onCreate and unregistration in onDestroy bracket the
 * screen's life.
 */
package com.brisavik.sgay.model.shopstore.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brisavik.sgay.R
import com.brisavik.sgay.manager.base.TagManager
import com.brisavik.sgay.manager.base.UserDataManager
import com.brisavik.sgay.manager.normalview.NormalViewUtils
import com.brisavik.sgay.model.common.event.SimpleEvent
import com.brisavik.sgay.model.common.vm.PayModel
import com.brisavik.sgay.model.homemy.activity.ServiceAddressActivity
import com.brisavik.sgay.model.homemy.data.ServiceAddressEntity
import com.brisavik.sgay.model.homemy.event.ServiceAddressEvent
import com.brisavik.sgay.model.order.activity.OrderManageListActivity
import com.brisavik.sgay.model.packagemanage.activity.ChooseVouchersActivity
import com.brisavik.sgay.model.shopstore.adapter.RvConfirmOrderGoodsAdapter
import com.brisavik.sgay.model.shopstore.bean.CalculateOrderVO
import com.brisavik.sgay.model.shopstore.bean.CalculateRequest
import com.brisavik.sgay.model.shopstore.bean.GoodsSpecListParams
import com.brisavik.sgay.model.shopstore.bean.OperateUserInfo
import com.brisavik.sgay.model.shopstore.bean.PlaceOrderParams
import com.brisavik.sgay.model.shopstore.bean.PlaceOrdersVO
import com.brisavik.sgay.model.shopstore.bean.ShoppingCartEntity
import com.brisavik.sgay.model.shopstore.vm.ShopStoreViewModel
import com.brisavik.sgay.utils.ButtonUtils
import com.brisavik.sgay.utils.FormatUtil
import com.dalrivia.sgaypaymodel.data.WxPayJsonEntity
import com.dalrivia.sgaypaymodel.data.data.PayInfoRequest
import com.dalrivia.sgaypaymodel.wx.WxPayEvent
import com.dalrivia.wybaseutils.StringUtils
import com.dalrivia.wybaseweight.rx.RxScheduler
import com.dalrivia.wybaseweight.xm.XMBaseActivity
import com.sgay.httputils.http.observer.BaseSubscriber
import com.sgay.httputils.http.observer.ExceptionHandle
import com.sgay.weight.utils.NormalToastHelper
import com.sgay.weight.weight.InputEditText
import com.sgay.weight.weight.ItemDecoration
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * des 商城确认下单
 */
class ShopConfirmOrderActivity : XMBaseActivity(), View.OnClickListener {

    /**
     * Two entry points. initView treats a "from" of exactly "shop_cart" as the cart path and any
     * other value as the single-goods path.
     */
    companion object {
        /**
         * Cart path: chooseIds must be non-null here, because initView reads it back with a
         * non-null assertion.
         */
        fun startActivity(activity: Context?, chooseIds: ArrayList<String>, from: String) {
            val intent = Intent(activity, ShopConfirmOrderActivity::class.java)
            intent.putExtra("chooseIds", chooseIds)
            intent.putExtra("from", from)
            activity?.startActivity(intent)
        }

        /**
         * The quantity is put as a String because initView reads it with getStringExtra; an Int
         * extra would read back as null.
         */
        fun startActivity(activity: Context?, goodsId: String?, goodsSpecId: String?, num: Int, from: String, promoteGroupFoundId: String?) {
            val intent = Intent(activity, ShopConfirmOrderActivity::class.java)
            intent.putExtra("goodsId", goodsId)
            intent.putExtra("goodsSpecId", goodsSpecId)
            intent.putExtra("from", from)
            intent.putExtra("num", num.toString())
            intent.putExtra("promoteGroupFoundId", promoteGroupFoundId)
            activity?.startActivity(intent)
        }
    }

    /**
     * Ids of the chosen cart entries; after an order succeeds they are also sent as
     * needCleanShoppingCarIds.
     */
    private var chooseIds: ArrayList<String> = ArrayList()
    /**
     * Replaced wholesale by each load result. The adapter is first built on this empty list and
     * later rebound through setNewData.
     */
    private var itemList: ArrayList<ShoppingCartEntity> = ArrayList()

    private lateinit var viewModel: ShopStoreViewModel

    private lateinit var adapter: RvConfirmOrderGoodsAdapter

    /**
     * Holds exactly one goods/spec pair on the single-goods path and stays empty on the cart path.
     */
    private var specListParams: ArrayList<GoodsSpecListParams> = ArrayList()

    private var goodsId: String? = null
    private var goodsSpecId: String? = null
    /**
     * Compared against "shop_cart" and "promotion_detail" throughout to choose quantities, share
     * ids and cart cleanup.
     */
    private var from: String? = null
    /**
     * Sent with every price calculation. It changes only when an address is loaded or picked.
     */
    private var areaId: String? = null
    private var promoteGroupFoundId: String? = null //拼团开团id
    private var serviceAddressEntity: ServiceAddressEntity? = null
    /**
     * Kept as text; calculateOrder sends it as is, and getGoods parses it into the first item's
     * num.
     */
    private var num: String? = null //商品下单传进来的数量

    /**
     * False while a calculation is pending or has failed, and true only after a price result
     * arrives. The create-order click is ignored while it is false.
     */
    private var canClick: Boolean = false

    /**
     * The payable amount as returned by the server. It is echoed into placeOrderParams and later
     * compared with zero to decide whether payment is needed.
     */
    private var actuallyPayPrice: String? = null
    /**
     * Postage plus the pre-voucher goods amount, passed to the voucher chooser as
     * actuallyOrderAmount. It stays null until the first calculation succeeds.
     */
    private var orderTotalPrice: String? = null

    /**
     * initRv runs before initView because initView starts the loads whose callbacks use the
     * lateinit adapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shop_confirm_order)
        // Registering before any request starts lets address and payment events reach this screen.
        EventBus.getDefault().register(this)
        initRv()
        initView()
    }

    private lateinit var api: IWXAPI

    private var vouchersValue: Double = 0.0

    /**
     * Null until a voucher is chosen in onActivityResult; it is sent with both the calculation and
     * the order.
     */
    private var vouchersId: String? = null
    private lateinit var payModel: PayModel

    private fun initView() {
        viewModel = ShopStoreViewModel(this)

        payModel = PayModel(this)

        // Creates the SDK handle used for the install check, the version check and sendReq in
        // goWxPay.
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER")
        api.registerApp("WX_APP_ID_PLACEHOLDER")


        // The branch decides which loader fills itemList; both loaders finish by calling
        // calculateOrder.
        from = intent.getStringExtra("from")
        if (from == "shop_cart") {
            // A missing chooseIds extra on the cart path throws here.
            chooseIds = intent.getStringArrayListExtra("chooseIds")!!
            getData()
        } else {

            // The single-goods path wraps the intent ids into one GoodsSpecListParams for the
            // query.
            goodsId = intent.getStringExtra("goodsId")
            goodsSpecId = intent.getStringExtra("goodsSpecId")
            num = intent.getStringExtra("num")

            val entity = GoodsSpecListParams()
            entity.goodsId = goodsId
            entity.goodsSpecId = goodsSpecId
            specListParams.add(entity)
            getGoods()
            // Without this extra the group id stays null. calculateOrder and createOrder then send
            // joinPromoteGroup 0, and next simply finishes after a successful payment.
            if (intent.getStringExtra("promoteGroupFoundId") != null) {
                promoteGroupFoundId = intent.getStringExtra("promoteGroupFoundId")
            }
        }

        findViewById<LinearLayout>(R.id.ll_left).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_right).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_select_address).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_create_order).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.fl_man).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.fl_woman).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_vouchers).setOnClickListener(this)

        // Prefills the contact fields from the stored user so a returning buyer can usually submit
        // directly.
        var userName = UserDataManager.getInstance().userName
        var loginPhone = UserDataManager.getInstance().loginPhone

        findViewById<InputEditText>(R.id.et_name).setText(userName)
        findViewById<InputEditText>(R.id.et_mobile).setText(loginPhone)
        // Shows the clear icon only while the trimmed text is non-empty, so input made only of
        // spaces keeps it hidden.
        findViewById<InputEditText>(R.id.et_name).setCallBack(object : InputEditText.CallBack {
            override fun onCallBack(s: String?) {
                if (StringUtils.isEmpty(s!!.trim())) {
                    findViewById<ImageView>(R.id.iv_clear_name).visibility = View.INVISIBLE
                } else {
                    findViewById<ImageView>(R.id.iv_clear_name).visibility = View.VISIBLE
                }
            }
        })
        findViewById<InputEditText>(R.id.et_mobile).setCallBack(object : InputEditText.CallBack {
            override fun onCallBack(s: String?) {
                if (StringUtils.isEmpty(s!!.trim())) {
                    findViewById<ImageView>(R.id.iv_clear_phone).visibility = View.INVISIBLE
                } else {
                    findViewById<ImageView>(R.id.iv_clear_phone).visibility = View.VISIBLE
                }
            }
        })
        findViewById<ImageView>(R.id.iv_clear_name).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_clear_phone).setOnClickListener(this)
        // A stored address fills the address block; without one, the select prompt shows and
        // areaId stays null for the first calculation.
        serviceAddressEntity = UserDataManager.getInstance().serviceAddressData
        if (serviceAddressEntity == null) {
            findViewById<LinearLayout>(R.id.ll_select_address_title).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_select_address_content).visibility = View.GONE
        } else {
            // Taken from the stored address so the first price calculation already includes the
            // area.
            areaId = serviceAddressEntity!!.areaId
            findViewById<LinearLayout>(R.id.ll_select_address_title).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_select_address_content).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_address_area).text = serviceAddressEntity!!.address


            // House area is appended only when it is non-null and nonzero. For example, detail
            // "Room 3" with houseArea 90 shows "Room 3(90平方米)", and houseArea 0 shows just "Room
            // 3".
            if (serviceAddressEntity!!.houseArea != null && serviceAddressEntity!!.houseArea != 0) {
                findViewById<TextView>(R.id.tv_address_detail).text = serviceAddressEntity!!.detail + "(" + serviceAddressEntity!!.houseArea + "平方米)"
            } else {
                findViewById<TextView>(R.id.tv_address_detail).text = serviceAddressEntity!!.detail
            }
        }
    }

    /**
     * Single-goods loader: queries the item by goods and spec id, forces the intent quantity onto
     * it, then prices it and binds the list.
     */
    private fun getGoods() {
        viewModel.queryListByGoodsIdAndSpecId(specListParams, object : BaseSubscriber<List<ShoppingCartEntity>>() {
            override fun onResult(t: List<ShoppingCartEntity>) {
                // The cast requires the result to be an ArrayList.
                itemList = t as ArrayList<ShoppingCartEntity>
                // Only the first row gets the intent quantity; an empty result skips it, and
                // calculateOrder then sends no line items.
                if (itemList.isNotEmpty()) itemList[0].num = num!!.toInt()
                calculateOrder()
                // The group id and source are set before setNewData so rows are bound with them.
                adapter.setGfif(promoteGroupFoundId)
                adapter.setType(from)
                adapter.setNewData(itemList)
                if (adapter.data.size == 0) {
                    adapter.emptyView =
                        NormalViewUtils.getListDataEmptyView(this@ShopConfirmOrderActivity, findViewById<RecyclerView>(R.id.rv_goods), "购物车暂无商品!")
                }
            }

            // On failure nothing is loaded and canClick stays false, so no order can be placed
            // from this screen.
            override fun onError(e: ExceptionHandle.ResponeThrowable) {

            }
        })
    }

    /**
     * Sets up the goods list with a vertical layout manager and a spacing decoration; data arrives
     * later through setNewData.
     */
    private fun initRv() {
        adapter = RvConfirmOrderGoodsAdapter(R.layout.layout_shop_store_goods_item, itemList)
        findViewById<RecyclerView>(R.id.rv_goods).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_goods).adapter = adapter
        val line: ItemDecoration = ItemDecoration(this, 0, 6f, 6f)
        findViewById<RecyclerView>(R.id.rv_goods).addItemDecoration(line)
    }

    /**
     * Cart loader: each cart item keeps its own num, so no quantity override happens here, unlike
     * getGoods.
     */
    private fun getData() {
        viewModel.getShoppingCartList(chooseIds, object : BaseSubscriber<List<ShoppingCartEntity>>() {
            override fun onResult(t: List<ShoppingCartEntity>) {
                itemList = t as ArrayList<ShoppingCartEntity>
                calculateOrder()
                adapter.setType(from)
                adapter.setNewData(itemList)
                if (adapter.data.size == 0) {
                    adapter.emptyView =
                        NormalViewUtils.getListDataEmptyView(this@ShopConfirmOrderActivity, findViewById<RecyclerView>(R.id.rv_goods), "暂无商品!")
                }
            }

            // As in getGoods, a failure leaves canClick false.
            override fun onError(e: ExceptionHandle.ResponeThrowable) {

            }
        })
    }


    /**
     * Builds one calculation DTO per item and requests prices. canClick is cleared first so a
     * click during recalculation after an address or voucher change is ignored.
     */
    private fun calculateOrder() {
        canClick = false
        val params = ArrayList<CalculateRequest.CalculateOrderParamsDTO>()
        for (i in itemList.indices) {
            val calculate = CalculateRequest.CalculateOrderParamsDTO()
            calculate.goodsId = itemList[i].goodsId
            // On the cart path each row sends its own quantity. Otherwise every row sends the
            // shared intent quantity, for example "2" for two units.
            if (from == "shop_cart") {
                calculate.num = itemList[i].num.toString()
            } else {
                calculate.num = num
            }
            calculate.specificationId = itemList[i].specificationId
            // The promotion path sends the stored promotionShareId instead of the item's share
            // record, and joinPromoteGroup 1 only when a group id is present.
            if (from == "promotion_detail") {
                calculate.userShareRecordId = UserDataManager.getInstance().promotionShareId
                calculate.groupFoundId = promoteGroupFoundId
                if (StringUtils.isEmpty(promoteGroupFoundId)) {
                    calculate.joinPromoteGroup = 0
                } else {
                    calculate.joinPromoteGroup = 1
                }
            } else {
                calculate.userShareRecordId = itemList[i].userShareRecordId
            }
            params.add(calculate)
        }
        // The request is assembled on the view model's shared calculateParams object before
        // calculateOrder is called, so all three fields must be set first.
        viewModel.calculateParams.areaId = areaId
        viewModel.calculateParams.calculateOrderParams = params
        viewModel.calculateParams.userVouchersId = vouchersId
        viewModel.calculateOrder(object : BaseSubscriber<CalculateOrderVO>() {
            override fun onResult(t: CalculateOrderVO) {
                // Amounts arrive as strings and are parsed to Double. For example, a goods amount
                // of "100" and express "8" give an orderTotalPrice of FormatUtil.format(108.0).
                findViewById<TextView>(R.id.tv_goods_price).text = FormatUtil.format(t.preSubVoucherActuallyOrderAmount!!.toDouble())
                orderTotalPrice = FormatUtil.format(t.expressTotalAmount!!.toDouble() + t.preSubVoucherActuallyOrderAmount!!.toDouble())
                findViewById<TextView>(R.id.tv_goods_postage).text = (FormatUtil.format(t.expressTotalAmount!!.toDouble()))
                // Stored unformatted because createOrder sends it back and parses it again.
                actuallyPayPrice = t.actuallyPayPrice
                findViewById<TextView>(R.id.tv_total_price).text = FormatUtil.format(t.actuallyPayPrice!!.toDouble())
                canClick = true
                // The comparison is on the text, so only the exact string "0" skips the update.
                // When it is skipped, the label keeps whatever it showed before.
                if (t.voucherDiscountAmount != "0") {
                    findViewById<TextView>(R.id.tv_vouchers_price).text = "-¥${t.voucherDiscountAmount}"
                }
            }

            // A failed calculation leaves canClick false until a later recalculation succeeds.
            override fun onError(e: ExceptionHandle.ResponeThrowable) {
            }
        })
    }

    /**
     * Handles every view click registered in initView.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ll_left -> finish()
            R.id.iv_clear_name -> {
                findViewById<ImageView>(R.id.iv_clear_name).visibility = View.INVISIBLE
                findViewById<InputEditText>(R.id.et_name).setText("")
            }
            R.id.iv_clear_phone -> {
                findViewById<ImageView>(R.id.iv_clear_phone).visibility = View.INVISIBLE
                findViewById<InputEditText>(R.id.et_mobile).setText("")
            }
            R.id.tv_create_order -> {
                // Checks run in order: the trimmed name, then the raw phone for emptiness, then
                // the phone format through isMobileNo, then the address. The first failure shows a
                // toast and stops.
                if (canClick) {
                    if (StringUtils.isEmpty(findViewById<InputEditText>(R.id.et_name).text.toString().trim())) {
                        NormalToastHelper.showNormalWarnToast(this, "请填写联系人")
                        return
                    }
                    if (StringUtils.isEmpty(findViewById<InputEditText>(R.id.et_mobile).text.toString())) {
                        NormalToastHelper.showNormalWarnToast(this, "请填写手机号")
                        return
                    }
                    if (!StringUtils.isMobileNo(findViewById<InputEditText>(R.id.et_mobile).text.toString())) {
                        NormalToastHelper.showNormalWarnToast(this, "请输入正确的手机号码")
                        return
                    }
                    if (serviceAddressEntity == null) {
                        NormalToastHelper.showNormalWarnToast(this, "请填选择收获地址")
                        return
                    }
                    createOrder()
                }
            }
            R.id.rl_select_address -> {
                // The double-click guard keeps a quick repeat tap from opening the address screen
                // twice. This screen learns of a picked address only through
                // changeServiceAddressEvent.
                if (ButtonUtils.isFastDoubleClick()) return
                ServiceAddressActivity.startActivity(this, 2)
            }
            R.id.ll_vouchers -> {
                // Request code 1 is the one onActivityResult accepts. The amount sent is
                // orderTotalPrice, which is still null before the first successful calculation.
                val intent = Intent(this, ChooseVouchersActivity::class.java)
                intent.putExtra("actuallyOrderAmount", orderTotalPrice)
                intent.putExtra("packageId", "")
                intent.putExtra("businessType", "2")
                startActivityForResult(intent, 1)
            }
            R.id.rl_right -> {
                call("00000000000")
            }
        }
    }


    /**
     * Only request 1 with resultCode -1, the platform's RESULT_OK, is handled; cancelled choices
     * change nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == -1) {
            vouchersId = data?.getStringExtra("vouchersId");
            // A result without a vouchersValue extra throws here.
            vouchersValue = data?.getStringExtra("vouchersValue")!!.toDouble();
            findViewById<LinearLayout>(R.id.ll_voucher).visibility = View.VISIBLE
            val useConditionStr = data?.getStringExtra("useConditionStr");
            findViewById<TextView>(R.id.tv_vouchers_type).text = useConditionStr;
            findViewById<ImageView>(R.id.icon_right).visibility = View.GONE
            // Recalculates so the server applies the new vouchersId to the payable amount.
            calculateOrder();
        }
    }

    /**
     * Sends the order. It relies on onClick having checked the contact fields and that
     * serviceAddressEntity is non-null, and on a calculation having set actuallyPayPrice.
     */
    private fun createOrder() {
        val entity = PlaceOrderParams.CustomerParamsDTO()
        entity.customerAddress = serviceAddressEntity!!.address
        entity.customerAreaId = serviceAddressEntity!!.areaId
        entity.customerDetailAddress = serviceAddressEntity!!.detail
        // Coordinates are sent as their string form.
        entity.customerLat = serviceAddressEntity!!.lat.toString()
        entity.customerLng = serviceAddressEntity!!.lng.toString()
        entity.customerName = findViewById<InputEditText>(R.id.et_name).text.toString()
        entity.customerPhone = findViewById<InputEditText>(R.id.et_mobile).text.toString()

        val operateUserInfoDTO = OperateUserInfo()
        operateUserInfoDTO.userId = UserDataManager.getInstance().userId
        operateUserInfoDTO.userImg = UserDataManager.getInstance().userHead
        // Falls back to the nickname when no user name is stored.
        if (UserDataManager.getInstance().userName != null) {
            operateUserInfoDTO.userName = UserDataManager.getInstance().userName
        } else {
            operateUserInfoDTO.userName = UserDataManager.getInstance().nickName
        }

        val params = ArrayList<PlaceOrderParams.DetailParamsDTO>()

        for (i in itemList.indices) {
            val detailParamsDTO = PlaceOrderParams.DetailParamsDTO()
            detailParamsDTO.goodsId = itemList[i].goodsId
            detailParamsDTO.distributionUserId = itemList[i].distributionUserId
            detailParamsDTO.distributionUserType = itemList[i].distributionUserType
            // Each item's own num is sent. On the single-goods path getGoods has already set this
            // to the intent quantity, so it matches what calculateOrder priced.
            detailParamsDTO.num = itemList[i].num
            detailParamsDTO.specificationId = itemList[i].specificationId
            if (from == "promotion_detail") {
                detailParamsDTO.userShareRecordId = UserDataManager.getInstance().promotionShareId
                detailParamsDTO.groupFoundId = promoteGroupFoundId
                if (StringUtils.isEmpty(promoteGroupFoundId)) {
                    detailParamsDTO.joinPromoteGroup = 0
                } else {
                    detailParamsDTO.joinPromoteGroup = 1
                }
            } else {
                detailParamsDTO.userShareRecordId = itemList[i].userShareRecordId
            }
            params.add(detailParamsDTO)
        }
        // Like calculateOrder, this fills the view model's shared placeOrderParams before
        // placeOrders reads it.
        viewModel.placeOrderParams.actuallyPayPrice = actuallyPayPrice
        viewModel.placeOrderParams.customerParams = entity
        // Only cart orders ask the server to clear the purchased cart entries.
        if (from == "shop_cart") {
            viewModel.placeOrderParams.needCleanShoppingCarIds = chooseIds
        }
        viewModel.placeOrderParams.operateUserInfo = operateUserInfoDTO
        viewModel.placeOrderParams.detailParams = params
        viewModel.placeOrderParams.userVouchersId = vouchersId
        viewModel.placeOrders(object : BaseSubscriber<PlaceOrdersVO>() {
            override fun onResult(t: PlaceOrdersVO) {
                // Stores the address used so it is offered first next time.
                UserDataManager.getInstance().saveServiceAddressData(serviceAddressEntity)
                if (from == "shop_cart") {
                    // Tells other screens to refresh goods detail and cart state after the cart
                    // was consumed.
                    EventBus.getDefault().post(SimpleEvent(TagManager.SHOP_STORE_GOODS_DETAIL_UPDATE))
                    EventBus.getDefault().post(SimpleEvent(TagManager.SHOP_STORE_GOODS_CART_UPDATE))
                }
                // A positive amount goes to payment. An amount of "0", for example when a voucher
                // covers the whole order, skips payment and opens the order list.
                if (actuallyPayPrice!!.toDouble() > 0) {
                    goWxPay(t)
                } else {
                    OrderManageListActivity.startActivity2(this@ShopConfirmOrderActivity, "group")
                }
            }

            // On failure the user stays on this screen and may tap create order again.
            override fun onError(e: ExceptionHandle.ResponeThrowable) {
            }
        })
    }

    /**
     * Starts payment. Missing or too-old WeChat goes through next(-1), which finishes this screen
     * even though the order was already placed.
     */
    private fun goWxPay(entity: PlaceOrdersVO) {
        if (!api.isWXAppInstalled()) {
            NormalToastHelper.showNormalWarnToast(this, "请安装微信")
            next(-1)
            return
        }
        if (api.wxAppSupportAPI < 0x22000001) {
            NormalToastHelper.showNormalWarnToast(this, "当前微信版本不支持微信支付，请升级微信")
            next(-1)
            return
        }
        // The pay amount and order number come from the place-order result. The product number is
        // read from the first single order, so singleOrders must not be empty.
        val request = PayInfoRequest()
        request.channel = 3
        request.payKey = "BRISAVIK"
        request.productNo = entity.singleOrders[0].productId
        request.paymentProductCategory = 1
        request.orderType = 7
        request.payAmount = entity.actuallyTotalPayMoney
        request.orderId = entity.orderNo
        request.isMiniPay = false
        request.userId = UserDataManager.getInstance().userId
        request.appId = "WX_APP_ID_PLACEHOLDER"
        payModel.getPayWXInfo(request, "", object : BaseSubscriber<WxPayJsonEntity>() {
            override fun onResult(t: WxPayJsonEntity?) {
                if (t != null) {
                    val req = PayReq()
                    req.appId = t.appId
                    req.partnerId = t.partnerId
                    req.prepayId = t.prepayId
                    req.nonceStr = t.nonceStr
                    req.timeStamp = t.timeStamp
                    req.packageValue = t.packageValue
                    req.sign = t.sign
                    // Opens WeChat with the signed request; this screen reacts to the outcome only
                    // through OnWxPayEvent.
                    api.sendReq(req)
                } else {
                    // A missing payload is treated like a failed payment.
                    next(-1)
                }
            }


            override fun onError(e: ExceptionHandle.ResponeThrowable?) {
                next(-1)
            }
        })
    }

    /**
     * Without a thread mode the handler runs on the posting thread, so each outcome is moved onto
     * the UI thread with a 500 ms delay before next runs. Tags other than -2, -1 and 0 are
     * ignored.
     */
    @Subscribe
    fun OnWxPayEvent(event: WxPayEvent?) {
        event?.let {
            when (event.tag) {
                -2 -> {
                    RxScheduler.doOnUIThreadDelay(object : RxScheduler.UITask {
                        override fun doOnUI() {
                            next(-2)
                        }
                    }, 500)
                }
                //-2.取消支付  -1:支付失败  0：支付成功
                -1 -> {
                    RxScheduler.doOnUIThreadDelay(object : RxScheduler.UITask {
                        override fun doOnUI() {
                            next(-1)
                        }
                    }, 500)
                }
                0 -> {
                    RxScheduler.doOnUIThreadDelay(object : RxScheduler.UITask {
                        override fun doOnUI() {
                            next(0)
                        }
                    }, 500)
                }
            }
        }
    }

    /**
     * Success without a group id just finishes. Success with a group id opens the order list on
     * "group" without finishing here. Cancel, failure and every other code finish.
     */
    private fun next(type: Int) {
        if (type == 0) {
            if (StringUtils.isEmpty(promoteGroupFoundId)) {
                finish()
            } else {
                OrderManageListActivity.startActivity2(this, "group")
            }
        } else {
            finish()
        }
    }


    /**
     * Runs on the main thread, so the views can be updated directly. The event's entity must be
     * non-null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeServiceAddressEvent(event: ServiceAddressEvent) {
        serviceAddressEntity = event.entity
        findViewById<LinearLayout>(R.id.ll_select_address_title).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_select_address_content).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_address_area).text = serviceAddressEntity!!.address
        areaId = event.entity!!.areaId
        // Recalculates with the new areaId because postage depends on the area.
        calculateOrder()
        if (serviceAddressEntity!!.houseArea != null && serviceAddressEntity!!.houseArea != 0) {
            findViewById<TextView>(R.id.tv_address_detail).text = serviceAddressEntity!!.detail + "(" + serviceAddressEntity!!.houseArea + "平方米)"
        } else {
            findViewById<TextView>(R.id.tv_address_detail).text = serviceAddressEntity!!.detail
        }
    }

    /**
     * Unregisters so EventBus stops delivering address and payment events to a destroyed screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

}
