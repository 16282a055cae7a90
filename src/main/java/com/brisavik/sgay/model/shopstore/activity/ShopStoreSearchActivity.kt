/*
 * Runs a product search screen with two panels: a history-and-hot-words panel, and a refresh
 * layout holding a two-column product grid. On creation it fills the history tags from stored
 * preferences and asks the view model for hot words. A search can start from the keyboard's search
 * action, the search text button, or a tapped tag. Each of these resets page to 1, re-enables
 * load-more, calls searchProductList, hides the history panel and shows the grid.
 * searchProductList writes the query into the view model's shared request object and then replaces
 * or extends the grid, depending on page. Load-more raises page before calling it, and the clear
 * icon brings the history panel back.
 */
package com.brisavik.sgay.model.shopstore.activity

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

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.jakewharton.rxbinding2.widget.RxTextView
import com.brisavik.sgay.R
import com.brisavik.sgay.manager.normalview.NormalViewUtils
import com.brisavik.sgay.model.homesearch.data.HotWordEntity
import com.brisavik.sgay.model.homesearch.vm.HomeSearchModel
import com.brisavik.sgay.model.shopstore.adapter.RvShopStoreSearchAdapter
import com.brisavik.sgay.model.shopstore.bean.HomeProductListEntity
import com.brisavik.sgay.model.shopstore.vm.ShopStoreViewModel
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
import com.sgay.weight.weight.InputEditText
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import kotlin.math.abs

/**
 * The activity is its own click, refresh and load-more listener, so onClick, onRefresh and
 * onLoadmore are all reached through the views wired in initViews.
 */
class ShopStoreSearchActivity : XMBaseActivity(), View.OnClickListener, OnRefreshListener, OnLoadmoreListener {
    companion object {
        /**
         * The intent carries no extras, so the screen always opens with an empty search box and
         * the history panel showing.
         */
        fun startActivity(activity: Context) {
            activity.startActivity(Intent(activity, ShopStoreSearchActivity::class.java))
        }
    }

    private var shopStoreViewModel: ShopStoreViewModel? = null
    private var searchTxt: InputEditText? = null
    private var homeSearchModel: HomeSearchModel? = null

    private var adapter: RvShopStoreSearchAdapter? = null
    /**
     * The ll_main view is passed to ScreenUtils.hideSoftInput by the search paths, while
     * hideSoftInput() below passes searchTxt instead.
     */
    private var mainView: View? = null
    /**
     * This panel is toggled against the refresh layout: it is hidden by every search path and
     * shown again by the clear icon.
     */
    private var llHistory: LinearLayout? = null
    private val isCanSearch = true
    private var mRefreshLayout: SmartRefreshLayout? = null
    private var rvGoods: RecyclerView? = null


    /**
     * This is the pageNo sent with each query. A new search sets it to 1, onLoadmore adds 1, and a
     * failed later page subtracts 1. For example, a failed page 3 leaves it at 2, so the next
     * load-more asks for page 3 again.
     */
    private var page: Int? = 1

