/*
 * Shows a two-column staggered grid of recommended services for a search, loaded 20 at a time
 * through MainModel's recommend request. The category id and keywords arrive as arguments.
 * onCreate reads them and registers on EventBus, and onCreateView builds the views before the
 * first load. Pull-to-refresh, load-more and a matching SearchRecommendEvent each set page and
 * then call initData, which fills the shared request and either replaces or appends the rows.
 * Tapping an item opens its product detail page, and the adapter's shop callback opens the store
 * page.
 */
package com.brisavik.sgay.model.homesearch.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.brisavik.sgay.manager.base.TagManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brisavik.sgay.R
import com.brisavik.sgay.manager.base.UserDataManager
import com.brisavik.sgay.manager.normalview.NormalViewUtils
import com.brisavik.sgay.model.homemain.bean.SuperServiceItemEntity
import com.brisavik.sgay.model.homemain.vm.MainModel
import com.brisavik.sgay.model.homesearch.adapter.SearchRecommendAdapter
import com.brisavik.sgay.model.homesearch.event.SearchRecommendEvent
import com.brisavik.sgay.model.store.activity.StoreDetailActivity
import com.brisavik.sgay.model.store.activity.StoreProductDetailActivity
import com.brisavik.sgay.utils.ButtonUtils
import com.dalrivia.wybaseweight.xm.XMBaseFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.sgay.httputils.http.observer.BaseSubscriber
import com.sgay.httputils.http.observer.ExceptionHandle
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 搜索推荐页面
 */
class SearchRecommendFragment : XMBaseFragment(), OnRefreshListener, OnLoadmoreListener {

    private var mainView: View? = null
    private var viewModel: MainModel? = null
    private var categoryId: Int? = null
    private var keyWords: String? = null
    private var mRefreshLayout: SmartRefreshLayout? = null
    private var rvRecommend: RecyclerView? = null
    private var searchRecommendAdapter: SearchRecommendAdapter? = null
    /**
     * Pages start at 1. A result for page 1 replaces the list and later pages append, and onError
     * steps the value back after a failed load-more.
     */
    private var page = 1


    /**
     * Packs the arguments that onCreate reads back with requireArguments, so only a fragment built
     * this way can be created without failing there; keyWords may be null.
     */
    fun newInstance(categoryId: Int, keyWords: String?):SearchRecommendFragment{
        val bundle = Bundle()
        val searchRecommendFragment = SearchRecommendFragment()
        bundle.putInt("categoryId", categoryId)
        bundle.putString("keyWords", keyWords)
        searchRecommendFragment.arguments = bundle
        return searchRecommendFragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration is undone in onDestroy, so the fragment gets SearchRecommendEvent for its
        // whole lifetime, not only while its view exists.
        EventBus.getDefault().register(this)
        viewModel = MainModel(activity)
        val data = requireArguments()
        // getInt returns 0 when the key is absent, so a missing id falls into initData's
        // unfiltered case.
        categoryId = data.getInt("categoryId")
        keyWords = data.getString("keyWords")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mainView = inflater.inflate(R.layout.fragment_search_recommend, container, false)
        initView()
        initData()
        return mainView
    }

