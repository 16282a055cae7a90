/*
 * Builds the home screen of the app as a fragment that stacks content sections (banner, group
 * buying, flash sales, daily cleaning, home appliances, nanny service) inside llTop, above a tab
 * strip whose pages are child product-list fragments. Each section view is inflated once in
 * initView, and every load first detaches all sections through getData and then reattaches them in
 * a fixed order as the configuration and section requests answer. The area of addressInfoEntity is
 * the shared input of those requests; location lookup, address selection events and
 * pull-to-refresh all change or reuse it and then call getData together with
 * getUserRegisterVoucherPop. Promotion fields filled by loadGroupEnter decide the collect or
 * sign-in bar and feed the click handling in onClick. Dialogs for privacy terms, permissions, GPS,
 * coupons and collection results branch off this flow, and EventBus registration in onCreate is
 * undone in onDestroy.
 */
package com.brisavik.sgay.model.homemain

import android.Manifest
import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import cn.bingoogolapple.bgabanner.BGABanner

import com.amap.api.location.AMapLocation
import com.brisavik.sgay.manager.base.TagManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.tabs.TabLayout
import com.google.zxing.integration.android.IntentIntegrator
import com.brisavik.sgay.R
import com.brisavik.sgay.data.AddressInfoEntity
import com.brisavik.sgay.data.request.ShopUserIdRequest
import com.brisavik.sgay.manager.base.UserDataManager
import com.brisavik.sgay.manager.glide.GlideUtils
import com.brisavik.sgay.manager.share.ShareUtils
import com.brisavik.sgay.manager.update.custom.CustomUpdateParser
import com.brisavik.sgay.manager.update.custom.CustomUpdatePrompter
import com.brisavik.sgay.model.address.activity.SelectAddressActivity
import com.brisavik.sgay.model.address.event.AddressChangeEvent
import com.brisavik.sgay.model.common.event.TabChangeEvent
import com.brisavik.sgay.model.common.web.CommonMyWebviewActivity
import com.brisavik.sgay.model.demand.activity.DemandAddOrEditActivity
import com.brisavik.sgay.model.enterance.HomeActivity
import com.brisavik.sgay.model.homemain.adapter.DailyCleanViewAdapter
import com.brisavik.sgay.model.homemain.adapter.GroupViewAdapter
import com.brisavik.sgay.model.homemain.adapter.HomeFlashSalesListAdapter
import com.brisavik.sgay.model.homemain.adapter.NannyViewAdapter
import com.brisavik.sgay.model.homemain.bean.BannerDataNew
import com.brisavik.sgay.model.homemain.bean.BannerDataNewItem
import com.brisavik.sgay.model.homemain.bean.ExtraObject
import com.brisavik.sgay.model.homemain.bean.MainConfigureEntity
import com.brisavik.sgay.model.homemain.bean.PromoteGroupGoodsVo
import com.brisavik.sgay.model.homemain.bean.SGAYHomeInfoVo
import com.brisavik.sgay.model.homemain.event.RefreshCollectionEvent
import com.brisavik.sgay.model.homemain.event.RefreshHomeData
import com.brisavik.sgay.model.homemain.vm.MainModel
import com.brisavik.sgay.model.homemy.vm.HomeMyModel
import com.brisavik.sgay.model.homesearch.activity.SearchShopNewActivity
import com.brisavik.sgay.model.login.activity.LoginPasswordActivity
import com.brisavik.sgay.model.packagemanage.activity.GetCouponActivity
import com.brisavik.sgay.model.packagemanage.activity.PackageCashCouponActivity
import com.brisavik.sgay.model.packagemanage.activity.PackageCashCouponDetailActivity
import com.brisavik.sgay.model.packagemanage.activity.PackageNormalBrowseDetailActivity
import com.brisavik.sgay.model.packagemanage.activity.PackageRushPurchaseActivity
import com.brisavik.sgay.model.packagemanage.bean.PackageInfoEntity
import com.brisavik.sgay.model.packagemanage.bean.UserRegisterVoucherPopVO
import com.brisavik.sgay.model.packagemanage.vm.PackageManageModel
import com.brisavik.sgay.model.shopstore.activity.CaptureActivity
import com.brisavik.sgay.model.shopstore.activity.PromotionGroupActivity
import com.brisavik.sgay.model.shopstore.activity.PromotionShopGoodsDetailActivity
import com.brisavik.sgay.model.shopstore.bean.HomeShopAreaVo
import com.brisavik.sgay.model.shopstore.dialog.CollectPromotionHomeDialog
import com.brisavik.sgay.model.shopstore.dialog.HomeCouponDialog
import com.brisavik.sgay.model.shopstore.event.ShopStoreProductListRefreshEvent
import com.brisavik.sgay.model.shopstore.fragment.HomeShopStoreChildFragment
import com.brisavik.sgay.model.shopstore.vm.ShopStoreViewModel
import com.brisavik.sgay.utils.AppManager
import com.brisavik.sgay.utils.ButtonUtils
import com.brisavik.sgay.utils.CountDownUtil
import com.brisavik.sgay.utils.DpUtil
import com.brisavik.sgay.utils.location.GDLocationUtil
import com.dalrivia.wybaseutils.FlieStringUtils
import com.dalrivia.wybaseutils.ScreenUtils
import com.dalrivia.wybaseutils.StringUtils
import com.dalrivia.wybaseutils.manger.NormalFileConstant
import com.dalrivia.wybaseweight.rx.RxScheduler
import com.dalrivia.wybaseweight.x.XBaseFragment
import com.dalrivia.wybaseweight.xm.XMBaseFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.sgay.httputils.http.observer.BaseSubscriber
import com.sgay.httputils.http.observer.ExceptionHandle
import com.sgay.httputils.http.utils.SPUtils
import com.sgay.weight.dialog.NormalDoubleDialog
import com.sgay.weight.utils.NormalToastHelper
import com.sgay.weight.utils.ViewUtils
import com.sgay.weight.weight.ItemDecoration
import com.tbruyelle.rxpermissions2.RxPermissions
import com.xuexiang.xupdate.XUpdate

import de.hdodenhof.circleimageview.CircleImageView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Extends XBaseFragment typed with MainModel, whose instance comes from initViewModel and is
 * reached through viewModel; the fragment is also the click listener for the collect/sign label
 * and the to-use label.
 */
class NewHomeMain2Fragment : XBaseFragment<MainModel>(), View.OnClickListener {
    /**
     * Rebuilt on each initViewPager call; it reads fragmentList and tagList live, so both lists
     * must keep the same length.
     */
    private var mFragmentAdapter: FragmentPagerAdapter? = null
    /**
     * Holds one child fragment per entry of tagList, in the same order, so page index i shows
     * category tagList[i].
     */
    private var fragmentList: MutableList<XMBaseFragment> = mutableListOf()
    /**
     * Categories from the area response; cleared and refilled before pager and tabs are rebuilt,
     * so stale categories never mix with new ones.
     */
    private var tagList: ArrayList<HomeShopAreaVo.AreaEDTO.ContentObjectDTO> = ArrayList()
    /**
     * Position of the selected tab; restored as the current page when a new adapter is installed
     * and sent with ShopStoreProductListRefreshEvent.
     */
    private var currentTagId: Int = 0
    /**
     * Chooses whether initViewPager reuses an installed adapter and whether initTabLayout
     * highlights currentTagId or position 0.
     */
    private var isRefresh: Boolean = false

    /**
     * Class handed to IntentIntegrator so scanning opens in CaptureActivity; set in initView
     * before any scan can start.
     */
    private lateinit var captureActivity: Class<CaptureActivity>

