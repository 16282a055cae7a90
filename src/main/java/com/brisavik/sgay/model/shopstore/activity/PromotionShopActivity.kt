/*
 * Shows a promoter's shop page. The promoteUserId comes from the launching intent, and
 * ShopStoreViewModel fetches a HomeShopAreaVo for it; that result fills the promoter name, the
 * group-goods list, the collect icon and a set of tabs linked to a ViewPager of
 * PromotionShopChildFragment pages. Pull-to-refresh and tab selection both post
 * ShopStoreProductListRefreshEvent carrying the selected tab index. The cached homeShopAreaVo
 * decides whether the collect button adds or removes a collection. onCreate must run initView
 * before loadData, because the load needs promoteUserId and initUi uses the adapter that initView
 * creates.
 */
package com.brisavik.sgay.model.shopstore.activity

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.PagerAdapter
import com.google.android.material.tabs.TabLayout
import com.brisavik.sgay.R
import com.brisavik.sgay.manager.base.UserDataManager
import com.brisavik.sgay.manager.share.ShareUtils
import com.brisavik.sgay.model.shopstore.adapter.RvAssortDoughAdapter
import com.brisavik.sgay.model.shopstore.bean.GroupGoodsEntity
import com.brisavik.sgay.model.shopstore.bean.HomeShopAreaVo
import com.brisavik.sgay.model.shopstore.dialog.CollectPromotionHomeDialog
import com.brisavik.sgay.model.shopstore.event.ShopStoreProductListRefreshEvent
import com.brisavik.sgay.model.shopstore.fragment.PromotionShopChildFragment
import com.brisavik.sgay.model.shopstore.vm.ShopStoreViewModel
import com.brisavik.sgay.utils.ButtonUtils
import com.dalrivia.wybaseutils.StringUtils
import com.dalrivia.wybaseweight.xm.XMBaseActivity
import com.dalrivia.wybaseweight.xm.XMBaseFragment
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.sgay.httputils.http.observer.BaseSubscriber
import com.sgay.httputils.http.observer.ExceptionHandle
import com.sgay.weight.utils.NormalToastHelper
import kotlinx.android.synthetic.main.activity_promotion_shop.*
import org.greenrobot.eventbus.EventBus

/**
 * 阿姨店铺
 */
class PromotionShopActivity : XMBaseActivity() , View.OnClickListener, OnRefreshListener {
    private var shopStoreViewModel: ShopStoreViewModel? = null
    private var mFragmentAdapter: FragmentPagerAdapter? = null
    /**
     * Goes into the upper 32 bits of every page id, so ids change after each refresh. For example,
     * generation 1 and position 2 give (1 shl 32) + 2 = 4294967298, not 2. FragmentPagerAdapter
     * then builds new fragments instead of reusing ones stored under the old ids.
     */
    private var pagerGeneration = 0L
    /**
     * Rebuilt by initViewPager on each load; the pager adapter reads pages from it by index.
     */
    private var fragmentList: MutableList<XMBaseFragment>? = arrayListOf()

    private var promoteUserId : String? = null
    private var tagList: ArrayList<HomeShopAreaVo.AreaEDTO.ContentObjectDTO>? = arrayListOf()

    /**
     * Index of the selected tab, not a server id. It restores the pager page and tab highlight
     * after a refresh, and it is sent as tagId in refresh events.
     */
    private var currentTagId = 0

    /**
     * Set only in onRefresh and never reset, so every load after the first pull-to-refresh takes
     * the refresh branches.
     */
    private var isRefresh = false
    private var adapter: RvAssortDoughAdapter? = null
    private var homeShopAreaVo : HomeShopAreaVo? = null

    companion object {
        /**
         * The id is stored under the "promoteUserId" extra, which initView reads back.
         */
        fun startActivity(activity: Context?, promoteUserId : String?) {
            val intent = Intent(activity, PromotionShopActivity::class.java)
            intent.putExtra("promoteUserId", promoteUserId)
            activity?.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_promotion_shop)

        shopStoreViewModel = ShopStoreViewModel(this)

        initView()

        loadData()
    }

