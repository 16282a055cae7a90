/*
 * Shows the user's orders as six pages, one per order status, in a ViewPager with a TabLayout
 * header. initView builds the status labels and one ServiceOrderListFragment for each index 0 to
 * 5. initViewPager then hands both lists to a FragmentPagerAdapter, so tagList and fragmentList
 * must stay the same length and in the same order. Each tab gets a custom label view, styled green
 * and bold while selected and gray and normal otherwise. Selecting a tab also moves the pager and
 * posts a TAG_CHANGE event carrying the tab index on the default EventBus.
 */
package com.brisavik.sgay.model.order.activity

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.brisavik.sgay.manager.base.TagManager
import com.google.android.material.tabs.TabLayout
import com.brisavik.sgay.R
import com.brisavik.sgay.model.common.event.SimpleEvent
import com.brisavik.sgay.model.order.fragment.ServiceOrderListFragment
import com.dalrivia.wybaseweight.xm.XMBaseActivity

import org.greenrobot.eventbus.EventBus

class MyOrderActivity : XMBaseActivity(), View.OnClickListener {

    private lateinit var mFragmentAdapter: FragmentPagerAdapter
    private lateinit var tagList: List<String>
    /**
     * A fragment's index in this list equals its pager position and its tab index; the list is
     * filled in initView before the adapter is created.
     */
    private var fragmentList: MutableList<ServiceOrderListFragment> = ArrayList() //总界面的ViewPager管理类

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_order)
        initView()
    }


    private fun initView() {

        findViewById<LinearLayout>(R.id.ll_left).setOnClickListener(this)

        val tv_title = findViewById<TextView>(R.id.tv_title)
        tv_title.text = "我的订单"

        // The loop below passes each label's index, 0 to 5, to newInstance, so its range must
        // match these six entries.
        tagList = listOf("全部", "待支付", "待接单", "处理中", "已完成", "已关闭")
        for (i in 0..5) {
            val fragment: ServiceOrderListFragment = ServiceOrderListFragment().newInstance(i)
            fragmentList.add(fragment)
        }

        initViewPager()
    }


    private fun initViewPager() {
        // getItem, getCount and getPageTitle all read from the two lists by position, so the lists
        // must be filled before the pager asks for pages.
        mFragmentAdapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return fragmentList[position]
            }

            override fun getCount(): Int {
                return fragmentList.size
            }

            override fun getPageTitle(position: Int): CharSequence {
                return tagList[position]
            }
        }

        findViewById<ViewPager>(R.id.viewpager).adapter = mFragmentAdapter
        // setupWithViewPager creates one tab per adapter page. The loop below then swaps in a
        // custom view for each tab, which is why getTabAt is asserted non-null for every index
        // below count.
        findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(findViewById<ViewPager>(R.id.viewpager))
        for (i in 0 until mFragmentAdapter.count) {
            val tab: TabLayout.Tab = findViewById<TabLayout>(R.id.tabLayout).getTabAt(i)!!
            tab.setCustomView(R.layout.normal_tab_title_customer_list_item)
            val tabLayout: View = tab.customView!!
            val tv_name: TextView = tabLayout.findViewById(com.dalrivia.sgaypaymodel.R.id.tv_name)
            tv_name.text = tagList[i]
            // Only the first tab starts highlighted because the pager opens at position 0; after
            // that, styling changes go through the listener below.
            if (i == 0) {
                tv_name.background = resources.getDrawable(R.drawable.bg_green_stroke_999)
                tv_name.typeface = Typeface.defaultFromStyle(Typeface.BOLD) //设置粗体
            } else {
                tv_name.background = resources.getDrawable(R.drawable.bg_gray_stroke_999)
                tv_name.typeface = Typeface.defaultFromStyle(Typeface.NORMAL) //设置非粗体
            }
        }
        findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val tabView: View = tab.customView!!
                val name = tabView.findViewById<TextView>(com.dalrivia.sgaypaymodel.R.id.tv_name)
                name.background = resources.getDrawable(R.drawable.bg_gray_stroke_999)
                name.typeface = Typeface.defaultFromStyle(Typeface.NORMAL) //设置非粗体
                // Both the selected and the unselected states use 12sp, so a selection change
                // alters color and weight but not size.
                name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            }

            /**
             * 切换tab标题样式
             */
            override fun onTabSelected(tab: TabLayout.Tab) {
                val tabView: View = tab.customView!!
                val name = tabView.findViewById<TextView>(com.dalrivia.sgaypaymodel.R.id.tv_name)
                // Moving the pager here keeps the visible page in step with a tapped tab.
                findViewById<ViewPager>(R.id.viewpager).currentItem = tab.position
                name.background = resources.getDrawable(R.drawable.bg_green_stroke_999)
                name.typeface = Typeface.defaultFromStyle(Typeface.BOLD) //设置粗体
                name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                // setupWithViewPager also selects the tab when the user swipes, so this event is
                // posted for swipes as well as taps.
                EventBus.getDefault().post(SimpleEvent(TagManager.TAG_CHANGE, tab.position))
            }

        })


    }


    override fun onClick(v: View?) {
        // Only the back area ll_left is handled, and it closes this screen.
        when (v!!.id) {
            R.id.ll_left -> {
                finish()
            }
        }
    }

    companion object {
        /**
         * 启动本页面
         */
        @JvmStatic
        fun startActivity(activity: Context?) {
            // No extras are added, so the screen always opens on the first tab.
            val intent = Intent(activity, MyOrderActivity::class.java)
            activity?.startActivity(intent)
        }
    }

}
