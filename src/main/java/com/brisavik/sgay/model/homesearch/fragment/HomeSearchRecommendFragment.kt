/*
 * Shows a search box above a tab strip and pager of SearchRecommendFragment pages, and broadcasts
 * the current keyword and category over EventBus as SearchRecommendEvent. onCreate registers on
 * EventBus and requests the categories for the area id in UserDataManager's address data; the
 * result fills categorySimpleList and, once the view exists, builds the pager. Position 0 is an
 * all-products page with category id 0, and position p above 0 maps to categorySimpleList[p - 1].
 * tagList and fragmentList stay index-aligned with the tabs. An AddressChangeEvent clears that
 * shared state and repeats the request.
 */
package com.brisavik.sgay.model.homesearch.fragment

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.brisavik.sgay.manager.base.TagManager
import com.google.android.material.tabs.TabLayout
import com.jakewharton.rxbinding2.widget.RxTextView
import com.brisavik.sgay.R
import com.brisavik.sgay.manager.base.UserDataManager
import com.brisavik.sgay.model.address.event.AddressChangeEvent
import com.brisavik.sgay.model.homesearch.data.CategorySimpleVO
import com.brisavik.sgay.model.homesearch.event.SearchRecommendEvent
import com.brisavik.sgay.model.homesearch.vm.HomeSearchModel
import com.dalrivia.wybaseutils.ScreenUtils
import com.dalrivia.wybaseutils.StringUtils
import com.dalrivia.wybaseweight.xm.XMBaseFragment
import com.sgay.httputils.http.observer.BaseSubscriber
import com.sgay.httputils.http.observer.ExceptionHandle
import com.sgay.httputils.http.utils.SPUtils
import com.sgay.weight.weight.InputEditText

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Implements OnClickListener so onClick can handle the clear icon.
 */
class HomeSearchRecommendFragment: XMBaseFragment(), View.OnClickListener {

    private var mainView: View? = null
    private var ivClear: ImageView? = null
    private var searchTxt: InputEditText? = null
    /**
     * Tab titles, kept index-aligned with fragmentList; it is only appended to by initViewPager
     * and only emptied by OnAddressChangeEvent.
     */
    private var tagList = ArrayList<String>()
    private var fragmentList = mutableListOf<SearchRecommendFragment>()
    private var mFragmentAdapter: FragmentPagerAdapter? = null


    private val isCanSearch = true

    /**
     * Replaced by each non-null query result; tab handlers index it with position - 1, so its
     * order must match the tabs built from it.
     */
    private var categorySimpleList = arrayListOf<CategorySimpleVO>()

