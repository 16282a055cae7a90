/*
 * Shows the logged-in user's collected items in a paged, pull-to-refresh list and handles each
 * row's actions: opening a detail screen, removing the collection or sharing it. loadData reads
 * the shared page counter, which onRefresh resets to 1 and onLoadmore increments, and its callback
 * replaces the adapter data on page 1 or appends it otherwise. initView must run before loadData
 * because it creates the models and adapter that loadData dereferences with !!. Sharing item types
 * 0 and 2 first asks the server for a share id through getShareId and then hands it to initShare,
 * while types 1 and 3 share straight from the item's own fields.
 */
package com.brisavik.sgay.model.homemy.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.AsyncTask
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.brisavik.sgay.manager.base.TagManager
import com.bumptech.glide.Glide
import com.brisavik.sgay.R
import com.brisavik.sgay.data.ShareEntity
import com.brisavik.sgay.manager.base.UserDataManager
import com.brisavik.sgay.manager.normalview.NormalViewUtils
import com.brisavik.sgay.manager.share.ShareUtils
import com.brisavik.sgay.model.common.event.TabChangeEvent
import com.brisavik.sgay.model.homemy.adapter.RvNewCollectAdapter
import com.brisavik.sgay.model.homemy.data.CollectionVO
import com.brisavik.sgay.model.homemy.data.UserShareRecordVO
import com.brisavik.sgay.model.homemy.vm.HomeMyModel
import com.brisavik.sgay.model.shopstore.activity.PromotionShopGoodsDetailActivity
import com.brisavik.sgay.model.shopstore.activity.ShopStoreGoodsDetailActivity
import com.brisavik.sgay.model.shopstore.dialog.CollectPromotionHomeDialog
import com.brisavik.sgay.model.shopstore.vm.ShopStoreViewModel
import com.brisavik.sgay.model.store.activity.StoreDetailActivity
import com.brisavik.sgay.utils.ButtonUtils
import com.brisavik.sgay.view.dialog.BottomShareDialogFragment
import com.dalrivia.wybaseweight.xm.XMBaseActivity
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.sgay.httputils.http.observer.BaseSubscriber
import com.sgay.httputils.http.observer.ExceptionHandle
import com.sgay.httputils.manager.NormalContants
import com.sgay.weight.utils.NormalToastHelper

import kotlinx.android.synthetic.main.activity_new_my_collect.*

import org.greenrobot.eventbus.EventBus

/**
 * Acts as its own click, refresh and load-more listener, so back-button taps, pull-down and
 * pull-up all arrive at onClick, onRefresh and onLoadmore below.
 */
