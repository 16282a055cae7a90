/*
 * Shows a paged list of shops for a category near the user's saved address, with pull-to-refresh
 * and load-more. onCreate registers with EventBus and runs initData, then initView, which wires up
 * the list and makes the first request through refreshShopList. The shared page counter drives
 * paging: onRefresh clears the list and sets it back to 1, onLoadmore raises it, and the search
 * callback replaces the list on page 1 and appends to it on later pages. A StoreRefreshEvent runs
 * onRefresh after a 2000 timer, and onDestroy drops the EventBus registration.
 */
package com.brisavik.sgay.model.homeservice.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brisavik.sgay.R
import com.brisavik.sgay.data.AddressInfoEntity
import com.brisavik.sgay.manager.base.UserDataManager
import com.brisavik.sgay.manager.normalview.NormalViewUtils
import com.brisavik.sgay.model.homesearch.adapter.SearchShopListAdapter
import com.brisavik.sgay.model.homesearch.data.SearchRequest
import com.brisavik.sgay.model.homesearch.data.SearchResultEntity
import com.brisavik.sgay.model.homesearch.vm.HomeSearchModel
import com.brisavik.sgay.model.store.activity.StoreDetailActivity
import com.brisavik.sgay.model.store.event.StoreRefreshEvent
import com.brisavik.sgay.utils.ButtonUtils
import com.dalrivia.wybaseweight.rx.RxTimerUtil
import com.dalrivia.wybaseweight.xm.XMBaseActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.sgay.httputils.http.observer.BaseSubscriber
import com.sgay.httputils.http.observer.ExceptionHandle
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class FindServiceActivity : XMBaseActivity(),OnRefreshListener, OnLoadmoreListener , View.OnClickListener {

    private var categoryId:String? = null
    private var parentCategoryId:String? = null
    private var searchModel: HomeSearchModel? = null
    private var addressInfoEntity: AddressInfoEntity? = null
    private var adapter : SearchShopListAdapter?= null
    /**
     * Backing list handed to the adapter in initView; the adapter's setNewData, addData and
     * replaceData calls change what it shows.
     */
    private var itemList = mutableListOf<SearchResultEntity.ContentDTO>()
    /**
     * Page 1 means the callback replaces the list; any other value means it appends.
     */
    private var page : Int? = 1

    companion object {

        @JvmStatic
        fun startActivity(activity : Context?,categoryId:String?,parentCategoryId:String?) {
            var intent = Intent(activity,FindServiceActivity::class.java)
            intent.putExtra("categoryId",categoryId)
            intent.putExtra("parentCategoryId",parentCategoryId)
            activity?.startActivity(intent)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_find_service)
        // Needed for onStoreRefresh to receive events; paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)
        initData()
    }

    private fun initData() {
        categoryId = intent.getStringExtra("categoryId")
        parentCategoryId = intent.getStringExtra("parentCategoryId")
        searchModel = HomeSearchModel(this)
        // Read once per screen; if it is null, refreshShopList returns early, no request is sent
        // and the list stays empty.
        addressInfoEntity = UserDataManager.getInstance().wholeAddressData
        initView()
    }

    private fun initView() {
        findViewById<TextView>(R.id.tv_title).text = "找服务"
        findViewById<LinearLayout>(R.id.ll_left).setOnClickListener(this)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(this)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadmoreListener(this)
        adapter = SearchShopListAdapter(R.layout.adapter_shop_list_item, itemList)
        findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv).adapter = adapter
        // Opens the store detail for the tapped row with its id and distance, ignoring taps that
        // ButtonUtils treats as a fast double click.
        adapter!!.setOnItemClickListener  { adapter, view, i ->
            if (ButtonUtils.isFastDoubleClick()) {
                return@setOnItemClickListener
            }
            val entity = adapter.getItem(i) as SearchResultEntity.ContentDTO
            StoreDetailActivity.startActivity(this, entity.id, entity.distance)
        }
        // Clears any earlier no-more-data state so the first load starts with load-more available.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadmore(true)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).resetNoMoreData()
        refreshShopList()
    }


    private fun refreshShopList() {
        // Without an address there is no area or location to search by, so nothing is loaded.
        val address = addressInfoEntity ?: return
        var requestEntity : SearchRequest = searchModel!!.request
        requestEntity.areaId = address.areaId
        // Category filters are copied into the request only when they are non-empty strings.
        if (categoryId!!.isNotEmpty()){
            requestEntity.categoryId = categoryId
        }
        if (parentCategoryId!!.isNotEmpty()){
            requestEntity.parentCategoryId = parentCategoryId
        }
        // Fixed page size of 10; page comes from the onRefresh and onLoadmore bookkeeping.
        requestEntity.pageNo = page
        requestEntity.pageSize = 10
        requestEntity.userId = UserDataManager.getInstance().userId
        requestEntity.location = address.loction
        searchModel!!.search(object : BaseSubscriber<List<SearchResultEntity.ContentDTO>>(){
            override fun onResult(t: List<SearchResultEntity.ContentDTO>?) {
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                // For a later page, such as page 2 returning an empty list, the footer is set to
                // no more data and the rows already shown stay.
                if (page != 1){
                    if (t==null || t.isEmpty()){
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadmoreWithNoMoreData()
                    }else{
                        adapter!!.addData(t)
                    }
                }else{
                    // An empty first page turns load-more off, since there is nothing to continue
                    // from.
                    if (t==null || t.isEmpty()){
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadmore(false)
                    }
                    adapter!!.setNewData(t)
                }
                // Checked after either branch, so the empty view appears whenever the adapter ends
                // up holding no rows.
                if (adapter!!.data.size == 0) {
                    adapter!!.setEmptyView(NormalViewUtils.getDataEmptyView(this@FindServiceActivity, findViewById<RecyclerView>(R.id.rv)))
                }
            }

            override fun onError(e: ExceptionHandle.ResponeThrowable?) {
                // A failed later page is asked for again on the next load-more.
                if (page != null && page!! > 1) page = page!! - 1
            }
        })

    }

    /**
     * Both indicators are closed at once instead of when the response arrives. The list is
     * cleared, page goes back to 1, and load-more state is reset before reloading.
     */
    override fun onRefresh(refreshlayout: RefreshLayout?) {
        refreshlayout?.let {
            it.finishLoadmore()
            it.finishRefresh()

            if (adapter != null) {
                adapter?.replaceData(ArrayList())
            }
            page = 1
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadmore(true)
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).resetNoMoreData()
            refreshShopList()
        }

    }

    override fun onLoadmore(refreshlayout: RefreshLayout?) {
        refreshlayout?.let {
            it.finishLoadmore()
            it.finishRefresh()
            // For example, page 1 becomes 2 and the callback appends. A null page stays null.
            page = page?.plus(1)
            refreshShopList()
        }
    }


    override fun onClick(v: View?) {
        // Only the back area has a listener, so other ids do nothing.
        when(v!!.id) {
            R.id.ll_left -> {
                finish()
            }
        }
    }

    /**
     * EventBus 刷新页面
     */
    @Subscribe
    fun onStoreRefresh(event : StoreRefreshEvent?) {
        event?.let {
            // Waits on a 2000 timer before reloading. The reload reuses onRefresh, so it clears
            // the list and starts again from page 1.
            RxTimerUtil.timer(2000, object : RxTimerUtil.IRxNext {
                override fun doNext(l: Long) {
                    onRefresh(findViewById<SmartRefreshLayout>(R.id.refreshLayout))
                }
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Without this, EventBus would keep a reference to the finished activity and still deliver
        // events to it.
        EventBus.getDefault().unregister(this)
    }
}
