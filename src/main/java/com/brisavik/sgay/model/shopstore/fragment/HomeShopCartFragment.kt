/*
 * Shows the signed-in user's shopping cart as a refreshable list, lets the user check items,
 * delete or favourite them, and keeps a server-computed total for the checked ones. getData fills
 * itemList, which the adapter renders. The adapter's callbacks change quantities or check states,
 * and each change leads to calculateOrder, which sends the checked items to the view model and
 * shows the returned price. The check-all icon, isCheckAll and the total are reset whenever the
 * list is reloaded, so a fresh list always starts with nothing counted. EventBus registration in
 * onCreate is paired with unregistration in onDestroy.
 */
package com.brisavik.sgay.model.shopstore.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brisavik.sgay.R
import com.brisavik.sgay.manager.base.TagManager
import com.brisavik.sgay.manager.base.UserDataManager
import com.brisavik.sgay.manager.normalview.NormalViewUtils
import com.brisavik.sgay.model.common.event.SimpleEvent
import com.brisavik.sgay.model.homemy.data.UserDetailVO
import com.brisavik.sgay.model.shopstore.activity.ShopConfirmOrderActivity
import com.brisavik.sgay.model.shopstore.activity.ShopStoreGoodsDetailActivity
import com.brisavik.sgay.model.shopstore.adapter.RvShoppingCartAdapter
import com.brisavik.sgay.model.shopstore.bean.CalculateOrderVO
import com.brisavik.sgay.model.shopstore.bean.CalculateRequest
import com.brisavik.sgay.model.shopstore.bean.GoodsCollectEntity
import com.brisavik.sgay.model.shopstore.bean.ShoppingCartEntity
import com.brisavik.sgay.model.shopstore.vm.ShopStoreViewModel
import com.brisavik.sgay.utils.ButtonUtils
import com.brisavik.sgay.utils.FormatUtil
import com.dalrivia.wybaseweight.rx.RxScheduler
import com.dalrivia.wybaseweight.xm.XMBaseFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.sgay.httputils.http.observer.BaseSubscriber
import com.sgay.httputils.http.observer.ExceptionHandle
import com.sgay.weight.dialog.NormalDoubleDialog
import com.sgay.weight.utils.NormalToastHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeShopCartFragment : XMBaseFragment(), OnRefreshListener, View.OnClickListener {

    private var mainView: View? = null

    private lateinit var tvTitle: TextView
    private lateinit var llLeft: View

    private lateinit var refreshLayout: SmartRefreshLayout

    private lateinit var llCheckAll: View
    private lateinit var tvSettlement: View
    private lateinit var rvShoppingCart: RecyclerView

    private lateinit var imgCheckAll:ImageView
    private lateinit var tvTotalPrice: TextView

    private lateinit var adapter : RvShoppingCartAdapter

    /**
     * Holds the rows shown by the adapter; each load replaces it with the server list, and adapter
     * positions are used as indexes into it.
     */
    private var itemList: ArrayList<ShoppingCartEntity> = arrayListOf()
    /**
     * Refilled from scratch by getChooseIds on each settlement tap, so old selections never carry
     * over.
     */
    private var chooseIds: ArrayList<String> = arrayListOf() //选中的ids

    /**
     * Set from the adapter's own count of checked rows in toCheck.
     */
    private var checkedNum = 0 //选中了多少
    /**
     * Mirrors imgCheckAll.isSelected; every path that changes one also sets the other.
     */
    private var isCheckAll = false //是否是全选

    private lateinit var viewModel: ShopStoreViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        // The view model is built directly from the host activity and shares its request objects
        // across the calls below.
        viewModel = ShopStoreViewModel(activity)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mainView = inflater.inflate(R.layout.fragment_home_shop_cart, container, false)
        // initView issues the first load before initRv creates the adapter; the list only reaches
        // the adapter later, in the async callback.
        initView()
        initRv()
        return mainView
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every return to the screen, so quantities changed on other screens show up.
        getData() //去刷新数据

        // Clears the check-all state and total because the reloaded rows replace the ones that
        // were counted.
        isCheckAll = false
        imgCheckAll.isSelected = false
        requireView().findViewById<TextView>(R.id.tv_total_price).text = "0.00"

    }

    private fun initView() {
        tvTitle = mainView!!.findViewById(R.id.tv_title)
        tvTitle.text = "购物车"

        llLeft = mainView!!.findViewById(R.id.ll_left)
        refreshLayout = mainView!!.findViewById(R.id.refresh_layout)
        refreshLayout.setOnRefreshListener(this)

        // The left header view is made invisible rather than gone, so it still takes up its space
        // in the title bar.
        llLeft.visibility = View.INVISIBLE

        llCheckAll = mainView!!.findViewById(R.id.ll_check_all)
        llCheckAll.setOnClickListener(this)
        tvSettlement = mainView!!.findViewById(R.id.tv_settlement)
        tvSettlement.setOnClickListener(this)
        rvShoppingCart = mainView!!.findViewById(R.id.rv_shopping_cart)

        imgCheckAll = mainView!!.findViewById(R.id.img_check_all)
        tvTotalPrice = mainView!!.findViewById(R.id.tv_total_price)

        getData()
    }

    private fun initRv() {

        adapter = RvShoppingCartAdapter(R.layout.adapter_shopping_cart_item, itemList)
        rvShoppingCart.layoutManager = LinearLayoutManager(activity)
        rvShoppingCart.adapter = adapter
        adapter.setOnValueChangeListener(object : RvShoppingCartAdapter.OnValueChangeListener{
            // Fires after a row's quantity changes; the new num in itemList is sent to the server,
            // then the total is recomputed.
            override fun toChange(position: Int) {
                updateShoppingCart(position, itemList[position].id, itemList[position].num)
                calculateOrder()
            }
        })

        adapter.setOnItemMoreListener(object :RvShoppingCartAdapter.OnItemMoreListener{
            override fun onItemMore(position: Int) {
                // Repeated fast taps are ignored so the detail screen does not open twice.
                if(ButtonUtils.isFastDoubleClick())return
                if(adapter.data[position].goodsId != null)ShopStoreGoodsDetailActivity.startActivity(activity,adapter.data[position].goodsId)
            }

            override fun toCheck(position: Int) {
                // Only rows whose goodsOnShelfStatus equals 1 may count toward the selection; any
                // other row shows a warning and leaves the count and total alone.
                if(adapter.getItem(position)!!.goodsOnShelfStatus != null && adapter.getItem(position)!!.goodsOnShelfStatus == 1) {
                    checkedNum = adapter.getCheckedNum()
                    initCheckAll(checkedNum)
                    calculateOrder()
                } else {
                    NormalToastHelper.showNormalWarnToast(activity, "商品已下架，无法选中")
                }
            }
        })

        // Delete asks for confirmation first; collect saves the row's goods without changing the
        // cart.
        adapter.setOnItemChildClickListener { _, view, position ->
            when(view.id){
                R.id.ll_delete -> {
                    show(position, itemList[position])
                }
                R.id.ll_collect -> {
                    addCollect(itemList[position])
                }
            }
        }
    }

    /**
     * Loads the cart list asynchronously; the refresh spinner is stopped on success and on error
     * alike.
     */
    private fun getData() {
        viewModel.getShoppingCartList(null, object : BaseSubscriber<List<ShoppingCartEntity>>(){
            override fun onResult(t: List<ShoppingCartEntity>) {
                refreshLayout.finishRefresh()
                // The field is replaced rather than cleared, and the same list is passed to the
                // adapter so positions still match.
                itemList = t as ArrayList<ShoppingCartEntity>
                adapter.setNewData(itemList)

                // An empty result puts the empty-cart placeholder in place of the list.
                if(adapter.data.size == 0){
                    adapter.emptyView = NormalViewUtils.getShopCartEmptyView(activity, requireView().findViewById(R.id.rv), "您的购物车还空着呢，快去逛逛吧！")
                }
            }

            override fun onError(e: ExceptionHandle.ResponeThrowable?) {
                refreshLayout.finishRefresh()
            }

        })
    }

    /**
     * Compares the number of checked rows with the number of rows whose goodsOnShelfStatus is 1.
     * For example, with 3 rows of which 2 qualify, num 2 selects check-all and num 1 clears it.
     * With no qualifying rows and num 0, the two values are equal, so check-all is selected.
     */
    private fun initCheckAll(num: Int) {
        var size = 0
        for(i in itemList.indices){
            if(itemList[i].goodsOnShelfStatus != null && itemList[i].goodsOnShelfStatus == 1) {
                size++
            }
        }
        if(num == size){
            imgCheckAll.isSelected = true
            isCheckAll = true
            calculateOrder()
        }else{
            imgCheckAll.isSelected = false
            isCheckAll = false
        }
    }

    /**
     * Builds one request entry per row that is both checked and qualifying, with goodsId, num as a
     * string, specificationId and userShareRecordId. The server's actuallyPayPrice becomes the
     * shown total.
     */
    private fun calculateOrder(){
        val postData = arrayListOf<CalculateRequest.CalculateOrderParamsDTO>()
        for (i in itemList.indices){
            if(itemList[i].goodsOnShelfStatus != null && itemList[i].goodsOnShelfStatus == 1) {
                if (itemList[i].isChecked) {
                    val data = CalculateRequest.CalculateOrderParamsDTO()
                    data.goodsId = itemList[i].goodsId
                    data.num = itemList[i].num.toString()
                    data.specificationId = itemList[i].specificationId
                    data.userShareRecordId = itemList[i].userShareRecordId
                    postData.add(data)
                }
            }
        }

        // The params live on the view model and are overwritten on each call, so only the latest
        // selection is sent.
        viewModel.calculateParams.areaId = ""
        viewModel.calculateParams.calculateOrderParams = postData

        viewModel.calculateOrder(object : BaseSubscriber<CalculateOrderVO>(){
            override fun onResult(t: CalculateOrderVO) {
                // The price is parsed as a double and formatted for display.
                tvTotalPrice.text = FormatUtil.format(t.actuallyPayPrice!!.toDouble())
            }

            // On failure the previous total stays on screen.
            override fun onError(e: ExceptionHandle.ResponeThrowable?) {

            }

        })
    }

    /**
     * Copies the cart row into a favourites entry for the current user, with the cart's single
     * sale price as the saved price.
     */
    private fun addCollect(cartEntity: ShoppingCartEntity){
        val collectEntity = GoodsCollectEntity()
        collectEntity.goodsId = cartEntity.goodsId
        collectEntity.goodsName = cartEntity.goodsName
        collectEntity.customerId = UserDataManager.getInstance().userId
        collectEntity.collectionSellingPrice = cartEntity.salesSinglePrice
        collectEntity.isChecked = false
        collectEntity.productImageUrl = cartEntity.productImageUrl
        collectEntity.specificationId = cartEntity.specificationId
        collectEntity.specificationName = cartEntity.specification

        viewModel.addGoodsCollection(collectEntity, object : BaseSubscriber<String>(){
            override fun onResult(t: String?) {
                NormalToastHelper.showNormalSuccessToast(activity, "收藏成功")
                // The event tells other subscribers that goods favourite state changed.
                EventBus.getDefault().post(SimpleEvent(TagManager.SHOP_STORE_GOODS_DETAIL_UPDATE))
            }

            override fun onError(e: ExceptionHandle.ResponeThrowable?) {

            }
        })
    }


    /**
     * Writes id and num into the view model's shared request, then posts it. A num of 0 is the
     * delete path used by the confirm dialog, while any other num is a quantity update.
     */
    private fun updateShoppingCart(position : Int, id: String?, num: Int?){
        viewModel.shoppingCartListRequest.id = id
        viewModel.shoppingCartListRequest.num = num
        viewModel.updateCart(object :BaseSubscriber<UserDetailVO>(){
            override fun onResult(t: UserDetailVO?) {
                if(num == 0){
                    NormalToastHelper.showNormalSuccessToast(activity, "删除成功")
                    // The row is removed locally only after the server confirms, then the total is
                    // recomputed without it.
                    adapter.remove(position)
                    if(adapter.data.size == 0){
                        adapter.emptyView = NormalViewUtils.getShopCartEmptyView(activity, requireView().findViewById(R.id.rv), "您的购物车还空着呢，快去逛逛吧！")
                    }
                    calculateOrder()
                    EventBus.getDefault().post(SimpleEvent(TagManager.SHOP_STORE_GOODS_DETAIL_UPDATE))
                }
                // Runs after both updates and deletes; for a delete the position by then refers to
                // the row that moved into it.
                adapter.notifyItemChanged(position)
            }

            override fun onError(e: ExceptionHandle.ResponeThrowable?) {
                if(num == 0) NormalToastHelper.showNormalErrorToast(activity, "删除失败")
                else refreshLayout.autoRefresh()
            }

        })
    }

    /**
     * The dialog captures the position and row at tap time; a confirm calls updateShoppingCart
     * with num 0.
     */
    private fun show(position: Int, shoppingCartEntity: ShoppingCartEntity){
        val dialog = NormalDoubleDialog(requireActivity(), "", "确认删除吗？", "确定")
        dialog.setOnChange(object : NormalDoubleDialog.OnCallBack{
            override fun onConfirm() {
                // A second fast confirm is ignored so one delete is not sent twice.
                if(ButtonUtils.isFastDoubleClick())return
                updateShoppingCart(position, shoppingCartEntity.id, 0)
            }

            override fun onCancel() {

            }
        })
        dialog.show()
    }

    override fun onRefresh(refreshlayout: RefreshLayout) {
        // A pull-to-refresh clears the selection UI before the reload.
        isCheckAll = false
        imgCheckAll.isSelected = false
        tvTotalPrice.text = "0.00"
        getData()
    }

    override fun onClick(v: View?) {
        when(v!!.id){
            R.id.ll_check_all -> {
                if (itemList.size > 0) {
                    // Toggles every qualifying row to the new state and leaves other rows as they
                    // are. The if-expression's value is assigned to isCheckAll, so the flag ends
                    // up with the same value as the inner assignment.
                    isCheckAll = if (isCheckAll) {
                        isCheckAll = false
                        for(i in itemList.indices){
                            if(itemList[i].goodsOnShelfStatus != null && itemList[i].goodsOnShelfStatus == 1) {
                                itemList[i].isChecked = false
                            }
                        }
                        imgCheckAll.isSelected = false
                        false
                    }else{
                        isCheckAll = true
                        for(i in itemList.indices){
                            if(itemList[i].goodsOnShelfStatus != null && itemList[i].goodsOnShelfStatus == 1) {
                                itemList[i].isChecked = true
                            }
                        }
                        imgCheckAll.isSelected = true
                        true
                    }

                    // A full redraw is used because any number of rows may have changed.
                    adapter.notifyDataSetChanged()
                    calculateOrder()
                }
            }
            R.id.tv_settlement -> {
                // Settlement passes the ids of checked rows to the confirm-order screen with the
                // "shop_cart" source; with none checked, only a warning toast is shown.
                getChooseIds()
                if(chooseIds.size != 0) ShopConfirmOrderActivity.startActivity(activity, chooseIds, "shop_cart")
                else NormalToastHelper.showNormalWarnToast(activity, "请选择结算商品")
            }
        }
    }

    /**
     * Collects ids of every checked row regardless of goodsOnShelfStatus; the not-null assertion
     * throws if a checked row has no id.
     */
    private fun getChooseIds(){
        chooseIds.clear()
        for(i in itemList.indices){
            if(itemList[i].isChecked)chooseIds.add(itemList[i].id!!)
        }
    }

    /**
     * Runs on the main thread, so the UI fields can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateDataEvent(event : SimpleEvent){
        when(event.tag){
            TagManager.SHOP_STORE_GOODS_CART_UPDATE -> {
                // The reload waits 1000 ms while the selection UI below is reset at once.
                RxScheduler.doOnUIThreadDelay(object :RxScheduler.UITask{
                    override fun doOnUI() {
                        getData()
                    }
                }, 1000)
                isCheckAll = false
                imgCheckAll.isSelected = false
                tvTotalPrice.text = "0.00"
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
