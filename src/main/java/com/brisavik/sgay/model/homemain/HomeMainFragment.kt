/*
 * Builds the home screen as one RecyclerView whose sections (banner, quick-entry grid, flash
 * sales, packages, quick order, services, nearby shops) are header views attached to an adapter
 * that holds no rows of its own. Startup runs in a fixed order. onCreate registers with EventBus
 * and creates the extra view models. initData loads the saved address, inflates the sections and
 * then resolves a location. Every location outcome ends in getData. getData detaches all section
 * headers, fetches the area configuration, re-attaches the quick-entry and shop sections and
 * restarts shop paging at page 1. The shared state is addressInfoEntity, whose areaId, city and
 * coordinates feed every request, and the page counter. Pull-to-refresh, address-change events and
 * store-refresh events re-enter this same path.
 */
package com.brisavik.sgay.model.homemain

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.ViewGroup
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
import com.chad.library.adapter.base.BaseViewHolder
import com.google.zxing.integration.android.IntentIntegrator
import com.brisavik.sgay.R
import com.brisavik.sgay.base.BaseApp
import com.brisavik.sgay.data.AddressInfoEntity
import com.brisavik.sgay.data.common.CommonData
import com.brisavik.sgay.data.request.ShopUserIdRequest
import com.brisavik.sgay.manager.base.UserDataManager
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
import com.brisavik.sgay.model.homemain.adapter.HomeFlashSalesListAdapter
import com.brisavik.sgay.model.homemain.adapter.HomeSuperServiceViewAdapter
import com.brisavik.sgay.model.homemain.adapter.NearbyShopListAdapter
import com.brisavik.sgay.model.homemain.adapter.QuickEnterViewAdapter
import com.brisavik.sgay.model.homemain.bean.BannerDataNew
import com.brisavik.sgay.model.homemain.bean.BannerDataNewItem
import com.brisavik.sgay.model.homemain.bean.MainConfigureEntity
import com.brisavik.sgay.model.homemain.bean.ProductServiceEntity
import com.brisavik.sgay.model.homemain.bean.ProductServiceItemEntity
import com.brisavik.sgay.model.homemain.vm.MainModel
import com.brisavik.sgay.model.homemy.vm.HomeMyModel
import com.brisavik.sgay.model.homesearch.activity.SearchRecommendActivity
import com.brisavik.sgay.model.homesearch.activity.SearchShopActivity
import com.brisavik.sgay.model.homesearch.activity.SearchShopNewActivity
import com.brisavik.sgay.model.homesearch.data.CategorySimpleVO
import com.brisavik.sgay.model.homesearch.data.SearchResultEntity
import com.brisavik.sgay.model.homesearch.vm.HomeSearchModel
import com.brisavik.sgay.model.order.activity.OrderAppointmentActivity
import com.brisavik.sgay.model.packagemanage.activity.BuyPackageActivity
import com.brisavik.sgay.model.packagemanage.activity.PackageCashCouponDetailActivity
import com.brisavik.sgay.model.packagemanage.activity.PackageNormalBrowseDetailActivity
import com.brisavik.sgay.model.packagemanage.activity.PackageRushPurchaseActivity
import com.brisavik.sgay.model.packagemanage.activity.PackageSuperMealActivity
import com.brisavik.sgay.model.packagemanage.adapter.RvSuperMealAdapter
import com.brisavik.sgay.model.packagemanage.bean.PackageAndFlashSalesEntity
import com.brisavik.sgay.model.packagemanage.bean.PackageInfoEntity
import com.brisavik.sgay.model.packagemanage.vm.PackageManageModel
import com.brisavik.sgay.model.shopstore.activity.CaptureActivity
import com.brisavik.sgay.model.store.activity.StoreDetailActivity
import com.brisavik.sgay.model.store.activity.StoreProductDetailActivity
import com.brisavik.sgay.model.store.event.StoreRefreshEvent
import com.brisavik.sgay.utils.AppManager
import com.brisavik.sgay.utils.ButtonUtils
import com.brisavik.sgay.utils.CountDownUtil
import com.brisavik.sgay.utils.DpUtil
import com.brisavik.sgay.utils.location.GDLocationUtil
import com.brisavik.sgay.utils.location.GpsUtil
import com.dalrivia.wybaseutils.ScreenUtils
import com.dalrivia.wybaseutils.StringUtils
import com.dalrivia.wybaseweight.rx.RxScheduler
import com.dalrivia.wybaseweight.x.XBaseFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.sgay.httputils.http.observer.BaseSubscriber
import com.brisavik.sgay.model.login.bean.UserInfo
import com.sgay.httputils.http.observer.ExceptionHandle
import com.sgay.weight.dialog.NormalDoubleDialog
import com.sgay.weight.utils.NormalToastHelper
import com.sgay.weight.utils.ViewUtils
import com.sgay.weight.weight.ItemDecoration
import com.tbruyelle.rxpermissions2.RxPermissions
import com.xuexiang.xupdate.XUpdate
import com.xuexiang.xupdate.proxy.impl.DefaultUpdateChecker

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Home tab fragment; MainModel (reached as viewModel) serves the configuration, services, nearby
 * shops and privacy checks, while the other models are held in fields.
 */
class HomeMainFragment : XBaseFragment<MainModel>() {
    /**
     * Hosts both gestures: pulling down calls getData, pulling up loads the next shop page;
     * getData's callbacks and the load-more listener end the animations.
     */
    private var refreshLayout: SmartRefreshLayout? = null

    /**
     * One-based page of the nearby-shop list; load-more raises it before requesting,
     * resetRefreshShopListReq sets it back to 1, and a failed request lowers it again so the same
     * page is retried.
     */
    private var page = 1

