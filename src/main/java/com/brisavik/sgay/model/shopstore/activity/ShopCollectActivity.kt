/*
 * Lists the current user's collected goods, fetched by goodsCollectionList with the userId from
 * UserDataManager, and shows their count in the title. The manage button toggles a mode in which
 * rows show checkboxes and a bottom bar offers check-all and delete. Selection lives in each
 * entity's isChecked flag. initCheckAll keeps the check-all icon in line when the adapter reports
 * a change, and the check-all button sets every flag at once. Deleting sends the ids of the
 * checked rows and, on success, clears check-all and reloads through onRefresh.
 */
package com.brisavik.sgay.model.shopstore.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.brisavik.sgay.R
import com.brisavik.sgay.manager.base.UserDataManager
import com.brisavik.sgay.manager.normalview.NormalViewUtils
import com.brisavik.sgay.model.shopstore.adapter.RvShopCollectAdapter
import com.brisavik.sgay.model.shopstore.bean.GoodsCollectEntity
import com.brisavik.sgay.model.shopstore.vm.ShopStoreViewModel
import com.brisavik.sgay.utils.ButtonUtils
import com.dalrivia.wybaseweight.xm.XMBaseActivity
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.sgay.httputils.http.observer.BaseSubscriber
import com.sgay.httputils.http.observer.ExceptionHandle
import com.sgay.weight.utils.NormalToastHelper
import kotlinx.android.synthetic.main.activity_shop_collect.*

/**
 * 商城商品收藏
 */
class ShopCollectActivity: XMBaseActivity(), View.OnClickListener, OnRefreshListener, OnLoadmoreListener {


    // Starts empty and is replaced by each non-null result. After setNewData it is the same list
    // the adapter shows, so flags set on it appear in the rows.
    private var itemList: ArrayList<GoodsCollectEntity> = arrayListOf()
    private lateinit var viewModel: ShopStoreViewModel
    private lateinit var adapter: RvShopCollectAdapter
    private var isCheckAll: Boolean = false //是否选中全部

    private var showManager: Boolean = false //是否显示管理视图

