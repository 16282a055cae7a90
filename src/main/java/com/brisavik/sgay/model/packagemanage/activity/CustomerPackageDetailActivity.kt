/*
 * Shows one purchased package and offers the action that fits its state: paying an unpaid order
 * through WeChat, cancelling it, booking an appointment, or opening the appointment records.
 * initView sets up the models, the WeChat API, the click listeners and the countdown. onResume
 * then calls getData, and refreshUi copies the order number, spike id, quantity, total price and
 * pay status into fields and picks which views to show. onClick and goWxPay later read those
 * fields. Payment outcome events and the package update event both lead back to getData, so the
 * screen reloads from the server. EventBus registration in onCreate is undone in onDestroy, where
 * the timer is also cancelled.
 */
package com.brisavik.sgay.model.packagemanage.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.brisavik.sgay.manager.base.TagManager
import com.makeramen.roundedimageview.RoundedImageView
import com.brisavik.sgay.R
import com.brisavik.sgay.manager.base.UserDataManager
import com.brisavik.sgay.manager.glide.GlideUtils
import com.brisavik.sgay.model.common.event.SimpleEvent
import com.brisavik.sgay.model.common.vm.PayModel
import com.brisavik.sgay.model.packagemanage.bean.CancelWaitPayPackageVO
import com.brisavik.sgay.model.packagemanage.bean.CustomerPackageEntity
import com.brisavik.sgay.model.packagemanage.vm.PackageManageModel
import com.brisavik.sgay.utils.ButtonUtils
import com.brisavik.sgay.utils.CountDownUtil
import com.brisavik.sgay.utils.FormatUtil
import com.dalrivia.sgaypaymodel.data.WxPayJsonEntity
import com.dalrivia.sgaypaymodel.data.data.PayInfoRequest
import com.dalrivia.sgaypaymodel.wx.WxPayEvent
import com.dalrivia.wybaseutils.StringUtils
import com.dalrivia.wybaseutils.TimeUtils
import com.dalrivia.wybaseweight.rx.RxScheduler
import com.dalrivia.wybaseweight.xm.XMBaseActivity
import com.sgay.httputils.http.observer.BaseSubscriber
import com.sgay.httputils.http.observer.ExceptionHandle
import com.sgay.weight.dialog.NormalDoubleDialog
import com.sgay.weight.utils.NormalToastHelper
import com.tencent.mm.opensdk.constants.Build
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The activity is the click listener for its own views. Models, api, countDownUtil and the ids are
 * filled by initView, and the order fields are filled by refreshUi, so the click and payment paths
 * need a detail load to have finished first.
 */
class CustomerPackageDetailActivity: XMBaseActivity(),View.OnClickListener {

    private var managerModel:PackageManageModel?=null

    private var payModel:PayModel?=null
    private var api:IWXAPI?=null

    /**
     * Parsed from entity.totalPrice in refreshUi and sent as payAmount in goWxPay. It stays null
     * until the first detail load arrives.
     */
    private var totalPrice:Double?=null //支付价格

    private var countDownUtil:CountDownUtil?=null
    private var packageEntity:CustomerPackageEntity?=null


    private var packageId:String?=null
    private var customerPackageId:String?=null
    /**
     * Copied from entity.payStatus. onClick branches on it, and while it is null the second button
     * neither pays nor books.
     */
    private var payStatus:Int?=null //支付状态
    private var packagesSpikeId:String?=null
    private var packageNum:Int?=null
    /**
     * Order number from the detail response, used both as the payment orderId and as orderNo in
     * the cancel request.
     */
    private var packageOrderNo:String?=null


    companion object{
        /**
         * 开启当前页面
         */
        fun startActivity(context: Context?,packageId:String?,customerPackageId:String?) {
            val intent = Intent(context, CustomerPackageDetailActivity::class.java)
            intent.putExtra("packageId",packageId)
            intent.putExtra("customerPackageId",customerPackageId)
            context?.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_package_detail)
        EventBus.getDefault().register(this)
        // Runs before onResume, which matters because getData uses managerModel!! and the
        // customerPackageId read here from the intent.
        initView()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so returning from booking, the record list or WeChat shows the
        // current state.
        getData()
    }