    private var rvMain: RecyclerView? = null
    /**
     * Adapter built over CommonData.getNull(); every visible section is one of its header views,
     * so the order of addHeaderView calls sets the order on screen.
     */
    private var commonEmptyAdapter: CommonEmptyAdapter? = null
    /**
     * Added once in initView and never removed by getData, so this view always stays above every
     * other section.
     */
    private var firstEmptyView: View? = null
    private var bannerView: View? = null
    private var quickEnterView: View? = null
    private var quickEnterViewAdapter: QuickEnterViewAdapter? = null
    private var flashSalesView: View? = null
    private var flashSalesListAdapter: HomeFlashSalesListAdapter? = null
    private var superPackageView: View? = null
    private var superPackageAdapter: RvSuperMealAdapter? = null
    private var quickOrderView: View? = null
    private var superServiceView: View? = null
    private var superServiceViewAdapter: HomeSuperServiceViewAdapter? = null
    private var shopListView: View? = null
    private var shopListViewAdapter: NearbyShopListAdapter? = null

    /**
     * Created only by initFlashSalesView; it is cancelled before new flash-sale data is applied
     * and again in onDestroy.
     */
    private var countDownUtil : CountDownUtil? = null

    /**
     * Scanner screen class handed to IntentIntegrator in initScan.
     */
    private var captureActivity: Class<CaptureActivity>? = null

    private var homeMyModel : HomeMyModel? = null
    private var packageManageModel : PackageManageModel? = null
    private var homeSearchModel : HomeSearchModel? = null

    /**
     * Current address used for every request (areaId, city, lat, lng, loction); it must be
     * non-null before any request because all reads use !!. It is loaded in initData, overwritten
     * by a successful location fix and replaced on AddressChangeEvent.
     */
    private var addressInfoEntity : AddressInfoEntity? = null

    /**
     * Keeps the last configuration that getData received.
     */
    private var curMainConfigureEntity : MainConfigureEntity? = null

    /**
     * The main model is bound to the host activity and is reached through viewModel for the
     * configuration, service, shop and privacy calls.
     */
    override fun initViewModel(): MainModel? {
        return  MainModel(
                activity
        )
    }

    override fun initVariableId(): Int {
        return 0
    }

    /**
     * The EventBus registration here pairs with the unregister in onDestroy. The three extra
     * models are created here so they exist before initData starts any request.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        homeMyModel = HomeMyModel(activity)
        packageManageModel = PackageManageModel(activity)
        homeSearchModel = HomeSearchModel(activity)
    }

    override fun initContentView(): Int {
        return R.layout.fragment_home_main
    }

    /**
     * Both views are looked up in realView; initView and every later method dereference them with
     * !!, so this must run first.
     */
    override fun initMianView(view: View) {
        refreshLayout=realView.findViewById(R.id.refreshLayout)
        rvMain=realView.findViewById(R.id.rv)
    }


    /**
     * The saved address is loaded before checkPermissionRequest, because each branch of the
     * permission and location flow reads addressInfoEntity.city or areaId.
     */
    override fun initData() {
        super.initData()
        addressInfoEntity = UserDataManager.getInstance().initDefaultWholeAddressInfo()
        initView()
        checkPermissionRequest()
        getUserInfo()
    }

    /**
     * Requests the user record by id; neither callback acts on the result or the error inside this
     * fragment.
     */
    private fun getUserInfo() {
        homeMyModel!!.getUserInfoById(object : BaseSubscriber<UserInfo>(){
            override fun onError(e: ExceptionHandle.ResponeThrowable?) {

            }

            override fun onResult(t: UserInfo?) {

            }
        })
    }

    /**
     * 检查版本更新
     */
    private fun checkUpdateVersion() {
        // Runs an XUpdate check through the custom parser and prompter, with background
        // downloading allowed.
        XUpdate.newBuild(activity!!)
                .updateUrl("sgay")
                .supportBackgroundUpdate(true) //设置为true支持后台更新
                .updateChecker(object : DefaultUpdateChecker() {})
                .updateParser(CustomUpdateParser())
                .updatePrompter(CustomUpdatePrompter()).update()
    }

