/*
 * Drives the checkout screen for buying a package, either a regular package or a spike-priced one,
 * chosen by whether a spike id came in the intent. onCreate registers with EventBus, builds the
 * models and reads the intent ids in initView, then getData loads the detail and the user's
 * points. The detail callback fills the limits and the quantity stepper and triggers
 * calculateTotalPrice, whose server result stores the amounts that buyPackage later sends. Any
 * change of quantity, voucher or points reruns that calculation. buyPackage creates the order,
 * then finishes by logging points, by a WeChat Pay request whose outcome returns as a WxPayEvent,
 * or at once when nothing is owed.
 */
package com.brisavik.sgay.model.packagemanage.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import com.brisavik.sgay.R
import com.brisavik.sgay.manager.base.UserDataManager
import com.brisavik.sgay.manager.glide.GlideUtils
import com.brisavik.sgay.model.common.vm.PayModel
import com.brisavik.sgay.model.packagemanage.bean.BuyPackagesVO
import com.brisavik.sgay.model.packagemanage.bean.CalculatePrePackagesOrderMoneyVO
import com.brisavik.sgay.model.packagemanage.bean.IntegralBody
import com.brisavik.sgay.model.packagemanage.bean.PackageDetailEntity
import com.brisavik.sgay.model.packagemanage.bean.SpikeListVo
import com.brisavik.sgay.model.packagemanage.vm.PackageManageModel
import com.brisavik.sgay.utils.ButtonUtils
import com.brisavik.sgay.utils.FormatUtil
import com.brisavik.sgay.view.CustomizeGoodsAddView
import com.dalrivia.sgaypaymodel.data.WxPayJsonEntity
import com.dalrivia.sgaypaymodel.data.data.PayInfoRequest
import com.dalrivia.sgaypaymodel.wx.WxPayEvent
import com.dalrivia.wybaseutils.StringUtils
import com.dalrivia.wybaseweight.rx.RxScheduler
import com.dalrivia.wybaseweight.xm.XMBaseActivity
import com.sgay.httputils.http.observer.BaseSubscriber
import com.sgay.httputils.http.observer.ExceptionHandle
import com.sgay.weight.utils.NormalToastHelper
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import kotlinx.android.synthetic.main.activity_buy_package.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Listens to its own clicks and to quantity changes from the stepper, so every user action funnels
 * into onClick or onValueChange.
 */
class BuyPackageActivity : XMBaseActivity(), View.OnClickListener, CustomizeGoodsAddView.OnValueChangeListener {
    /**
     * Created in initView; every network call goes through it, so nothing may call getData or
     * calculateTotalPrice before initView has run.
     */
    private var managerModel: PackageManageModel? = null
    private var payModel: PayModel? = null
    /**
     * Read from the intent; when packagesSpikeId is empty the regular package path is used,
     * otherwise the spike path.
     */
    private var packageId: String? = null
    private var packagesSpikeId: String? = null
    /**
     * Holds the single-unit price from the last successful calculation, despite the name, and is
     * sent to buyPackage as packagesActuallySinglePrice.
     */
    private var packagesSalesAmountMoney: String? = null
    private var packagesActuallyAmountMoney: String? = null
    /**
     * Formatted pre-deduction total from the last calculation. It is null before the first result
     * or after a failed one, and it is the amount points are compared against.
     */
    private var actuallyOrderAmount: String? = null
    /**
     * Whole points already divided by 100 from the server value, so it can be compared directly
     * with a money amount.
     */
    private var integral = 0

    //商家可售库存
    private var inventory = 0

    //最大购买数量
    private var maxNum = 0

    //最小购买数量
    private var minNum = 1

    //购买数量
    private var packageNum = 0

    //套餐原价
    private var sellingPrice = 0.0

    //已选优惠券id
    private var vouchersId: String? = null

    //已选优惠券面额
    private var vouchersValue = 0.0

    /**
     * WeChat API handle, registered in initView and used only by goWxPay for the install check,
     * the version check and sending the PayReq.
     */
    private var api: IWXAPI? = null

