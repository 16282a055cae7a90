/*
 * Shows a paged list of comments for one goods id, which arrives as the "goodsId" intent extra.
 * Pull-to-refresh and load-more only adjust the shared page counter and call getData. getData
 * copies page, page size and goodsId into the view model's request and, on a result, replaces the
 * list for page 1 or appends to it for later pages. The same page counter is rolled back when a
 * request fails.
 */
package com.brisavik.sgay.model.shopstore.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brisavik.sgay.R
import com.brisavik.sgay.manager.normalview.NormalViewUtils
import com.brisavik.sgay.model.shopstore.adapter.CommentListAdapter
import com.brisavik.sgay.model.shopstore.bean.GoodsCommentEntity
import com.brisavik.sgay.model.shopstore.bean.GoodsCommentItemEntity
import com.brisavik.sgay.model.shopstore.vm.ShopStoreViewModel
import com.brisavik.sgay.utils.DpUtil
import com.dalrivia.wybaseweight.xm.XMBaseActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.sgay.httputils.http.observer.BaseSubscriber
import com.sgay.httputils.http.observer.ExceptionHandle

/**
 * 商品评论列表
 */
class ShopStoreCommentListActivity : XMBaseActivity(), View.OnClickListener {

    companion object {
        @JvmStatic
        fun startActivity(activity: Context?, goodsId: String) {
            // If the context is null, the intent is still built but no activity is started.
            val intent = Intent(
                activity, ShopStoreCommentListActivity::class.java
            ).apply {
                putExtra("goodsId", goodsId)
            }
            activity?.startActivity(intent)
        }
    }

    private lateinit var viewModel: ShopStoreViewModel
    private var goodsId: String? = null
    private var itemList: ArrayList<GoodsCommentItemEntity> = ArrayList()
    private lateinit var adapter: CommentListAdapter
    /**
     * 1-based page index. Refresh and load-more both write it before calling getData, which sends
     * it to the view model.
     */
    private var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shop_store_comment_list)
        initView()
    }

    private fun initView() {
        viewModel = ShopStoreViewModel(this)
        findViewById<LinearLayout>(R.id.ll_left).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_title).text = "全部评价"
        val windowManager = windowManager
        val display = windowManager.defaultDisplay
        // The width given to the adapter is the screen width minus 20dp. For example, a 1080 px
        // screen where dp2px(20) returns 60 gives 1020.
        val textWidth = display.width - DpUtil.dp2px(20)
        adapter = CommentListAdapter(R.layout.adapter_shop_store_comment_item, null)
        adapter.setWith(textWidth)
        findViewById<RecyclerView>(R.id.rv).layoutManager =
            LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv).adapter = adapter

        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadmore(true)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(object :
            OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting the page, re-enabling load-more and clearing the no-more-data state
                // lets paging start again after an earlier page came back empty.
                page = 1
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadmore(
                    true
                )
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).resetNoMoreData()
                getData()
            }
        })

        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadmoreListener(object :
            OnLoadmoreListener {
            override fun onLoadmore(refreshLayout: RefreshLayout) {
                // The load-more indicator is closed at once, before the request runs. The page
                // number is then advanced, so getData asks for the next page.
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadmore()
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                page += 1
                getData()
            }
        })
        getData()
    }

    private fun getData() {
        // The goods id is read again from the intent on every request.
        goodsId = intent.getStringExtra("goodsId")
        viewModel.commentListRequest.page = page
        viewModel.commentListRequest.pageSize = 20
        viewModel.commentListRequest.goodsId = goodsId

        viewModel.getShopStoreListComment(object : BaseSubscriber<GoodsCommentEntity>() {
            override fun onResult(entity: GoodsCommentEntity) {

                // Called for every result, including load-more results.
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()

                // A null content is treated as an empty page.
                val list = entity.content ?: arrayListOf()

                // The first page replaces whatever is in the adapter. If it is empty, load-more is
                // turned off, because there is nothing to page through.
                if (page == 1) {
                    if (list.isEmpty()) {
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadmore(false)
                    }
                    this@ShopStoreCommentListActivity.adapter.setNewData(list as MutableList<GoodsCommentItemEntity>?)
                } else {
                    // On a later page, an empty result marks the end of the data. For example,
                    // page 3 returning 0 items shows the no-more-data footer, and nothing is
                    // appended.
                    if (list.isEmpty()) {
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadmoreWithNoMoreData()
                    } else {
                        this@ShopStoreCommentListActivity.adapter.addData(list)
                    }
                }

                // The empty view is set only when the adapter holds no items after this update.
                if (this@ShopStoreCommentListActivity.adapter.data.size == 0) {
                    this@ShopStoreCommentListActivity.adapter.setEmptyView(
                        NormalViewUtils.getListDataEmptyView(
                            this@ShopStoreCommentListActivity,
                            findViewById<RecyclerView>(R.id.rv),
                            "暂无评价!"
                        )
                    )
                }
            }

            override fun onError(e: ExceptionHandle.ResponeThrowable) {
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                // Stepping back lets the next load-more ask for the same page again. For example,
                // if page 3 fails, page drops to 2, and the next load-more requests 3 again. Page
                // 1 never goes below 1.
                if (page > 1) {
                    page -= 1
                }
            }
        })

    }


    /**
     * Only the left back button is handled here, and it closes the screen.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_left -> finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
