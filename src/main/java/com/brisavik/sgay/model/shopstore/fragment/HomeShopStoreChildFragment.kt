/*
 * Shows a paged list of goods for one category and tag, fetched ten at a time through MainModel,
 * and lets the user open a product's details or toggle it as a favourite. onCreateView reads the
 * arguments, builds both view models, registers with EventBus, wires the refresh layout and
 * creates the adapter, all before the first LoadData call. The shared page counter goes up in
 * onLoadmore, comes back down when a load fails, and is reset to 1 by a matching refresh event.
 * Page 1 replaces the list and later pages append to it. Favourite toggling goes through
 * ShopStoreViewModel and redraws the single row in place.
 */
package com.brisavik.sgay.model.shopstore.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brisavik.sgay.R
import com.brisavik.sgay.manager.base.UserDataManager
import com.brisavik.sgay.manager.normalview.NormalViewUtils
import com.brisavik.sgay.model.homemain.adapter.RvGoodsHomeAdapter
import com.brisavik.sgay.model.homemain.bean.GoodsHomeVo
import com.brisavik.sgay.model.homemain.vm.MainModel
import com.brisavik.sgay.model.login.activity.LoginPasswordActivity
import com.brisavik.sgay.model.shopstore.activity.ShopStoreGoodsDetailActivity
import com.brisavik.sgay.model.shopstore.adapter.RvShopStoreProductAdapter
import com.brisavik.sgay.model.shopstore.event.ShopStoreProductListRefreshEvent
import com.brisavik.sgay.model.shopstore.vm.ShopStoreViewModel
import com.brisavik.sgay.utils.ButtonUtils
import com.dalrivia.wybaseutils.StringUtils
import com.dalrivia.wybaseweight.xm.XMBaseFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener
import com.sgay.httputils.http.observer.BaseSubscriber
import com.sgay.httputils.http.observer.ExceptionHandle
import com.sgay.weight.utils.NormalToastHelper

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class HomeShopStoreChildFragment : XMBaseFragment(), OnLoadmoreListener {

    private var itemList: List<String> = ArrayList()
    private var rvProduct: RecyclerView? = null
    private var adapter: RvShopStoreProductAdapter? = null
    private var categoryId: String? = null
    /**
     * Set from the arguments in onCreateView. Bundle.getInt gives 0 when the key is absent, so
     * after that it is never null.
     */
    private var tagId: Int? = null
    private var mainView: View? = null
    private var shopStoreViewModel: ShopStoreViewModel? = null
    private var mainModel: MainModel? = null
    /**
     * One-based page number sent with every request, shared by the first load, load-more and the
     * refresh event.
     */
    private var page = 1
    private var mRefreshLayout: SmartRefreshLayout? = null
    /**
     * The adapter attached to rvProduct. It is created in initRvProduct, which must run before any
     * LoadData callback uses it.
     */
    private var goodsHomeAdapter: RvGoodsHomeAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            R.layout.fragment_home_shop_store_child,
            container,
            false
        )
        mainView = view
        rvProduct = view.findViewById(R.id.rv_product) as RecyclerView
        // arguments!! throws if the fragment was created without a Bundle, for example not through
        // newInstance.
        categoryId = arguments!!.getString("categoryId")
        tagId = arguments!!.getInt("tagId")
        shopStoreViewModel = ShopStoreViewModel(activity)
        mainModel = MainModel(activity)
        // The guard keeps a recreated view from registering twice. The matching unregister is in
        // onDestroy.
        if(!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        mRefreshLayout =mainView!!.findViewById(R.id.refreshLayout)!!
        mRefreshLayout!!.setOnLoadmoreListener(this)
        // The adapter is built before LoadData because the response callbacks dereference
        // goodsHomeAdapter.
        initRvProduct()
        LoadData()
        return mainView
    }

    private fun LoadData(){
        // The same request object on mainModel is overwritten before each call, so it always
        // carries the current category, page and user.
        mainModel!!.goodsHomeRequest.categoryId = categoryId
        mainModel!!.goodsHomeRequest.pageNo = page
        mainModel!!.goodsHomeRequest.pageSize = 10
        mainModel!!.goodsHomeRequest.userId = UserDataManager.getInstance().userId
        mainModel!!.auntSelection(object : BaseSubscriber<GoodsHomeVo>() {

            override fun onResult(t: GoodsHomeVo?) {
                if (t != null) {
                    // First page: clear any earlier no-more-data state and replace the whole list.
                    // An empty first page turns load-more off entirely.
                    if (page==1){
                    mRefreshLayout?.resetNoMoreData()
                    mRefreshLayout?.setEnableLoadmore(true)
                    if(t.content == null || t.content!!.isEmpty()) {
                        val refreshLayout = view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                        refreshLayout?.setEnableLoadmore(false)
                    }
                    goodsHomeAdapter!!.setNewData(t.content)
                    } else {
                        // Later page: an empty result marks the end of the data, otherwise the
                        // items are appended and the spinner stops. For example, with pages 1 to 3
                        // loaded and page 4 empty, the footer switches to no-more-data.
                        if(t.content == null || t.content!!.isEmpty()) {
                            val refreshLayout = view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                            refreshLayout?.finishLoadmoreWithNoMoreData()
                        } else {
                            goodsHomeAdapter!!.addData(t.content)
                            mRefreshLayout?.finishLoadmore()
                        }
                    }
                    // Runs after either branch whenever the list ends up empty. A null response
                    // skips all of this.
                    if (goodsHomeAdapter!!.data.size == 0) {
                        goodsHomeAdapter!!.setEmptyView(
                            NormalViewUtils.getListDataEmptyView(
                                activity,
                                rvProduct,
                                "暂无商品"
                            )
                        )
                    }
                }
            }

            override fun onError(e: ExceptionHandle.ResponeThrowable?) {
                // Undoes the increment from onLoadmore so the same page is asked for again. For
                // example, page 3 fails, page drops to 2, and the next pull requests 3.
                if (page > 1) page--
                mRefreshLayout?.finishLoadmore()
            }
        })
    }

    private fun initRvProduct() {
        goodsHomeAdapter = RvGoodsHomeAdapter(R.layout.adapter_goods_home_item, null)
        rvProduct!!.layoutManager = LinearLayoutManager(activity!!)
        rvProduct!!.adapter = goodsHomeAdapter
        goodsHomeAdapter!!.setOnItemMoreListener(object :RvGoodsHomeAdapter.OnItemMoreListener{
            override fun onItem(position: Int, item: GoodsHomeVo.ContentDTO?) {
                // Ignores rapid repeat taps so two detail screens are not started.
                if (ButtonUtils.isFastDoubleClick()) return
                ShopStoreGoodsDetailActivity.startActivity(activity as Context,item!!.goodsId!!)
            }

            override fun onCollect(position: Int, item: GoodsHomeVo.ContentDTO?) {
                // A non-empty user id counts as logged in. Otherwise the login screen opens and
                // the host activity closes.
                if (!StringUtils.isEmpty(UserDataManager.getInstance().userId)) {
                    //已经登陆
                    if (ButtonUtils.isFastDoubleClick()) return
                    isCollect(position,item)
                } else {
                    LoginPasswordActivity.startActivity(activity)
                    activity!!.finish()
                }
            }

            override fun onImgBtn(position: Int, item: GoodsHomeVo.ContentDTO?) {
             ShopStoreGoodsDetailActivity.startActivity(activity as Context,item!!.goodsId!!)
            }
        })
    }

    /**
     * Toggles one row's favourite state according to item.isCollection. The row changes only after
     * the server call succeeds.
     */
    private fun isCollect(position: Int, item: GoodsHomeVo.ContentDTO?) {
        if (item!!.isCollection == true) {
            // deleteNewCollection takes a list, which here holds only this item's collectionId.
            val ids: MutableList<String> = ArrayList()
            ids.add(item.collectionId!!)
            shopStoreViewModel!!.deleteNewCollection(ids, object : BaseSubscriber<String>() {
                override fun onResult(t: String?) {
                    NormalToastHelper.showNormalSuccessToast(activity, "取消收藏成功")
                    item.isCollection = false
                    goodsHomeAdapter!!.notifyItemChanged(position)
                }

                override fun onError(e: ExceptionHandle.ResponeThrowable?) {
                    NormalToastHelper.showNormalSuccessToast(activity, "取消收藏失败")
                }
            })
        } else {
            // collectionParams is shared view-model state, so each field is set again before every
            // add: type is 1 for a promoted item and 0 otherwise.
            shopStoreViewModel!!.collectionParams.businessId = item.goodsId
            if (item.isPromote!!) {
                shopStoreViewModel!!.collectionParams.type = 1
            } else {
                shopStoreViewModel!!.collectionParams.type = 0;
            }
            shopStoreViewModel!!.collectionParams.shareId = item.shareId
            shopStoreViewModel!!.collectionParams.userId = UserDataManager.getInstance().userId
            shopStoreViewModel!!.addNewCollection(object : BaseSubscriber<String>() {
                override fun onResult(t: String?) {
                    // The returned string is stored as collectionId so a later tap can remove this
                    // favourite.
                    item.collectionId = t
                    NormalToastHelper.showNormalSuccessToast(activity, "收藏成功")
                    item.isCollection = true
                    goodsHomeAdapter!!.notifyItemChanged(position)
                }

                override fun onError(e: ExceptionHandle.ResponeThrowable?) {
                    NormalToastHelper.showNormalSuccessToast(activity, "收藏失败")
                }
            })
        }
    }

    @Subscribe
    fun OnProductListRefresh(refreshEvent: ShopStoreProductListRefreshEvent?) {
        // Only the fragment with the matching tag reloads. Resetting page to 1 makes the response
        // replace the list instead of appending to it.
        if (refreshEvent != null && tagId != null && refreshEvent.tagId == tagId) {
            page = 1
            LoadData()
        }


    }

    /**
     * Builds a new fragment whose Bundle keys match the ones read in onCreateView. It is a member
     * method, so calling it needs an existing instance.
     */
    fun newInstance(tagId: Int, categoryId: String?): HomeShopStoreChildFragment {
        val bundle = Bundle()
        val fragment = HomeShopStoreChildFragment()
        bundle.putInt("tagId", tagId)
        bundle.putString("categoryId", categoryId)
        fragment.arguments = bundle
        return fragment
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreateView so the bus stops delivering events to this
        // fragment.
        if(EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    override fun onLoadmore(refreshlayout: RefreshLayout?) {
        // The page advances before LoadData so the request asks for the next page. onError rolls
        // it back if the load fails.
        page++
        LoadData()
    }

}
