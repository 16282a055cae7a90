/*
 * Shows service products as a banner carousel above a tab strip of product lists: one tab for all
 * products, then one tab per category. onCreate sizes the banner in initView first, and then
 * initData starts two separate requests through HomeServiceModel. The config request collects
 * image URLs into bannerUrls and builds the banner. The category request builds the fragments and
 * tabs. fragmentList and tagList are filled in step, so index i of one is the page title of the
 * other. The selected tab shows bold 16sp text and the others normal 13sp, and a category id
 * passed in selects its tab when the page opens.
 */
package com.brisavik.sgay.model.homeservice.activity

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import cn.bingoogolapple.bgabanner.BGABanner

import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.brisavik.sgay.R
import com.brisavik.sgay.model.homeservice.data.MoreServiceBannerBean
import com.brisavik.sgay.model.homeservice.vm.HomeServiceModel
import com.brisavik.sgay.model.store.bean.ShopBranchEntity
import com.brisavik.sgay.model.store.fragment.StoreProductFragment
import com.brisavik.sgay.utils.DpUtil
import com.dalrivia.wybaseutils.ScreenUtils
import com.dalrivia.wybaseutils.StringUtils
import com.dalrivia.wybaseweight.xm.XMBaseActivity
import com.dalrivia.wybaseweight.xm.XMBaseFragment
import com.sgay.httputils.http.observer.BaseSubscriber
import com.sgay.httputils.http.observer.ExceptionHandle
import com.sgay.weight.utils.ViewUtils

import kotlin.jvm.JvmStatic

/**
 * 服务商品
 */
class ServiceProductActivity : XMBaseActivity(), View.OnClickListener {

    companion object {

        /**
         * The id travels as the categoryId extra, which initData reads back with -1 as its
         * default. A null context starts nothing.
         */
        @JvmStatic
        fun startActivity(activity: Context?, categoryId: Int?) {
            val intent = Intent(activity, ServiceProductActivity::class.java)
            intent.putExtra("categoryId", categoryId)
            activity?.startActivity(intent)
        }
    }

    private var bannerView: View? = null
    private var tabLayout: TabLayout? = null
    private var mFragmentAdapter: FragmentPagerAdapter? = null
    /**
     * Parallel to tagList: the fragment at index i is the page titled by tagList[i].
     */
    private var fragmentList: MutableList<XMBaseFragment>? = ArrayList()
    private var tagList: ArrayList<String>? = ArrayList()
    private var bannerUrls: ArrayList<String>? = ArrayList()

