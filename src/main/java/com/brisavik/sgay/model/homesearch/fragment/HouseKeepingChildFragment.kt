/*
 * Shows a paged, pull-to-refresh list of house-keeping packages for one category and an optional
 * keyword, loaded for the user's current address. onCreate reads the category and keyword from the
 * arguments and registers for EventBus, and onCreateView builds the list and sends the first
 * request. Refresh, load-more, address-change and keyword events then reset or advance the shared
 * page counter and call initData again. initData fills the model's request and, when the result
 * arrives, replaces or extends the adapter's data. Tapping an item opens its detail screen, and
 * its button leads to login, the demand form or purchase, depending on the user and the item.
 */
package com.brisavik.sgay.model.homesearch.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brisavik.sgay.R
import com.brisavik.sgay.data.AddressInfoEntity
import com.brisavik.sgay.manager.base.UserDataManager
import com.brisavik.sgay.manager.normalview.NormalViewUtils
import com.brisavik.sgay.model.address.event.AddressChangeEvent
import com.brisavik.sgay.model.demand.activity.DemandAddOrEditActivity
import com.brisavik.sgay.model.homesearch.adapter.RvHouseKeepingAdapter
import com.brisavik.sgay.model.homesearch.data.HouseKeepingVO
import com.brisavik.sgay.model.homesearch.event.HouseKeepingEvent
import com.brisavik.sgay.model.homesearch.event.RefreshHouseKeepEvent
import com.brisavik.sgay.model.homesearch.vm.HomeSearchModel
import com.brisavik.sgay.model.login.activity.LoginPasswordActivity
import com.brisavik.sgay.model.packagemanage.activity.BuyPackageActivity
import com.brisavik.sgay.model.packagemanage.activity.PackageNormalBrowseDetailActivity
import com.brisavik.sgay.utils.AppManager
import com.brisavik.sgay.utils.ButtonUtils
import com.dalrivia.wybaseutils.StringUtils
import com.dalrivia.wybaseweight.xm.XMBaseFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.sgay.httputils.http.observer.BaseSubscriber
import com.sgay.httputils.http.observer.ExceptionHandle
import com.sgay.weight.utils.NormalToastHelper

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class HouseKeepingChildFragment : XMBaseFragment() , OnRefreshListener,OnLoadmoreListener{
    private var mainView: View? = null
    /**
     * The 1-based page number sent as pageNo. Page 1 replaces the list and any higher page appends
     * to it, and onError steps it back after a failed load-more.
     */
    private var page = 1
    private var rvPackage: RecyclerView? = null
    private var mRefreshLayout: SmartRefreshLayout? = null
    private var addressInfoEntity: AddressInfoEntity? = null
    private var rvHouseKeepingAdapter: RvHouseKeepingAdapter? = null
    private var homeSearchModel: HomeSearchModel? = null
    private var categoryId:String? = null
    private var keyWords:String? = null


    /**
     * Builds a separate fragment whose arguments onCreate reads back under the same two keys.
     * keyWords may be null.
     */
    fun newInstance(categoryId:String,keyWords:String?): HouseKeepingChildFragment {
        val bundle = Bundle()
        val fragment = HouseKeepingChildFragment()
        bundle.putString("categoryId",categoryId)
        bundle.putString("keyWords",keyWords)
        fragment.arguments = bundle
        return fragment
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        homeSearchModel = HomeSearchModel(activity)
        // The !! throws if the fragment was created without arguments, as newInstance would
        // supply.
        categoryId = arguments!!.getString("categoryId")
        keyWords = arguments!!.getString("keyWords")
        // A snapshot of the address taken once here. It is only replaced when an
        // AddressChangeEvent arrives.
        addressInfoEntity = UserDataManager.getInstance().wholeAddressData
        // Registered here and unregistered in onDestroy, so events keep arriving while the view is
        // gone; the handlers reach the view through view?, which skips those steps then.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mainView = inflater.inflate(R.layout.fragment_house_keeping_child, container, false)
        // initView must run before initData, because the result handler uses mRefreshLayout and
        // the adapter, which initView assigns.
        initView()
        initData()
        return mainView
    }

    private fun initView() {
        mRefreshLayout = mainView!!.findViewById(R.id.refreshLayout)
        mRefreshLayout!!.setOnLoadmoreListener(this)
        mRefreshLayout!!.setOnRefreshListener(this)
        rvPackage = mainView!!.findViewById(R.id.rv_package)
        // The adapter starts with no data, and the first page result fills it through setNewData.
        rvHouseKeepingAdapter = RvHouseKeepingAdapter(R.layout.adapter_house_keeping_item,null)
        rvPackage!!.layoutManager = LinearLayoutManager(activity)
        rvPackage!!.adapter = rvHouseKeepingAdapter

        rvHouseKeepingAdapter!!.setOnItemMoreListener(object : RvHouseKeepingAdapter.OnItemMoreListener{
            override fun onItemMore(item: HouseKeepingVO.ContentDTO) {
                PackageNormalBrowseDetailActivity.startActivity(this@HouseKeepingChildFragment.activity,
                    item.id.toInt().toString())
            }

            override fun onImgBtn(item: HouseKeepingVO.ContentDTO) {
                // Not logged in: go to login and close all other screens
                if (StringUtils.isEmpty(UserDataManager.getInstance().userId)){
                    LoginPasswordActivity.startActivity(this@HouseKeepingChildFragment.activity)
                    AppManager.getAppManager().finishAllActivity()
                    return
                }
                // Items with business model code "003" open the demand form instead of the
                // purchase screen.
                if (item.bizModelCode == "003"){
                    DemandAddOrEditActivity.startActivity(this@HouseKeepingChildFragment.activity,true,"","","")
                    return
                }
                // A null inventory does not block the purchase. Only exactly 0 shows the sold-out
                // toast.
                if (item.inventory != null){
                   if (item.inventory == 0){
                       NormalToastHelper.showNormalErrorToast(this@HouseKeepingChildFragment.activity,"套餐已售完")
                       return
                   }
                }
                // A repeated fast tap is dropped here, so the purchase screen opens only once.
                if (ButtonUtils.isFastDoubleClick())return
                BuyPackageActivity.startActivity(this@HouseKeepingChildFragment.activity, item.id.toInt().toString(),"")
            }

        })


    }

    private fun initData() {
        // Without an address (none loaded yet) no request is sent.
        val address = addressInfoEntity ?: return
        // queryPackageRequest belongs to the model and is overwritten field by field on each call.
        // Each request asks for 10 items at the current page.
        homeSearchModel!!.queryPackageRequest.areaCode = address.areaId
        homeSearchModel!!.queryPackageRequest.pageNo = page
        homeSearchModel!!.queryPackageRequest.pageSize = 10
        homeSearchModel!!.queryPackageRequest.type = categoryId
        homeSearchModel!!.queryPackageRequest.packageName = keyWords
        homeSearchModel!!.queryPackageRequest.userId = UserDataManager.getInstance().userId
        homeSearchModel!!.queryPackagesPageByType(object : BaseSubscriber<HouseKeepingVO>(){
            override fun onResult(t: HouseKeepingVO?) {
                if (t != null){
                    // On page 1 the list is replaced and RefreshHouseKeepEvent is posted. An empty
                    // first page also turns load-more off.
                    if (page == 1){
                        mRefreshLayout!!.finishRefresh()
                        EventBus.getDefault().post(RefreshHouseKeepEvent())
                        if (t.content == null || t.content.isEmpty()){
                            mRefreshLayout!!.setEnableLoadmore(false)
                        }
                        rvHouseKeepingAdapter!!.setNewData(t.content)
                    }else{
                        // On a later page, an empty result shows the no-more-data state and leaves
                        // the list as it is. Otherwise the items are appended.
                        if (t.content == null || t.content.isEmpty()){
                            mRefreshLayout!!.finishLoadmoreWithNoMoreData()
                        }else{
                            rvHouseKeepingAdapter!!.addData(t.content)
                        }
                    }
                    // This runs after either branch. For example, if page 1 returns 0 items the
                    // list stays empty, the empty view is shown and load-more stays off. If it
                    // returns 3 items, load-more is switched back on.
                    if (rvHouseKeepingAdapter!!.data.size == 0){
                        view?.let { rvHouseKeepingAdapter!!.setEmptyView(NormalViewUtils.getDataEmptyView(activity, it.findViewById(R.id.rv_package))) }
                    }else{
                        mRefreshLayout!!.setEnableLoadmore(true)
                    }
                }
            }

            override fun onError(e: ExceptionHandle.ResponeThrowable?) {
                // Undoes the increment from onLoadmore. For example, if page goes from 2 to 3 and
                // the request fails, page returns to 2, so the next load-more asks for page 3
                // again.
                if (page > 1) page--
                mRefreshLayout?.finishRefresh()
                mRefreshLayout?.finishLoadmore()
            }

        })
    }

    /**
     * Stops both indicators at once, so the spinner does not wait for the network. It then empties
     * the list, returns to page 1 and clears the no-more-data state before reloading.
     */
    override fun onRefresh(refreshlayout: RefreshLayout?) {
        if (mRefreshLayout != null) {
            mRefreshLayout!!.finishLoadmore()
            mRefreshLayout!!.finishRefresh()
            if (rvHouseKeepingAdapter != null){
                rvHouseKeepingAdapter!!.replaceData(ArrayList())
            }
            page = 1
            view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.setEnableLoadmore(true)
            view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.resetNoMoreData()
            initData()
        }
    }

    /**
     * Advances the page before the request is sent. The indicators are finished immediately, as in
     * onRefresh.
     */
    override fun onLoadmore(refreshlayout: RefreshLayout?) {
        if (mRefreshLayout != null) {
            mRefreshLayout!!.finishLoadmore()
            mRefreshLayout!!.finishRefresh()
            page++
            initData()
        }
    }

    /**
     * Takes a fresh address snapshot and reloads from page 1. The old items are not cleared first:
     * the page-1 result replaces them through setNewData.
     */
    @Subscribe
    fun OnAddressChangeEvent(addressChangeEvent: AddressChangeEvent?) {
        if (addressChangeEvent != null) {
            addressInfoEntity = UserDataManager.getInstance().wholeAddressData
            page = 1
            view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.setEnableLoadmore(true)
            view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.resetNoMoreData()
            initData()
        }
    }

    @Subscribe
    fun onHouseKeepingTabEvent(houseKeepingEvent: HouseKeepingEvent?) {
        // Only react to events addressed to the child tab of this category
        if (houseKeepingEvent != null && houseKeepingEvent.type == "child"){
            // Only the fragment whose categoryId equals the event's identifier reloads. A null
            // keyword becomes an empty string before the refresh.
            if (categoryId == houseKeepingEvent.identifier){
                keyWords = houseKeepingEvent.keyWords ?: ""
                onRefresh(mRefreshLayout)
            }

        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate, so this fragment stops receiving events once
        // it is destroyed.
        EventBus.getDefault().unregister(this)

    }
}
