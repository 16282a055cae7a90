/*
 * Shows a voucher's detail screen in one of two modes chosen by the "from" extra: "my" loads the
 * customer's own voucher and lets them use it, while any other value loads a claimable voucher and
 * lets them claim it. onCreate registers with EventBus, initView reads the intent and wires the
 * views, then getData fetches a PackageCashCouponEntity that refreshUi writes into the layout.
 * Claiming goes through PackageManageModel; when the response says payment is needed, goWxPay
 * checks the WeChat app, asks PayModel for signed payment fields and hands them to the WeChat API.
 * The payment result comes back later as a WxPayEvent, which after a 500 ms delay calls next to
 * close the screen.
 */
package com.brisavik.sgay.model.packagemanage.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.brisavik.sgay.R
import com.brisavik.sgay.manager.base.UserDataManager
import com.brisavik.sgay.manager.glide.GlideUtils
import com.brisavik.sgay.model.common.vm.PayModel
import com.brisavik.sgay.model.packagemanage.bean.PackageCashCouponEntity
import com.brisavik.sgay.model.packagemanage.bean.TakeVouchersVO
import com.brisavik.sgay.model.packagemanage.vm.PackageManageModel
import com.dalrivia.sgaypaymodel.data.WxPayJsonEntity
import com.dalrivia.sgaypaymodel.data.data.PayInfoRequest
import com.dalrivia.sgaypaymodel.wx.WxPayEvent
import com.dalrivia.wybaseutils.StringUtils
import com.dalrivia.wybaseweight.rx.RxScheduler
import com.dalrivia.wybaseweight.xm.XMBaseActivity
import com.sgay.httputils.http.observer.BaseSubscriber
import com.sgay.httputils.http.observer.ExceptionHandle
import com.sgay.weight.utils.NormalToastHelper
import com.sgay.weight.weight.RatioRoundImageView
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 *@Description: 代金券详情
 */
class PackageCashCouponDetailActivity : XMBaseActivity(), View.OnClickListener {
    /**
     * Decides the mode for the whole screen. Kotlin's equals on a nullable String returns false
     * for null, so a missing extra takes the non-"my" path everywhere.
     */
    private var from: String? = null   //my表示例我的入口
    /**
     * Whether the rule text is expanded; it starts true to match the selected arrow icon set in
     * initView.
     */
    private var isShowRule: Boolean = true
    private var managerModel: PackageManageModel? = null
    private var vouchersId: String? = null
    private var payModel: PayModel? = null
    private var api: IWXAPI? = null
    /**
     * Copied from the loaded entity in refreshUi. It stays null until the load finishes, so a tap
     * in "my" mode before then falls into the "already used" toast branch of onClick.
     */
    private var status: String? = null

    companion object {
        /**
         * The context is nullable, and with null nothing starts because of the safe call. Both
         * extras are read back in initView under the same keys.
         */
        fun startActivity(activity: Context?, from: String , vouchersId : String)
        {
            val intent = Intent(activity, PackageCashCouponDetailActivity::class.java)
            intent.putExtra("from", from)
            intent.putExtra("vouchersId", vouchersId)
            activity?.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_package_cash_coupon_detail)
        // Registration must stay paired with the unregister in onDestroy; OnWxPayEvent only
        // receives events while registered.
        EventBus.getDefault().register(this)
        // initView must run before getData, because it creates managerModel and reads from and
        // vouchersId, which getData uses.
        initView()
        getData()
    }

