/*
 * Shows the user's cash coupons and lets them redeem new ones by code. onCreate builds the views
 * and the view model in initView, then getData fetches the list from PackageManageModel and hands
 * it to RvCashCouponAdapter. Pull-to-refresh and a successful redemption both call getData again,
 * which replaces the whole list. Adapter callbacks open a coupon's detail screen, post a
 * TabChangeEvent on EventBus and close this screen, or toggle a coupon's rule text. The redemption
 * dialog fills the model's tackVouchersDTO before it calls redeemVoucher.
 */
package com.brisavik.sgay.model.packagemanage.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.brisavik.sgay.R
import com.brisavik.sgay.manager.base.TagManager
import com.brisavik.sgay.manager.base.UserDataManager
import com.brisavik.sgay.manager.normalview.NormalViewUtils
import com.brisavik.sgay.model.common.event.TabChangeEvent
import com.brisavik.sgay.model.packagemanage.adapter.RvCashCouponAdapter
import com.brisavik.sgay.model.packagemanage.bean.PackageCashCouponEntity
import com.brisavik.sgay.model.packagemanage.vm.PackageManageModel
import com.brisavik.sgay.view.dialog.NormalEditDialog
import com.dalrivia.wybaseutils.ScreenUtils
import com.dalrivia.wybaseweight.xm.XMBaseActivity
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.sgay.httputils.http.observer.BaseSubscriber
import com.sgay.httputils.http.observer.ExceptionHandle
import com.sgay.weight.utils.NormalToastHelper

import kotlinx.android.synthetic.main.activity_package_cash_coupon.*

import org.greenrobot.eventbus.EventBus

/**
 *  我的代金券列表与兑换
 */
class PackageCashCouponActivity : XMBaseActivity(), View.OnClickListener, OnRefreshListener {
    private var page = 1
    /**
     * Created in initView, so getData must run after it; onCreate keeps that order.
     */
    private var managerModel: PackageManageModel? = null
    private var from: String? = null
    /**
     * Stays null unless the intent's "from" extra equals "buy_package"; it is passed as-is to the
     * coupon list request.
     */
    private var packageId: String? = null

