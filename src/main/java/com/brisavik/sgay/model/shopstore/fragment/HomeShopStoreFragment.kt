/*
 * Builds a shop home screen from one area-info response: a horizontal recommended-product row
 * (area A), two featured products (B and C), a banner carousel (D) and a tabbed pager of category
 * child fragments (E). initMianView binds the views, starts the fetch, creates the recommend
 * adapter that initUi later fills, and registers with EventBus. Each successful result goes
 * through initUi, which shows or hides each section depending on whether its data is present.
 * Pull-to-refresh and ShopStoreHomeFragmentRefreshEvent both run onRefresh, which sets isRefresh
 * so later rebuilds of the pager and tabs keep the selected index in currentTagId. Tab selection
 * and refresh both post ShopStoreProductListRefreshEvent carrying that index for the child lists.
 */
package com.brisavik.sgay.model.shopstore.fragment

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import cn.bingoogolapple.bgabanner.BGABanner
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.google.zxing.integration.android.IntentIntegrator
import com.brisavik.sgay.R
import com.brisavik.sgay.manager.glide.GlideUtils
import com.brisavik.sgay.manager.share.ShareUtils
import com.brisavik.sgay.model.common.adapter.CommonEmptyAdapter
import com.brisavik.sgay.model.common.event.SimpleEvent
import com.brisavik.sgay.model.common.web.CommonMyWebviewActivity
import com.brisavik.sgay.model.homemain.bean.BannerDataNewItem
import com.brisavik.sgay.model.homesearch.activity.SearchShopNewActivity
import com.brisavik.sgay.model.packagemanage.activity.PackageCashCouponDetailActivity
import com.brisavik.sgay.model.shopstore.activity.CaptureActivity
import com.brisavik.sgay.model.shopstore.activity.ShopStoreGoodsDetailActivity
import com.brisavik.sgay.model.shopstore.activity.ShoppingCartActivity
import com.brisavik.sgay.model.shopstore.adapter.RvRecommendProductAdapter
import com.brisavik.sgay.model.shopstore.bean.HomeShopAreaVo
import com.brisavik.sgay.model.shopstore.event.ShopStoreHomeFragmentRefreshEvent
import com.brisavik.sgay.model.shopstore.event.ShopStoreProductListRefreshEvent
import com.brisavik.sgay.model.shopstore.vm.ShopStoreViewModel
import com.brisavik.sgay.utils.ButtonUtils
import com.brisavik.sgay.utils.DataUtil
import com.brisavik.sgay.utils.DpUtil
import com.brisavik.sgay.utils.HorizontalItemDecoration
import com.dalrivia.wybaseutils.StringUtils
import com.dalrivia.wybaseweight.x.XBaseFragment
import com.dalrivia.wybaseweight.xm.XMBaseFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.sgay.httputils.http.observer.BaseSubscriber
import com.sgay.httputils.http.observer.ExceptionHandle
import com.sgay.weight.utils.ViewUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/****
 *    @Description:   商省店铺 - 首页
 */
class HomeShopStoreFragment :XBaseFragment<ShopStoreViewModel>() , View.OnClickListener ,OnRefreshListener{

    private lateinit var llSearch: LinearLayout
    private lateinit var rlSpecialOffer: RelativeLayout
    private lateinit var imgSpecialOfferProduct: ImageView
    private lateinit var tvMajorSuit: TextView
    private lateinit var imgMajorSuitProduct: ImageView
    private lateinit var rlScan: RelativeLayout
    private lateinit var ivShoppingCart: ImageView
    private lateinit var llBanner: LinearLayout
    private lateinit var bgaBanner: BGABanner
    private lateinit var imgTitle: ImageView
    private lateinit var rvRecommendProduct: RecyclerView
    private lateinit var mRefreshLayout: SmartRefreshLayout
    private lateinit var rvRecommendProductAdapter: RvRecommendProductAdapter
    /**
     * Rows of area A; handed to the adapter when it is created, replaced by the area A list in
     * initUi, and swapped for an empty list by onRefresh.
     */
    private var recommendProductList: MutableList<HomeShopAreaVo.AreaADTO.AareaListDTO> = ArrayList()
    private lateinit var commonEmptyAdapter: CommonEmptyAdapter
    /**
     * Last successful area-info result; onClick reads the area B and C goodsId from it, so it must
     * be set before those images are tapped.
     */
    private lateinit var homeShopAreaVo:HomeShopAreaVo

