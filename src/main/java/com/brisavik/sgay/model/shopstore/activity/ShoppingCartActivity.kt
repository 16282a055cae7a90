/*
 * Shows the user's shopping cart as a pull-to-refresh list and keeps the running total, the
 * select-all icon and checkout in step with which rows are checked. ShopStoreViewModel loads the
 * cart into itemList, and that same list backs RvShoppingCartAdapter, so positions from row
 * callbacks index both. Quantity changes, check toggles, deletes and collects flow through
 * updateShoppingCart, initCheckAll and calculateOrder. Pricing, select-all and checkout only count
 * items whose goodsOnShelfStatus is 1. EventBus registration lasts from onCreate to onDestroy; a
 * cart-update event resets the selection and total and reloads after a delay.
 */
package com.brisavik.sgay.model.shopstore.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brisavik.sgay.manager.base.TagManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brisavik.sgay.R
import com.brisavik.sgay.manager.base.UserDataManager
import com.brisavik.sgay.manager.normalview.NormalViewUtils
import com.brisavik.sgay.model.common.event.SimpleEvent
import com.brisavik.sgay.model.homemy.data.UserDetailVO
import com.brisavik.sgay.model.shopstore.adapter.RvShoppingCartAdapter
import com.brisavik.sgay.model.shopstore.bean.CalculateOrderVO
import com.brisavik.sgay.model.shopstore.bean.CalculateRequest
import com.brisavik.sgay.model.shopstore.bean.GoodsCollectEntity
import com.brisavik.sgay.model.shopstore.bean.ShoppingCartEntity
import com.brisavik.sgay.model.shopstore.vm.ShopStoreViewModel
import com.brisavik.sgay.utils.ButtonUtils
import com.brisavik.sgay.utils.FormatUtil
import com.dalrivia.wybaseweight.rx.RxScheduler
import com.dalrivia.wybaseweight.xm.XMBaseActivity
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

/**
 * 购物车
 */
class ShoppingCartActivity : XMBaseActivity(), OnRefreshListener, View.OnClickListener {

    /**
     * Created in initRv; the rest of the activity dereferences it with !! after that.
     */
    private var adapter: RvShoppingCartAdapter? = null
    /**
     * Replaced wholesale by getData and handed to setNewData, so the adapter and the activity keep
     * working on the same list object and adapter positions index it directly.
     */
    private var itemList = arrayListOf<ShoppingCartEntity>()
    /**
     * Checked-row count reported by the adapter after a toggle; initCheckAll compares it with the
     * number of on-shelf items.
     */
    private var checkedNum = 0
    /**
     * Mirrors the select-all icon: onClick flips it, initCheckAll sets it from counts, and
     * onRefresh and the cart-update event reset it to false.
     */
    private var isCheckAll = false
    /**
     * Cart entry ids (not goods ids) of the rows to check out, rebuilt by getChooseIds on every
     * settlement tap.
     */
    private var chooseIds = arrayListOf<String>()
    /**
     * Created in initView; its calculateParams and shoppingCartListRequest objects are filled in
     * just before each request.
     */
    private var viewModel : ShopStoreViewModel? = null

    companion object {
        /**
         * The context is nullable: with null, the intent is built but the safe call starts
         * nothing.
         */
        fun startActivity(activity: Context?) {
            val intent = Intent(activity, ShoppingCartActivity::class.java)
            activity?.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shopping_cart)
        // Paired with unregister in onDestroy so updateDataEvent only receives events while this
        // activity exists.
        EventBus.getDefault().register(this)
        initView()
        initRv()
    }