    private fun loadData() {

        // Both callbacks close the refresh spinner only for refresh loads. On success the result
        // is cached for isCollect before the UI is built from it. On error the previous UI stays
        // as it is.
        shopStoreViewModel!!.getHomeAreaInfo2B(promoteUserId, object : BaseSubscriber<HomeShopAreaVo>(){
            override fun onResult(result: HomeShopAreaVo?) {
                if (isRefresh) {
                    refreshLayout.finishRefresh()
                }
                homeShopAreaVo = result
                initUi(result)
            }

            override fun onError(e: ExceptionHandle.ResponeThrowable?) {
                if (isRefresh) {
                    refreshLayout.finishRefresh()
                }
            }
        })
    }

    /**
     * The result is dereferenced with !!, so the success callback must deliver a non-null value.
     * Each section is updated only where the response carries data.
     */
    private fun initUi(result: HomeShopAreaVo?) {
        if (!StringUtils.isEmpty(result!!.promoterName)) {
            tv_promoter_name.text = result.promoterName
        }

        // The group section is hidden when the list is null or empty; otherwise its contents
        // replace the adapter's data.
        if (!result.groupGoodsList.isNullOrEmpty()) {
            ll_group.visibility = View.VISIBLE
            adapter!!.setNewData(result.groupGoodsList)
        } else {
            ll_group.visibility = View.GONE
        }

        // The tags and pages are rebuilt only when the area and its content list are present.
        if (result.areaE != null && result.areaE.contentObject != null) {
            tagList!!.clear()
            tagList!!.addAll(result.areaE.contentObject)
            initViewPager()
            initTabLayout()
        }

        // The collect icon's selected state mirrors the server flag that isCollect later reads.
        icon_promotion_shop_collect.isSelected = result.isPromoteCollection
    }

