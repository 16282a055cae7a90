/*
 * Shows one voucher's details and its use button. A caller starts it with startActivity, which
 * passes a voucher id and a user-voucher id as extras. onCreate builds a PackageManageModel, then
 * calls initView to read those extras and wire the clicks, then calls getData to fetch the detail
 * through the model. refreshUi fills the views and keeps the bean in detailBean, which onClick
 * reads later. initView must run before getData, because getData sends the ids that initView reads
 * from the intent.
 */
package com.brisavik.sgay.model.packagemanage.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.brisavik.sgay.R
import com.brisavik.sgay.manager.base.TagManager
import com.brisavik.sgay.manager.base.UserDataManager
import com.brisavik.sgay.manager.glide.GlideUtils
import com.brisavik.sgay.model.common.event.TabChangeEvent
import com.brisavik.sgay.model.packagemanage.bean.TakeVouchersVO
import com.brisavik.sgay.model.packagemanage.bean.VoucherDetailBean
import com.brisavik.sgay.model.packagemanage.vm.PackageManageModel
import com.brisavik.sgay.utils.AppManager
import com.brisavik.sgay.utils.FormatUtil
import com.dalrivia.wybaseutils.StringUtils
import com.dalrivia.wybaseweight.xm.XMBaseActivity
import com.sgay.httputils.http.observer.BaseSubscriber
import com.sgay.httputils.http.observer.ExceptionHandle
import com.sgay.weight.utils.NormalToastHelper

import org.greenrobot.eventbus.EventBus

class UserRegisterVoucherDetailActivity : XMBaseActivity(),View.OnClickListener {

    companion object {
        /**
         * The ids travel under the keys "vouchId" and "userVouchersId", which initView reads back.
         * If the context is null, nothing is started.
         */
        fun startActivity(activity: Context?, vouchId: String?, userVouchersId: String?) {
            val intent = Intent(activity, UserRegisterVoucherDetailActivity::class.java)
            intent.putExtra("vouchId", vouchId)
            intent.putExtra("userVouchersId", userVouchersId)
            activity?.startActivity(intent)
        }
    }

    private var managerModel: PackageManageModel? = null
    private var vouchId: String? = null
    private var userVouchersId: String? = null

