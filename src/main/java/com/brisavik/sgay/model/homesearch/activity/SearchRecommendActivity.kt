/*
 * Shows a product search page that has an "all" tab plus one tab per category, each tab backed by
 * a SearchRecommendFragment in a ViewPager. onCreate requests the category list for the user's
 * area, and only a non-null result builds the tabs and fragments, so until then the tab strip is
 * empty. Tab position 0 stands for category 0, and position n maps to categorySimpleList[n-1]. The
 * keyboard search action, tab changes and the clear button each post a SearchRecommendEvent on
 * EventBus carrying TAG_CHANGE, a category id and the current query text. The selected tab is
 * styled in theme green at 16sp, and the other tabs in color333 at 13sp.
 */
package com.brisavik.sgay.model.homesearch.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.brisavik.sgay.manager.base.TagManager
import com.google.android.material.tabs.TabLayout
import com.jaeger.library.StatusBarUtil
import com.jakewharton.rxbinding2.widget.RxTextView
import com.brisavik.sgay.R
import com.brisavik.sgay.manager.base.UserDataManager
import com.brisavik.sgay.model.homesearch.data.CategorySimpleVO
import com.brisavik.sgay.model.homesearch.event.SearchRecommendEvent
import com.brisavik.sgay.model.homesearch.fragment.SearchRecommendFragment
import com.brisavik.sgay.model.homesearch.vm.HomeSearchModel
import com.dalrivia.wybaseutils.ScreenUtils
import com.dalrivia.wybaseutils.StringUtils
import com.dalrivia.wybaseweight.inittoobar.UcropEyes
import com.dalrivia.wybaseweight.xm.XMBaseActivity
import com.sgay.httputils.http.observer.BaseSubscriber
import com.sgay.httputils.http.observer.ExceptionHandle
import com.sgay.httputils.http.utils.SPUtils
import com.sgay.weight.weight.InputEditText

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus

class SearchRecommendActivity : XMBaseActivity() , View.OnClickListener {
    private var mainView: View? = null
    /**
     * Tab titles kept parallel to fragmentList, so index i of one belongs to index i of the other.
     * Index 0 is always the "全部产品" entry.
     */
    private val tagList = ArrayList<String>()
    private val fragmentList: MutableList<SearchRecommendFragment> = ArrayList()
    private var mFragmentAdapter: FragmentPagerAdapter? = null

    private var keyWords: String? = null
    private var from: String? = null
    private var categoryId: String? = null
    /**
     * Fixed at true, so the early return in the text callback is never taken.
     */
    private val isCanSearch = true //是否可以输入搜索


    private var homeSearchModel: HomeSearchModel? = null
    /**
     * Replaced by the server result in initData. Tab position minus one indexes into it, so it
     * must stay in step with the tabs built from it.
     */
    private var categorySimpleList = ArrayList<CategorySimpleVO>()


    companion object{
        /**
         *
         * @param activity
         * @param keyWords 关键字
         * @param from  为"homemain"时，点击清除按钮只清空搜索内容，否则关闭页面
         */
        fun startActivity(activity: Context, keyWords: String?, from: String?, categoryId: String?) {
            // The three extras are read back in initView under the same keys. Null values are
            // allowed and come back as null.
            val intent = Intent(activity, SearchRecommendActivity::class.java)
            intent.putExtra("keyWords", keyWords)
            intent.putExtra("from", from)
            intent.putExtra("categoryId", categoryId)
            activity.startActivity(intent)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_recommend)
        initToolbarImage()
        // initData runs before initView, yet initViewPager reads keyWords and categoryId, which
        // initView sets. Those values are present only if the category result arrives after
        // initView has run.
        homeSearchModel = HomeSearchModel(this)
        initData()
        initView()
    }

