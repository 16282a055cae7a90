/*
 * Hosts the order-list tabs: six titles, each paired with one child fragment in a ViewPager linked
 * to a TabLayout. Indexes 0–4 get a ShopStoreOrderListFragment built with their own index, and
 * index 5 gets the after-sales list. The pager adapter reads fragmentList and tagList by the same
 * position, so the two lists must stay in the same order and have the same length. Each tab uses a
 * custom title view, styled bold with a green outline when selected and normal with a gray outline
 * otherwise. Selecting a tab also posts a TAG_CHANGE event carrying its position.
 */
package com.brisavik.sgay.model.shopstore.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.brisavik.sgay.manager.base.TagManager
import com.google.android.material.tabs.TabLayout
import com.brisavik.sgay.R
import com.brisavik.sgay.model.common.event.SimpleEvent
import com.brisavik.sgay.model.shopstore.vm.ShopStoreViewModel
import com.dalrivia.wybaseweight.x.XBaseFragment
import com.dalrivia.wybaseweight.xm.XMBaseFragment
import org.greenrobot.eventbus.EventBus

class ShopStoreOrderParentFragment : XMBaseFragment() {
    private var mainView: View? = null
    private var mFragmentAdapter: FragmentPagerAdapter? = null
    private var tagList: List<String>? = null
    /**
     * Emptied at the start of initView so a rebuilt view does not add a second set of fragments.
     */
    private var fragmentList: MutableList<XBaseFragment<ShopStoreViewModel>>? = ArrayList()
    private var viewpager: ViewPager? = null
    private var tabLayout: TabLayout? = null

    fun newInstance(): ShopStoreOrderParentFragment {
        val args = Bundle()
        val fragment = ShopStoreOrderParentFragment()
        fragment.arguments = args
        return fragment
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mainView = inflater.inflate(R.layout.fragment_parent_order_list, container, false)
        initView()
        return mainView
    }

    private fun initView() {
        // The number and order of these titles decide the number and order of pages.
        tagList = listOf("全部","待支付","待发货","待收货","待评价","退款/售后")
        fragmentList!!.clear()

        // Tab 5 (after-sales) uses its own fragment, added after the loop
        for (index in 0 until tagList!!.size){
            if (index!=5){
                fragmentList!!.add(ShopStoreOrderListFragment().newInstance(index))
            }
        }

        // Appended last so it sits at position 5, matching the sixth title.
        fragmentList!!.add(ShopStoreOrderAfterSalesListFragment().newInstance(5)!!)

        viewpager = mainView!!.findViewById(R.id.viewpager)
        tabLayout = mainView!!.findViewById(R.id.tab_layout)

        initViewPager()
    }

    private fun initViewPager() {

        // Uses childFragmentManager, so the pages are child fragments of this one; getItem hands
        // back the prebuilt instances instead of creating new ones.
        mFragmentAdapter = object : FragmentPagerAdapter(childFragmentManager) {

            override fun getItem(position: Int): Fragment {
                return fragmentList!![position]
            }

            override fun getCount(): Int {
                return fragmentList!!.size
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return tagList!![position]
            }
        }


        viewpager!!.adapter = mFragmentAdapter
        // Keeps two pages on each side of the current page alive; on tab 0, pages 1 and 2 are also
        // created and run their first load.
        viewpager!!.offscreenPageLimit = 2

        // Creates the tabs from getPageTitle; this must come before the loop below, which fetches
        // each tab with getTabAt.
        tabLayout!!.setupWithViewPager(viewpager)


        for (i in 0 until mFragmentAdapter!!.getCount()) {
            val tab = tabLayout!!.getTabAt(i)
            tab!!.setCustomView(R.layout.normal_tab_title_customer_list_item)
            val view = tab.customView!!.findViewById<TextView>(R.id.tv_name)
            view.text = tagList!![i]
            // Tab 0 starts with the selected style because the pager opens on its first page.
            if (i == 0) {
                view.background = resources.getDrawable(R.drawable.bg_green_stroke_999)
                view.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            } else {
                view.background = resources.getDrawable(R.drawable.bg_gray_stroke_999)
                view.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
        }
        tabLayout!!.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val tv_name = tab.customView!!.findViewById<TextView>(R.id.tv_name)
                viewpager!!.currentItem = tab.position
                tv_name.background =   resources.getDrawable(R.drawable.bg_green_stroke_999)
                tv_name.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                // Both states set the same 12sp size, so only the outline and weight change
                // between them.
                tv_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
                // The position goes out as the event type under TAG_CHANGE; the after-sales list
                // reloads only on ORDER_CHANGE, so this event does not reload it.
                EventBus.getDefault().post(SimpleEvent(TagManager.TAG_CHANGE, tab.position))
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val tv_name = tab.customView!!.findViewById<TextView>(R.id.tv_name)
                tv_name.background =  resources.getDrawable(R.drawable.bg_gray_stroke_999)
                tv_name.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                tv_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }
}