    private fun initView() {
        viewModel = ShopStoreViewModel(this)
        findViewById<TextView>(R.id.tv_title).text = "购物车"
        // Pull-to-refresh routes to onRefresh on this activity.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(this)
        findViewById<LinearLayout>(R.id.ll_left).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_check_all).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_settlement).setOnClickListener(this)
        getData()
    }

    private fun initRv() {
        adapter = RvShoppingCartAdapter(R.layout.adapter_shopping_cart_item, itemList)
        findViewById<RecyclerView>(R.id.rv_shopping_cart).apply {
            this.layoutManager = LinearLayoutManager(this@ShoppingCartActivity)
            this.adapter = this@ShoppingCartActivity.adapter
        }

        // On a quantity change, sends the row's current num to the server and recomputes the total
        // at once, without waiting for the update result.
        adapter?.setOnValueChangeListener(object : RvShoppingCartAdapter.OnValueChangeListener {
            override fun toChange(position: Int) {
                updateShoppingCart(
                    position,
                    itemList[position].id,
                    itemList[position].num
                )
                calculateOrder()
            }
        })

        adapter?.setOnItemMoreListener(object : RvShoppingCartAdapter.OnItemMoreListener {
            override fun onItemMore(position: Int) {
                // Ignores rapid repeat taps so the detail screen opens only once.
                if (ButtonUtils.isFastDoubleClick()) return
                val cartEntity = adapter!!.data[position]
                // A row with no goodsId opens nothing.
                if (cartEntity.goodsId != null) {
                    ShopStoreGoodsDetailActivity.startActivity(
                        this@ShoppingCartActivity,
                        cartEntity.goodsId
                    )
                }
            }

            override fun toCheck(position: Int) {
                // Rows whose shelf status is missing or not 1 get a warning and return before the
                // count, select-all state or total are touched.
                val item = adapter!!.getItem(position)!!.goodsOnShelfStatus
                if (item == null || item!!.toInt() != 1) {
                    NormalToastHelper.showNormalWarnToast(
                        this@ShoppingCartActivity,
                        "商品已下架，无法选中"
                    )
                    return
                }
                // For example, with three on-shelf rows and getCheckedNum returning 3,
                // initCheckAll turns the select-all icon on.
                checkedNum = adapter!!.getCheckedNum()
                initCheckAll(checkedNum)
                calculateOrder()
            }

        })


        // Delete asks for confirmation first; collect adds the row's goods to favourites
        // immediately.
        adapter?.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<Any?, BaseViewHolder?>?, view: View?, position: Int
            ) {
                when (view?.id) {
                    R.id.ll_delete -> {
                        show(position, itemList[position])
                    }
                    R.id.ll_collect -> {
                        addCollect(itemList[position])
                    }
                }
            }

        })
    }

    /**
     * @param position 索引
     */
    private fun show(position: Int, shoppingCartEntity: ShoppingCartEntity) {
        // Confirmation with an empty title; confirming sends num 0, which updateShoppingCart
        // treats as a delete.
        val dialog = NormalDoubleDialog(
            this,
            "",
            "确认删除吗？",
            "确定"
        )
        dialog.setOnChange(object : NormalDoubleDialog.OnCallBack {
            override fun onConfirm() {
                if (ButtonUtils.isFastDoubleClick()) return
                updateShoppingCart(position, shoppingCartEntity.id, 0)
            }

            override fun onCancel() {

            }
        })
        dialog.show()
    }

    /**
     * 计算订单
     */
    private fun calculateOrder() {
        // Builds one parameter per row that is on shelf and checked. For example, rows A (on
        // shelf, checked, num 2), B (on shelf, unchecked) and C (status 0, checked) send only A,
        // with num "2". With nothing checked, an empty list is still sent.
        val calculateOrderParamsDTOS =
            arrayListOf<CalculateRequest.CalculateOrderParamsDTO>()
        for (i in itemList.indices) {
            val goodsOnShelfStatus = itemList[i].goodsOnShelfStatus
            if (goodsOnShelfStatus != null && goodsOnShelfStatus == 1 && itemList[i].isChecked) {
                val calculateParamsDTO =
                    CalculateRequest.CalculateOrderParamsDTO()
                calculateParamsDTO.goodsId = itemList[i].goodsId
                calculateParamsDTO.num = itemList[i].num.toString()
                calculateParamsDTO.specificationId = itemList[i].specificationId
                calculateParamsDTO.userShareRecordId = itemList[i].userShareRecordId
                calculateOrderParamsDTOS.add(calculateParamsDTO)
            }
        }
        // areaId is blanked and the parameter list replaced on every call, so nothing from a
        // previous calculation carries over.
        viewModel!!.calculateParams.areaId = ""
        viewModel!!.calculateParams.calculateOrderParams = calculateOrderParamsDTOS
        viewModel!!.calculateOrder(object :BaseSubscriber<CalculateOrderVO>(){
            override fun onResult(t: CalculateOrderVO) {
                // Shows the server's actuallyPayPrice, converted to a Double and formatted by
                // FormatUtil.
                findViewById<TextView>(R.id.tv_total_price).text = FormatUtil.format(
                    t.actuallyPayPrice!!.toDouble()
                )
            }

            // Failures are ignored, so the previously shown total stays.
            override fun onError(e: ExceptionHandle.ResponeThrowable?) {
            }
        })
    }

    /**
     * 添加商品至收藏
     */
    private fun addCollect(cartEntity: ShoppingCartEntity) {
        // Copies the cart row's goods, price, image and specification fields into a new unchecked
        // collection entry for the current user.
        val collectEntity =
            GoodsCollectEntity()
        collectEntity.goodsId = cartEntity.goodsId
        collectEntity.goodsName = cartEntity.goodsName
        collectEntity.customerId = UserDataManager.getInstance().userId
        collectEntity.collectionSellingPrice = cartEntity.salesSinglePrice
        collectEntity.isChecked = false
        collectEntity.productImageUrl = cartEntity.productImageUrl
        collectEntity.specificationId = cartEntity.specificationId
        collectEntity.specificationName = cartEntity.specification
        viewModel!!.addGoodsCollection(collectEntity,object :BaseSubscriber<String>(){
            override fun onResult(t: String?) {
                NormalToastHelper.showNormalSuccessToast(
                    this@ShoppingCartActivity,
                    "收藏成功"
                )
                // Tells other screens goods data changed; this activity only reacts to the
                // cart-update tag, so it does not reload itself.
                EventBus.getDefault().post(
                    SimpleEvent(
                        TagManager.SHOP_STORE_GOODS_DETAIL_UPDATE
                    )
                )
            }

            // Failures are silent; no toast is shown.
            override fun onError(e: ExceptionHandle.ResponeThrowable?) {
            }
        })
    }

    /**
     * Writes the entry id and quantity into the view model's shared request and sends it; num 0
     * means delete, any other value is a quantity change.
     */
    private fun updateShoppingCart(position: Int, s: String?, num: Int?) {
        viewModel!!.shoppingCartListRequest.id = s
        viewModel!!.shoppingCartListRequest.num = num
        viewModel!!.updateCart(object :BaseSubscriber<UserDetailVO>(){
            override fun onResult(t: UserDetailVO?) {
                if (num != null) {
                    if (num == 0) {
                        NormalToastHelper.showNormalSuccessToast(
                            this@ShoppingCartActivity,
                            "删除成功"
                        )
                        //删除后刷新
                        adapter!!.remove(position)
                        calculateOrder()
                        EventBus.getDefault().post(
                            SimpleEvent(
                                TagManager.SHOP_STORE_GOODS_DETAIL_UPDATE
                            )
                        )
                    }
                }
                // Runs for every successful update; for a quantity change this is the only UI
                // refresh of the row.
                adapter!!.notifyItemChanged(position)
            }

            override fun onError(e: ExceptionHandle.ResponeThrowable?) {
                // Only failed deletes are reported; a failed quantity change leaves the locally
                // shown quantity as it is.
                if (num != null) {
                    if (num == 0) {
                        NormalToastHelper.showNormalErrorToast(
                            this@ShoppingCartActivity,
                            "删除失败"
                        )
                    }
                }
            }

        })
    }

    private fun getData() {
        // Requests the full cart with a null argument; finishRefresh is called on both the success
        // and error paths so the refresh spinner always stops.
        viewModel!!.getShoppingCartList(null,object :BaseSubscriber<List<ShoppingCartEntity>>(){
            override fun onResult(t: List<ShoppingCartEntity>?) {
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                // Reassigning rather than copying keeps itemList and the adapter's data as the
                // same object.
                itemList = t as ArrayList<ShoppingCartEntity>
                adapter!!.setNewData(itemList)
                // An empty result shows a placeholder view instead of a blank list.
                if (adapter!!.data.size == 0) {
                    adapter!!.emptyView =
                        NormalViewUtils.getListDataEmptyView(
                            this@ShoppingCartActivity,
                            findViewById<RecyclerView>(R.id.rv),
                            "购物车暂无商品!"
                        )
                }
            }

            override fun onError(e: ExceptionHandle.ResponeThrowable?) {
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            }

        })
    }

    /**
     * Counts on-shelf rows and selects the icon when the checked count matches. For example, with
     * 4 rows of which 3 are on shelf, num 3 selects all and num 2 does not. With no on-shelf rows
     * and num 0 the counts match, so the icon turns on.
     */
    private fun initCheckAll(num: Int) {
        var inUseLength = 0
        for (i in itemList.indices) {
            val goodsOnShelfStatus = itemList[i].goodsOnShelfStatus
            if (goodsOnShelfStatus != null && goodsOnShelfStatus.toInt() == 1) {
                inUseLength += 1
            }
        }
        if (num == inUseLength) {
            findViewById<ImageView>(R.id.img_check_all).isSelected = true
            isCheckAll = true
            // Recomputes here as well; after a toggle, toCheck calls calculateOrder again right
            // after this.
            calculateOrder()
        } else {
            findViewById<ImageView>(R.id.img_check_all).isSelected = false
            isCheckAll = false
        }
    }

    /**
     * Clears select-all and shows a zero total before reloading; the reloaded rows bring their own
     * checked flags.
     */
    override fun onRefresh(refreshlayout: RefreshLayout) {
        isCheckAll = false
        findViewById<ImageView>(R.id.img_check_all).isSelected = false
        findViewById<TextView>(R.id.tv_total_price).text = "¥0.00"
        getData()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_left -> {
                finish()
            }
            // Does nothing for an empty cart. Only on-shelf rows are switched; off-shelf rows keep
            // their flag but are ignored by calculateOrder and getChooseIds.
            R.id.ll_check_all -> {
                if (itemList.size > 0) {
                    if (isCheckAll) {
                        isCheckAll = false
                        for (i in itemList.indices) {
                            val goodsOnShelfStatus = itemList[i].goodsOnShelfStatus
                            if (goodsOnShelfStatus != null && goodsOnShelfStatus.toInt() == 1) {
                                itemList[i].isChecked = false
                            }
                        }
                        findViewById<ImageView>(R.id.img_check_all).isSelected = false
                    } else {
                        isCheckAll = true
                        for (i in itemList.indices) {
                            val goodsOnShelfStatus = itemList[i].goodsOnShelfStatus
                            if (goodsOnShelfStatus != null && goodsOnShelfStatus.toInt() == 1) {
                                itemList[i].isChecked = true
                            }
                        }
                        findViewById<ImageView>(R.id.img_check_all).isSelected = true
                    }
                    // Redraws every row so the checkboxes match the new flags before the total is
                    // recalculated.
                    adapter!!.notifyDataSetChanged()
                    calculateOrder()
                }
            }
            R.id.tv_settlement -> {
                // Collects the id of every checked item, with the same shelf-status filter that
                // calculateOrder applies.
                getChooseIds()
                // With no qualifying rows, a warning toast is shown instead of opening order
                // confirmation; "shop_cart" is passed along with the ids.
                if (chooseIds.size != 0) {
                    ShopConfirmOrderActivity.startActivity(
                        this,
                        chooseIds as ArrayList<String>,"shop_cart"
                    )
                } else {
                    NormalToastHelper.showNormalWarnToast(
                        this,
                        "请选择结算商品"
                    )
                }
            }
        }
    }

    private fun getChooseIds() {
        // Cleared first so repeated settlement taps do not accumulate ids.
        chooseIds.clear()
        for (i in itemList.indices) {
            val goodsOnShelfStatus = itemList[i].goodsOnShelfStatus
            if (goodsOnShelfStatus != null && goodsOnShelfStatus.toInt() == 1 && itemList[i].isChecked) {
                chooseIds.add(itemList[i].id!!)
            }
        }
    }


    /**
     * Runs on the main thread because it touches views. Other event tags are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateDataEvent(event: SimpleEvent) {
        when (event.tag) {
            TagManager.SHOP_STORE_GOODS_CART_UPDATE -> {
                // The list reloads after 1000 ms, while select-all and the total reset immediately
                // below.
                RxScheduler.doOnUIThreadDelay(object :RxScheduler.UITask{
                    override fun doOnUI() {
                        getData()
                    }

                },1000)
                isCheckAll = false
                findViewById<ImageView>(R.id.img_check_all).isSelected = false
                findViewById<TextView>(R.id.tv_total_price).text = "¥0.00"
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters after the base teardown, ending event delivery to this activity.
        EventBus.getDefault().unregister(this)
    }
}