    /**
     * The ViewModel gets the host activity and supplies getHomeAreaInfo and
     * queryShoppingCartCount.
     */
    override fun initViewModel(): ShopStoreViewModel {
        return ShopStoreViewModel(activity)
    }

    override fun initVariableId(): Int {
        return 0
    }

    override fun initContentView(): Int {
        return R.layout.fragment_home_shop_store
    }

    override fun initMianView(root: View?) {
        initViews()
        LoadData()
        initRvRecommendProduct()
        EventBus.getDefault().register(this)
    }

    override fun onResume() {
        super.onResume()
    }

    private fun initViews(){
        mRefreshLayout = realView!!.findViewById(R.id.refreshLayout)
        mRefreshLayout.setOnRefreshListener(this);
        rvRecommendProduct = realView!!.findViewById(R.id.rv_recommend_product)
        // viewpager and tabLayout are declared further down but must be bound here, before any
        // result reaches initViewPager and initTabLayout.
        viewpager = realView!!.findViewById(R.id.viewpager)
        tabLayout = realView!!.findViewById(R.id.tabLayout)
        llSearch = realView!!.findViewById(R.id.ll_search)
        rlSpecialOffer = realView!!.findViewById(R.id.rl_special_offer)
        tvMajorSuit = realView!!.findViewById(R.id.tv_major_suit) as TextView
        rlScan = realView!!.findViewById(R.id.rl_scan)
        imgSpecialOfferProduct = realView!!.findViewById(R.id.img_special_offer_product) as ImageView
        imgMajorSuitProduct = realView!!.findViewById(R.id.img_major_suit_product) as ImageView
        imgTitle = realView!!.findViewById(R.id.img_title) as ImageView
        ivShoppingCart = realView!!.findViewById(R.id.iv_shopping_cart) as ImageView
        llBanner = realView!!.findViewById(R.id.ll_banner) as LinearLayout
        bgaBanner = realView!!.findViewById(R.id.banner_content) as BGABanner
        // Rounds the banner container's corners with a 7dp radius converted to pixels.
        ViewUtils.setClipViewCornerRadius(llBanner, DpUtil.dp2px(7));
        llSearch.setOnClickListener(this)
        imgSpecialOfferProduct.setOnClickListener(this)
        imgMajorSuitProduct.setOnClickListener(this)
        rlScan.setOnClickListener(this)
        ivShoppingCart.setOnClickListener(this)
        // Only the class object is kept; initScan hands it to the scanner as the capture screen.
        captureActivity = CaptureActivity().javaClass;
    }

