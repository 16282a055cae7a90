/*
 * Lets the user pick an after-sale type for an order and opens ShopRefundConfirmActivity with that
 * type, the order number, the paid amount and the collected order detail IDs. onCreate reads the
 * extras in initView, binds the goods list in initRv, then getData fetches goods. If productType
 * is "all", getData loads the whole order and lists every detail. Otherwise it loads one detail.
 * Both paths refill orderDetailIds, which onClick passes on. Until a fetch succeeds, that list is
 * empty.
 */
package com.brisavik.sgay.model.shopstore.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.brisavik.sgay.R
import com.brisavik.sgay.model.shopstore.adapter.RvRefundGoodsAdapter
import com.brisavik.sgay.model.shopstore.bean.ShopOrderDetailEntity
import com.brisavik.sgay.model.shopstore.bean.ShopOrderGoodsDetailEntity
import com.brisavik.sgay.model.shopstore.vm.ShopStoreViewModel
import com.dalrivia.wybaseutils.StringUtils
import com.dalrivia.wybaseweight.xm.XMBaseActivity
import com.sgay.httputils.http.observer.BaseSubscriber
import com.sgay.httputils.http.observer.ExceptionHandle
import com.sgay.weight.weight.ItemDecoration
import kotlinx.android.synthetic.main.activity_after_sale_type.*

class AfterSaleTypeActivity : XMBaseActivity(), View.OnClickListener {

    companion object {
        @JvmStatic
        fun startActivity(
            activity: Context?,
            orderNo: String?,
            orderDetailId: String?,
            actuallyPayAmount: String?,
            productType: String?,
            orderStatus: String?
        ) {
            // The extra keys here must match those read in initView, or the screen receives nulls.
            var intent: Intent = Intent(activity, AfterSaleTypeActivity::class.java)
            intent.putExtra("orderNo", orderNo)
            intent.putExtra("orderDetailId", orderDetailId)
            intent.putExtra("actuallyPayAmount", actuallyPayAmount)
            intent.putExtra("productType", productType)
            intent.putExtra("orderStatus", orderStatus)
            activity?.startActivity(intent)
        }
    }

    private var orderStatus: String? = null

    private var actuallyPayAmount: String? = null
    private lateinit var model: ShopStoreViewModel
    // Order number from the "orderNo" extra, used by the whole-order fetch and passed to the
    // confirm screen.
    private var onderNo: String? = null
    private var orderDetailId: String? = null
    private var productType: String? = null
    // Handed to the adapter in initRv; the single-detail path clears and reuses it.
    private var itemList = arrayListOf<ShopOrderGoodsDetailEntity>()
    // Order detail IDs sent with every after-sale choice, rebuilt on each successful fetch.
    private var orderDetailIds = arrayListOf<String>()
    private lateinit var adapter: RvRefundGoodsAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_after_sale_type)
        model = ShopStoreViewModel(this)
        // initView must run first because getData reads productType, onderNo and orderDetailId,
        // and initRv must run before getData because the callbacks use the lateinit adapter.
        initView()
        initRv()
        getData()
    }

    private fun getData() {
        // Only the exact value "all" loads the whole order; any other value, including null, loads
        // the single detail.
        if (this.productType == "all") {
            model.getShopOrderDetail(
                onderNo,
                object : BaseSubscriber<ShopOrderDetailEntity>() {
                    override fun onResult(entity: ShopOrderDetailEntity?) {
                        entity?.let {
                            // If details is null, neither the list nor the IDs change; an empty
                            // list clears both.
                            entity.details?.let {
                                adapter.setNewData(entity.details)
                                getOrderDetailIds(entity.details!!)
                            }
                        }
                    }

                    // Errors are ignored, so the list and orderDetailIds keep their previous
                    // contents.
                    override fun onError(e: ExceptionHandle.ResponeThrowable?) {

                    }
                })
        } else {
            model.queryDetailInfo(
                orderDetailId,
                object : BaseSubscriber<ShopOrderGoodsDetailEntity>() {
                    override fun onResult(entity: ShopOrderGoodsDetailEntity?) {
                        // The list is rebuilt to exactly this one item, and orderDetailIds to its
                        // single ID.
                        itemList.clear()
                        itemList.add(entity!!)
                        adapter.setNewData(itemList)
                        orderDetailIds.clear()
                        orderDetailIds.add(entity.orderDetailId)
                    }

                    override fun onError(e: ExceptionHandle.ResponeThrowable?) {

                    }
                })
        }
    }

    //整理商家订单的订单详情ID
    private fun getOrderDetailIds(entity: List<ShopOrderGoodsDetailEntity>) {
        // Clearing first keeps repeated loads from adding IDs twice; three details give three IDs
        // in list order.
        orderDetailIds.clear()
        val size = entity.size
        for (i in 0 until size) {
            orderDetailIds.add(entity[i].orderDetailId)
        }
    }

    private fun initRv() {
        // The adapter starts on the still-empty itemList, which getData fills later.
        adapter = RvRefundGoodsAdapter(R.layout.layout_shop_store_goods_item, itemList)
        rv_goods.layoutManager = LinearLayoutManager(this)
        rv_goods.adapter = adapter
        rv_goods.addItemDecoration(ItemDecoration(this, 0, 6F, 6F))
    }

    private fun initView() {
        onderNo = intent.getStringExtra("orderNo")
        orderDetailId = intent.getStringExtra("orderDetailId")
        actuallyPayAmount = intent.getStringExtra("actuallyPayAmount")
        productType = intent.getStringExtra("productType")
        orderStatus = intent.getStringExtra("orderStatus")
        // Null, empty or unmatched statuses leave both options as the layout defines them.
        if (!StringUtils.isEmpty(orderStatus)) {
            when (orderStatus) {
                "WAIT_DELIVERY" -> {
                    // Before delivery, return and exchange are hidden, so only the plain refund
                    // option stays.
                    ll_refund_goods.visibility = View.GONE
                    ll_change_goods.visibility = View.GONE
                }
                "WAIT_RECEIVED" -> {
                    ll_refund_goods.visibility = View.VISIBLE
                    ll_change_goods.visibility = View.VISIBLE
                }
                else -> {
                }
            }
        }

        tv_title.text = "选择售后类型"
        ll_left.setOnClickListener(this)
        ll_refund.setOnClickListener(this)
        ll_refund_goods.setOnClickListener(this)
        ll_change_goods.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.ll_left -> {
                finish()
            }
            // The three options differ only in the type string; each one passes the same IDs,
            // order number and amount.
            R.id.ll_refund -> {
                ShopRefundConfirmActivity.startActivity(
                    this,
                    "ONLY_REFUND_MONEY",
                    orderDetailIds,
                    onderNo,
                    actuallyPayAmount
                )
            }
            R.id.ll_refund_goods -> {
                ShopRefundConfirmActivity.startActivity(
                    this,
                    "REFUND_MONEY_AND_GOODS",
                    orderDetailIds,
                    onderNo,
                    actuallyPayAmount
                )
            }
            R.id.ll_change_goods -> {
                //传订单详情ID
                ShopRefundConfirmActivity.startActivity(
                    this,
                    "EXCHANGE_GOODS",
                    orderDetailIds,
                    onderNo,
                    actuallyPayAmount
                )
            }
            else -> {
            }
        }
    }

}
