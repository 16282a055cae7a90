/*
 * Shows a search box above three swipeable category pages and turns every user action into a
 * reload request for the page on screen. Search, clear, pull to refresh and tab changes all end in
 * reloadCurrent, which posts an event on the default EventBus with the selected category id and
 * the stored keywords. currentIndex and keyWords are the state these paths share. A category
 * requested through the companion object is applied whenever the tabs exist and the fragment is
 * shown.
 */
package com.brisavik.sgay.model.homesearch.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.brisavik.sgay.R
import com.brisavik.sgay.model.homesearch.event.HouseKeepingEvent
import com.brisavik.sgay.model.homesearch.event.RefreshHouseKeepEvent
import com.dalrivia.wybaseutils.ScreenUtils
import com.dalrivia.wybaseutils.StringUtils
import com.dalrivia.wybaseweight.xm.XMBaseFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.sgay.weight.weight.InputEditText
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 家政服务（首页第二个 tab）：按套餐分类分页展示，每页一个 HouseKeepingChildFragment。
 * <p>
 * The categories are the three package sections of the home page (daily cleaning, home
 * appliance cleaning, nanny service); their ids are the "type" sent to queryPackagesPageByType.
 * A search, a clear, a pull to refresh or a tab change reloads the current page through
 * HouseKeepingEvent("child", categoryId, keyWords); the page's RefreshHouseKeepEvent ends the
 * refresh. PackageListJumpUtils can ask for a category through selectCategory.
 */
class HomeHouseKeepingFragment : XMBaseFragment(), View.OnClickListener, OnRefreshListener {