    /**
     * setContentView must come before initView because the synthetic view references used there
     * need the inflated layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_buy_package)
        EventBus.getDefault().register(this)
        initView()
        getData()
    }

    /**
     * Picks the spike or the regular detail request by whether a spike id is present. The user's
     * points are fetched in parallel, without waiting for the detail.
     */
    private fun getData() {
        if (StringUtils.isEmpty(packagesSpikeId)) {
            managerModel!!.queryPackageDetail(packageId, object : BaseSubscriber<PackageDetailEntity>() {
                override fun onResult(t: PackageDetailEntity?) {
                    refreshPackageUi(t!!)
                }

                override fun onError(e: ExceptionHandle.ResponeThrowable?) {

                }
            })
        } else {
            managerModel!!.queryPackageSpikeDetail(packagesSpikeId, object : BaseSubscriber<SpikeListVo>() {
                override fun onResult(t: SpikeListVo?) {
                    refreshSpikeUi(t!!)

                }

                override fun onError(e: ExceptionHandle.ResponeThrowable?) {

                }
            })
        }
        // Runs on both paths, so the points balance loads whether or not the detail request
        // succeeds.
        getUserPoints()
    }

    /**
     * Spike purchases hide the voucher row entirely, so a voucher can never be chosen for a spike
     * order from this screen.
     */
    private fun refreshSpikeUi(t: SpikeListVo) {
        var ll_vouchers = findViewById(R.id.ll_vouchers) as LinearLayout
        ll_vouchers.visibility = View.GONE
        if (t.headImageUrl != null) {
            GlideUtils.getInstance().displayNetProductImage(this, t.headImageUrl, img_package)
        }
        if (!StringUtils.isEmpty(t.packageName)) {
            tv_package_name.text = t.packageName
        }
        tv_sellingPrice.text = "¥" + FormatUtil.format(t.priceSpike)
        // A limit of 0 means unlimited, shown as a stepper maximum of 999; 999 then acts as the
        // "no limit" marker in the label logic below.
        if (t.purchaseLimits == 0) {
            customizeGoodsAddView.setMaxValue(999)
            maxNum = 999
        } else {
            maxNum = t.purchaseLimits
            customizeGoodsAddView.setMaxValue(maxNum)
        }
        inventory = t.inventory
        //套餐起购数量
        if (t.initialPurchaseQuantity != null) {
            minNum = t.initialPurchaseQuantity
        }
        // Builds the limit labels so that both hints share one pair of full-width brackets, e.g.
        // minNum 2 and maxNum 5 give "（2份起购" plus " 每人限购5份）".
        if (minNum==0) {
            tv_initialPurchaseQuantity.text = ""
            if (maxNum == 999) {
                tv_purchaseLimits.text = ""
            } else {
                tv_purchaseLimits.text = "（每人限购" + maxNum + "份）"
            }
        } else {
            if (maxNum == 999) {
                tv_initialPurchaseQuantity.text = "（" + minNum.toString() + "份起购）"
                tv_purchaseLimits.text = ""
            } else {
                tv_initialPurchaseQuantity.text = "（" + minNum.toString() + "份起购"
                tv_purchaseLimits.text = " 每人限购" + maxNum + "份）"
            }
        }


        // packageNum has to be set before calculateTotalPrice, because that call sends it as the
        // quantity.
        packageNum = minNum
        customizeGoodsAddView.setMinValue(minNum)
        customizeGoodsAddView.setValue(minNum)
        customizeGoodsAddView.setOnValueChangeListener(this)

        // The spike price becomes the unit price here, replacing the regular selling price.
        sellingPrice = t.priceSpike
        calculateTotalPrice()
        customizeGoodsAddView.setMinToastMessage("最少购买数")
        customizeGoodsAddView.setMaxToastMessage("最大购买数")
    }

