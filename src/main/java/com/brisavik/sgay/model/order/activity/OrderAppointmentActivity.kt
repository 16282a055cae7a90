/*
 * Collects the customer's name, phone, gender, appointment time, service address and service
 * quantities for one product, creates a service order from them, and then starts WeChat payment
 * for that order. In "againAdd" mode the form is filled from an existing order's detail and mostly
 * locked. Otherwise it is filled from the stored user data and stays editable. onCreate runs
 * initModel and then initData, which fills the form and starts the shop-type, price-spec and
 * product-detail queries. Each query fills its own field (shopCardEntity, productSpecsAdapter,
 * productDetailEntity) later, and together with serviceAddressEntity these decide whether
 * createOrder can build its request. Payment results come back as WxPayEvent through EventBus and
 * end in next.
 */
package com.brisavik.sgay.model.order.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brisavik.sgay.R
import com.brisavik.sgay.manager.base.UserDataManager
import com.brisavik.sgay.manager.normalview.NormalViewUtils
import com.brisavik.sgay.model.common.vm.PayModel
import com.brisavik.sgay.model.homemy.activity.ServiceAddressActivity
import com.brisavik.sgay.model.homemy.data.ServiceAddressEntity
import com.brisavik.sgay.model.homemy.event.ServiceAddressEvent
import com.brisavik.sgay.model.order.ProductInfoBean
import com.brisavik.sgay.model.order.adapter.ProductSpecsAdapter
import com.brisavik.sgay.model.order.bean.CreateOrderRspEntity
import com.brisavik.sgay.model.order.vm.OrderViewModel
import com.brisavik.sgay.model.product.bean.ComponentPriceVOList
import com.brisavik.sgay.model.product.bean.ProductDetailEntity
import com.brisavik.sgay.model.product.bean.ProductSpecsEntity
import com.brisavik.sgay.model.product.vm.ProductManageViewModel
import com.brisavik.sgay.model.store.bean.ShopCardEntity
import com.brisavik.sgay.model.store.vm.StoreManagerModel
import com.brisavik.sgay.utils.ButtonUtils
import com.brisavik.sgay.utils.FormatUtil
import com.brisavik.sgay.utils.time.NormalInterface
import com.dalrivia.sgaypaymodel.data.WxPayJsonEntity
import com.dalrivia.sgaypaymodel.data.data.PayInfoRequest
import com.dalrivia.sgaypaymodel.wx.WxPayEvent
import com.dalrivia.wybaseutils.SoftKeyboardUtil
import com.dalrivia.wybaseutils.StringUtils
import com.dalrivia.wybaseutils.TimeUtils
import com.dalrivia.wybaseweight.rx.RxScheduler
import com.dalrivia.wybaseweight.xm.XMBaseActivity
import com.sgay.httputils.http.observer.BaseSubscriber
import com.sgay.httputils.http.observer.ExceptionHandle
import com.sgay.weight.utils.NormalToastHelper
import com.sgay.weight.weight.InputEditText
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

// 创建预约服务订单
class OrderAppointmentActivity : XMBaseActivity(), View.OnClickListener {


    /**
     * Read from the intent extras; used for the spec and detail queries, copied into the order
     * request, and sent as productNo in the pay request.
     */
    private var productId: String? = null
    /**
     * Written into the store model's shared request before each shop query, and sent with the
     * order and pay requests.
     */
    private var shopId: String? = null
    /**
     * Only loaded from the order detail in againAdd mode, but always copied into the order request
     * as originalOrderNo, so in the other mode it carries whatever the intent supplied.
     */
    private var orderId: String? = null
    /**
     * Chooses between the read-only reorder form and the editable new-order form in initData; it
     * is read only once, at creation.
     */
    private var againAdd: Boolean = false
    private lateinit var orderModel: OrderViewModel
    private lateinit var storeModel: StoreManagerModel
    private lateinit var productModel: ProductManageViewModel
    /**
     * Stays null until a spec group coded "Price" with a non-empty component list arrives; while
     * it is null, createOrder stops with an error toast and the total price is never recomputed.
     */
    private var productSpecsAdapter: ProductSpecsAdapter? = null
    /**
     * Filled by queryProductDetail; createOrder needs it for the category, type, name and image
     * fields of the request.
     */
    private var productDetailEntity: ProductDetailEntity?=null

