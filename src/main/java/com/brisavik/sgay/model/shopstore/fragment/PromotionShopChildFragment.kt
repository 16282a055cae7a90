/*
 * Shows one category's products as a paged list, fetching 20 items per page through
 * ShopStoreViewModel and appending each later page when the user pulls up to load more. The page
 * counter is shared between onLoadmore, the refresh event handler and the request callback: page 1
 * replaces the list, higher pages append, and a failed page rolls the counter back. onCreateView
 * must read the arguments, register with EventBus and build the adapter before the first request,
 * because the callback uses the adapter directly. A ShopStoreProductListRefreshEvent whose tagId
 * matches this fragment's reloads the list from page 1.
 */
package com.brisavik.sgay.model.shopstore.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brisavik.sgay.R
import com.brisavik.sgay.manager.base.UserDataManager
import com.brisavik.sgay.manager.normalview.NormalViewUtils
import com.brisavik.sgay.model.shopstore.activity.PromotionShopGoodsDetailActivity
import com.brisavik.sgay.model.shopstore.adapter.RvPromotionShopProductAdapter
import com.brisavik.sgay.model.shopstore.bean.HomeProductListEntity
import com.brisavik.sgay.model.shopstore.event.ShopStoreProductListRefreshEvent
import com.brisavik.sgay.model.shopstore.vm.ShopStoreViewModel
import com.brisavik.sgay.utils.ButtonUtils
import com.dalrivia.wybaseweight.xm.XMBaseFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener
import com.sgay.httputils.http.observer.BaseSubscriber
import com.sgay.httputils.http.observer.ExceptionHandle
import com.sgay.weight.weight.ItemDecoration
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class PromotionShopChildFragment : XMBaseFragment(),
    OnLoadmoreListener {

    private var mainView: View? = null
    private var shopViewModel: ShopStoreViewModel? = null
    private var rvProduct: RecyclerView? = null
    private var adapter: RvPromotionShopProductAdapter? = null
    private var mRefreshLayout: SmartRefreshLayout? = null
    /**
     * 1-based page number; it is raised before a load-more request and lowered again if that
     * request fails, so the next attempt asks for the same page.
     */
    private var page: Int = 1
    private var categoryId: String? = null
    private var tagId: Int? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mainView = inflater.inflate(R.layout.fragment_promotion_shop_child, container, false)
        rvProduct = mainView!!.findViewById(R.id.rvProduct)

        // A missing "tagId" yields 0 from Bundle.getInt, so tagId is never null after this line.
        categoryId = arguments!!.getString("categoryId")
        tagId = arguments!!.getInt("tagId");
        shopViewModel = ShopStoreViewModel(activity)
        // Guards against registering twice when the view is created again for the same fragment
        // instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        mRefreshLayout = mainView!!.findViewById(R.id.refreshLayout)
        mRefreshLayout!!.setOnLoadmoreListener(this)
        // The adapter has to exist before loadlData runs, since onResult calls adapter!! without a
        // check.
        initRvProduct()
        page = 1
        loadlData()
        return mainView
    }

    /**
     * Writes the filter and paging fields into the view model's shared request object and then
     * sends it; the callback reads page as it stands when the response arrives.
     */
    private fun loadlData() {
        shopViewModel!!.homeProductListRequest.categoryId = categoryId
        shopViewModel!!.homeProductListRequest.pageNo = page
        shopViewModel!!.homeProductListRequest.pageSize = 20
        shopViewModel!!.homeProductListRequest.userId = UserDataManager.getInstance().promotionAuntUserId
        shopViewModel!!.queryGoodsByCategoryId2B(object : BaseSubscriber<List<HomeProductListEntity.RecordsDTO>>() {
            override fun onResult(t: List<HomeProductListEntity.RecordsDTO>?) {
                // Only a load-more started the footer's loading state, so only pages above 1 need
                // finishLoadmore.
                if (page != 1){
                    view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadmore()
                }
                if (t != null) {
                    // Page 1 (first load or refresh) replaces the rows; a later page that comes
                    // back empty marks the end of the list instead of appending.
                    if (page == 1) {
                        adapter!!.setNewData(t)
                    }else{
                        if (t.isEmpty()) {
                            view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!.finishLoadmoreWithNoMoreData()
                        }else{
                            adapter!!.addData(t)
                        }
                    }
                    // The empty view is set whenever no rows remain after handling the response,
                    // including when page 1 returns an empty list.
                    if (adapter!!.data.size == 0){
                        adapter!!.setEmptyView(NormalViewUtils.getListDataEmptyView(activity!!, rvProduct, "暂无数据"))
                    }
                } else {
                    // With a null result the counter steps back, e.g. a failed page 3 leaves page
                    // at 2, so the next load-more requests page 3 again.
                    if (page > 1) {
                        page -= 1
                    }
                }
            }

            override fun onError(e: ExceptionHandle.ResponeThrowable) {
                // A failed first page leaves the list and the counter as they were.
                if (page != 1) {
                    mRefreshLayout!!.finishLoadmore()
                    page -= 1
                }
            }
        })
    }


    private fun initRvProduct() {
        this.adapter = RvPromotionShopProductAdapter(R.layout.adapter_shop_store_product_item, null)
        rvProduct!!.layoutManager = LinearLayoutManager(activity!!)
        // The check keeps a recreated view from stacking another 10f spacing decoration onto the
        // same RecyclerView.
        if (rvProduct!!.itemDecorationCount == 0) {
            val decoration = ItemDecoration(activity, 0, 0f, 10f)
            rvProduct!!.addItemDecoration(decoration)
        }
        rvProduct!!.adapter = adapter
        adapter!!.setOnItemMoreListener(object : RvPromotionShopProductAdapter.OnItemMoreListener {
            override fun onItem(position: Int, item: HomeProductListEntity.RecordsDTO?) {

                // Repeated quick taps are dropped so the detail screen opens only once.
                if (ButtonUtils.isFastDoubleClick()) {
                    return
                }
                PromotionShopGoodsDetailActivity.startActivity(activity!!, item!!.goodsId, "")

            }
        })
    }


    @Subscribe
    fun OnProductListRefresh(refreshEvent: ShopStoreProductListRefreshEvent?) {
        if (refreshEvent == null) {
            return
        }
        // Only the fragment whose tagId matches reloads; resetNoMoreData re-enables load-more
        // after the end had been reached.
        if (refreshEvent.tagId == tagId){
            page = 1
            mRefreshLayout!!.resetNoMoreData()
            loadlData()
        }
    }


    override fun onLoadmore(refreshlayout: RefreshLayout) {
        page += 1
        loadlData()
    }

    override fun onDestroyView() {
        // Unregistering here stops events from reaching a fragment whose views have been
        // destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
    }


}