    /**
     * Mirrors refreshSpikeUi for a regular package but shows the voucher row. The starting
     * quantity is read without a null check.
     */
    private fun refreshPackageUi(t: PackageDetailEntity) {
        var ll_vouchers = findViewById(R.id.ll_vouchers) as LinearLayout
        ll_vouchers.visibility = View.VISIBLE
        if (t.headImage != null) {
            GlideUtils.getInstance().displayNetProductImage(this, t.headImage.imageUrl, img_package)
        }
        if (!StringUtils.isEmpty(t.name)) {
            tv_package_name.text = t.name
        }
        tv_sellingPrice.text = "¥" + t.sellingPrice
        if (t.purchaseLimits == 0) {
            customizeGoodsAddView.setMaxValue(999)
            maxNum = 999
        } else {
            maxNum = t.purchaseLimits
            customizeGoodsAddView.setMaxValue(maxNum)
        }
        inventory = t.inventory
        //套餐起购数量
        minNum = t.initialPurchaseQuantity
        if (minNum == 0) {
            tv_initialPurchaseQuantity.text = ""
            if (maxNum == 999) {
                tv_purchaseLimits.text = ""
            } else {
                tv_purchaseLimits.text = "（每人限购" + maxNum + "份）"
            }
        } else {
            if (maxNum == 999) {
                tv_initialPurchaseQuantity.text = "（" + minNum.toString() + "份起购）"
                tv_purchaseLimits.text = ""
            } else {
                tv_initialPurchaseQuantity.text = "（" + minNum.toString() + "份起购"
                tv_purchaseLimits.text = " 每人限购" + maxNum + "份）"
            }
        }


        customizeGoodsAddView.setMinValue(minNum)
        // The stepper starts at the minimum purchase quantity, so the first price calculation uses
        // the smallest allowed order.
        customizeGoodsAddView.setValue(t.initialPurchaseQuantity)
        customizeGoodsAddView.setOnValueChangeListener(this)

        sellingPrice = t.sellingPrice.toDouble()
        // Must be assigned before calculateTotalPrice below, which reads packageNum for the
        // request.
        packageNum = t.initialPurchaseQuantity
        calculateTotalPrice()
        customizeGoodsAddView.setMinToastMessage("最少购买数")
        customizeGoodsAddView.setMaxToastMessage("最大购买数")
    }

    /**
     * 计算下单的总价
     */
    private fun calculateTotalPrice() {
        // Skips the server call when stock is known but below the minimum, e.g. minNum 5 with
        // inventory 3 shows "库存不足". Inventory 0 does not trigger this check.
        if (minNum > inventory && inventory >= 1) {
            NormalToastHelper.showNormalErrorToast(this@BuyPackageActivity, "库存不足")
        } else {
            // The calculation parameters live on the shared model object, so they are overwritten
            // on each call and also reflect the current voucher id.
            managerModel!!.prePackagesOrderMoneyParams.num = packageNum.toString()
            managerModel!!.prePackagesOrderMoneyParams.packagesId = packageId
            managerModel!!.prePackagesOrderMoneyParams.packagesSpikeId = packagesSpikeId
            managerModel!!.prePackagesOrderMoneyParams.userVouchersId = vouchersId
            managerModel!!.calculatePrePackagesOrderMoney(object : BaseSubscriber<CalculatePrePackagesOrderMoneyVO>() {
                override fun onResult(t: CalculatePrePackagesOrderMoneyVO?) {
                    if (t != null) {
                        // The total line shows the pre-deduction amount, and the same formatted
                        // value is kept for the points comparison and the voucher screen.
                        tv_total_price.text = "¥" + FormatUtil.format(t.packagesPreSubtractActuallyAmountMoney.toDouble())
                        actuallyOrderAmount = FormatUtil.format(t.packagesPreSubtractActuallyAmountMoney.toDouble())
                        tv_real_price.text = "¥" + FormatUtil.format(t.packagesActuallyAmountMoney.toDouble())
                        // These two values gate the buy button; both must be non-null before
                        // buyPackage may run.
                        packagesSalesAmountMoney = t.packagesActuallySinglePrice
                        packagesActuallyAmountMoney = t.packagesActuallyAmountMoney
                        // The discount label is filled only for a non-zero discount. While it has
                        // text, the points option refuses to activate.
                        if (t.voucherDiscountAmountMoney != "0") {
                            tv_vouchers_price.text = "-¥" + t.voucherDiscountAmountMoney
                        }
                    }
                }

                override fun onError(e: ExceptionHandle.ResponeThrowable?) {
                    // Clearing all three amounts makes the buy button show "价格计算失败" and
                    // recalculate instead of ordering with stale prices.
                    actuallyOrderAmount = null
                    packagesSalesAmountMoney = null
                    packagesActuallyAmountMoney = null
                }

            })
        }
    }