    /**
     * On a result the refresh animation ends (only during a refresh) and the response is stored
     * and rendered; on an error only the animation ends and the previous content stays on screen.
     */
    private  fun LoadData(){
        viewModel!!.getHomeAreaInfo(object : BaseSubscriber<HomeShopAreaVo>(){
            override fun onResult(t: HomeShopAreaVo?) {
                if (isRefresh) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                }
                // The result is assumed non-null; `!!` throws on null before initUi runs.
                homeShopAreaVo = t!!
                initUi(t)
            }

            override fun onError(e: ExceptionHandle.ResponeThrowable?) {
                if (isRefresh) {
                    mRefreshLayout.finishRefresh()
                }

            }
        })
    }

    /**
     * A null count clears the badge to 0; any other string goes through Integer.parseInt, which
     * throws on a non-numeric value such as "".
     */
    private fun LoadCartNum(){
        viewModel!!.queryShoppingCartCount(object : BaseSubscriber<String>() {
            override fun onResult(t: String?) {
                if (t == null) {
                    DataUtil.setUnReadRedPoint(requireView().findViewById(R.id.tv_unRead_nums), 0)
                } else {
                    DataUtil.setUnReadRedPoint(requireView().findViewById(R.id.tv_unRead_nums), Integer.parseInt(t))
                }
            }

            override fun onError(e: ExceptionHandle.ResponeThrowable?) {

            }
        })
    }

    /**
     * Set by initUi: true when the area is missing or its id is empty. Either flag hides the
     * ll_areaB row that holds both products.
     */
    private var isBNull: Boolean = false
    private var isCNull: Boolean = false

    /**
     * Each area is handled separately, so a missing area hides only its own section; text and
     * images are set only when the value is non-empty, so on a refresh an empty field leaves the
     * earlier value shown.
     */
    private fun initUi(entity:HomeShopAreaVo){
        //a ui根据返回值是否为空进行隐藏
        if (entity.areaA != null){
            requireView().findViewById<RelativeLayout>(R.id.rl_areaA).visibility = View.VISIBLE;
            // A present area A with a null or empty list is still hidden, overriding the VISIBLE
            // set just above; its title image is loaded either way.
            if (entity.areaA.aareaList != null && entity.areaA.aareaList.size > 0){
                requireView().findViewById<RelativeLayout>(R.id.rl_areaA).visibility = View.VISIBLE;
                recommendProductList = entity.areaA.aareaList
                rvRecommendProductAdapter.setNewData(recommendProductList)
            } else{
                requireView().findViewById<RelativeLayout>(R.id.rl_areaA).visibility = View.GONE;
            }
            if (!StringUtils.isEmpty(entity.areaA.titleImg)){
                GlideUtils.getInstance().displayNetProductImageNoDefault(activity,entity.areaA.titleImg,imgTitle)
            }
        } else {
            requireView().findViewById<RelativeLayout>(R.id.rl_areaA).visibility = View.GONE;
        }
        //b ui根据返回值是否为空进行隐藏
        if (entity.areaB != null){
            // Example: areaB.id "" with a full area C still sets isBNull and hides the whole B/C
            // row below.
            isBNull = StringUtils.isEmpty(entity.areaB.id)
            if (!StringUtils.isEmpty(entity.areaB.imageUrl)){
                GlideUtils.getInstance().displayNetProductImageNoDefault(activity,entity.areaB.imageUrl,imgSpecialOfferProduct)
            }
            if (!StringUtils.isEmpty(entity.areaB.goodsName)){
                requireView().findViewById<TextView>(R.id.tv_special_offer_product).text = entity.areaB.goodsName
            }
            if (!StringUtils.isEmpty(entity.areaB.minSellingPrice)) {
                // The price string is shown after a yuan sign: "12.5" becomes "¥12.5".
                requireView().findViewById<TextView>(R.id.tv_special_offer_price).text = "¥" + entity.areaB.minSellingPrice
            }
        } else{
            isBNull = true;
        }
        if (entity.areaC != null){
            isCNull = StringUtils.isEmpty(entity.areaC.id)
            if (!StringUtils.isEmpty(entity.areaC.imageUrl)){
                GlideUtils.getInstance().displayNetProductImageNoDefault(activity,entity.areaC.imageUrl,imgMajorSuitProduct)
            }
            if (!StringUtils.isEmpty(entity.areaC.goodsName)){
                requireView().findViewById<TextView>(R.id.tv_major_suit_product).text =  entity.areaC.goodsName
            }
            if (!StringUtils.isEmpty(entity.areaC.minSellingPrice)) {
                requireView().findViewById<TextView>(R.id.tv_major_suit_price).text = "¥" + entity.areaC.minSellingPrice
            }
        } else{
            isCNull = true;
        }
        if (isBNull || isCNull){
            requireView().findViewById<LinearLayout>(R.id.ll_areaB).visibility = View.GONE;
        } else{
            requireView().findViewById<LinearLayout>(R.id.ll_areaB).visibility = View.VISIBLE;
        }
        //d ui根据返回值是否为空进行隐藏
        if (entity.areaDList != null && entity.areaDList.size > 0){
            requireView().findViewById<LinearLayout>(R.id.ll_banner).visibility = View.VISIBLE;
            // A single banner item does not auto-play; two or more do.
            if (entity.areaDList.size == 1) {
                bgaBanner.setAutoPlayAble(false)
            } else {
                bgaBanner.setAutoPlayAble(true)
            }
            // A new delegate and adapter are set on every render, replacing the ones from the
            // previous result.
            bgaBanner.setDelegate(object : BGABanner.Delegate<View, Any> {
                override fun onBannerItemClick(banner: BGABanner, itemView: View, model: Any?, position: Int) {
                    if (ButtonUtils.isFastDoubleClick()) {
                        return
                    }
                    // The banner data comes from areaDList, so each model is cast to
                    // BannerDataNewItem.
                    val entity = model as BannerDataNewItem
                    if (entity.extraObject != null) {
                        val extraObject = entity.extraObject
                        val andorid = extraObject.andorid
                        if (andorid != null) {
                            val title = andorid["title"]
                            val packageName = andorid["packageName"]
                            val linkUrl = andorid["linkUrl"]
                            // Nothing happens when linkUrl is empty or linkType is not 1 to 4; the
                            // keys title, packageName, linkUrl, id and originalId are read from
                            // the andorid map.
                            if (!StringUtils.isEmpty(linkUrl)) {
                                when {
                                    entity.linkType == 1 -> { //native
                                        // A native link naming the coupon detail screen opens it
                                        // in "take" mode with the map's id; any other native link
                                        // is started by class name.
                                        if (linkUrl!!.contains("PackageCashCouponDetailActivity")) {
                                            val id = andorid["id"]
                                            PackageCashCouponDetailActivity.startActivity(activity, "take", id!!)
                                        } else {
                                            val intent = Intent()
                                            // linkUrl must be a full activity class name inside
                                            // this app's package, since the activity is the
                                            // package context.
                                            intent.setClassName(requireActivity(), linkUrl)
                                            startActivity(intent)
                                        }
                                    }
                                    entity.linkType == 2 -> { //webview
                                        // Opens the in-app web view with the map's title; both
                                        // title and linkUrl must be non-null here.
                                        CommonMyWebviewActivity.startActivity(requireActivity(), title!!, linkUrl!!)
                                    }
                                    entity.linkType == 3 -> { //跳转到系统的浏览器
                                        if (!StringUtils.isEmpty(linkUrl)) {
                                            val intent = Intent()
                                            // A standard ACTION_VIEW intent with the parsed URI
                                            // lets the system pick a browser.
                                            intent.action = "android.intent.action.VIEW"
                                            val contentUrl = Uri.parse(linkUrl)
                                            intent.data = contentUrl
                                            startActivity(intent)
                                        }
                                    }
                                    entity.linkType == 4 -> { //小程序
                                        if (!StringUtils.isEmpty(linkUrl)) {
                                            val originalId = andorid["originalId"]
                                            // The mini program opens only when originalId is
                                            // non-empty; linkUrl is passed along as its path.
                                            if (!StringUtils.isEmpty(originalId)) {
                                                ShareUtils.launchAYEJMiniProgram(requireActivity(), originalId!!, linkUrl!!);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            })
            bgaBanner.setAdapter(object : BGABanner.Adapter<View?, Any?> {
                override fun fillBannerItem(banner: BGABanner, itemView: View?, model: Any?, position: Int) {
                    val item = model as BannerDataNewItem
                    Glide.with(requireActivity())
                            .load(item.imageUrl)
                            .into(itemView!!.findViewById<View>(R.id.iv_common_banner) as ImageView)
                }
            })
            // Each item is inflated from the given layout and filled by fillBannerItem, which
            // loads the item's imageUrl into iv_common_banner.
            bgaBanner.setData(R.layout.layout_home_fragment_invite_with_pay, entity.areaDList, null)
        } else {
            requireView().findViewById<LinearLayout>(R.id.ll_banner).visibility = View.GONE;
        }
        //e ui 根据返回值刷新分类标签
        if (entity.areaE != null){
            // Tabs and pages are rebuilt only when contentObject is present; tagList is refilled
            // before initViewPager and initTabLayout, which both read it.
            if (entity.areaE.contentObject != null) {
                tagList.clear()
                tagList.addAll(entity.areaE.contentObject)
                initViewPager()
                initTabLayout()
            }
        }
    }

    /**
     * The empty recommendProductList is bound now; initUi later passes area A rows to setNewData.
     */
    private fun initRvRecommendProduct() {
        mRefreshLayout.finishRefresh()
        rvRecommendProductAdapter = RvRecommendProductAdapter(R.layout.adapter_shop_store_recommend_product_item, recommendProductList)
        val manager = LinearLayoutManager(requireActivity())
        manager.orientation = LinearLayoutManager.HORIZONTAL
        rvRecommendProduct.layoutManager = manager
        // Checking the count keeps repeated setups from stacking extra 5-unit spacing between
        // items.
        if (rvRecommendProduct.itemDecorationCount == 0) {
            rvRecommendProduct.addItemDecoration(HorizontalItemDecoration(5, requireActivity()))
        }
        rvRecommendProduct.adapter = rvRecommendProductAdapter
        rvRecommendProductAdapter.setOnItemMoreListener(object : RvRecommendProductAdapter.OnItemMoreListener {
            override fun onItem(position: Int, dto: HomeShopAreaVo.AreaADTO.AareaListDTO) {
                if (ButtonUtils.isFastDoubleClick()) {
                    return
                }
                // A row with a null goodsId ignores the tap.
                if (dto.goodsId != null) {
                    ShopStoreGoodsDetailActivity.startActivity(requireActivity(),dto.goodsId)
                }
            }
        })
    }

    /**
     * Only onRefresh assigns this, to true; from then on results end the refresh animation and
     * pager and tab rebuilds restore currentTagId instead of starting from the first tab.
     */
    private  var isRefresh = false
    private var fragmentList: MutableList<XMBaseFragment> = ArrayList()
    private lateinit var mFragmentAdapter: FragmentPagerAdapter
    private lateinit var viewpager: ViewPager
    private lateinit var tabLayout: TabLayout
    private var tagList: ArrayList<HomeShopAreaVo.AreaEDTO.ContentObjectDTO> = ArrayList()
    /**
     * Position of the selected tab, not a category id; it starts at 0, onTabSelected updates it,
     * and it is sent in ShopStoreProductListRefreshEvent.
     */
    private var currentTagId = 0
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null

    /**
     * One child fragment is made per tag, receiving its index and searchCategoryId; tab 0 with
     * category 17 gets (0, 17).
     */
    private fun initViewPager() {

        fragmentList.clear()
        for (i in tagList.indices) {
            val fragment = HomeShopStoreChildFragment().newInstance(i,tagList[i].searchCategoryId)
            fragmentList.add(fragment)
        }

        // The adapter reads the shared fragmentList and tagList, so refilling those lists changes
        // what it serves without building a new adapter.
        mFragmentAdapter = object : FragmentPagerAdapter(childFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return fragmentList[position]
            }

            override fun getCount(): Int {
                return fragmentList.size
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return tagList[position].categoryName
            }

            override fun getItemId(position: Int): Long {
                // FragmentPagerAdapter tags cached fragments by item id; an id from the fragment's
                // hash gives each rebuilt fragment a new id, so old pages are not reused for the
                // same position.
                return fragmentList[position].hashCode().toLong()
            }

            override fun getItemPosition(`object`: Any): Int {
                // POSITION_NONE makes notifyDataSetChanged drop every current page and ask the
                // adapter again.
                return PagerAdapter.POSITION_NONE
            }
        }

        // During a refresh with a pager already set, the existing adapter is notified instead of
        // swapping in the new one; the current item is left as it was.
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
        // Keeps one page on each side of the visible page alive.
        viewpager.offscreenPageLimit = 1;
    }

    private fun initTabLayout() {
        // setupWithViewPager creates one tab per adapter page, titled by getPageTitle; the custom
        // views below then replace that default look.
        tabLayout.setupWithViewPager(viewpager)
        // Selected tab names use 14sp and the rest 13sp; names stay bold in both states, so only
        // size and description color mark the selection.
        val textSize1 = 14f
        val textSize2 = 13f
        for (i in 0 until tagList.size) {
            val tab = tabLayout.getTabAt(i)
            if (tab != null) {
                tab.setCustomView(R.layout.normal_tab_title_shop_store_product_list_item)
                val textViewName = tab.customView!!.findViewById<TextView>(R.id.tv_name)
                val textViewDescription = tab.customView!!.findViewById<TextView>(R.id.tv_description)
                textViewName.text = tagList[i].categoryName
                textViewDescription.text = tagList[i].description
                //初始化默认状态
                if (isRefresh) {
                    if (i == currentTagId) {
                        textViewName.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                        textViewName.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize1)
                        textViewDescription.setTextColor(resources.getColor(R.color.color_2BBE81))
                    } else {
                        textViewName.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                        textViewName.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize2)
                        textViewDescription.setTextColor(resources.getColor(R.color.color_666666))
                    }
                } else {
                    if (i == 0) {
                        textViewName.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                        textViewName.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize1)
                        textViewDescription.setTextColor(resources.getColor(R.color.color_2BBE81))
                    } else {
                        textViewName.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                        textViewName.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize2)
                        textViewDescription.setTextColor(resources.getColor(R.color.color_666666))
                    }
                }
            }
        }
        // Each call to initTabLayout replaces the listener added by the previous call, so one
        // listener of this kind runs on a selection.
        tabSelectedListener?.let { tabLayout.removeOnTabSelectedListener(it) }
        // Example: tapping the third tab sets currentTagId to 2, moves the pager to page 2,
        // highlights it, and posts an event with tag id 2.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                currentTagId = tab.position
                viewpager.currentItem = tab.position
                if (tab.customView != null) {
                    val textView = tab.customView!!.findViewById<TextView>(R.id.tv_name)
                    val textViewDescription = tab.customView!!.findViewById<TextView>(R.id.tv_description)
                    textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize1)
                    textViewDescription.setTextColor(resources.getColor(R.color.color_2BBE81))
                }
                val event = ShopStoreProductListRefreshEvent()
                event.setTagId(currentTagId)
                EventBus.getDefault().post(event)
            }

            // Restores the 13sp name and grey description on the tab losing selection.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (tab.customView != null) {
                    val textView = tab.customView!!.findViewById<TextView>(R.id.tv_name)
                    val textViewDescription = tab.customView!!.findViewById<TextView>(R.id.tv_description)
                    textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize2)
                    textViewDescription.setTextColor(resources.getColor(R.color.color_666666))
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        }.also { tabSelectedListener = it })
    }


    /**
     * Every branch ignores rapid repeat taps through ButtonUtils.isFastDoubleClick before acting.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_search -> {//搜索 产品
                if (ButtonUtils.isFastDoubleClick()) {
                    return
                }
                SearchShopNewActivity.startActivity(requireActivity(),"shop_product")
            }
            R.id.img_special_offer_product -> {//产品B 点击
                if (ButtonUtils.isFastDoubleClick()) {
                    return
                }
                // Reads areaB from the stored result, which must already hold a successful load.
                ShopStoreGoodsDetailActivity.startActivity(requireActivity(),homeShopAreaVo.areaB.goodsId)
            }
            R.id.img_major_suit_product -> {//产品C 点击
                if (ButtonUtils.isFastDoubleClick()) {
                    return
                }
                ShopStoreGoodsDetailActivity.startActivity(requireActivity(),homeShopAreaVo.areaC.goodsId)
            }
            R.id.rl_scan -> {//扫码
                if (ButtonUtils.isFastDoubleClick()) {
                    return
                }
                initScan()
            }
            R.id.iv_shopping_cart -> {//购物车
                if (ButtonUtils.isFastDoubleClick()) {
                    return
                }
                ShoppingCartActivity.startActivity(requireActivity())
            }
        }
    }

    /**
     * The scan starts from the host activity with the stored capture screen, camera 0, no beep and
     * the barcode image enabled; the result goes to the activity's onActivityResult.
     */
    private fun initScan() { //打开扫描界面扫描条形码或二维码
        IntentIntegrator(activity)
                .setDesiredBarcodeFormats()
                .setCaptureActivity(captureActivity!!)
                .setPrompt("请对准二维码")
                .setCameraId(0)
                .setBeepEnabled(false)
                .setBarcodeImageEnabled(true)
                .initiateScan()
    }

    /**
     * Assigned in initViews; initScan relies on it being set by then.
     */
    private var captureActivity: Class<CaptureActivity>? = null

    /**
     * The list event goes out first so the current tag's product list reloads. The tags are then
     * emptied, the recommend list field gets a new list (the adapter keeps showing the old rows
     * until a result replaces them) and the area info is fetched again; its result or error ends
     * the refresh animation.
     */
    override fun onRefresh(refreshlayout: RefreshLayout) {
        // Set before LoadData so its result ends the refresh animation and the pager keeps the
        // current tab.
        isRefresh = true

        val event = ShopStoreProductListRefreshEvent()
        event.setTagId(currentTagId)
        EventBus.getDefault().post(event)
        recommendProductList = ArrayList()
        tagList.clear()
        LoadData()
    }

    /**
     * Receives SimpleEvent on the main thread; the when has only an empty else branch, so no tag
     * triggers anything.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateDataEvent(event: SimpleEvent) {
        when (event.tag) {
           else -> {}
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun shopStoreHomeFragmentRefreshEvent(event: ShopStoreHomeFragmentRefreshEvent) {
        // Runs the same path as pull-to-refresh; onRefresh does not read the layout it is given.
        onRefresh(requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout))
    }

    override fun onDestroy() {
        super.onDestroy()
        // The isRegistered check pairs this with the single register call in initMianView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