    /**
     * Stays null until the first successful getData response, so onClick ignores taps on tv_get
     * until then.
     */
    private var detailBean: VoucherDetailBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_register_voucher_detail)
        managerModel = PackageManageModel(this)
        initView()
        getData()
    }

    private fun getData() {
        // Only onResult touches the screen; an error response leaves the layout's default contents
        // in place.
        managerModel!!.getVoucherDetail(vouchId, userVouchersId, object : BaseSubscriber<VoucherDetailBean>() {
            override fun onError(e: ExceptionHandle.ResponeThrowable) {
            }

            override fun onResult(t: VoucherDetailBean) {
                refreshUi(t)
            }

        })
    }

    private fun refreshUi(bean: VoucherDetailBean) {
        detailBean = bean
        // Only the first image is shown; a null or empty list leaves img_voucher untouched.
        if (bean.imgs != null && bean.imgs!!.size > 0) {
            GlideUtils.getInstance().displayNetProductImage(this, bean.imgs!![0], findViewById(R.id.img_voucher))
        }
        if (!StringUtils.isEmpty(bean.name)) {
            findViewById<TextView>(R.id.tv_voucher_name).text = bean.name
        }
        // frontValue must be non-null in every response, because the !! throws otherwise.
        findViewById<TextView>(R.id.tv_vouchers_price).text = FormatUtil.format(bean.frontValue!!)
        findViewById<TextView>(R.id.tv_term_of_validity).text = bean.takeTimeLimit
        // Both range rows are hidden unless businessType is exactly 1. onClick uses the same test
        // to choose which tab to open.
        if (bean.businessType == null || bean.businessType != 1){
            findViewById<TextView>(R.id.tv_apply_range).visibility = View.GONE
            findViewById<TextView>(R.id.tv_use_range).visibility = View.GONE
        }else{
            findViewById<TextView>(R.id.tv_apply_range).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_use_range).visibility = View.VISIBLE
            if (bean.categoryRange != null && bean.categoryRange!!.size > 0){
                // Each category name is followed by a separator, and the substring below drops the
                // last character. For example, names A and B give "A、B、", which becomes "A、B". The
                // size check above keeps tmp non-empty, so the substring cannot go out of range.
                var tmp = ""
                var i = 0
                val size = bean.categoryRange!!.size
                while (i < size){
                    tmp += "${bean.categoryRange!![i].name}、"
                    i++
                }
                findViewById<TextView>(R.id.tv_apply_range).text = "适用范围：${tmp.substring(0,tmp.length - 1)}"
            }
            // An empty area name keeps whatever text the layout has for tv_use_range.
            if (!StringUtils.isEmpty(bean.housekeepingServicesAreaName)){
                findViewById<TextView>(R.id.tv_use_range).text = "使用范围：${bean.housekeepingServicesAreaName}"
            }
        }
        if (!StringUtils.isEmpty(bean.useRemark)){
            findViewById<TextView>(R.id.tv_rule).text = "使用规则：${bean.useRemark}"
        }
        // Only isAvailable == 1 gives the green "use now" button; null or any other value gives
        // the grey unavailable one.
        if (bean.isAvailable != null && bean.isAvailable == 1){
            findViewById<TextView>(R.id.tv_get).text = "立即使用"
            findViewById<TextView>(R.id.tv_get).setBackgroundResource(R.color.color_71D44E)
        }else{
            findViewById<TextView>(R.id.tv_get).text = "不可用"
            findViewById<TextView>(R.id.tv_get).setBackgroundResource(R.color.theme_C9C9C9)
        }
    }

    private fun initView() {
        findViewById<TextView>(R.id.tv_title).text = "代金券详情"
        findViewById<LinearLayout>(R.id.ll_left).setOnClickListener(this)
        vouchId = intent.getStringExtra("vouchId")
        userVouchersId = intent.getStringExtra("userVouchersId")
        findViewById<TextView>(R.id.tv_get).setOnClickListener(this)
    }


    override fun onClick(v: View) {
        when(v.id){
            R.id.ll_left -> finish()
            // This acts only when the detail has loaded and is available, which is the same
            // condition that made the button green. A businessType of 1 posts HOME_TAB_FIND_SHOP;
            // anything else posts HOME_TAB_SERVICE_LIST.
            R.id.tv_get -> if (detailBean != null && detailBean!!.isAvailable != null && detailBean!!.isAvailable == 1){
                if (detailBean!!.businessType == null || detailBean!!.businessType != 1){
                    EventBus.getDefault().post(TabChangeEvent(TagManager.HOME_TAB_SERVICE_LIST))
                }else{
                    EventBus.getDefault().post(TabChangeEvent(TagManager.HOME_TAB_FIND_SHOP))
                }
                // This closes both this screen and any open PackageCashCouponActivity, so the user
                // lands on the home tab that was just selected.
                finish()
                AppManager.getAppManager().finishActivity(PackageCashCouponActivity::class.java)
            }
        }
    }

    private fun getVoucher(){
        managerModel!!.takeVouchersParams.customerId = UserDataManager.getInstance().userId
        managerModel!!.takeVouchersParams.type = "NEW_USER_TAKE"
        managerModel!!.takeVouchersParams.vouchersId = detailBean!!.id
        managerModel!!.userTakeVoucher(object :BaseSubscriber<TakeVouchersVO>(){
            override fun onError(e: ExceptionHandle.ResponeThrowable) {
            }

            override fun onResult(t: TakeVouchersVO) {
                NormalToastHelper.showNormalSuccessToast(this@UserRegisterVoucherDetailActivity,"领取成功")
                findViewById<TextView>(R.id.tv_get).text = "已拥有"
            }

        })
    }
}
