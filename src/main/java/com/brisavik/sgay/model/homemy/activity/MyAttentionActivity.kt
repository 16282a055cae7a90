/*
 * Shows the signed-in user's followed shops as a paged list, where pull-to-refresh and load-more
 * both drive one page counter. Every fetch goes through initData. It sends the current page, a
 * page size of 10 and the user id from UserDataManager. Its callback replaces the list for page 1
 * and appends to it for later pages. A failed load-more steps the counter back, and a
 * StoreRefreshEvent from EventBus restarts from page 1 while the activity is registered between
 * onCreate and onDestroy.
 */
package com.brisavik.sgay.model.homemy.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brisavik.sgay.R
import com.brisavik.sgay.manager.base.UserDataManager
import com.brisavik.sgay.manager.normalview.NormalViewUtils
import com.brisavik.sgay.model.homemain.vm.MainModel
import com.brisavik.sgay.model.homemy.adapter.AttentionShopListAdapter
import com.brisavik.sgay.model.homemy.vm.HomeMyModel
import com.brisavik.sgay.model.homesearch.data.SearchResultEntity
import com.brisavik.sgay.model.store.activity.StoreDetailActivity
import com.brisavik.sgay.model.store.event.StoreRefreshEvent
import com.brisavik.sgay.utils.ButtonUtils
import com.dalrivia.wybaseweight.xm.XMBaseActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.sgay.httputils.http.observer.BaseSubscriber
import com.sgay.httputils.http.observer.ExceptionHandle

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 我的关注
 */
class MyAttentionActivity : XMBaseActivity(), View.OnClickListener, OnRefreshListener, OnLoadmoreListener {

    private lateinit var mainModel: MainModel

    private lateinit var myModel: HomeMyModel

    private lateinit var rv:RecyclerView

    private lateinit var refreshLayout: SmartRefreshLayout

    private lateinit var attentionShopListAdapter: AttentionShopListAdapter

    /**
     * Page to request next. A value of 1 means a fresh load that replaces the list, and anything
     * higher appends. It is incremented before a load-more and decremented when that load fails.
     */
    private var page = 1

    companion object{
        @JvmStatic
        fun startActivity(activity: Context?){
            val intent = Intent(activity,MyAttentionActivity::class.java)
            activity?.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_attention)
        mainModel = MainModel(this)
        myModel = HomeMyModel(this)
        // Paired with the unregister in onDestroy, so StoreRefreshEvent stops reaching this
        // activity once it is destroyed.
        EventBus.getDefault().register( this )
        // initView must run before initData, because the callback uses refreshLayout and the
        // adapter, which are lateinit and only assigned there.
        initView()
        refreshLayout.setEnableLoadmore(true)
        initData()
    }

    private fun initData() {
        val userDataManager = UserDataManager.getInstance()
        mainModel.request.userId = userDataManager.userId
        mainModel.request.pageNo = page
        mainModel.request.pageSize = 10
        mainModel.getMyAttentionShopList(object : BaseSubscriber<List<SearchResultEntity.ContentDTO>>(){
            override fun onResult(t: List<SearchResultEntity.ContentDTO>?) {
                // For page 1, a null or empty result turns off load-more, since there is nothing
                // further to page to. The result replaces whatever the adapter held.
                if (page == 1){
                    if (t == null || t.isEmpty()){
                        refreshLayout.setEnableLoadmore(false)
                    }
                    attentionShopListAdapter.setNewData(t)
                    refreshLayout.finishRefresh()
                }else{
                    // For a later page, an empty result marks the end of the data. Otherwise the
                    // new items go after the existing ones.
                    if (t == null || t.isEmpty()){
                        refreshLayout.finishLoadmoreWithNoMoreData()
                    }else{
                        attentionShopListAdapter.addData(t!!)
                    }
                    refreshLayout.finishLoadmore()
                }
                // This check runs after both branches, so the placeholder appears whenever the
                // adapter ends with no rows. For example, it appears when a first page returns 0
                // items.
                if (attentionShopListAdapter.data.size == 0){
                    attentionShopListAdapter.setEmptyView(NormalViewUtils.getListDataEmptyView(this@MyAttentionActivity,rv,"暂无关注商家"))
                }
            }

            override fun onError(e: ExceptionHandle.ResponeThrowable?) {
                // Undoes the increment from onLoadmore. If page 3 fails, page goes back to 2, so
                // the next load-more requests page 3 again.
                if (page > 1){
                    page --
                    refreshLayout.finishLoadmore()
                }else{
                    refreshLayout.finishRefresh()
                }
            }
        })
    }

    private fun initView(){
        findViewById<TextView>(R.id.tv_title).text = "我的关注"
        findViewById<LinearLayout>(R.id.ll_left).setOnClickListener(this)
        refreshLayout = findViewById(R.id.refresh_layout)
        refreshLayout.setOnRefreshListener(this)
        refreshLayout.setOnLoadmoreListener(this)
        rv = findViewById(com.sgay.weight.R.id.rv)
        initRv()
    }

    private fun initRv(){
        attentionShopListAdapter = AttentionShopListAdapter(R.layout.adapter_attention_shop_list_item,null)
        attentionShopListAdapter.setOnItemClickListener { adapter, view, position ->
            val data = adapter?.getItem(position) as SearchResultEntity.ContentDTO
            StoreDetailActivity.startActivity(this,data.id,data.distance)
        }
        attentionShopListAdapter.setOnItemMoreListener(object : AttentionShopListAdapter.OnItemMoreListener{

            override fun onShareDode(position: Int, item: SearchResultEntity.ContentDTO) {
                // Ignores rapid repeat taps so the promotion-code screen is not opened twice.
                if (ButtonUtils.isFastDoubleClick()){
                    return
                }
               PromotionCodeActivity.startActivity(this@MyAttentionActivity,item)
            }
        })

        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = attentionShopListAdapter
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.ll_left -> {
                this.finish()
            }
        }
    }

    @Subscribe
    fun onStoreRefresh(refresh: StoreRefreshEvent?) {
        refresh?.let {
            // Any non-null event reloads from page 1, the same as a user pull-to-refresh.
            refreshLayout.setEnableLoadmore(true)
            onRefresh(refreshLayout)
        }
    }

    override fun onRefresh(refreshlayout: RefreshLayout) {
        // Resets to the first page and re-enables load-more, so an earlier end-of-data or
        // empty-page state does not block paging after the reload.
        page = 1
        refreshLayout.setEnableLoadmore(true)
        initData()
    }

    override fun onLoadmore(refreshlayout: RefreshLayout) {
        // Advances the page before fetching. The onError branch in initData rolls this back if the
        // request fails.
        page ++
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister( this )
    }
}
