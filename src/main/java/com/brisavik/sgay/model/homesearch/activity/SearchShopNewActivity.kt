/*
 * Runs one search screen in three modes chosen by the "from" string ("home", "shop_product",
 * "shop_store"). The mode sets the history key spType, the searchType code sent to the server, the
 * highlighted tab icon and which adapter the RecyclerView shows. A search starts from the keyboard
 * search action, the search button or a history tag. Each of these saves the keyword, resets page
 * to 1 and calls refreshList, which fills homeSearchModel.newSearchRequest and calls searchByType.
 * dealWithData then turns the shared NewSearchVO rows into the row type of the current mode and
 * replaces or appends them. Tab taps in onClick change from, searchType, spType and the adapter
 * while the screen stays open. Product rows can also toggle their favourite state through
 * shopStoreViewModel.
 */
package com.brisavik.sgay.model.homesearch.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxbinding2.widget.RxTextView
import com.brisavik.sgay.R
import com.brisavik.sgay.manager.base.UserDataManager
import com.brisavik.sgay.manager.normalview.NormalViewUtils
import com.brisavik.sgay.model.demand.activity.DemandAddOrEditActivity
import com.brisavik.sgay.model.homemain.adapter.NearbyShopListAdapter
import com.brisavik.sgay.model.homemain.adapter.RvGoodsHomeAdapter
import com.brisavik.sgay.model.homemain.bean.GoodsHomeVo
import com.brisavik.sgay.model.homesearch.adapter.RvHouseKeepingAdapter
import com.brisavik.sgay.model.homesearch.adapter.SearchShopListAdapter
import com.brisavik.sgay.model.homesearch.data.HouseKeepingVO
import com.brisavik.sgay.model.homesearch.data.NewSearchVO
import com.brisavik.sgay.model.homesearch.data.SearchResultEntity
import com.brisavik.sgay.model.homesearch.vm.HomeSearchModel
import com.brisavik.sgay.model.packagemanage.activity.PackageNormalBrowseDetailActivity
import com.brisavik.sgay.model.shopstore.activity.ShopStoreGoodsDetailActivity
import com.brisavik.sgay.model.shopstore.vm.ShopStoreViewModel
import com.brisavik.sgay.utils.ButtonUtils
import com.dalrivia.wybaseutils.ScreenUtils
import com.dalrivia.wybaseutils.StringUtils
import com.dalrivia.wybaseweight.inittoobar.UcropEyes
import com.dalrivia.wybaseweight.xm.XMBaseActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.sgay.httputils.http.observer.BaseSubscriber
import com.sgay.httputils.http.observer.ExceptionHandle
import com.sgay.httputils.http.utils.SPUtils
import com.sgay.weight.utils.NormalToastHelper
import com.sgay.weight.weight.InputEditText
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import kotlin.math.abs

/**
 * Registers itself as the click listener for the tabs and buttons, and as the pull-to-refresh and
 * load-more listener of the SmartRefreshLayout.
 */
class SearchShopNewActivity : XMBaseActivity(), View.OnClickListener, OnRefreshListener, OnLoadmoreListener {

    private var mRefreshLayout: SmartRefreshLayout? = null

    private var llHistory: LinearLayout? = null

    private val isCanSearch = true

    private var homeSearchModel: HomeSearchModel? = null

    private var shopStoreViewModel: ShopStoreViewModel? = null

    /**
     * Holds "1", "2" or "3" to match the current mode, set in initViews and onClick. It is copied
     * into every search request, so it must change together with from.
     */
    private var searchType: String? = null

    /**
     * This is a 1-based page index. Every new search and every pull-to-refresh sets it to 1.
     * onLoadmore adds one, and a failed later page takes one back off. dealWithData checks whether
     * it is 1 to choose between replacing and appending rows.
     */
    private var page: Int? = 1

    private var shopListViewAdapter: NearbyShopListAdapter? = null

    private var adapter: SearchShopListAdapter? = null

    private var searchTxt: InputEditText? = null

    private var rv: RecyclerView? = null

    private var itemList: MutableList<SearchResultEntity.ContentDTO> = ArrayList()