    private fun initView() {
        mRefreshLayout = mainView!!.findViewById(R.id.mRefreshLayout)
        mRefreshLayout!!.setOnRefreshListener(this)
        mRefreshLayout!!.setOnLoadmoreListener(this)
        rvRecommend = mainView!!.findViewById(R.id.rvRecommend)
        searchRecommendAdapter = SearchRecommendAdapter(R.layout.adapter_search_recommend_item, null)
        searchRecommendAdapter!!.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                view: View,
                i: Int
            ) {
                if (ButtonUtils.isFastDoubleClick()) return
                // The cast holds because the adapter's rows come only from initData's results.
                val item = adapter.getItem(i) as SuperServiceItemEntity
                StoreProductDetailActivity.startActivity(activity,item.productName,item.skuId,item.shopId,"homemain",item.coverImageUrl)
            }
        }
        searchRecommendAdapter!!.setChildListener(object : SearchRecommendAdapter.ChildListener{
            override fun toShop(item: SuperServiceItemEntity) {
                if (ButtonUtils.isFastDoubleClick()) return
                StoreDetailActivity.startActivity(activity,item.shopId,item.distance.toString())
            }
        })
        // Two vertical columns whose items keep their own heights.
        rvRecommend!!.layoutManager = StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL)
        rvRecommend!!.adapter = searchRecommendAdapter
    }

    private fun initData() {
        // Location is read from the shared address data on every load, so a changed address takes
        // effect on the next refresh or page.
        viewModel!!.superServiceListRequest.lng = UserDataManager.getInstance().wholeAddressData.lng
        viewModel!!.superServiceListRequest.lat = UserDataManager.getInstance().wholeAddressData.lat
        viewModel!!.superServiceListRequest.areaId = UserDataManager.getInstance().wholeAddressData.areaId
        // The request object belongs to the view model and is reused, so each field set here
        // overwrites the previous call's value; after one load-more from page 1, pageNo becomes 2.
        viewModel!!.superServiceListRequest.pageNo = page
        viewModel!!.superServiceListRequest.pageSize = 20
        // categoryId 0 means no category filter
        if (categoryId != 0){
            viewModel!!.superServiceListRequest.categoryId = categoryId
        }
        viewModel!!.superServiceListRequest.productName = keyWords
        viewModel!!.getRecommendService(object :
            BaseSubscriber<List<SuperServiceItemEntity?>>(){
            override fun onResult(t: List<SuperServiceItemEntity?>?) {
                // On the first page, load-more is turned off when nothing came back. Otherwise it
                // is turned back on and the no-more flag is cleared, so an end-of-list state left
                // by an earlier query does not carry over. The list is then replaced.
                if (page == 1){
                    if (t.isNullOrEmpty()){
                        mRefreshLayout!!.setEnableLoadmore(false)
                    }else{
                        mRefreshLayout!!.setEnableLoadmore(true)
                        mRefreshLayout!!.resetNoMoreData()
                    }
                    mRefreshLayout!!.finishRefresh()
                    searchRecommendAdapter!!.setNewData(t)
                }else{
                    // On later pages, an empty result marks the end of the list and leaves the
                    // rows unchanged; otherwise the new rows are appended.
                    if (t.isNullOrEmpty()){
                        mRefreshLayout!!.finishLoadmoreWithNoMoreData()
                    }else{
                        mRefreshLayout!!.finishLoadmore()
                        searchRecommendAdapter!!.addData(t)
                    }
                }
                // The empty view is set only when no rows remain after the result is handled, for
                // example a first page that came back null.
                if (searchRecommendAdapter!!.data.size == 0){
                    searchRecommendAdapter!!.setEmptyView(NormalViewUtils.getListDataEmptyView(activity, rvRecommend,"暂无超值服务"))
                }
            }
            override fun onError(e: ExceptionHandle.ResponeThrowable) {
                // A failed load-more undoes the page++ from onLoadmore, so a failure on page 3
                // leaves page at 2 and the next pull asks for page 3 again. A failed first page
                // only stops the refresh spinner.
                if (page > 1){
                    page -= 1
                    mRefreshLayout!!.finishLoadmore()
                }else{
                    mRefreshLayout!!.finishRefresh()
                }
            }
        })
    }

    @Subscribe
    fun freshData(event: SearchRecommendEvent) {
        // Only change events whose type equals this fragment's category id are handled, so
        // fragments for other categories ignore them. The new keywords restart paging from page 1.
        if (event.tag == TagManager.TAG_CHANGE){
            if (event.type == categoryId){
                keyWords = event.keyWords
                page = 1
                initData()
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Going back to page 1 makes the response replace the list.
        page = 1
        initData()
    }

    override fun onLoadmore(refreshLayout: RefreshLayout) {
        // The page number goes up before the request, and onError steps it back if the request
        // fails.
        page ++
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this)
        }
    }

}
