package com.brisavik.sgay.model.homemain

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.brisavik.sgay.R
import com.brisavik.sgay.manager.base.UserDataManager
import com.brisavik.sgay.model.login.bean.UserInfo
import com.brisavik.sgay.model.packagemanage.bean.PackageAndFlashSalesEntity
import com.sgay.httputils.http.observer.BaseSubscriber
import com.sgay.httputils.http.observer.ExceptionHandle

/**
 * 首页秒杀、日常保洁、家电清洗、保姆服务四个专区的数据。
 * <p>
 * Same rules as NewHomeMainFragment.loadSuperPackageAndFlashSales: the previous countdown is
 * cancelled first; a null response or an error hides and detaches all four sections; a section
 * without data is hidden and detached; the appliance section needs at least three packages. It
 * also records voucherIsShow for the collect/sign bar and shows the expiring-voucher bar.
 */
class SuperPackageSubscriber(private val fragment: NewHomeMain2Fragment) :
    BaseSubscriber<PackageAndFlashSalesEntity>() {

    override fun onResult(packageAreaListVo: PackageAndFlashSalesEntity?) {
        fragment.countDownUtil.cancelAndNull()
        if (packageAreaListVo == null) {
            hideAll()
            return
        }
        fragment.voucherIsShow = packageAreaListVo.voucherIsShow
        refreshVoucherBar(packageAreaListVo)

        val spike = packageAreaListVo.spike
        if (spike != null) {
            val title = fragment.flashSalesView.findViewById<TextView>(R.id.tv_home_flash_sales_title)
            // Only "NotStarted" counts down to the start; any other status counts down to the end.
            if (spike.timeStatus == "NotStarted") {
                title?.text = "距离开始"
            } else {
                title?.text = "距离结束"
            }
            // The timestamp is the remaining time in ms; one second or less is not shown.
            val timeInterval: Long = spike.timestamp ?: 0
            if (timeInterval <= 1000) {
                hide(fragment.flashSalesView)
            } else {
                fragment.countDownUtil.setMillisInFuture(timeInterval)
                fragment.countDownUtil.start()
            }
            if (spike.spikeVos.isNullOrEmpty()) {
                hide(fragment.flashSalesView)
            } else {
                fragment.flashSalesView.visibility = View.VISIBLE
                fragment.flashSalesListAdapter.replaceData(spike.spikeVos!!)
            }
        } else {
            hide(fragment.flashSalesView)
        }

        if (packageAreaListVo.daily.isNullOrEmpty()) {
            hide(fragment.dailyCleanView)
        } else {
            fragment.dailyCleanView.visibility = View.VISIBLE
            fragment.dailyCleanViewAdapter.replaceData(packageAreaListVo.daily!!)
        }

        // 家电清洗区固定展示三项
        if (packageAreaListVo.appliance.isNullOrEmpty() || packageAreaListVo.appliance!!.size < 3) {
            hide(fragment.homeApplianceView)
        } else {
            fragment.homeApplianceView.visibility = View.VISIBLE
            fragment.refreshHomeApplianceView(packageAreaListVo.appliance!!)
        }

        if (packageAreaListVo.nanny.isNullOrEmpty()) {
            hide(fragment.nannyView)
        } else {
            fragment.nannyView.visibility = View.VISIBLE
            fragment.nannyViewAdapter.replaceData(packageAreaListVo.nanny!!)
        }
    }

    override fun onError(e: ExceptionHandle.ResponeThrowable?) {
        fragment.countDownUtil.cancelAndNull()
        hideAll()
    }

    private fun hideAll() {
        hide(fragment.flashSalesView)
        hide(fragment.dailyCleanView)
        hide(fragment.homeApplianceView)
        hide(fragment.nannyView)
    }

    /**
     * Hides a section and takes it out of the section list, as removeView on ll_top does.
     */
    private fun hide(section: View) {
        section.visibility = View.GONE
        (section.parent as? ViewGroup)?.removeView(section)
    }

    /**
     * The expiring-voucher bar shows while voucherIsShow is set and not 0 and some vouchers are
     * about to expire; the collect/sign bar uses the same flag the other way round.
     */
    private fun refreshVoucherBar(entity: PackageAndFlashSalesEntity) {
        val root = fragment.view ?: return
        val couponBar = root.findViewById<RelativeLayout>(R.id.rl_couponState) ?: return
        val count = entity.voucherExpireCount ?: 0
        if (entity.voucherIsShow != null && entity.voucherIsShow != 0 && count > 0) {
            couponBar.visibility = View.VISIBLE
            root.findViewById<TextView>(R.id.tv_couponTime)?.text = "您有${count}张优惠券即将过期"
        } else {
            couponBar.visibility = View.GONE
        }
    }
}

/**
 * 登录用户信息：把最新的昵称、姓名、头像、性别、手机号存入 UserDataManager，
 * so later requests (e.g. the promoter sign-in) send current values. Empty values are not stored.
 */
class UserInfoSubscriber : BaseSubscriber<UserInfo>() {

    override fun onResult(t: UserInfo?) {
        if (t == null) return
        val manager = UserDataManager.getInstance()
        t.nickName?.let { manager.saveNickName(it) }
        t.realName?.let { manager.saveUserName(it) }
        t.avatarUrl?.let { manager.saveUserHead(it) }
        t.gender?.let { manager.saveGender(it) }
        t.phoneNumber?.let { if (it.isNotEmpty()) manager.saveLoginPhone(it) }
    }

    override fun onError(e: ExceptionHandle.ResponeThrowable?) {
    }
}

/**
 * 上报新人领券弹窗已展示；结果无需处理。
 */
class RegisterVoucherPopCloseSubscriber : BaseSubscriber<String>() {

    override fun onResult(t: String?) {
    }

    override fun onError(e: ExceptionHandle.ResponeThrowable?) {
    }
}
