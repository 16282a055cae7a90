/*
 * Shows one shop's comments in a paged list with pull-to-refresh and load-more. The shop id comes
 * from an intent extra, and each request goes through StoreManagerModel.shopCommentList with the
 * current page and a page size of 10. onRefresh goes back to page 1 and bumps a generation
 * counter, while onLoadmore moves to the next page; both then call initData. Its callback replaces
 * the list for page 1 and appends rows for later pages. The page and generation saved when a
 * request is sent decide whether its result or error still applies.
 */
package com.brisavik.sgay.model.store.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brisavik.sgay.R
import com.brisavik.sgay.model.store.adapter.RvCommentAdapter
import com.brisavik.sgay.model.store.bean.ShopCpmmentEntity
import com.brisavik.sgay.model.store.vm.StoreManagerModel
import com.dalrivia.wybaseweight.xm.XMBaseActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.sgay.httputils.http.observer.BaseSubscriber
import com.sgay.httputils.http.observer.ExceptionHandle

class CommentListActivity: XMBaseActivity(), View.OnClickListener, OnRefreshListener, OnLoadmoreListener {

    private var refreshLayout: SmartRefreshLayout? = null
    private var rv: RecyclerView? = null

    private var itemList: MutableList<ShopCpmmentEntity.ListDTO> = mutableListOf()

    /**
     * One-based page most recently requested. onLoadmore raises it before the request, and onError
     * can lower it back when that page fails.
     */
    private var page = 1

    /**
     * Raised on each refresh. A callback compares this with the value saved when its request was
     * sent and drops its result if a refresh happened since, so a stale page is never added to the
     * new list.
     */
    private var loadGeneration = 0

    private var shopId: String? = null

    private var storeModel: StoreManagerModel? = null
    private var adapter: RvCommentAdapter? = null

    companion object {
        @JvmStatic
        fun startActivity(activity: Context?, shopId: String?) {
            val intent = Intent(activity, CommentListActivity::class.java)
            intent.putExtra("shopId", shopId)
            activity?.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_comment_list)
        storeModel = StoreManagerModel(this)
        shopId = intent.getStringExtra("shopId")

        initView()

        // This must come after initView, which assigns refreshLayout; run earlier, the !! would
        // throw on the still-null view.
        refreshLayout!!.setEnableLoadmore(true)
        refreshLayout!!.resetNoMoreData()
        initData()
    }

    private fun initData() {

        // Save the page and generation so the callbacks can tell whether state moved on while the
        // request was in flight.
        val requestedPage = page
        val generation = loadGeneration
        storeModel!!.request.pageNo = page
        storeModel!!.request.pageSize = 10
        storeModel!!.shopCommentList(shopId, object : BaseSubscriber<List<ShopCpmmentEntity.ListDTO>?>(){
            override fun onError(e: ExceptionHandle.ResponeThrowable?) {
                // Roll back only if no refresh or newer load-more happened since. For example, if
                // page 3 fails while page is still 3, page becomes 2 and the next load-more asks
                // for 3 again. A failed page 1 needs no rollback.
                if (generation == loadGeneration && requestedPage > 1 && page == requestedPage) {
                    page = requestedPage - 1
                }
            }

            override fun onResult(t: List<ShopCpmmentEntity.ListDTO>?) {
                if (adapter != null && generation == loadGeneration) {
                    if (requestedPage == 1) {
                        // An empty first page means there is nothing more to load
                        if(t == null || t.isEmpty()) {
                            refreshLayout!!.setEnableLoadmore(false)
                        }
                        adapter!!.setNewData(t)
                    } else {
                        // A later page with no rows ends paging for good; a non-empty one is added
                        // below the rows already shown.
                        if ((t == null || t.isEmpty())) {
                            refreshLayout!!.finishLoadmoreWithNoMoreData()
                        } else {
                            adapter!!.addData(t)
                        }
                    }
                }
            }

        })
    }

    private fun initView() {
        refreshLayout = findViewById(R.id.refresh)
        rv = findViewById(R.id.rv)
        refreshLayout!!.setOnRefreshListener(this@CommentListActivity)
        refreshLayout!!.setOnLoadmoreListener(this@CommentListActivity)

        findViewById<LinearLayout>(R.id.ll_left).setOnClickListener(this@CommentListActivity)
        findViewById<TextView>(R.id.tv_title).text = "评论列表"

        initRv()
    }

    private fun initRv() {
        adapter = RvCommentAdapter(R.layout.adapter_comment_list_item, itemList)
        rv!!.layoutManager = LinearLayoutManager(this)
        rv!!.adapter = adapter
    }

    override fun onClick(v: View?) {
        if (v!!.id == R.id.ll_left) {
            finish()
        }
    }

    override fun onRefresh(refreshlayout: RefreshLayout?) {
        if (refreshlayout != null) {
            // Both indicators close at once, so the spinner does not wait for the network
            // response.
            refreshlayout.finishLoadmore()
            refreshlayout.finishRefresh()
            if (adapter != null) {
                adapter!!.replaceData(ArrayList<ShopCpmmentEntity.ListDTO>())
            }
            page = 1
            // Invalidate any request still in flight before the new page-1 request goes out.
            loadGeneration += 1
            refreshLayout!!.setEnableLoadmore(true)
            refreshLayout!!.resetNoMoreData()
            initData()
        }
    }

    override fun onLoadmore(refreshlayout: RefreshLayout?) {
        if (refreshlayout != null) {
            refreshlayout.finishLoadmore()
            refreshlayout.finishRefresh()
            page += 1
            initData()
        }
    }
}
