/*
 * Builds and drives a home screen that is one RecyclerView whose visible content is a stack of
 * header views (carousel, group entry, flash sales, daily cleaning, appliance cleaning, nanny,
 * aunt selection and a paged product list) on an adapter with no real rows. initData builds each
 * section view once, restores the saved address, runs the location-permission dialogs and in most
 * branches ends in getData. getData fetches a configuration for the current area, and loadData
 * then re-attaches the section headers in a fixed order and starts one request per section. Each
 * of those requests sets its own header GONE and detaches it when the server returns nothing
 * usable. Shared state includes addressInfoEntity (its areaId keys the requests), page for the
 * product list, the countdown timer and the promoter fields read by onClick, while EventBus events
 * re-run getData between the register in onCreate and the unregister in onDestroy.
 */
package com.brisavik.sgay.model.homemain

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.bingoogolapple.bgabanner.BGABanner

import com.amap.api.location.AMapLocation
import com.brisavik.sgay.manager.base.TagManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.zxing.integration.android.IntentIntegrator
import com.brisavik.sgay.data.AddressInfoEntity
import com.brisavik.sgay.data.common.CommonData
import com.brisavik.sgay.data.request.ShopUserIdRequest
import com.brisavik.sgay.manager.base.UserDataManager
import com.brisavik.sgay.manager.glide.GlideUtils
import com.brisavik.sgay.manager.normalview.NormalViewUtils
import com.brisavik.sgay.manager.share.ShareUtils
import com.brisavik.sgay.manager.update.custom.CustomUpdateParser
import com.brisavik.sgay.manager.update.custom.CustomUpdatePrompter
import com.brisavik.sgay.model.address.activity.SelectAddressActivity
import com.brisavik.sgay.model.address.event.AddressChangeEvent
import com.brisavik.sgay.model.common.adapter.CommonEmptyAdapter
import com.brisavik.sgay.model.common.event.TabChangeEvent
import com.brisavik.sgay.model.common.web.CommonMyWebviewActivity
import com.brisavik.sgay.model.demand.activity.DemandAddOrEditActivity
import com.brisavik.sgay.model.enterance.HomeActivity
import com.brisavik.sgay.model.homemain.adapter.DailyCleanViewAdapter
import com.brisavik.sgay.model.homemain.adapter.GroupViewAdapter
import com.brisavik.sgay.model.homemain.adapter.HomeFlashSalesListAdapter
import com.brisavik.sgay.model.homemain.adapter.NannyViewAdapter
import com.brisavik.sgay.model.homemain.adapter.RvGoodsHomeAdapter
import com.brisavik.sgay.model.homemain.bean.BannerDataNew
import com.brisavik.sgay.model.homemain.bean.BannerDataNewItem
import com.brisavik.sgay.model.homemain.bean.ExtraObject
import com.brisavik.sgay.model.homemain.bean.GoodsHomeVo
import com.brisavik.sgay.model.homemain.bean.MainConfigureEntity
import com.brisavik.sgay.model.homemain.bean.PromoteGroupGoodsVo
import com.brisavik.sgay.model.homemain.bean.SGAYHomeInfoVo
import com.brisavik.sgay.model.homemain.event.RefreshCollectionEvent
import com.brisavik.sgay.model.homemain.event.RefreshHomeData
import com.brisavik.sgay.model.homemain.vm.MainModel
import com.brisavik.sgay.model.homemy.vm.HomeMyModel
import com.brisavik.sgay.model.homesearch.activity.SearchShopNewActivity
import com.brisavik.sgay.model.packagemanage.activity.PackageCashCouponDetailActivity
import com.brisavik.sgay.model.packagemanage.activity.PackageNormalBrowseDetailActivity
import com.brisavik.sgay.model.packagemanage.activity.PackageRushPurchaseActivity
import com.brisavik.sgay.model.packagemanage.bean.PackageAndFlashSalesEntity
import com.brisavik.sgay.model.packagemanage.bean.PackageInfoEntity
import com.brisavik.sgay.model.packagemanage.vm.PackageManageModel
import com.brisavik.sgay.model.shopstore.activity.CaptureActivity
import com.brisavik.sgay.model.shopstore.activity.PromotionGroupActivity
import com.brisavik.sgay.model.shopstore.activity.PromotionShopGoodsDetailActivity
import com.brisavik.sgay.model.shopstore.activity.ShopStoreGoodsDetailActivity
import com.brisavik.sgay.model.shopstore.dialog.CollectPromotionHomeDialog
import com.brisavik.sgay.model.shopstore.vm.ShopStoreViewModel
import com.brisavik.sgay.utils.AppManager
import com.brisavik.sgay.utils.ButtonUtils
import com.brisavik.sgay.utils.CountDownUtil
import com.brisavik.sgay.utils.DpUtil
import com.brisavik.sgay.utils.location.GDLocationUtil
import com.dalrivia.wybaseutils.ScreenUtils
import com.dalrivia.wybaseutils.StringUtils
import com.dalrivia.wybaseweight.rx.RxScheduler
import com.dalrivia.wybaseweight.x.XBaseFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.sgay.httputils.http.observer.BaseSubscriber
import com.sgay.httputils.http.observer.ExceptionHandle
import com.sgay.weight.R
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
 * Every section is a separately inflated view attached as a header of commonEmptyAdapter, so
 * on-screen order comes only from the order of addHeaderView calls. The fragment itself is the
 * click listener for the collect-or-sign button.
 */
