/*
 * Shows one tab's after-sales orders as a paged list, loaded through the view model into a
 * RecyclerView. Loads start from the first view setup, pull-to-refresh, load-more, the base
 * class's fresh-data hook and EventBus events. All of these share the page field: refreshData
 * resets it to 1 and re-enables load-more, and load-more raises it before calling getData. The
 * result handlers replace the list on page 1, append to it on later pages, and step the page back
 * after a failed load-more.
 */
package com.brisavik.sgay.model.shopstore.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brisavik.sgay.R
import com.brisavik.sgay.manager.base.TagManager
import com.brisavik.sgay.manager.base.UserDataManager
import com.brisavik.sgay.manager.normalview.NormalViewUtils
import com.brisavik.sgay.model.common.event.SimpleEvent
import com.brisavik.sgay.model.shopstore.activity.ShopRefundDetailActivity
import com.brisavik.sgay.model.shopstore.adapter.ShopStoreOrderAfterSalesListAdapter
import com.brisavik.sgay.model.shopstore.bean.ShopOrderAfterSalesDetailEntity
import com.brisavik.sgay.model.shopstore.vm.ShopStoreViewModel
import com.brisavik.sgay.utils.ButtonUtils
import com.dalrivia.wybaseweight.x.XBaseFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.sgay.httputils.http.observer.BaseSubscriber
import com.sgay.httputils.http.observer.ExceptionHandle
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ShopStoreOrderAfterSalesListFragment : XBaseFragment<ShopStoreViewModel>() {
    /**
     * 1-based page number sent with each request; the result handlers use it to tell a refresh (1)
     * from a load-more (above 1).
     */
    private var page = 1
    private var pageSize = 20
    private var refreshLayout: SmartRefreshLayout? = null
    private var rv: RecyclerView? = null
    private var adapter: ShopStoreOrderAfterSalesListAdapter? = null
    /**
     * Stays 0 until onCreate reads the tab index from the arguments; freshData compares it with
     * each event's type.
     */
    private var orderTabIndex: Int? = 0


    /**
     * Called on a throwaway instance; the returned fragment carries orderType under the key that
     * onCreate reads back through requireArguments.
     */
    fun newInstance(orderType: Int): ShopStoreOrderAfterSalesListFragment {
        val args = Bundle()
        val fragment = ShopStoreOrderAfterSalesListFragment()
        args.putInt("orderTabIndex", orderType)
        fragment.arguments = args
        return fragment
    }

    override fun initContentView(): Int {
        return R.layout.fragment_shop_store_order
    }

    override fun initMianView(savedInstanceState: View?) {
        refreshLayout = realView!!.findViewById(R.id.refreshLayout)
        rv = realView!!.findViewById(R.id.rv_order)

        // Starts with no data; getData fills it later.
        adapter = ShopStoreOrderAfterSalesListAdapter(R.layout.adapter_shop_store_order_after_sales_item, null)
        rv!!.layoutManager = LinearLayoutManager(activity)
        rv!!.adapter = adapter

        adapter!!.setOtherListener(object : ShopStoreOrderAfterSalesListAdapter.OtherListener{
            override fun onBtn1(item: ShopOrderAfterSalesDetailEntity) {
                // Drops repeated taps so a quick double tap does not open the refund detail screen
                // twice.
                if (ButtonUtils.isFastDoubleClick()){
                    return
                }
                ShopRefundDetailActivity.startActivity(activity,item!!.afterSalesId,"")
            }

        })

        refreshLayout!!.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refreshData()
            }
        })

        refreshLayout!!.setOnLoadmoreListener(object : OnLoadmoreListener {
            override fun onLoadmore(refreshLayout: RefreshLayout) {
                // Raised before the request so getData asks for the next page.
                page++
                getData()
            }
        })

        refreshData()
    }

    override fun initViewModel(): ShopStoreViewModel {
        return ShopStoreViewModel(activity)
    }

    override fun initVariableId(): Int {
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy so freshData receives events only while the
        // fragment exists.
        EventBus.getDefault().register(this)
        orderTabIndex = requireArguments().getInt("orderTabIndex")
    }

    override fun getFreshData() {
        super.getFreshData()
        refreshData()
    }

    fun refreshData() {
        // Clears any no-more-data state left by an earlier empty page, so load-more works again
        // after a reload.
        page = 1
        refreshLayout!!.setEnableLoadmore(true)
        refreshLayout!!.resetNoMoreData()
        getData()
    }

    fun getData() {
        // The request object in the view model is shared and changed in place, so customer, page
        // and size are set again before every call.
        viewModel!!.afterSalesListRequest!!.customerId = UserDataManager.getInstance().userId
        viewModel!!.afterSalesListRequest!!.pageNo = page
        viewModel!!.afterSalesListRequest!!.pageSize = pageSize
        viewModel!!.getShopOrderAfterSalesList(object : BaseSubscriber<List<ShopOrderAfterSalesDetailEntity>>() {
            override fun onResult(it: List<ShopOrderAfterSalesDetailEntity>?) {
                // Stops whichever indicator started this load: the refresh header for page 1, the
                // load-more footer otherwise.
                if (page != 1) {
                    refreshLayout!!.finishLoadmore()
                } else {
                    refreshLayout!!.finishRefresh()
                }
                if (it != null) {
                    if (page == 1) {
                        if (!it!!.isEmpty()) {
                        } else {
                            // An empty first page means there is nothing further to fetch, so
                            // load-more is turned off.
                            refreshLayout!!.setEnableLoadmore(false)
                        }
                        adapter!!.setNewData(it)
                    } else {
                        if (!it!!.isEmpty()) {
                            adapter!!.addData(it)
                        } else {
                            // An empty later page marks the footer as having no more data; page
                            // keeps its raised value until refreshData resets it.
                            refreshLayout!!.finishLoadmoreWithNoMoreData()
                        }
                    }
                    // The empty view is attached only when the adapter holds no rows after this
                    // update.
                    if (adapter!!.data.size == 0) {
                        adapter!!.setEmptyView(NormalViewUtils.getListDataEmptyView(activity!!, rv, "暂无订单!"))
                    }

                } else {
                    // Roll back the page increment made for a failed load-more
                    if (page > 1) {
                        page--;
                    }
                }
            }

            override fun onError(e: ExceptionHandle.ResponeThrowable?) {
                if (page != 1) {
                    refreshLayout!!.finishLoadmore()
                } else {
                    refreshLayout!!.finishRefresh()
                }
                // For example, a load-more to page 3 that fails sets page back to 2, so the next
                // load-more asks for page 3 again.
                if (page > 1) {
                    page--;
                }
            }

        })
    }


    // Reloads when an after-sales refresh event targets this tab
    @Subscribe
    fun freshData(event: SimpleEvent) {
        // Both checks must pass: the event must carry the ORDER_CHANGE tag, and its type must
        // equal this fragment's tab index.
        if (event.tag == TagManager.ORDER_CHANGE) {
            if (event.type == orderTabIndex) {
                refreshData()
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