    /**
     * Filled by whichever shop-card query queryShopType picks; when it is null or has no areaId,
     * createOrder skips the city-range check.
     */
    private var shopCardEntity: ShopCardEntity? = null
    private lateinit var payModel: PayModel
    /**
     * WeChat Open SDK handle, created and registered in initModel before goWxPay can use it.
     */
    private lateinit var api: IWXAPI
    /**
     * One dispatcher for every click listener this screen attaches. The two gender frames are
     * mutually exclusive: each sets its own selected state and check icon and clears the other's.
     * Which views reach this method depends on the mode, because initData attaches the gender,
     * time and address listeners only for a new order.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.ll_left -> {
                finish()
            }
            R.id.fl_man -> {
                findViewById<FrameLayout>(R.id.fl_man).isSelected = true
                findViewById<FrameLayout>(R.id.fl_woman).isSelected = false
                findViewById<ImageView>(R.id.iv_man).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_woman).visibility = View.INVISIBLE
            }
            R.id.fl_woman -> {
                findViewById<FrameLayout>(R.id.fl_man).isSelected = false
                findViewById<FrameLayout>(R.id.fl_woman).isSelected = true
                findViewById<ImageView>(R.id.iv_man).visibility = View.INVISIBLE
                findViewById<ImageView>(R.id.iv_woman).visibility = View.VISIBLE
            }
            R.id.ll_appointment_time -> {
                // Hides the soft keyboard before opening the time wheel, so the keyboard does not
                // stay open over the picker.
                SoftKeyboardUtil.hideSoftKeyboard(this)
                chooseTimeDay()
            }
            R.id.rl_select_address -> {
                // Ignores rapid repeat taps so only one address screen opens; the chosen address
                // comes back through ServiceAddressEvent to changeServiceAddressEvent.
                if (ButtonUtils.isFastDoubleClick()) return
                ServiceAddressActivity.startActivity(this, 2)
            }
            com.dalrivia.sgaypaymodel.R.id.tv_pay -> {
                // The same double-click guard keeps one tap burst from submitting several orders.
                if (ButtonUtils.isFastDoubleClick()) return
                createOrder()
            }
        }
    }

    /**
     * initModel must run before initData, because initData calls orderModel, storeModel and
     * productModel straight away.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_appointment_service)
        initModel()
        initData()
    }

    private fun initModel() {
        // Registration lets ServiceAddressEvent and WxPayEvent reach this activity; onDestroy
        // undoes it.
        EventBus.getDefault().register(this)
        orderModel = OrderViewModel(this)
        storeModel = StoreManagerModel(this)
        // Only the product model comes from ViewModelProviders, scoped to this activity; the
        // order, store and pay models are constructed directly with this activity.
        productModel = ViewModelProviders.of(this).get(ProductManageViewModel::class.java)
        payModel = PayModel(this)
        // The handle is registered with the same app id that goWxPay later puts into the pay
        // request.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID")
        api.registerApp("YOUR_WX_APP_ID")
    }

    /**
     * Reads the launch extras set by the companion startActivity, builds one of two form modes,
     * disables the pay button, and starts the three background queries.
     */
    private fun initData() {
        val productName = intent.getStringExtra("productName")
        shopId = intent.getStringExtra("shopId")
        productId = intent.getStringExtra("productId")
        againAdd = intent.getBooleanExtra("againAdd", false)
        orderId = intent.getStringExtra("orderId")
        findViewById<TextView>(R.id.tv_title).text = "预约服务"
        findViewById<TextView>(R.id.tv_product_name).text = productName
        findViewById<LinearLayout>(R.id.ll_left).setOnClickListener(this)

        // Reorder mode: name, phone and memo are disabled and the arrows hidden. No time, gender
        // or address click listeners and no text watchers are attached, so the form is only
        // changed by the loaded order detail.
        if (againAdd) {
            // 再次购买
            findViewById<InputEditText>(R.id.et_name).isEnabled = false
            findViewById<InputEditText>(R.id.et_mobile).isEnabled = false
            findViewById<InputEditText>(R.id.et_memo).isEnabled = false
            findViewById<ImageView>(R.id.iv_address_arrow).visibility = View.INVISIBLE
            findViewById<ImageView>(R.id.iv_appointment_time_arrow).visibility = View.GONE

            // The request is fired first and the LiveData is observed afterwards; the observer
            // runs when the detail is posted, which is asynchronous.
            orderModel.getOrderDetail(orderId)
            orderModel.detailEntityMutableLiveData.observe(this, Observer {
                if (it != null) {
                    findViewById<InputEditText>(R.id.et_name).setText(it.customerName)
                    findViewById<InputEditText>(R.id.et_mobile).setText(it.customerPhone)
                    // A gender value of 1 selects the man frame; any other value, including unset,
                    // selects the woman frame.
                    if (it.customerGender != 1) {
                        findViewById<FrameLayout>(R.id.fl_man).isSelected = false
                        findViewById<FrameLayout>(R.id.fl_woman).isSelected = true
                        findViewById<ImageView>(R.id.iv_man).visibility = View.INVISIBLE
                        findViewById<ImageView>(R.id.iv_woman).visibility = View.VISIBLE
                    } else {
                        findViewById<FrameLayout>(R.id.fl_man).isSelected = true
                        findViewById<FrameLayout>(R.id.fl_woman).isSelected = false
                        findViewById<ImageView>(R.id.iv_man).visibility = View.VISIBLE
                        findViewById<ImageView>(R.id.iv_woman).visibility = View.INVISIBLE
                    }
                    // An empty appointment or the literal text "Invalid Date" shows as blank. A
                    // blank time keeps initSelectedBtn from enabling pay.
                    val timeStr: String =
                        if (StringUtils.isEmpty(it.appointment) || it.appointment == "Invalid Date") {
                            ""
                        } else {
                            "${TimeUtils.getNormalTimeEndMM(it.appointment)}"
                        }
                    findViewById<TextView>(R.id.tv_appointment_time).text = timeStr

                    findViewById<LinearLayout>(R.id.ll_select_address_title).visibility =
                        View.GONE
                    findViewById<LinearLayout>(R.id.ll_select_address_content).visibility =
                        View.VISIBLE
                    // A fresh address entity is rebuilt from the order's customer fields, so
                    // createOrder and initSelectedBtn see a non-null address in this mode.
                    serviceAddressEntity = ServiceAddressEntity()
                    serviceAddressEntity!!.lng = it.customerLng
                    serviceAddressEntity!!.lat = it.customerLat
                    serviceAddressEntity!!.areaId = it.cityCode
                    serviceAddressEntity!!.address = it.customerAddress
                    serviceAddressEntity!!.detail = it.detailAddress
                    serviceAddressEntity!!.houseArea = it.houseArea
                    val addressT =
                        if (StringUtils.isEmpty(serviceAddressEntity!!.address)) "" else serviceAddressEntity!!.address
                    findViewById<TextView>(R.id.tv_address_area).text = addressT

                    val addressD =
                        if (StringUtils.isEmpty(serviceAddressEntity!!.detail)) "" else serviceAddressEntity!!.detail
                    // A positive house area is appended in full-width parentheses, for example
                    // detail "A座101" with houseArea 80 gives "A座101（80平方米）"; a null or zero area
                    // shows the detail alone.
                    val addressD1 =
                        if ((it.houseArea ?: 0) > 0) "$addressD（${it.houseArea}平方米）" else addressD
                    findViewById<TextView>(R.id.tv_address_detail).text = addressD1

                    // The memo is preset with the order's shop short name. The counter is written
                    // directly here because the memo callback that normally updates it is only
                    // attached in the other branch.
                    findViewById<InputEditText>(R.id.et_memo).setText("客户补单【${it.shopSimpleName}】")

                    findViewById<TextView>(R.id.tv_amount).text =
                        "${findViewById<InputEditText>(R.id.et_memo).text!!.length}/200"
                } else {
                    // A null order detail closes the screen.
                    finish()
                }
            })
        } else {

            // Only the new-order form gets the time, gender and address listeners.
            findViewById<LinearLayout>(R.id.ll_appointment_time).setOnClickListener(this)
            findViewById<FrameLayout>(R.id.fl_man).setOnClickListener(this)
            findViewById<FrameLayout>(R.id.fl_woman).setOnClickListener(this)
            findViewById<RelativeLayout>(R.id.rl_select_address).setOnClickListener(this)
            // 外部创建
            val userName = UserDataManager.getInstance().userName
            val loginPhone = UserDataManager.getInstance().loginPhone
            val gender = UserDataManager.getInstance().gender
            findViewById<InputEditText>(R.id.et_name).setText(userName)
            findViewById<InputEditText>(R.id.et_mobile).setText(loginPhone)
            // Same rule as in the reorder branch: 1 selects man, anything else selects woman.
            if (gender == 1) {
                findViewById<FrameLayout>(R.id.fl_man).isSelected = true
                findViewById<FrameLayout>(R.id.fl_woman).isSelected = false
                findViewById<ImageView>(R.id.iv_man).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_woman).visibility = View.INVISIBLE
            } else {
                findViewById<FrameLayout>(R.id.fl_man).isSelected = false
                findViewById<FrameLayout>(R.id.fl_woman).isSelected = true
                findViewById<ImageView>(R.id.iv_man).visibility = View.INVISIBLE
                findViewById<ImageView>(R.id.iv_woman).visibility = View.VISIBLE
            }

            // Reuses the address saved after the last successful order (see createOrder). When
            // none is saved, the "select address" title row shows instead of the address content.
            serviceAddressEntity = UserDataManager.getInstance().serviceAddressData
            if (serviceAddressEntity == null) {
                findViewById<LinearLayout>(R.id.ll_select_address_title).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_select_address_content).visibility = View.GONE
            } else {
                findViewById<LinearLayout>(R.id.ll_select_address_title).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_select_address_content).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_address_area).text =
                    serviceAddressEntity!!.address

                // A null or zero house area shows the detail alone; otherwise the area is appended
                // with ASCII parentheses, for example "A座101(80平方米)".
                if (serviceAddressEntity!!.houseArea == null || serviceAddressEntity!!.houseArea == 0) {
                    findViewById<TextView>(R.id.tv_address_detail).text =
                        serviceAddressEntity!!.detail
                } else {
                    findViewById<TextView>(R.id.tv_address_detail).text =
                        "${serviceAddressEntity!!.detail}(${serviceAddressEntity!!.houseArea}平方米)"
                }
            }

            // After each edit of the name, the pay button is re-evaluated; only afterTextChanged
            // does work.
            findViewById<InputEditText>(R.id.et_name).addTextChangedListener(object :
                TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable) {
                    initSelectedBtn()
                }
            })

            // The phone field is watched the same way, so clearing it disables pay immediately.
            findViewById<InputEditText>(R.id.et_mobile).addTextChangedListener(object :
                TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable) {
                    initSelectedBtn()
                }
            })

            // Memo counter shows the current length over 200; a null or empty value shows "0/200",
            // and a 5-character memo shows "5/200".
            findViewById<InputEditText>(R.id.et_memo).setCallBack(object :
                InputEditText.CallBack {
                override fun onCallBack(s: String?) {
                    if (!StringUtils.isEmpty(s)) {
                        findViewById<TextView>(R.id.tv_amount).text = "${s!!.length}/200"
                    } else {
                        findViewById<TextView>(R.id.tv_amount).text = "0/200"
                    }
                }
            })

        }
        // Pay starts unselected and disabled in both modes; only initSelectedBtn turns it on.
        findViewById<TextView>(R.id.tv_pay).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_pay).isSelected = false
        findViewById<TextView>(R.id.tv_pay).isEnabled = false
        // The three queries are independent and each one only writes its own field.
        queryShopType()
        queryProductSpecs()
        queryProductDetail()
    }

    /**
     * Enables pay only when name and phone are non-empty, an address is set, the displayed total
     * parses above zero, and a time is chosen. For example, with everything filled but
     * tv_total_price2 showing "0.00", b is false. The && chain stops at the first false term, so
     * the price text is parsed only after the name, phone and address checks pass.
     */
    private fun initSelectedBtn() {
        val b1 = StringUtils.isEmpty(findViewById<InputEditText>(R.id.et_name).text.toString())
        val b2 = StringUtils.isEmpty(findViewById<InputEditText>(R.id.et_mobile).text.toString())
        // b3 is true when no address has been chosen, loaded or restored yet.
        val b3 = serviceAddressEntity == null
        val b5 = StringUtils.isEmpty(findViewById<TextView>(R.id.tv_appointment_time).text.toString())

        // 价格只在前面条件都满足时才解析
        val b = !b1
                && !b2
                && !b3
                && findViewById<TextView>(R.id.tv_total_price2).text.toString().toFloat() > 0
                && !b5
        // Selected drives the button's look and enabled drives clicks; both always get the same
        // value.
        findViewById<TextView>(R.id.tv_pay).isSelected = b
        findViewById<TextView>(R.id.tv_pay).isEnabled = b
    }



    /**
     * Stores the product detail for createOrder. Errors are ignored, leaving the field null, so
     * createOrder then shows "数据异常".
     */
    private fun queryProductDetail() {
        productModel.getSingleProductDetail(object :BaseSubscriber<ProductDetailEntity>(){
            override fun onResult(entity: ProductDetailEntity?) {

                productDetailEntity = entity
            }

            override fun onError(e: ExceptionHandle.ResponeThrowable?) {
            }

        },productId)
    }


    /**
     * Scans the spec groups for the first one coded "Price" and builds the spec list from its
     * component prices. The return after the first match means later "Price" groups are never
     * read, even when the first one has no components. With no match, the adapter stays null.
     */
    private fun queryProductSpecs() {
        productModel.getSingleProductSpecs(object : BaseSubscriber<List<ProductSpecsEntity>>() {
            override fun onResult(listEntity: List<ProductSpecsEntity>?) {
                if (!listEntity.isNullOrEmpty()) {
                    for (i in listEntity.indices) {
                        val entity = listEntity[i]
                        if (entity.code == "Price") {
                            val componentPriceVOList = entity.componentPriceVOList
                            if (!componentPriceVOList.isNullOrEmpty()) {
                                setSpecsData(componentPriceVOList)
                            }
                            return
                        }
                    }
                }
            }

            override fun onError(e: ExceptionHandle.ResponeThrowable?) {

            }
        }, productId)

    }

    /**
     * Builds the quantity list. Each value change recomputes the sum through getSpecsTotalPrice,
     * writes it formatted into both total labels, and re-runs initSelectedBtn. tv_total_price2 is
     * the figure later parsed for both the button check and the pay amount.
     */
    private fun setSpecsData(list: List<ComponentPriceVOList>) {
        productSpecsAdapter =
            ProductSpecsAdapter(R.layout.adapter_product_specs_list_item, list)
        findViewById<RecyclerView>(R.id.rl_product_specs_list).layoutManager =
            LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rl_product_specs_list).adapter = productSpecsAdapter
        productSpecsAdapter!!.setOnValueChangeListener(object :
            ProductSpecsAdapter.OnValueChangeListener {
            override fun toChange() {
                val productMoney = productSpecsAdapter!!.getSpecsTotalPrice()
                findViewById<TextView>(R.id.tv_total_price1).text =
                    FormatUtil.format(productMoney)
                findViewById<TextView>(R.id.tv_total_price2).text =
                    FormatUtil.format(productMoney)
                initSelectedBtn()
            }
        })
    }

    /**
     * Shop type "APP" selects getAppStoreCard; any other result, including null, selects
     * queryShopCard. An error runs neither, leaving shopCardEntity null.
     */
    private fun queryShopType() {
        // storeModel.request is one shared object, so shopId must be set on it before each call
        // that reads it.
        storeModel.request.shopId = shopId
        storeModel.queryShopType(object : BaseSubscriber<String>() {
            override fun onResult(t: String?) {
                if (t == "APP") {
                    getAppStoreCard()
                } else {
                    queryShopCard()
                }

            }

            override fun onError(e: ExceptionHandle.ResponeThrowable?) {

            }
        })
    }

    /**
     * 获取非APP门店开通的城市
     */
    private fun queryShopCard() {
        // Both shop-card queries set shopId and userId on the same shared request object before
        // calling.
        storeModel.request.shopId = shopId
        storeModel.request.userId = UserDataManager.getInstance().userId
        storeModel.queryShopCard(object : BaseSubscriber<ShopCardEntity>() {
            override fun onResult(t: ShopCardEntity?) {
                shopCardEntity = t
            }

            override fun onError(e: ExceptionHandle.ResponeThrowable?) {

            }
        })
    }

    /**
     * 获取APP门店开通的城市
     */
    private fun getAppStoreCard() {
        storeModel.request.shopId = shopId
        storeModel.request.userId = UserDataManager.getInstance().userId
        storeModel.getShopCard(object : BaseSubscriber<ShopCardEntity>() {
            override fun onResult(t: ShopCardEntity?) {
                shopCardEntity = t
            }

            override fun onError(e: ExceptionHandle.ResponeThrowable?) {

            }
        })
    }


    //commitOrder
    private fun createOrder() {
        // Validates the form, builds the order-create request from the form, the address, the spec
        // quantities and the product detail, and on success saves the address and starts payment.
        val name = findViewById<InputEditText>(R.id.et_name).text.toString()
        val mobile = findViewById<InputEditText>(R.id.et_mobile).text.toString()
        var appointmentTime = findViewById<TextView>(R.id.tv_appointment_time).text.toString()
        val memo = findViewById<InputEditText>(R.id.et_memo).text.toString()
        // Without specs or product detail, the request cannot be built, so the method stops with
        // an error toast.
        if (productSpecsAdapter == null || productDetailEntity==null) {
            NormalToastHelper.showNormalErrorToast(this, "数据异常")
            return
        }

        // The phone is checked again here because the button check only tests that it is
        // non-empty.
        if (!StringUtils.isMobileNo(mobile)) {
            NormalToastHelper.showNormalWarnToast(this, "请输入正确的手机号码")
            return
        }
        // Compares the first four characters of the shop's and the address's area ids; for example
        // "440305" against "440106" gives "4403" vs "4401", which stops with a warning. The check
        // is skipped when the shop card is missing or either id is empty.
        if (shopCardEntity != null && !StringUtils.isEmpty(shopCardEntity!!.areaId) && !StringUtils.isEmpty(
                serviceAddressEntity!!.areaId
            )
        ) {
            if (shopCardEntity!!.areaId?.substring(0, 4) != serviceAddressEntity!!.areaId?.substring(
                    0,
                    4
                )
            ) {
                NormalToastHelper.showNormalWarnToast(this, "服务地址超出门店城市范围")
                return
            }
        }

        // The request object belongs to orderModel and is overwritten field by field on each
        // submission.
        val request = orderModel.orderCreateRequest
        request.shopId = shopId
        request.originalOrderNo = orderId
        request.cooperateType = "COOPERATE"
        request.customerId = UserDataManager.getInstance().userId
        request.customerAreaId = serviceAddressEntity!!.areaId
        request.customerAddress = serviceAddressEntity!!.address
        request.detailAddress = serviceAddressEntity!!.detail
        request.customerRemark = memo
        request.customerLng = serviceAddressEntity!!.lng
        request.customerLat = serviceAddressEntity!!.lat
        request.customerName = name
        request.customerPhone = mobile
        request.userId = UserDataManager.getInstance().userId
        request.origin = "shop-toolkit"
        // A "不限" (any time) choice keeps only the date part before the first space and adds
        // midnight, so "yyyy-MM-dd 不限" becomes "yyyy-MM-dd 00:00:00". Any other value gets seconds
        // appended, so "yyyy-MM-dd HH:mm" becomes "yyyy-MM-dd HH:mm:00".
        appointmentTime = if (appointmentTime.contains("不限")) {
            val strs = appointmentTime.split(" ".toRegex()).toTypedArray()
            strs[0] + " 00:00:00"
        } else {
            "$appointmentTime:00"
        }
        request.appointment = appointmentTime
        request.houseArea = serviceAddressEntity!!.houseArea
        // Only spec rows with a quantity above zero become order items. Each item carries the
        // row's component price id, type, salaryStart as the amount, the quantity and the unit.
        val list = java.util.ArrayList<ProductInfoBean>()
        for (entity in productSpecsAdapter!!.data) {
            if (entity.productServiceItemNum > 0) {
                val beanDTO: ProductInfoBean = ProductInfoBean()
                beanDTO.orderProductServiceItemNo = entity.skuComponentPriceId
                beanDTO.productServiceItemName = entity.type
                beanDTO.productServiceItemAmount = entity.salaryStart
                beanDTO.productServiceItemNum = entity.productServiceItemNum
                beanDTO.productServiceItemUnit = entity.salaryUnit
                list.add(beanDTO)
            }
        }
        request.productServiceItemDTOS = list
        request.productId = productId
        // Product classification and display fields are copied from the detail fetched at startup.
        request.categoryId = productDetailEntity!!.categoryId
        request.productTypeId = productDetailEntity!!.productTypeId
        request.productName = productDetailEntity!!.productName

        request.productTypeName = productDetailEntity!!.productTypeName
        request.productTypeImage = productDetailEntity!!.productTypeImage
        request.productImage = productDetailEntity!!.productImage
        request.bizModelCode = productDetailEntity!!.bizModelCode

        // A non-null response saves the address for the next new order and passes the returned
        // orderNo to goWxPay. A null response shows "创建订单失败". onError is empty, so a failed call
        // leaves the screen as it is.
        orderModel.createServiceOrder(object : BaseSubscriber<CreateOrderRspEntity>() {
            override fun onResult(t: CreateOrderRspEntity?) {
                if (t==null){
                    NormalToastHelper.showNormalErrorToast(this@OrderAppointmentActivity, "创建订单失败")
                }else{
                    UserDataManager.getInstance().saveServiceAddressData(serviceAddressEntity)
                    // 跳转微信支付
                    goWxPay(t.orderNo)
                }

            }
            override fun onError(e: ExceptionHandle.ResponeThrowable?) {

            }
        })


    }

    /**
     * Checks that WeChat is installed and recent enough, then asks the pay service for signed
     * payment parameters for this order. Those parameters are copied into a PayReq and sent to
     * WeChat. A null response or an error goes straight to next.
     */
    private fun goWxPay(orderNo: String?) {
        if (!api.isWXAppInstalled) {
            NormalToastHelper.showNormalWarnToast(this, "请安装微信")
            return
        }
        // A wxAppSupportAPI value below this fixed threshold is treated as not supporting payment,
        // and the method stops with a warning.
        if (api.wxAppSupportAPI < 570425345) {
            NormalToastHelper.showNormalWarnToast(this, "当前微信版本不支持微信支付，请升级微信")
            return
        }
        // The pay amount is the displayed total parsed back into a number, so it is the same
        // figure the user saw and the button check accepted.
        val parseDouble = findViewById<TextView>(R.id.tv_total_price2).text.toString().toDouble()
        val request = PayInfoRequest()
        request.channel = 3
        request.payKey = "YOUR_PAY_KEY"
        request.productNo = productId
        request.paymentProductCategory = 1
        request.orderType = 5
        request.payAmount = parseDouble
        request.orderId = orderNo
        request.isMiniPay = false
        request.userId = UserDataManager.getInstance().userId
        request.appId = "YOUR_WX_APP_ID"
        // The request goes out with the shop id; the signing fields of the response map one-to-one
        // onto PayReq.
        payModel.getPayWXInfo(
            request,
            shopId,
            object : BaseSubscriber<WxPayJsonEntity>() {
                override fun onResult(entity: WxPayJsonEntity?) {
                    if (entity != null) {
                        val req: PayReq = PayReq()
                        req.appId = entity.appId
                        req.partnerId = entity.partnerId
                        req.prepayId = entity.prepayId
                        req.nonceStr = entity.nonceStr
                        req.timeStamp = entity.timeStamp
                        req.packageValue = entity.packageValue
                        req.sign = entity.sign
                        api.sendReq(req)
                    } else {
                        next(-1)
                    }
                }

                override fun onError(e: ExceptionHandle.ResponeThrowable?) {
                    next(-1)
                }
            })
    }

    /**
     * Receives the payment outcome posted through EventBus. Tags -2, -1 and 0 each schedule next
     * with the same tag on the UI thread after 500 ms, and any other tag is ignored. Without a
     * threadMode, this method runs on the thread that posted the event.
     */
    @Subscribe
    fun OnWxPayEvent(event: WxPayEvent?) {
        if (event != null) {
            val tag = event.tag
            if (tag == -2) {
                RxScheduler.doOnUIThreadDelay(object : RxScheduler.UITask {
                    override fun doOnUI() {
                        next(-2)
                    }
                }, 500)
            } else if (tag == -1) {
                RxScheduler.doOnUIThreadDelay(object : RxScheduler.UITask {
                    override fun doOnUI() {
                        next(-1)
                    }
                }, 500)
            } else if (tag == 0) {
                RxScheduler.doOnUIThreadDelay(object : RxScheduler.UITask {
                    override fun doOnUI() {
                        next(0)
                    }
                }, 500)
            }
        }
    }

    /**
     * Opens the order list and closes this screen; this is where every payment path ends, whether
     * it failed, was cancelled or succeeded.
     */
    private fun next(type: Int) {
        OrderManageListActivity.startActivity(this)
        finish()
    }

    /**
     * Opens a date/slot wheel limited to today through 15 days ahead, preselecting the day already
     * shown if that text parses.
     */
    private fun chooseTimeDay() {
        val minDate = Calendar.getInstance()
        val maxDate = Calendar.getInstance()
        val today = Calendar.getInstance()
        val year = today[Calendar.YEAR]
        val month = today[Calendar.MONTH]
        val day = today[Calendar.DAY_OF_MONTH]
        // Calendar set is lenient by default, so a day past the month's end rolls over; for
        // example, day 20 plus 15 in a 30-day month lands on the 5th of the next month. The time
        // of day stays at the current time.
        minDate[year, month] = day
        maxDate[year, month] = day + 15
        val selectedDate = Calendar.getInstance()
        val timeSelect = findViewById<TextView>(R.id.tv_appointment_time).text.toString().trim()
        if (!StringUtils.isEmpty(timeSelect)) {
            val format = SimpleDateFormat("yyyy-MM-dd")
            val date: Date
            try {
                // SimpleDateFormat.parse reads only the leading "yyyy-MM-dd" and ignores the rest,
                // so "yyyy-MM-dd HH:mm" or "yyyy-MM-dd 不限" still preselects that day; a parse
                // failure leaves today selected.
                date = format.parse(timeSelect)
                selectedDate.time = date
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
        NormalViewUtils.getTimeWheelView3(
            this,
            selectedDate,
            minDate,
            maxDate,
            "意向时间",
            object : NormalInterface {
                // The label becomes the picked date followed by the slot text s, which is either a
                // time or "不限". The label is recolored and the pay button is re-evaluated.
                override fun onCallBackText(date: Date?, s: String) {
                    if (s == "不限") {
                        findViewById<TextView>(R.id.tv_appointment_time).text =
                            "${NormalViewUtils.getTimeYMD(date)} $s"

                    } else {
                        findViewById<TextView>(R.id.tv_appointment_time).text =
                            "${NormalViewUtils.getTimeYMD(date)} $s"
                    }
                    findViewById<TextView>(R.id.tv_appointment_time).setTextColor(
                        Color.parseColor(
                            "#333333"
                        )
                    )
                    initSelectedBtn()
                }
            })
    }

    /**
     * Set from three places: the saved user address, the reordered order's fields, or
     * ServiceAddressEvent. Null means no address is chosen yet.
     */
    private var serviceAddressEntity: ServiceAddressEntity? = null


    /**
     * Runs on the main thread because it updates views. It stores the address picked on the
     * address screen, shows it with the same house-area rule as initData, and re-evaluates pay.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeServiceAddressEvent(event: ServiceAddressEvent) {
        serviceAddressEntity = event.entity
        findViewById<LinearLayout>(R.id.ll_select_address_title).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_select_address_content).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_address_area).text =
            serviceAddressEntity!!.address
        if (serviceAddressEntity!!.houseArea == null || serviceAddressEntity!!.houseArea == 0) {
            findViewById<TextView>(R.id.tv_address_detail).text =
                serviceAddressEntity!!.detail
        } else {
            findViewById<TextView>(R.id.tv_address_detail).text =
                "${serviceAddressEntity!!.detail}(${serviceAddressEntity!!.houseArea}平方米)"
        }
        initSelectedBtn()
    }

    /**
     * Unregisters from EventBus so no events are delivered to this activity after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    /**
     * The extra keys written here must match the ones initData reads. A null context makes the
     * safe call skip starting the screen.
     */
    companion object {
        fun startActivity(
            activity: Context?,
            againAdd: Boolean,
            orderId: String?,
            shopId: String?,
            productName: String?,
            productId: String?
        ) {
            val intent = Intent(activity, OrderAppointmentActivity::class.java)
            intent.putExtra("againAdd", againAdd)
            intent.putExtra("orderId", orderId)
            intent.putExtra("shopId", shopId)
            intent.putExtra("productName", productName)
            intent.putExtra("productId", productId)
            activity?.startActivity(intent)
        }
    }
}