class NewHomeMainFragment : XBaseFragment<MainModel>(),
    View.OnClickListener  {

    /**
     * Carousel header. It is attached only when the configuration carries at least one image, so
     * it can be inflated but absent from the list.
     */
    private var bannerView: View? = null

    private var groupView: View? = null
    private var groupViewAdapter: GroupViewAdapter? = null

    /**
     * Flash-sale header, its horizontal item adapter and its countdown. All three are built in
     * initFlashSalesView and filled by loadSuperPackageAndFlashSales.
     */
    private var flashSalesView: View? = null
    private var flashSalesListAdapter: HomeFlashSalesListAdapter? = null
    /**
     * Built in initFlashSalesView. loadSuperPackageAndFlashSales cancels it on every response and
     * starts it again with the new remaining time, and its finish callback calls that method
     * again.
     */
    private var countDownUtil: CountDownUtil? = null

    private var dailyCleanView: View? = null
    private var dailyCleanViewAdapter: DailyCleanViewAdapter? = null

    /**
     * Appliance header. It has no adapter because its three fixed slots are filled directly by
     * refreshHomeApplianceView.
     */
    private var homeApplianceView: View? = null

    private var nannyView: View? = null
    private var nannyViewAdapter: NannyViewAdapter? = null

    private var auntSelectionView: View? = null

    /**
     * Header holding the paged product list. goodsHomeAdapter receives the pages loaded by
     * loadProductListView.
     */
    private var productListView: View? = null
    private var goodsHomeAdapter: RvGoodsHomeAdapter? = null

    /**
     * Added once as the first header in initView. removeSectionHeaders never removes it, so it
     * stays above every section header that later refreshes append.
     */
    private var firstEmptyView: View? = null

    private var commonEmptyAdapter: CommonEmptyAdapter? = null

    /**
     * Both are found in initMianView and are dereferenced with !! everywhere else, so that lookup
     * must come first.
     */
    private var refreshLayout: SmartRefreshLayout? = null
    private var rvMain: RecyclerView? = null
    /**
     * One-based page index of the product list. Load-more increments it before the request,
     * resetRefreshProductListReq sets it back to 1, and a failed request above page 1 steps it
     * back so the same page is asked for again.
     */
    private var page: Int = 1

    private var packageManageModel: PackageManageModel? = null
    /**
     * Last non-null configuration from getData. loadData reads its bannerNew through !!, so
     * loadData runs only after this is set.
     */
    private var curMainConfigureEntity: MainConfigureEntity? = null

    /**
     * Current area. Its areaId goes with the configuration and package requests, initLocation and
     * OnAddressChangeEvent overwrite it, and initData sets it before any request is made.
     */
    var addressInfoEntity: AddressInfoEntity? = null
    private var homeMyModel: HomeMyModel? = null

    /**
     * Class handed to IntentIntegrator.setCaptureActivity. initView assigns it before attaching
     * the scan button's listener, so the !! in initScan finds it set.
     */
    private var captureActivity: Class<CaptureActivity>? = null

    /**
     * isCollect, isCheckInOrNotToday, promoteUserId and shareId are written only by
     * loadGroupEnter, and only when the response has a promoter id. onClick, addNewCollection and
     * triggerPromotionShareRecord read them with !!, so they must be set before the
     * collect-or-sign button is tapped.
     */
    private var isCollect: Boolean? = null
    private var isCheckInOrNotToday: Boolean? = null
    private var promoteUserId: String? = null
    private var shareId: String? = null
    /**
     * Owns collectionParams and triggerPromoteShareRecordParams. isCollect and addNewCollection
     * both write the same collectionParams object before each submit.
     */
    private var shopStoreViewModel: ShopStoreViewModel? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        homeMyModel = HomeMyModel(activity)
        packageManageModel = PackageManageModel(activity)
        shopStoreViewModel = ShopStoreViewModel(activity)
    }


    /**
     * Looks the views up through realView rather than the view parameter.
     */
    override fun initMianView(view: View?) {
        refreshLayout = realView!!.findViewById(com.brisavik.sgay.R.id.rl_home_refresh)
        rvMain = realView!!.findViewById(R.id.rv)
    }

    /**
     * The base fragment exposes this instance as viewModel. It serves the configuration, group,
     * product-list and privacy requests.
     */
    override fun initViewModel(): MainModel {
        return MainModel(activity)
    }

    /**
     * The saved default address is restored first because every request needs its areaId. The
     * views are then built, and the permission flow leads to the first getData.
     */
    override fun initData() {
        super.initData()
        addressInfoEntity = UserDataManager.getInstance().initDefaultWholeAddressInfo()
        initView()
        checkPermissionRequest()
        // The update check is deferred by 1000 ms on the UI thread, while the user info request
        // starts at once.
        RxScheduler.doOnUIThreadDelay(object : RxScheduler.UITask{
            override fun doOnUI() {
                checkUpdateVersion()
            }
        },1000)
        getUserInfo()
    }

    private fun initView() {
        // Pull-to-refresh reloads everything through getData, which also restarts the product list
        // at page 1 by way of loadData.
        refreshLayout!!.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(layout: RefreshLayout) {
                getData()
            }
        })
        // Load-more closes both indicators before asking for data, so the spinner does not wait
        // for the network. page moves forward first; for example, if page 3 fails it returns to 2
        // and the next pull asks for 3 again.
        refreshLayout!!.setOnLoadmoreListener(object : OnLoadmoreListener {
            override fun onLoadmore(layout: RefreshLayout) {
                refreshLayout!!.finishLoadmore()
                refreshLayout!!.finishRefresh()
                page += 1
                loadProductListView()
            }
        })
        captureActivity = CaptureActivity().javaClass
        requireView().findViewById<RelativeLayout>(com.brisavik.sgay.R.id.rl_scan).visibility = View.VISIBLE
        requireView().findViewById<RelativeLayout>(com.brisavik.sgay.R.id.rl_scan).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                // The fast-double-click guard used throughout drops a tap that ButtonUtils judges
                // too close to the previous one, so one gesture does not open two scanners.
                if (ButtonUtils.isFastDoubleClick()){
                    return
                }
                initScan()
            }
        })
        // The chosen address comes back as an AddressChangeEvent carrying the same tag, which
        // OnAddressChangeEvent accepts.
        requireView().findViewById<LinearLayout>(com.brisavik.sgay.R.id.ll_location).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                // 65536：首页选择地址的回调标识
                SelectAddressActivity.startActivity(activity, 65536)
            }
        })

        // The adapter's own rows come from CommonData.getNull(). All home content lives in its
        // header views, which are added below and in loadData.
        commonEmptyAdapter = CommonEmptyAdapter(
            com.brisavik.sgay.R.layout.adapter_common_empty_list_item,
            CommonData.getNull()
        )
        // rvMain is a plain vertical list, so the header stack scrolls as one column.
        rvMain!!.layoutManager = LinearLayoutManager(activity)
        rvMain!!.adapter = commonEmptyAdapter
        // This is the first header, and every section added later is appended after it.
        commonEmptyAdapter!!.addHeaderView(initFirstEmptyView())

        // Each init*View call inflates, wires and stores its section in a field without attaching
        // it to the list; loadData attaches them. Their return values are not used here.
        initBannerView()

        initGroupView()

        initFlashSalesView()

        initDailyCleaningView()


        initHomeApplianceView()


        initNannyView()

        initAuntSelectionView()

        initProductListView()

        // The privacy agreement check runs on every initView, and only a true answer from the
        // server opens the dialog.
        checkPrivacyAgreementShow()


        // Search opens SearchShopNewActivity with the "shop_product" argument.
        requireView().findViewById<LinearLayout>(com.brisavik.sgay.R.id.ll_search).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                SearchShopNewActivity.startActivity(activity!!, "shop_product")
            }
        })

        requireView().findViewById<TextView>(com.brisavik.sgay.R.id.tv_search_hint).setText("搜索")

        // The button starts with the collect label. loadGroupEnter switches it to the sign-in
        // label when the promoter is already collected but not checked in today.
        requireView().findViewById<TextView>(com.brisavik.sgay.R.id.tv_collect_or_sign).setText("收藏")

        // Routed to this fragment's onClick, which chooses between collecting the promoter and
        // signing in.
        requireView().findViewById<TextView>(com.brisavik.sgay.R.id.tv_collect_or_sign).setOnClickListener(this)
    }


    /**
     * Inflated against rvMain's parent with attachToRoot set to false. Layout params are taken
     * from that parent, but the view stays detached until it is added as a header. Every section
     * below follows the same pattern.
     */
    private fun initFirstEmptyView(): View {
        firstEmptyView = layoutInflater.inflate(
            com.brisavik.sgay.R.layout.layout_home_fragment_first_empty,
            rvMain!!.parent as ViewGroup,
            false
        )
        return firstEmptyView!!
    }


    override fun initContentView(): Int {
        return com.brisavik.sgay.R.layout.fragment_new_home_main
    }

    override fun initVariableId(): Int {
        return 0
    }





    /**
     * Three-column grid of group-buy goods. The arrow opens PromotionGroupActivity, an item opens
     * the goods detail with its goodsId and groupFoundId, and loadGroupEnter supplies the content.
     */
    private fun initGroupView(): View {
        groupView = layoutInflater.inflate(
            com.brisavik.sgay.R.layout.layout_new_home_fragment_group,
            rvMain!!.parent as ViewGroup,
            false
        )
        val groupRv = groupView!!.findViewById<RecyclerView>(com.brisavik.sgay.R.id.rv_group)
        groupView!!.findViewById<ImageView>(com.brisavik.sgay.R.id.icon_group_right).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                if (ButtonUtils.isFastDoubleClick()) {
                    return
                }
                PromotionGroupActivity.startActivity(activity)
            }
        })
        groupViewAdapter = GroupViewAdapter(
            com.brisavik.sgay.R.layout.adapter_new_home_fragment_group_item,
            null
        )
        groupViewAdapter!!.setOnItemMoreListener(object : GroupViewAdapter.OnItemMoreListener{
            override fun onItemMore(item: PromoteGroupGoodsVo) {
                if (ButtonUtils.isFastDoubleClick()) {
                    return
                }
                PromotionShopGoodsDetailActivity.startActivity(activity,item.goodsId,item.groupFoundId)
            }

        })
        groupRv.layoutManager = GridLayoutManager(activity, 3)
        // Decoration is added only when the list has none, so spacing does not pile up if the same
        // RecyclerView is set up again. It sets item offsets and draws nothing.
        if (groupRv.itemDecorationCount == 0) {
            var itemDecoration : ItemDecoration = ItemDecoration(
                activity,
                0,
                5f,
                6f
            )
            itemDecoration.setOnlySetItemOffsetsButNoDraw(true)
            groupRv.addItemDecoration(itemDecoration)
        }
        groupRv.adapter = groupViewAdapter
        return groupView!!
    }

    /**
     * Builds the horizontal flash-sale strip and its countdown. The header link and every item
     * both open the rush-purchase list. The timer is only configured here;
     * loadSuperPackageAndFlashSales starts it once the remaining milliseconds are known.
     */
    private fun initFlashSalesView(): View {
        flashSalesView = layoutInflater.inflate(
            com.brisavik.sgay.R.layout.layout_home_fragment_flash_sales,
            rvMain!!.parent as ViewGroup,
            false
        )
        flashSalesView!!.findViewById<LinearLayout>(com.brisavik.sgay.R.id.ll_seckill).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                if (ButtonUtils.isFastDoubleClick()) {
                    return
                }
                PackageRushPurchaseActivity.startActivity(activity)
            }
        })
        var h =
            flashSalesView!!.findViewById<TextView>(com.brisavik.sgay.R.id.tv_home_flash_sales_countdown_h)
        var m =
            flashSalesView!!.findViewById<TextView>(com.brisavik.sgay.R.id.tv_home_flash_sales_countdown_m)
        var s =
            flashSalesView!!.findViewById<TextView>(com.brisavik.sgay.R.id.tv_home_flash_sales_countdown_s)
        // Ticks every 1000 ms and hands the three countdown TextViews to FlashSalesTickDelegate.
        // On finish the whole package request runs again, which also refreshes the daily,
        // appliance and nanny sections.
        countDownUtil = CountDownUtil.getCountDownTimer()
            .setCountDownInterval(1000)
            .setTickDelegate(object : FlashSalesTickDelegate(60 * 60 * 1000, 60 * 1000,h,m,s){
            })
            .setFinishDelegate(object : CountDownUtil.FinishDelegate {
                override fun onFinish() {
                    loadSuperPackageAndFlashSales()
                }
            })

        // R.id.rv here is looked up inside flashSalesView, so it is a different RecyclerView from
        // rvMain even though both use the same id.
        var recyclerView =
            flashSalesView!!.findViewById<RecyclerView>(R.id.rv)
        flashSalesListAdapter = HomeFlashSalesListAdapter(
            com.brisavik.sgay.R.layout.adapter_home_flash_sales_list_item,
            null
        )
        recyclerView.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        if (recyclerView.itemDecorationCount == 0) {
            var itemDecoration : ItemDecoration = ItemDecoration(
                activity,
                0,
                5f,
                6f
            )
            itemDecoration.setOnlySetItemOffsetsButNoDraw(true)
            recyclerView.addItemDecoration(itemDecoration)
        }
        recyclerView.adapter = flashSalesListAdapter
        flashSalesListAdapter!!.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                if (ButtonUtils.isFastDoubleClick()) {
                    return
                }
                PackageRushPurchaseActivity.startActivity(activity)
            }
        })
        return flashSalesView!!
    }

    /**
     * One request for the area feeds four sections: flash sales, daily cleaning, appliance
     * cleaning and nanny. Each section is shown and filled only when its data passes its check;
     * otherwise it is set GONE and detached. A null body or an error detaches all four.
     */
    private fun loadSuperPackageAndFlashSales() {
        packageManageModel!!.getPackageAndFlashSalesList2(addressInfoEntity!!.areaId,
            object : BaseSubscriber<PackageAndFlashSalesEntity>() {
                override fun onResult(packageAreaListVo: PackageAndFlashSalesEntity?) {
                    // The earlier countdown is stopped before any new remaining time is applied.
                    if (countDownUtil != null) {
                        countDownUtil!!.cancelAndNull()
                    }
                    if (packageAreaListVo == null) {
                        flashSalesView!!.visibility = View.GONE
                        dailyCleanView!!.visibility = View.GONE
                        homeApplianceView!!.visibility = View.GONE
                        nannyView!!.visibility = View.GONE

                        // Detaching matters as well as GONE, because a header that stays attached
                        // would still occupy its slot in the header stack.
                        commonEmptyAdapter!!.removeHeaderView(flashSalesView)
                        commonEmptyAdapter!!.removeHeaderView(dailyCleanView)
                        commonEmptyAdapter!!.removeHeaderView(homeApplianceView)
                        commonEmptyAdapter!!.removeHeaderView(nannyView)
                    } else {
                        if (packageAreaListVo.spike != null) {
                            var title =
                                flashSalesView!!.findViewById<TextView>(com.brisavik.sgay.R.id.tv_home_flash_sales_title)
                            // The title uses the not-started wording only for timeStatus
                            // "NotStarted". Any other status, including null, gets the ending
                            // wording.
                            if (packageAreaListVo.spike!!.timeStatus == "NotStarted") {
                                title.text = "距离开始"
                            } else {
                                title.text = "距离结束"
                            }
                            // A null timestamp counts as 0. A remaining time of 1000 ms or less
                            // hides the section instead of starting a countdown: 800 hides it,
                            // while 5000 starts a five-second countdown.
                            var timeInterval: Long =
                                if (packageAreaListVo.spike!!.timestamp == null) 0 else packageAreaListVo.spike!!.timestamp!!
                            if (timeInterval <= 1000) {
                                flashSalesView!!.visibility = View.GONE
                                commonEmptyAdapter!!.removeHeaderView(flashSalesView)
                            } else {
                                countDownUtil!!.setMillisInFuture(timeInterval)
                                countDownUtil!!.start()
                            }
                            // This check runs independently of the timer check above. An empty
                            // spikeVos detaches the section; a non-empty one sets it VISIBLE and
                            // replaces the items, which does not re-attach a header already
                            // detached above.
                            if (packageAreaListVo.spike!!.spikeVos.isNullOrEmpty()) {
                                flashSalesView!!.visibility = View.GONE
                                commonEmptyAdapter!!.removeHeaderView(flashSalesView)
                            } else {
                                flashSalesView!!.visibility = View.VISIBLE
                                flashSalesListAdapter!!.replaceData(packageAreaListVo.spike!!.spikeVos!!)
                            }
                        } else {
                            flashSalesView!!.visibility = View.GONE
                            commonEmptyAdapter!!.removeHeaderView(flashSalesView)
                        }

                        // A null or empty daily list detaches the section. Otherwise replaceData
                        // swaps the whole grid content.
                        if (packageAreaListVo.daily.isNullOrEmpty()) {
                            dailyCleanView!!.visibility = View.GONE
                            commonEmptyAdapter!!.removeHeaderView(dailyCleanView)
                        } else {
                            dailyCleanView!!.visibility = View.VISIBLE
                            dailyCleanViewAdapter!!.replaceData(packageAreaListVo.daily!!)
                        }

                        // 家电清洗区固定展示三项
                        if (packageAreaListVo.appliance.isNullOrEmpty() || packageAreaListVo.appliance!!.size < 3) {
                            // refreshHomeApplianceView reads indices 0, 1 and 2 without checks, so
                            // shorter lists must stop here. Items after the third are never shown.
                            homeApplianceView!!.visibility = View.GONE
                            commonEmptyAdapter!!.removeHeaderView(homeApplianceView)
                        } else {
                            homeApplianceView!!.visibility = View.VISIBLE
                            refreshHomeApplianceView(packageAreaListVo.appliance!!)
                        }

                        // The nanny section follows the same rule as the daily section: empty or
                        // null detaches it, anything else replaces its items.
                        if (packageAreaListVo.nanny.isNullOrEmpty()) {
                            nannyView!!.visibility = View.GONE
                            commonEmptyAdapter!!.removeHeaderView(nannyView)
                        } else {
                            nannyView!!.visibility = View.VISIBLE
                            nannyViewAdapter!!.replaceData(packageAreaListVo.nanny!!)
                        }
                    }
                }

                // Any failure detaches all four sections. They reappear only when the next getData
                // runs loadData and attaches them again.
                override fun onError(e: ExceptionHandle.ResponeThrowable?) {
                    if (countDownUtil != null) {
                        countDownUtil!!.cancelAndNull()
                    }
                    flashSalesView!!.visibility = View.GONE
                    dailyCleanView!!.visibility = View.GONE
                    homeApplianceView!!.visibility = View.GONE
                    nannyView!!.visibility = View.GONE
                    commonEmptyAdapter!!.removeHeaderView(flashSalesView)
                    commonEmptyAdapter!!.removeHeaderView(dailyCleanView)
                    commonEmptyAdapter!!.removeHeaderView(homeApplianceView)
                    commonEmptyAdapter!!.removeHeaderView(nannyView)
                }
            })
    }


    /**
     * Three-column grid of daily cleaning packages. The more link goes through
     * DailyCleanClickListener, and an item opens the package detail.
     */
    private fun initDailyCleaningView(): View {
        dailyCleanView = layoutInflater.inflate(
            com.brisavik.sgay.R.layout.layout_new_home_fragment_daily_clean,
            rvMain!!.parent as ViewGroup,
            false
        )
        val dailyCleanRv =
            dailyCleanView!!.findViewById<RecyclerView>(com.brisavik.sgay.R.id.rv_daily_clean)
        dailyCleanView!!.findViewById<LinearLayout>(com.brisavik.sgay.R.id.ll_home_more).setOnClickListener(DailyCleanClickListener)
        dailyCleanViewAdapter = DailyCleanViewAdapter(
            com.brisavik.sgay.R.layout.adapter_new_home_fragment_daily_clean_item,
            null
        )
        var grideLayoutManager: GridLayoutManager = GridLayoutManager(activity, 3)
        dailyCleanRv.layoutManager = grideLayoutManager
        if (dailyCleanRv.itemDecorationCount == 0) {
            var itemDecoration : ItemDecoration = ItemDecoration(
                activity,
                0,
                5f,
                6f
            )
            itemDecoration.setOnlySetItemOffsetsButNoDraw(true)
            dailyCleanRv.addItemDecoration(itemDecoration)
        }
        dailyCleanRv.adapter = dailyCleanViewAdapter
        dailyCleanViewAdapter!!.setOnItemMoreListener(object : DailyCleanViewAdapter.OnItemMoreListener{
            override fun onItemMore(item: PackageInfoEntity) {
                // The package id is passed as the decimal text of its Int value, so an id of 12 or
                // 12.0 becomes "12".
                PackageNormalBrowseDetailActivity.startActivity(activity,item.id.toInt().toString())
            }

        })
        return dailyCleanView!!
    }


    /**
     * Inflates only the fixed appliance layout and wires its more link. The three slots stay empty
     * until refreshHomeApplianceView fills them.
     */
    private fun initHomeApplianceView(): View {
        homeApplianceView = layoutInflater.inflate(
            com.brisavik.sgay.R.layout.layout_new_home_fragment_home_appliance_clean,
            rvMain!!.parent as ViewGroup,
            false
        )
        homeApplianceView!!.findViewById<LinearLayout>(com.brisavik.sgay.R.id.ll_home_more).setOnClickListener(HomeApplianceClickListener)
        return homeApplianceView!!
    }

    /**
     * Fills the three fixed slots from appliance[0], [1] and [2], so callers must pass at least
     * three items. Click targets, names and prices are looked up through requireView(), while
     * images go through homeApplianceView. The click lambdas capture this list, so each refresh
     * rebinds the slots to the latest items.
     */
    private fun refreshHomeApplianceView(appliance: List<PackageInfoEntity>) {
        requireView().findViewById<LinearLayout>(com.brisavik.sgay.R.id.ll_home_appliance1).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                PackageNormalBrowseDetailActivity.startActivity(activity,appliance[0].id.toInt().toString())
            }

        })
        requireView().findViewById<RelativeLayout>(com.brisavik.sgay.R.id.rl_home_appliance2).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                PackageNormalBrowseDetailActivity.startActivity(activity,appliance[1].id.toInt().toString())
            }

        })
        requireView().findViewById<RelativeLayout>(com.brisavik.sgay.R.id.rl_home_appliance3).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                PackageNormalBrowseDetailActivity.startActivity(activity,appliance[2].id.toInt().toString())
            }

        })

        // GlideUtils loads each headImageUrl into the matching slot image; slot n always shows
        // item n-1.
        GlideUtils.getInstance()
            .displayNetProductImage(
                activity,
                appliance[0].headImageUrl,
                homeApplianceView!!.findViewById(com.brisavik.sgay.R.id.img_home_appliance_product1)
            )
        GlideUtils.getInstance()
            .displayNetProductImage(
                activity,
                appliance[1].headImageUrl,
                homeApplianceView!!.findViewById(com.brisavik.sgay.R.id.img_home_appliance_product2)
            )
        GlideUtils.getInstance()
            .displayNetProductImage(
                activity,
                appliance[2].headImageUrl,
                homeApplianceView!!.findViewById(com.brisavik.sgay.R.id.img_home_appliance_product3)
            )

        // An empty name leaves the slot's current text in place, which can be a name from an
        // earlier refresh.
        if (!StringUtils.isEmpty(appliance[0].name)){
            requireView().findViewById<TextView>(com.brisavik.sgay.R.id.tv_home_appliance1).setText(appliance[0].name)
        }
        if (!StringUtils.isEmpty(appliance[1].name)){
            requireView().findViewById<TextView>(com.brisavik.sgay.R.id.tv_home_appliance2).setText(appliance[1].name)
        }
        if (!StringUtils.isEmpty(appliance[2].name)){
            requireView().findViewById<TextView>(com.brisavik.sgay.R.id.tv_home_appliance3).setText(appliance[2].name)
        }
        // Promoted items show promotePrice and others show sellingPrice. Either value is converted
        // to Double and printed, so a whole value of 59 is shown as "59.0".
        if (appliance[0].promote) {
            requireView().findViewById<TextView>(com.brisavik.sgay.R.id.tv_home_appliance_price1).setText(
                appliance[0].promotePrice.toDouble()
                    .toString()
            )
        } else {
            requireView().findViewById<TextView>(com.brisavik.sgay.R.id.tv_home_appliance_price1).setText(
                appliance[0].sellingPrice.toDouble()
                    .toString()
            )
        }
        if (appliance[1].promote) {
            requireView().findViewById<TextView>(com.brisavik.sgay.R.id.tv_home_appliance_price2).setText(
                appliance[1].promotePrice.toDouble()
                    .toString()
            )
        } else {
            requireView().findViewById<TextView>(com.brisavik.sgay.R.id.tv_home_appliance_price2).setText(
                appliance[1].sellingPrice.toDouble()
                    .toString()
            )
        }
        if (appliance[2].promote) {
            requireView().findViewById<TextView>(com.brisavik.sgay.R.id.tv_home_appliance_price3).setText(
                appliance[2].promotePrice.toDouble()
                    .toString()
            )
        } else {
            requireView().findViewById<TextView>(com.brisavik.sgay.R.id.tv_home_appliance_price3).setText(
                appliance[2].sellingPrice.toDouble()
                    .toString()
            )
        }
        // The original price gets a ￥ prefix and strike-through. setFlags replaces all of the
        // paint's flags with just strike-through and anti-aliasing.
        requireView().findViewById<TextView>(com.brisavik.sgay.R.id.tv_home_appliance_tagprice1).setText("￥" + appliance[0].originalPrice)
        requireView().findViewById<TextView>(com.brisavik.sgay.R.id.tv_home_appliance_tagprice1).paint.setFlags(
            Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        )

        requireView().findViewById<TextView>(com.brisavik.sgay.R.id.tv_home_appliance_tagprice2).setText("￥" + appliance[1].originalPrice)
        requireView().findViewById<TextView>(com.brisavik.sgay.R.id.tv_home_appliance_tagprice2).paint.setFlags(
            Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        )

        requireView().findViewById<TextView>(com.brisavik.sgay.R.id.tv_home_appliance_tagprice3).setText("￥" + appliance[2].originalPrice)
        requireView().findViewById<TextView>(com.brisavik.sgay.R.id.tv_home_appliance_tagprice3).paint.setFlags(
            Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        )
    }

    /**
     * Three-column grid of nanny packages. An item opens the package detail; the consult action
     * opens DemandAddOrEditActivity with true and three empty strings, whichever item was tapped.
     */
    private fun initNannyView(): View {
        nannyView = layoutInflater.inflate(
            com.brisavik.sgay.R.layout.layout_new_home_fragment_nanny,
            rvMain!!.parent as ViewGroup,
            false
        )
        // Despite its name, dailyCleanRv here holds the nanny grid rv_nanny.
        val dailyCleanRv =
            nannyView!!.findViewById<RecyclerView>(com.brisavik.sgay.R.id.rv_nanny)
        nannyView!!.findViewById<LinearLayout>(com.brisavik.sgay.R.id.ll_home_more).setOnClickListener(NannyClickListener)
        nannyViewAdapter =
            NannyViewAdapter(com.brisavik.sgay.R.layout.adapter_new_home_fragment_nanny_item, null)
        nannyViewAdapter!!.setOnItemMoreListener(object : NannyViewAdapter.OnItemMoreListener{
            override fun onItemMore(item: PackageInfoEntity) {
                PackageNormalBrowseDetailActivity.startActivity(activity,item.id.toInt().toString())
            }

            override fun onImmediatelyConsult(item: PackageInfoEntity) {
                DemandAddOrEditActivity.startActivity(activity,true,"","","")
            }

        })
        dailyCleanRv.layoutManager = GridLayoutManager(activity, 3)
        if (dailyCleanRv.itemDecorationCount == 0) {
            var itemDecoration : ItemDecoration = ItemDecoration(
                activity,
                0,
                5f,
                6f
            )
            itemDecoration.setOnlySetItemOffsetsButNoDraw(true)
            dailyCleanRv.addItemDecoration(itemDecoration)
        }
        dailyCleanRv.adapter = nannyViewAdapter
        return nannyView!!
    }

    /**
     * Sizes the banner to the screen width minus 15 dp on each side, at a 666:192 ratio in integer
     * arithmetic. With a 1080 px screen and 15 dp = 45 px, contentW is 990 and the height is 990 *
     * 192 / 666 = 285, with the remainder dropped.
     */
    private fun initBannerView(): View {
        bannerView = layoutInflater.inflate(
            com.brisavik.sgay.R.layout.layout_home_fragment_banner,
            rvMain!!.parent as ViewGroup,
            false
        )
        var contentW = ScreenUtils.getScreenWidth(activity) - DpUtil.dp2px(15) * 2
        var bannerW = 666
        var bannerH = 192
        var bannerFinalH = contentW * bannerH / bannerW

        var layoutParams = bannerView!!.findViewById<View>(com.brisavik.sgay.R.id.banner_content).layoutParams as ViewGroup.LayoutParams
        layoutParams.width = contentW
        layoutParams.height = bannerFinalH

        bannerView!!.findViewById<View>(com.brisavik.sgay.R.id.banner_content).layoutParams = layoutParams

        // Corners of the whole banner header are clipped to a 7 dp radius.
        ViewUtils.setClipViewCornerRadius(bannerView,DpUtil.dp2px(7))
        return bannerView!!
    }

    /**
     * No data or listeners are bound. The layout appears exactly as inflated whenever loadData
     * attaches it.
     */
    private fun initAuntSelectionView(): View {
        auntSelectionView = layoutInflater.inflate(com.brisavik.sgay.R.layout.layout_new_home_fragment_aunt_selection,
            rvMain!!.parent as ViewGroup,
            false
        )
        return auntSelectionView!!
    }

    /**
     * Vertical product list inside its own header. Tapping an item or its image opens the goods
     * detail by goodsId. The collect tap, guarded against fast double clicks, toggles the
     * collection through isCollect.
     */
    private fun initProductListView() : View {
        productListView = layoutInflater.inflate(
            com.brisavik.sgay.R.layout.layout_new_home_fragment_product_list_view,
            rvMain!!.parent as ViewGroup,
            false
        )
        goodsHomeAdapter = RvGoodsHomeAdapter(com.brisavik.sgay.R.layout.adapter_goods_home_item,null)
        // As with flash sales, R.id.rv is looked up inside productListView and not in the fragment
        // root.
        productListView!!.findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(activity!!)
        productListView!!.findViewById<RecyclerView>(R.id.rv).adapter = goodsHomeAdapter
        goodsHomeAdapter!!.setOnItemMoreListener(object : RvGoodsHomeAdapter.OnItemMoreListener{
            override fun onItem(position: Int, item: GoodsHomeVo.ContentDTO?) {
                ShopStoreGoodsDetailActivity.startActivity(
                    activity, item!!.goodsId
                )
            }

            override fun onCollect(position: Int, item: GoodsHomeVo.ContentDTO?) {
                if (ButtonUtils.isFastDoubleClick()) {
                    return
                }
                isCollect(position,item)
            }

            override fun onImgBtn(position: Int, item: GoodsHomeVo.ContentDTO?) {
                ShopStoreGoodsDetailActivity.startActivity(
                    activity, item!!.goodsId
                )
            }
        })
        return productListView!!
    }

    /**
     * Toggles one product's collection. A collected item is removed by its collectionId, which
     * must be non-null. An uncollected one is added with type 1 for promoted goods and 0
     * otherwise, together with its shareId and the current user id. Only success changes the item
     * and redraws its row; failures only show a toast.
     */
    private fun isCollect(position: Int, item: GoodsHomeVo.ContentDTO?) {
        if (item!!.isCollection){
            var ids = ArrayList<String>()
            ids.add(item!!.collectionId!!)
            shopStoreViewModel!!.deleteNewCollection(ids,object : BaseSubscriber<String>(){
                override fun onResult(t: String?) {
                    NormalToastHelper.showNormalSuccessToast(activity,"取消收藏成功")
                    item.setIsCollection(false)
                    // Only this row is redrawn; the rest of the list and the page are not
                    // reloaded.
                    goodsHomeAdapter!!.notifyItemChanged(position)
                }

                override fun onError(e: ExceptionHandle.ResponeThrowable?) {
                    NormalToastHelper.showNormalSuccessToast(activity,"取消收藏失败")
                }

            })
        }else{
            // collectionParams is shared with addNewCollection, so every field it needs is set
            // here right before the submit.
            shopStoreViewModel!!.collectionParams.setBusinessId(item!!.goodsId)
            if (item.isPromote){
                shopStoreViewModel!!.collectionParams.setType(1)
            }else{
                shopStoreViewModel!!.collectionParams.setType(0)
            }
            shopStoreViewModel!!.collectionParams.setShareId(item!!.shareId)
            shopStoreViewModel!!.collectionParams.setUserId(UserDataManager.getInstance().getUserId())
            shopStoreViewModel!!.addNewCollection(object : BaseSubscriber<String>(){
                override fun onResult(t: String?) {
                    // The returned string is stored as collectionId so that the next tap can
                    // delete this collection.
                    item.setCollectionId(t)
                    NormalToastHelper.showNormalSuccessToast(activity,"收藏成功")
                    item.setIsCollection(true)
                    goodsHomeAdapter!!.notifyItemChanged(position)
                }

                override fun onError(e: ExceptionHandle.ResponeThrowable?) {
                    NormalToastHelper.showNormalSuccessToast(activity,"收藏失败")
                }
            })
        }
    }

    /** Removes every section header from the list; a view that is not a header is skipped. */
    private fun removeSectionHeaders() {
        commonEmptyAdapter!!.removeHeaderView(groupView)
        commonEmptyAdapter!!.removeHeaderView(flashSalesView)
        commonEmptyAdapter!!.removeHeaderView(bannerView)
        commonEmptyAdapter!!.removeHeaderView(dailyCleanView)
        commonEmptyAdapter!!.removeHeaderView(homeApplianceView)
        commonEmptyAdapter!!.removeHeaderView(nannyView)
        commonEmptyAdapter!!.removeHeaderView(auntSelectionView)
        commonEmptyAdapter!!.removeHeaderView(productListView)
    }

    //刷新页面数据
    fun getData() {
        // Headers are cleared before the request. While it is in flight, and after a null result
        // or an error, only the first empty header remains. A non-null configuration is stored and
        // loadData rebuilds the sections; the refresh spinner is closed on either outcome.
        removeSectionHeaders()
        viewModel.getHomeMainConfigure(
            object : BaseSubscriber<MainConfigureEntity?>() {
                override fun onResult(mainConfigureEntity: MainConfigureEntity?) {
                    refreshLayout!!.finishRefresh()
                    if (mainConfigureEntity != null) {
                        curMainConfigureEntity = mainConfigureEntity
                        loadData()
                    }
                }

                override fun onError(e: ExceptionHandle.ResponeThrowable?) {
                    refreshLayout!!.finishRefresh()
                }
            }, addressInfoEntity!!.areaId
        )
    }

    //刷新数据
    private fun loadData() {
        // Cleared again because this method only attaches. Headers are then appended with index -1
        // in display order: banner (only with images), group entry, flash sales, daily, appliance,
        // nanny, aunt selection and product list. Each section's own request may detach it again,
        // and the product list restarts at page 1.
        removeSectionHeaders()
        //加载banner
        refreshbannerListView(curMainConfigureEntity!!.bannerNew)
        //加载拼团入口
        loadGroupEnter()
        //秒杀专栏
        commonEmptyAdapter!!.addHeaderView(flashSalesView, -1, LinearLayout.VERTICAL)
        //日常保洁
        commonEmptyAdapter!!.addHeaderView(dailyCleanView, -1, LinearLayout.VERTICAL)
        //家电清洗
        commonEmptyAdapter!!.addHeaderView(homeApplianceView, -1, LinearLayout.VERTICAL)
        //育婴护理
        commonEmptyAdapter!!.addHeaderView(nannyView, -1, LinearLayout.VERTICAL)
        //阿姨精选
        commonEmptyAdapter!!.addHeaderView(auntSelectionView, -1, LinearLayout.VERTICAL)
        //商品列表
        commonEmptyAdapter!!.addHeaderView(productListView, -1, LinearLayout.VERTICAL)
        //秒杀
        loadSuperPackageAndFlashSales()
        //列表
        resetRefreshProductListReq()
    }

    //刷新 bannerListView 轮播图
    private fun refreshbannerListView(bannerData: BannerDataNew?) {
        // No configuration, or an empty imgUrls list, leaves the banner detached. imgUrls must not
        // be null whenever bannerData is present.
        if (bannerData != null) {
            if (bannerData.imgUrls!!.isNotEmpty()) {
                commonEmptyAdapter!!.addHeaderView(bannerView!!, -1, LinearLayout.VERTICAL)
                val banner = bannerView!!.findViewById<BGABanner>(com.brisavik.sgay.R.id.banner_content)
                // A single image stays still; two or more rotate automatically.
                if (bannerData.imgUrls!!.size == 1) {
                    banner.setAutoPlayAble(false)
                } else {
                    banner.setAutoPlayAble(true)
                }
                banner.setDelegate(object : BGABanner.Delegate<View, Any?> {
                    override fun onBannerItemClick(
                        banner: BGABanner?,
                        itemView: View?,
                        model: Any?,
                        position: Int
                    ) {
                        if (ButtonUtils.isFastDoubleClick()) {
                            return
                        }
                        // Each model is a BannerDataNewItem because setData receives
                        // bannerData.imgUrls. Navigation data comes from extraObject.andorid. A
                        // missing extraObject, a missing map or an empty linkUrl makes the tap do
                        // nothing.
                        var bannerItem = model as BannerDataNewItem
                        //linkType 1应用内页面  2webview  3浏览器  4小程序
                        if (bannerItem.extraObject != null) {
                            val extraObject: ExtraObject = bannerItem.extraObject!!
                            if (extraObject!!.andorid != null) {
                                val jumpInfo: Map<String, String>? = extraObject!!.andorid
                                val titleStr = jumpInfo!!["title"]
                                val packageNameStr = jumpInfo!!["packageName"]
                                val linkUrlStr = jumpInfo!!["linkUrl"]
                                if (!StringUtils.isEmpty(linkUrlStr)) {
                                    // linkType 1 checks linkUrl by substring. The coupon match
                                    // needs an "id" entry in the map. The home match returns to
                                    // HomeActivity and posts a TabChangeEvent for the service list
                                    // tab. Any other value is used as a class name in this app's
                                    // package.
                                    if (bannerItem.linkType == 1) {
                                        if (linkUrlStr!!.contains("PackageCashCouponDetailActivity")) {
                                            //跳转代金券详情
                                            val idStr = jumpInfo!!["id"]
                                            PackageCashCouponDetailActivity.startActivity(
                                                activity,
                                                "take",
                                                idStr!!
                                            )
                                        }else if (linkUrlStr.contains("HomeActivity")){
                                            HomeActivity.startActivity(activity)
                                            EventBus.getDefault().post(TabChangeEvent(TagManager.HOME_TAB_SERVICE_LIST))
                                        } else {

                                            // setClassName with a Context builds an explicit
                                            // Intent in the caller's own package, so linkUrl must
                                            // be a fully qualified activity class name.
                                            var intent = Intent()
                                            intent.setClassName(activity!!, linkUrlStr!!)
                                            startActivity(intent)
                                        }

                                    } else if (bannerItem.linkType == 2) {
                                        //跳转web
                                        CommonMyWebviewActivity.startActivity(
                                            activity!!,
                                            titleStr!!,
                                            linkUrlStr!!
                                        )
                                    } else if (bannerItem.linkType == 3) {
                                        // linkType 3 hands the URL to whatever app handles
                                        // ACTION_VIEW for it. linkType 2 above also needs a title
                                        // entry, because titleStr is read with !!.
                                        if (!StringUtils.isEmpty(linkUrlStr)) {
                                            val intent = Intent()
                                            intent.action = "android.intent.action.VIEW"
                                            val content_url = Uri.parse(linkUrlStr)
                                            intent.data = content_url
                                            startActivity(intent)
                                        }
                                    } else if (bannerItem.linkType == 4) {
                                        //跳转小程序广告
                                        val originalId: String? = jumpInfo!!["originalId"]
                                        // linkType 4 needs a non-empty originalId in the map as
                                        // well as linkUrl. Any linkType other than 1 to 4 is
                                        // ignored.
                                        if (!StringUtils.isEmpty(originalId)) {
                                            ShareUtils.launchAYEJMiniProgram(
                                                activity!!, originalId!!,
                                                linkUrlStr!!
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                })


                // Binds each page by loading item.imageUrl into its iv_common_banner with Glide.
                banner.setAdapter(object : BGABanner.Adapter<View?, Any?> {
                    override fun fillBannerItem(
                        banner: BGABanner?,
                        itemView: View?,
                        model: Any?,
                        position: Int
                    ) {
                        val item = model as BannerDataNewItem
                        Glide.with(activity!!)
                            .load(item.imageUrl)
                            .into(itemView!!.findViewById<View>(com.brisavik.sgay.R.id.iv_common_banner) as ImageView)
                    }
                })
                // The page layout and the imgUrls items become the banner's models; null passes no
                // tip texts.
                banner.setData(
                    com.brisavik.sgay.R.layout.layout_home_fragment_invite_with_pay,
                    bannerData.imgUrls,
                    null
                )
            }
        }
    }


    /**
     * Attaches the group section before asking for promoter and group-goods data. It is detached
     * again on an error, on a null body, or when fewer than three goods come back. A result also
     * closes the refresh spinner.
     */
    private fun loadGroupEnter() {
        commonEmptyAdapter!!.addHeaderView(groupView,-1, LinearLayout.VERTICAL)
        viewModel.getSGAYHomeGroupGoods(object : BaseSubscriber<SGAYHomeInfoVo>() {
            override fun onResult(t: SGAYHomeInfoVo?) {
                refreshLayout!!.finishRefresh()
                if (t == null) {
                    groupView!!.visibility = View.GONE
                    commonEmptyAdapter!!.removeHeaderView(groupView)
                } else {
                    // Without a promoter id the collect/sign-in bar is hidden and the promoter
                    // fields are left as they were, so values from an earlier response remain.
                    if (t.promoteUserId.isNullOrEmpty()){
                        requireView().findViewById<RelativeLayout>(com.brisavik.sgay.R.id.rl_collect_state).visibility = View.GONE
                    }else{
                        isCheckInOrNotToday = t.checkInOrNotToday
                        isCollect = t.isCollection
                        promoteUserId = t.promoteUserId
                        shareId = t.shareId
                        // The promoter avatar and "推广员:" name are shown, and both ids are
                        // persisted through UserDataManager.
                        Glide
                            .with(this@NewHomeMainFragment)
                            .load(t.promoteUserImg)
                            .into(requireView().findViewById<CircleImageView>(com.brisavik.sgay.R.id.img_promotion_head))
                        requireView().findViewById<TextView>(com.brisavik.sgay.R.id.tv_promotion_name).setText("推广员:"+t.promoteUserName)
                        UserDataManager.getInstance().savePromotionAuntUserId(promoteUserId)
                        UserDataManager.getInstance().savePromotionShareId(shareId)
                        // Collected and checked in today hides the bar. Collected but not checked
                        // in shows the sign-in label. Not collected shows the collect label.
                        // onClick branches on the same two flags.
                        if (t.isCollection){
                            if (t.checkInOrNotToday){
                                requireView().findViewById<RelativeLayout>(com.brisavik.sgay.R.id.rl_collect_state).visibility = View.GONE
                            }else{
                                requireView().findViewById<RelativeLayout>(com.brisavik.sgay.R.id.rl_collect_state).visibility = View.VISIBLE
                                requireView().findViewById<TextView>(com.brisavik.sgay.R.id.tv_collect_or_sign).setText("签到")
                            }
                        }else{
                            requireView().findViewById<RelativeLayout>(com.brisavik.sgay.R.id.rl_collect_state).visibility = View.VISIBLE
                            requireView().findViewById<TextView>(com.brisavik.sgay.R.id.tv_collect_or_sign).setText("收藏")
                        }
                    }
                    // Three or more goods replace the grid content; fewer detach the section.
                    if (t.groupGoods.isNullOrEmpty() || t.groupGoods!!.size < 3){
                        groupView!!.visibility = View.GONE
                        commonEmptyAdapter!!.removeHeaderView(groupView)
                    }else{
                        groupView!!.visibility = View.VISIBLE
                        groupViewAdapter!!.replaceData(t.groupGoods!!)
                    }

                }
            }

            override fun onError(e: ExceptionHandle.ResponeThrowable?) {
                groupView!!.visibility = View.GONE
                commonEmptyAdapter!!.removeHeaderView(groupView)
            }
        })
    }

    // 刷新商品列表
    private fun resetRefreshProductListReq() {
        // Restarts paging: page 1, load-more enabled again and any earlier no-more-data state
        // cleared, then the first page is requested.
        page = 1
        refreshLayout!!.setEnableLoadmore(true)
        refreshLayout!!.resetNoMoreData()
        loadProductListView()
    }

    //刷新商品列表数据
    private fun loadProductListView(){
        // Asks for page `page` with a size of 10 for the current user. The request fields live on
        // the shared viewModel.goodsHomeRequest and are overwritten on every call.
        var recyclerView = productListView!!.findViewById<RecyclerView>(R.id.rv)
        viewModel.goodsHomeRequest.setPageNo(page)
        viewModel.goodsHomeRequest.setPageSize(10)
        viewModel.goodsHomeRequest.setUserId(UserDataManager.getInstance().userId)
        viewModel.auntSelection(object : BaseSubscriber<GoodsHomeVo>(){
            override fun onResult(t: GoodsHomeVo?) {
                if (t != null){
                    // Page 1 replaces the adapter data, and an empty first page also disables
                    // load-more. On later pages an empty result marks no more data, and a
                    // non-empty one is appended.
                    if (page == 1){
                        if (t!!.content.isNullOrEmpty()){
                            refreshLayout!!.setEnableLoadmore(false)
                        }
                        goodsHomeAdapter!!.setNewData(t!!.content)
                    }else{
                        if (t!!.content.isNullOrEmpty()) {
                            refreshLayout!!.finishLoadmoreWithNoMoreData()
                        } else {
                            goodsHomeAdapter!!.addData(t!!.content!!)
                        }
                    }
                    // When the adapter ends up with no items, the no-goods view is set as its
                    // empty view. A null body skips all of this.
                    if (goodsHomeAdapter!!.data.size == 0) {
                        goodsHomeAdapter!!.setEmptyView(
                            NormalViewUtils.getListDataEmptyView(
                                activity,
                                recyclerView,
                                "暂无商品"
                            )
                        )
                    }
                }

            }

            // Only pages after the first are rolled back, so page never falls below 1.
            override fun onError(e: ExceptionHandle.ResponeThrowable?) {
                if (page > 1) {
                    page -= 1
                }
            }
        })
    }


    /**
     * A null answer or a failure is ignored, so the dialog appears only on an explicit true.
     */
    private fun checkPrivacyAgreementShow() {
        viewModel.checkPrivacyAgreementShow(object : BaseSubscriber<Boolean?>() {
            override fun onResult(bu: Boolean?) {
                if (bu != null) {
                    if (bu!!) {
                        showPrivacyAgreementDialog()
                    }
                }
            }

            override fun onError(e: ExceptionHandle.ResponeThrowable?) {}
        })
    }

    /**
     * Non-cancellable dialog. Agreeing records acceptance for the current user id, and declining
     * exits the whole app through AppManager. The link titles map to the URLs by position and open
     * in the in-app web view.
     */
    private fun showPrivacyAgreementDialog() {
        val links = arrayOf("《服务协议》", "《隐私协议》")
        val urls = arrayOf(
            "https://docs.example/user-agreement.html",
            "https://docs.example/privacy-agreement.html"
        )
        val onLinkClickBack =
            NormalDoubleDialog.OnLinkClickBack { title, url ->
                CommonMyWebviewActivity.startActivity(
                    activity!!,
                    title,
                    url
                )
            }
        val normalDoubleDialog = NormalDoubleDialog(
            activity!!,
            "服务协议和隐私政策",
            "请您务必审慎阅读，充分理解“服务协议”和“隐私协议”各条款。您可在“设置”中查看，变更，删除个人信息。您可阅读《服务协议》和《隐私协议》了解详细信息。如您同意，请点击“同意“开始接受我们的服务。",
            "同意",
            "暂不使用", links, urls, onLinkClickBack
        )
        normalDoubleDialog.setCancelable(false)
        normalDoubleDialog.setOnChange(object : NormalDoubleDialog.OnCallBack {
            override fun onCancel() {
                AppManager.getAppManager().AppExit()
            }

            override fun onConfirm() {
                viewModel.updatePrivacyAgreementVersion(
                    ShopUserIdRequest(UserDataManager.getInstance().getUserId())
                )
            }
        })
        normalDoubleDialog.show()
    }



    //点击监听
    private object DailyCleanClickListener : View.OnClickListener{
        /**
         * The three more-link listeners are singleton objects that hold no fragment reference.
         * Each opens its package list through PackageListJumpUtils with a null argument.
         */
        override fun onClick(v: View?) {
            PackageListJumpUtils.jumpByDailyClean(null)
        }
    }

    private object HomeApplianceClickListener : View.OnClickListener{
        override fun onClick(v: View?) {
            PackageListJumpUtils.jumpByHomeAppliance(null)
        }
    }

    private object NannyClickListener : View.OnClickListener{
        override fun onClick(v: View?) {
            PackageListJumpUtils.jumpByNanny(null)
        }
    }


    /**
     * Starts a scan through the library's IntentIntegrator bound to the host activity, so the
     * result reaches that activity's onActivityResult and not this fragment's. Camera index 0 is
     * requested, the beep is turned off and the barcode image is kept.
     */
    private fun initScan() {
        val intentIntegrator = IntentIntegrator(activity)
        // 设置要扫描的条码类型，ONE_D_CODE_TYPES：一维码，QR_CODE_TYPES-二维码
        intentIntegrator.setDesiredBarcodeFormats()
        intentIntegrator.setCaptureActivity(captureActivity!!)
        intentIntegrator.setPrompt("请对准二维码") //底部的提示文字，设为""可以置空
        intentIntegrator.setCameraId(0) //前置或者后置摄像头
        intentIntegrator.setBeepEnabled(false) //扫描成功的「哔哔」声，默认开启
        intentIntegrator.setBarcodeImageEnabled(true)
        intentIntegrator.initiateScan()
    }




    /**
     * Fires the user info request; UserInfoSubscriber decides what happens with the result.
     */
    private fun getUserInfo() {
        homeMyModel!!.getUserInfoById(UserInfoSubscriber())
    }

    /**
     * Runs 1000 ms after initData. Checking, parsing and prompting are all delegated to the custom
     * classes passed here, and background update is allowed.
     */
    private fun checkUpdateVersion() {
        XUpdate.newBuild(activity!!)
            .updateUrl("sgay") //接口地址
            .supportBackgroundUpdate(true)
            .updateChecker(UpdateCheckerCallback()) //自定义版本更新检查
            .updateParser(CustomUpdateParser()) //自定义版本更新解析
            .updatePrompter(CustomUpdatePrompter()) //自定义更新提示
            .update()
    }



    /**
     * When both location permissions are already granted, it goes straight to initLocation without
     * checking GPS. Otherwise an explanation dialog comes first: refusing it, or denying the
     * system request, keeps the saved city and loads data. Granting checks the GPS provider.
     * RxPermissions emits true only when every requested permission is granted.
     */
    private fun checkPermissionRequest() {
        Log.e("sgay", "newhomemain")
        var rxPermissions = RxPermissions(activity!!)
        if (rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
            && rxPermissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
        ) {
            initLocation()
        } else {
            val normalDoubleDialog = NormalDoubleDialog(activity!!, "提示", resources.getString(
                com.brisavik.sgay.R.string.loction_tip), "允许", "拒绝")
            normalDoubleDialog.setOnChange(object : NormalDoubleDialog.OnCallBack {
                override fun onCancel() {
                    requireView().findViewById<TextView>(com.brisavik.sgay.R.id.tv_change).setText(
                        addressInfoEntity!!.city
                    )
                    getData()
                }

                override fun onConfirm() {
                    rxPermissions.request(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ).subscribe { granted ->
                        if (granted) {
                            //定位权限开启成功，再检查GPS开关
                            val locationManager =
                                requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
                            // With GPS on, locating proceeds. With GPS off, the user is asked to
                            // open the location settings.
                            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                                initLocation()
                            } else {
                                showGPSDialog()
                            }
                        } else {
                            requireView().findViewById<TextView>(com.brisavik.sgay.R.id.tv_change).setText(
                                addressInfoEntity!!.city
                            )
                            getData()
                        }
                    }
                }
            })
            normalDoubleDialog.show()
        }
    }

    /**
     * Cancel shows a warning, keeps the saved address and loads data. Confirm opens the system
     * location settings with request code 152 and does not call getData.
     */
    private fun showGPSDialog() {
        val normalDoubleDialog = NormalDoubleDialog(
            activity!!, "提示",
            "需要打开手机的GPS", "确认前往", "取消"
        )
        normalDoubleDialog.setOnChange(object : NormalDoubleDialog.OnCallBack {
            override fun onCancel() {
                NormalToastHelper.showNormalWarnToast(
                    activity,
                    "当前定位地址默认为宁波市，请前往设置页面开启位置信息开关"
                )
                requireView().findViewById<TextView>(com.brisavik.sgay.R.id.tv_change)!!.setText(
                    addressInfoEntity!!.city
                )
                getData()
            }

            override fun onConfirm() {
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                startActivityForResult(intent, 152)
            }
        })
        normalDoubleDialog.show()
    }

    //开启高德定位
    fun initLocation() {
        GDLocationUtil.getInstance().getLocation(object : GDLocationUtil.MyLocationListener {
            override fun result(aMapLocation: AMapLocation?) {
                // A result counts as success only when errorInfo is exactly "success". The label
                // then shows the new city, the address is overwritten and saved, and data reloads
                // for the new adCode. Any other outcome keeps the stored address and still calls
                // getData.
                if (aMapLocation != null && !StringUtils.isEmpty(aMapLocation.errorInfo) && aMapLocation.errorInfo == "success") {
                    requireView().findViewById<TextView>(com.brisavik.sgay.R.id.tv_change)!!.setText(aMapLocation!!.city)
                    var province = aMapLocation.province
                    val city = aMapLocation.city
                    val area = aMapLocation.district
                    if (StringUtils.isEmpty(province)) {
                        province = ""
                    }
                    // The address is built as province + city + district, skipping empty parts:
                    // province P, an empty city and district D give "PD".
                    if (!StringUtils.isEmpty(city)) {
                        province += city
                    }
                    if (!StringUtils.isEmpty(area)) {
                        province += area
                    }
                    // setProvince receives the raw province, not the local string that was built
                    // above.
                    addressInfoEntity!!.setProvince(aMapLocation!!.province) //省
                    addressInfoEntity!!.setCity(aMapLocation!!.city) //市
                    // adCode becomes the areaId used by every later request.
                    addressInfoEntity!!.setAreaId(aMapLocation!!.adCode) //区号
                    addressInfoEntity!!.setLng(aMapLocation!!.longitude) // 经度
                    addressInfoEntity!!.setLat(aMapLocation!!.latitude) //纬度
                    addressInfoEntity!!.setAddress(province)
                    addressInfoEntity!!.setAddressDetail(aMapLocation!!.address)

                    // Saving comes before getData, and OnAddressChangeEvent later reads the same
                    // saved data back.
                    UserDataManager.getInstance().saveWholeAddressData(addressInfoEntity);
                    getData()
                } else {
                    NormalToastHelper.showNormalErrorToast(activity, "定位失败，当前定位地址默认为宁波市")
                    requireView().findViewById<TextView>(com.brisavik.sgay.R.id.tv_change)!!.setText(
                        addressInfoEntity!!.city
                    )
                    getData()
                }
            }
        })
    }

    /**
     * Accepts only tags 65536 and 65537. The label takes the event's city, but addressInfoEntity
     * is reloaded from UserDataManager's saved whole address, so that saved data is what the next
     * getData uses.
     */
    @Subscribe
    fun OnAddressChangeEvent(addressChangeEvent: AddressChangeEvent?) {
        if (addressChangeEvent != null) {
            if (addressChangeEvent.callBackTag == 65536 || addressChangeEvent.callBackTag == 65537) {
                requireView().findViewById<TextView>(com.brisavik.sgay.R.id.tv_change).setText(addressChangeEvent!!.addressInfoEntity.city)
                this.addressInfoEntity = UserDataManager.getInstance().wholeAddressData
                getData()
            }
        }
    }



    /**
     * A null event is ignored, and only tag 65536 triggers a full reload.
     */
    @Subscribe
    fun OnTagEvent(event: TabChangeEvent?) {
        if (event == null) {
            return
        }
        if (event.getTag() == 65536) {
            getData()
        }
    }

    /**
     * Collected and not yet checked in today triggers sign-in. Collected and already checked in
     * does nothing. Not collected collects the promoter with type 3.
     */
    override fun onClick(v: View?) {
        when(v!!.id){
            com.brisavik.sgay.R.id.tv_collect_or_sign ->{
                if (isCollect!!){
                    if (!isCheckInOrNotToday!!){
                        triggerPromotionShareRecord()
                    }
                }else{
                    addNewCollection(promoteUserId!!, 3)
                }
            }
        }
    }

    /**
     * Fills the shared collectionParams (business id, current shareId, type and user) and submits.
     * Success hides the bar, reloads the page and shows the collected dialog; failure only shows a
     * toast.
     */
    private fun addNewCollection(businessId: String,type: Int){
        shopStoreViewModel!!.collectionParams.setBusinessId(businessId)
        shopStoreViewModel!!.collectionParams.setShareId(shareId)
        shopStoreViewModel!!.collectionParams.setType(type)
        shopStoreViewModel!!.collectionParams.setUserId(UserDataManager.getInstance().userId)
        shopStoreViewModel!!.addNewCollection(object : BaseSubscriber<String>(){
            override fun onResult(t: String?) {
                requireView().findViewById<RelativeLayout>(com.brisavik.sgay.R.id.rl_collect_state).setVisibility(
                    View.GONE)
                getData()
                initDialog(0)
            }

            override fun onError(e: ExceptionHandle.ResponeThrowable?) {
                NormalToastHelper.showNormalSuccessToast(activity,"收藏失败")
            }

        })
    }

    //签到
    private fun triggerPromotionShareRecord(){
        // shareId must parse as a Long, or toLong throws before any request is made. The user name
        // falls back to the nickname when empty. Success hides the bar, reloads the page and shows
        // a toast; a failure produces no feedback.
        shopStoreViewModel!!.triggerPromoteShareRecordParams.setOwningApplication("SGAY")
        shopStoreViewModel!!.triggerPromoteShareRecordParams.setPromoteShareRecordId(shareId!!.toLong())
        shopStoreViewModel!!.triggerPromoteShareRecordParams.setUserId(UserDataManager.getInstance().userId)
        shopStoreViewModel!!.triggerPromoteShareRecordParams.setUserImg(UserDataManager.getInstance().getUserHead());
        shopStoreViewModel!!.triggerPromoteShareRecordParams.setUserMobile(UserDataManager.getInstance().getLoginPhone())
        if (!StringUtils.isEmpty(UserDataManager.getInstance().getUserName())){
            shopStoreViewModel!!.triggerPromoteShareRecordParams.setUserName(UserDataManager.getInstance().getUserName())
        }else{
            shopStoreViewModel!!.triggerPromoteShareRecordParams.setUserName(UserDataManager.getInstance().getNickName())
        }

        shopStoreViewModel!!.triggerPromoteShareRecord(object : BaseSubscriber<Boolean>(){
            override fun onResult(aBoolean: Boolean?) {
                requireView().findViewById<RelativeLayout>(com.brisavik.sgay.R.id.rl_collect_state).setVisibility(View.GONE)
                getData()
                NormalToastHelper.showToast(activity,"签到成功")

            }

            override fun onError(e: ExceptionHandle.ResponeThrowable) {

            }
        })
    }

    /**
     * Type 0 shows the collected title with the collection tips. Type 1 shows the activation title
     * without tips, and its button also posts TabChangeEvent for the main tab. Other values keep
     * the layout's texts. The only call in this class passes 0.
     */
    private fun initDialog(type : Int) {
        val builder = CollectPromotionHomeDialog(activity!!)
        var closeBtn = builder.findViewById<Button>(com.brisavik.sgay.R.id.button)
        var titleName = builder.findViewById<TextView>(com.dalrivia.sgayidcardcheck.R.id.tv_title)
        var tips = builder.findViewById<LinearLayout>(com.brisavik.sgay.R.id.ll_collect_tips)
        var signTips = builder.findViewById<TextView>(com.brisavik.sgay.R.id.tv_sign_tips)
        var closeViewBtn = builder.findViewById<ImageView>(com.brisavik.sgay.R.id.iv_close)
        when (type) {
            0 -> {
                titleName.text = "已收藏"
                closeBtn.text = "知道了"
                tips.visibility = View.VISIBLE
                signTips.visibility = View.GONE
            }
            1 -> {
                titleName.text = "已激活该推广员"
                closeBtn.text = "进入首页"
                tips.visibility = View.GONE
                signTips.visibility = View.GONE
            }
        }
        closeBtn.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                builder.dismiss()
                if (type == 1) {
                    EventBus.getDefault().post(TabChangeEvent(TagManager.HOME_TAB_MAIN))
                }

            }

        })
        // The close icon only dismisses, even for type 1, so it never switches tabs.
        closeViewBtn.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                builder.dismiss()
            }

        })
        builder.show()
    }


    /**
     * Both refresh events trigger a full getData, and their contents are not read.
     */
    @Subscribe
    fun OnRefreshHomeData(event: RefreshHomeData) {
        getData()
    }

    @Subscribe
    fun OnRefreshCollectionEvent(event: RefreshCollectionEvent) {
        getData()
    }

    /**
     * Pairs with the register in onCreate. Events posted after this point no longer reach the
     * fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