    /**
     * Wires the refresh, scan, location and search controls and builds the empty list with its
     * first header.
     */
    private fun initView() {
        // A pull-down rebuilds everything through getData; the refresh animation ends inside
        // getData's callbacks.
        refreshLayout!!.setOnRefreshListener(object : OnRefreshListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                getData()
            }
        })

        // Both animations end at once, then the page is raised before loadShopListView reads it.
        // For example, after page 1 has loaded, this sends pageNo 2.
        refreshLayout!!.setOnLoadmoreListener (object : OnLoadmoreListener{
            override fun onLoadmore(layout: RefreshLayout) {
                refreshLayout!!.finishLoadmore()
                refreshLayout!!.finishRefresh()
                page = page + 1
                loadShopListView()
            }

        })
        // An instance is created here only to read its class for initScan.
        captureActivity= CaptureActivity().javaClass
        
        // The scan entry is hidden, yet its click listener below is still attached.
        requireView().findViewById<RelativeLayout>(R.id.rl_scan).visibility=View.GONE
        requireView().findViewById<RelativeLayout>(R.id.rl_scan).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // isFastDoubleClick drops a repeated tap, so a double tap cannot open the same
                // screen twice; the other click handlers use the same guard.
                if (ButtonUtils.isFastDoubleClick()) {
                    return
                }
                initScan()
            }

        })

        requireView().findViewById<LinearLayout>(R.id.ll_location).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Tag 65536 comes back on AddressChangeEvent.callBackTag, and OnAddressChangeEvent
                // only reacts to this tag or 65537.
                SelectAddressActivity.startActivity(activity,65536)
            }

        })
        
        commonEmptyAdapter =
                CommonEmptyAdapter(R.layout.adapter_common_empty_list_item, CommonData.getNull())
        // A vertical list; each section inside it brings its own inner RecyclerView and layout
        // manager.
        rvMain!!.layoutManager = LinearLayoutManager(activity)
        rvMain!!.adapter = commonEmptyAdapter
        commonEmptyAdapter!!.addHeaderView(initFirstEmptyView())
        // These two calls only inflate and wire their sections into fields; loadData attaches them
        // later, after the configuration arrives.
        initQuickEnterView()
        initShopListView()

        /**
         * 判断用户隐私协议
         */
        val instance = UserDataManager.getInstance()
        // The privacy check needs a logged-in user, so it is skipped while the stored user id is
        // empty.
        if(!StringUtils.isEmpty(instance.userId)){
            //需要用户信息才能验证
            checkPrivacyAgreementShow()
        }

        /**
         * 跳转到搜索商家界面
         */
        requireView().findViewById<LinearLayout>(R.id.ll_search).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Opens the shop search with the "shop_store" mode string.
                SearchShopNewActivity.startActivity(activity!!, "shop_store")
            }
        })
        requireView().findViewById<TextView>(R.id.tv_search_hint).text = "搜索服务产品"
    }

    /**
     * Starts the ZXing IntentIntegrator flow on the custom capture screen, with the beep off and
     * the barcode image saving on.
     */
    private fun initScan() {
        val integrator = IntentIntegrator(activity as Activity?)
        integrator.setDesiredBarcodeFormats()
        integrator.setCaptureActivity(captureActivity!!)
        integrator.setPrompt("请对准二维码")
        integrator.setCameraId(0)// 选择摄像头 | 0 || 1
        integrator.setBeepEnabled(false)
        integrator.setBarcodeImageEnabled(true)
        integrator.initiateScan()
    }

    /**
     * The view is inflated against the list's parent with attachToRoot false: it takes layout
     * params for that parent type but is not added there, and the adapter adds it as a header.
     */
    private fun initFirstEmptyView() : View? {
        val inflater = layoutInflater
        firstEmptyView = inflater.inflate(R.layout.layout_home_fragment_first_empty,rvMain!!.parent as ViewGroup,false)
        return firstEmptyView
    }

    /**
     * Builds the category grid used by loadQuickEnter; replaceData fills it later.
     */
    private fun initQuickEnterView() : View? {
        val inflater = layoutInflater
        quickEnterView = inflater.inflate(R.layout.layout_home_fragment_quick_enter,rvMain!!.parent as ViewGroup,false)
        quickEnterViewAdapter = QuickEnterViewAdapter(R.layout.adapter_home_qucik_enter_item,null)
        val rv = quickEnterView!!.findViewById<RecyclerView>(R.id.rv)
        quickEnterViewAdapter!!.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                if (ButtonUtils.isFastDoubleClick()) {
                    return
                }
                // The "更多" item is the synthetic entry that loadQuickEnter appends without a
                // categoryId, so the name is checked before categoryId is read. That entry opens
                // category "0"; every other item's id goes through toInt and is sent as a plain
                // integer string.
                val item : CategorySimpleVO = adapter!!.getItem(position) as CategorySimpleVO
                if(item.categoryName.equals("更多")){
                    //更多直接跳转到分类界面
                    SearchRecommendActivity.startActivity(activity!!,"","homemain","0")
                }else{
                    //跳转到普通界面
                    SearchRecommendActivity.startActivity(activity!!,"","homemain",item.categoryId.toInt().toString())
                }

            }

        })
        // Five columns match the cell counts loadQuickEnter produces (5 or 10 cells, one or two
        // full rows).
        rv.layoutManager = GridLayoutManager(activity,5)
        // The count check keeps a single spacing decoration on this list, so repeated setup does
        // not stack extra offsets.
        if(rv.itemDecorationCount == 0)
        {
            val itemDecoration = ItemDecoration(activity, 0, 22f, 6f)
            itemDecoration.setOnlySetItemOffsetsButNoDraw(true)
            rv.addItemDecoration(itemDecoration)
        }
        rv.adapter = quickEnterViewAdapter
        return quickEnterView
    }

    /**
     * Builds the flash-sale section: a header link, an hour/minute/second countdown and a
     * horizontal list of sale items.
     */
    private fun initFlashSalesView() : View? {
        val inflater = layoutInflater
        flashSalesView = inflater.inflate(R.layout.layout_home_fragment_flash_sales,rvMain!!.parent as ViewGroup,false)
        flashSalesView!!.findViewById<LinearLayout>(R.id.ll_seckill).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                if (ButtonUtils.isFastDoubleClick()) {
                    return
                }
                PackageRushPurchaseActivity.startActivity(activity)
            }
        })
        val tvHour = flashSalesView!!.findViewById<TextView>(R.id.tv_hour)
        val tvMin = flashSalesView!!.findViewById<TextView>(R.id.tv_min)
        val tvSec = flashSalesView!!.findViewById<TextView>(R.id.tv_sec)
        val millisOfHour = 3600000
        val millisOfMinute = 60000
        // Each one-second tick splits the remaining millis. For 3,725,000 ms: hours = 3,725,000 /
        // 3,600,000 = 1, minutes = 125,000 / 60,000 = 2, seconds = 5,000 / 1000 = 5, giving
        // 01:02:05. Hours are not wrapped at 24, so 90,000,000 ms shows 25.
        countDownUtil = CountDownUtil.getCountDownTimer().setCountDownInterval(1000).setTickDelegate { millisUntilFinished ->
            //剩余时间按时、分、秒显示
            tvHour.text = String.format("%02d", millisUntilFinished / millisOfHour)
            tvMin.text = String.format("%02d", millisUntilFinished % millisOfHour / millisOfMinute)
            tvSec.text = String.format("%02d", millisUntilFinished % millisOfMinute / 1000)
        }.setFinishDelegate { }
        val rv = flashSalesView!!.findViewById<RecyclerView>(R.id.rv)
        flashSalesListAdapter = HomeFlashSalesListAdapter(R.layout.adapter_home_flash_sales_list_item,null)
        rv.layoutManager = LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL,false)
        if(rv.itemDecorationCount == 0)
        {
            val itemDecoration = ItemDecoration(activity, 0, 10f, 0f)
            itemDecoration.setOnlySetItemOffsetsButNoDraw(true)
            rv.addItemDecoration(itemDecoration)
        }
        rv.adapter = flashSalesListAdapter
        // Tapping any sale item opens the same rush-purchase list as the header; the position is
        // not used.
        flashSalesListAdapter!!.setOnItemClickListener { adapter, view, position ->  
            if (ButtonUtils.isFastDoubleClick()) {
                return@setOnItemClickListener
            }
            PackageRushPurchaseActivity.startActivity(activity)
        }
        return flashSalesView
    }

    /**
     * Builds the package section; each item can open its detail or go straight to purchase.
     */
    private fun initSuperPackageView() : View? {
        val inflater = layoutInflater
        superPackageView = inflater.inflate(R.layout.layout_home_fragment_super_package,rvMain!!.parent as ViewGroup,false)
        superPackageView!!.findViewById<LinearLayout>(R.id.ll_more).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                if (ButtonUtils.isFastDoubleClick()) {
                    return
                }
                PackageSuperMealActivity.startActivity(activity)
            }
        })
        superPackageAdapter = RvSuperMealAdapter(R.layout.adapter_home_super_meal_item,null)
        val rv = superPackageView!!.findViewById<RecyclerView>(R.id.rv)
        rv.layoutManager = LinearLayoutManager(activity)
        rv.adapter = superPackageAdapter
        superPackageAdapter!!.setOnItemMoreListener(object : RvSuperMealAdapter.OnItemMoreListener{
            override fun onItem(position: Int, item: PackageInfoEntity?) {
                if (ButtonUtils.isFastDoubleClick()) {
                    return
                }
                // The package id goes through toInt before it becomes a string for the detail
                // screen.
                PackageNormalBrowseDetailActivity.startActivity(activity, item!!.id.toInt().toString())
            }

            override fun onBuy(position: Int, item: PackageInfoEntity?) {
                /**
                 * 此套餐已售罄
                 */
                if(item!!.inventory == null || item.inventory != 0){
                    if (ButtonUtils.isFastDoubleClick()) {
                        return
                    }
                    BuyPackageActivity.startActivity(
                        activity,
                        item.id.toInt().toString(),
                        ""
                    )
                }else{
                    NormalToastHelper.showNormalWarnToast(activity,"套餐已售完")
                }
            }

        })
        return superPackageView
    }

    /**
     * Each icon opens the demand form with a fixed category code, and the main button sends an
     * empty code. Every call passes true and a null shop.
     */
    private fun initQuickOrderView() : View? {
        val inflater = layoutInflater
        quickOrderView = inflater.inflate(R.layout.layout_home_fragment_quick_order,rvMain!!.parent as ViewGroup,false)
        quickOrderView!!.findViewById<TextView>(R.id.tv_quick_order).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                if (ButtonUtils.isFastDoubleClick()) {
                    return
                }
                DemandAddOrEditActivity.startActivity(
                    activity,
                    true,
                    null,
                    "",
                    ""
                )
            }
        })
        quickOrderView!!.findViewById<ImageView>(R.id.ic_family_nanny).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                if (ButtonUtils.isFastDoubleClick()) {
                    return
                }
                DemandAddOrEditActivity.startActivity(
                    activity,
                    true,
                    null,
                    "",
                    "25"
                )
            }
        })
        quickOrderView!!.findViewById<ImageView>(R.id.ic_gaojiyuesao).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                if (ButtonUtils.isFastDoubleClick()) {
                    return
                }
                DemandAddOrEditActivity.startActivity(
                    activity,
                    true,
                    null,
                    "",
                    "26"
                )
            }
        })
        quickOrderView!!.findViewById<ImageView>(R.id.ic_nursery_teacher).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                if (ButtonUtils.isFastDoubleClick()) {
                    return
                }
                DemandAddOrEditActivity.startActivity(
                    activity,
                    true,
                    null,
                    "",
                    "34"
                )
            }
        })
        quickOrderView!!.findViewById<ImageView>(R.id.ic_yuersao).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                if (ButtonUtils.isFastDoubleClick()) {
                    return
                }
                DemandAddOrEditActivity.startActivity(
                    activity,
                    true,
                    null,
                    "",
                    "9"
                )
            }
        })
        return quickOrderView
    }


    /**
     * Builds the service section; its "more" link opens category "0", like the quick-entry "更多"
     * item.
     */
    private fun initSuperServiceView() : View? {
        val inflater = layoutInflater
        superServiceView = inflater.inflate(R.layout.layout_home_fragment_super_service,rvMain!!.parent as ViewGroup,false)
        superServiceView!!.findViewById<LinearLayout>(R.id.ll_more).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                if (ButtonUtils.isFastDoubleClick()) {
                    return
                }
                SearchRecommendActivity.startActivity(activity!!,"","homemain","0")
            }
        })
        superServiceViewAdapter = HomeSuperServiceViewAdapter(R.layout.adapter_home_super_service_item,null)
        val rv = superServiceView!!.findViewById<RecyclerView>(R.id.rv)
        rv.layoutManager = LinearLayoutManager(activity)
        rv.adapter = superServiceViewAdapter
        superServiceViewAdapter!!.setOnItemMoreListener(object : HomeSuperServiceViewAdapter.OnItemMoreListener{
            override fun onItem(position: Int, item: ProductServiceItemEntity) {
                if (ButtonUtils.isFastDoubleClick()) {
                    return
                }
                StoreProductDetailActivity.startActivity(activity,item!!.productName,item.productId,item.shopId,"homemain",item.productUrl)
            }

            override fun onAppointment(position: Int, item: ProductServiceItemEntity) {
                if (ButtonUtils.isFastDoubleClick()) {
                    return
                }
                // Products whose bizModelCode is "001" go to the appointment screen; every other
                // code opens the demand form, filled with the product's shop and categoryId.
                if(item!!.bizModelCode == "001"){
                    OrderAppointmentActivity.startActivity(activity,false,"", item.shopId, item.productName, item.productId)
                }else{
                    DemandAddOrEditActivity.startActivity(
                        activity,
                        true,
                        item.shopId,
                        "",
                        item.categoryId.toString()
                    )
                }
            }

        })
        return superServiceView
    }

    /**
     * Builds the nearby-shop section; loadShopListView fills it page by page.
     */
    private fun initShopListView() : View? {
        val inflater = layoutInflater
        shopListView = inflater.inflate(R.layout.layout_home_fragment_shop_list_view,rvMain!!.parent as ViewGroup,false)
        shopListView!!.findViewById<LinearLayout>(R.id.ll_find_shop).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                SearchShopActivity.startActivity(activity!!)
            }

        })
        shopListViewAdapter = NearbyShopListAdapter(R.layout.adapter_home_shop_list_item,null)
        val rv = shopListView!!.findViewById<RecyclerView>(R.id.rv)
        shopListViewAdapter!!.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            if (ButtonUtils.isFastDoubleClick()) {
                return@OnItemClickListener
            }
            // The item's distance is passed on so the store screen receives it together with the
            // id.
            val item = adapter.getItem(position) as SearchResultEntity.ContentDTO
            StoreDetailActivity.startActivity(
                activity,
                item.id,
                item.distance
            )
        })
        rv.layoutManager = LinearLayoutManager(activity)
        rv.adapter = shopListViewAdapter
        return shopListView
    }

    /**
     * Sizes the banner to the screen width minus a 15dp margin on each side, keeping a 666:192
     * ratio. On a 1080px screen at density 3, 15dp is 45px, so the width is 990 and the height is
     * 990 * 192 / 666 = 285 after integer division.
     */
    private fun initBannerView() :View?{
        val inflater = layoutInflater
        bannerView = inflater.inflate(R.layout.layout_home_fragment_banner,rvMain!!.parent as ViewGroup,false)

        val imgWidth = ScreenUtils.getScreenWidth(activity) -  DpUtil.dp2px(15) * 2
        val imgHeight =   imgWidth * 192 / 666

        val bannerContent = bannerView!!.findViewById<View>(R.id.banner_content)
        val bannerContentParam = bannerContent.layoutParams
        bannerContentParam.width = imgWidth
        bannerContentParam.height = imgHeight

        // Assigning the edited params back through the setter makes the view re-measure at the new
        // size; both lookups return the same banner_content view.
        val bannerContent2 = bannerView!!.findViewById<View>(R.id.banner_content)
        bannerContent2.layoutParams = bannerContentParam

        // Clips the banner to 7dp rounded corners.
        ViewUtils.setClipViewCornerRadius(bannerView, DpUtil.dp2px(7))

        return bannerView
    }


    /**
     * When both location permissions are already granted, it goes straight to initLocation.
     * Otherwise a dialog explains the request first. Declining or denying shows the stored city
     * and loads with the stored address, so every branch ends in a data load.
     */
    private fun checkPermissionRequest() {
        Log.e("sgay", "homemain")
        val rxPermissions = RxPermissions(activity!!)
        if (rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION) &&
            rxPermissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            initLocation()
        } else {
            val dialog = NormalDoubleDialog(
                    activity!!,
                    "提示",
                    resources.getString(R.string.loction_tip),
                    "允许",
                    "拒绝"
            )
            // Cancelling skips the system prompt and loads with the saved address.
            dialog!!.setOnChange(object : NormalDoubleDialog.OnCallBack {
                override fun onCancel() {
                    requireView().findViewById<TextView>(R.id.tv_change).text = addressInfoEntity!!.city
                    getData()
                }

                override fun onConfirm() {
                    //申请定位权限
                    rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                            .subscribe { granted ->
                                if (granted) {
                                    initLocation()
                                } else {
                                    requireView().findViewById<TextView>(R.id.tv_change).text = addressInfoEntity!!.city
                                    getData()
                                }
                            }
                }
            })
            dialog!!.show()
        }
    }


    /**
     * Asks the user to turn on location services. Confirming opens the system settings under
     * request code 152, which onActivityResult handles; cancelling warns and loads with the saved
     * address.
     */
    private fun showGPSDialog() {
        val dialog = NormalDoubleDialog(
                activity!!,
                "提示",
                "需要打开手机的GPS",
                "确认前往",
                "取消"
        )
        dialog!!.setOnChange(object : NormalDoubleDialog.OnCallBack {
            override fun onCancel() {
                NormalToastHelper.showNormalWarnToast(activity,"当前定位地址默认为宁波市，请前往设置页面开启位置信息开关")
                requireView().findViewById<TextView>(R.id.tv_change).text = addressInfoEntity!!.city
                getData()
            }

            override fun onConfirm() {
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                startActivityForResult(intent, 152) //设置完成后返回此界面
            }
        })
        dialog!!.show()
    }
    /**
     * Gets one AMap fix. A fix counts as a success only when the location is non-null and
     * errorInfo equals "success". Anything else shows an error toast and loads with the address
     * already held.
     */
    public fun initLocation() {
        GDLocationUtil.getInstance().getLocation(object : GDLocationUtil.MyLocationListener {
            override fun result(location: AMapLocation?) {
                if(location != null && !StringUtils.isEmpty(location.errorInfo) && location.errorInfo == "success"){
                    requireView().findViewById<TextView>(R.id.tv_change).text = location!!.city
                    // The address joins only the parts that are not empty. For example, province
                    // "X", city "Y" and an empty district give "XY", while addressDetail keeps
                    // AMap's full street address.
                    var address = ""
                    val province = location!!.province
                    val city = location!!.city
                    val district = location!!.district
                    if(!StringUtils.isEmpty(province)){
                        address += province
                    }
                    if(!StringUtils.isEmpty(city)){
                        address += city
                    }
                    if(!StringUtils.isEmpty(district)){
                        address += district
                    }
                    addressInfoEntity!!.province = location!!.province
                    addressInfoEntity!!.city = location!!.city
                    addressInfoEntity!!.areaId = location!!.adCode
                    addressInfoEntity!!.lng = location!!.longitude
                    addressInfoEntity!!.lat = location!!.latitude
                    addressInfoEntity!!.address = address
                    addressInfoEntity!!.addressDetail = location!!.address
                    // The new address is saved through UserDataManager before getData, so
                    // UserDataManager's stored address matches the one used for the requests.
                    UserDataManager.getInstance().saveWholeAddressData(addressInfoEntity)
                    getData()
                }else{
                    NormalToastHelper.showNormalErrorToast(activity,"定位失败，当前定位地址默认为宁波市")
                    requireView().findViewById<TextView>(R.id.tv_change).text = addressInfoEntity!!.city
                    getData()
                }
            }
        })
    }


    /**
     * Detaches every section first, so repeated calls from refresh, location or address changes
     * never attach a header twice. It then loads the configuration for the current areaId. If the
     * result is null or the call fails, no section is re-attached and only the first header stays.
     */
    fun getData() {
        commonEmptyAdapter!!.removeHeaderView(bannerView)
        commonEmptyAdapter!!.removeHeaderView(quickEnterView)
        commonEmptyAdapter!!.removeHeaderView(flashSalesView)
        commonEmptyAdapter!!.removeHeaderView(superPackageView)
        commonEmptyAdapter!!.removeHeaderView(superServiceView)
        commonEmptyAdapter!!.removeHeaderView(quickOrderView)
        commonEmptyAdapter!!.removeHeaderView(shopListView)

        viewModel.getHomeMainConfigure(object : BaseSubscriber<MainConfigureEntity>(){
            override fun onResult(t: MainConfigureEntity?) {
                refreshLayout!!.finishRefresh()
                t?.let {
                    curMainConfigureEntity = it
                    loadData(it)
                }
            }

            override fun onError(e: ExceptionHandle.ResponeThrowable?) {
                refreshLayout!!.finishRefresh()

            }
        }, addressInfoEntity!!.areaId)
    }



    /**
     * Removes the two headers again before re-adding them, so they cannot be doubled.
     * loadQuickEnter appends its header before the shop list is appended; index -1 means append,
     * and 1 is the header container's orientation.
     */
    private fun loadData(config: MainConfigureEntity) {
        commonEmptyAdapter!!.removeHeaderView(quickEnterView)
        commonEmptyAdapter!!.removeHeaderView(shopListView)
        loadQuickEnter()
        commonEmptyAdapter!!.addHeaderView(shopListView!!,-1,1)
        resetRefreshShopListReq()
    }

    /**
     * Restarts shop paging from page 1 and clears a no-more-data state left by the previous list,
     * so load-more works again.
     */
    private fun resetRefreshShopListReq() {
        page = 1
        refreshLayout!!.setEnableLoadmore(true)
        refreshLayout!!.resetNoMoreData()
        loadShopListView()
    }

    /**
     * The header is attached before the request, so its slot sits above the shop list that
     * loadData appends next; the callbacks only fill it or remove it.
     */
    private fun loadQuickEnter() {
        commonEmptyAdapter!!.addHeaderView(quickEnterView!!,-1,1)
        homeSearchModel!!.queryHasSkuCategoryList(addressInfoEntity!!.areaId,object : BaseSubscriber<ArrayList<CategorySimpleVO>>(){
            override fun onResult(t: ArrayList<CategorySimpleVO>?) {
                // A null list, fewer than 4 categories or an error removes the grid. From 4 to 8
                // categories, the first 4 plus "更多" make one row of 5. With 9 or more, the first 9
                // plus "更多" make two rows. For example, 7 categories show 4 of them plus "更多".
                if(t != null && t!!.isNotEmpty()){
                    if(t!!.size >= 4){
                        quickEnterView!!.visibility = View.VISIBLE
                        //最多存在9个模块
                        val data = ArrayList<CategorySimpleVO>()
                        //截取，从0到8的
                        if(t!!.size >= 9){
                            data.addAll(t!!.subList(0,9))
                        }else{
                            data.addAll(t!!.subList(0,4))
                        }
                        //list后面添加一个更多
                        val categorySimpleVOEntity = CategorySimpleVO()
                        categorySimpleVOEntity.categoryName = "更多"
                        categorySimpleVOEntity.imgUrl = "https://static.example/more.png"
                        data.add(categorySimpleVOEntity)
                        quickEnterViewAdapter!!.replaceData(data)
                    }else{
                        quickEnterView!!.visibility = View.GONE
                        commonEmptyAdapter!!.removeHeaderView(quickEnterView)
                    }
                }else{
                    quickEnterView!!.visibility = View.GONE
                    commonEmptyAdapter!!.removeHeaderView(quickEnterView)
                }
            }

            override fun onError(e: ExceptionHandle.ResponeThrowable?) {
                quickEnterView!!.visibility = View.GONE
                commonEmptyAdapter!!.removeHeaderView(quickEnterView)
            }

        })
    }

    /**
     * Fetches flash sales and packages for the current area in one call. Each part is shown when
     * its data is present and detached when it is missing.
     */
    private fun loadSuperPackageAndFlashSales() {
        packageManageModel!!.getPackageAndFlashSalesList(addressInfoEntity!!.areaId,object : BaseSubscriber<PackageAndFlashSalesEntity>(){
            override fun onResult(t: PackageAndFlashSalesEntity?) {
                // The previous countdown is cancelled before any new data is applied, so two
                // timers do not both write the clock.
                if(countDownUtil != null){
                    countDownUtil!!.cancelAndNull()
                }
                if(t == null){
                    flashSalesView!!.visibility = View.GONE
                    superPackageView!!.visibility = View.GONE
                    commonEmptyAdapter!!.removeHeaderView(flashSalesView)
                    commonEmptyAdapter!!.removeHeaderView(superPackageView)
                }else{
                    //闪购相关
                    if (t.spike != null) {
                        val tvStatus = flashSalesView!!.findViewById<TextView>(R.id.tv_status)
                        // "NotStarted" labels the clock as time until the start; any other status
                        // labels it as time until the end.
                        if(t.spike!!.timeStatus == "NotStarted"){
                            tvStatus.text = "距离开始"
                        }else{
                            tvStatus.text = "距离结束"
                        }

                        val timestamp = t.spike!!.timestamp
                        // The countdown starts only when more than 1000 ms remain; a null
                        // timestamp or anything shorter hides the section.
                        if (timestamp != null && timestamp > 1000) {
                            countDownUtil!!.setMillisInFuture(timestamp)
                            countDownUtil!!.start()
                        }else{
                            flashSalesView!!.visibility = View.GONE
                            commonEmptyAdapter!!.removeHeaderView(flashSalesView)
                        }

                        if(t.spike != null && t.spike!!.spikeVos != null && t.spike!!.spikeVos!!.isNotEmpty()){
                            flashSalesView!!.visibility = View.VISIBLE
                            flashSalesListAdapter!!.replaceData(t.spike?.spikeVos!!)
                        }else{
                            flashSalesView!!.visibility = View.GONE
                            commonEmptyAdapter!!.removeHeaderView(flashSalesView)
                        }
                    }
                    else{
                        flashSalesView!!.visibility = View.GONE
                        commonEmptyAdapter!!.removeHeaderView(flashSalesView)
                    }

                    //超值套餐相关
                    if(t.packages != null && t.packages!!.isNotEmpty()){
                        superPackageView!!.visibility = View.VISIBLE
                        superPackageAdapter!!.replaceData(t.packages)
                    }
                    else{
                        superPackageView!!.visibility = View.GONE
                        commonEmptyAdapter!!.removeHeaderView(superPackageView)
                    }
                }
            }

            // Any failure cancels the countdown and detaches both sections.
            override fun onError(e: ExceptionHandle.ResponeThrowable?) {
                if(countDownUtil != null){
                    countDownUtil!!.cancelAndNull()
                }
                flashSalesView!!.visibility = View.GONE
                superPackageView!!.visibility = View.GONE
                commonEmptyAdapter!!.removeHeaderView(flashSalesView)
                commonEmptyAdapter!!.removeHeaderView(superPackageView)
            }

        })
    }

    /**
     * Requests service products with the area id, city and coordinates, the coordinates sent as
     * strings. A non-empty classList fills the section; anything else detaches it.
     */
    private fun loadSuperService() {
        viewModel.getHomeMainSuperServiceList(object : BaseSubscriber<ProductServiceEntity>(){
            override fun onResult(t: ProductServiceEntity?) {
                if(t != null && t!!.classList != null && !t!!.classList.isNullOrEmpty()){
                    superServiceView!!.visibility = View.VISIBLE
                    superServiceViewAdapter!!.replaceData(t.classList!!)
                }else{
                    superServiceView!!.visibility = View.GONE
                    commonEmptyAdapter!!.removeHeaderView(superServiceView)
                }
            }

            override fun onError(e: ExceptionHandle.ResponeThrowable?) {
                superServiceView!!.visibility = View.GONE
                commonEmptyAdapter!!.removeHeaderView(superServiceView)
            }

        }, addressInfoEntity!!.areaId,addressInfoEntity!!.city,addressInfoEntity!!.lat.toString(),addressInfoEntity!!.lng.toString())
    }


    /**
     * The banner is attached only when imgUrls has items, and each element of imgUrls is bound as
     * a BannerDataNewItem model. Autoplay is turned off when there is a single image.
     */
    private fun refreshbannerListView(bannerData: BannerDataNew?) {
        if (bannerData != null && bannerData!!.imgUrls!!.isNotEmpty()) {
            commonEmptyAdapter!!.addHeaderView(bannerView!!,-1,1)
            val bannerContent = bannerView!!.findViewById<BGABanner>(R.id.banner_content)
            if(bannerData!!.imgUrls!!.size == 1){
                bannerContent.setAutoPlayAble(false)
            }else{
                bannerContent.setAutoPlayAble(true)
            }
            bannerContent!!.setDelegate(object : BGABanner.Delegate<View, Any> {
                override fun onBannerItemClick(
                    banner: BGABanner,
                    itemView: View,
                    model: Any?,
                    position: Int
                ) {
                    if (ButtonUtils.isFastDoubleClick()) {
                        return
                    }
                    // Taps act only when the item has an andorid map with a non-empty linkUrl.
                    // linkType 1 opens an in-app screen, 2 a web page, 3 an external VIEW intent
                    // and 4 a mini program; any other type does nothing.
                    val bannerDataItem = model as BannerDataNewItem
                    var title: String?
                    var linkUrl: String?
                    var packageName: String?
                    var id: String?
                    var originalId: String?
                    if (bannerDataItem.extraObject != null) {
                        val andorid = bannerDataItem.extraObject!!.andorid
                        if (andorid != null) {
                            title = andorid.get("title")
                            packageName = andorid.get("packageName")
                            linkUrl = andorid.get("linkUrl")
                            if (!StringUtils.isEmpty(linkUrl)) {
                                if (bannerDataItem.linkType == 1) {
                                    //app内部跳转
                                    if(linkUrl!!.contains("PackageCashCouponDetailActivity")){
                                        id = andorid.get("id")
                                        PackageCashCouponDetailActivity.startActivity(activity,"take",id!!)
                                    }else if(linkUrl.contains("HomeActivity")){
                                        HomeActivity.startActivity(activity)
                                        EventBus.getDefault().post(TabChangeEvent(TagManager.HOME_TAB_SERVICE_LIST))
                                    }else{
                                        val intent = Intent()
                                        intent.setClassName(activity!!,linkUrl)
                                        startActivity(intent)
                                    }

                                } else if (bannerDataItem.linkType == 2) {
                                    //webview
                                    CommonMyWebviewActivity.startActivity(activity!!,title!!,linkUrl!!)
                                } else if (bannerDataItem.linkType == 3) {
                                    //外部地址
                                    if (!StringUtils.isEmpty(linkUrl)) {
                                        val intent2 = Intent()
                                        intent2.action = "android.intent.action.VIEW"
                                        val uri = Uri.parse(linkUrl)
                                        intent2.data = uri
                                        startActivity(intent2)
                                    }
                                } else if (bannerDataItem.linkType == 4) {
                                    //微信小程序
                                    if (!StringUtils.isEmpty(linkUrl)) {
                                        // The mini program launches only when an originalId is
                                        // also present in the map.
                                        originalId = andorid.get("originalId")
                                        if (!StringUtils.isEmpty(originalId)) {
                                            ShareUtils.launchAYEJMiniProgram(
                                                    activity!!,
                                                    originalId!!,
                                                    linkUrl!!
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            })
            bannerContent!!.setAdapter(object : BGABanner.Adapter<View, Any> {
                // Glide loads each item's imageUrl into the iv_common_banner view of the inflated
                // item layout.
                override fun fillBannerItem(banner: BGABanner, itemView: View, model: Any?, position: Int) {
                    val bannerDataItem = model as BannerDataNewItem
                    Glide.with(activity!!).load(bannerDataItem.imageUrl).into(itemView.findViewById<ImageView>(R.id.iv_common_banner))
                }
            })
            bannerContent!!.setData(R.layout.layout_home_fragment_invite_with_pay, bannerData!!.imgUrls, null)
        }
    }


    /**
     * Fills the view model's shared request with the current area, user, page, page size 10 and
     * location, then asks for nearby shops.
     */
    private fun loadShopListView() {
        val rv = shopListView!!.findViewById<RecyclerView>(R.id.rv)
        viewModel.request.areaId = addressInfoEntity!!.areaId
        viewModel.request.userId = UserDataManager.getInstance().userId
        viewModel.request.pageNo = page
        // The page is captured at request time. If a reset sets page back to 1 while page 2 is
        // still loading, reqPage 2 > page 1 and that late reply is dropped.
        val reqPage = page
        viewModel.request.pageSize = 10
        viewModel.request.location = addressInfoEntity!!.loction
        viewModel.getNearbyShopList(object : BaseSubscriber<List<SearchResultEntity.ContentDTO?>>(){
            override fun onResult(t: List<SearchResultEntity.ContentDTO?>?) {
                if (reqPage > page) {
                    return
                }
                // Page 1 replaces the list, and an empty first page turns off load-more. A later
                // empty page marks the end, and a later non-empty page is appended.
                if (reqPage == 1) {
                    if (t == null || t!!.isEmpty()) {
                        refreshLayout!!.setEnableLoadmore(false)
                    }
                    shopListViewAdapter!!.setNewData(t)
                } else {
                    if (t == null || t!!.isEmpty()) {
                        refreshLayout!!.finishLoadmoreWithNoMoreData()
                    } else {
                        shopListViewAdapter!!.addData(t!!)
                    }
                }
                // The "暂无附近商家" empty view is set only when the adapter ends up with no shops at
                // all.
                if(shopListViewAdapter!!.data.size == 0){
                    shopListViewAdapter!!.setEmptyView(
                            NormalViewUtils.getListDataEmptyView(
                                    activity,
                                    rv,
                                    "暂无附近商家"
                            )
                    )
                }
            }

            // Lowering the page undoes the earlier increment, so the next pull retries the same
            // page; page 1 never drops below 1.
            override fun onError(e: ExceptionHandle.ResponeThrowable?) {
                if (page > 1) {
                    page--
                }
            }

        })
    }

    /**
     * 判断是否验证隐私协议
     */
    private fun checkPrivacyAgreementShow() {
        viewModel.checkPrivacyAgreementShow(object : BaseSubscriber<Boolean?>(){
            override fun onResult(t: Boolean?) {
                if (t != null && t!!) {
                    showPrivacyAgreementDialog()
                }
            }

            override fun onError(e: ExceptionHandle.ResponeThrowable?) {

            }

        })
    }

    /**
     * The two arrays pair by index: the first link text opens the first URL, the second opens the
     * second. The dialog cannot be dismissed by back or an outside tap, so the user must agree or
     * refuse.
     */
    private fun showPrivacyAgreementDialog() {
        val arr1 = arrayOf("《服务协议》","《隐私协议》")
        val arr2 = arrayOf("https://legal.example/service-agreement.html","https://legal.example/privacy-agreement.html")
        val linkcallback = object : NormalDoubleDialog.OnLinkClickBack{
            override fun OnLinkClick(clickStr: String, urlStr: String) {
                CommonMyWebviewActivity.startActivity(activity!!,clickStr,urlStr)
            }
        }
        val normalDoubleDialog = NormalDoubleDialog(activity!!,"服务协议和隐私政策","请您务必审慎阅读，充分理解“服务协议”和“隐私协议”各条款。您可在“设置”中查看，变更，删除个人信息。您可阅读《服务协议》和《隐私协议》了解详细信息。如您同意，请点击“同意“开始接受我们的服务。","同意","暂不使用",arr1,arr2,linkcallback)
        normalDoubleDialog.setCancelable(false)
        normalDoubleDialog.setOnChange(object : NormalDoubleDialog.OnCallBack{
            override fun onCancel() {
                // Refusing closes the whole app through AppManager.
                AppManager.getAppManager().AppExit()
            }

            override fun onConfirm() {
                //提交给后台
                viewModel.updatePrivacyAgreementVersion(ShopUserIdRequest(UserDataManager.getInstance().userId))
            }
        })
        normalDoubleDialog.show()
    }

    /**
     * Restarts shop paging at page 1 one second after a StoreRefreshEvent, on the UI thread.
     */
    @Subscribe
    fun onStoreRefresh(event:StoreRefreshEvent) {
        if(event != null){
            RxScheduler.doOnUIThreadDelay(object : RxScheduler.UITask{
                override fun doOnUI() {
                    resetRefreshShopListReq()
                }
            },1000 )

        }
    }


    /**
     * Acts only on tags 65536 (set by the location click in initView) or 65537. It shows the
     * event's city but rereads the full address from UserDataManager before reloading.
     */
    @Subscribe
    fun OnAddressChangeEvent(addressChangeEvent: AddressChangeEvent){
        if(addressChangeEvent!= null && (addressChangeEvent!!.callBackTag == 65536 || addressChangeEvent!!.callBackTag == 65537)){
            requireView().findViewById<TextView>(R.id.tv_change).text = addressChangeEvent!!.addressInfoEntity.city
            addressInfoEntity = UserDataManager.getInstance().wholeAddressData
            getData()
        }
    }


    /**
     * Cancelling the countdown stops ticks from writing into views of a destroyed fragment;
     * unregistering pairs with the register in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        if(countDownUtil != null){
            countDownUtil!!.cancelAndNull()
        }
        EventBus.getDefault().unregister(this)
    }

    /**
     * Request code 152 is the one used in showGPSDialog. With location services on, the permission
     * flow runs again and leads to a fix; if they are still off, the dialog is shown again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 152) {
            if (GpsUtil.isOPen(BaseApp.getInstance())) {
                checkPermissionRequest()
            }
            else{
                showGPSDialog()
            }
        }
    }

}
