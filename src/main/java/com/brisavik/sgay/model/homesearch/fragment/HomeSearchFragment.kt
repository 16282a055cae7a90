/*
 * Shows a paged, searchable list of shops for the user's current address and opens a shop's detail
 * screen when a row is tapped. All loading goes through refreshShopList, which builds the view
 * model's request from the current page, keyword and stored address, then either replaces the list
 * (page 1) or appends to it (later pages). The search key, pull-to-refresh and load-more only set
 * page and the refresh layout's load-more state before calling it. Address-change events from the
 * event bus update the shown city and the stored address, which the next request then uses.
 */
package com.brisavik.sgay.model.homesearch.fragment

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jakewharton.rxbinding2.widget.RxTextView
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent
import com.brisavik.sgay.R
import com.brisavik.sgay.data.AddressInfoEntity
import com.brisavik.sgay.manager.base.UserDataManager
import com.brisavik.sgay.manager.normalview.NormalViewUtils
import com.brisavik.sgay.model.address.activity.SelectAddressActivity
import com.brisavik.sgay.model.address.event.AddressChangeEvent
import com.brisavik.sgay.model.homesearch.adapter.SearchShopListAdapter
import com.brisavik.sgay.model.homesearch.data.SearchResultEntity.ContentDTO
import com.brisavik.sgay.model.homesearch.vm.HomeSearchModel
import com.brisavik.sgay.model.store.activity.StoreDetailActivity
import com.brisavik.sgay.utils.ButtonUtils
import com.dalrivia.wybaseutils.ScreenUtils
import com.dalrivia.wybaseutils.StringUtils
import com.dalrivia.wybaseweight.x.XBaseFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.sgay.httputils.http.observer.BaseSubscriber
import com.sgay.httputils.http.observer.ExceptionHandle
import com.sgay.weight.weight.InputEditText
import io.reactivex.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * Fragment that owns the search box, the city picker, the result list and the refresh layout, and
 * acts as their click, refresh and load-more listener.
 */
