/*
 * Shows six ServiceOrderListFragment pages, one for each status index from 0 to 5, in a ViewPager
 * linked to a TabLayout with custom tab views. onCreateView inflates the layout and calls
 * initView, which builds the title and page lists, finds the pager and tabs, and then hands off to
 * initViewPager. That method sets the adapter, styles each tab and adds a selection listener.
 * Selecting a tab moves the pager, highlights the tab and posts a SimpleEvent with its position on
 * the default EventBus. The page index, title index and tab position all use the same numbering.
 */
package com.brisavik.sgay.model.order.fragment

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
import com.dalrivia.wybaseweight.xm.XMBaseFragment

import org.greenrobot.eventbus.EventBus

class ServiceOrderParentFragment : XMBaseFragment() {

    private var mainView: View? = null
    private var tagList: List<String>? = null
    private var mFragmentAdapter: FragmentPagerAdapter? = null

    private var tabLayout: TabLayout? = null
    private var viewpager: ViewPager? = null
    /**
     * Starts as an empty list. initView clears it and refills it, so each onCreateView call
     * produces exactly six new pages.
     */
    private var fragmentListService: MutableList<ServiceOrderListFragment>? = ArrayList()

    /**
     * Builds a new fragment with an empty argument bundle. It is called on an existing instance,
     * not on the class.
     */
    fun newInstance(): ServiceOrderParentFragment? {
        val args = Bundle()
        val fragment = ServiceOrderParentFragment()
        fragment.arguments = args
        return fragment
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mainView = inflater.inflate(R.layout.fragment_parent_order_list, container, false)

        initView()
        return mainView
    }

    private fun initView() {
        // Each title's position in this list is the index of the page it labels, so the list must
        // stay the same length as the page list.
        tagList = listOf("全部", "待支付", "待接单", "处理中", "已完成", "已关闭")
        this.fragmentListService!!.clear()
        // The range 0..5 is inclusive, so the loop creates six pages. Each page gets its index i,
        // which matches the status shown on its tab.
        for (i in 0..5) {
            val fragment = ServiceOrderListFragment().newInstance(i)
            this.fragmentListService!!.add(fragment)
        }

        // Both lookups depend on mainView having been inflated in onCreateView, and initViewPager
        // dereferences both with !!.
        viewpager = mainView!!.findViewById(R.id.viewpager)
        tabLayout = mainView!!.findViewById(R.id.tabLayout)

        initViewPager()
    }

    private fun initViewPager() {
        // Uses childFragmentManager so the pages are nested inside this fragment's lifecycle.
        mFragmentAdapter = object : FragmentPagerAdapter(
            childFragmentManager
        ) {
            override fun getItem(position: Int): Fragment {
                return fragmentListService!![position]
            }

            override fun getCount(): Int {
                return fragmentListService!!.size
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return tagList!![position]
            }
        }
        viewpager!!.adapter = mFragmentAdapter
        // Keeps up to two pages on each side created. For example, while page 3 is shown, pages 1
        // to 5 stay alive.
        viewpager!!.offscreenPageLimit = 2
        // Creates one tab for each adapter page from getPageTitle, which is why getTabAt(i) below
        // is non-null for every i below count.
        tabLayout!!.setupWithViewPager(viewpager)
        for (i in 0 until mFragmentAdapter!!.count) {
            val tabView: TabLayout.Tab = tabLayout!!.getTabAt(i)!!
            tabView.setCustomView(R.layout.normal_tab_title_customer_list_item)
            val view: View = tabView.customView!!
            val tv: TextView = view.findViewById(com.dalrivia.sgaypaymodel.R.id.tv_name)
            tv.text = tagList!![i]
            // The pager opens on page 0, so the first tab starts green and bold and the others
            // start gray and normal.
            if (i == 0) {
                tv.background = resources.getDrawable(R.drawable.bg_green_stroke_999)
                tv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            } else {
                tv.background = resources.getDrawable(R.drawable.bg_gray_stroke_999)
                tv.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
        }
        tabLayout!!.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val view: View = tab.customView!!
                val tv = view.findViewById<TextView>(com.dalrivia.sgaypaymodel.R.id.tv_name)
                // Moves the pager to the tapped tab before restyling it, which keeps the tab and
                // the page in step.
                viewpager!!.currentItem = tab.position
                tv.background = resources.getDrawable(R.drawable.bg_green_stroke_999)
                tv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                // announce the newly selected order status tab
                EventBus.getDefault().post(SimpleEvent(TagManager.TAG_CHANGE, tab.position))

            }

            // Undoes the selected styling. Both callbacks set the text to 12sp, so switching tabs
            // never changes the size.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                val view = tab.customView
                val tv = view!!.findViewById<TextView>(com.dalrivia.sgaypaymodel.R.id.tv_name)
                tv.background = resources.getDrawable(R.drawable.bg_gray_stroke_999)
                tv.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }
}