    private fun getData() {
        // Only a successful result refreshes the screen. An error leaves whatever was last shown
        // in place.
        managerModel!!.queryCustomerPackageDetail(customerPackageId,object : BaseSubscriber<CustomerPackageEntity>(){
            override fun onResult(t: CustomerPackageEntity?) {
                refreshUi(t)
            }

            override fun onError(e: ExceptionHandle.ResponeThrowable?) {
            }

        })
    }

    @SuppressLint("SetTextI18n")
    private fun refreshUi(entity: CustomerPackageEntity?) {
        packageEntity = entity
        // A null result throws here. The order number and spike id are kept for the cancel and
        // payment requests.
        packageOrderNo = entity!!.orderNo
        packagesSpikeId = entity.packagesSpikeId
        if (entity.headImageUrl != null && !StringUtils.isEmpty(entity.headImageUrl)){
            GlideUtils.getInstance().displayNetProductImage(this,entity.headImageUrl,findViewById<RoundedImageView>(R.id.img_package))
        }
        if (!StringUtils.isEmpty(entity.packageName)){
            val tvPackageName = findViewById<TextView>(R.id.tv_package_name)
            tvPackageName.text = entity.packageName
        }
        val tvSellingPrice = findViewById<TextView>(R.id.tv_sellingPrice)
        // Unit price, total, pre-discount amount and voucher discount must all be non-null or the
        // !! throws. The voucher line is shown with a leading minus sign.
        tvSellingPrice.text = "¥" + FormatUtil.format(entity.singlePrice!!.toDouble())

        packageNum = entity.purchaseQuantity
        val tvPackageNum = findViewById<TextView>(R.id.tv_package_num)
        tvPackageNum.text = "x$packageNum"
        totalPrice = entity.totalPrice!!.toDouble()
        val tvFinalPrice = findViewById<TextView>(R.id.tv_final_price)
        tvFinalPrice.text = "¥" + FormatUtil.format(entity.totalPrice?.toDouble()!!)
        val tvTotalPrice = findViewById<TextView>(R.id.tv_totalPrice)
        tvTotalPrice.text = "¥" + FormatUtil.format(entity.packagesPreSubtractActuallyAmountMoney?.toDouble()!!)
        val tvVouchersPrice = findViewById<TextView>(R.id.tv_vouchers_price)
        tvVouchersPrice.text = "-¥" + FormatUtil.format(entity.voucherDiscountAmountMoney?.toDouble()!!)

        //支付状态 0：待支付 1：待使用（已支付） 2：已关闭
        payStatus = entity.payStatus

        // A non-null refund status overrides the pay status. The paid info block is shown, the
        // countdown is hidden, and the second button becomes a white label coloured by status.
        // Values other than "0", "1" and "2" leave its text as it was.
        if (entity.refundStatus != null){
            findViewById<LinearLayout>(R.id.ll_pay_info).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_countDown).visibility = View.GONE
            findViewById<View>(R.id.line2).visibility = View.GONE
            findViewById<TextView>(R.id.tv_purchaseDate).text = entity.purchaseDate
            findViewById<TextView>(R.id.tv_expireDate).text = entity.expireDate
            findViewById<TextView>(R.id.tv_times).text = "${entity.usedTimes!!.toInt()}/${entity.purchaseQuantity}"

            findViewById<TextView>(R.id.tv_buttom_first).visibility = View.GONE
            findViewById<TextView>(R.id.tv_buttom_second).visibility = View.VISIBLE

            // Clickability is switched off here and back on in the else branch, because the same
            // views are reused across reloads.
            findViewById<LinearLayout>(R.id.ll_record).isClickable = false
            findViewById<TextView>(R.id.tv_buttom_second).isClickable = false
            when(entity.refundStatus){
                "0"->{
                    findViewById<TextView>(R.id.tv_buttom_second).text = "退款中"
                    findViewById<TextView>(R.id.tv_buttom_second).setTextColor(resources.getColor(R.color.color_E96C07))
                    findViewById<TextView>(R.id.tv_buttom_second).setBackgroundColor(resources.getColor(R.color.white))
                }
                "1"->{
                    findViewById<TextView>(R.id.tv_buttom_second).text = "退款成功"
                    findViewById<TextView>(R.id.tv_buttom_second).setTextColor(resources.getColor(R.color.color_2BBE81))
                    findViewById<TextView>(R.id.tv_buttom_second).setBackgroundColor(resources.getColor(R.color.white))
                }
                "2"->{
                    findViewById<TextView>(R.id.tv_buttom_second).text = "退款失败"
                    findViewById<TextView>(R.id.tv_buttom_second).setTextColor(resources.getColor(R.color.color_E70B0B))
                    findViewById<TextView>(R.id.tv_buttom_second).setBackgroundColor(resources.getColor(R.color.white))
                }
            }
        }else{
            findViewById<LinearLayout>(R.id.ll_record).isClickable = true
            findViewById<TextView>(R.id.tv_buttom_second).isClickable = true
            // payStatus must be non-null on this path. Values other than 0, 1 and 2 change no
            // visibility.
            when(entity.payStatus!!){
                0->{
                    findViewById<LinearLayout>(R.id.ll_pay_info).visibility = View.GONE
                    findViewById<View>(R.id.line2).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_countDown).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_buttom_first).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_buttom_second).text = "立即支付"
                    findViewById<TextView>(R.id.tv_buttom_second).visibility = View.VISIBLE
                    var timestrap :Long=0
                    try {
                        timestrap = TimeUtils.stringToLong(entity.purchaseDate, "yyyy-MM-dd HH:mm:ss")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // An unpaid order stays payable for 15 minutes after purchase. Example:
                    // purchased at 10:00:00 and now 10:05:00 gives 900000 - 300000 = 600000 ms
                    // left. If parsing throws, timestrap stays 0, the result is negative, and the
                    // ended branch runs.
                    timestrap = timestrap + 15 * 60 * 1000 - TimeUtils.getCurLongTime()

                    // The timer starts only when more than a second is left. Otherwise the
                    // countdown row stays visible and shows it has ended, cancel and pay are
                    // hidden, and the timer is not started.
                    if (timestrap > 1000) {
                        // The single timer built in initView is given the remaining time on each
                        // reload before starting.
                        countDownUtil!!.setMillisInFuture(timestrap)
                        countDownUtil!!.start()
                    } else {
                        findViewById<TextView>(R.id.tv_countDown).text = "已结束"
                        findViewById<TextView>(R.id.tv_buttom_first).visibility = View.GONE
                        findViewById<TextView>(R.id.tv_buttom_second).visibility = View.GONE
                    }
                }
                1->{
                    findViewById<LinearLayout>(R.id.ll_pay_info).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_countDown).visibility = View.GONE
                    findViewById<View>(R.id.line2).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_purchaseDate).text = entity.purchaseDate
                    findViewById<TextView>(R.id.tv_expireDate).text = entity.expireDate
                    findViewById<TextView>(R.id.tv_times).text = "${entity.usedTimes!!.toInt()}/${entity.purchaseQuantity}"
                    // When every purchased use is consumed the button is greyed out but stays
                    // clickable. onClick then shows a warning instead of booking.
                    if (entity.usedTimes == entity.purchaseQuantity){
                        findViewById<TextView>(R.id.tv_buttom_second).setBackgroundColor(resources.getColor(R.color.theme_C9C9C9))
                    }else{
                        findViewById<TextView>(R.id.tv_buttom_second).setBackgroundColor(resources.getColor(R.color.theme_2BBE81))
                    }
                    findViewById<TextView>(R.id.tv_buttom_first).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_buttom_second).text = "立即预约"
                    findViewById<TextView>(R.id.tv_buttom_second).visibility = View.VISIBLE
                    val curDate = Date()
                    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    // Expiry uses the same pattern as purchaseDate, and parse throws
                    // ParseException on text that does not match. The booking button is hidden
                    // once the current time is not before expireDate.
                    val endDate: Date = sdf.parse(entity.expireDate)
                    val isEffectiveDate = curDate.before(endDate) //如果curDate早于endDate返回true，表示没过期
                    if (!isEffectiveDate){
                        Log.e("pkg","当前时间大于到期时间")
                        findViewById<TextView>(R.id.tv_buttom_second).visibility = View.GONE
                    }
                }
                // Closed orders hide the info block, the countdown and both buttons, leaving only
                // the price summary.
                2->{
                    findViewById<LinearLayout>(R.id.ll_pay_info).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_countDown).visibility = View.GONE
                    findViewById<View>(R.id.line2).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_buttom_first).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_buttom_second).visibility = View.GONE
                }

            }
        }

    }

    @SuppressLint("SimpleDateFormat")
    private fun initView() {
        managerModel = PackageManageModel(this)
        payModel = PayModel(this)
        // Created and registered once here. goWxPay uses it for the install and version checks and
        // for sendReq.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID")
        api!!.registerApp("YOUR_WX_APP_ID")


        packageId = intent.getStringExtra("packageId")
        customerPackageId = intent.getStringExtra("customerPackageId")
        findViewById<TextView>(R.id.tv_title).text = "套餐详情"
        val llLeft = findViewById<LinearLayout>(R.id.ll_left)
        llLeft.setOnClickListener(this)
        findViewById<TextView>(R.id.tv_buttom_first).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_buttom_second).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_record).setOnClickListener(this)

        /**
         * 设置倒计时
         */
        val mFormatter = SimpleDateFormat("mm:ss")
        mFormatter.timeZone = TimeZone.getTimeZone("UTC")
        // One timer with a one-second interval. Each tick writes the remaining time into
        // tv_countDown, and when it finishes it hides both buttons and posts the update event.
        countDownUtil = CountDownUtil.getCountDownTimer()
            .setCountDownInterval(1000)
            .setTickDelegate(object : CountDownUtil.TickDelegate{
                override fun onTick(l: Long) {
                    // The remaining milliseconds are formatted as a time of day. Under 15 minutes
                    // only mm:ss matters, so 600000 shows 10:00 with the formatter set to UTC.
                    val date = mFormatter.format(l)
                    findViewById<TextView>(R.id.tv_countDown).text = date
                }

            })
            .setFinishDelegate(object : CountDownUtil.FinishDelegate{
                override fun onFinish() {
                    findViewById<TextView>(R.id.tv_countDown).text = "已结束"
                    findViewById<TextView>(R.id.tv_buttom_first).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_buttom_second).visibility = View.GONE

                    //通知刷新列表
                    EventBus.getDefault().post(SimpleEvent(TagManager.PACKAGE_MY_PACKAGE_UPDATE))
                }

            })
    }

    override fun onClick(v: View?) {
        when(v!!.id){
            // This button is only shown while payStatus is 0 and time remains.
            R.id.tv_buttom_first->{//取消
                show()
            }
            R.id.tv_buttom_second->{
                // The action follows the payStatus from the last load: 0 pays and 1 books. Any
                // other value does nothing.
                when(payStatus){
                    0->{
                        //调起微信支付
                        goWxPay(packageOrderNo)
                    }
                    1->{
                        if (packageEntity!!.usedTimes != packageEntity!!.purchaseQuantity){
                            // The double-tap guard keeps one press from opening the booking editor
                            // twice.
                            if (ButtonUtils.isFastDoubleClick()){
                                return
                            }
                            // Passes the entity's name, unit price, advanceReservation and id.
                            // singlePrice must be non-null here.
                            PackageAppointmentAddEditActivity.startActivity(this@CustomerPackageDetailActivity,true,
                                packageEntity!!.packageName,packageEntity!!.singlePrice!!.toDouble(),
                                packageEntity!!.advanceReservation,packageEntity!!.id,null)
                        }else{
                            //提示套餐预约次数已用完
                            NormalToastHelper.showNormalWarnToast(this@CustomerPackageDetailActivity,"当前套餐预约次数已用完")
                        }
                    }
                }
            }
            R.id.ll_left->{
                finish()
            }
            R.id.ll_record->{
                // The record list is keyed by the same customerPackageId as the detail query.
                PackageAppointmentListActivity.startActivity(this@CustomerPackageDetailActivity,customerPackageId)
            }
        }
    }

    private fun show(){
        // Confirm runs cancelPackageOrder behind a double-tap guard. Dismissing the dialog does
        // nothing.
        val dialog = NormalDoubleDialog(this@CustomerPackageDetailActivity,"","确认取消吗？","确定")
        dialog.setOnChange(object : NormalDoubleDialog.OnCallBack{
            override fun onConfirm() {
                if (ButtonUtils.isFastDoubleClick()){
                    return
                }
                cancelPackageOrder()
            }

            override fun onCancel() {
            }

        })
        dialog.show()

    }

    private fun cancelPackageOrder(){
        // The fields go into the model's shared params object, so they must be set before
        // cancelWaitPayPackage is called.
        managerModel!!.cancelWaitPayPackageParams.orderNo = packageOrderNo
        managerModel!!.cancelWaitPayPackageParams.customerPackageId = customerPackageId
        managerModel!!.cancelWaitPayPackageParams.userId = UserDataManager.getInstance().userId
        managerModel!!.cancelWaitPayPackage(object : BaseSubscriber<CancelWaitPayPackageVO>(){
            override fun onResult(t: CancelWaitPayPackageVO?) {
                NormalToastHelper.showNormalSuccessToast(this@CustomerPackageDetailActivity,"取消成功")
                // On success the page closes and the update event asks listeners to refresh. On
                // failure only a toast appears and the page stays open.
                finish()
                //通知刷新列表
                EventBus.getDefault().post(SimpleEvent(TagManager.PACKAGE_MY_PACKAGE_UPDATE))

            }

            override fun onError(e: ExceptionHandle.ResponeThrowable?) {
                NormalToastHelper.showNormalErrorToast(this@CustomerPackageDetailActivity,"取消失败")
            }

        })
    }



    /**
     * 答应微信开始支付 第一步 创建微信订单
     * @param orderNo
     */
    private fun goWxPay(orderNo: String?) {
        // Both checks return early with a warning, so no payment request is sent.
        if (!api!!.isWXAppInstalled) {
            NormalToastHelper.showNormalWarnToast(this@CustomerPackageDetailActivity, "请安装微信")
            return
        }

        if (api!!.wxAppSupportAPI < Build.PAY_SUPPORTED_SDK_INT) {
            NormalToastHelper.showNormalWarnToast(this@CustomerPackageDetailActivity, "当前微信版本不支持微信支付，请升级微信")
            return
        }

        // Fixed codes are combined with packageId, the cached total and the spike id from
        // refreshUi. totalPrice!! throws if this runs before a detail load.
        val request = PayInfoRequest()
        request.channel = 3
        request.setPayKey("YOUR_PAY_KEY")
        request.productNo = packageId
        request.paymentProductCategory = 1
        request.orderType = 9
        request.payAmount = totalPrice!! //金额

        request.orderId = orderNo
        request.isMiniPay = false
        request.userId = UserDataManager.getInstance().userId
        request.appId = "YOUR_WX_APP_ID"
        request.packagesSpikeId = packagesSpikeId
        payModel!!.getPayWXInfo(request, "", object : BaseSubscriber<WxPayJsonEntity?>(){
            override fun onResult(entity: WxPayJsonEntity?) {
                // The server's signed fields are copied into a PayReq and handed to WeChat. The
                // outcome is handled in OnWxPayEvent.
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
                } else {
                    // A null body, like a request error, just reloads the detail.
                    next(-1)
                }
            }

            override fun onError(e: ExceptionHandle.ResponeThrowable?) {
                next(-1)
            }

        })
    }

    /**
     * Every caller ends in getData, so the screen shows the server's latest state whatever the
     * outcome.
     */
    private fun next(type: Int) {
        //刷新当前页面
        getData()
    }

    @Subscribe
    fun OnWxPayEvent(event: WxPayEvent?) {
        if (event != null) {
            when (event.tag) {
                -2 -> RxScheduler.doOnUIThreadDelay({ next(-2) }, 500)
                -1 -> RxScheduler.doOnUIThreadDelay({ next(-1) }, 500)
                0 -> RxScheduler.doOnUIThreadDelay({ next(0) }, 500)
            }
        }
    }


    //接收event更新数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateDataEvent(event : SimpleEvent){
        // Runs on the main thread, and only the package update tag triggers a reload.
        when(event.tag){
            TagManager.PACKAGE_MY_PACKAGE_UPDATE->{
                //刷新当前页面
                getData()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering and cancelling the timer keep events and ticks from touching the views
        // after the activity is destroyed.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this)
        }
        countDownUtil?.cancel()

    }
}
