/*
 * Shows a list of products in a vertical RecyclerView, filtered by a category id from the fragment
 * arguments. When a shopId is given, the list is that shop's products; otherwise it is the general
 * service product list. onCreateView reads the arguments, builds the adapter through initRv, then
 * calls initData. The network callbacks from initData either fill the adapter or put an
 * empty-state view in it. Item taps open the product detail screen, the appointment screen or the
 * demand editor, and a tap is dropped when ButtonUtils reports a fast double click.
 */
package com.brisavik.sgay.model.store.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brisavik.sgay.R
import com.brisavik.sgay.manager.normalview.NormalViewUtils
import com.brisavik.sgay.model.demand.activity.DemandAddOrEditActivity
import com.brisavik.sgay.model.homeservice.vm.HomeServiceModel
import com.brisavik.sgay.model.order.activity.OrderAppointmentActivity
import com.brisavik.sgay.model.store.activity.StoreProductDetailActivity
import com.brisavik.sgay.model.store.adapter.RvStoreProductAdapter
import com.brisavik.sgay.model.store.bean.ShopProductEntity
import com.brisavik.sgay.model.store.vm.StoreManagerModel
import com.brisavik.sgay.utils.ButtonUtils
import com.dalrivia.wybaseutils.StringUtils
import com.dalrivia.wybaseweight.xm.XMBaseFragment
import com.sgay.httputils.http.observer.BaseSubscriber
import com.sgay.httputils.http.observer.ExceptionHandle

class StoreProductFragment : XMBaseFragment() {

    private var mainView:View? = null
    private var rv:RecyclerView?=null
    private var storeModel:StoreManagerModel?=null
    private var adapter:RvStoreProductAdapter?=null
    /**
     * Backing list handed to the adapter when it is created; the adapter's data is replaced later
     * through setNewData.
     */
    private var itemList = mutableListOf<ShopProductEntity>()
    private var categoryId:Int?=null
    private var shopId:String?=null
    private var serviceModel:HomeServiceModel?=null

    /**
     * Builds a new fragment with categoryId and shopId in its arguments bundle; the instance it is
     * called on is left unchanged.
     */
    fun newInstance(categoryId:Int,shopId: String?):StoreProductFragment{
        val mArgs = Bundle()
        val fragment: StoreProductFragment = StoreProductFragment()
        mArgs.putInt("categoryId",categoryId)
        mArgs.putString("shopId",shopId)
        fragment.arguments = mArgs
        return fragment
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        mainView = inflater.inflate(
            R.layout.fragment_store_product, container,
            false
        )
        // The RecyclerView id comes from the com.sgay.weight resource class, not from this app's
        // R.
        rv = mainView!!.findViewById(com.sgay.weight.R.id.rv)
        storeModel = StoreManagerModel(activity)
        serviceModel = HomeServiceModel(activity)

        // Bundle.getInt returns 0 when the key is absent, and initData treats 0 as no category
        // filter.
        categoryId = arguments!!.getInt("categoryId")
        shopId = arguments!!.getString("shopId")

        // initRv must run first, because the callbacks set up in initData dereference adapter with
        // !!.
        initRv()
        initData()

        return mainView
    }

    private fun initData(){
        // A non-empty shopId selects the shop product request; an empty or null one falls through
        // to the general service product list.
        if (!StringUtils.isEmpty(shopId)){
            storeModel!!.request.shopId = shopId
            storeModel!!.request.areaId = "330212"
            // Category 0 means no filter: categoryId 5 puts "5" on the request, while categoryId 0
            // leaves the request's categoryId as it was.
            if (categoryId == null || categoryId != 0){
                storeModel!!.request.categoryId = categoryId.toString()
            }
            storeModel!!.shopProductList(object : BaseSubscriber<List<ShopProductEntity>>() {
                override fun onError(e: ExceptionHandle.ResponeThrowable?) {
                    adapter!!.setEmptyView(NormalViewUtils.getListDataEmptyView(activity,rv,"暂无产品!"))
                }

                override fun onResult(t: List<ShopProductEntity>?) {
                    if (adapter != null){
                        adapter!!.setNewData(t!!)
                    }
                    // Checked after setNewData, so an empty result ends with the same empty-state
                    // view as a failed request instead of a blank list.
                    if (adapter!!.data.size == 0){
                        adapter!!.setEmptyView(NormalViewUtils.getListDataEmptyView(activity,rv,"暂无产品!"))
                    }
                }
            })
        } else {
            // Same category rule as the shop branch, passed as a string argument: categoryId 5
            // sends "5", and categoryId 0 sends an empty string.
            var cid = ""
            if (categoryId == null || categoryId != 0){
                cid = categoryId.toString()
            }
            serviceModel!!.moreServiceProductList(cid,object : BaseSubscriber<List<ShopProductEntity>>() {
                override fun onError(e: ExceptionHandle.ResponeThrowable?) {
                    adapter!!.setEmptyView(NormalViewUtils.getListDataEmptyView(activity,rv,"暂无产品!"))
                }

                override fun onResult(t: List<ShopProductEntity>?) {
                    if (adapter != null){
                        adapter!!.setNewData(t!!)
                    }
                    if (adapter!!.data.size == 0){
                        adapter!!.setEmptyView(NormalViewUtils.getListDataEmptyView(activity,rv,"暂无产品!"))
                    }
                }
            })
        }
    }

    private fun initRv() {
        adapter = RvStoreProductAdapter(R.layout.adapter_service_product_list_item,itemList)
        rv!!.layoutManager = LinearLayoutManager(activity)
        rv!!.adapter = adapter
        adapter!!.setOnItemMoreListener(object : RvStoreProductAdapter.OnItemMoreListener {
            override fun onItemMore(position: Int, item: ShopProductEntity?) {
                // Ignores the second of two quick taps, so the detail screen is not opened twice.
                if (ButtonUtils.isFastDoubleClick()) return
                StoreProductDetailActivity.startActivity(activity,item!!.productName,
            item.id,item.shopId,"homemain",item.image)
            }

            override fun onAppoint(position: Int, item: ShopProductEntity?) {
                if (ButtonUtils.isFastDoubleClick()) return
                //首先判断是否是预约
                if (item!!.bizModelCode == "001") {
                    // A bizModelCode of "001" opens the appointment screen for the item's shop,
                    // name and id; any other code opens the demand editor for the same shop and
                    // product.
                    OrderAppointmentActivity.startActivity(activity, false, "", item.shopId, item.productName, item.id)
                } else {
                    DemandAddOrEditActivity.startActivity(activity, true, item.shopId, "", item.id)
                }
            }
        })

    }

}