    /**
     * Both view models are built before initData, because getHot calls shopStoreViewModel straight
     * away. The tag click listeners read searchTxt and llHistory only when tapped, which is after
     * initViews has set them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_shop_store)
        homeSearchModel = HomeSearchModel(this)
        shopStoreViewModel = ShopStoreViewModel(this)
        initData()
        initViews()
    }

    private fun initData() {
        getHistory()
        getHot()
    }

    private fun getHot() {
        shopStoreViewModel!!.hotWordProduct(object : BaseSubscriber<ArrayList<HotWordEntity>>() {
            // Hot tags are only bound when the list has at least one entry, so an empty result
            // leaves the hot-word layout without an adapter.
            override fun onResult(t: ArrayList<HotWordEntity>?) {
                //关键字热搜词汇
                if (t!!.size > 0) {
                    initHotWord(t)
                }
            }

            // A failed hot-word request is ignored, and the hot-word tags stay as they were.
            override fun onError(e: ExceptionHandle.ResponeThrowable) {
            }
        })
    }

    /**
     * The words are copied in list order, so a tag's position indexes the same word in hotWords
     * when it is clicked.
     */
    private fun initHotWord(t: ArrayList<HotWordEntity>?) {
        var hotWords = ArrayList<String>()
        for (i in t!!.indices) {
            hotWords.add(t!![i].word)
        }
        val tfHot: TagFlowLayout = findViewById(R.id.tf_hot)
        // Each tag is inflated with tf_hot as parent only for layout params and is not attached,
        // because the TagFlowLayout adds the returned view itself.
        tfHot.adapter = object : TagAdapter<String>(hotWords) {
            override fun getView(parent: FlowLayout, position: Int, s: String?): View {
                val tv =
                    LayoutInflater.from(this@ShopStoreSearchActivity)
                        .inflate(
                            R.layout.item_tagflowlayout,
                            findViewById(R.id.tf_hot), false
                        ) as LinearLayout
                val textView = tv.findViewById<TextView>(R.id.tv)

                //给Tag设置布局背景
                tv.setBackgroundResource(R.drawable.bg_search_tagflowlayout)
                //设置字体颜色
                textView.setTextColor(resources.getColor(R.color.color333))
                textView.text = s
                return tv
            }
        }

        // Tapping a hot word fills the box, puts the cursor at the end and saves the word under
        // "product_history". It then runs the same reset-and-search steps as the search button,
        // with page 1 and load-more re-enabled.
        findViewById<TagFlowLayout>(R.id.tf_hot).setOnTagClickListener(object: TagFlowLayout.OnTagClickListener {
            override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
                if (hotWords.size > 0) {
                    searchTxt!!.setText(hotWords[position])
                    searchTxt!!.setSelection(hotWords[position].toString().length)
                    SPUtils.saveSearchHistory(hotWords[position], "product_history")
                    page = 1
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadmore(true)
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).resetNoMoreData()
                    searchProductList()
                    llHistory!!.visibility = View.GONE
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility = View.VISIBLE
                    ScreenUtils.hideSoftInput(this@ShopStoreSearchActivity, mainView)
                }
                return false
            }
        })
    }

    private fun getHistory() {
        // History is read fresh on each call. Because the clear icon calls getHistory again,
        // searches saved since creation show up when the panel returns.
        var searchHistory = SPUtils.getSearchHistory("product_history")
        var tfHist: TagFlowLayout = findViewById(R.id.tf_history)
        tfHist.adapter = object : TagAdapter<String>(searchHistory!!) {
            override fun getView(parent: FlowLayout, position: Int, s: String?): View {
                val tv =
                    LayoutInflater.from(this@ShopStoreSearchActivity)
                        .inflate(
                            R.layout.item_tagflowlayout,
                            findViewById(R.id.tf_history), false
                        ) as LinearLayout
                val textView = tv.findViewById<TextView>(R.id.tv)

                //给Tag设置布局背景
                tv.setBackgroundResource(R.drawable.bg_search_tagflowlayout)
                //设置字体颜色
                textView.setTextColor(resources.getColor(R.color.color333))

                textView.text = s
                return tv
            }
        }
        findViewById<TagFlowLayout>(R.id.tf_history).setOnTagClickListener(object: TagFlowLayout.OnTagClickListener {
            override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
                // A history tap repeats the hot-word tap steps with the stored entry, including
                // saving that entry to history again.
                if (searchHistory != null && searchHistory!!.size > 0) {
                    searchTxt!!.setText(searchHistory!![position])
                    searchTxt!!.setSelection(searchHistory!![position].toString().length)
                    SPUtils.saveSearchHistory(searchHistory!![position], "product_history")
                    page = 1
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadmore(true)
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).resetNoMoreData()
                    searchProductList()
                    llHistory!!.visibility = View.GONE
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility = View.VISIBLE
                    ScreenUtils.hideSoftInput(this@ShopStoreSearchActivity, mainView)
                }
                return false
            }
        })
    }

    private fun initViews() {
        UcropEyes.setStatusBarLightMode(this,Color.WHITE)
        findViewById<ImageView>(R.id.iv_clear).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_left).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_shop_store_search).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_shop_store_search).setOnClickListener(this)


        //搜索展示页面
        mainView = findViewById(R.id.ll_main)
        llHistory = findViewById(R.id.ll_history)
        mRefreshLayout = findViewById(R.id.refreshLayout)
        mRefreshLayout!!.setEnableRefresh(true)
        mRefreshLayout!!.setOnRefreshListener(this)
        mRefreshLayout!!.setOnLoadmoreListener(this)
        mRefreshLayout!!.setEnableRefresh(false)
        // Pull-to-refresh and load-more both end up disabled here. Load-more is switched back on
        // by each search path before its first request.
        mRefreshLayout!!.setEnableLoadmore(false)

        rvGoods = findViewById(R.id.rv_goods)

        searchTxt = findViewById(R.id.widget_input_ed)
        // The clear icon shows only when the text has a character above a space after trimming.
        // For example, "  " hides it and " a" shows it.
        searchTxt!!.setCallBack(object : InputEditText.CallBack {
            override fun onCallBack(s: String) {
                if (!isCanSearch) return
                if (StringUtils.isEmpty(s.trim { it <= ' ' })) {
                    findViewById<ImageView>(R.id.iv_clear).visibility = View.INVISIBLE
                } else {
                    findViewById<ImageView>(R.id.iv_clear).visibility = View.VISIBLE
                }
            }
        })

        RxTextView.textChangeEvents(searchTxt!!)
            .skip(1)
            .debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(){

            }

        // 监听输入框
        searchTxt!!.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            // Only the keyboard's search action is handled and consumed (returns true). The query
            // is sent before the typed text is saved to history.
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) { //点击搜索
                    ScreenUtils.hideSoftInput(this@ShopStoreSearchActivity, mainView)
                    page = 1
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadmore(true)
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).resetNoMoreData()
                    searchProductList()
                    llHistory!!.visibility = View.GONE
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility = View.VISIBLE
                    //保存搜索历史
                    SPUtils.saveSearchHistory(searchTxt!!.text.toString(), "product_history")
                    return true
                }
                return false
            }
        })

        // The adapter starts with no data, so the grid is empty until the first searchProductList
        // result arrives.
        adapter = RvShopStoreSearchAdapter(R.layout.adapter_shop_store_search_item, null)

        //设置为两列
        rvGoods!!.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        rvGoods!!.adapter = adapter

        // Each item is cast to RecordsDTO, and its goodsId opens the detail screen.
        adapter!!.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as HomeProductListEntity.RecordsDTO
            ShopStoreGoodsDetailActivity.startActivity(this@ShopStoreSearchActivity, item.goodsId)
        }

        rvGoods!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only a scroll step of more than 10 pixels in either direction hides the
                // keyboard, so small jitters leave it open.
                if (abs(dy) > 10) {
                    hideSoftInput()
                }
            }
        })
    }

    /**
     * The request object lives in the view model and is overwritten on every call. categoryId is
     * cleared, so the query matches by goodsName alone, 10 items per page.
     */
    private fun searchProductList() {
        shopStoreViewModel!!.homeProductListRequest.categoryId = ""
        shopStoreViewModel!!.homeProductListRequest.goodsName = searchTxt!!.text.toString()
        shopStoreViewModel!!.homeProductListRequest.pageNo = page
        shopStoreViewModel!!.homeProductListRequest.pageSize = 10
        shopStoreViewModel!!.queryGoodsByCategoryId(object: BaseSubscriber<List<HomeProductListEntity.RecordsDTO>>() {
            override fun onResult(t: List<HomeProductListEntity.RecordsDTO>?) {
                // Only later pages stop the load-more indicator, because page 1 comes from a
                // search or a refresh, and those never start it.
                if (page != 1)    findViewById<SmartRefreshLayout>(R.id.refreshLayout) .finishLoadmore()
                if (t != null) {
                    // Page 1 replaces the grid. A later page is appended, or, if it is empty,
                    // marks the footer as having no more data. For example, page 3 returning []
                    // leaves the grid as it was and page at 3.
                    if (page != 1) {
                        if (t!!.isEmpty())   findViewById<SmartRefreshLayout>(R.id.refreshLayout) .finishLoadmoreWithNoMoreData()
                        else adapter!!.addData(t)
                    }
                    else adapter!!.setNewData(t)
                    // The empty view is attached only when the grid holds no items after the
                    // update. A null result leaves the grid untouched.
                    if (adapter!!.data.size == 0) {
                        adapter!!.emptyView = NormalViewUtils.getListDataEmptyView(
                            this@ShopStoreSearchActivity,
                            rvGoods,
                            "暂无产品!"
                        )
                    }
                }
            }
            // On a later page the page number is stepped back and the indicator stopped, so a
            // retry asks for the same page. A failed page 1 clears the grid instead.
            override fun onError(e: ExceptionHandle.ResponeThrowable) {
                if (page != 1) {
                    page = page?.minus(1)
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadmore()
                } else {
                    adapter!!.setNewData(null)
                }
            }
        })
    }

    /**
     * This passes the search box as the view for ScreenUtils, which differs from the mainView used
     * by the search paths.
     */
    fun hideSoftInput() {
        ScreenUtils.hideSoftInput(this, searchTxt)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_left -> finish()
            // Clearing only hides the grid; its items stay in the adapter. The history panel is
            // reloaded so newly saved searches appear.
            R.id.iv_clear -> {
                findViewById<ImageView>(R.id.iv_clear).visibility = View.GONE
                llHistory!!.visibility = View.VISIBLE
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility = View.GONE
                searchTxt!!.setText("")
                getHistory()
                hideSoftInput()
            }
            // Runs the same steps as the keyboard search action, saving the text to history after
            // the request is sent.
            R.id.tv_shop_store_search -> {
                ScreenUtils.hideSoftInput(this, mainView)
                page = 1
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadmore(true)
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).resetNoMoreData()
                searchProductList()
                llHistory!!.visibility = View.GONE
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility = View.VISIBLE
                //保存搜索历史
                SPUtils.saveSearchHistory(searchTxt!!.text.toString(), "product_history")
            }
            else -> {}
        }
    }


    /**
     * Both indicators are stopped at once, before the request, and then page 1 is fetched again
     * with load-more re-enabled.
     */
    override fun onRefresh(refreshlayout: RefreshLayout?) {
        if (mRefreshLayout != null) {
            mRefreshLayout!!.finishLoadmore()
            mRefreshLayout!!.finishRefresh()
            page = 1
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadmore(true)
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).resetNoMoreData()
            searchProductList()
        }
    }

    /**
     * Indicators are stopped before the request is sent, and searchProductList calls
     * finishLoadmore again when the page arrives.
     */
    override fun onLoadmore(refreshlayout: RefreshLayout?) {
        if (mRefreshLayout != null) {
            mRefreshLayout!!.finishLoadmore()
            mRefreshLayout!!.finishRefresh()
            // The page is raised before the request, so the second load-more asks for page 3. A
            // failed request steps it back.
            page = page?.plus(1)
            searchProductList()
        }
    }

}