class HomeSearchFragment : XBaseFragment<HomeSearchModel>(),
    View.OnClickListener, OnRefreshListener,
    OnLoadmoreListener {
    private var mainView: View? = null
    private var llLeft: LinearLayout? = null
    private var tvTitle: TextView? = null
    private var mRefreshLayout: SmartRefreshLayout? = null
    private var searchTxt: InputEditText? = null
    private var ivClear: ImageView? = null
    private var rv: RecyclerView? = null
    private var llCity: LinearLayout? = null
    private var tvCity: TextView? = null

    private val isCanSearch = true
    private var adapter: SearchShopListAdapter? = null
    /**
     * Only the starting empty list handed to the adapter; later results go in through the
     * adapter's setNewData, addData and replaceData.
     */
    private var itemList: List<ContentDTO>? = ArrayList()
    /**
     * One-based page number sent as pageNo: set to 1 for a new search, refresh or clear, raised by
     * load-more, and lowered again when a later page fails.
     */
    private var page: Int? = 1
    /**
     * Filled from the "show_left" argument; 0 hides the back area, and any other value shows it.
     */
    private var showLeft: Int? = 0

    override fun initContentView(): Int {
        return R.layout.fragment_home_search
    }

    override fun initVariableId(): Int {
        return 0
    }

    override fun initViewModel(): HomeSearchModel {
        return HomeSearchModel(activity)
    }


    override fun initMianView(view: View?) {
        // An empty arguments bundle leaves showLeft at 0, so the back area is hidden by default.
        if (!arguments!!.isEmpty) {
            showLeft = arguments!!.getInt("show_left")
        }
        initViews()
    }

    private fun initViews() {
        mainView = realView!!.findViewById(R.id.ll_main)
        llLeft = realView!!.findViewById(R.id.ll_left)
        tvTitle = realView!!.findViewById(R.id.tv_title)
        // For example, show_left = 1 gives VISIBLE, and a missing key gives 0 and INVISIBLE, which
        // keeps the title layout's spacing.
        if (showLeft == null || showLeft != 0) {
            llLeft!!.visibility = View.VISIBLE
        } else {
            llLeft!!.visibility = View.INVISIBLE
        }
        llLeft!!.setOnClickListener { activity!!.finish() }
        tvTitle!!.text = "搜索商家"
        mRefreshLayout = realView!!.findViewById(R.id.refreshLayout)
        llCity = realView!!.findViewById(R.id.ll_city)
        ivClear = realView!!.findViewById(R.id.iv_clear)
        searchTxt = realView!!.findViewById(R.id.tv_search)
        tvCity = realView!!.findViewById(R.id.tv_city)
        // The city shown comes from the address loaded in onCreate and is empty if no address data
        // was stored.
        tvCity!!.text = addressInfoEntity?.city
        rv = realView!!.findViewById(R.id.rv)

        mRefreshLayout!!.setEnableRefresh(true)
        mRefreshLayout!!.setOnRefreshListener(this)
        mRefreshLayout!!.setOnLoadmoreListener(this)
        // Both gestures start disabled; load-more is turned on later by a search action or by a
        // result that leaves the list non-empty.
        mRefreshLayout!!.setEnableRefresh(false)
        mRefreshLayout!!.setEnableLoadmore(false)
        llCity!!.setOnClickListener(this)
        ivClear!!.setOnClickListener(this)
        // 输入内容变化时切换清除按钮的显示
        searchTxt!!.setCallBack { str ->
            if (!isCanSearch) return@setCallBack
            // Trimming every char up to the space character means input of only spaces or control
            // characters counts as blank and hides the clear button.
            val blank = StringUtils.isEmpty(str.trim { it <= ' ' })
            if (!blank) {
                val view = requireView().findViewById<ImageView>(R.id.iv_clear)
                view.setVisibility(View.VISIBLE)
            } else {
                val view = requireView().findViewById<ImageView>(R.id.iv_clear)
                view.setVisibility(View.INVISIBLE)
            }
        }
        // 输入防抖
        RxTextView.textChangeEvents(searchTxt!!).skip(1).debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread()).subscribe { textViewTextChangeEvent: TextViewTextChangeEvent -> }
        // The keyboard search action starts a fresh query: page goes back to 1 and the
        // no-more-data flag is cleared before fetching, so an earlier keyword's end of list does
        // not block paging. Returning true consumes only that action; other actions return false.
        searchTxt!!.setOnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                ScreenUtils.hideSoftInput(activity, mainView)
                page = 1
                val view = requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                view.setEnableLoadmore(true)
                val view1 = requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                view1.resetNoMoreData()
                refreshShopList()
                return@setOnEditorActionListener true
            }
            false
        }
        adapter = SearchShopListAdapter(R.layout.adapter_shop_list_item, itemList)
        rv!!.layoutManager = LinearLayoutManager(activity!!)
        adapter!!.setEmptyView(NormalViewUtils.getDataEmptyView(activity, rv))
        rv!!.adapter = adapter
        adapter!!.setOnItemClickListener { adapter1: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int ->
            if (ButtonUtils.isFastDoubleClick()) {
                return@setOnItemClickListener
            }
            // Rows hold ContentDTO items, and the shop id and distance are passed on to the detail
            // screen.
            val item = adapter1!!.getItem(position) as ContentDTO
            StoreDetailActivity.startActivity(activity, item.id, item.distance)
        }

        rv!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only a vertical scroll of more than 10 px in one step hides the keyboard, so
                // small jitters leave it open.
                if (abs(dy) > 10) {
                    hideSoftInput()
                }
            }
        })
        // The first load runs on page 1 with whatever text the box holds, usually none.
        refreshShopList()
    }

    /**
     * 刷新店铺列表
     */
    private fun refreshShopList() {
        // Requires addressInfoEntity to be set already by onCreate or by an address event.
        viewModel.request.areaId = addressInfoEntity!!.areaId
        viewModel.request.keyword = searchTxt?.text.toString()
        viewModel.request.pageNo = page
        // Ten rows per page; load-more asks for page 2, 3 and so on with the same keyword.
        viewModel.request.pageSize = 10
        viewModel.request.userId = UserDataManager.getInstance().userId
        viewModel.request.location = addressInfoEntity!!.loction

        viewModel.search(object : BaseSubscriber<List<ContentDTO?>?>() {
            override fun onResult(t: List<ContentDTO?>?) {
                // Page 1 replaces the list and later pages append. For example, an empty page 3
                // marks the end with no more data and keeps the rows already shown.
                if (page == null || page != 1) {
                    if (t == null || t.isEmpty()) {
                        val view = requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                        view.finishLoadmoreWithNoMoreData()
                    } else {
                        adapter!!.addData(t)
                    }
                } else {
                    // An empty first page turns load-more off, so the user cannot page past a
                    // search with no hits.
                    if (t == null || t.isEmpty()) {
                        val view = requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                        view.setEnableLoadmore(false)
                    }
                    adapter!!.setNewData(t)
                }
                // After either branch, an empty adapter shows the empty view and keeps load-more
                // as it was; any rows re-enable load-more.
                if (adapter!!.data.size == 0)adapter!!.setEmptyView(
                    NormalViewUtils.getDataEmptyView(
                        activity, rv
                    )
                ) else {
                    mRefreshLayout!!.setEnableLoadmore(true)
                }
            }

            override fun onError(e: ExceptionHandle.ResponeThrowable?) {
                // A failed later page is asked for again on the next load-more.
                if (page != null && page!! > 1) page = page!! - 1
            }
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_city -> {
                // 选择城市
                hideSoftInput()
                // 65537 is passed as the callback tag; it is one of the two tags
                // OnAddressChangeEvent accepts.
                SelectAddressActivity.startActivity(activity, 65537)
            }
            R.id.iv_clear -> {
                // 清空搜索输入框
                val view = requireView().findViewById<ImageView>(R.id.iv_clear)
                view.setVisibility(View.GONE)
                searchTxt!!.setText("")
                // Clearing only resets the page and empties the list without fetching; the next
                // search action fetches again.
                page = 1
                hideSoftInput()
                if (adapter != null) {
                    val obj: MutableList<ContentDTO?> = ArrayList()
                    adapter!!.replaceData(obj)
                }
            }
        }
    }

    /**
     * Ends both indicators at once instead of waiting for the response, then empties the list and
     * fetches page 1 with load-more and the no-more-data flag reset.
     */
    override fun onRefresh(refreshlayout: RefreshLayout) {
        if (mRefreshLayout != null) {
            mRefreshLayout!!.finishLoadmore()
            mRefreshLayout!!.finishRefresh()
            if (adapter != null) {
                val obj: MutableList<ContentDTO?> = ArrayList()
                adapter!!.replaceData(obj)
            }
            page = 1
            val view = requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            view.setEnableLoadmore(true)
            val view1 = requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            view1.resetNoMoreData()
            refreshShopList()
        }
    }

    /**
     * The indicators are ended before the request, and the next page's rows are appended in
     * refreshShopList when it returns.
     */
    override fun onLoadmore(refreshlayout: RefreshLayout) {
        if (mRefreshLayout != null) {
            mRefreshLayout!!.finishLoadmore()
            mRefreshLayout!!.finishRefresh()
            page = if (page != null) page!! + 1 else null
            refreshShopList()
        }
    }

    // 接收和处理地址选择事件的地方。
    @Subscribe
    fun OnAddressChangeEvent(addressChangeEvent: AddressChangeEvent?) {
        if (addressChangeEvent != null) {
            // Only events tagged 65536 or 65537 are handled. The city text comes from the event,
            // but the stored address is reloaded from UserDataManager, and the list is not fetched
            // again until the next search, refresh or load-more.
            if (addressChangeEvent.callBackTag == 65536 || addressChangeEvent.callBackTag == 65537) {
                tvCity!!.text = addressChangeEvent.addressInfoEntity.city
                addressInfoEntity = UserDataManager.getInstance().wholeAddressData
            }
        }
    }

    /**
     * Current address, whose areaId and loction fill each search request; it is set in onCreate
     * and replaced on address events.
     */
    private var addressInfoEntity: AddressInfoEntity? = null

    fun hideSoftInput() {
        ScreenUtils.hideSoftInput(activity, searchTxt)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration here is paired with the unregister call in onDestroy, so events reach the
        // fragment between those two calls.
        EventBus.getDefault().register(this)
        addressInfoEntity = UserDataManager.getInstance().wholeAddressData
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