    /**
     * -1 means no tab is preselected. initViewPager only matches values above zero.
     */
    private var categoryId = -1
    private var serviceModel: HomeServiceModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_service_product)
        tabLayout = findViewById(R.id.tabLayout)
        // The model is created before initData, which calls it on both requests.
        serviceModel = HomeServiceModel(this)

        // initView has to run before initData, because initBanner reads bannerView, which initView
        // assigns.
        initView()
        initData()
    }

    private fun initData() {
        //获取商品分类
        categoryId = intent.getIntExtra("categoryId", -1)
        //获取配置项
        serviceModel!!.getConfigByCode(object : BaseSubscriber<MoreServiceBannerBean>() {

            override fun onResult(t: MoreServiceBannerBean?) {
                // When configDetails is null, the banner is never given an adapter or data.
                // Entries with an empty value1 are skipped. onError does nothing, so a failed
                // request leaves the banner empty.
                if (t!!.configDetails != null) {
                    for (i in t.configDetails!!.indices) {
                        if (!StringUtils.isEmpty(t.configDetails!![i].value1)) {
                            bannerUrls!!.add(t.configDetails!![i].value1!!)
                        }
                    }
                    initBanner()
                }
            }

            override fun onError(e: ExceptionHandle.ResponeThrowable?) {

            }
        })
        //获取分类
        serviceModel!!.branchArea(object : BaseSubscriber<List<ShopBranchEntity>>() {

            override fun onResult(t: List<ShopBranchEntity>?) {
                // A null result throws here, because of t!!. onError also does nothing, so no tabs
                // appear on failure.
                initViewPager(t!!)
            }

            override fun onError(e: ExceptionHandle.ResponeThrowable?) {

            }
        })
    }

    //初始化banner
    private fun initBanner() {
        if (bannerUrls != null) {
            val banner_content: BGABanner = bannerView!!.findViewById(R.id.banner_content)
            // Autoplay is turned off for a single image and turned on for any other count,
            // including an empty list.
            if (bannerUrls!!.size == 1) {

                banner_content.setAutoPlayAble(false)
            } else {
                banner_content.setAutoPlayAble(true)
            }


            banner_content.setAdapter(object : BGABanner.Adapter<LinearLayout, String> {
                override fun fillBannerItem(banner: BGABanner?, itemView: LinearLayout?, model: String?, position: Int) {
                    // Each page loads its URL string into the iv_common_banner view of the item
                    // layout passed to setData.
                    Glide.with(this@ServiceProductActivity).load(model).into(itemView!!.findViewById<View>(R.id.iv_common_banner) as ImageView)

                }
            })
            // One item layout is inflated for each URL. The null argument means no tip text.
            banner_content.setData(R.layout.layout_home_fragment_invite_with_pay, bannerUrls!!, null)
        }

    }

    /**
     * 初始化布局
     */
    private fun initView() {
        var screenWidth = ScreenUtils.getScreenWidth(this)
        //设置banner布局
        bannerView = findViewById(R.id.banner_content)
        // The width is the screen width minus 15dp on each side. For example, a 1080px screen at a
        // density of 3 gives 1080 - 2 * 45 = 990.
        screenWidth -= DpUtil.dp2px(15) * 2
        // The height keeps a 347:120 ratio using integer division. Continuing the example, 990 *
        // 120 / 347 = 342.
        val screenHeight = screenWidth * 120 / 347
        val layoutParams = bannerView!!.layoutParams
        layoutParams.width = screenWidth
        layoutParams.height = screenHeight
        bannerView!!.layoutParams = layoutParams
        // Clips the banner to rounded corners with a 7dp radius.
        ViewUtils.setClipViewCornerRadius(bannerView, DpUtil.dp2px(7))

        //设置标题
        val tv_title = findViewById<TextView>(R.id.tv_title)
        tv_title.text = "服务产品"

        //监听
        findViewById<LinearLayout>(R.id.ll_left).setOnClickListener(this)

    }


    private fun initViewPager(branchEntityList: List<ShopBranchEntity>) {
        // The index of the tab to open. 0 is the all-products tab.
        var position = 0
        //添加viewPager的子Fragment

        //添加全部商品列表
        tagList!!.add("全部产品")
        // Tab 0 always lists all products, using category 0.
        fragmentList!!.add(StoreProductFragment().newInstance(0,""))
        if (!branchEntityList.isNullOrEmpty())
        for (i in branchEntityList.indices) {
            tagList!!.add(branchEntityList[i].categoryName)
            fragmentList!!.add(StoreProductFragment().newInstance(branchEntityList[i].categoryId,""))
            // The index is shifted by one for the all-products tab. For example, categoryId 5
            // found at i = 2 gives position 3. A later duplicate match overwrites an earlier one.
            if (categoryId > 0 && branchEntityList[i].categoryId != null && categoryId == branchEntityList[i].categoryId!!) {
                position = i + 1
            }
        }

        // The adapter reads directly from the shared lists, so they must stay unchanged once the
        // pager is attached.
        mFragmentAdapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return fragmentList!![position]
            }

            override fun getCount(): Int {
                return fragmentList!!.size
            }

            override fun getPageTitle(position: Int): CharSequence {
                return tagList!![position]
            }
        }

        findViewById<ViewPager>(R.id.viewpager).adapter = mFragmentAdapter

        // setupWithViewPager rebuilds the tabs from the adapter's page titles. That is why the
        // custom tab views are set after this call.
        tabLayout!!.setupWithViewPager(findViewById(R.id.viewpager))

        //设置TabLayout
        if (mFragmentAdapter != null) {
            for (i in 0 until mFragmentAdapter!!.count) {

                val tab = tabLayout!!.getTabAt(i)!!
                tab.setCustomView(R.layout.normal_tab_title_product_list_item)
                val viewGroup = tab.customView!!
                val tvName = viewGroup.findViewById<TextView>(R.id.tv_name)
                tvName.text = tagList!![i]

                // The initial styling assumes tab 0 is selected. The listener restyles tabs from
                // then on.
                if (i == 0) {
                    tvName.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                } else {
                    tvName.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                }
            }
        }
        tabLayout!!.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Each tab has a custom view from the loop above. The !! would throw for a tab
                // that lacks one.
                val viewGroup = tab.customView!!
                val tvName = viewGroup.findViewById<TextView>(R.id.tv_name)

                //设置当前项
                findViewById<ViewPager>(R.id.viewpager).setCurrentItem(tab.position)
                tvName.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val viewGroup = tab.customView!!
                val tvName = viewGroup.findViewById<TextView>(R.id.tv_name)
                tvName.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
        // The jump happens after the listener is added, so both the target tab and tab 0 get
        // restyled when the page changes.
        if (position > 0) {
            findViewById<ViewPager>(R.id.viewpager).setCurrentItem(position)
        }

    }


    override fun onClick(v: View?) {
        // A null view throws here. Only the ll_left back button is handled, and it closes the
        // screen.
        when (v!!.id) {
            //返回
            R.id.ll_left -> finish()
        }
    }
}