    /**
     * Creates the models and the WeChat API, wires the click targets, and reads the two intent ids
     * that getData relies on.
     */
    private fun initView() {
        managerModel = PackageManageModel(this)
        payModel = PayModel(this)
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER")
        api!!.registerApp("WX_APP_ID_PLACEHOLDER")
        tv_title.text = "购买套餐"
        ll_left.setOnClickListener(this)
        ll_call_phone.setOnClickListener(this)
        ll_vouchers.setOnClickListener(this)
        tv_now_buy.setOnClickListener(this)
        ll_integral.setOnClickListener(this)
        packageId = intent.getStringExtra("packageId")
        packagesSpikeId = intent.getStringExtra("packagesSpikeId")
    }

    /**
     * iv_check being visible is the only record that payment by points is selected, and several
     * branches here depend on it.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_left -> finish()
            R.id.ll_call_phone -> call("13800000000")
            R.id.ll_vouchers -> {
                // Points and vouchers exclude each other, so the voucher picker cannot open while
                // points are selected.
                if (iv_check.visibility == View.VISIBLE) {
                    NormalToastHelper.showNormalErrorToast(this@BuyPackageActivity, "选择积分支付后不可使用优惠券")
                } else {
                    val intent = Intent(this, ChooseVouchersActivity::class.java)
                    intent.putExtra("actuallyOrderAmount", actuallyOrderAmount)
                    intent.putExtra("packageId", packageId)
                    intent.putExtra("businessType", "1")
                    // Request code 1 is the one onActivityResult checks for the returned voucher.
                    startActivityForResult(intent, 1)
                }

            }
            R.id.tv_now_buy -> {
                // Compares the chosen quantity with stock, e.g. 3 against inventory 2 shows
                // "库存不足"; with inventory 0 any quantity is refused.
                if (packageNum > inventory) {
                    NormalToastHelper.showNormalErrorToast(this@BuyPackageActivity, "库存不足")
                } else {
                    // The double-click guard keeps two quick taps from creating two orders.
                    if (ButtonUtils.isFastDoubleClick()) {
                        return
                    }
                    // A missing amount means the last calculation failed or has not returned yet,
                    // so it is rerun and the purchase waits for another tap.
                    if (packagesActuallyAmountMoney == null || packagesSalesAmountMoney == null) {
                        NormalToastHelper.showNormalErrorToast(this@BuyPackageActivity, "价格计算失败")
                        calculateTotalPrice()
                        return
                    }
                    buyPackage()
                }
            }
            // Toggles payment by points. Turning it off recalculates so the real price label loses
            // its "¥0.00" override.
            R.id.ll_integral -> {
                if (iv_check.visibility == View.VISIBLE) {
                    iv_check.visibility = View.GONE
                    calculateTotalPrice()
                } else {
                    if (tv_vouchers_price.text.isEmpty()) {
                        if (actuallyOrderAmount == null) {
                            calculateTotalPrice()
                        } else if (integral >= actuallyOrderAmount!!.toDouble()) {
                            iv_check.visibility = View.VISIBLE
                            // Only the label changes; the amounts sent to buyPackage stay as last
                            // calculated.
                            tv_real_price.text = "¥0.00"
                        } else {
                            NormalToastHelper.showNormalErrorToast(this@BuyPackageActivity, "积分余额不足")
                        }

                    } else {
                        NormalToastHelper.showNormalErrorToast(this@BuyPackageActivity, "优惠券不可与积分同时使用")
                    }
                }

            }
        }
    }

    /**
     * 获取会员积分
     */
    private fun getUserPoints() {
        val body = IntegralBody()
        body.userId = UserDataManager.getInstance().userId
        managerModel!!.getUserPoints(body, object : BaseSubscriber<Int>() {
            override fun onResult(t: Int?) {
                if (t != null) {
                    // Points come back in hundredths and are divided with integer division, e.g.
                    // 2550 becomes 25.
                    tv_integral.text = "(余额：" + t / 100 + ")"
                    integral = t / 100
                }
            }

            override fun onError(e: ExceptionHandle.ResponeThrowable?) {

            }

        })
    }