    private var homeSearchModel: HomeSearchModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here means OnAddressChangeEvent keeps receiving events until onDestroy
        // unregisters, even while no view exists.
        homeSearchModel = HomeSearchModel(activity as Context)
        EventBus.getDefault().register(this)
        initData()
    }

    /**
     * Null until the first search action or clear; it is passed to each page created in
     * initViewPager and to each event posted.
     */
    private var keyWords:String ?= null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mainView = inflater.inflate(R.layout.fragment_home_search_recommend, container, false)
        ivClear = mainView!!.findViewById(R.id.iv_clear)
        searchTxt = mainView!!.findViewById(R.id.searchTxt)

        initView()
        return mainView
    }

    /**
     * Wires the text callback that toggles the clear icon, the IME search action, and a debounced
     * text-change stream.
     */
    private fun initView(){
        ivClear!!.setOnClickListener(this)
        searchTxt!!.setCallBack(object: InputEditText.CallBack {
            override fun onCallBack(value: String) {
                if(!isCanSearch)return
                // trim characters up to the space from both ends
                val len = value.length
                // Characters with a code of 0x20 or less count as blank. For " ab ", st moves to 1
                // at 'a', judge turns true, end drops from 3 to 2 and the loop breaks, giving
                // subSequence(1, 3) = "ab". All-blank input pushes st past end and yields an empty
                // string.
                var st = 0
                var end = len - 1
                var judge = false
                while (st <= end) {
                    val index = if (judge) end else st
                    val check = value[index].toInt() <= 0x20
                    if (!judge) {
                        if (check) {
                            st++
                        } else {
                            judge = true
                        }
                    } else {
                        if (check) {
                            end--
                        } else {
                            break
                        }
                    }
                }
                val str = value.subSequence(st, end + 1).toString()
                // The clear icon is hidden when the trimmed text is empty and shown otherwise.
                if (StringUtils.isEmpty(str)) {
                    requireView().findViewById<ImageView>(R.id.iv_clear).visibility = android.view.View.INVISIBLE
                } else {
                    requireView().findViewById<ImageView>(R.id.iv_clear).visibility = android.view.View.VISIBLE
                }
            }
        })
        RxTextView.textChangeEvents(searchTxt!!)
            .skip(1)
            .debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
            }

        // Returning true consumes the IME search action; any other action returns false and gets
        // default handling.
        searchTxt!!.setOnEditorActionListener(object: TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    ScreenUtils.hideSoftInput(activity as Context,mainView)
                    keyWords = searchTxt!!.text.toString()
                    // The raw text is saved as history under "shop_history" before the event is
                    // posted.
                    SPUtils.saveSearchHistory(keyWords,"shop_history")

                    // Tab 0 sends category id 0. Tab p sends categorySimpleList[p - 1].categoryId.
                    if(requireView().findViewById<TabLayout>(R.id.tabLayout).selectedTabPosition == 0){
                        EventBus.getDefault().post(
                            SearchRecommendEvent(
                                TagManager.TAG_CHANGE,
                                0,
                                keyWords))
                    }else{
                        EventBus.getDefault().post(
                            SearchRecommendEvent(
                                TagManager.TAG_CHANGE,
                                categorySimpleList[requireView().findViewById<TabLayout>(R.id.tabLayout).selectedTabPosition - 1].categoryId as Int,
                                keyWords))
                    }

                    return true
                }
                return false
            }
        })
    }

    private fun initData(){
        // Runs from onCreate, before the view exists. The result handler builds the pager only if
        // the view exists when the result arrives.
        homeSearchModel!!.queryHasSkuCategoryList(UserDataManager.getInstance().wholeAddressData.areaId,object :
            BaseSubscriber<ArrayList<CategorySimpleVO>>(){
            override fun onResult(t: ArrayList<CategorySimpleVO>?) {
                if(t != null){
                    categorySimpleList = t
                    if (view != null) initViewPager(t)
                }
            }

            // Errors are dropped, so the pager stays as it was until a later initData call
            // succeeds.
            override fun onError(e: ExceptionHandle.ResponeThrowable?) {
            }

        })
    }

    /**
     * Appends rather than replaces, so the lists must be emptied before a rebuild. For categories
     * A (id 7) and B (id 9), the titles become all-products, A, B and the pages get category ids
     * 0, 7, 9.
     */
    private fun initViewPager(categorySimpleList:ArrayList<CategorySimpleVO>){
        tagList.add("全部产品")
        fragmentList.add(
            SearchRecommendFragment().newInstance(
                0,
                keyWords
            )
        )
        if(categorySimpleList.isNotEmpty()){
            categorySimpleList.forEach {
                tagList.add(it.categoryName)
                fragmentList.add(
                    SearchRecommendFragment().newInstance(
                        it.categoryId as Int,
                        keyWords
                    )
                )
            }
        }
        mFragmentAdapter = object: FragmentPagerAdapter(childFragmentManager){
            override fun getItem(position: Int): Fragment {
                return fragmentList[position]
            }

            // FragmentPagerAdapter tags cached fragments by item id. A per-instance identity hash
            // gives rebuilt pages new ids, so old fragments are not reused at the same positions.
            override fun getItemId(position: Int): Long {
                return System.identityHashCode(fragmentList[position]).toLong()
            }

            override fun getCount(): Int {
                return fragmentList.size
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return tagList[position]
            }
        }
        requireView().findViewById<ViewPager>(R.id.viewpager).adapter = mFragmentAdapter
        // Keeps one page on each side of the current page alive.
        requireView().findViewById<ViewPager>(R.id.viewpager).offscreenPageLimit = 1
        requireView().findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(requireView().findViewById<ViewPager>(R.id.viewpager))
        // Custom tab views start with position 0 styled as selected (green, 16sp) and the rest
        // grey at 13sp, matching the pager's initial page 0.
        var tv:TextView? = null
        for (i in 0 until mFragmentAdapter!!.count) {
            val tab = requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(i)!!
            tab.setCustomView(R.layout.normal_tab_title_product_list_item)
            tv = tab.customView!!.findViewById(com.dalrivia.sgaypaymodel.R.id.tv_name)
            tv.text = tagList[i]
            if (i == 0) {
                tv.setTextColor(getResources().getColor(R.color.theme_5BB53C))
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            }else{
                tv.setTextColor(getResources().getColor(R.color.color333))
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            }

        }

        // When the tab changes, TabLayout calls onTabUnselected for the old tab and then
        // onTabSelected for the new one, so one switch posts two events: the old category first,
        // then the new one.
        requireView().findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener{
            override fun onTabReselected(tab: TabLayout.Tab) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val textView = tab.customView!!.findViewById<TextView>(com.dalrivia.sgaypaymodel.R.id.tv_name)
                textView.setTextColor(getResources().getColor(R.color.color333))
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                if(tab.position == 0){
                    EventBus.getDefault().post(
                        SearchRecommendEvent(
                            TagManager.TAG_CHANGE,
                            0,
                            keyWords))
                }else{
                    EventBus.getDefault().post(
                        SearchRecommendEvent(
                            TagManager.TAG_CHANGE,
                            categorySimpleList[tab.position - 1].categoryId as Int,
                            keyWords))
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                val textView = tab.customView!!.findViewById<TextView>(com.dalrivia.sgaypaymodel.R.id.tv_name)
                // Moves the pager to the tapped tab's position.
                requireView().findViewById<ViewPager>(R.id.viewpager)!!.currentItem = tab.position
                textView.setTextColor(getResources().getColor(R.color.theme_5BB53C))
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                if(tab.position == 0){
                    EventBus.getDefault().post(
                        SearchRecommendEvent(
                            TagManager.TAG_CHANGE,
                            0,
                            keyWords))
                }else{
                    EventBus.getDefault().post(
                        SearchRecommendEvent(
                            TagManager.TAG_CHANGE,
                            categorySimpleList[tab.position - 1].categoryId as Int,
                            keyWords))
                }
            }

        })
    }

    /**
     * Clearing resets both the field and the keyword to an empty string, then posts an event for
     * the current tab so listeners get the empty keyword.
     */
    override fun onClick(v: View?) {
        when(v!!.id){
            R.id.iv_clear -> {
                searchTxt!!.setText("")
                keyWords = ""
                if(requireView().findViewById<TabLayout>(R.id.tabLayout).selectedTabPosition == 0){
                    EventBus.getDefault().post(
                        SearchRecommendEvent(
                            TagManager.TAG_CHANGE,
                            0,
                            keyWords))
                }else{
                    EventBus.getDefault().post(
                        SearchRecommendEvent(
                            TagManager.TAG_CHANGE,
                            categorySimpleList[requireView().findViewById<TabLayout>(R.id.tabLayout).selectedTabPosition - 1].categoryId as Int,
                            keyWords))
                }


            }
        }
    }

    @Subscribe
    fun OnAddressChangeEvent(addrEvent: AddressChangeEvent?){
        if(addrEvent != null){
            // Only these two callBackTag values trigger a reset; any other address event is
            // ignored.
            if( addrEvent.callBackTag == 65536 ||
                addrEvent.callBackTag == 65537){
                // Emptying all three lists keeps them aligned for the append-only rebuild in
                // initViewPager.
                tagList.clear()
                categorySimpleList.clear()
                fragmentList.clear()
                keyWords = ""
                searchTxt!!.setText("")
                // The view may not exist yet, hence the safe calls. Removing the old listeners
                // stops a rebuild from stacking a second set that would post duplicate events.
                view?.findViewById<TabLayout>(R.id.tabLayout)?.clearOnTabSelectedListeners()
                initData()
            }
        }
    }

    @Subscribe
    fun freshData(event: SearchRecommendEvent){
        event.tag
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration in onCreate; the check skips unregistering when this fragment
        // is not registered.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this)
        }
    }

}