    private var mainView: View? = null
    private var searchTxt: InputEditText? = null
    private var ivClear: ImageView? = null
    private var refreshLayout: SmartRefreshLayout? = null
    private var viewPager: ViewPager? = null
    private var tabLayout: TabLayout? = null
    /**
     * One page per entry of CATEGORY_IDS in the same order, so index i refers to the same category
     * here, in CATEGORY_IDS and in CATEGORY_NAMES.
     */
    private val fragmentList = mutableListOf<HouseKeepingChildFragment>()
    /**
     * Changed only by search and by clear, not by typing, so a refresh or a tab change reuses the
     * last confirmed words.
     */
    private var keyWords: String = ""
    /**
     * Set only in onTabSelected, so it stays 0 until a tab selection fires.
     */
    private var currentIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered from onCreate to onDestroy, which outlives the view, so events can arrive
        // while the views are null; the subscriber uses a safe call for that reason.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mainView = inflater.inflate(R.layout.fragment_home_house_keeping, container, false)
        searchTxt = mainView!!.findViewById(R.id.search_txt)
        ivClear = mainView!!.findViewById(R.id.iv_clear)
        refreshLayout = mainView!!.findViewById(R.id.refreshLayout)
        viewPager = mainView!!.findViewById(R.id.viewpager)
        tabLayout = mainView!!.findViewById(R.id.tabLayout)
        initView()
        initViewPager()
        return mainView
    }

    private fun initView() {
        ivClear!!.setOnClickListener(this)
        mainView!!.findViewById<ImageView>(R.id.iv_search).setOnClickListener(this)
        ivClear!!.visibility = View.INVISIBLE
        // The clear icon shows only while there is text to clear.
        searchTxt!!.setCallBack(object : InputEditText.CallBack {
            override fun onCallBack(value: String?) {
                ivClear!!.visibility = if (StringUtils.isEmpty(value?.trim())) View.INVISIBLE else View.VISIBLE
            }
        })
        searchTxt!!.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search()
                true
            } else {
                false
            }
        }
        refreshLayout!!.setOnRefreshListener(this)
        refreshLayout!!.setEnableLoadmore(false)
    }

    private fun initViewPager() {
        // Cleared first so that a recreated view builds exactly three pages instead of appending
        // to the old ones.
        fragmentList.clear()
        for (categoryId in CATEGORY_IDS) {
            fragmentList.add(HouseKeepingChildFragment().newInstance(categoryId, keyWords))
        }
        viewPager!!.adapter = object : FragmentPagerAdapter(childFragmentManager) {
            override fun getItem(position: Int): Fragment = fragmentList[position]

            override fun getCount(): Int = fragmentList.size

            // Titles are looked up by position, so CATEGORY_NAMES must match CATEGORY_IDS in
            // length and order.
            override fun getPageTitle(position: Int): CharSequence = CATEGORY_NAMES[position]
        }
        viewPager!!.offscreenPageLimit = 1
        // This also makes swipes select tabs, so a swipe reaches onTabSelected below and reloads
        // too.
        tabLayout!!.setupWithViewPager(viewPager)
        // Added after setupWithViewPager has already selected tab 0, so that first selection posts
        // no reload.
        tabLayout!!.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                currentIndex = tab.position
                viewPager!!.currentItem = tab.position
                reloadCurrent()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        // Also run on resume and on show, so a category requested before the view existed is
        // applied as soon as the tabs are built.
        applyPendingCategory()
    }

    private fun search() {
        // The keyboard is hidden only while the fragment is attached to an activity; the search
        // runs either way.
        activity?.let { ScreenUtils.hideSoftInput(it as Context, mainView) }
        // Surrounding spaces are dropped, e.g. " sofa " becomes "sofa".
        keyWords = searchTxt!!.text.toString().trim()
        reloadCurrent()
    }

    /**
     * Asks the page of the selected category to reload with the current keywords.
     */
    private fun reloadCurrent() {
        if (currentIndex !in CATEGORY_IDS.indices) return
        // Every subscriber on the default bus receives this; the "child" type and the category id
        // are what tell a page it is the one meant.
        EventBus.getDefault().post(HouseKeepingEvent("child", CATEGORY_IDS[currentIndex], keyWords))
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_clear -> {
                searchTxt!!.setText("")
                keyWords = ""
                reloadCurrent()
            }
            R.id.iv_search -> search()
        }
    }

    override fun onRefresh(refreshlayout: RefreshLayout?) {
        reloadCurrent()
    }

    /**
     * With no thread mode given, this runs on the posting thread. It is the only place the spinner
     * stops, so a pull to refresh keeps spinning until a RefreshHouseKeepEvent is posted.
     */
    @Subscribe
    fun onRefreshHouseKeepEvent(event: RefreshHouseKeepEvent?) {
        refreshLayout?.finishRefresh()
    }

    override fun onResume() {
        super.onResume()
        applyPendingCategory()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hide and show transactions don't resume a fragment, so a pending category is also
        // checked here when it becomes visible.
        if (!hidden) {
            applyPendingCategory()
        }
    }

    /**
     * Selects the category asked for through selectCategory, once the tabs exist.
     */
    private fun applyPendingCategory() {
        // Returns early while nothing is pending or before onCreateView has set the tabs, which
        // keeps the request for a later call.
        val categoryId = pendingCategoryId ?: return
        val index = CATEGORY_IDS.indexOf(categoryId)
        val tabs = tabLayout ?: return
        // Cleared before selecting so a request applies only once; an id not in CATEGORY_IDS gives
        // index -1 and is dropped.
        pendingCategoryId = null
        if (index >= 0 && index < tabs.tabCount) {
            // Selecting a different tab reloads: "appliance" gives index 1, currentIndex becomes 1
            // and the event carries "appliance". If that tab is already selected, TabLayout
            // reports a reselection, which does nothing here.
            tabs.getTabAt(index)?.select()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    companion object {
        /** 日常保洁 */
        const val CATEGORY_DAILY_CLEAN = "daily"
        /** 家电清洗 */
        const val CATEGORY_HOME_APPLIANCE = "appliance"
        /** 保姆服务 */
        const val CATEGORY_NANNY = "nanny"

        private val CATEGORY_IDS = listOf(CATEGORY_DAILY_CLEAN, CATEGORY_HOME_APPLIANCE, CATEGORY_NANNY)
        private val CATEGORY_NAMES = listOf("日常保洁", "家电清洗", "保姆服务")

        /**
         * 待选中的分类，下次显示时生效
         */
        private var pendingCategoryId: String? = null

        /**
         * Can be called before any instance exists; a later call replaces an earlier one that has
         * not been applied yet.
         */
        @JvmStatic
        fun selectCategory(categoryId: String) {
            pendingCategoryId = categoryId
        }
    }
}