    /**
     * 设置支付积分日志
     */
    private fun setPayPointLog(packageName: String, money: Double, orderNo: String) {
        val body = IntegralBody()
        body.userId = UserDataManager.getInstance().userId
        body.packageName = packageName
        // Scales the paid amount back to the server's hundredths, e.g. 25.0 becomes 2500.0, the
        // inverse of getUserPoints.
        body.money = money * 100
        body.orderNo = orderNo
        managerModel!!.setPayPointLog(body, object : BaseSubscriber<String>() {
            override fun onResult(t: String?) {
                // A logged points payment completes the purchase through the same success path as
                // a WeChat payment.
                next(0)
            }

            override fun onError(e: ExceptionHandle.ResponeThrowable?) {

            }

        })
    }

    /**
     * 购买套餐
     */
    private fun buyPackage() {
        // Fills the shared order parameters from the last calculation, so the price sent is the
        // server's own figure and not one recomputed here.
        managerModel!!.buyPackagesParams.customerId = UserDataManager.getInstance().userId
        managerModel!!.buyPackagesParams.num = packageNum.toString()
        managerModel!!.buyPackagesParams.packagesActuallyAmountMoney = packagesActuallyAmountMoney
        managerModel!!.buyPackagesParams.packagesActuallySinglePrice = packagesSalesAmountMoney
        managerModel!!.buyPackagesParams.packagesId = packageId
        managerModel!!.buyPackagesParams.packagesSpikeId = packagesSpikeId
        managerModel!!.buyPackagesParams.userVouchersId = vouchersId
        managerModel!!.buyPackages(object : BaseSubscriber<BuyPackagesVO>() {
            override fun onResult(t: BuyPackagesVO?) {
                if (t == null) {
                    NormalToastHelper.showNormalErrorToast(this@BuyPackageActivity, "套餐购买失败")
                } else {
                    // A positive amount still owed is settled by points when selected, otherwise
                    // by WeChat. An amount of zero or less means the order is already paid.
                    if (t.packageActuallyPayMoney > 0) {
                        if (iv_check.visibility == View.VISIBLE) {
                            setPayPointLog(t.packageName, t.packageActuallyPayMoney, t.packageOrderNo)
                        } else {
                            goWxPay(t.packageOrderNo)
                        }

                    } else {
                        NormalToastHelper.showNormalSuccessToast(this@BuyPackageActivity, "套餐购买成功")
                        finish()
                        // finish() is called before the next screen starts, so back navigation
                        // skips this checkout.
                        CustomerPackageActivity.startActivity(this@BuyPackageActivity)
                    }
                }
            }

            override fun onError(e: ExceptionHandle.ResponeThrowable?) {

            }
        })
    }

