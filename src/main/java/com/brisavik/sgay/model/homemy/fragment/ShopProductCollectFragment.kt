/*
 * Shows the current user's collected goods in a pull-to-refresh list, where a tap opens the goods
 * detail, a share button sends the item to WeChat and, in manager mode, checked items can be
 * deleted. onCreateView builds the two view models, registers on EventBus, wires the views in
 * initView and then loads the list through getData. A CollectManagerEvent switches the adapter's
 * check boxes and the bottom bar on or off. The per-item checks, the check-all toggle and deletion
 * all work on the isChecked flags of itemList, with isCheckAll tracking whether every row is
 * checked. Sharing keeps the chosen item in shareItem, asks the server for a share id in
 * getShareId and then launches the mini-program share in initShare.
 */
package com.brisavik.sgay.model.homemy.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brisavik.sgay.R
import com.brisavik.sgay.data.ShareEntity
import com.brisavik.sgay.manager.base.UserDataManager
import com.brisavik.sgay.manager.normalview.NormalViewUtils
import com.brisavik.sgay.manager.share.ShareUtils
import com.brisavik.sgay.model.homemy.data.UserShareRecordVO
import com.brisavik.sgay.model.homemy.event.CollectManagerEvent
import com.brisavik.sgay.model.homemy.vm.HomeMyModel
import com.brisavik.sgay.model.shopstore.activity.ShopStoreGoodsDetailActivity
import com.brisavik.sgay.model.shopstore.adapter.RvShopCollectAdapter
import com.brisavik.sgay.model.shopstore.bean.GoodsCollectEntity
import com.brisavik.sgay.model.shopstore.vm.ShopStoreViewModel
import com.brisavik.sgay.utils.ButtonUtils
import com.brisavik.sgay.view.dialog.BottomShareDialogFragment
import com.dalrivia.wybaseweight.xm.XMBaseFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.sgay.httputils.http.observer.BaseSubscriber
import com.sgay.httputils.http.observer.ExceptionHandle
import com.sgay.weight.utils.NormalToastHelper

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 *商品收藏
 */
class ShopProductCollectFragment : XMBaseFragment(), OnRefreshListener, View.OnClickListener {

    /**
     * Builds a separate fragment with an empty argument bundle; it is a member function, so it
     * needs an existing instance to be called on.
     */
    fun newInstance(): ShopProductCollectFragment {
        val args = Bundle()
        val fragment = ShopProductCollectFragment()
        fragment.arguments = args
        return fragment
    }

    /**
     * The check-all, per-item count and delete logic all read this list, so it has to be the same
     * list the adapter shows; getData replaces it with the server's list on each successful load.
     */
    private var itemList: ArrayList<GoodsCollectEntity> = ArrayList()
    private var mainView: View? = null
    private var viewModel: ShopStoreViewModel? = null
    private var myModel: HomeMyModel? = null
    private var refreshLayout: SmartRefreshLayout? = null
    private var rvShopCollect: RecyclerView? = null
    var adapter: RvShopCollectAdapter? = null
    /**
     * Chooses between refresh handling and load-more handling in getData; onRefresh resets it to
     * 1.
     */
    private var page = 1


    /**
     * 共享
     */
    private var tvShare: TextView? = null
    private var tvDelete: TextView? = null

    /**
     * 是否显示管理视图
     */
    private var showManager = false
    private var llCheckAll: View? = null
    /**
     * True when every row is checked; the check-all click flips it, and initCheckAll recomputes it
     * after each single-item check.
     */
    private var isCheckAll = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mainView = inflater.inflate(R.layout.fragment_shop_product_collect, container, false)
        viewModel = ShopStoreViewModel(activity)
        myModel = HomeMyModel(activity)

        // Paired with the unregister in onDestroyView, so manager-mode events stop reaching this
        // fragment once its view is destroyed.
        EventBus.getDefault().register(this)