    /**
     * This is the SPUtils key for the saved search history of the current mode, and only
     * getHistory assigns it. If from matches none of the three modes, it keeps its earlier value,
     * which is null on first launch.
     */
    private var spType: String? = null

    /**
     * The current mode. It starts as the "from" intent extra, and a tab tap in onClick overwrites
     * it. refreshList and dealWithData read it when a request goes out and again when the response
     * arrives.
     */
    private var from: String? = null

    private var mainView:View? = null

    private var rvHouseKeepingAdapter: RvHouseKeepingAdapter? = null

    private var goodsAdapter: RvGoodsHomeAdapter? = null

    /**
     * The order matters. setContentView must come first because getHistory (through initData)
     * calls findViewById. initData must run before initViews because initViews and initRv branch
     * on the from that initData reads.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_search_shop_new)

        // Both models are built before any view is wired. refreshList and isCollect dereference
        // them with !!.
        homeSearchModel = HomeSearchModel(this)

        shopStoreViewModel = ShopStoreViewModel(this)

        initData()

        initViews()

    }

    /**
     * Each of these three lists is replaced with a new ArrayList on every response. So each holds
     * only the rows of the most recent page, and the adapter holds the accumulated rows.
     */
    private var homeKeepingList: ArrayList<HouseKeepingVO.ContentDTO> = ArrayList()

    private var goodsList:ArrayList<GoodsHomeVo.ContentDTO> = ArrayList()

    private var shopStoreList: ArrayList<SearchResultEntity.ContentDTO> = ArrayList()

    private fun initData() {
        // When the extra is missing, from is null and no branch in getHistory, initViews or initRv
        // matches. In that case no tab is highlighted and no adapter is set.
        from = intent.getStringExtra("from")

        getHistory(from)

    }