    /**
     * 微信支付
     */
    private fun goWxPay(orderNo: String) {
        // Both checks run before any payment request is built, so an order that fails them stays
        // unpaid and the user stays on this screen.
        if (!api!!.isWXAppInstalled) {
            NormalToastHelper.showNormalWarnToast(this, "请安装微信")
            return
        }
        val wxSdkVersion = api!!.wxAppSupportAPI
        // 微信支付所需的最低 SDK 版本
        if (wxSdkVersion < 570425345) {
            NormalToastHelper.showNormalWarnToast(this, "当前微信版本不支持微信支付，请升级微信")
            return
        }
        // The server turns this request into signed WeChat parameters. The amount comes from the
        // last calculation and the order id from buyPackage.
        val request = PayInfoRequest()
        request.channel = 3
        request.payKey = "PAY_KEY_PLACEHOLDER"
        request.productNo = packageId
        request.paymentProductCategory = 1
        request.orderType = 9
        request.payAmount = packagesActuallyAmountMoney!!.toDouble()
        request.orderId = orderNo
        request.isMiniPay = false
        request.userId = UserDataManager.getInstance().userId
        request.appId = "WX_APP_ID_PLACEHOLDER"
        request.packagesSpikeId = packagesSpikeId


        payModel!!.getPayWXInfo(request, "", object : BaseSubscriber<WxPayJsonEntity>() {
            override fun onResult(t: WxPayJsonEntity?) {
                if (t != null) {
                    val req = PayReq()
                    req.appId = t.getAppId()
                    req.partnerId = t.getPartnerId()
                    req.prepayId = t.getPrepayId()
                    req.nonceStr = t.getNonceStr()
                    req.timeStamp = t.getTimeStamp()
                    req.packageValue = t.getPackageValue()
                    req.sign = t.getSign()
                    // The payment result is not returned here; it arrives later as a WxPayEvent
                    // handled by OnWxPayEvent.
                    api!!.sendReq(req)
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
     * Only type 0, meaning success, acts: it toasts, closes this screen and opens the customer's
     * package list. The other codes leave the screen open.
     */
    private fun next(type: Int) {
        when (type) {
            0 -> {
                NormalToastHelper.showNormalWarnToast(this, "购买成功")
                finish()
                CustomerPackageActivity.startActivity(this)
            }
        }

    }

    /**
     * Receives WeChat Pay results through EventBus, which works only while registered between
     * onCreate and onDestroy. Each known tag is forwarded to next after a 500 ms delay on the UI
     * thread.
     */
    @Subscribe
    fun OnWxPayEvent(event: WxPayEvent?) {
        if (event != null) {
            when (event.tag) {
                0 -> RxScheduler.doOnUIThreadDelay(object : RxScheduler.UITask {
                    override fun doOnUI() {
                        next(0)
                    }

                }, 500)
                -1 -> RxScheduler.doOnUIThreadDelay(object : RxScheduler.UITask {
                    override fun doOnUI() {
                        next(-1)
                    }

                }, 500)
                -2 -> RxScheduler.doOnUIThreadDelay(object : RxScheduler.UITask {
                    override fun doOnUI() {
                        next(-2)
                    }

                }, 500)

            }
        }


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Matches the request code used when the voucher picker was opened. A cancelled picker
        // leaves the current voucher unchanged.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            vouchersId = data?.getStringExtra("vouchersId")
            // A result without "vouchersValue" makes the non-null assertion throw here.
            vouchersValue = data?.getStringExtra("vouchersValue")!!.toDouble()
            val vouchersType = data?.getStringExtra("useConditionStr")

            tv_voucher_type.text = vouchersType
            calculateTotalPrice()

        }
    }

    /**
     * Each stepper change recalculates the price for the new quantity.
     */
    override fun onValueChange(value: Int) {
        packageNum = value
        calculateTotalPrice()
        // Changing the quantity turns off payment by points, so the user must choose it again
        // against the new total.
        iv_check.visibility = View.GONE
    }

    companion object {


        /**
         * 前往页面
         */
        fun startActivity(activity: Context?, packageId: String?, packagesSpikeId: String?) {
            // Pass a null or empty spike id to open the regular package flow. The extra keys must
            // match those read in initView.
            val intent = Intent(activity, BuyPackageActivity::class.java)
            intent.putExtra("packageId", packageId)
            intent.putExtra("packagesSpikeId", packagesSpikeId)
            activity?.startActivity(intent)
        }


    }

    override fun onDestroy() {
        super.onDestroy()
        // The check prevents an unregister error if registration never happened or was already
        // undone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
