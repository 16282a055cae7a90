/*
 * Shows a paged list of the shops the signed-in user follows, fetched ten at a time through
 * MainModel and shown by an AttentionShopListAdapter inside a SmartRefreshLayout. The shared page
 * field drives everything: pull-to-refresh and StoreRefreshEvent reset it to 1, load-more
 * increments it, and initData reads it both to build the request and to choose whether results
 * replace or extend the list. Tapping a row opens StoreDetailActivity, while the adapter's
 * onShareDode callback opens PromotionCodeActivity for that row.
 */
package com.brisavik.sgay.model.homemy.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brisavik.sgay.R
import com.brisavik.sgay.manager.base.UserDataManager
import com.brisavik.sgay.manager.normalview.NormalViewUtils
import com.brisavik.sgay.model.homemain.vm.MainModel
import com.brisavik.sgay.model.homemy.activity.PromotionCodeActivity
import com.brisavik.sgay.model.homemy.adapter.AttentionShopListAdapter
import com.brisavik.sgay.model.homemy.vm.HomeMyModel
import com.brisavik.sgay.model.homesearch.data.SearchResultEntity
import com.brisavik.sgay.model.store.activity.StoreDetailActivity
import com.brisavik.sgay.model.store.event.StoreRefreshEvent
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
 * 关注 商家
 */
class StoreCollectFragment : XMBaseFragment(), OnRefreshListener, OnLoadmoreListener {

    private var mainView: View? = null
    private var refreshLayout: SmartRefreshLayout? = null
    private var rv: RecyclerView? = null
    private var attentionShopListAdapter: AttentionShopListAdapter? = null
    private var mainModel: MainModel? = null
    private var myModel: HomeMyModel? = null
    /**
     * One-based page number; it is raised before a load-more request and lowered again if that
     * request fails.
     */
    private var page = 1

    /**
     * Declared as an instance method, so a fragment must already exist to call it; it returns a
     * separate fragment with empty arguments.
     */
    fun newInstance(): StoreCollectFragment {
        val args = Bundle()
        val fragment = StoreCollectFragment()
        fragment.arguments = args
        return fragment
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mainView = inflater.inflate(R.layout.fragment_store_collect, container, false)
        mainModel = MainModel(activity)
        myModel = HomeMyModel(activity)
        // onCreateView can run again for the same fragment object, and EventBus throws if a
        // subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        initView()
        // Load-more starts enabled; initData turns it off if the first page comes back empty.
        refreshLayout!!.setEnableLoadmore(true)
        initData()
        return mainView
    }

    private fun initView() {
        refreshLayout = mainView!!.findViewById(R.id.refreshLayout)
        refreshLayout!!.setOnRefreshListener(this)
        refreshLayout!!.setOnLoadmoreListener(this)
        rv = mainView!!.findViewById(com.sgay.weight.R.id.rv)
        attentionShopListAdapter =
            AttentionShopListAdapter(R.layout.adapter_attention_shop_list_item, null)
        attentionShopListAdapter!!.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                view: View,
                i: Int
            ) {
                // The cast assumes every adapter item is a ContentDTO.
                val dto = adapter.getItem(i) as SearchResultEntity.ContentDTO
                StoreDetailActivity.startActivity(activity, dto.id, dto.distance)
            }
        })
        attentionShopListAdapter!!.setOnItemMoreListener(object :
            AttentionShopListAdapter.OnItemMoreListener {
            override fun onShareDode(i: Int, dto: SearchResultEntity.ContentDTO) {
                // Ignores rapid repeat taps so only one promotion screen opens.
                if (ButtonUtils.isFastDoubleClick()) return
                PromotionCodeActivity.startActivity(activity, dto)
            }
        })
        rv!!.layoutManager = LinearLayoutManager(activity)
        rv!!.adapter = attentionShopListAdapter
    }

    private fun initData() {
        // The request object is reused and changed in place, so pageNo must be copied from page
        // right before each call.
        mainModel!!.request.userId = UserDataManager.getInstance().userId
        mainModel!!.request.pageNo = page
        mainModel!!.request.pageSize = 10
        mainModel!!.getMyAttentionShopList(object :
            BaseSubscriber<List<SearchResultEntity.ContentDTO>>() {
            override fun onResult(t: List<SearchResultEntity.ContentDTO>?) {
                // For example, an empty page 1 clears the list and disables load-more, while an
                // empty page 3 only marks no more data and keeps the rows already shown.
                if (page == 1) {
                    if (t == null || t.isEmpty()) {
                        refreshLayout!!.setEnableLoadmore(false)
                    }
                    attentionShopListAdapter!!.setNewData(t)
                    refreshLayout!!.finishRefresh()
                } else {
                    if (t == null || t.isEmpty()) {
                        refreshLayout!!.finishLoadmoreWithNoMoreData()
                    } else {
                        attentionShopListAdapter!!.addData(t)
                    }
                    refreshLayout!!.finishLoadmore()
                }

                // Checked after both branches, so the empty view appears whenever the list ends up
                // with no rows.
                if (attentionShopListAdapter!!.data.size == 0) {
                    attentionShopListAdapter!!.emptyView = NormalViewUtils.getListDataEmptyView(
                        activity, rv, "暂无关注商家"
                    )
                }
            }

            override fun onError(e: ExceptionHandle.ResponeThrowable?) {
                if (page == 1) refreshLayout!!.finishRefresh() else refreshLayout!!.finishLoadmore()
                // For example, if loading page 3 fails, page goes back to 2 and the next load-more
                // asks for 3 again; page 1 is never lowered.
                if (page > 1) page-- //当前页码减一
            }
        })
    }

    @Subscribe
    fun onStoreRefresh(event: StoreRefreshEvent?) {
        // A null event is ignored; otherwise load-more is re-enabled and the list reloads from
        // page 1.
        if (event != null) {
            refreshLayout!!.setEnableLoadmore(true)
            onRefresh(refreshLayout)
        }
    }

    /**
     * The refreshlayout parameter is unused; the refreshLayout field is used instead.
     */
    override fun onRefresh(refreshlayout: RefreshLayout?) {
        page = 1
        refreshLayout!!.setEnableLoadmore(true)
        initData()
    }

    override fun onLoadmore(refreshlayout: RefreshLayout?) {
        // Incremented before initData so the request carries the next page number.
        page++
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the guarded register in onCreateView; unregistering in onDestroy stops
        // events reaching a destroyed fragment.
        EventBus.getDefault().unregister(this)
    }

}