    /**
     * Maps the mode to its history key, loads the saved keywords and binds them as tags. It runs
     * again on each tab switch and after cancel or clear, so newly saved keywords and the other
     * mode's history show up.
     */
    private fun getHistory(from: String?) {

        when (from) {
            "shop_store" -> {
                spType = "shop_history"
            }
            "home" -> {
                spType = "package_history"
            }
            "shop_product" -> {
                spType = "product_history"
            }
        }

        // The result must not be null, because the !! in the TagAdapter constructor below throws
        // otherwise.
        val searchHistory = SPUtils.getSearchHistory(spType)

        val tfHistory = findViewById<TagFlowLayout>(R.id.tf_history)

        tfHistory.adapter = object : TagAdapter<String?>(searchHistory!!) {
            override fun getView(parent: FlowLayout, position: Int, s: String?): View {
                // The view is inflated with attachToRoot false, so the given parent only supplies
                // layout params. The TagFlowLayout attaches the returned row itself.
                val tv = LayoutInflater.from(this@SearchShopNewActivity)
                    .inflate(
                        R.layout.item_tagflowlayout,
                        findViewById<TagFlowLayout>(R.id.tf_product),
                        false
                    ) as LinearLayout
                val view: TextView = tv.findViewById(R.id.tv_keyboard)
                tv.setBackgroundResource(R.drawable.bg_search_tagflowlayout)
                view.setTextColor(resources.getColor(R.color.color333))
                view.text = s
                return tv
            }
        }

        // A tag tap runs the same start-search sequence as the keyboard action and the search
        // button, with the tapped keyword put into the field first. refreshList reads the keyword
        // from the field.
        findViewById<TagFlowLayout>(R.id.tf_history).setOnTagClickListener(object : TagFlowLayout.OnTagClickListener {
            override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
                if (searchHistory != null && searchHistory.size > 0) {
                    searchTxt!!.setText(searchHistory[position])
                    // Moves the cursor to the end of the inserted keyword.
                    searchTxt!!.setSelection(searchHistory[position].length)
                    SPUtils.saveSearchHistory(searchHistory[position], spType)
                    //执行搜索
                    page = 1
                    // A previous search may have turned load-more off in dealWithData after an
                    // empty page. It is re-enabled and the no-more flag is cleared, so the new
                    // keyword can page again.
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadmore(true)
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).resetNoMoreData()
                    refreshList()
                    // Hides the ll_head area and shows the results list.
                    findViewById<LinearLayout>(R.id.ll_head).visibility = View.GONE
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility = View.VISIBLE
                }

                return false
            }

        })
    }


    /**
     * Highlights one of the three tab icons and sets searchType for the starting mode. It then
     * wires the buttons, the refresh layout, the text field and the list. searchTxt is assigned
     * here, so no search can run before this method.
     */
    private fun initViews() {

        when (from) {
            "shop_store" -> {
                searchType = "3"

                findViewById<ImageView>(R.id.icon_search_domestic_service)
                    .setImageResource(R.mipmap.icon_search_domestic_service_uncheck)

                findViewById<ImageView>(R.id.icon_search_aunt_selection)
                    .setImageResource(R.mipmap.icon_search_aunt_selection_uncheck)

                findViewById<ImageView>(R.id.icon_search_shop_store)
                    .setImageResource(R.mipmap.icon_search_shop_store_checked)
            }
            "shop_product" -> {
                searchType = "2"

                findViewById<ImageView>(R.id.icon_search_domestic_service)
                    .setImageResource(R.mipmap.icon_search_domestic_service_uncheck)

                findViewById<ImageView>(R.id.icon_search_aunt_selection)
                    .setImageResource(R.mipmap.icon_search_aunt_selection_checked)

                findViewById<ImageView>(R.id.icon_search_shop_store)
                    .setImageResource(R.mipmap.icon_search_shop_store_uncheck)
            }
            "home" -> {
                searchType = "1"

                findViewById<ImageView>(R.id.icon_search_domestic_service)
                    .setImageResource(R.mipmap.icon_search_domestic_service_checked)

                findViewById<ImageView>(R.id.icon_search_aunt_selection)
                    .setImageResource(R.mipmap.icon_search_aunt_selection_uncheck)

                findViewById<ImageView>(R.id.icon_search_shop_store)
                    .setImageResource(R.mipmap.icon_search_shop_store_uncheck)
            }
        }

        // All three tab icons go to onClick, which repeats this highlight logic and also rebuilds
        // the adapter.
        findViewById<ImageView>(R.id.icon_search_domestic_service).setOnClickListener(this)

        findViewById<ImageView>(R.id.icon_search_aunt_selection).setOnClickListener(this)

        findViewById<ImageView>(R.id.icon_search_shop_store).setOnClickListener(this)

        UcropEyes.setStatusBarLightMode(this, Color.WHITE)

        findViewById<ImageView>(R.id.iv_clear).setOnClickListener(this)

        findViewById<TextView>(R.id.tv_cancel).setOnClickListener(this)

        findViewById<LinearLayout>(R.id.ll_left).setOnClickListener(this)

        findViewById<TextView>(R.id.tv_shop_store_search).setOnClickListener(this)

        mainView = findViewById<View>(R.id.ll_main)

        llHistory = findViewById(R.id.ll_history)

        mRefreshLayout = findViewById(R.id.refreshLayout)

        mRefreshLayout!!.setEnableRefresh(true)

        mRefreshLayout!!.let {
            it.setOnRefreshListener(this)
        }

        mRefreshLayout!!.setOnLoadmoreListener(this)

        searchTxt = findViewById(R.id.et_search_text)

        // After each text change the callback shows or hides the clear icon, based on the text
        // with leading and trailing characters of code 32 or below removed.
        searchTxt!!.setCallBack(object:InputEditText.CallBack{
            override fun onCallBack(str: String) {
                if (!isCanSearch) {
                    return
                }

                // The loop trims both ends the way String.trim does. For "  ab " (length 5), start
                // moves from 0 to 2 at 'a'. Then end moves from 4 to 3 at 'b', and the substring
                // is "ab", so the icon shows. For "   ", start runs to 3 past end 2,
                // subSequence(3, 3) is empty, and the icon is hidden.
                var start = 0

                var end = str.length - 1

                var isAdvance = false

                while (start <= end) {
                    val isEmpty = str[if (isAdvance) end else start].code <= 32
                    if (!isAdvance){
                        if (isEmpty) {
                            start ++
                        } else {
                            isAdvance = true
                        }
                    } else {
                        if (isEmpty) {
                            end --
                        } else {
                            break
                        }
                    }
                }

                if (StringUtils.isEmpty(
                        str.subSequence(start, end + 1).toString()
                    ))
                {
                    findViewById<ImageView>(R.id.iv_clear).visibility = View.INVISIBLE
                } else {
                    findViewById<ImageView>(R.id.iv_clear).visibility = View.VISIBLE
                }
            }

        })

        searchTxt!!.let {

            RxTextView.textChangeEvents(it)
                .skip(1)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                }
        }

        searchTxt!!.let {
            // Only IME_ACTION_SEARCH is handled. Returning true consumes the action, and false
            // leaves any other action to the default editor behaviour.
            it.setOnEditorActionListener(object : TextView.OnEditorActionListener{
                override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    return when (actionId) {
                        EditorInfo.IME_ACTION_SEARCH -> {
                            // Hides the keyboard before the search and the switch to the results
                            // list.
                            ScreenUtils.hideSoftInput(this@SearchShopNewActivity, mainView)

                            SPUtils.saveSearchHistory(searchTxt!!.text.toString(), spType)
                            //执行搜索
                            page = 1
                            findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadmore(true)
                            findViewById<SmartRefreshLayout>(R.id.refreshLayout).resetNoMoreData()
                            refreshList()
                            findViewById<LinearLayout>(R.id.ll_head).visibility = View.GONE
                            findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility = View.VISIBLE

                            true
                        }
                        else -> {
                            false
                        }
                    }
                }

            })

        }

        rv = findViewById(R.id.rv)

        initRv(from)

    }

    /**
     * Gives the list a fresh layout manager and a new, empty adapter for the mode. Because onClick
     * calls this on each tab switch, the previous mode's rows are dropped and the list stays empty
     * until the next search. Only the adapter field for the chosen mode is reassigned.
     */
    private fun initRv(from: String?) {

        rv!!.layoutManager = LinearLayoutManager(this)

        when(from) {
            "shop_store" -> {
                // The adapter starts with null data. dealWithData later fills it with setNewData
                // or addData.
                shopListViewAdapter = NearbyShopListAdapter(R.layout.adapter_home_shop_list_item, null)

                rv!!.adapter = shopListViewAdapter
            }

            "home" -> {
                rvHouseKeepingAdapter = RvHouseKeepingAdapter(R.layout.adapter_house_keeping_item, null)

                rv!!.adapter = rvHouseKeepingAdapter


                // Tapping an item opens the package detail by id. The image button branches on
                // bizModelCode: "003" opens DemandAddOrEditActivity with empty string arguments,
                // "002" and "001" open the package detail, and any other code does nothing.
                rvHouseKeepingAdapter!!.setOnItemMoreListener(object : RvHouseKeepingAdapter.OnItemMoreListener {
                    override fun onItemMore(item: HouseKeepingVO.ContentDTO) {
                        PackageNormalBrowseDetailActivity.startActivity(this@SearchShopNewActivity, item!!.id.toString())
                    }

                    override fun onImgBtn(item: HouseKeepingVO.ContentDTO) {


                        when(item!!.bizModelCode) {
                            "003" -> {
                                DemandAddOrEditActivity.startActivity(this@SearchShopNewActivity, true, "", "", "")
                            }
                            "002" -> {
                                PackageNormalBrowseDetailActivity.startActivity(this@SearchShopNewActivity, item!!.id.toString())
                            }
                            "001" -> {
                                PackageNormalBrowseDetailActivity.startActivity(this@SearchShopNewActivity, item!!.id.toString())
                            }
                        }

                    }

                })

            }

            "shop_product" -> {
                goodsAdapter = RvGoodsHomeAdapter(R.layout.adapter_goods_home_item, null)

                rv!!.adapter = goodsAdapter

                // A row tap and the image button both open the goods detail by goodsId. A collect
                // tap is dropped if ButtonUtils reports a fast double click, so one tap cannot
                // send two toggle requests.
                goodsAdapter!!.setOnItemMoreListener(object : RvGoodsHomeAdapter.OnItemMoreListener {
                    override fun onItem(position: Int, item: GoodsHomeVo.ContentDTO?) {
                        ShopStoreGoodsDetailActivity.startActivity(this@SearchShopNewActivity, item!!.goodsId)
                    }

                    override fun onCollect(position: Int, item: GoodsHomeVo.ContentDTO?) {
                        if (ButtonUtils.isFastDoubleClick()) {
                            return
                        }

                        isCollect(position, item)
                    }

                    override fun onImgBtn(position: Int, item: GoodsHomeVo.ContentDTO?) {
                        ShopStoreGoodsDetailActivity.startActivity(this@SearchShopNewActivity, item!!.goodsId)
                    }

                })
            }
        }

        // Hides the keyboard once a single scroll step moves more than 10 px vertically in either
        // direction. For example, dy = -12 hides it and dy = 8 does not.
        rv!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                if (abs(dy) > 10) {
                    hideSoftInput()
                }

            }

        })

    }

    /**
     * Toggles the favourite state of one product row. If the row is already collected, its
     * collectionId is sent for deletion. Otherwise the shared collectionParams on
     * shopStoreViewModel are filled and addNewCollection is called. The row's flag and the redraw
     * at position change only in onResult, so a failed call leaves the row as it was.
     */
    private fun isCollect(position:Int, item: GoodsHomeVo.ContentDTO?) {
        if (item!!.isCollection == true) {
            val arrayList = ArrayList<String>()

            // Needs collectionId to be non-null whenever isCollection is true. It comes from the
            // search result in dealWithData or from the add response below.
            arrayList.add(item!!.collectionId!!)
            shopStoreViewModel!!.deleteNewCollection(
                arrayList,object : BaseSubscriber<String>() {
                    override fun onResult(t: String?) {
                        NormalToastHelper.showNormalSuccessToast(this@SearchShopNewActivity, "取消收藏成功")
                        item!!.isCollection = false
                        goodsAdapter!!.notifyItemChanged(position)
                    }

                    override fun onError(e: ExceptionHandle.ResponeThrowable?) {
                        NormalToastHelper.showNormalSuccessToast(this@SearchShopNewActivity, "取消收藏失败")
                    }

                }
            )
        } else {
            // collectionParams lives on the view model and is overwritten field by field for each
            // add. Each field must be set here before addNewCollection reads it.
            shopStoreViewModel!!.collectionParams.businessId = item!!.goodsId

            // The type is 1 for a promoted product and 0 otherwise, using the isPromote flag
            // copied in dealWithData.
            if (item!!.isPromote) shopStoreViewModel!!.collectionParams.type = 1
            else shopStoreViewModel!!.collectionParams.type = 0

            shopStoreViewModel!!.collectionParams.shareId = item!!.shareId

            shopStoreViewModel!!.collectionParams.userId = UserDataManager.getInstance().userId

            shopStoreViewModel!!.addNewCollection(object :BaseSubscriber<String>() {
                override fun onResult(t: String?) {
                    // The returned string is stored as the row's collectionId, so a later tap on
                    // the same row can delete this favourite without a new search.
                    item!!.collectionId = t
                    NormalToastHelper.showNormalSuccessToast(this@SearchShopNewActivity, "收藏成功")
                    item!!.isCollection = true
                    goodsAdapter!!.notifyItemChanged(position)
                }

                override fun onError(e: ExceptionHandle.ResponeThrowable?) {
                    NormalToastHelper.showNormalSuccessToast(this@SearchShopNewActivity, "收藏失败")
                }

            })
        }
    }

    companion object {

        /**
         *
         * from 支持 "home"(家政)、"shop_product"(商品)、"shop_store"(门店)
         *
         */

        fun startActivity(activity: Context, from: String?) {
            // run returns the result of putExtra, which is the Intent itself, so the started
            // Intent carries the "from" extra.
            activity.startActivity(Intent(activity, SearchShopNewActivity::class.java)
                .run {
                    putExtra("from", from)
                }
            )
        }
    }


    override fun onClick(v: View?) {
        when(v!!.id){
            // Cancel and clear do the same thing. They return to the ll_head view, empty the
            // field, reload the history so keywords saved since the last load appear, and hide the
            // keyboard.
            R.id.tv_cancel -> {
                findViewById<ImageView>(R.id.iv_clear).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_head).visibility = View.VISIBLE

                findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility = View.GONE

                searchTxt!!.setText("")

                getHistory(from)
                hideSoftInput()
            }
            R.id.iv_clear -> {
                findViewById<ImageView>(R.id.iv_clear).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_head).visibility = View.VISIBLE

                findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility = View.GONE

                searchTxt!!.setText("")

                getHistory(from)
                hideSoftInput()
            }

            // A tab tap switches the mode in place. It sets from and searchType, reloads the
            // history for the new spType and installs a fresh empty adapter. It does not start a
            // search or change which area is visible.
            R.id.icon_search_domestic_service -> {

                findViewById<ImageView>(R.id.icon_search_domestic_service)
                    .setImageResource(R.mipmap.icon_search_domestic_service_checked)

                findViewById<ImageView>(R.id.icon_search_aunt_selection)
                    .setImageResource(R.mipmap.icon_search_aunt_selection_uncheck)

                findViewById<ImageView>(R.id.icon_search_shop_store)
                    .setImageResource(R.mipmap.icon_search_shop_store_uncheck)
                from = "home"
                //套餐 type = 1
                searchType = "1"
                getHistory(from)

                initRv(from)
            }

            R.id.icon_search_aunt_selection -> {

                findViewById<ImageView>(R.id.icon_search_domestic_service)
                    .setImageResource(R.mipmap.icon_search_domestic_service_uncheck)

                findViewById<ImageView>(R.id.icon_search_aunt_selection)
                    .setImageResource(R.mipmap.icon_search_aunt_selection_checked)

                findViewById<ImageView>(R.id.icon_search_shop_store)
                    .setImageResource(R.mipmap.icon_search_shop_store_uncheck)
                from = "shop_product"
                //商品 type = 2
                searchType = "2"
                getHistory(from)

                initRv(from)

            }

            R.id.icon_search_shop_store -> {

                findViewById<ImageView>(R.id.icon_search_domestic_service)
                    .setImageResource(R.mipmap.icon_search_domestic_service_uncheck)

                findViewById<ImageView>(R.id.icon_search_aunt_selection)
                    .setImageResource(R.mipmap.icon_search_aunt_selection_uncheck)

                findViewById<ImageView>(R.id.icon_search_shop_store)
                    .setImageResource(R.mipmap.icon_search_shop_store_checked)
                from = "shop_store"
                //门店 type = 3
                searchType = "3"
                getHistory(from)

                initRv(from)

            }

            // The search button runs the same start-search sequence as the keyboard action: hide
            // the keyboard, save the keyword, reset paging and request page 1.
            R.id.tv_shop_store_search -> {
                ScreenUtils.hideSoftInput(this, mainView)
                SPUtils.saveSearchHistory(searchTxt!!.text.toString(), spType)
                //执行搜索
                page = 1
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadmore(true)
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).resetNoMoreData()
                refreshList()
                findViewById<LinearLayout>(R.id.ll_head).visibility = View.GONE
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility = View.VISIBLE
            }

            R.id.ll_left -> {
                finish()
            }
        }
    }

    /**
     * Both indicators are closed before the request is sent, so the spinner does not wait for the
     * response. The list then reloads from page 1 with load-more re-enabled.
     */
    override fun onRefresh(refreshlayout: RefreshLayout) {
        mRefreshLayout?.let {
            it.finishLoadmore()
            it.finishRefresh()

            page = 1

            findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadmore(true)

            findViewById<SmartRefreshLayout>(R.id.refreshLayout).resetNoMoreData()

            refreshList()
        }
    }

    /**
     * Advances page by one and requests it. If that request fails, refreshList's onError takes
     * page back, so the next load-more asks for the same page again.
     */
    override fun onLoadmore(refreshlayout: RefreshLayout) {
        mRefreshLayout?.let {
            it.finishLoadmore()
            it.finishRefresh()

            page = page?.plus(1)

            refreshList()

        }
    }

    /**
     * Copies the current keyword, page, a page size of 10, searchType, the user id, and the area
     * and coordinates from UserDataManager into the shared newSearchRequest. It then sends it.
     * page and searchTxt must be non-null at this point.
     */
    private fun refreshList() {
        homeSearchModel!!.let {
            it.newSearchRequest.areaCode = UserDataManager.getInstance().wholeAddressData.areaId
            it.newSearchRequest.keyWord = searchTxt!!.text.toString()
            it.newSearchRequest.pageNo = page!!
            it.newSearchRequest.pageSize = 10
            it.newSearchRequest.searchType = searchType
            it.newSearchRequest.userId = UserDataManager.getInstance().userId
            it.newSearchRequest.lat =
                UserDataManager.getInstance().wholeAddressData.lat.toString()
            it.newSearchRequest.lng =
                UserDataManager.getInstance().wholeAddressData.lng.toString()
            // Snapshot of the mode at send time. If the user switches from "home" to "shop_store"
            // before the response arrives, requestFrom ("home") no longer equals from. The stale
            // rows are dropped instead of being mapped into the wrong adapter.
            val requestFrom = from
            it.searchByType(object : BaseSubscriber<NewSearchVO>() {
                override fun onResult(t: NewSearchVO?) {
                    if (t != null && requestFrom == from) {
                        dealWithData(t)
                    }
                }

                override fun onError(e: ExceptionHandle.ResponeThrowable?) {
                    // A failed later page is asked for again on the next load-more.
                    if (requestFrom == from && page != null && page!! > 1) page = page!! - 1
                }
            })
        }
    }

    /**
     * Maps the generic search result into the item type of the current tab. "from" is read when
     * the response arrives, so the branch follows the tab selected at that moment. An empty or
     * null content empties the list on page 1 and turns load-more off.
     */
    private fun dealWithData(t: NewSearchVO) {
        // A null or empty content means no rows for this page.
        val content = t.content

        if (content == null || content.isEmpty()) {
            // Only page 1 clears the list and shows the empty view. An empty later page keeps the
            // rows already loaded.
            if (page != null && page == 1) {
                when (from) {
                    "home" -> {
                        rvHouseKeepingAdapter!!.setNewData(ArrayList())
                        rvHouseKeepingAdapter!!.emptyView = NormalViewUtils.getDataEmptyView(this@SearchShopNewActivity, rv)
                    }
                    "shop_product" -> {
                        goodsAdapter!!.setNewData(ArrayList())
                        goodsAdapter!!.emptyView = NormalViewUtils.getDataEmptyView(this@SearchShopNewActivity, rv)
                    }
                    "shop_store" -> {
                        shopListViewAdapter!!.setNewData(ArrayList())
                        shopListViewAdapter!!.emptyView = NormalViewUtils.getDataEmptyView(this@SearchShopNewActivity, rv)
                    }
                }
            }
            // Load-more stays off until the next new search or pull-to-refresh re-enables it.
            mRefreshLayout!!.setEnableLoadmore(false)
            return
        }

        when(from) {
            "home" -> {
                // Each response fills a fresh backing list holding only that page.
                homeKeepingList = ArrayList()

                // Copies the shared search fields into a housekeeping row. imageUrl becomes
                // headImageUrl, tagPrice becomes originalPrice, and the id is converted to Int for
                // the detail screen.
                for (i in t.content.indices) {
                    val dto = HouseKeepingVO.ContentDTO()

                    dto.name = t.content[i].name
                    dto.description = t.content[i].description
                    dto.headImageUrl = t.content[i].imageUrl
                    dto.sellingPrice = t.content[i].sellingPrice.toDouble()
                    dto.originalPrice = t.content[i].tagPrice.toDouble()
                    // A null or empty promotePrice maps to 0.0 instead of being parsed.
                    dto.promotePrice = if (!t.content[i].promotePrice.isNullOrEmpty()) t.content[i].promotePrice.toDouble() else 0.0
                    dto.bizModelCode = t.content[i].bizModelCode.toString()
                    dto.salesVolume = t.content[i].salesVolume
                    dto.id = t.content[i].id.toInt()

                    homeKeepingList.add(dto)
                }

                // Page 1 replaces the adapter data and later pages append to it. For example, page
                // 2 with 10 rows after a full page 1 leaves 20 rows.
                if (page != null && page == 1) {
                    rvHouseKeepingAdapter!!.setNewData(homeKeepingList)
                } else {
                    rvHouseKeepingAdapter!!.addData(homeKeepingList)
                }

                // Load-more is re-enabled whenever the adapter holds rows. That undoes any earlier
                // switch-off from an empty page.
                if (rvHouseKeepingAdapter!!.data.size == 0) {
                    rvHouseKeepingAdapter!!.emptyView = NormalViewUtils.getDataEmptyView(this@SearchShopNewActivity, rv)
                } else {
                    mRefreshLayout!!.let {
                        it.setEnableLoadmore(true)
                    }
                }
            }
            "shop_product" -> {
                goodsList = ArrayList()

                for (i in t.content.indices) {
                    val contentDTO = GoodsHomeVo.ContentDTO()
                    contentDTO.goodsName = t.content[i].name
                    contentDTO.description = t.content[i].description
                    contentDTO.sellingPrice = t.content[i].sellingPrice.toDouble()
                    contentDTO.tagPrice = t.content[i].tagPrice.toDouble()
                    // isPromote, isCollection, collectionId and id (as goodsId) are copied because
                    // isCollect relies on them to pick the collection type and to delete an
                    // existing favourite.
                    contentDTO.isPromote = t.content[i].isPromote
                    contentDTO.promotePrice = if (!t.content[i].promotePrice.isNullOrEmpty()) t.content[i].promotePrice.toDouble() else 0.0
                    contentDTO.isCollection = t.content[i].isCollection
                    contentDTO.collectionId = t.content[i].collectionId
                    contentDTO.goodsId = t.content[i].id
                    contentDTO.publicityImage = t.content[i].imageUrl

                    goodsList.add(contentDTO)
                }

                if (page != null && page == 1) {
                    goodsAdapter!!.setNewData(goodsList)
                } else {
                    goodsAdapter!!.addData(goodsList)
                }

                if (goodsAdapter!!.data.size == 0) {
                    goodsAdapter!!.emptyView = NormalViewUtils.getDataEmptyView(this@SearchShopNewActivity, rv)
                } else {
                    mRefreshLayout!!.let {
                        it.setEnableLoadmore(true)
                    }
                }
            }
            "shop_store" -> {
                //rv门店展示

                shopStoreList = ArrayList()

                for (i in t.content.indices) {
                    val dto = SearchResultEntity.ContentDTO()

                    // Maps a store row: name becomes simple_name and imageUrl becomes logo.
                    // Address, distance, skuList and id are copied as they are.
                    dto.simple_name = t.content[i].name
                    dto.logo = t.content[i].imageUrl
                    dto.address = t.content[i].address
                    dto.distance = t.content[i].distance
                    dto.skuList = t.content[i].skuList
                    dto.id = t.content[i].id


                    shopStoreList.add(dto)
                }

                // Replaces or appends by page, the same way as the other two modes.
                if (page != null && page == 1) {
                    shopListViewAdapter!!.setNewData(shopStoreList)
                } else {
                    shopListViewAdapter!!.addData(shopStoreList)
                }

                if (shopListViewAdapter!!.data.size == 0) {
                    shopListViewAdapter!!.emptyView = NormalViewUtils.getDataEmptyView(this@SearchShopNewActivity, rv)
                } else {
                    mRefreshLayout!!.let {
                        it.setEnableLoadmore(true)
                    }
                }
            }
        }
    }

    /**
     * Hides the keyboard using the search field's window. The cancel and clear handlers and the
     * list scroll listener call it.
     */
    fun hideSoftInput() {
        ScreenUtils.hideSoftInput(this, searchTxt)
    }
}
