/*
 * Lists the current user's demands ten per page, with pull-to-refresh and load-more on scroll. One
 * page counter is shared by every path: refresh and the list-update event reset it to 1 and clear
 * the list, load-more increments it, and getData requests whatever page it holds. Tapping a row
 * opens the edit screen, and the call action turns the row's teachers into a sheet of phone
 * numbers to pick from. EventBus registration in onCreate is paired with unregistration in
 * onDestroy.
 */
package com.brisavik.sgay.model.demand.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brisavik.sgay.R
import com.brisavik.sgay.manager.base.TagManager
import com.brisavik.sgay.manager.base.UserDataManager
import com.brisavik.sgay.manager.normalview.NormalViewUtils
import com.brisavik.sgay.model.common.event.SimpleEvent
import com.brisavik.sgay.model.demand.adapter.DemandListAdapter
import com.brisavik.sgay.model.demand.bean.DemandListEntity
import com.brisavik.sgay.model.demand.vm.DemandViewModel
import com.brisavik.sgay.utils.ButtonUtils
import com.brisavik.sgay.view.dialog.BottomSingleChooseDialogFragment
import com.dalrivia.wybaseutils.StringUtils
import com.dalrivia.wybaseweight.xm.XMBaseActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.sgay.httputils.http.observer.BaseSubscriber
import com.sgay.httputils.http.observer.ExceptionHandle
import com.sgay.weight.utils.NormalToastHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyDemandActivity: XMBaseActivity(), View.OnClickListener, OnRefreshListener, OnLoadmoreListener {

    private var adapter: DemandListAdapter? = null
    private var needModel: DemandViewModel? = null
    private var itemList: MutableList<DemandListEntity.ListDTO> = mutableListOf()
    /**
     * The page number (starting at 1) of the latest request; getData sends it and both callbacks
     * compare against it.
     */
    private var page = 1

    companion object {
        /**
         * With a null context the intent is built but nothing is started, because the start goes
         * through a safe call.
         */
        @JvmStatic
        fun startActivity(activity: Context?) {
            val intent = Intent(activity, MyDemandActivity::class.java)
            activity?.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_demand)
        // Paired with the unregister in onDestroy so that a destroyed screen stops receiving
        // list-update events.
        EventBus.getDefault().register(this)
        initView()

    }

    private fun initView() {
        needModel = DemandViewModel(this)

        val llLeft = findViewById<LinearLayout>(R.id.ll_left)
        llLeft.setOnClickListener(this)
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        tvTitle.text = "我的需求"

        adapter = DemandListAdapter(R.layout.adapter_my_need_item, itemList)
        findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv).adapter = adapter
        adapter!!.setOnItemClickListener(object : DemandListAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, item: DemandListEntity.ListDTO) {
                // Rapid repeat taps are dropped before the edit screen for the tapped item's shop
                // and id is opened.
                if (ButtonUtils.isFastDoubleClick()) {
                    return
                }
                DemandAddOrEditActivity.startActivity(this@MyDemandActivity, false, item.shopId, item.id, "")
            }

            override fun onCall(item: DemandListEntity.ListDTO) {
                // Rows with a null teacher list do nothing, while an empty list still reaches
                // showPhoneDialog, which shows a warning toast.
                item.simpleShopTeachers?.let {
                    showPhoneDialog(it)
                }
            }
        })

        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(this)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadmoreListener(this)
        page = 1
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadmore(true)
        getData()

    }

    private fun getData() {
        // Snapshot of the page this call asks for. Each callback drops its response when page has
        // moved since. For example, if page 2 is requested and a refresh then sets page back to 1,
        // the late page-2 result is ignored.
        val requestPage = page
        needModel!!.request.page = page
        needModel!!.request.pageSize = 10
        needModel!!.request.wxUserId = UserDataManager.getInstance().userId
        needModel!!.queryMicroprogramCustomers(object : BaseSubscriber<List<DemandListEntity.ListDTO>>() {
            // A failed first page shows the empty view, and a failed later page steps the page
            // back so it is asked for again.
            override fun onError(e: ExceptionHandle.ResponeThrowable) {
                if (requestPage != page) {
                    return
                }
                if (requestPage == 1) {
                    if (adapter!!.data.size == 0) {
                        adapter!!.setEmptyView(NormalViewUtils.getListDataEmptyView(this@MyDemandActivity, findViewById<RecyclerView>(R.id.rv), "暂无需求!"))
                    }
                } else {
                    page--
                }
            }

            override fun onResult(t: List<DemandListEntity.ListDTO>?) {
                if (requestPage != page) {
                    return
                }
                if (page == 1) {
                    // An empty first page also turns load-more off, so no page 2 is asked for when
                    // the list is empty.
                    if (t.isNullOrEmpty()) {
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadmore(false)
                    }
                    adapter!!.setNewData(t)
                } else {
                    if (t.isNullOrEmpty()) {
                        // Marks the end of the data; the flag stays set until refresh calls
                        // resetNoMoreData.
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadmoreWithNoMoreData()
                    } else {
                        adapter!!.addData(t)
                    }
                }
                // Checked after either branch, so an empty first page or a list that is still
                // empty shows the empty view.
                if (adapter!!.data.size == 0) {
                    adapter!!.setEmptyView(NormalViewUtils.getListDataEmptyView(this@MyDemandActivity, findViewById<RecyclerView>(R.id.rv), "暂无需求!"))
                }
            }

        })

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_left -> finish()
        }
    }

    private fun showPhoneDialog(simpleShopTeachers: List<DemandListEntity.ListDTO.SimpleShopTeachersDTO>?) {
        if (simpleShopTeachers.isNullOrEmpty()) {
            NormalToastHelper.showNormalWarnToast(this,"暂无联系人")
            return
        }
        // Each entry is a label, a colon, then the phone number. The result handler below splits
        // on ':' and takes the part after the first colon, so it relies on the label holding no
        // colon.
        val menuList: MutableList<String> = ArrayList()
        for (i in simpleShopTeachers.indices) {
            if (!StringUtils.isEmpty(simpleShopTeachers.get(i).name)) {
                // Only the first character of the name is kept, so a name "Ab" gives "A老师:"
                // followed by the phone.
                val name: String = simpleShopTeachers.get(i).name!!.substring(0, 1)
                menuList.add(name + "老师:" + simpleShopTeachers.get(i).phone)
            } else {
                menuList.add("老师:" + simpleShopTeachers.get(i).phone)
            }
        }
        BottomSingleChooseDialogFragment.showDialog(this, menuList, "").setResultHandler { position ->
            call(
                menuList[position].split(":").toTypedArray()[1]
            )
        }
    }

    override fun onRefresh(refreshlayout: RefreshLayout) {
        refresh()
    }

    private fun refresh() {
        // Stops any running indicators, empties the list and clears the no-more-data flag, so
        // paging starts over from page 1.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadmore()
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        if (adapter != null) {
            adapter!!.replaceData(mutableListOf())
        }
        page = 1
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadmore(true)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).resetNoMoreData()
        getData()
    }

    override fun onLoadmore(refreshlayout: RefreshLayout?) {
        if (refreshlayout != null) {
            // The indicators close at once rather than when data arrives; with a null layout no
            // page is requested.
            refreshlayout.finishLoadmore()
            refreshlayout.finishRefresh()
            page++
            getData()
        }
    }

    /**
     * Every SimpleEvent arrives here on the main thread, and only DEMAND_LIST_UPDATE triggers a
     * reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateDataEvent(event: SimpleEvent) {
        if (event.tag == TagManager.DEMAND_LIST_UPDATE) {
            refresh()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

}