class NewMyCollectActivity : XMBaseActivity(), View.OnClickListener, OnRefreshListener,
    OnLoadmoreListener {

    companion object {
        @JvmStatic
        fun startActivity(context: Context?) {
            // No extras are put on the intent; the screen loads its data from the logged-in user's
            // id.
            val intent = Intent(context, NewMyCollectActivity::class.java)
            context!!.startActivity(intent)
        }
    }

    /**
     * 1-based page counter shared by loadData and its callbacks: 1 means the list is rebuilt, any
     * higher value means results are appended.
     */
    private var page: Int = 1
    /**
     * Assigned in initView; used to fetch and delete collections.
     */
    private var viewModel: ShopStoreViewModel? = null
    private var adapter: RvNewCollectAdapter? = null
    /**
     * Used only to create share records in getShareId.
     */
    private var myModel: HomeMyModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_my_collect)

        // Order matters: viewModel and adapter are null until initView assigns them, and loadData
        // dereferences both with !!.
        initView()

        loadData()
    }

    private fun loadData() {
        // The request object lives on the view model and is changed in place, so each call
        // overwrites the previous page number; the page size is always 10.
        viewModel!!.collectRequest.setPageNo(page)
        viewModel!!.collectRequest.setPageSize(10)
        viewModel!!.collectRequest.userId = UserDataManager.getInstance().userId
        viewModel!!.newCollection(object : BaseSubscriber<CollectionVO>() {
            override fun onResult(t: CollectionVO?) {
                if (t != null) {
                    // Page 1 replaces the whole list; an empty first page turns load-more off,
                    // otherwise it is turned back on in case an earlier empty refresh had disabled
                    // it.
                    if (page == 1) {
                        if (t.content.isNullOrEmpty()) {
                            refreshLayout.isEnableLoadmore = false
                        } else {
                            refreshLayout.isEnableLoadmore = true
                        }
                        refreshLayout.finishRefresh()
                        adapter!!.setNewData(t.content)
                    } else {
                        // On a later page an empty result marks the footer as having no more data,
                        // which onRefresh clears again with resetNoMoreData; finishLoadmore and
                        // addData still run afterwards.
                        if (t.content.isNullOrEmpty()) {
                            refreshLayout.finishLoadmoreWithNoMoreData()
                        }
                        refreshLayout.finishLoadmore()
                        adapter!!.addData(t.content)
                    }
                    // Checked after both branches, so the placeholder is shown whenever the list
                    // ends up empty, whether page 1 came back empty or nothing has loaded yet.
                    if (adapter!!.data.size == 0) {
                        adapter!!.setEmptyView(
                            NormalViewUtils.getCollectListDataEmptyView(
                                this@NewMyCollectActivity,
                                rv_collect,
                                "暂无收藏!"
                            )
                        )
                    }
                }
            }

            // For a later page the counter is stepped back so the next pull-up asks for the same
            // page again: page 3 fails, page returns to 2, and the next onLoadmore requests 3 once
            // more.
            override fun onError(e: ExceptionHandle.ResponeThrowable?) {
                if (page == 1) {
                    refreshLayout.finishRefresh()
                } else {
                    page--
                    refreshLayout.finishLoadmore()
                }
            }

        })
    }


    /**
     * Creates both models and the adapter, wires the title, back button and refresh listeners, and
     * installs the per-row callbacks; the adapter starts with null data and is filled by loadData.
     */
    private fun initView() {
        viewModel = ShopStoreViewModel(this)
        myModel = HomeMyModel(this)
        tv_title.text = "我的收藏"
        ll_left.setOnClickListener(this)
        refreshLayout.setOnRefreshListener(this)
        refreshLayout.setOnLoadmoreListener(this)
        adapter = RvNewCollectAdapter(R.layout.adapter_new_collect_item, null)
        rv_collect.layoutManager = LinearLayoutManager(this)
        rv_collect.adapter = adapter
        adapter!!.setOnItemMoreListener(object : RvNewCollectAdapter.OnItemMoreListener {
            override fun onItemMore(item: CollectionVO.ContentDTO) {
                // Each row handler returns early when ButtonUtils.isFastDoubleClick() reports a
                // repeated tap.
                if (ButtonUtils.isFastDoubleClick()) {
                    return
                }

                // The item type picks the action: 0 and 2 open a detail screen by businessId, 1
                // saves shareId in UserDataManager before opening the promotion goods screen, and
                // 3 saves shareId and promoteUserId and then shows the activation dialog; any
                // other type does nothing.
                when (item.type) {
                    0 -> {
                        // 精选商品
                        ShopStoreGoodsDetailActivity.startActivity(
                            this@NewMyCollectActivity, item.businessId
                        )
                    }
                    1 -> {
                        // 商品
                        UserDataManager.getInstance().savePromotionShareId(item.shareId)
                        PromotionShopGoodsDetailActivity.startActivity(
                            this@NewMyCollectActivity, item.businessId, ""
                        )
                    }
                    2 -> {
                        // 商家
                        StoreDetailActivity.startActivity(
                            this@NewMyCollectActivity,
                            item.businessId,
                            ""
                        )
                    }
                    3 -> {
                        UserDataManager.getInstance().savePromotionShareId(item.shareId)
                        UserDataManager.getInstance()
                            .savePromotionAuntUserId(item.promoteUserId)
                        // The home-tab event is posted here right away and posted again when the
                        // dialog's button is tapped.
                        initDialog(1)
                        EventBus.getDefault().post(TabChangeEvent(TagManager.HOME_TAB_MAIN))
                    }
                }
            }

            // The row is found again by id and removed only after the server confirms the
            // delete.
            override fun onCollect(position: Int, item: CollectionVO.ContentDTO) {
                if (ButtonUtils.isFastDoubleClick()) {
                    return
                }
                // item.id must be non-null, because deleteCollect asserts it with !!.
                deleteCollect(position, item.id)
            }

            override fun onShare(item: CollectionVO.ContentDTO) {
                if (ButtonUtils.isFastDoubleClick()) {
                    return
                }
                share(item)
            }
        })
    }

    /**
     * Builds one CollectPromotionHomeDialog configured by type: 0 is the collected notice whose
     * button only closes the dialog, 1 is the activation notice whose button closes this screen
     * and switches to the main home tab. The title view is looked up with an id from another
     * module's R class. The close icon dismisses the dialog for every type.
     */
    private fun initDialog(type: Int) {
        val dialog = CollectPromotionHomeDialog(this)
        val button = dialog.findViewById<Button>(R.id.button)
        val tvTitle = dialog.findViewById<TextView>(com.dalrivia.sgayidcardcheck.R.id.tv_title)
        val llCollectTips = dialog.findViewById<LinearLayout>(R.id.ll_collect_tips)
        val tvSignTips = dialog.findViewById<TextView>(R.id.tv_sign_tips)
        val ivClose = dialog.findViewById<ImageView>(R.id.iv_close)
        when (type) {
            0 -> {
                tvTitle.text = "已收藏"
                button.text = "知道了"
                llCollectTips.visibility = View.VISIBLE
                tvSignTips.visibility = View.GONE
            }

            1 -> {
                tvTitle.text = "已激活该推广员"
                button.text = "进入首页"
                llCollectTips.visibility = View.GONE
                tvSignTips.visibility = View.GONE
            }
        }

        button.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                when (type) {
                    0 -> {
                        dialog.dismiss()
                    }

                    1 -> {
                        // finish() only schedules the close, so the event post and dismiss below
                        // still run in this same click.
                        finish()
                        EventBus.getDefault().post(TabChangeEvent(TagManager.HOME_TAB_MAIN))
                        dialog.dismiss()
                    }
                }

            }
        })
        ivClose.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dialog.dismiss()
            }
        })
        dialog.show()
    }

    // 分享
    private fun share(item: CollectionVO.ContentDTO) {
        // Each type shows the bottom share sheet with its own message, and the sheet reports the
        // chosen route index i. Types 0 and 2 need a server share id first, so they go through
        // getShareId; types 1 and 3 already carry shareId and promoteUserId and share directly
        // through shareXCXToWX, ignoring i.
        when (item.type) {
            0 -> {
                val entity = ShareEntity()
                entity.tags = arrayOf("WX")
                entity.message = "把【精选商品】推荐给你的更多好友吧"
                BottomShareDialogFragment.showDialog(
                    this,
                    entity
                ).setResultHandler(object : BottomShareDialogFragment.ResultHandler {
                    override fun handleUrl(i: Int) {
                        // 获取分享ID
                        getShareId(i, item)
                    }
                })
            }
            1 -> {
                val entity = ShareEntity()
                entity.tags = arrayOf("WX")
                entity.message = "把【商品】推荐给你的更多好友吧"
                BottomShareDialogFragment.showDialog(
                    this,
                    entity
                ).setResultHandler(object : BottomShareDialogFragment.ResultHandler {
                    override fun handleUrl(i: Int) {
                        // 小程序逻辑
                        val dataList = mutableListOf<String?>()
                        // The entries are passed by position and may be null, which is why the
                        // list holds String?.
                        dataList.add(item.businessId)
                        dataList.add(item.shareId)
                        dataList.add(item.promoteUserId)
                        dataList.add(item.imageUrl)
                        dataList.add(item.name)
                        ShareUtils.shareXCXToWX(this@NewMyCollectActivity, ShareUtils.TYPE_SHARE_PROMOTION_GOODS, dataList)
                    }
                })
            }
            2 -> {
                // Unlike the other three types, this entity gets no tags.
                val entity = ShareEntity()
                entity.message = "把【商家】推荐给你的更多好友吧"
                BottomShareDialogFragment.showDialog(
                    this,
                    entity
                ).setResultHandler(object : BottomShareDialogFragment.ResultHandler {
                    override fun handleUrl(i: Int) {
                        // 获取分享ID
                        getShareId(i, item)
                    }
                })
            }
            3 -> {
                val entity = ShareEntity()
                entity.tags = arrayOf("WX")
                entity.message = "把【收藏商品】推荐给你的更多好友吧"
                BottomShareDialogFragment.showDialog(
                    this,
                    entity
                ).setResultHandler(object : BottomShareDialogFragment.ResultHandler {
                    override fun handleUrl(i: Int) {
                        // 小程序逻辑
                        val dataList = mutableListOf<String?>()
                        // The home-promotion share sends only the share id and the promoter id.
                        dataList.add(item.shareId)
                        dataList.add(item.promoteUserId)
                        ShareUtils.shareXCXToWX(this@NewMyCollectActivity, ShareUtils.TYPE_SHARE_PROMOTION_HOME, dataList)
                    }
                })
            }
        }
    }

    /**
     * Builds a share record for the chosen route and asks the server to create it; the returned
     * string is the share id handed to initShare. type is the sheet index: 0 maps to WX_FRIEND, 1
     * to WX_MOMENTS, and any other value leaves shareRoute unset. Item type 0 fills goodsId and
     * type 2 fills shopId; any other item type sends a record with only its defaults.
     */
    private fun getShareId(type: Int, item: CollectionVO.ContentDTO) {
        val vo = UserShareRecordVO()
        when (item.type) {
            0 -> {
                vo.goodsId = item.businessId
                vo.userId = UserDataManager.getInstance().userId
                vo.shareType = "LINK"
                if (type == 0) {
                    vo.shareRoute = "WX_FRIEND"
                } else if (type == 1) {
                    vo.shareRoute = "WX_MOMENTS"
                }
            }
            2 -> {
                vo.shopId = item.businessId
                vo.userId = UserDataManager.getInstance().userId
                vo.shareType = "LINK"
                if (type == 0) {
                    vo.shareRoute = "WX_FRIEND"
                } else if (type == 1) {
                    vo.shareRoute = "WX_MOMENTS"
                }
            }
        }


        myModel!!.userShareCreate(vo, object : BaseSubscriber<String>() {
            override fun onResult(t: String?) {
                initShare(t!!, type, item)
            }

            // Failures are ignored: no share happens and no message is shown.
            override fun onError(e: ExceptionHandle.ResponeThrowable?) {
            }

        })
    }

    /**
     * For item type 0, a share happens only on route 0 (friend). For type 2, route 0 sends a
     * mini-program share and any other route sends a web page share.
     */
    private fun initShare(shareId: String, type: Int, item: CollectionVO.ContentDTO) {
        when (item.type) {
            0 -> {
                if (type == 0) {
                    val dataList = mutableListOf<String?>()
                    dataList.add(item.businessId)
                    dataList.add(shareId)
                    dataList.add(UserDataManager.getInstance().userId)
                    // A missing name is replaced by a fixed default title, so the list always has
                    // five entries.
                    if (item.name != null) {
                        dataList.add(item.name)
                    } else {
                        dataList.add("商品")
                    }
                    dataList.add(item.imageUrl)
                    // The third entry is the current user's id, not the item's promoteUserId.
                    ShareUtils.shareXCXToWX(this@NewMyCollectActivity, ShareUtils.TYPE_SHARE_SHOP_StORE_GOODS, dataList)
                }
            }
            2 -> {
                if (type == 0) {
                    val dataList = mutableListOf<String?>()
                    dataList.add(item.businessId)
                    // A fixed "0", the same value the web link below sends as distance.
                    dataList.add("0")
                    dataList.add(shareId)
                    dataList.add(UserDataManager.getInstance().userId)
                    dataList.add(item.name)
                    ShareUtils.shareXCXToWX(this@NewMyCollectActivity, ShareUtils.TYPE_SHARE_SHOP, dataList)
                } else {
                    // The query is built by plain string templating on the configured share base
                    // URL; for example businessId 42 and shareId abc give
                    // .../pages/shop/index?shopId=42&distance=0&shareId=abc&shareUserId=<userId>&sgay=1.
                    val webPageUrl =
                        NormalContants.getBASE_URL_SHARE() + "/pages/shop/index?shopId=${item.businessId}&distance=0&shareId=${shareId}&shareUserId=${UserDataManager.getInstance().userId}&sgay=1"
                    // The app logo bitmap is read first and serves as the thumbnail whenever no
                    // item image is available; the cast expects the mipmap to load as a
                    // BitmapDrawable.
                    val bm: Bitmap = (ContextCompat.getDrawable(this, R.mipmap.logo) as BitmapDrawable)
                        .getBitmap()
                    // Without an image URL the logo is shared at once; otherwise the image is
                    // fetched off the main thread before sharing.
                    if (item.imageUrl.isNullOrEmpty()) {
                        ShareUtils.shareWebToWX(
                            this,
                            webPageUrl,
                            item.name,
                            "家政行业管理营销一体化解决方案专家，让天下没有难做的家政",
                            bm,
                            "shop",
                            type
                        )
                    } else {
                        //通过Glide等网络加载图片的方式将图片转换为Bitmap对象，重写AsyncTask中的doInBackground方法进行加载操作：
                        object : AsyncTask<Void, Void, Bitmap?>() {
                            override fun doInBackground(vararg params: Void): Bitmap? {
                                //在doInBackground中执行加载操作，避免阻塞主线程执行
                                var bm: Bitmap? = null
                                try {
                                    // 获取图片数据
                                    bm = Glide.with(this@NewMyCollectActivity as FragmentActivity)
                                        .asBitmap()
                                        .load(item.imageUrl)
                                        .submit(100, 100)
                                        .get()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                return bm
                            }

                            override fun onPostExecute(bitmap: Bitmap?) {
                                // 图片加载失败时使用默认logo
                                ShareUtils.shareWebToWX(
                                    this@NewMyCollectActivity,
                                    webPageUrl,
                                    item.name,
                                    "家政行业管理营销一体化解决方案专家，让天下没有难做的家政",
                                    bitmap ?: bm,
                                    "shop",
                                    type
                                )
                            }
                        }.execute()
                    }
                }
            }
        }
    }

    /**
     * Sends a delete request for a single id; the passed position is not used to pick the row,
     * because the row is found again by id when the response arrives.
     */
    private fun deleteCollect(position: Int, id: String?) {
        val list: MutableList<String> = mutableListOf()
        // id is asserted non-null, so a null id throws before any request is sent.
        list.add(id!!)
        viewModel!!.deleteNewCollection(list, object : BaseSubscriber<String>() {
            override fun onResult(t: String?) {
                NormalToastHelper.showNormalSuccessToast(this@NewMyCollectActivity, "取消收藏成功")
                val index = adapter!!.data.indexOfFirst { it.id == id }
                // An index of -1 means the row is already gone, for example after a refresh
                // replaced the data, so nothing is removed.
                if (index >= 0) {
                    adapter!!.remove(index)
                }
                if (adapter!!.data.size == 0) {
                    adapter!!.setEmptyView(
                        NormalViewUtils.getCollectListDataEmptyView(
                            this@NewMyCollectActivity,
                            rv_collect,
                            "暂无收藏!"
                        )
                    )
                }
            }

            override fun onError(e: ExceptionHandle.ResponeThrowable?) {
                // On failure the list is left as it was.
                NormalToastHelper.showNormalErrorToast(this@NewMyCollectActivity, "取消收藏失败")
            }

        })
    }

    /**
     * Only ll_left is registered with this listener; v is asserted non-null.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ll_left -> {
                finish()
            }
        }
    }

    /**
     * Returns to the first page and clears the no-more-data footer an earlier empty page may have
     * set, so load-more works again after a refresh.
     */
    override fun onRefresh(refreshlayout: RefreshLayout?) {
        page = 1
        refreshlayout!!.resetNoMoreData()
        loadData()
    }

    /**
     * The counter advances before the request, and loadData's onError steps it back if the request
     * fails.
     */
    override fun onLoadmore(refreshlayout: RefreshLayout?) {
        page++
        loadData()
    }
}
