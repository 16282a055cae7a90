/*
 * Builds the user's own profile page: it loads the user's info and the number of unpaid bills,
 * shows them in the header and on a badge, and sends each menu row to its own screen. onCreate
 * creates the models and registers with EventBus, and onDestroy unregisters. initData wires the
 * clicks and pull-to-refresh and does the first user-info load, while onResume reloads the
 * unpaid-bill badge every time the page returns. A pull-to-refresh waits 500 ms, then reloads
 * both. A UserInfoEvent posted elsewhere updates the header without a network call.
 */
package com.brisavik.sgay.model.homemy.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders

import com.brisavik.sgay.R
import com.brisavik.sgay.manager.base.UserDataManager
import com.brisavik.sgay.manager.glide.GlideUtils
import com.brisavik.sgay.model.common.vm.CommonModel
import com.brisavik.sgay.model.demand.activity.MyDemandActivity
import com.brisavik.sgay.model.homemain.vm.MainModel
import com.brisavik.sgay.model.homemy.activity.CustomerInfoEditActivity
import com.brisavik.sgay.model.homemy.activity.DemandOrderActivity
import com.brisavik.sgay.model.homemy.activity.MyAttentionActivity
import com.brisavik.sgay.model.homemy.activity.MyBillActivity
import com.brisavik.sgay.model.homemy.activity.MyInfoEditActivity
import com.brisavik.sgay.model.homemy.activity.NewMyCollectActivity
import com.brisavik.sgay.model.homemy.activity.ServiceAddressActivity
import com.brisavik.sgay.model.homemy.activity.SettingActivity
import com.brisavik.sgay.model.homemy.data.BillInfoEntity
import com.brisavik.sgay.model.login.bean.UserInfo as UserInfoEntity
import com.brisavik.sgay.model.homemy.event.BillRefreshEvent
import com.brisavik.sgay.model.homemy.event.UserInfoEvent
import com.brisavik.sgay.model.homemy.vm.HomeMyModel
import com.brisavik.sgay.model.order.activity.OrderManageListActivity
import com.brisavik.sgay.model.packagemanage.activity.CustomerPackageActivity
import com.brisavik.sgay.model.packagemanage.activity.IntegralActivity
import com.brisavik.sgay.model.packagemanage.activity.PackageCashCouponActivity
import com.brisavik.sgay.model.packagemanage.activity.PackageCashCouponDetailActivity
import com.brisavik.sgay.model.product.vm.ProductManageViewModel
import com.brisavik.sgay.utils.ButtonUtils
import com.brisavik.sgay.view.dialog.BottomSingleChooseDialogFragment
import com.dalrivia.wybaseutils.StringUtils
import com.dalrivia.wybaseweight.x.XBaseFragment
import com.sgay.httputils.http.observer.BaseSubscriber
import com.sgay.httputils.http.observer.ExceptionHandle
import com.sgay.weight.weight.PullScrollOneView
import com.sgay.weight.weight.RatioRoundImageView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The fragment is the single click listener for every menu row, and onClick tells the rows apart
 * by view id.
 */
class XHomeMySelfFragment : XBaseFragment<CommonModel>(), View.OnClickListener {

    /**
     * Created in onCreate and used with !! by getUserInfo and getUnPayBill, so neither may run
     * before onCreate; getUnPayBill also rewrites the fields of its shared request object.
     */
    private var homeMyModel: HomeMyModel? = null
    private var mainModel: MainModel? = null
    private var productManageModel: ProductManageViewModel? = null

