/*
 * Runs a paged shop search driven by the typed keyword and the user's stored area, and shows the
 * results in a RecyclerView inside a SmartRefreshLayout. onCreate registers with EventBus and
 * reads the address that every request needs. The IME search action, the clear button,
 * pull-to-refresh, load-more and address-change events each adjust the shared page counter and
 * then call refreshShopList. That method fills the view model's request and passes a subscriber
 * that either replaces or appends adapter rows. A generation counter lets responses from a
 * superseded first-page search be dropped.
 */
package com.brisavik.sgay.model.homesearch.fragment

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxbinding2.widget.RxTextView
import com.brisavik.sgay.R
import com.brisavik.sgay.data.AddressInfoEntity
import com.brisavik.sgay.manager.base.UserDataManager
import com.brisavik.sgay.manager.normalview.NormalViewUtils
import com.brisavik.sgay.model.address.activity.SelectAddressActivity
import com.brisavik.sgay.model.address.event.AddressChangeEvent
import com.brisavik.sgay.model.homesearch.adapter.SearchShopListAdapter
import com.brisavik.sgay.model.homesearch.data.SearchResultEntity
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

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import kotlin.math.abs

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Implements the refresh, load-more and click listener interfaces itself, so one instance serves
 * the refresh layout and all three clickable views.
 */
