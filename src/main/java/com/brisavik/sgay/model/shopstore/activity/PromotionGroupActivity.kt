/*
 * Shows the promotion group goods from ShopStoreViewModel.getMorePromoteGroupActivity in a
 * vertical list with pull-to-refresh. onResume and a pull both go through loadData, whose callback
 * ends the refresh and, on success, hands the rows to the adapter. A tap on a row is dropped if
 * ButtonUtils.isFastDoubleClick says so. Otherwise it opens either the goods detail or the join
 * result screen, depending on whether the user has already joined that group. The status bar is
 * recolored once in onCreate.
 */
package com.brisavik.sgay.model.shopstore.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.jaeger.library.StatusBarUtil
import com.brisavik.sgay.R
import com.brisavik.sgay.model.shopstore.adapter.RvAssortDoughAdapter
import com.brisavik.sgay.model.shopstore.bean.GroupGoodsEntity
import com.brisavik.sgay.model.shopstore.vm.ShopStoreViewModel
import com.brisavik.sgay.utils.ButtonUtils
import com.dalrivia.wybaseweight.inittoobar.UcropEyes
import com.dalrivia.wybaseweight.xm.XMBaseActivity
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.sgay.httputils.http.observer.BaseSubscriber
import com.sgay.httputils.http.observer.ExceptionHandle
import kotlinx.android.synthetic.main.activity_promotion_group.*

class PromotionGroupActivity: XMBaseActivity(), View.OnClickListener, OnRefreshListener {


    private lateinit var shopViewModel: ShopStoreViewModel
    private lateinit var adapter: RvAssortDoughAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_promotion_group)
        // Both lateinit fields are assigned in onCreate, which runs before onResume first calls
        // loadData and uses them.
        shopViewModel = ShopStoreViewModel(this)
        initView()
        initToolbarImage()
    }

    /**
     * 更改状态栏
     */
    private fun initToolbarImage() {
        UcropEyes.setAndroidNativeLightStatusBar(this, false)
        StatusBarUtil.setColor(this, this.resources.getColor(R.color.color_B21A1B), 0)
    }



    override fun onResume() {
        super.onResume()
        // Loading here fetches the list on first display and again whenever the screen comes back
        // to the front, such as after returning from a detail or join-result screen.
        loadData()
    }


    private fun loadData() {
        shopViewModel.getMorePromoteGroupActivity(object : BaseSubscriber<List<GroupGoodsEntity>>(){
            override fun onError(e: ExceptionHandle.ResponeThrowable?) {
                // On failure only the indicator stops, and the rows already shown are kept.
                refreshLayout.finishRefresh()
            }

            override fun onResult(t: List<GroupGoodsEntity>) {
                // The refresh indicator is finished and the rows are replaced by the result,
                // including an empty one.
                refreshLayout.finishRefresh()
                adapter.setNewData(t)
            }

        })
    }


    private fun initView() {
        rl_back.setOnClickListener(this)
        refreshLayout.setOnRefreshListener(this)
        // The adapter starts with no data, and rows arrive only through setNewData in loadData.
        adapter = RvAssortDoughAdapter(R.layout.adapter_shop_assort_dough_item, null)
        rv_group.layoutManager = LinearLayoutManager(this)
        rv_group.adapter = adapter
        adapter.setOnItemMoreListener(object : RvAssortDoughAdapter.OnItemMoreListener {
            override fun onItemMore(item: GroupGoodsEntity) {
                if (ButtonUtils.isFastDoubleClick()) {
                    return
                }
                // goodsId and groupFoundId must both be non-null here, since !! throws otherwise.
                PromotionShopGoodsDetailActivity.startActivity(this@PromotionGroupActivity, item.goodsId!!, item.groupFoundId!!)
            }

            override fun onJump(item: GroupGoodsEntity) {
                if (ButtonUtils.isFastDoubleClick()) {
                    return
                }
                // A group the user already joined opens its result by groupFoundId; otherwise the
                // same detail screen as onItemMore opens.
                if (item.hasAttended) {
                    JoinGroupResultActivity.startActivity(this@PromotionGroupActivity, item.groupFoundId)
                } else {
                    PromotionShopGoodsDetailActivity.startActivity(this@PromotionGroupActivity, item.goodsId!!, item.groupFoundId!!)
                }
            }
        }) }


    override fun onClick(v: View?) {
        // rl_back is the only view that registers this listener.
        when (v!!.id) {
            R.id.rl_back -> finish()
        }
    }


    override fun onRefresh(refreshlayout: RefreshLayout) {
        loadData()
    }


    companion object {
        /**
         * A null context still builds the intent, but the ?. call then skips starting the screen.
         */
        fun startActivity(activity: Context?) {
            val intent = Intent(activity, PromotionGroupActivity::class.java)
            activity?.startActivity(intent)
        }
    }

}