    override fun initContentView(): Int {
        return R.layout.activity_myself_details
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        productManageModel = ViewModelProviders.of(this).get(ProductManageViewModel::class.java)
        mainModel = MainModel(activity)
        homeMyModel = HomeMyModel(activity)
        // Must stay paired with the unregister in onDestroy, because EventBus rejects a second
        // registration of the same subscriber while the first is active.
        EventBus.getDefault().register(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the bill screen or any other page shows a
        // fresh unpaid count; this is also where the badge is first filled.
        getUnPayBill()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun initVariableId(): Int {
        return 0
    }

    override fun initViewModel(): CommonModel {
        return CommonModel(activity)
    }

    private fun initSmartRefreshLayout() {
        // The same refresh_layout view is looked up three times; bg_top is the view it zooms while
        // being dragged, and 1.5F is passed as its refresh scale.
        requireView().findViewById<PullScrollOneView>(R.id.refresh_layout)!!.setZoomView(requireView().findViewById(R.id.bg_top))
        requireView().findViewById<PullScrollOneView>(R.id.refresh_layout)!!.setRefreshScaleTimes(1.5F)
        requireView().findViewById<PullScrollOneView>(R.id.refresh_layout)!!.getfresh(object : PullScrollOneView.Mycallback{
            override fun refresh() {
                // timer emits once after 500 ms and then completes; observeOn puts the completion
                // on the main thread, so both reloads run where they may touch views.
                Observable.timer(500, TimeUnit.MILLISECONDS).
                observeOn(AndroidSchedulers.mainThread()).doOnComplete({
                    getUserInfo()
                    getUnPayBill()
                }).subscribe()
            }
        })
    }

    override fun initMianView(view: View) {
    }

    override fun initData() {
        super.initData()
        // initViews calls requireView, so this must run only once the fragment's view exists.
        initViews()
    }

    private fun initViews() {
        requireView().findViewById<RelativeLayout>(R.id.ll_header).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.ll_my_order).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.ll_demand_order).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.ll_my_info).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.ll_my_need).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.ll_my_bill).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.ll_my_address).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.ll_setting).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.ll_my_attention).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.ll_help).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.ll_shop_collect).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.ll_cash_coupon).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.ll_my_integral).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.ll_customer_package).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.ll_take_coupon).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.ll_after_sale).setOnClickListener(this)
        initSmartRefreshLayout()
        // Only user info is loaded here; the bill badge comes from the getUnPayBill call in
        // onResume.
        getUserInfo()
    }

    fun getUserInfo() {
        // Errors are swallowed, so a failed request leaves the header showing whatever it held
        // before.
        homeMyModel!!.getUserInfoById(object : BaseSubscriber<UserInfoEntity>() {
            override fun onError(e: ExceptionHandle.ResponeThrowable?) {}
            override fun onResult(t: UserInfoEntity?) {
                initUi(t)
            }
        })
    }

    private fun initUi(entity: UserInfoEntity?) {
        // The name falls back to a fixed prompt text when realName is empty, but an empty phone
        // number or avatar URL leaves the old value in place.
        if (!StringUtils.isEmpty(entity!!.realName)) {
            requireView().findViewById<TextView>(R.id.tv_name).text = entity.realName
        } else {
            requireView().findViewById<TextView>(R.id.tv_name).text = "请填写姓名"
        }
        if (!StringUtils.isEmpty(entity.phoneNumber)) {
            requireView().findViewById<TextView>(R.id.tv_mobile).text = entity.phoneNumber
        }
        if (!StringUtils.isEmpty(entity.avatarUrl)) {
            GlideUtils.getInstance().displayNetHeadImage(activity, entity.avatarUrl, requireView().findViewById<RatioRoundImageView>(R.id.img_head))
        }
    }

    fun getUnPayBill() {
        // Every field of the shared request is set again before each call, so values left by other
        // users of the model do not leak in: first page, 10 rows, payStatus 0, filtered to the
        // current user id.
        homeMyModel!!.request.customerId = UserDataManager.getInstance().userId
        homeMyModel!!.request.page = 1
        homeMyModel!!.request.pageSize = 10
        homeMyModel!!.request.payStatus = 0
        // The badge counts only the returned page, so if the server honours pageSize, 12 matching
        // bills would still show "10".
        homeMyModel!!.getReceiptList(object : BaseSubscriber<List<BillInfoEntity.RecordsDTO>>() {
            override fun onError(e: ExceptionHandle.ResponeThrowable?) {}
            override fun onResult(t: List<BillInfoEntity.RecordsDTO>?) {
                //刷新账单列表
                EventBus.getDefault().post(BillRefreshEvent())
                // Three records make the badge visible with "3", and an empty list hides it with
                // GONE so it takes no space.
                if (!t!!.isEmpty()) {
                    requireView().findViewById<TextView>(R.id.tv_unpay_nums_bill).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_unpay_nums_bill).text = "${t.size}"
                }else{
                    requireView().findViewById<TextView>(R.id.tv_unpay_nums_bill).visibility = View.GONE
                }
            }
        })
    }

    //用户信息刷新
    @Subscribe
    fun onUserInfoRefresh(event: UserInfoEvent?) {
        // Unlike initUi, this writes only the non-empty fields and never the fallback name, so a
        // partial event leaves the rest of the header unchanged.
        if (event != null) {
            if (!StringUtils.isEmpty(event.realName)) {
                requireView().findViewById<TextView>(R.id.tv_name).text = event.realName
            }
            if (!StringUtils.isEmpty(event.phoneNumber)) {
                requireView().findViewById<TextView>(R.id.tv_mobile).text = event.phoneNumber
            }
            if (!StringUtils.isEmpty(event.headImgUrl)) {
                GlideUtils.getInstance().displayNetHeadImage(activity, event.headImgUrl, requireView().findViewById<RatioRoundImageView>(R.id.img_head))
            }
        }
    }

    override fun onClick(v: View?) {
        // Each navigation branch returns early when ButtonUtils reports a fast double click, which
        // stops one tap burst from opening the same screen twice; the help row has no such guard.
        when (v!!.id) {
            R.id.ll_header -> {
                //跳转到个人信息页面
                if (ButtonUtils.isFastDoubleClick()) return
                CustomerInfoEditActivity.startActivity(activity)
            }
            R.id.ll_my_order -> {
                //订单管理
                if (ButtonUtils.isFastDoubleClick()) return
                OrderManageListActivity.startActivity(activity)
            }
            R.id.ll_demand_order -> {
                //需求订单
                if (ButtonUtils.isFastDoubleClick()) return
                DemandOrderActivity.startActivity(activity)
            }
            R.id.ll_my_info -> {
                //个人信息
                if (ButtonUtils.isFastDoubleClick()) return
                MyInfoEditActivity.startActivity(activity)
            }
            R.id.ll_my_need -> {
                //我的需求
                if (ButtonUtils.isFastDoubleClick()) return
                MyDemandActivity.startActivity(activity)
            }
            R.id.ll_my_bill -> {
                //我的账单
                if (ButtonUtils.isFastDoubleClick()) return
                MyBillActivity.startActivity(activity)
            }
            R.id.ll_my_address -> {
                //我的地址
                if (ButtonUtils.isFastDoubleClick()) return
                ServiceAddressActivity.startActivity(activity, 1)
            }
            R.id.ll_after_sale -> {
                if (ButtonUtils.isFastDoubleClick()) return
            }
            R.id.ll_setting -> {
                //设置
                if (ButtonUtils.isFastDoubleClick()) return
                SettingActivity.startActivity(activity)
            }
            R.id.ll_my_attention -> {
                //我的关注
                if (ButtonUtils.isFastDoubleClick()) return
                MyAttentionActivity.startActivity(activity)
            }
            R.id.ll_shop_collect -> {
                //商家收藏
                if (ButtonUtils.isFastDoubleClick()) return
                NewMyCollectActivity.startActivity(activity)
            }
            R.id.ll_help -> {
                //打电话
                showPhoneDialog()
            }
            R.id.ll_my_integral -> {
                //我的积分
                if (ButtonUtils.isFastDoubleClick()) return
                // This row is opened with an explicit Intent on the fragment's context instead of
                // a static startActivity helper.
                val intent = Intent(context, IntegralActivity::class.java)
                context!!.startActivity(intent)
            }
            R.id.ll_cash_coupon -> {
                //我的现金券
                if (ButtonUtils.isFastDoubleClick()) return
                // "myself" is passed to PackageCashCouponActivity as the source tag for this entry
                // point.
                PackageCashCouponActivity.startActivity(activity,"myself")
            }
            R.id.ll_take_coupon -> {
                if (ButtonUtils.isFastDoubleClick()) return
                // The coupon detail screen gets "take" and "1" as its two string arguments.
                PackageCashCouponDetailActivity.startActivity(activity, "take","1")
            }
            R.id.ll_customer_package ->{
                if (ButtonUtils.isFastDoubleClick()) return
                CustomerPackageActivity.startActivity(activity)
            }
            else -> {
            }
        }
    }

    private fun showPhoneDialog() {
        // The list has exactly one number in it, and the chosen index is read back from this same
        // list, so the handler can only ever select that entry.
        var titles = ArrayList<String>()
        titles.add("13000000000")
        BottomSingleChooseDialogFragment.showDialog(activity as AppCompatActivity?, titles, "").setResultHandler(object : BottomSingleChooseDialogFragment.ResultHandler {
            override fun handleUrl(index: Int) {
                // Hyphens are removed before the number is handed to call.
                call(titles[index].replace("-",""))
            }
        })
    }
}