class HomeSearchNewFragment : XBaseFragment<HomeSearchModel>(), OnRefreshListener,
    OnLoadmoreListener ,View.OnClickListener{
    private val isCanSearch = true
    private var adapter: SearchShopListAdapter? = null


    /**
     * One-based page of the latest request: every new search sets it to 1, load-more adds one, and
     * a failed later page rolls it back.
     */
    private var page = 1
    /**
     * Raised only when a page-1 request starts; each subscriber captures it and ignores its reply
     * once a newer search has begun. For example, searching "a" (generation 1) and then "ab"
     * (generation 2) before "a" answers makes the "a" reply a no-op.
     */
    private var requestGeneration = 0
    override fun initViewModel(): HomeSearchModel {
        return HomeSearchModel(activity)
    }

    override fun initVariableId(): Int {
        return 0
    }

    override fun initContentView(): Int {
        return R.layout.fragment_home_search_new
    }

    private var searchTxt: InputEditText? = null
    private var ivClear: ImageView? = null
    private var mainView: View? = null
    private var llLeft: LinearLayout? = null
    private var rv: RecyclerView? = null
    private var addressInfoEntity: AddressInfoEntity? = null
    private var mRefreshLayout: SmartRefreshLayout? = null
    private var tvCity: TextView? = null
    private var llCity: LinearLayout? = null
    /**
     * Backing list handed to the adapter at construction; later changes go through the adapter's
     * setNewData, addData and replaceData.
     */
    private var itemList: MutableList<SearchResultEntity.ContentDTO> = ArrayList()
    private var tvCancel: TextView? = null

    override fun initMianView(view: View) {
        initViews()
    }

    private fun initViews() {
        mainView = realView!!.findViewById<View>(R.id.ll_main)
        mRefreshLayout = realView!!.findViewById(R.id.refreshLayout)
        llCity = realView!!.findViewById(R.id.ll_city)
        ivClear = realView!!.findViewById(R.id.iv_clear)
        searchTxt = realView!!.findViewById(R.id.search_txt)
        tvCity = realView!!.findViewById(R.id.tv_city)
        tvCancel = realView!!.findViewById(R.id.tv_cancel)
        // Uses the address read in onCreate; a null address leaves the label showing no text.
        tvCity!!.text = addressInfoEntity?.city
        rv = realView!!.findViewById(R.id.rv)
        mRefreshLayout!!.setEnableRefresh(true)
        mRefreshLayout!!.setOnRefreshListener(this)
        mRefreshLayout!!.setOnLoadmoreListener(this)
        llCity!!.setOnClickListener(this)
        ivClear!!.setOnClickListener(this)
        tvCancel!!.setOnClickListener(this)
        // Only toggles the clear icon; the trim drops spaces and control characters, so text of "
        // " counts as empty and hides the icon.
        searchTxt!!.setCallBack {
            if (!isCanSearch) {
                return@setCallBack
            }
            if (StringUtils.isEmpty(it.trim { c -> c <= ' ' })) {
                requireView().findViewById<ImageView>(R.id.iv_clear).visibility = View.INVISIBLE
            } else {
                requireView().findViewById<ImageView>(R.id.iv_clear).visibility = View.VISIBLE
            }
        }
        RxTextView.textChangeEvents(searchTxt!!).skip(1).debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {

            }
        // Consumes only IME_ACTION_SEARCH by returning true; any other action returns false so
        // default handling still runs. A search restarts at page 1 and clears any earlier
        // no-more-data state before requesting.
        searchTxt!!.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    ScreenUtils.hideSoftInput(activity, mainView)
                    page = 1
                    val refreshLayout: SmartRefreshLayout =
                        requireView().findViewById(R.id.refreshLayout)
                    refreshLayout.setEnableLoadmore(true)
                    refreshLayout.resetNoMoreData()
                    refreshShopList()
                }
                else -> {
                    return@setOnEditorActionListener false
                }
            }
            return@setOnEditorActionListener true
        }

        adapter = SearchShopListAdapter(R.layout.adapter_shop_list_item,itemList)

        rv!!.layoutManager = LinearLayoutManager(activity!!)
        rv!!.adapter = adapter
        // Taps inside the fast-double-click window are ignored; otherwise the tapped row's id and
        // distance open the store detail screen.
        adapter!!.setOnItemClickListener { adapter, view, position ->
            if (ButtonUtils.isFastDoubleClick())
                return@setOnItemClickListener

            val item: SearchResultEntity.ContentDTO =
                adapter.getItem(position) as SearchResultEntity.ContentDTO
            StoreDetailActivity.startActivity(activity, item.id, item.distance)
        }
        // Vertical scrolling of more than 10 px in either direction hides the keyboard, so small
        // jitters leave it open.
        rv!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (abs(dy) > 10) {
                    hideSoftInput()
                }
            }
        })
        // Initial load with page still 1; nothing is sent if no address was stored.
        refreshShopList()
    }

    private fun refreshShopList() {
        // This requires addressInfoEntity, which onCreate reads from UserDataManager; without it no
        // request is sent. Each request asks for 10 rows of page `page`.
        val address = addressInfoEntity ?: return
        // Load-more requests keep the current generation, so their replies stay valid until a
        // fresh search starts.
        if (page == 1) requestGeneration++
        val generation = requestGeneration
        // Captured because page can change before the reply arrives.
        val requestPage = page
        viewModel.request.areaId = address.areaId
        viewModel.request.keyword = searchTxt?.text.toString()
        viewModel.request.pageNo = page
        viewModel.request.pageSize = 10
        viewModel.request.userId = UserDataManager.getInstance().userId
        viewModel.request.location = address.loction
        viewModel.search(object : BaseSubscriber<List<SearchResultEntity.ContentDTO>>() {
            override fun onError(e: ExceptionHandle.ResponeThrowable?) {
                // Errors from superseded searches change nothing.
                if (generation != requestGeneration) return
                // Lets the next load-more retry the failed page: if page 3 fails while page is
                // still 3, page drops to 2 and the next load-more asks for 3 again. A page-1
                // failure, or a page that has since moved on, is left alone.
                if (requestPage > 1 && page == requestPage) page = requestPage - 1
                // Existing rows stay on screen after an error; the empty view appears only when
                // the list is already empty.
                if (adapter!!.data.size == 0) {
                    adapter!!.emptyView =
                        NormalViewUtils.getDataEmptyView(activity, rv)
                }
            }

            override fun onResult(t: List<SearchResultEntity.ContentDTO>?) {
                if (generation != requestGeneration) return
                // A first page replaces the list, and a null or empty one also disables load-more.
                // A later page appends, while an empty later page marks the end of the data.
                if (requestPage == 1) {
                    if (t.isNullOrEmpty())
                        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                            .setEnableLoadmore(false)
                    adapter!!.setNewData(t)
                } else {
                    if (t.isNullOrEmpty()) {
                        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                            .finishLoadmoreWithNoMoreData()
                    } else {
                        adapter!!.addData(t)
                    }
                }

                // Runs after both branches: an empty list shows the empty view, and any rows
                // re-enable load-more, including after an empty later page.
                if (adapter!!.data.size == 0) {
                    adapter!!.emptyView =
                        NormalViewUtils.getDataEmptyView(activity, rv)
                } else {
                    mRefreshLayout!!.setEnableLoadmore(true)
                }
            }

        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_city -> {
                hideSoftInput()
                // Opens the address picker with tag 65537, one of the two tags
                // OnAddressChangeEvent accepts.
                SelectAddressActivity.startActivity(activity, 65537)
            }
            R.id.iv_clear -> {
                // Clearing the text and resetting to page 1 runs a new search with an empty
                // keyword.
                requireView().findViewById<ImageView>(R.id.iv_clear).visibility = View.GONE
                searchTxt!!.setText("")
                page = 1
                hideSoftInput()
                refreshShopList()
            }
            R.id.tv_cancel -> {
                activity!!.finish()
            }
        }
    }

    /**
     * Closes both indicators at once instead of waiting for the reply, empties the adapter, then
     * reloads page 1 with load-more re-enabled.
     */
    override fun onRefresh(refreshlayout: RefreshLayout) {
        if (mRefreshLayout != null) {
            mRefreshLayout!!.finishLoadmore()
            mRefreshLayout!!.finishRefresh()
            if (adapter != null) {
                val itemsList: MutableList<SearchResultEntity.ContentDTO> =
                    ArrayList<SearchResultEntity.ContentDTO>()
                adapter!!.replaceData(itemsList)
            }
            page = 1
            val refreshLayout: SmartRefreshLayout =
                requireView().findViewById(R.id.refreshLayout)
            refreshLayout.setEnableLoadmore(true)
            refreshLayout.resetNoMoreData()
            refreshShopList()
        }
    }

    /**
     * Also closes the indicators at once; if the next page fails, onError rolls page back.
     */
    override fun onLoadmore(refreshlayout: RefreshLayout) {
        if (mRefreshLayout != null) {
            mRefreshLayout!!.finishLoadmore()
            mRefreshLayout!!.finishRefresh()
            page = page!! + 1
            refreshShopList()
        }
    }

    /**
     * Reloads only for callback tags 65536 or 65537. The label takes its city from the event, but
     * the request address is read again from UserDataManager.
     */
    @Subscribe
    fun OnAddressChangeEvent(addressChangeEvent: AddressChangeEvent?) {
        if (addressChangeEvent != null) {
            if (addressChangeEvent.callBackTag == 65536 || addressChangeEvent.callBackTag == 65537) {
                tvCity!!.text = addressChangeEvent.addressInfoEntity.city
                addressInfoEntity = UserDataManager.getInstance().wholeAddressData
                page = 1
                val refreshLayout: SmartRefreshLayout =
                    requireView().findViewById(R.id.refreshLayout)
                refreshLayout.setEnableLoadmore(true)
                refreshLayout.resetNoMoreData()
                refreshShopList()
            }
        }
    }

    /**
     * Hides the keyboard attached to the search field; called from scrolling, the city row and the
     * clear button.
     */
    fun hideSoftInput() {
        ScreenUtils.hideSoftInput(activity, searchTxt)
    }

    /**
     * Reading the address here makes it available to the first refreshShopList call in initViews.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        addressInfoEntity = UserDataManager.getInstance().wholeAddressData

    }

    /**
     * Matches the registration made in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