    private fun initViewPager() {
        //展示子Fragment
        fragmentList!!.clear()
        // Each child receives its tab position as "tagId" and its category's searchCategoryId as
        // "categoryId".
        for (position in 0 until tagList!!.size) {
            val childFragment = PromotionShopChildFragment()
            val bundle = Bundle()
            bundle.putInt("tagId", position)
            bundle.putString("categoryId", tagList!![position].searchCategoryId)
            childFragment.arguments = bundle
            fragmentList!!.add(childFragment)
        }

        mFragmentAdapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return fragmentList!![position]
            }
            override fun getCount(): Int {
                return fragmentList!!.size
            }
            override fun getPageTitle(position: Int): CharSequence? {
                return tagList!![position].categoryName
            }
            override fun getItemId(position: Int): Long {
                return (pagerGeneration shl 32) + position
            }
            // Returning POSITION_NONE makes notifyDataSetChanged remove every current page and ask
            // getItem again.
            override fun getItemPosition(`object`: Any): Int {
                return PagerAdapter.POSITION_NONE
            }
        }

        // On refresh with an adapter already attached, the existing adapter is notified instead of
        // replaced. Its getItem, getCount and getItemId read the fragmentList and pagerGeneration
        // fields, so the old pages are dropped and the new ones are created. The mFragmentAdapter
        // built above is then left unattached.
        if (isRefresh) {
            if (viewpager!!.adapter != null) {
                pagerGeneration++
                viewpager!!.adapter!!.notifyDataSetChanged()
            }else {
                viewpager!!.adapter = mFragmentAdapter
                viewpager!!.currentItem = currentTagId
            }
        }else {
            viewpager!!.adapter = mFragmentAdapter
            viewpager!!.currentItem = currentTagId
        }

        // Keeps one page on each side of the current one alive.
        viewpager!!.offscreenPageLimit = 1
    }

    private fun initTabLayout() {
        // Removes the listener added at the end of an earlier call, so listeners don't pile up
        // across refreshes. setupWithViewPager then links the tabs to the pager again.
        tabLayout!!.clearOnTabSelectedListeners()
        tabLayout!!.setupWithViewPager(viewpager)
        // Each tab gets a custom view with a title and a description. The highlighted tab is
        // currentTagId after a refresh and index 0 on the first load. The highlighted tab gets
        // 14sp text and the green description color; the others get 13sp and gray. All titles are
        // bold.
        for (i in tagList!!.indices) {
            val tabAt = tabLayout!!.getTabAt(i)
            tabAt?.let {
                tabAt.setCustomView(R.layout.normal_tab_title_shop_store_product_list_item)
                val tv = tabAt.customView!!.findViewById<TextView>(com.dalrivia.sgaypaymodel.R.id.tv_name)
                val tvC = tabAt.customView!!.findViewById<TextView>(R.id.tv_cn)

                //设置分类标题文字
                tv.text = tagList!![i].categoryName
                //设置分类描述文字
                tvC.text = tagList!![i].description
                if (isRefresh) {
                    if (i == currentTagId) {
                        tv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
                        tvC.setTextColor(resources.getColor(R.color.color_2BBE81))

                    }else {
                        tv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13F)
                        tvC.setTextColor(resources.getColor(R.color.color_666666))
                    }
                }else {
                    if (i == 0) {
                        tv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
                        tvC.setTextColor(resources.getColor(R.color.color_2BBE81))
                    }  else {
                        tv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13F)
                        tvC.setTextColor(resources.getColor(R.color.color_666666))
                    }
                }
            }
        }

        // The selected tab's index drives the pager, the highlight style and a refresh event for
        // the child lists.
        tabLayout!!.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab) {
                //记录tab的选择
                currentTagId = tab.position

                //联动ViewPager
                viewpager!!.currentItem = tab.position

                if (tab.customView != null) {
                    // 选中状态修改
                    val tv =tab.customView!!.findViewById<TextView>(com.dalrivia.sgaypaymodel.R.id.tv_name)
                    val tvC =tab.customView!!.findViewById<TextView>(R.id.tv_cn)
                    tv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
                    tvC.setTextColor(resources.getColor(R.color.color_2BBE81))
                }

                val event = ShopStoreProductListRefreshEvent()
                event.tagId = currentTagId
                EventBus.getDefault().post(event)
            }

            // Returns the tab that loses selection to the 13sp, gray style.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (tab.customView != null) {
                    // 未选中状态修改
                    val tv =tab.customView!!.findViewById<TextView>(com.dalrivia.sgaypaymodel.R.id.tv_name)
                    val tvC =tab.customView!!.findViewById<TextView>(R.id.tv_cn)
                    tv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13F)
                    tvC.setTextColor(resources.getColor(R.color.color_666666))
                }
            }
            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
    }

    /**
     * Sets up click targets, the refresh listener and the group-goods list. The adapter starts
     * with no data until initUi fills it.
     */
    private fun initView() {
        promoteUserId = intent.getStringExtra("promoteUserId")
        rl_left.setOnClickListener(this)
        refreshLayout.setOnRefreshListener(this)
        ll_more.setOnClickListener(this)
        icon_promotion_shop_collect.setOnClickListener(this)
        icon_promotion_shop_share.setOnClickListener(this)

        adapter = RvAssortDoughAdapter(R.layout.adapter_shop_assort_dough_item, null)
        rv_group!!.layoutManager = LinearLayoutManager(this)
        rv_group!!.adapter = adapter
        adapter!!.setOnItemMoreListener(object : RvAssortDoughAdapter.OnItemMoreListener{
            override fun onItemMore(item: GroupGoodsEntity) {
                // Ignores rapid repeated taps so the detail screen isn't opened twice.
                if (ButtonUtils.isFastDoubleClick()) return

                PromotionShopGoodsDetailActivity.startActivity(this@PromotionShopActivity, item.goodsId!!, item.groupFoundId!!)
            }

            override fun onJump(item: GroupGoodsEntity) {
                if (ButtonUtils.isFastDoubleClick()) return

                // Users who already joined go to the join result screen; the others go to the
                // goods detail screen.
                if (item.hasAttended) {
                    JoinGroupResultActivity.startActivity(this@PromotionShopActivity, item.groupFoundId)
                }else {
                    PromotionShopGoodsDetailActivity.startActivity(this@PromotionShopActivity, item.goodsId!!, item.groupFoundId!!)
                }
            }
        })
    }

    /**
     * The collect and share taps are guarded against double clicks. Back closes the screen, and
     * "more" opens the group list.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.icon_promotion_shop_collect -> {
                if (ButtonUtils.isFastDoubleClick()) return

                isCollect()
            }

            R.id.icon_promotion_shop_share -> {
                if (ButtonUtils.isFastDoubleClick()) return

                initShare()
            }

            R.id.rl_left -> finish()

            R.id.ll_more -> PromotionGroupActivity.startActivity(this)
        }
    }

    /**
     * The list order is share id first, then aunt user id, both taken from UserDataManager rather
     * than from the loaded shop data.
     */
    private fun initShare() {
        val list = arrayListOf<String>()
        list.add(UserDataManager.getInstance().promotionShareId)
        list.add(UserDataManager.getInstance().promotionAuntUserId)
        ShareUtils.shareXCXToWX(this, ShareUtils.TYPE_SHARE_PROMOTION_HOME, list)
    }

    private fun isCollect() {
        // This does nothing until loadData has delivered homeShopAreaVo.
        // The cached flag decides whether the tap removes or adds the collection.
        if (homeShopAreaVo == null) return
        if (homeShopAreaVo!!.isPromoteCollection) {
            val list = ArrayList<String>()
            list.add(homeShopAreaVo!!.promoteCollectionId)
            // Sends the single cached collection id for deletion.
            shopStoreViewModel!!.deleteNewCollection(list, object : BaseSubscriber<String>(){
                override fun onResult(result: String?) {
                    NormalToastHelper.showNormalSuccessToast(this@PromotionShopActivity, "取消收藏成功")
                    icon_promotion_shop_collect.isSelected = false
                    // The cache is updated only on success, so the next tap adds the collection
                    // again. On failure the cache stays unchanged and the next tap tries the
                    // delete again.
                    homeShopAreaVo!!.isPromoteCollection = false
                    homeShopAreaVo!!.promoteCollectionId = ""
                }

                override fun onError(e: ExceptionHandle.ResponeThrowable?) {
                    NormalToastHelper.showNormalSuccessToast(this@PromotionShopActivity, "取消收藏失败")
                }
            })
        }else {
            // The request fields are written onto the view model's shared collectionParams object
            // before addNewCollection runs; the type is fixed at 3.
            shopStoreViewModel!!.collectionParams.businessId = UserDataManager.getInstance().promotionAuntUserId
            shopStoreViewModel!!.collectionParams.shareId = UserDataManager.getInstance().promotionShareId
            shopStoreViewModel!!.collectionParams.type = 3
            shopStoreViewModel!!.collectionParams.userId = UserDataManager.getInstance().userId
            shopStoreViewModel!!.addNewCollection(object : BaseSubscriber<String>(){
                override fun onResult(result: String?) {
                    icon_promotion_shop_collect.isSelected = true
                    initDialog()
                    homeShopAreaVo!!.isPromoteCollection = true
                    // The id returned by the server is cached so that a later tap can delete this
                    // collection.
                    homeShopAreaVo!!.promoteCollectionId = result
                }

                override fun onError(e: ExceptionHandle.ResponeThrowable?) {
                    NormalToastHelper.showNormalSuccessToast(this@PromotionShopActivity, "收藏失败")
                }
            })
        }
    }

    /**
     * Shows the confirmation dialog after a successful collect. Its button only dismisses the
     * dialog.
     */
    private fun initDialog() {
        val dialog = CollectPromotionHomeDialog(this)
        val button = dialog.findViewById<Button>(R.id.button)
        button!!.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                dialog.dismiss()
            }
        })

        dialog.show()
    }

    /**
     * The event goes out with the currently selected index before the reload starts. Clearing
     * tagList here means that tagList stays empty until a response with area content arrives.
     */
    override fun onRefresh(refreshlayout: RefreshLayout) {
        isRefresh = true
        val event = ShopStoreProductListRefreshEvent()
        event.tagId = currentTagId
        EventBus.getDefault().post(event)
        tagList!!.clear()
        loadData()
    }
}