        // initView must run before getData, because the load callback dereferences refreshLayout
        // and adapter with !!.
        initView()
        getData()
        return mainView
    }

    private fun initView() {
        tvShare = mainView?.findViewById(R.id.tv_share)
        tvDelete = mainView?.findViewById(R.id.tv_delete)
        llCheckAll = mainView?.findViewById(R.id.ll_check_all)
        tvShare?.setOnClickListener(this)
        tvDelete?.setOnClickListener(this)
        llCheckAll?.setOnClickListener(this)

        refreshLayout = mainView?.findViewById(R.id.refresh_layout)
        refreshLayout?.setOnRefreshListener(this)

        rvShopCollect = mainView?.findViewById(R.id.rvShopCollect)
        adapter = RvShopCollectAdapter(R.layout.adapter_shop_collect_item, itemList)
        rvShopCollect?.layoutManager = LinearLayoutManager(activity)
        rvShopCollect?.adapter = adapter
        adapter?.setOnItemMoreListener(object : RvShopCollectAdapter.OnItemMoreListener {
            override fun onItemMore(item: GoodsCollectEntity) {
                if (ButtonUtils.isFastDoubleClick()) {
                    return
                }
                // The goodsId!! throws if the collected entry has no goods id.
                ShopStoreGoodsDetailActivity.startActivity(activity as Context, item.goodsId!!)
            }

            override fun toCheck(position: Int) {
                // Recounts the checked rows from the adapter; with 3 rows and 3 checked,
                // initCheckAll then marks the check-all icon as selected.
                checkedNum = adapter!!.getCheckedNum()
                initCheckAll(checkedNum)
            }

            override fun toShare(position: Int) {
                if (ButtonUtils.isFastDoubleClick()) {
                    return
                }
                // Stored in a field because the share id request and initShare run later in
                // callbacks and read the item from here.
                shareItem = adapter!!.data[position]
                val shareEntity = ShareEntity()
                shareEntity.tags = arrayOf("WX")
                shareEntity.message = "把【收藏商品】推荐给你的更多好友吧"
                BottomShareDialogFragment.showDialog(activity as AppCompatActivity, shareEntity)
                    .setResultHandler(object : BottomShareDialogFragment.ResultHandler {
                        override fun handleUrl(type: Int) {
                            // The dialog's type is passed through unchanged: getShareId maps 0 to
                            // a WeChat friend share and 1 to Moments.
                            getShareId(type)
                        }
                    })
            }
        })
    }


    /**
     * 获取商品收藏列表
     */
    private fun getData() {
        viewModel!!.goodsCollectionList(UserDataManager.getInstance().userId,
            object : BaseSubscriber<List<GoodsCollectEntity>>() {
                override fun onResult(t: List<GoodsCollectEntity>?) {
                    if (t != null) {
                        // The cast assumes the returned list is an ArrayList, and any other List
                        // type would throw; a null result keeps the previous contents.
                        itemList = t as ArrayList<GoodsCollectEntity>
                    }
                    if (page == 1) {
                        refreshLayout!!.finishRefresh()
                        adapter!!.setNewData(itemList)
                    } else {
                        if (itemList == null || itemList.isEmpty()) {
                            refreshLayout!!.finishLoadmoreWithNoMoreData()
                        } else {
                            refreshLayout!!.finishLoadmore()
                            adapter!!.addData(itemList)
                        }
                    }
                    // Sets the empty placeholder only when the adapter has no rows after this
                    // update.
                    if (adapter!!.data.size == 0) {
                        adapter!!.setEmptyView(
                            NormalViewUtils.getListDataEmptyView(
                                activity as Activity,
                                rvShopCollect as View,
                                "暂无收藏商品!"
                            )
                        )
                    }
                }

                override fun onError(e: ExceptionHandle.ResponeThrowable?) {
                    // Steps the page back after a failed load so that a retry asks for the same
                    // page; the refresh spinner is stopped either way.
                    if (page > 1) {
                        page--
                    }
                    refreshLayout?.finishRefresh()
                }
            })

    }


    var checkedNum = 0
    fun initCheckAll(num: Int) {
        // Compares against the full list size, so with an empty list a count of 0 also counts as
        // all checked.
        if (num == itemList.size) {
            requireView().findViewById<ImageView>(R.id.img_check_all).setSelected(true)
            isCheckAll = true
        } else {
            requireView().findViewById<ImageView>(R.id.img_check_all).setSelected(false)
            isCheckAll = false
        }
    }

    override fun onRefresh(refreshlayout: RefreshLayout) {
        page = 1
        getData()
    }


    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ll_check_all -> {
                // Sets every row to the opposite state of the current toggle, then redraws the
                // whole list so the check boxes match.
                if (isCheckAll) {
                    isCheckAll = false;

                    for (i in 0 until itemList.size) {
                        itemList[i].isChecked = false
                    }
                    requireView().findViewById<ImageView>(R.id.img_check_all).setSelected(false)
                } else {
                    isCheckAll = true;
                    for (i in 0 until itemList.size) {
                        itemList[i].isChecked = true
                    }
                    requireView().findViewById<ImageView>(R.id.img_check_all).setSelected(true)
                }
                adapter!!.notifyDataSetChanged()
            }
            R.id.tv_delete -> {
                deleteCollect()
            }
        }
    }

    private fun deleteCollect() {
        val ids: ArrayList<String> = ArrayList<String>()
        // Sends the collection record ids (id, not goodsId) of the checked rows; if nothing is
        // checked, an empty list is still sent.
        for (i in 0 until itemList.size) {
            if (itemList[i].isChecked == true) {
                ids.add(itemList[i].id!!)
            }
        }

        viewModel!!.deleteGoodsCollection(ids, object : BaseSubscriber<String>() {
            override fun onResult(t: String?) {
                NormalToastHelper.showNormalSuccessToast(activity as Context, "删除成功")
                // Reloads from page 1 so the deleted rows disappear and the check states come back
                // from the server.
                onRefresh(refreshLayout!!)
            }

            override fun onError(e: ExceptionHandle.ResponeThrowable?) {

                NormalToastHelper.showNormalErrorToast(activity, "删除失败")
            }

        })
    }

    var shareItem: GoodsCollectEntity? = null

    /**
     * 获取分享id
     */
    fun getShareId(type: Int) {
        val userShareVO: UserShareRecordVO =
            UserShareRecordVO();
        userShareVO.goodsId = shareItem?.goodsId
        userShareVO.userId = UserDataManager.getInstance().userId
        userShareVO.shareType = "LINK"
        // Type 0 sets the route to WX_FRIEND and type 1 to WX_MOMENTS; any other type leaves the
        // route unset.
        if (type == 0) {
            userShareVO.shareRoute = "WX_FRIEND"
        } else if (type == 1) {
            userShareVO.shareRoute = "WX_MOMENTS"
        }


        myModel!!.userShareCreate(userShareVO, object : BaseSubscriber<String>() {
            override fun onResult(t: String?) {
                // The t!! throws if the server succeeds but returns no share id.
                initShare(t!!, type)
            }

            override fun onError(e: ExceptionHandle.ResponeThrowable?) {
            }
        })
    }

    private fun initShare(shareId: String, type: Int) {
        // Only type 0 opens a share; for other types the share record is created but nothing is
        // launched.
        if (type == 0) {
            // Values go in a fixed order (goods id, share id, user id, goods name, image URL), and
            // each !! throws if that field of shareItem is null.
            val list = ArrayList<String>()
            list.add(shareItem?.goodsId!!)
            list.add(shareId)
            list.add(UserDataManager.getInstance().userId)
            list.add(shareItem?.goodsName!!)
            list.add(shareItem?.productImageUrl!!)
            ShareUtils.shareXCXToWX(activity as Context, ShareUtils.TYPE_SHARE_SHOP_StORE_GOODS, list)
        }
    }


    /**
     * EventBus calls this on the posting thread by default; requireView throws if no view exists,
     * which is why the fragment unregisters in onDestroyView.
     */
    @Subscribe
    fun collectManager(collectManagerEvent: CollectManagerEvent) {
        adapter!!.isShowCheck = collectManagerEvent.isShowManager
        adapter!!.notifyDataSetChanged()
        if (collectManagerEvent.isShowManager) {
            requireView().findViewById<RelativeLayout>(R.id.rl_bottom).visibility = View.VISIBLE
        } else {
            requireView().findViewById<RelativeLayout>(R.id.rl_bottom).visibility = View.GONE
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this);
    }


}
