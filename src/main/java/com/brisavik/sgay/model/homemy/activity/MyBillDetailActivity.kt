/*
 * Shows one bill, fetched by the receipt number passed in the launching Intent, and lets the user
 * pay it through WeChat or ignore it. onCreate builds both models, registers the WeChat API and
 * this activity on EventBus, then getData fetches the receipt and refreshUi fills the views and
 * keeps the amount for the payment request. Tapping pay asks the server for signed payment
 * parameters and hands them to the WeChat app; a later WxPayEvent with tag 0 posts
 * BillRefreshEvent and reloads the bill. Going back and a confirmed ignore also post
 * BillRefreshEvent before finishing.
 */
package com.brisavik.sgay.model.homemy.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import com.brisavik.sgay.R
import com.brisavik.sgay.manager.base.UserDataManager
import com.brisavik.sgay.manager.glide.GlideUtils
import com.brisavik.sgay.model.common.vm.PayModel
import com.brisavik.sgay.model.demand.bean.AddPayRunPaymentOrderInfo
import com.brisavik.sgay.model.homemy.data.ReceiptInfoDTO
import com.brisavik.sgay.model.homemy.event.BillRefreshEvent
import com.brisavik.sgay.model.homemy.vm.HomeMyModel
import com.brisavik.sgay.utils.ButtonUtils
import com.brisavik.sgay.utils.FormatUtil
import com.dalrivia.sgaypaymodel.data.WxPayJsonEntity
import com.dalrivia.sgaypaymodel.data.data.ReceiptPayInfoRequest
import com.dalrivia.sgaypaymodel.wx.WxPayEvent
import com.dalrivia.wybaseutils.StringUtils
import com.dalrivia.wybaseweight.xm.XMBaseActivity
import com.sgay.httputils.http.observer.BaseSubscriber
import com.sgay.httputils.http.observer.ExceptionHandle
import com.sgay.weight.dialog.NormalDoubleNoTitleDialog
import com.sgay.weight.utils.NormalToastHelper
import com.tencent.mm.opensdk.constants.Build
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.android.synthetic.main.activity_my_bill_detail.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MyBillDetailActivity : XMBaseActivity() , View.OnClickListener{

    private lateinit var homeMyModel : HomeMyModel

    private lateinit var payModel : PayModel

    /**
     * Read from the Intent extra in onCreate; null if the launcher put no "receiptNo" extra.
     */
    private var receiptNo : String ?  = null
    /**
     * Null until refreshUi has run once, so goWxPay depends on a successful fetch having completed
     * before the pay button is used.
     */
    private var receiptAmount : Double ? = null

    /**
     * Created in onCreate, then used by goWxPay both for the install and version checks and to
     * send the PayReq.
     */
    private lateinit var api: IWXAPI


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_bill_detail)

        homeMyModel = HomeMyModel(this)
        payModel = PayModel(this)
        receiptNo = intent.getStringExtra("receiptNo")

        // The same app id is sent as request.appId in goWxPay.
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER")
        api.registerApp("WX_APP_ID_PLACEHOLDER")
        // Stays registered until onDestroy, so OnWxPayEvent can still receive the payment result
        // after the WeChat app returns control.
        EventBus.getDefault().register(this)

        initView()
        getData()
    }

    private fun initView(){
        tv_title.text = "账单详情"

        ll_left.setOnClickListener(this)
        tv_ignore.setOnClickListener(this)
        tv_to_pay.setOnClickListener(this)
    }

    private fun getData(){
        // Also called again by next after a payment; onError is empty, so a failed fetch leaves
        // the views as they were.
        homeMyModel.getReceiptInfo(receiptNo,object : BaseSubscriber<ReceiptInfoDTO>(){
            override fun onResult(t: ReceiptInfoDTO?) {
                refreshUi(t!!)
            }

            override fun onError(e: ExceptionHandle.ResponeThrowable?) {

            }
        })
    }

    private fun refreshUi(infoDTO: ReceiptInfoDTO){
        if (!StringUtils.isEmpty(infoDTO.categoryImage)){
            GlideUtils.getInstance().displayNetProductImage(this,infoDTO.categoryImage,iv_product_img)
        }

        if (!StringUtils.isEmpty(infoDTO.categoryName)){
            tv_product_name.text = infoDTO.categoryName
        }

        // Overwritten on every reload and read by goWxPay as the amount to charge.
        receiptAmount = infoDTO.receiptAmount

        tv_money.text = FormatUtil.format(infoDTO.receiptAmount)

        // Only status 0 shows the button row; any other value is treated as paid, which hides the
        // pay and ignore buttons.
        if (infoDTO.payStatus == 0){ // 未支付
            tv_pay_status.text = "未支付"
            tv_pay_status.setTextColor(resources.getColor(R.color.color_59AB3F))
            ll_tv_btn.visibility = View.VISIBLE
        } else { // 已支付
            tv_pay_status.text = "已支付"
            tv_pay_status.setTextColor(resources.getColor(R.color.color_666666))
            ll_tv_btn.visibility = View.GONE

            // The paid branch copies the receipt fields into an AddPayRunPaymentOrderInfo and
            // submits it, and this happens on every refreshUi call that sees a paid status.
            val info = AddPayRunPaymentOrderInfo()
            info.categoryName = infoDTO.categoryName
            info.categoryId = infoDTO.categoryId
            info.receiptNo = infoDTO.receiptNo
            info.receiptAmount = infoDTO.receiptAmount
            info.customerWechatName = infoDTO.customerWechatName
            info.shopName = infoDTO.shopName
            info.receiptType = infoDTO.receiptType

            // The catch only covers exceptions thrown while starting the request; the outcome
            // itself arrives later in the subscriber.
            try {
                homeMyModel.addPayRunPaymentOrder(info,object : BaseSubscriber<String>(){
                    override fun onResult(t: String?) {
                        Log.e("jjjjjjjjjj","addPayRunPaymentOrder::" + t)
                    }

                    override fun onError(e: ExceptionHandle.ResponeThrowable?) {
                        TODO("Not yet implemented")
                    }
                })
            }catch (e : Exception){
                Log.e("jjjjjjjjjj","addPayRunPaymentOrder::" + e.toString())
            }

        }

        // Empty fields here and below leave the text the layout already holds.
        if (!StringUtils.isEmpty(infoDTO.shopName)){
            tv_shop_name.text = infoDTO.shopName
        }

        if (!StringUtils.isEmpty(infoDTO.shouldPayTime)){
            tv_create_time.text = infoDTO.shouldPayTime
        }

        if (!StringUtils.isEmpty(infoDTO.shopMemberAddress)){
            tv_shop_address.text = infoDTO.shopMemberAddress
        }

        // The remark row is visible only when a remark exists, so an empty remark hides it
        // entirely.
        if (!StringUtils.isEmpty(infoDTO.remark)){
            tv_remark.text = infoDTO.remark
            rl_remark.visibility = View.VISIBLE
        } else {
            rl_remark.visibility = View.GONE
        }

    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.ll_left -> {
                // Posted even when nothing changed, so the bill list can refresh on return.
                EventBus.getDefault().post(BillRefreshEvent())
                finish()
            }
            R.id.tv_ignore -> {
                show()
            }
            R.id.tv_to_pay -> {
                // Dropping quick repeat taps keeps one tap from requesting two payment orders.
                if (ButtonUtils.isFastDoubleClick()){
                    return
                }
                goWxPay(receiptNo)
            }
        }
    }

    private fun goWxPay(receiptNo : String?) {
        // Both checks end with a warning toast and no server request: WeChat must be installed,
        // and its API level must be at least PAY_SUPPORTED_SDK_INT.
        if (!api.isWXAppInstalled) {
            NormalToastHelper.showNormalWarnToast(this, "请安装微信")
            return
        }

        if (api.wxAppSupportAPI < Build.PAY_SUPPORTED_SDK_INT) {
            NormalToastHelper.showNormalWarnToast(this, "当前微信版本不支持微信支付，请升级微信")
            return
        }

        val request = ReceiptPayInfoRequest()
        request.channel = 3
        request.receiptAmount = this.receiptAmount!!
        request.receiptNo = receiptNo
        request.userId = UserDataManager.getInstance().userId
        request.appId = "WX_APP_ID_PLACEHOLDER"

        // The server returns the signed parameters, which are copied field by field into a PayReq;
        // sendReq opens WeChat. A null result does nothing, and the payment outcome comes back
        // through OnWxPayEvent.
        payModel.getWinxinReceiptPay(request,object : BaseSubscriber<WxPayJsonEntity>(){
            override fun onResult(t: WxPayJsonEntity?) {
                t?.let {
                    val req = PayReq()
                    req.appId = t.appId
                    req.partnerId = t.partnerId
                    req.prepayId = t.prepayId
                    req.nonceStr = t.nonceStr
                    req.timeStamp = t.timeStamp
                    req.packageValue = t.packageValue
                    req.sign = t.sign
                    api.sendReq(req)
                }
            }

            override fun onError(e: ExceptionHandle.ResponeThrowable?) {

            }

        })
    }

    /**
     * EventBus calls this for any posted WxPayEvent; only tag 0 acts, and other tags and a null
     * event are ignored.
     */
    @Subscribe
    fun OnWxPayEvent(event: WxPayEvent?) {
        if (event != null) {
            if (event.tag == 0) { // 支付成功
                next(0)
            }
        }
    }

    /**
     * Posts the refresh for other screens, then re-fetches this bill so the status and button row
     * reflect the payment.
     */
    private fun next(type:Int ){
        EventBus.getDefault().post(BillRefreshEvent())
        getData()
    }

    /**
     * Confirming runs ignoreRecipe; cancelling does nothing here.
     */
    private fun show() {
        val dialog = NormalDoubleNoTitleDialog(this, "", "是否忽略此账单?", "确定")
        dialog.setOnChange(object : NormalDoubleNoTitleDialog.OnCallBack {
            override fun onConfirm() {
                ignoreRecipe()
            }

            override fun onCancel() {

            }
        })
        dialog.show()
    }

    private fun ignoreRecipe(){
        // On success it toasts, posts the refresh and closes the screen; on error the screen stays
        // open with no message.
        homeMyModel.ignoreReceipt(receiptNo,object : BaseSubscriber<String>(){
            override fun onResult(t: String?) {
                NormalToastHelper.showNormalSuccessToast(this@MyBillDetailActivity,"忽略成功!")
                EventBus.getDefault().post(BillRefreshEvent())
                finish()
            }

            override fun onError(e: ExceptionHandle.ResponeThrowable?) {

            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    companion object{
        /**
         *  @param receiptNo  账单编号
         */
        @JvmStatic
        fun startActivity(activity: Context?,receiptNo:String){
            // If activity is null, nothing is started.
            val intent = Intent(activity,MyBillDetailActivity::class.java)
            intent.putExtra("receiptNo",receiptNo)
            activity?.startActivity(intent)
        }
    }
}