    private fun initView() {
        managerModel = PackageManageModel(this@PackageCashCouponDetailActivity)
        payModel = PayModel(this@PackageCashCouponDetailActivity)

        // The same app id is also sent as appId in goWxPay's PayInfoRequest.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        api!!.registerApp("YOUR_WECHAT_APP_ID")
        findViewById<TextView>(R.id.tv_title).text = "代金券详情"
        from = intent.getStringExtra("from")
        vouchersId = intent.getStringExtra("vouchersId")
        // Initial button label; refreshUi overwrites it once data arrives.
        if(from.equals("my")) {
            findViewById<TextView>(R.id.tv_get_in_now).text = "立即使用"
        }
        else
        {
            findViewById<TextView>(R.id.tv_get_in_now).text = "立即购买"
        }
        findViewById<TextView>(R.id.tv_get_in_now).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_left).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_rule).setOnClickListener(this)
        findViewById<ImageView>(R.id.icon_down_up).isSelected = true
    }

    /**
     * An owned voucher is looked up by user id plus voucher id, and a claimable one by voucher id
     * alone. Both branches pass only non-null results to refreshUi. Errors and null results leave
     * the layout unchanged.
     */
    private fun getData() {
       if(from.equals("my"))
       {
           managerModel!!.getCustomerVoucherDetail(UserDataManager.getInstance().userId, vouchersId, object:BaseSubscriber<PackageCashCouponEntity>(){
               override fun onError(e: ExceptionHandle.ResponeThrowable?) {

               }

               override fun onResult(t: PackageCashCouponEntity?) {
                   t?.apply {
                       refreshUi(this)
                   }
               }

           })
       }
        else
       {
           managerModel!!.getCanUseVoucherDetail( vouchersId, object:BaseSubscriber<PackageCashCouponEntity>(){
               override fun onError(e: ExceptionHandle.ResponeThrowable?) {

               }

               override fun onResult(t: PackageCashCouponEntity?) {
                   t?.apply {
                       refreshUi(this)
                   }
               }

           })
       }
    }

    private fun refreshUi(entity: PackageCashCouponEntity) {
        // A null list compares as not true, so only a non-empty list shows an image, and only its
        // first entry.
        if(entity.detailImgs?.isNotEmpty() == true)
        {
            GlideUtils.getInstance().displayNetProductImage(
                this@PackageCashCouponDetailActivity,
                entity.detailImgs[0],
                findViewById<RatioRoundImageView>(R.id.img_cash_coupon)
            )
        }

        if(!StringUtils.isEmpty(entity.vouchName))
        {
            findViewById<TextView>(R.id.tv_cash_coupon).text = entity.vouchName
        }
        findViewById<TextView>(R.id.tv_money).text = entity.frontValue.toDouble().toString()
        status = entity.status
        if(from.equals("my"))
        {
            // Owned vouchers show a start-end range, while the other branch shows a day count,
            // e.g. effectiveDays 30 gives "有效期 30天".
            findViewById<TextView>(R.id.tv_term_of_validity).text = "有效期 "+entity.startTime + "-" +entity.endTime
            if(!StringUtils.isEmpty(entity.status))
            {
                // Status "0" gives a green "use now" button, and any other non-empty status gives
                // a grey "used" one. An empty status keeps the label set in initView.
                if(entity.status.equals("0"))
                {
                    findViewById<TextView>(R.id.tv_get_in_now).text = "立即使用"
                    findViewById<TextView>(R.id.tv_get_in_now).setBackgroundColor(resources.getColor(R.color.color_2BBE81))
                }
                else
                {
                    findViewById<TextView>(R.id.tv_get_in_now).text = "已使用"
                    findViewById<TextView>(R.id.tv_get_in_now).setBackgroundColor(resources.getColor(R.color.theme_C9C9C9))
                }
            }
        }
        else
        {
            findViewById<TextView>(R.id.tv_term_of_validity).text = "有效期 "+entity.effectiveDays + "天"
            findViewById<TextView>(R.id.tv_get_in_now).text = "立即领取"
            findViewById<TextView>(R.id.tv_get_in_now).setBackgroundColor(resources.getColor(R.color.color_2BBE81))
        }

        // An empty remark keeps whatever text the layout already holds.
        if(!StringUtils.isEmpty(entity.voucherRemark))
        {
            findViewById<TextView>(R.id.tv_rule).text = entity.voucherRemark
        }
    }

    override fun onClick(v: View) {
        when(v.id)
        {
            //返回
            R.id.ll_left->{
                finish()
            }

            R.id.ll_rule->{
                // Each tap flips isShowRule and keeps the rule's visibility and the arrow's
                // selected state in step with it.
                if(isShowRule)
                {
                    isShowRule = false
                    findViewById<TextView>(R.id.tv_rule).visibility = View.GONE
                    findViewById<ImageView>(R.id.icon_down_up).isSelected = false
                }
                else
                {
                    isShowRule = true
                    findViewById<TextView>(R.id.tv_rule).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.icon_down_up).isSelected = true
                }
            }

            //立即领取
            R.id.tv_get_in_now->{
                // In "my" mode only status "0" opens PackageSuperMealActivity, and every other
                // value shows the used toast. In the other mode a tap claims the voucher.
                if(from.equals("my"))
                {
                    if(status.equals("0"))
                    {
                        PackageSuperMealActivity.startActivity(this@PackageCashCouponDetailActivity)
                    }
                    else
                    {
                        NormalToastHelper.showNormalErrorToast(this@PackageCashCouponDetailActivity, "代金券已使用")
                    }
                }
                else
                {
                    takeVouchers()
                }
            }
        }
    }

    private fun takeVouchers() {
        // The DTO lives on the model and is filled in place before takeVouchers reads it, so both
        // ids must be set first.
        managerModel!!.tackVouchersDTO.apply {
            customerId = UserDataManager.getInstance().userId
        }
        managerModel!!.tackVouchersDTO.apply {
            // The qualified this is needed because inside apply the DTO's own vouchersId field
            // shadows the activity's.
            this.vouchersId = this@PackageCashCouponDetailActivity.vouchersId
        }
        managerModel!!.takeVouchers(object : BaseSubscriber<TakeVouchersVO>() {
            override fun onResult(t: TakeVouchersVO?) {
                // A paid claim passes the amount and the returned vouchersNo on as the payment
                // order id. A free claim is finished here: toast, open the voucher list in "my"
                // mode, and close.
                if(t!!.needPay)
                {
                    goWxPay(t?.payMoney!!, t?.vouchersNo)
                }
                else
                {
                    NormalToastHelper.showNormalSuccessToast(this@PackageCashCouponDetailActivity, "领取成功")
                    PackageCashCouponActivity.startActivity(this@PackageCashCouponDetailActivity, "my")
                    finish()
                }
            }

            override fun onError(e: ExceptionHandle.ResponeThrowable?) {
            }
        })
    }

    private fun goWxPay(payMoney: Double, orderNo: String?) {
        var isPaySup = false
        // Payment goes ahead only if WeChat is installed and its supported API level reaches the
        // threshold below. Otherwise a warning is shown and the method returns before any network
        // call.
        if (api!!.isWXAppInstalled) {
            // lowest WeChat SDK version that supports payment
            isPaySup = api!!.wxAppSupportAPI >= 570425345
            if (!isPaySup) {
                //微信版本不支持
                NormalToastHelper.showNormalWarnToast(
                    this@PackageCashCouponDetailActivity,
                    "当前微信版本不支持微信支付，请升级微信"
                )
                return
            }
        } else {
            //微信未安装
            NormalToastHelper.showNormalWarnToast(this@PackageCashCouponDetailActivity, "请安装微信")
            return
        }

        // Amount and order id come from the claim response, and productNo from this screen's
        // voucher id. The other fields are fixed codes sent unchanged.
        val req = PayInfoRequest().apply {
            channel = 3
            payKey = "BRISAVIK"
            productNo = vouchersId
            paymentProductCategory = 1
            orderType = 8
            payAmount = payMoney
            orderId = orderNo
            isMiniPay = false
            userId = UserDataManager.getInstance().userId
            appId = "YOUR_WECHAT_APP_ID"
        }

        // On success the server's signed fields are copied one-to-one into a PayReq, and sendReq
        // opens WeChat. The payment outcome does not come back here but through OnWxPayEvent.
        payModel!!.getPayWXInfo(req, "", object : BaseSubscriber<WxPayJsonEntity>() {
            override fun onResult(entity: WxPayJsonEntity?) {
                if (entity != null) {
                    val request = PayReq()
                    request.appId = entity.appId
                    request.partnerId = entity.partnerId
                    request.prepayId = entity.prepayId
                    request.nonceStr = entity.nonceStr
                    request.timeStamp = entity.timeStamp
                    request.packageValue = entity.packageValue
                    request.sign = entity.sign
                    api!!.sendReq(request)
                } else {
                    // With no payment data, next(-1) closes the screen without a success message.
                    next(-1)
                }
            }

            override fun onError(e: ExceptionHandle.ResponeThrowable?) {
                next(-1)
            }
        })
    }

    /**
     * Only type 0 shows the success toast and opens the voucher list in "my" mode, and every type
     * finishes the activity. For example, tag -2 leads to next(-2), which only finishes.
     */
    private fun next(type: Int) {
        if (type == 0) {
            NormalToastHelper.showNormalSuccessToast(this@PackageCashCouponDetailActivity, "领取成功")
            PackageCashCouponActivity.startActivity(this@PackageCashCouponDetailActivity, "my")
        }

        finish()
    }

    /**
     * Tags 0, -1 and -2 each schedule next with the same value after 500 ms on the UI thread.
     * Other tags and a null event do nothing.
     */
    @Subscribe()
    fun OnWxPayEvent(event: WxPayEvent?) {
        event?.apply {
            //微信支付结果
            when(tag) {
                //支付成功
                0 -> {
                    RxScheduler.doOnUIThreadDelay(object : RxScheduler.UITask {
                        override fun doOnUI() {
                            next(0)
                        }
                    }, 500)
                }
                //支付失败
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

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here stops later payment events from reaching this finished screen.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