    private lateinit var viewpager: ViewPager
    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var tabLayout: TabLayout
    /**
     * Section view inflated once; it is removed from and added back to llTop on each load instead
     * of being inflated again.
     */
    private lateinit var bannerView: View
    private lateinit var homeMyModel: HomeMyModel
    private lateinit var packageManageModel: PackageManageModel
    private lateinit var shopStoreViewModel: ShopStoreViewModel
    /**
     * Container of the sections; the on-screen order of sections follows the order of the addView
     * calls made during a load.
     */
    private lateinit var llTop: LinearLayout
    private lateinit var groupView: View
    lateinit var flashSalesView: View
    lateinit var dailyCleanView: View
    lateinit var flashSalesListAdapter: HomeFlashSalesListAdapter
    lateinit var dailyCleanViewAdapter: DailyCleanViewAdapter
    lateinit var countDownUtil: CountDownUtil
    private lateinit var groupViewAdapter: GroupViewAdapter
    lateinit var addressInfoEntity: AddressInfoEntity
    lateinit var homeApplianceView: View
    lateinit var nannyView: View
    lateinit var nannyViewAdapter: NannyViewAdapter
    /**
     * Promotion fields are filled only by loadGroupEnter when the response carries a promoter id;
     * onClick, addNewCollection and triggerPromotionShareRecord read them later.
     */
    private var promoteUserId: String? = null
    private var shareId: String? = null
    private var isCollect: Boolean? = null
    private var isCheckInOrNotToday: Boolean? = null
    /**
     * Assigned only in the success path of getData, right before loadData reads it.
     */
    private lateinit var curMainConfigureEntity: MainConfigureEntity
    /**
     * loadGroupEnter shows the collect or sign-in bar only when this equals 0; null compares
     * unequal to 0 at the later check, which hides the bar.
     */
    var voucherIsShow: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        homeMyModel = HomeMyModel(activity)
        packageManageModel = PackageManageModel(activity)
        shopStoreViewModel = ShopStoreViewModel(activity)
    }

    /**
     * Reads from realView; initView and every section builder use refreshLayout and llTop, so
     * these lookups have to be done before initData runs.
     */
    override fun initMianView(mainView: View) {
        refreshLayout = realView!!.findViewById(R.id.refresh_layout)
        llTop = realView!!.findViewById(R.id.ll_top)
    }

    /**
     * Layout inflated for this fragment; every id looked up through requireView or realView must
     * exist in it or in an attached section.
     */
    override fun initContentView(): Int {
        return R.layout.fragment_new_home_main2
    }

    override fun initVariableId(): Int {
        return 0
    }

    /**
     * The returned model becomes viewModel, which serves the configuration, group goods and
     * privacy requests.
     */
    override fun initViewModel(): MainModel {
        return MainModel(activity)
    }

    /**
     * Startup order: load the saved default address, wire and inflate views, show the area name,
     * then fire the home and coupon requests; the update check waits 1000 ms and user info is
     * fetched only when a user id is stored.
     */
    override fun initData() {
        super.initData()
        // Must be set before getData, because the configuration and flash-sale requests read its
        // area id.
        addressInfoEntity = UserDataManager.getInstance().initDefaultWholeAddressInfo()
        initView()

        val currentLocation = SPUtils.get("permission_access_fine_location", "")
        val tvChange = requireView().findViewById<TextView>(R.id.tv_change)
        tvChange.text = addressInfoEntity.area
        getData()
        getUserRegisterVoucherPop()
        // The update check is posted to the UI thread after a 1000 ms delay, so it runs after the
        // first home requests have been sent.
        RxScheduler.doOnUIThreadDelay(object : RxScheduler.UITask {
            override fun doOnUI() {
                checkUpdateVersion()
            }
        }, 1000)
        // An empty user id means no signed-in user, so the user info request is skipped.
        if (!StringUtils.isEmpty(UserDataManager.getInstance().userId)) {
            getUserInfo()
        }
    }

    /**
     * Wires listeners and inflates the section views without attaching them; attaching happens
     * later in loadData, refreshbannerListView and loadGroupEnter.
     */
    private fun initView() {
        // Pull-to-refresh repeats the same two requests as startup; the spinner stops when
        // getData's callback calls finishRefresh, on success or error.
        refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                getData()
                getUserRegisterVoucherPop()
            }
        })
        captureActivity = CaptureActivity().javaClass
        val rlScan = requireView().findViewById<RelativeLayout>(R.id.rl_scan)
        rlScan.visibility = View.VISIBLE
        // Scan entry; the camera permission check only runs on API 23 and above, where permissions
        // are granted at runtime.
        requireView().findViewById<RelativeLayout>(R.id.rl_scan).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v2: View) {
                // 版本号小于23的话都是默认为允许权限
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissionRequest3()
                } else {
                    initScan()
                }
            }
        })
        requireView().findViewById<LinearLayout>(R.id.ll_location).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v2: View) {
                // Opens address selection with tag 65536; OnAddressChangeEvent accepts events
                // carrying this tag and reloads the page for the new area.
                SelectAddressActivity.startActivity(activity, 65536)
            }
        })
        // Pager and tab strip are found here but filled only when the area response reaches
        // initShopStore.
        viewpager = realView!!.findViewById(R.id.viewpager)
        tabLayout = realView!!.findViewById(R.id.tabLayout)
        // The six builders only inflate and wire views; none of them adds its view to llTop.
        initBannerView()
        initGroupView()
        initFlashSalesView()
        initDailyCleaningView()
        initHomeApplianceView()
        initNannyView()
        // The privacy prompt is checked only for a signed-in user, since accepting it reports the
        // user id.
        if (!StringUtils.isEmpty(UserDataManager.getInstance().userId)) {
            checkPrivacyAgreementShow()
        }
        requireView().findViewById<LinearLayout>(R.id.ll_search).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v2: View) {
                SearchShopNewActivity.startActivity((requireActivity()), "shop_product")
            }
        })
        val tvSearchHint = requireView().findViewById<TextView>(R.id.tv_search_hint)
        // Default label is the collect text; loadGroupEnter may replace it with the sign-in text
        // depending on the promotion state.
        tvSearchHint.text = "搜索"
        val tvCollectOrSign = requireView().findViewById<TextView>(R.id.tv_collect_or_sign)
        tvCollectOrSign.text = "收藏"
        // Both labels route to onClick, which tells them apart by view id.
        requireView().findViewById<TextView>(R.id.tv_collect_or_sign).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_to_use).setOnClickListener(this)
    }

    /**
     * 用户注册领券弹出窗
     **/
    fun getUserRegisterVoucherPop() {
        // The coupon popup shows when isShow is null or any non-zero value; 0 means no popup, and
        // request errors are ignored so nothing shows.
        packageManageModel.userRegisterVoucherPop(object : BaseSubscriber<UserRegisterVoucherPopVO?>() {
            public override fun onResult(vo: UserRegisterVoucherPopVO?) {
                if (vo!!.isShow == null || vo.isShow != 0) {
                    initCouponDialog(vo)
                }
            }

            public override fun onError(e: ExceptionHandle.ResponeThrowable) {
            }
        })
    }

    /** Detaches every section from llTop; a view that is not a child is skipped. */
    private fun detachSections() {
        // Detaching first matters because addView throws IllegalStateException for a view that
        // still has a parent, and each load re-adds these same view objects.
        llTop.removeView(bannerView)
        llTop.removeView(groupView)
        llTop.removeView(flashSalesView)
        llTop.removeView(dailyCleanView)
        llTop.removeView(homeApplianceView)
        llTop.removeView(nannyView)
    }

    /**
     * Every reload starts here: the sections vanish while the configuration for the current area
     * loads, and loadData rebuilds them from the response.
     */
    fun getData() {
        // Detaching before the request empties llTop during loading, so a failed or empty response
        // leaves no stale sections on screen.
        detachSections()
        // The request is keyed by the area id of addressInfoEntity, so a changed address gives a
        // different configuration.
        viewModel!!.getHomeMainConfigure(object : BaseSubscriber<MainConfigureEntity?>() {
            public override fun onResult(mainConfigureEntity: MainConfigureEntity?) {
                refreshLayout.finishRefresh()
                if (mainConfigureEntity != null) {
                    // A second detach is needed because another getData can be in flight; if its
                    // response already re-added the sections, adding them again here would throw.
                    detachSections()
                    curMainConfigureEntity = mainConfigureEntity
                    loadData()
                }
            }

            // On error only the spinner stops; the sections stay detached until the next
            // successful load.
            public override fun onError(e: ExceptionHandle.ResponeThrowable) {
                refreshLayout.finishRefresh()
            }
        }, addressInfoEntity.getAreaId())
    }

    /**
     * Builds the section order: banner if it has images, group entry if a user is signed in, then
     * flash sales, daily cleaning, home appliances and nanny; the group view is added
     * synchronously before its request, so it sits right after the banner.
     */
    private fun loadData() {
        refreshbannerListView(curMainConfigureEntity.bannerNew)
        if (!StringUtils.isEmpty(UserDataManager.getInstance().userId)) loadGroupEnter()
        // Tabs load through a separate request and do not wait for or affect the section order
        // above.
        loadTabData()
        llTop.addView(flashSalesView)
        llTop.addView(dailyCleanView)
        llTop.addView(homeApplianceView)
        llTop.addView(nannyView)
        // Runs after the four sections are attached, so later lookups through requireView can find
        // views inside them, such as the appliance views.
        loadSuperPackageAndFlashSales()
    }

    private fun loadTabData() {
        // Only a successful response rebuilds tabs and pages; errors keep whatever tabs are
        // already shown.
        shopStoreViewModel!!.getHomeAreaInfo(object : BaseSubscriber<HomeShopAreaVo?>() {
            public override fun onResult(entity: HomeShopAreaVo?) {
                initShopStore(entity!!)
            }

            public override fun onError(e: ExceptionHandle.ResponeThrowable) {
            }
        })
    }

    /**
     * Rebuilds only when both the area object and its content list are present; otherwise the
     * previous tabs remain.
     */
    private fun initShopStore(entity: HomeShopAreaVo) {
        if (entity.getAreaE() != null) {
            if (entity.getAreaE().getContentObject() != null) {
                tagList.clear()
                tagList.addAll(entity.getAreaE().getContentObject())
                // The pager is rebuilt first because setupWithViewPager in initTabLayout creates
                // its tabs from the pager adapter's count and titles.
                initViewPager()
                initTabLayout()
            }
        }
    }

    /**
     * 更新轮播图片数据
     */
    private fun refreshbannerListView(bannerData: BannerDataNew?) {
        // With no banner data or an empty image list the method returns before adding bannerView,
        // so the banner section is left out of this load.
        if (bannerData == null) return
        if (bannerData.imgUrls!!.isEmpty()) return
        llTop.addView(bannerView)
        val bgaBanner = bannerView.findViewById<BGABanner>(R.id.banner_content)
        // Auto play depends on the count: one image turns it off so a lone slide does not cycle,
        // two or more turn it on.
        if (bannerData.imgUrls!!.size == 1) bgaBanner.setAutoPlayAble(false)
        else bgaBanner.setAutoPlayAble(true)
        // Clicks route by linkType: 1 opens a screen inside the app, 2 an in-app web page, 3 an
        // external view intent, 4 a mini program; any other type, or a missing extra object, map
        // or link, does nothing.
        bgaBanner.setDelegate(object : BGABanner.Delegate<View?, Any?> {
            public override fun onBannerItemClick(
                banner: BGABanner?,
                itemView: View?,
                model: Any?,
                position: Int,
            ) {
                // Rapid repeat taps are dropped so one tap does not open the same screen twice.
                if (ButtonUtils.isFastDoubleClick()) {
                    return
                }
                // Items in the banner data must be BannerDataNewItem, otherwise this cast throws
                // ClassCastException.
                val viewPagerData = model as BannerDataNewItem
                if (viewPagerData.extraObject == null) return
                val extraObject: ExtraObject = viewPagerData.extraObject
                val andoridMap: Map<String, String>? = extraObject.andorid
                if (andoridMap == null) return
                val title = andoridMap["title"]
                val packageName = andoridMap["packageName"]
                val url: String? = andoridMap["linkUrl"]
                if (!StringUtils.isEmpty(url)) {
                    if (viewPagerData.linkType == 1) {
                        // Type 1 matches by substring and in this order: a link containing the
                        // coupon detail name opens that detail with the map's id, one containing
                        // the home screen name opens it and posts a tab change; any other link is
                        // used as an activity class name.
                        if (url!!.contains("PackageCashCouponDetailActivity")) {
                            val packageId = andoridMap["id"]
                            PackageCashCouponDetailActivity.startActivity(
                                activity,
                                "take",
                                packageId!!
                            )
                        } else if (url.contains("HomeActivity")) {
                            HomeActivity.startActivity(activity)
                            EventBus.getDefault().post(
                                TabChangeEvent(TagManager.HOME_TAB_SERVICE_LIST)
                            )
                        } else {
                            // setClassName resolves the name inside this app's package; a name
                            // that matches no activity makes startActivity throw
                            // ActivityNotFoundException.
                            val intent = Intent()
                            intent.setClassName(requireActivity(), url)
                            startActivity(intent)
                        }
                    } else if (viewPagerData.linkType == 2) {
                        // Type 2 needs both title and link present in the map, as both are forced
                        // non-null here.
                        CommonMyWebviewActivity.startActivity(
                            requireActivity(),
                            title!!,
                            url!!
                        )
                    } else if (viewPagerData.linkType == 3) {
                        if (!StringUtils.isEmpty(url)) {
                            val intent = Intent()
                            // ACTION_VIEW with the parsed link lets the system pick a handler, for
                            // example a browser for an http link.
                            intent.setAction("android.intent.action.VIEW")
                            intent.setData(Uri.parse(url))
                            startActivity(intent)
                        }
                    } else if (viewPagerData.linkType == 4) {
                        if (!StringUtils.isEmpty(url)) {
                            // Type 4 needs a non-empty originalId in the map as well as the link;
                            // without it the click is ignored.
                            val originalId = andoridMap["originalId"]
                            if (!StringUtils.isEmpty(originalId)) {
                                ShareUtils.launchAYEJMiniProgram(
                                    requireActivity(),
                                    originalId!!, url!!
                                )
                            }
                        }
                    }
                }
            }
        })
        // Each page loads its item's imageUrl into iv_common_banner with Glide bound to the host
        // activity.
        bgaBanner.setAdapter(object : BGABanner.Adapter<View?, Any?> {
            public override fun fillBannerItem(
                banner: BGABanner?,
                itemView: View?,
                model: Any?,
                position: Int,
            ) {
                val viewPagerData = model as BannerDataNewItem
                val builder = Glide.with(this@NewHomeMain2Fragment.requireActivity()).load(viewPagerData.imageUrl)
                val iv = itemView!!.findViewById<ImageView>(R.id.iv_common_banner)
                builder.into(iv)
            }
        })
        // Every page is inflated from the given layout and bound to one entry of imgUrls; the null
        // argument means no tip texts.
        bgaBanner.setData(R.layout.layout_home_fragment_invite_with_pay, bannerData.imgUrls, null)
    }

    /**
     * Adds the group section first so it takes its slot after the banner, then the request decides
     * whether the section stays and what the promotion bar shows.
     */
    private fun loadGroupEnter() {
        llTop.addView(groupView)
        viewModel!!.getSGAYHomeGroupGoods(object : BaseSubscriber<SGAYHomeInfoVo?>() {
            public override fun onResult(t: SGAYHomeInfoVo?) {
                // This response also stops the refresh spinner, in addition to getData's callback.
                refreshLayout.finishRefresh()
                if (t != null) {
                    // Promotion data counts only when a promoter id is present; without it the
                    // collect/sign bar is hidden and the promotion fields keep their earlier
                    // values.
                    if (!t.getPromoteUserId().isNullOrEmpty()) {
                        isCheckInOrNotToday = t.getCheckInOrNotToday()
                        isCollect = t.isCollection
                        promoteUserId = t.getPromoteUserId()
                        shareId = t.getShareId()
                        Glide.with((this@NewHomeMain2Fragment)).load(t.getPromoteUserImg()).into(
                            requireView()
                                .findViewById<CircleImageView>(R.id.img_promotion_head)
                        )
                        val tvPromotionName = requireView().findViewById<TextView>(R.id.tv_promotion_name)
                        val name = "推广员:" + t.getPromoteUserName()
                        tvPromotionName.setText(name)
                        // Promoter id and share id are also persisted through UserDataManager,
                        // beyond the fields kept in this fragment.
                        UserDataManager.getInstance().savePromotionAuntUserId(promoteUserId)
                        UserDataManager.getInstance().savePromotionShareId(shareId)
                        // Bar states: collected and signed in today hides the bar; collected but
                        // not signed in shows the sign-in label when voucherIsShow is 0; not
                        // collected shows the collect label when voucherIsShow is 0; every other
                        // case hides it.
                        if (t.isCollection) {
                            if (t.getCheckInOrNotToday()) {
                                val rlCollectState = requireView().findViewById<RelativeLayout>(R.id.rl_collect_state)
                                rlCollectState.visibility = View.GONE
                            } else {
                                if (voucherIsShow!! == 0) {
                                    val rlCollectState = requireView().findViewById<RelativeLayout>(R.id.rl_collect_state)
                                    rlCollectState.visibility = View.VISIBLE
                                    val tvCollectOrSign = requireView().findViewById<TextView>(R.id.tv_collect_or_sign)
                                    tvCollectOrSign.text = "签到"
                                } else {
                                    val rlCollectState = requireView().findViewById<RelativeLayout>(R.id.rl_collect_state)
                                    rlCollectState.visibility = View.GONE
                                }
                            }
                        } else {
                            // A null voucherIsShow compares unequal to 0 here, so the collect bar
                            // stays hidden.
                            if (voucherIsShow == 0) {
                                val rlCollectState = requireView().findViewById<RelativeLayout>(R.id.rl_collect_state)
                                rlCollectState.visibility = View.VISIBLE
                                val tvCollectOrSign = requireView().findViewById<TextView>(R.id.tv_collect_or_sign)
                                tvCollectOrSign.text = "收藏"
                            } else {
                                val rlCollectState = requireView().findViewById<RelativeLayout>(R.id.rl_collect_state)
                                rlCollectState.visibility = View.GONE
                            }
                        }
                    } else {
                        val rlCollectState = requireView().findViewById<RelativeLayout>(R.id.rl_collect_state)
                        rlCollectState.visibility = View.GONE
                    }
                    // Fewer than three goods removes the section; with a three-column grid, 2
                    // goods would leave a gap, while 3 or more replace the adapter data.
                    if (t.getGroupGoods().isNullOrEmpty() || t.getGroupGoods().size < 3) {
                        groupView.visibility = View.GONE
                        llTop.removeView(groupView)
                    } else {
                        groupView.visibility = View.VISIBLE
                        groupViewAdapter.replaceData(t.getGroupGoods())
                    }
                } else {
                    // A null response removes the group section just like an empty list does.
                    groupView.visibility = View.GONE
                    llTop.removeView(groupView)
                }
            }

            // On error the section is removed, so no empty group block is left on screen.
            public override fun onError(e: ExceptionHandle.ResponeThrowable) {
                groupView.visibility = View.GONE
                llTop.removeView(groupView)
            }
        })
    }

    /**
     * 初始化viewpager viewer
     */
    private fun initViewPager() {
        // Builds one child fragment per category, passing its index and searchCategoryId, after
        // clearing the list so old pages are dropped.
        fragmentList.clear()
        for (i in tagList.indices) {
            val shopStoreProductListFragment = HomeShopStoreChildFragment()
            val fragment =
                shopStoreProductListFragment.newInstance(i, tagList[i].searchCategoryId)
            fragmentList.add(fragment)
        }
        mFragmentAdapter = object : FragmentPagerAdapter(childFragmentManager) {
            public override fun getItem(position: Int): Fragment {
                return fragmentList[position]
            }

            public override fun getCount(): Int {
                return fragmentList.size
            }

            // FragmentPagerAdapter names the fragments it attaches by item id; basing the id on
            // identity hash codes gives fresh fragment instances new names, so old fragments
            // stored under earlier ids are not reused.
            public override fun getItemId(position: Int): Long {
                return System.identityHashCode(fragmentList[position]).toLong()
            }

            public override fun getPageTitle(position: Int): CharSequence? {
                // Titles come from tagList by the same position, which is why tagList and
                // fragmentList have to stay aligned.
                return tagList[position]!!.categoryName
            }
        }
        // With isRefresh and an adapter already installed, only that adapter is notified and the
        // new one built above is not installed; otherwise the new adapter is set and the page
        // jumps to currentTagId.
        if (isRefresh) {
            if (viewpager.adapter != null) {
                viewpager.adapter!!.notifyDataSetChanged()
            } else {
                viewpager.adapter = mFragmentAdapter
                viewpager.currentItem = currentTagId
            }
        } else {
            viewpager.adapter = mFragmentAdapter
            viewpager.currentItem = currentTagId
        }
        // Keeps one page on each side of the current page alive.
        viewpager.offscreenPageLimit = 1
    }

    /**
     * 初始化tab view
     */
    private fun initTabLayout() {
        // Old listeners are cleared so repeated calls do not stack handlers, then
        // setupWithViewPager rebuilds the tabs from the pager.
        tabLayout.clearOnTabSelectedListeners()
        tabLayout.setupWithViewPager(viewpager)
        // Every tab gets a custom view; the highlighted tab uses 14sp with a green description,
        // the others 13sp with grey. For three tags with isRefresh false, tab 0 is highlighted and
        // tabs 1 and 2 are not.
        for (i in tagList.indices) {
            val tabAt = tabLayout.getTabAt(i)
            // A missing tab at this index is skipped instead of failing.
            if (tabAt == null) continue
            tabAt.setCustomView(R.layout.normal_tab_title_shop_store_product_list_item)
            val tvName =
                tabAt.customView!!.findViewById<TextView>(com.dalrivia.sgaypaymodel.R.id.tv_name)
            val tvDescribe = tabAt.customView!!.findViewById<TextView>(R.id.tv_describe)
            tvName.text = tagList[i].categoryName
            tvDescribe.text = tagList[i].description
            if (isRefresh) {
                if (i == currentTagId) {
                    tvName.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    tvDescribe.setTextColor(getResources().getColor(R.color.color_2BBE81))
                } else {
                    tvName.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                    tvDescribe.setTextColor(getResources().getColor(R.color.color_666666))
                }
            } else {
                if (i == 0) {
                    tvName.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    tvDescribe.setTextColor(getResources().getColor(R.color.color_2BBE81))
                } else {
                    tvName.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                    tvDescribe.setTextColor(getResources().getColor(R.color.color_666666))
                }
            }
        }
        // Selecting a tab records its position, moves the pager, restyles the tab and posts
        // ShopStoreProductListRefreshEvent carrying the position for the child lists.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            public override fun onTabSelected(tab: TabLayout.Tab) {
                currentTagId = tab.position
                viewpager.currentItem = tab.position
                if (tab.customView != null) {
                    val tvName =
                        tab.customView!!.findViewById<TextView>(com.dalrivia.sgaypaymodel.R.id.tv_name)
                    val tvDescribe = tab.customView!!.findViewById<TextView>(R.id.tv_describe)
                    tvName.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    tvDescribe.setTextColor(getResources().getColor(R.color.color_2BBE81))
                }
                val shopStoreProductListRefreshEvent = ShopStoreProductListRefreshEvent()
                shopStoreProductListRefreshEvent.setTagId(currentTagId)
                EventBus.getDefault().post(shopStoreProductListRefreshEvent)
            }

            // Unselecting restores the normal style, so one tab at a time carries the highlight.
            public override fun onTabUnselected(tab: TabLayout.Tab) {
                if (tab.customView != null) {
                    val tvName =
                        tab.customView!!.findViewById<TextView>(com.dalrivia.sgaypaymodel.R.id.tv_name)
                    val tvDescribe = tab.customView!!.findViewById<TextView>(R.id.tv_describe)
                    tvName.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                    tvDescribe.setTextColor(getResources().getColor(R.color.color_666666))
                }
            }

            public override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    /**
     * 拼团线路
     */
    private fun initGroupView(): View {
        // Inflates with llTop's parent only for layout params (attachToRoot false); llTop must
        // therefore have a ViewGroup parent.
        val inflater = layoutInflater
        val parent = llTop.getParent() as ViewGroup
        groupView = inflater.inflate(R.layout.layout_new_home_fragment_group, parent, false)
        val rv: RecyclerView = groupView.findViewById(R.id.rv_group)
        // The header arrow opens the full group list, guarded against fast double taps.
        groupView.findViewById<ImageView>(R.id.icon_group_right).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // 过快点击
                if (ButtonUtils.isFastDoubleClick()) return
                PromotionGroupActivity.startActivity(
                    activity
                )
            }
        })

        // Starts with no data; loadGroupEnter fills it with replaceData.
        groupViewAdapter = GroupViewAdapter(R.layout.adapter_new_home_fragment_group_item, null)
        groupViewAdapter.setOnItemMoreListener(object : GroupViewAdapter.OnItemMoreListener {
            // A goods item opens its detail with both goodsId and groupFoundId.
            public override fun onItemMore(item: PromoteGroupGoodsVo) {
                if (ButtonUtils.isFastDoubleClick()) {
                    return
                }
                val goodsId = item.goodsId
                val groupFoundId = item.groupFoundId
                PromotionShopGoodsDetailActivity.startActivity(
                    activity, goodsId, groupFoundId
                )
            }
        })
        rv.setLayoutManager(GridLayoutManager(activity, 3))
        // The decoration is added only when none exists, so building on the same list again would
        // not stack the spacing.
        if (rv.getItemDecorationCount() == 0) {
            val itemDecoration = ItemDecoration(
                activity,
                0, 5f, 6f
            )
            // The decoration only sets item offsets and draws nothing.
            itemDecoration.setOnlySetItemOffsetsButNoDraw(true)
            rv.addItemDecoration(itemDecoration)
        }
        rv.setAdapter(groupViewAdapter)
        return groupView
    }

    /**
     * Inflates the flash sale section, wires its entry and item clicks, and sets up the per-second
     * countdown that reloads sale data when it ends.
     */
    private fun initFlashSalesView(): View {
        val inflater = layoutInflater
        val parent = llTop.getParent() as ViewGroup
        flashSalesView = inflater.inflate(R.layout.layout_home_fragment_flash_sales, parent, false)
        flashSalesView.findViewById<LinearLayout>(R.id.ll_seckill).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // 过快点击
                if (ButtonUtils.isFastDoubleClick()) return
                PackageRushPurchaseActivity.startActivity(
                    activity
                )
            }
        })
        val tvHour = flashSalesView.findViewById<TextView>(R.id.tv_hour)
        val tvMinute = flashSalesView.findViewById<TextView>(R.id.tv_minute)
        val tvSecond = flashSalesView.findViewById<TextView>(R.id.tv_second)
        // The timer ticks every 1000 ms; the tick delegate receives the hour and minute lengths in
        // milliseconds, 1000*60*60 = 3,600,000 and 1000*60 = 60,000, plus the three time text
        // views.
        countDownUtil = CountDownUtil.getCountDownTimer()
            .setCountDownInterval(1000)
            .setTickDelegate(
                FlashSalesTickDelegate(
                    (1000 * 60 * 60).toLong(),
                    (1000 * 60).toLong(),
                    (tvHour),
                    (tvMinute),
                    (tvSecond)
                )
            )
            .setFinishDelegate(object : CountDownUtil.FinishDelegate {
                // When the countdown ends the sale data is fetched again for the same area.
                override fun onFinish() {
                    loadSuperPackageAndFlashSales()
                }
            })

        // The list id comes from the com.sgay.weight R class, so the flash sale layout must hold a
        // RecyclerView with that id.
        val rvList = flashSalesView.findViewById<RecyclerView>(com.sgay.weight.R.id.rv)
        flashSalesListAdapter = HomeFlashSalesListAdapter(R.layout.adapter_home_flash_sales_list_item, null)
        // Flash sale items scroll horizontally in one row.
        rvList.setLayoutManager(LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false))
        if (rvList.getItemDecorationCount() == 0) {
            val itemDecoration = ItemDecoration(
                activity,
                0, 5f, 6f
            )
            itemDecoration.setOnlySetItemOffsetsButNoDraw(true)
            rvList.addItemDecoration(itemDecoration)
        }
        rvList.setAdapter(flashSalesListAdapter)
        // Any item opens the rush purchase list; the tapped position is not used.
        flashSalesListAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            public override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int,
            ) {
                if (ButtonUtils.isFastDoubleClick()) {
                    return
                }
                PackageRushPurchaseActivity.startActivity(
                    activity
                )
            }
        })
        return flashSalesView
    }

    /**
     * Requests packages and flash sales for the current area id; called at the end of loadData and
     * when the countdown finishes, with the result handed to SuperPackageSubscriber.
     */
    private fun loadSuperPackageAndFlashSales() {
        packageManageModel.getPackageAndFlashSalesList2(
            addressInfoEntity.areaId,
            SuperPackageSubscriber(this)
        )
    }

    /**
     * Binds exactly three appliance slots from indexes 0 to 2, so the list needs at least three
     * entries or an index error is thrown; views found through requireView exist only while
     * homeApplianceView is attached to llTop.
     */
    fun refreshHomeApplianceView(appliance: List<PackageInfoEntity>) {
        requireView().findViewById<LinearLayout>(R.id.ll_home_appliance1).setOnClickListener(object : View.OnClickListener {
            public override fun onClick(v: View?) {
                // The id is converted to Int and then to text, so an id of 12 is passed as "12".
                PackageNormalBrowseDetailActivity.startActivity(
                    activity,
                    appliance[0]!!.id.toInt().toString() + ""
                )
            }
        })

        requireView().findViewById<RelativeLayout>(R.id.rl_home_appliance2).setOnClickListener(object : View.OnClickListener {
            public override fun onClick(v: View?) {
                PackageNormalBrowseDetailActivity.startActivity(
                    activity,
                    appliance[1]!!.id.toInt().toString() + ""
                )
            }
        })

        requireView().findViewById<RelativeLayout>(R.id.rl_home_appliance3).setOnClickListener(object : View.OnClickListener {
            public override fun onClick(v: View?) {
                PackageNormalBrowseDetailActivity.startActivity(
                    activity,
                    appliance[2]!!.id.toInt().toString() + ""
                )
            }
        })
        GlideUtils.getInstance().displayNetProductImage(
            activity,
            appliance[0]!!.getHeadImageUrl(),
            homeApplianceView.findViewById<ImageView>(R.id.img_home_appliance_product1)
        )
        GlideUtils.getInstance().displayNetProductImage(
            activity,
            appliance[1]!!.getHeadImageUrl(),
            homeApplianceView.findViewById<ImageView>(R.id.img_home_appliance_product2)
        )
        GlideUtils.getInstance().displayNetProductImage(
            activity,
            appliance[2]!!.getHeadImageUrl(),
            homeApplianceView.findViewById<ImageView>(R.id.img_home_appliance_product3)
        )
        // An empty name keeps whatever text the layout already shows.
        if (!StringUtils.isEmpty(appliance[0]!!.getName())) {
            requireView().findViewById<TextView>(R.id.tv_home_appliance1).setText(appliance[0]!!.getName())
        }
        if (!StringUtils.isEmpty(appliance[1]!!.getName())) {
            requireView().findViewById<TextView>(R.id.tv_home_appliance2).setText(appliance[1]!!.getName())
        }
        if (!StringUtils.isEmpty(appliance[2]!!.getName())) {
            requireView().findViewById<TextView>(R.id.tv_home_appliance3).setText(appliance[2]!!.getName())
        }
        // Promoted items show the promote price, others the selling price, both printed as a
        // Double, so 99 shows as "99.0".
        if (appliance[0]!!.getPromote()) {
            requireView().findViewById<TextView>(R.id.tv_home_appliance_price1)
                .setText(appliance[0]!!.getPromotePrice().toDouble().toString())
        } else {
            requireView().findViewById<TextView>(R.id.tv_home_appliance_price1)
                .setText(appliance[0]!!.getSellingPrice().toDouble().toString())
        }
        if (appliance[1]!!.getPromote()) {
            requireView().findViewById<TextView>(R.id.tv_home_appliance_price2)
                .setText(appliance[1]!!.getPromotePrice().toDouble().toString())
        } else {
            requireView().findViewById<TextView>(R.id.tv_home_appliance_price2)
                .setText(appliance[1]!!.getSellingPrice().toDouble().toString())
        }
        if (appliance[2]!!.getPromote()) {
            requireView().findViewById<TextView>(R.id.tv_home_appliance_price3)
                .setText(appliance[2]!!.getPromotePrice().toDouble().toString())
        } else {
            requireView().findViewById<TextView>(R.id.tv_home_appliance_price3)
                .setText(appliance[2]!!.getSellingPrice().toDouble().toString())
        }
        // The original price gets a ￥ prefix and is struck through; setFlags replaces the paint's
        // flags, which is why anti-aliasing is set together with strike-through.
        val tvHomeApplianceTagPrice1 = requireView().findViewById<TextView>(R.id.tv_home_appliance_tagprice1)
        tvHomeApplianceTagPrice1.setText("￥" + appliance[0]!!.getOriginalPrice())
        tvHomeApplianceTagPrice1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG)
        val tvHomeApplianceTagPrice2 = requireView().findViewById<TextView>(R.id.tv_home_appliance_tagprice2)
        tvHomeApplianceTagPrice2.setText("￥" + appliance[1]!!.getOriginalPrice())
        tvHomeApplianceTagPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG)
        val tvHomeApplianceTagPrice3 = requireView().findViewById<TextView>(R.id.tv_home_appliance_tagprice3)
        tvHomeApplianceTagPrice3.setText("￥" + appliance[2]!!.getOriginalPrice())
        tvHomeApplianceTagPrice3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG)
    }

    /**
     * Sizes the banner to the screen width minus 15dp on each side and height = width * 192 / 666
     * with integer division; at 1080 px width and 3x density, width is 1080 - 90 = 990 and height
     * 190080 / 666 = 285.
     */
    private fun initBannerView(): View {
        val inflater = layoutInflater
        val parent = llTop.getParent() as ViewGroup
        bannerView = inflater.inflate(R.layout.layout_home_fragment_banner, parent, false)
        val bannerWidth: Int = ScreenUtils.getScreenWidth(activity) - DpUtil.dp2px(15) * 2
        val bannerHeight = bannerWidth * 192 / 666
        val bgaBanner = bannerView.findViewById<View>(R.id.banner_content)
        val bannerLayoutParams: ViewGroup.LayoutParams = bgaBanner.layoutParams
        bannerLayoutParams.width = bannerWidth
        bannerLayoutParams.height = bannerHeight
        bannerView.findViewById<View>(R.id.banner_content).layoutParams = bannerLayoutParams
        // Corners of the banner section are clipped to a 7dp radius.
        ViewUtils.setClipViewCornerRadius(bannerView, DpUtil.dp2px(7))
        return bannerView
    }

    /**
     * 家庭保洁
     */
    private fun initDailyCleaningView(): View {
        // Inflates the daily cleaning section: its header goes to DailyCleanClickListener and each
        // item opens its package detail by id.
        val inflater = layoutInflater
        val parent = llTop.getParent() as ViewGroup
        dailyCleanView = inflater.inflate(R.layout.layout_new_home_fragment_daily_clean, parent, false)
        val rvList = dailyCleanView.findViewById<RecyclerView>(R.id.rv_daily_clean)
        dailyCleanView.findViewById<LinearLayout>(R.id.ll_edit).setOnClickListener(DailyCleanClickListener)
        // The adapter starts empty; no data is put into it here.
        dailyCleanViewAdapter = DailyCleanViewAdapter(R.layout.adapter_new_home_fragment_daily_clean_item, null)
        rvList.setLayoutManager(GridLayoutManager(activity, 3))
        if (rvList.getItemDecorationCount() == 0) {
            val itemDecoration = ItemDecoration(
                activity,
                0, 5f, 6f
            )
            itemDecoration.setOnlySetItemOffsetsButNoDraw(true)
            rvList.addItemDecoration(itemDecoration)
        }
        rvList.setAdapter(dailyCleanViewAdapter)
        dailyCleanViewAdapter.setOnItemMoreListener(object : DailyCleanViewAdapter.OnItemMoreListener {
            override fun onItemMore(item: PackageInfoEntity) {
                PackageNormalBrowseDetailActivity.startActivity(
                    activity,
                    item.id.toInt().toString() + ""
                )
            }
        })
        return dailyCleanView
    }

    /**
     *   家用电器
     */
    private fun initHomeApplianceView(): View {
        // Only inflates the appliance section and wires its header; content is bound later by
        // refreshHomeApplianceView.
        val inflater = layoutInflater
        val parent = llTop.getParent() as ViewGroup
        homeApplianceView =
            inflater.inflate(R.layout.layout_new_home_fragment_home_appliance_clean, parent, false)
        homeApplianceView.findViewById<LinearLayout>(R.id.ll_edit)
            .setOnClickListener(HomeApplianceClickListener)
        return homeApplianceView
    }

    /**
     * 保姆服务
     */
    private fun initNannyView(): View {
        // Inflates the nanny section; its header goes to NannyClickListener and items either open
        // their detail or start a consultation.
        val inflater = layoutInflater
        val parent = llTop.getParent() as ViewGroup
        nannyView = inflater.inflate(R.layout.layout_new_home_fragment_nanny, parent, false)
        val rvList = nannyView.findViewById<RecyclerView>(R.id.rv_nanny)
        nannyView.findViewById<LinearLayout>(R.id.ll_edit).setOnClickListener(NannyClickListener)
        nannyViewAdapter = NannyViewAdapter(R.layout.adapter_new_home_fragment_nanny_item, null)
        nannyViewAdapter.setOnItemMoreListener(object : NannyViewAdapter.OnItemMoreListener {
            override fun onItemMore(item: PackageInfoEntity) {
                PackageNormalBrowseDetailActivity.startActivity(
                    activity,
                    item.id.toInt().toString() + ""
                )
            }

            // Consulting needs a signed-in user; with one the demand editor opens with empty
            // strings, otherwise the login screen opens and the host activity is finished.
            override fun onImmediatelyConsult(item: PackageInfoEntity) {
                if (!StringUtils.isEmpty(
                        UserDataManager.getInstance().getUserId()
                    )
                ) {
                    DemandAddOrEditActivity.startActivity(
                        activity, true, "",
                        "", ""
                    )
                } else {
                    LoginPasswordActivity.startActivity(activity)
                    requireActivity().finish()
                }
            }
        })

        rvList.setLayoutManager(GridLayoutManager(activity, 3))
        if (rvList.getItemDecorationCount() == 0) {
            val itemDecoration = ItemDecoration(
                activity,
                0, 5f, 6f
            )
            itemDecoration.setOnlySetItemOffsetsButNoDraw(true)
            rvList.addItemDecoration(itemDecoration)
        }
        rvList.setAdapter(nannyViewAdapter)
        return nannyView
    }

    /**
     * With both fine and coarse location granted, location starts at once; otherwise an
     * explanation dialog is shown and PermissionLocationCallback gets the RxPermissions instance
     * for the request.
     */
    private fun checkPermissionRequest() {
        Log.e("sgay", "newhomemain2")
        val rxPermissions = RxPermissions(requireActivity())
        if (rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
            && rxPermissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
        ) {
            initLocation()
        } else {
            val dialog = NormalDoubleDialog(
                requireActivity(),
                "提示",
                getResources().getString(R.string.loction_tip), "允许", "拒绝"
            )
            dialog.setOnChange(PermissionLocationCallback(this, rxPermissions))
            dialog.show()
        }
    }

    /**
     * 检查是否要展示隐私协议弹窗
     */
    private fun checkPrivacyAgreementShow() {
        // The privacy dialog opens only when the result is exactly true; null, false or an error
        // shows nothing.
        viewModel!!.checkPrivacyAgreementShow(object : BaseSubscriber<Boolean?>() {
            public override fun onResult(b: Boolean?) {
                if (b != null && b) {
                    showPrivacyAgreementDialog()
                }
            }

            public override fun onError(e: ExceptionHandle.ResponeThrowable) {
            }
        })
    }


    /**
     * toTexts[i] pairs with urls[i], so both arrays must keep the same order and length; tapping a
     * link opens that address in the in-app web view.
     */
    private fun showPrivacyAgreementDialog() {
        val toTexts = arrayOf<String>("《服务协议》", "《隐私协议》")
        val urls = arrayOf<String>(
            "https://agreement.example/service.html",
            "https://agreement.example/privacy.html"
        )
        val back: NormalDoubleDialog.OnLinkClickBack = object : NormalDoubleDialog.OnLinkClickBack {
            public override fun OnLinkClick(title: String, url: String) {
                CommonMyWebviewActivity.startActivity(requireActivity(), title, url)
            }
        }
        val dialog = NormalDoubleDialog(
            requireActivity(),
            "服务协议和隐私政策",
            ("请您务必审慎阅读，充分理解“服务协议”和“隐私协议”各条款。您可在“设置”中查看，变更，删除个人信息。您可阅读《服务协议》和《隐私协议》了解详细信息。如您同意，请点击“同意“开始接受我们的服务。"),
            "同意", "暂不使用", toTexts, urls, back
        )
        // The dialog cannot be dismissed by back or outside touch: declining exits the app through
        // AppManager, and agreeing reports acceptance with the stored user id.
        dialog.setCancelable(false)
        dialog.setOnChange(object : NormalDoubleDialog.OnCallBack {
            public override fun onCancel() {
                AppManager.getAppManager().AppExit()
            }

            public override fun onConfirm() {
                viewModel!!.updatePrivacyAgreementVersion(ShopUserIdRequest(UserDataManager.getInstance().userId))
            }
        })
        dialog.show()
    }

    /**
     * Without camera permission an explanation dialog hands the request to
     * PermissionCameraCallback; with it, the image save root is checked through
     * FlieStringUtils.isExist and scanning starts.
     */
    fun checkPermissionRequest3() {
        val rxPermissions = RxPermissions(requireActivity())
        if (!rxPermissions.isGranted(Manifest.permission.CAMERA)
        ) { // 未开启权限
            val dialog = NormalDoubleDialog(
                requireActivity(),
                "提示",
                getResources().getString(R.string.camera_tip), "允许", "拒绝"
            )
            dialog.setOnChange(PermissionCameraCallback(this, rxPermissions))
            dialog.show()
        } else {
            FlieStringUtils.isExist(NormalFileConstant.getSaveImagePathRoot())
            initScan()
        }
    }

    /**
     * Shows a warning toast telling the user to enable permissions in system settings.
     */
    fun showPermissInfo() {
        NormalToastHelper.showNormalWarnToast(
            requireActivity(),
            "请前往手机设置中心开启示例应用的权限，否则部分功能会受影响！"
        )
    }

    //------------------初始化扫码
    fun initScan() {
        // Built with the activity, so the scan result comes back through the activity's
        // onActivityResult, not this fragment's.
        val intentIntegrator = IntentIntegrator(activity)
        // 设置要扫描的条码类型，ONE_D_CODE_TYPES：一维码，QR_CODE_TYPES-二维码
        intentIntegrator.setDesiredBarcodeFormats()
        //set自定义扫码activity
        intentIntegrator.setCaptureActivity(captureActivity!!)
        intentIntegrator.setPrompt("请对准二维码")
        intentIntegrator.setCameraId(0) //默认为后置，可设置前置
        intentIntegrator.setBeepEnabled(false) //扫描完成的声音
        intentIntegrator.setBarcodeImageEnabled(true) //是否保存扫码成功时的图片
        intentIntegrator.initiateScan() // 显示扫描界面
    }

    /**
     * GPS prompt: cancelling keeps the stored address, shows its area and reloads the page;
     * confirming opens the system location settings for a result.
     */
    private fun showGPSDialog() {
        val dialog = NormalDoubleDialog(
            requireActivity(),
            "提示",
            "需要打开手机的GPS",
            "确认前往",
            "取消"
        )
        dialog.setOnChange(object : NormalDoubleDialog.OnCallBack {
            public override fun onCancel() {
                NormalToastHelper.showNormalWarnToast(
                    activity,
                    "当前定位地址默认为宁波市鄞州区，请前往设置页面开启位置信息开关"
                )
                val tvChange = requireView().findViewById<TextView>(R.id.tv_change)
                tvChange.setText(addressInfoEntity.area)
                getData()
                getUserRegisterVoucherPop()
            }

            public override fun onConfirm() {
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                startActivityForResult(intent, 152)
            }
        })
        dialog.show()
    }


    /**
     * 发起定位
     * 高德
     */
    fun initLocation() {
        // Requests one location; a null result, an empty errorInfo or any errorInfo other than
        // "success" counts as failure and reloads with the stored address after an error toast.
        GDLocationUtil.getInstance().getLocation(object : GDLocationUtil.MyLocationListener {
            override fun result(location: AMapLocation?) {
                if (location == null || StringUtils.isEmpty(location.errorInfo) || location.errorInfo != "success") {
                    NormalToastHelper.showNormalErrorToast(activity, "定位失败，当前定位地址默认为宁波市鄞州区")
                    val tvChange = requireView().findViewById<TextView>(R.id.tv_change)
                    tvChange.setText(addressInfoEntity.area)
                    getData()
                    getUserRegisterVoucherPop()
                } else {
                    val tvChange = requireView().findViewById<TextView>(R.id.tv_change)
                    tvChange.setText(location.district)
                    var address = ""
                    // 1、省
                    val province = location.province
                    // 2、市
                    val city = location.city
                    // 3、区
                    val district = location.district
                    // Builds the address from the non-empty parts only, so province "A", empty
                    // city and district "C" give "AC".
                    if (StringUtils.isEmpty(province)) address += ""
                    else address += province
                    if (StringUtils.isEmpty(city)) address += ""
                    else address += city
                    if (StringUtils.isEmpty(district)) address += ""
                    else address += district
                    addressInfoEntity.setProvince(location.province)
                    addressInfoEntity.setCity(location.city)
                    addressInfoEntity.setArea(location.district)
                    // The area id becomes the location's adCode, so the next getData and flash
                    // sale requests use the located area.
                    addressInfoEntity.setAreaId(location.adCode)
                    addressInfoEntity.setLng(location.longitude)
                    addressInfoEntity.setLat(location.latitude)
                    addressInfoEntity.setAddress(address)
                    addressInfoEntity.setAddressDetail(location.address)
                    // The updated address is saved through UserDataManager before the reload.
                    UserDataManager.getInstance().saveWholeAddressData(addressInfoEntity)
                    getData()
                    getUserRegisterVoucherPop()
                }
            }
        })
    }


    /**
     * Builds an XUpdate request with custom checker, parser and prompter and background updates
     * enabled; any exception is only logged, so the delayed task started from initData cannot
     * crash the screen.
     */
    private fun checkUpdateVersion() {
        try {
            val appUpdateChecker = AppUpdateChecker()
            XUpdate.newBuild(requireActivity())
                .updateUrl("sgay")
                // 是否支持后台更新
                .supportBackgroundUpdate(true)
                .updateChecker(appUpdateChecker)
                .updateParser(CustomUpdateParser())
                .updatePrompter(CustomUpdatePrompter())
                .update()
        } catch (e: Exception) {
            Log.e("Error", "e:" + e.toString())
        }
    }

    /**
     * Fetches the signed-in user's info and hands the result to UserInfoSubscriber.
     */
    private fun getUserInfo() {
        homeMyModel.getUserInfoById(UserInfoSubscriber())
    }

    /**
     * Reacts only to tags 65536, the tag used when opening address selection here, and 65537; the
     * label takes the event's area while the address used for requests is reloaded from
     * UserDataManager.
     */
    @Subscribe
    fun OnAddressChangeEvent(addressChangeEvent: AddressChangeEvent?) {
        if (addressChangeEvent != null
            && (addressChangeEvent.getCallBackTag() == 65536 || addressChangeEvent.getCallBackTag() == 65537)
        ) {
            val tvChange = requireView().findViewById<TextView>(R.id.tv_change)
            tvChange.setText(addressChangeEvent.getAddressInfoEntity().area)
            addressInfoEntity = UserDataManager.getInstance().wholeAddressData
            getData()
            getUserRegisterVoucherPop()
        }
    }

    /**
     * Only a tag of 65536 reloads the page; any other tag is ignored.
     */
    @Subscribe
    fun OnTagEvent(event: TabChangeEvent?) {
        if (event != null) {
            if (event.getTag() == 65536) {
                getData()
                getUserRegisterVoucherPop()
            }
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Collected and not yet signed in today triggers sign-in, collected and signed in does
            // nothing, and not collected adds a collection of type 3 for the promoter id.
            R.id.tv_collect_or_sign -> if (isCollect!!) {
                if (!isCheckInOrNotToday!!) {
                    triggerPromotionShareRecord()
                }
            } else {
                addNewCollection(promoteUserId!!, 3)
            }

            // Opens the user's own coupon list.
            R.id.tv_to_use -> PackageCashCouponActivity.startActivity(
                requireActivity(),
                "myself"
            )
        }
    }

    /**
     * Collection parameters live on shopStoreViewModel, so all four fields are set before the
     * request; success hides the bar, reloads and shows the collected dialog, failure shows an
     * error toast.
     */
    private fun addNewCollection(businessId: String, type: Int) {
        shopStoreViewModel!!.collectionParams.setBusinessId(businessId)
        shopStoreViewModel!!.collectionParams.setShareId(shareId)
        shopStoreViewModel!!.collectionParams.setType(type)
        shopStoreViewModel!!.collectionParams.setUserId(UserDataManager.getInstance().userId)
        shopStoreViewModel!!.addNewCollection(object : BaseSubscriber<String?>() {
            public override fun onResult(t: String?) {
                val rlCollectState = requireView().findViewById<RelativeLayout>(R.id.rl_collect_state)
                rlCollectState.visibility = View.GONE
                getData()
                initDialog(0)
            }

            public override fun onError(e: ExceptionHandle.ResponeThrowable) {
                NormalToastHelper.showNormalErrorToast(activity, "收藏失败")
            }
        })
    }

    /**
     * The share id must be numeric, since parseLong throws NumberFormatException otherwise; the
     * user name falls back to the nickname when empty.
     */
    private fun triggerPromotionShareRecord() {
        shopStoreViewModel!!.triggerPromoteShareRecordParams.setOwningApplication("SGAY")
        shopStoreViewModel!!.triggerPromoteShareRecordParams
            .setPromoteShareRecordId(java.lang.Long.parseLong(shareId!!))
        shopStoreViewModel!!.triggerPromoteShareRecordParams
            .setUserId(UserDataManager.getInstance().userId)
        shopStoreViewModel!!.triggerPromoteShareRecordParams
            .setUserImg(UserDataManager.getInstance().userHead)
        shopStoreViewModel!!.triggerPromoteShareRecordParams
            .setUserMobile(UserDataManager.getInstance().loginPhone)
        if (!StringUtils.isEmpty(UserDataManager.getInstance().userName)) {
            shopStoreViewModel!!.triggerPromoteShareRecordParams
                .setUserName(UserDataManager.getInstance().userName)
        } else {
            shopStoreViewModel!!.triggerPromoteShareRecordParams
                .setUserName(UserDataManager.getInstance().nickName)
        }
        // Success hides the bar, reloads to pick up the new sign-in state and shows a toast;
        // errors are silent.
        shopStoreViewModel!!.triggerPromoteShareRecord(object : BaseSubscriber<Boolean?>() {
            public override fun onResult(aBoolean: Boolean?) {
                val rlCollectState = requireView().findViewById<RelativeLayout>(R.id.rl_collect_state)
                rlCollectState.visibility = View.GONE
                getData()
                NormalToastHelper.showToast(activity, "签到成功")
            }

            public override fun onError(e: ExceptionHandle.ResponeThrowable) {
            }
        })
    }

    /**
     * signOrCollect：0：已收藏，1：已激活推广员
     * **/
    private fun initDialog(signOrCollect: Int) {
        // Mode 0 shows the collected text with the collect tips, mode 1 the activation text with
        // no tips; any other value leaves the dialog layout as inflated.
        val dialog = CollectPromotionHomeDialog(requireActivity())
        val btn = dialog.findViewById<Button>(R.id.button)
        // The title id comes from another module's R class, so the dialog layout must contain that
        // id.
        val tvTitle = dialog.findViewById<TextView>(com.dalrivia.sgayidcardcheck.R.id.tv_title)
        val llBottomCollect = dialog.findViewById<LinearLayout>(R.id.ll_collect_tips)
        val tvBottomSign = dialog.findViewById<TextView>(R.id.tv_sign_tips)
        val iv_close = dialog.findViewById<ImageView>(R.id.iv_close)
        when (signOrCollect) {
            0 -> {
                tvTitle.text = "已收藏"
                btn.text = "知道了"
                llBottomCollect.visibility = View.VISIBLE
                tvBottomSign.visibility = View.GONE
            }

            1 -> {
                tvTitle.text = "已激活该推广员"
                btn.text = "进入首页"
                llBottomCollect.visibility = View.GONE
                tvBottomSign.visibility = View.GONE
            }
        }
        // Button and close handling are delegated to listener classes, the button one also
        // receiving the mode.
        btn.setOnClickListener(DialogButtonListener(signOrCollect, dialog))
        iv_close.setOnClickListener(DialogCloseListener(dialog))
        dialog.show()
    }


    /**
     * 初始化Dialog
     */
    private fun initCouponDialog(vo: UserRegisterVoucherPopVO) {
        // Shows the coupon popup; tapping the image dismisses it and opens the coupon claim screen
        // for isShow 1 or the user's coupons for isShow 2, while other values only dismiss.
        val dialog = HomeCouponDialog(requireActivity())
        val imgGetCoupon = dialog.findViewById<ImageView>(R.id.img_get_coupon)
        val imgClose = dialog.findViewById<ImageView>(R.id.img_close)
        GlideUtils.getInstance().displayNetImageNoDefaultImage(
            activity,
            vo.imageUrl,
            imgGetCoupon
        )
        imgGetCoupon.setOnClickListener(object : View.OnClickListener {
            public override fun onClick(view: View) {
                dialog.dismiss()
                if (vo.isShow == 1) {
                    GetCouponActivity.startActivity(requireActivity())
                } else if (vo.isShow == 2) {
                    PackageCashCouponActivity.startActivity(
                        requireActivity(),
                        "myself"
                    )
                }
            }
        })

        imgClose.setOnClickListener(CouponCloseListener(dialog))
        dialog.show()
        // The popup is reported closed as soon as it is shown, not when the user dismisses it.
        userRegisterVoucherPopClose(vo)
    }

    /**
     * Sends the shown popup type and user id through closeParams; the reply goes to
     * RegisterVoucherPopCloseSubscriber.
     */
    private fun userRegisterVoucherPopClose(vo: UserRegisterVoucherPopVO) {
        packageManageModel.closeParams.setCloseShow(vo.isShow)
        packageManageModel.closeParams.setUserId(UserDataManager.getInstance().userId)
        packageManageModel.userRegisterVoucherPopClose(RegisterVoucherPopCloseSubscriber())
    }


    /**
     * Reloads home data and the coupon popup on request from elsewhere in the app.
     */
    @Subscribe
    fun OnRefreshHomeData(event: RefreshHomeData) {
        getData()
        getUserRegisterVoucherPop()
    }

    /**
     * A collection change reloads the page so the promotion bar reflects the new state.
     */
    @Subscribe
    fun OnRefreshCollectionEvent(event: RefreshCollectionEvent) {
        getData()
        getUserRegisterVoucherPop()
    }

    /**
     * Unregisters from EventBus, ending the registration made in onCreate so no events reach this
     * fragment afterwards.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