    private var checkedNum: Int = 0 //记录选中的item 数量

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shop_collect)

        initView()
        initRv()
    }

    private fun initView() {
        viewModel = ShopStoreViewModel(this)
        tv_title.text = "我的收藏"
        tv_right.text = "管理"
        rl_right.visibility = View.VISIBLE
        ll_left.setOnClickListener(this)
        rl_right.setOnClickListener(this)
        tv_share.setOnClickListener(this)
        tv_delete.setOnClickListener(this)
        ll_check_all.setOnClickListener(this)

        refreshLayout.setOnRefreshListener(this)
        refreshLayout.setOnLoadmoreListener(this)
        
        // The request starts before initRv assigns adapter, so onResult relies on that assignment
        // having happened by the time the result arrives.
        getData()
    }

    private fun initRv() {
        adapter = RvShopCollectAdapter(R.layout.adapter_shop_collect_item, itemList)
        rv_shop_collect.layoutManager = LinearLayoutManager(this)
        rv_shop_collect.adapter = adapter

        adapter.setOnItemMoreListener(object : RvShopCollectAdapter.OnItemMoreListener {
            override fun onItemMore(item: GoodsCollectEntity) {
                if (ButtonUtils.isFastDoubleClick()){
                    return
                }
                ShopStoreGoodsDetailActivity.startActivity(this@ShopCollectActivity, item.goodsId!!)
            }

            override fun toCheck(position: Int) {
                // The count is read back from the adapter after each toggle, then compared with
                // the row count.
                checkedNum = adapter.getCheckedNum()
                initCheckAll(checkedNum)
            }

            override fun toShare(position: Int) {

            }
        })
    }

    // Page 1 ends a refresh and any higher page a load-more; both replace the rows. onRefresh
    // resets it, and onLoadmore increments it before getData runs.
    private var page = 1

    private fun getData() {
        viewModel.goodsCollectionList(UserDataManager.getInstance().userId,object : BaseSubscriber<List<GoodsCollectEntity>>(){
            override fun onResult(t: List<GoodsCollectEntity>?) {
                if (t != null) {
                    // The cast needs the result to be an ArrayList. A null result keeps the
                    // previous rows and title, and those are still passed to setNewData below.
                    itemList = t as ArrayList<GoodsCollectEntity>
                    tv_title.text = "我的收藏(${itemList.size})"
                }
                if (page == 1) {
                    refreshLayout.finishRefresh()
                    if (itemList.isEmpty()) {
                        // An empty first load turns pull-to-refresh off, and nothing in this class
                        // turns it on again.
                        refreshLayout.setEnableRefresh(false)
                    }
                    adapter.setNewData(itemList)
                } else {
                    // The list isn't paged, so a later load brings back every row: they replace
                    // those shown, and paging ends.
                    refreshLayout.finishLoadmoreWithNoMoreData()
                    adapter.setNewData(itemList)
                }

                // This is checked after either branch, so an empty result on refresh or load-more
                // shows the placeholder.
                if (adapter.data.size == 0) {
                    adapter.setEmptyView(NormalViewUtils.getListDataEmptyView(this@ShopCollectActivity, rv_shop_collect, "暂无收藏商品!"))
                }
            }

            override fun onError(e: ExceptionHandle.ResponeThrowable?) {
                // page > 1 means a load-more failed. Stepping page back undoes the increment from
                // onLoadmore, so a failure on page 2 returns it to 1.
                if (page > 1) {
                    refreshLayout.finishLoadmore()
                    page--
                } else {
                    refreshLayout.finishRefresh()
                }
            }

        })
    }


    /**
     * 根据选中个数处理全选按钮
     */
    private fun initCheckAll(num: Int) {
        // Example: with 3 rows, 3 checked selects the icon and 2 clears it. An empty list with 0
        // checked also counts as all checked.
        if (num == itemList.size) { //进入全选
            img_check_all.isSelected = true
            isCheckAll = true
        } else { //退出全选
            img_check_all.isSelected = false
            isCheckAll = false
        }
    }


    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ll_left -> finish()
            R.id.rl_right -> { //管理
                // Turning the mode off hides the checkboxes and the bottom bar but leaves the
                // isChecked flags and the check-all state unchanged.
                if (showManager) {
                    tv_right.text = "管理"
                    rl_bottom.visibility =View.GONE
                    showManager = false
                    adapter.isShowCheck = showManager
                    // A full redraw is needed because every row's checkbox visibility depends on
                    // isShowCheck.
                    adapter.notifyDataSetChanged()
                } else {
                    tv_right.text = "完成"
                    rl_bottom.visibility = View.VISIBLE
                    showManager = true
                    adapter.isShowCheck = showManager
                    adapter.notifyDataSetChanged()
                }
            }
            R.id.tv_share -> { //分享

            }
            R.id.tv_delete -> { //删除
                deleteCollect()
            }
            R.id.ll_check_all -> { //全选、反选
                // The flags are set on itemList, which is the adapter's data after a load, so one
                // notifyDataSetChanged redraws every checkbox.
                if (isCheckAll) { //反选
                    isCheckAll = false
                    for (data in itemList.indices) {
                        itemList[data].isChecked = false
                    }
                    img_check_all.isSelected = false
                } else { //全选
                    isCheckAll = true
                    for (data in itemList.indices) {
                        itemList[data].isChecked = true
                    }
                    img_check_all.isSelected = true
                }
                adapter.notifyDataSetChanged()
            }
        }
    }

    private fun deleteCollect() {
        // Only rows with isChecked true contribute, and each such row needs a non-null id. With
        // none checked, an empty list is still sent.
        val ids: MutableList<String> = ArrayList()
        for (i in itemList.indices) {
            if (itemList[i].isChecked == true) {
                val id = itemList[i].id!!
                ids.add(id)
            }
        }

        viewModel.deleteGoodsCollection(ids,object : BaseSubscriber<String>(){
            override fun onResult(t: String) {
                NormalToastHelper.showNormalSuccessToast(this@ShopCollectActivity, "删除成功")
                isCheckAll = false
                img_check_all.isSelected = false
                // onRefresh resets page to 1, so the reload goes through the refresh branch of
                // getData.
                onRefresh(refreshLayout)
            }

            override fun onError(e: ExceptionHandle.ResponeThrowable?) {
                // On failure the rows and their check marks stay as they were.
                NormalToastHelper.showNormalErrorToast(this@ShopCollectActivity, "删除失败")
            }
        })
    }

    override fun onRefresh(refreshlayout: RefreshLayout) {
        page = 1
        getData()
    }

    override fun onLoadmore(refreshlayout: RefreshLayout) {
        page++
        getData()
    }

    companion object {
        /**
         * A null context builds the intent but starts nothing.
         */
        fun startActivity(activity: Context?) {
            val intent = Intent(activity, ShopCollectActivity::class.java)
            activity?.startActivity(intent)
        }
    }

}