    /**
     * Initially empty backing list handed to the adapter when the adapter is built.
     */
    private var itemList = mutableListOf<PackageCashCouponEntity>()
    private var adapter: RvCashCouponAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_package_cash_coupon)

        initView()
        getData()
    }

    /**
     * Loads all coupons in one request, because load-more is disabled and no page is sent. It then
     * stops the refresh animation and swaps in the returned list.
     */
    private fun getData() {
        managerModel!!.getCashCouponList(UserDataManager.getInstance().userId, packageId,
            object : BaseSubscriber<List<PackageCashCouponEntity>>() {
                override fun onResult(t: List<PackageCashCouponEntity>?) {
                    refreshLayout!!.finishRefresh()
                    adapter?.setNewData(t!!)

                    // An empty result shows the voucher empty-state view inside rv_cash_coupon
                    // instead of a blank list.
                    if (adapter!!.data.size == 0) {
                        adapter!!.setEmptyView(
                            NormalViewUtils.getVoucherEmptyView(
                                this@PackageCashCouponActivity,
                                rv_cash_coupon,
                                "暂无代金券!"
                            )
                        )
                    }
                }

                // On failure only the refresh spinner is stopped; the list keeps what it showed
                // before.
                override fun onError(e: ExceptionHandle.ResponeThrowable?) {
                    refreshLayout?.finishRefresh()
                }
            })
    }

    private fun initView() {
        managerModel = PackageManageModel(this)
        from = intent.getStringExtra("from")
        // Kotlin's equals on a nullable String compares a null "from" as false, so a missing extra
        // leaves packageId null.
        if (from.equals("buy_package")) {
            packageId = intent.getStringExtra("packageId")
        }

        ll_left.setOnClickListener(this)
        ll_right.setOnClickListener(this)

        refreshLayout.setOnRefreshListener(this)
        // The list is always fetched whole, so only refresh is enabled.
        refreshLayout.setEnableLoadmore(false)

        tv_title.text = "我的代金券"
        tv_right.text = "兑换"

        adapter = RvCashCouponAdapter(R.layout.adapter_cash_coupon_item, itemList)
        rv_cash_coupon.layoutManager = LinearLayoutManager(this)
        rv_cash_coupon.adapter = adapter

        adapter!!.setOnItemMoreListener(object : RvCashCouponAdapter.OnItemMoreListener {
            override fun onItem(position: Int, item: PackageCashCouponEntity?) {
                //打开代金券详情
                UserRegisterVoucherDetailActivity.startActivity(
                    this@PackageCashCouponActivity,
                    item!!.vouchId, item.id
                )
            }

            // A null businessType, or any value other than 1, switches to the service list tab;
            // only businessType 1 goes to the find-shop tab. In every case this screen then
            // finishes.
            override fun onToUse(position: Int, item: PackageCashCouponEntity?) {
                //按业务类型切换到对应的标签页后关闭当前页
                if (item!!.businessType == null) {
                    EventBus.getDefault().post(TabChangeEvent(TagManager.HOME_TAB_SERVICE_LIST))
                } else
                    when (item.businessType) {
                        1 -> {
                            EventBus.getDefault().post(TabChangeEvent(TagManager.HOME_TAB_FIND_SHOP))
                        }
                        else -> {
                            EventBus.getDefault().post(TabChangeEvent(TagManager.HOME_TAB_SERVICE_LIST))
                        }
                    }
                finish()
            }

            // Flips the item's isShowRule flag in place and redraws only that row, so its rule
            // section expands or collapses without a reload.
            override fun onShowRule(position: Int, item: PackageCashCouponEntity?) {
                item!!.isShowRule = !item.isShowRule
                adapter!!.notifyItemChanged(position)
            }

        })
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ll_left -> {
                finish()
            }
            R.id.ll_right -> {
                //兑换代金券弹窗
                initDialog()
            }
        }
    }

    private var editDialog: NormalEditDialog? = null
    /**
     * Each tap on the redeem button builds a new NormalEditDialog and stores it in editDialog, so
     * the close button and a successful redemption dismiss the latest one.
     */
    private fun initDialog() {
        editDialog = NormalEditDialog(this, R.layout.dialog_normal_edit).apply {
            val mainView = findViewById<RelativeLayout>(R.id.main_view)
            // This title view id comes from the R class of a different package.
            val tvTitle = findViewById<TextView>(com.dalrivia.sgayidcardcheck.R.id.tv_title)
            val editText = findViewById<EditText>(R.id.edit)
            val tvLength = findViewById<TextView>(R.id.tv_length)
            val btnCommit = findViewById<Button>(R.id.btn_commit)
            val rlClose = findViewById<RelativeLayout>(R.id.rl_close)

            tvTitle.text = "兑换优惠券"
            editText.hint = "请输入兑换码"

            btnCommit!!.setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View?) {
                    // Blank or whitespace-only input sends no request, but the keyboard is hidden
                    // in both cases.
                    if (!editText.text.toString().isBlank()) {
                        redeemVoucher(editText.text.toString())
                    }
                    ScreenUtils.hideSoftInput(this@PackageCashCouponActivity, mainView)
                }
            })

            rlClose!!.setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View?) {
                    editDialog!!.dismiss()
                }
            })
        }
        editDialog!!.show()
    }

    /**
     * Puts the entered code and the current user id into the model's shared tackVouchersDTO, then
     * calls redeemVoucher, which receives only the subscriber here.
     */
    private fun redeemVoucher(s: String) {
        managerModel!!.tackVouchersDTO.convertCode = s
        managerModel!!.tackVouchersDTO.customerId = UserDataManager.getInstance().userId
        managerModel!!.redeemVoucher(object : BaseSubscriber<String>() {
            // On success the list reloads through onRefresh so the new coupon appears, and the
            // dialog closes; on error nothing happens and the dialog stays open.
            override fun onResult(t: String?) {
                NormalToastHelper.showNormalSuccessToast(this@PackageCashCouponActivity, "兑换成功")
                onRefresh(refreshLayout!!)
                editDialog!!.dismiss()
            }

            override fun onError(e: ExceptionHandle.ResponeThrowable?) {
            }
        })
    }

    /**
     * The layout argument is ignored; every refresh reloads the full list.
     */
    override fun onRefresh(refreshlayout: RefreshLayout) {
        getData()
    }

    companion object {
        /**
         * Sets only the "from" extra; when activity is null, nothing is started.
         */
        fun startActivity(activity: Context?, from: String?) {
            val intent = Intent(activity, PackageCashCouponActivity::class.java)
            intent.putExtra("from", from)
            activity?.startActivity(intent)
        }
    }
}