    private fun initView() {
        mainView = findViewById(R.id.ll_main) as View
        findViewById<View>(R.id.rl_back).setOnClickListener(this)
        findViewById<View>(R.id.iv_clear).setOnClickListener(this)

        // Only the extras are read here, so the tab choice in initViewPager depends on categoryId
        // being set by this point.
        keyWords = intent.getStringExtra("keyWords")
        from = intent.getStringExtra("from")
        categoryId = intent.getStringExtra("categoryId")

        if (!StringUtils.isEmpty(keyWords)) {
            findViewById<InputEditText>(R.id.searchTxt).setText(keyWords)
            // Places the cursor after the prefilled keyword so that typing appends to it.
            findViewById<InputEditText>(R.id.searchTxt).setSelection(keyWords!!.length)
            findViewById<ImageView>(R.id.iv_clear).visibility = View.VISIBLE
        }
        // Shows or hides the clear icon as the text changes. Whitespace-only input counts as
        // empty, so "  " hides the icon.
        findViewById<InputEditText>(R.id.searchTxt).setCallBack(object : InputEditText.CallBack {
            override fun onCallBack(content: String) {
                if (!isCanSearch){
                    return
                }
                if (StringUtils.isEmpty(content.trim { it <= ' ' })) {
                    findViewById<ImageView>(R.id.iv_clear).visibility = View.INVISIBLE
                } else {
                    findViewById<ImageView>(R.id.iv_clear).visibility = View.VISIBLE
                }
            }
        })

        // RxTextView emits the current text as soon as it is subscribed. skip(1) drops that first
        // emission, so only edits reach the 500 ms debounce.
        RxTextView.textChangeEvents(findViewById<InputEditText>(R.id.searchTxt))
                .skip(1)//跳过第一次
                .debounce(500, TimeUnit.MILLISECONDS)//延迟
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                })

        // Handles only the IME search action. It hides the keyboard, stores the query under
        // "shop_history" and then posts the event, returning true to consume the action. Any other
        // action returns false so the default handling runs.
        findViewById<InputEditText>(R.id.searchTxt).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //隐藏软键盘
                ScreenUtils.hideSoftInput(this@SearchRecommendActivity, mainView)
                SPUtils.saveSearchHistory(findViewById<InputEditText>(R.id.searchTxt).text.toString(), "shop_history")

                // selectedTabPosition is -1 when no tab exists yet, so "<= 0" sends category 0
                // both on the "all" tab and before the categories load. For example, tab 3 sends
                // categorySimpleList[2].categoryId.
                if (findViewById<TabLayout>(R.id.tabLayout).selectedTabPosition <= 0) {
                    EventBus.getDefault().post(SearchRecommendEvent(TagManager.TAG_CHANGE, 0, findViewById<InputEditText>(R.id.searchTxt).text.toString()))
                } else {
                    EventBus.getDefault().post(SearchRecommendEvent(TagManager.TAG_CHANGE,categorySimpleList[findViewById<TabLayout>(R.id.tabLayout).selectedTabPosition-1].categoryId, findViewById<InputEditText>(R.id.searchTxt).text.toString()))
                }
                return@setOnEditorActionListener true
            }
            false
        }
    }

    private fun initData() {
        // The request is keyed by the areaId of the stored address. onError does nothing, so a
        // failed request leaves the page with no tabs.
        homeSearchModel!!.queryHasSkuCategoryList(UserDataManager.getInstance().wholeAddressData.areaId,object : BaseSubscriber<ArrayList<CategorySimpleVO>>(){
            override fun onResult(t: ArrayList<CategorySimpleVO>?) {
                if (t!=null){
                    categorySimpleList = t
                    initViewPager(categorySimpleList)
                }
            }
            override fun onError(e: ExceptionHandle.ResponeThrowable?) {
            }
        }
    )}


    /**
     * Each call appends to tagList and fragmentList without clearing them. The "all" entry and the
     * fragment for category 0 are added first, so both lists line up with the tab positions.
     */
    private fun initViewPager(categorySimpleList :ArrayList<CategorySimpleVO>) {
        tagList.add("全部产品")
        val fragment0 = SearchRecommendFragment()
        // newInstance is called on a throwaway instance. Its result, built with category 0 and the
        // starting keywords, is the fragment that gets stored.
        fragmentList.add(fragment0.newInstance(0, keyWords))

        for (categorySimpleVO in categorySimpleList) {
            tagList.add(categorySimpleVO.categoryName)
            val fragment = SearchRecommendFragment()
            fragmentList.add(fragment.newInstance(categorySimpleVO.categoryId, keyWords))
        }

        mFragmentAdapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return fragmentList[position]
            }
            //viewpager中的组件数量
            override fun getCount(): Int {
                return fragmentList.size
            }
            //tab名的列表
            override fun getPageTitle(position: Int): CharSequence {
                return tagList[position]
            }
        }

        findViewById<ViewPager>(R.id.viewpager).adapter = mFragmentAdapter
        // Keeps one page on each side of the current page alive while the pager is not showing
        // them.
        findViewById<ViewPager>(R.id.viewpager).offscreenPageLimit = 1 //左右各保留几页
        findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(findViewById(R.id.viewpager))

        if (mFragmentAdapter != null) {
            val count = mFragmentAdapter!!.count
            for (i in 0 until count){
                // setupWithViewPager creates one tab per adapter page. Each tab gets the custom
                // title layout and starts in the unselected style.
                findViewById<TabLayout>(R.id.tabLayout).getTabAt(i)!!.setCustomView(R.layout.normal_tab_title_product_list_item)
                val tvName = findViewById<TabLayout>(R.id.tabLayout).getTabAt(i)!!.customView!!.findViewById<TextView>(com.dalrivia.sgaypaymodel.R.id.tv_name)
                tvName?.text = tagList[i]
                tvName?.setTextColor(resources.getColor(R.color.color333))
                tvName?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
            }
        }

        // When categoryId is "0", the "all" tab is highlighted. Otherwise categoryId must be a
        // numeric string, because a null value fails on the !! and a non-numeric one fails in
        // parseInt.
        if (categoryId ==  "0"){
            findViewById<TabLayout>(R.id.tabLayout).selectTab(findViewById<TabLayout>(R.id.tabLayout).getTabAt(0))
            findViewById<ViewPager>(R.id.viewpager).currentItem = 0
            val tvName = findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)!!.customView!!.findViewById<TextView>(com.dalrivia.sgaypaymodel.R.id.tv_name)
            tvName?.setTextColor(resources.getColor(R.color.theme_5BB53C))
            tvName?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        }else{
            if (categorySimpleList != null){
                for (index in categorySimpleList.indices) {
                    // Finds the matching category and selects tab index+1. For example, with
                    // categoryId "12" and list ids [5, 12], index 1 matches and tab 2 is selected.
                    // Non-matching tabs get the plain style, and if nothing matches, tab 0 keeps
                    // the plain style too.
                    if (categorySimpleList[index].categoryId == Integer.parseInt(categoryId!!)){
                        findViewById<TabLayout>(R.id.tabLayout).selectTab(findViewById<TabLayout>(R.id.tabLayout).getTabAt(index+1))
                        findViewById<ViewPager>(R.id.viewpager).currentItem = index+1
                        val tvName = findViewById<TabLayout>(R.id.tabLayout).getTabAt(index+1)!!.customView!!.findViewById<TextView>(com.dalrivia.sgaypaymodel.R.id.tv_name)
                        tvName?.setTextColor(resources.getColor(R.color.theme_5BB53C))
                        tvName?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
                    }else{
                        val tvName = findViewById<TabLayout>(R.id.tabLayout).getTabAt(index+1)!!.customView!!.findViewById<TextView>(com.dalrivia.sgaypaymodel.R.id.tv_name)
                        tvName?.setTextColor(resources.getColor(R.color.color333))
                        tvName?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
                    }
                }
            }
        }

        // The listener is registered after the initial selection above, so that selection posts no
        // events. From here on, every tab switch posts two events, one for the tab being left and
        // one for the tab being entered.
        findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val tvName = tab.customView!!.findViewById<TextView>(com.dalrivia.sgaypaymodel.R.id.tv_name)
                // Keeps the pager on the tapped tab and restyles the tab title as selected. The
                // posted category follows the same position-minus-one mapping used elsewhere.
                findViewById<ViewPager>(R.id.viewpager).currentItem = tab.position//选中item
                tvName?.setTextColor(resources.getColor(R.color.theme_5BB53C))
                tvName?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
                if (tab.position == 0){
                    EventBus.getDefault().post(SearchRecommendEvent(TagManager.TAG_CHANGE, 0, findViewById<InputEditText>(R.id.searchTxt).text.toString()))
                }else{
                    EventBus.getDefault().post(SearchRecommendEvent(TagManager.TAG_CHANGE, categorySimpleList.get(tab.position-1).categoryId, findViewById<InputEditText>(R.id.searchTxt).text.toString()))
                }
            }

            // Restores the plain style and posts an event carrying the category of the tab that
            // was just left, together with the current text.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                val tvName = tab.customView!!.findViewById<TextView>(com.dalrivia.sgaypaymodel.R.id.tv_name)
                tvName?.setTextColor(resources.getColor(R.color.color333))
                tvName?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
                if (tab.position == 0){
                    EventBus.getDefault().post(SearchRecommendEvent(TagManager.TAG_CHANGE, 0, findViewById<InputEditText>(R.id.searchTxt).text.toString()))
                }else{
                    EventBus.getDefault().post(SearchRecommendEvent(TagManager.TAG_CHANGE, categorySimpleList.get(tab.position-1).categoryId, findViewById<InputEditText>(R.id.searchTxt).text.toString()))
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    /**
     * v is assumed non-null, because the !! would throw on a null view.
     */
    override fun onClick(v: View?) {
        when (v!!.getId()) {
            R.id.rl_back -> finish()

            // The comparison is case-sensitive, and a null from is not equal, so it leads to
            // finish(). Only "homemain" clears the field and posts an empty-query event for the
            // current tab, using the same mapping from position to category.
            R.id.iv_clear -> if (from.equals("homemain", ignoreCase = false)) {
                findViewById<InputEditText>(R.id.searchTxt).setText("")
                if (findViewById<TabLayout>(R.id.tabLayout).selectedTabPosition <= 0) {
                    EventBus.getDefault().post(SearchRecommendEvent(TagManager.TAG_CHANGE, 0, ""))
                } else {
                    EventBus.getDefault().post(SearchRecommendEvent(TagManager.TAG_CHANGE,categorySimpleList[findViewById<TabLayout>(R.id.tabLayout).selectedTabPosition-1].categoryId, ""))
                }
            } else {
                finish()
            }
            else -> {
            }
        }
    }


    /**
     * Sets dark-content status bar icons off and fills the status bar with color_2BBE81 at alpha
     * 0.
     */
    private fun initToolbarImage() {
        //设置状态栏字体颜色
        UcropEyes.setAndroidNativeLightStatusBar(this, false)
        //改变状态栏颜色
        StatusBarUtil.setColor(this, resources.getColor(R.color.color_2BBE81), 0)
    }


}
