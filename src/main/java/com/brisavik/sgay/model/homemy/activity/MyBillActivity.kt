/*
 * Shows the user's bills in two swipeable tabs. Each tab is a MyBillFragment built with its index,
 * 0 or 1, and titled from tagList in the same order. initView fills both lists before
 * initViewPager hands them to a FragmentPagerAdapter. The tab strip and the ViewPager are linked
 * both ways: selecting a tab moves the pager, and swiping the pager moves the highlighted tab.
 */
package com.brisavik.sgay.model.homemy.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.flyco.tablayout.SlidingTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.brisavik.sgay.R
import com.brisavik.sgay.model.homemy.fragment.MyBillFragment
import com.dalrivia.wybaseweight.xm.XMBaseActivity
import com.dalrivia.wybaseweight.xm.XMBaseFragment

/**
 * 我的账单
 */
class MyBillActivity : XMBaseActivity(), View.OnClickListener {

    /**
     * Fragments in pager order. Entry i here matches tagList[i] and the index passed to
     * newInstance.
     */
    private var fragmentList:MutableList<XMBaseFragment> = mutableListOf()
    private lateinit var mFragmentAdapter: FragmentPagerAdapter
    private lateinit var tagList:List<String>

    companion object{
        @JvmStatic
        fun startActivity(activity: Context?){
            val intent = Intent(activity,MyBillActivity::class.java)
            activity?.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_bill)
        initView()
    }

    private fun initView(){
        findViewById<LinearLayout>(R.id.ll_left).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_title).text = "我的账单"

        // Titles for the two pages created below. getCount uses fragmentList's size while
        // getPageTitle reads tagList, so the two must stay the same length or titles go out of
        // range.
        tagList = listOf("待支付","已完成")

        // Builds pages 0 and 1. The loop bound has to match the number of titles in tagList.
        for (i in 0..1){
            val fragment = MyBillFragment().newInstance(i)
            fragmentList.add(fragment)
        }

        initViewPager()
    }

    private fun initViewPager(){
        // getItem returns the prebuilt instances from initView instead of creating new ones, and
        // getCount follows the list size.
        mFragmentAdapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return fragmentList[position]
            }
            override fun getCount(): Int {
                return fragmentList.size
            }
            override fun getPageTitle(position: Int): CharSequence? {
                return tagList[position]
            }
        }
        findViewById<ViewPager>(R.id.viewpager).adapter = mFragmentAdapter
        // Must come after the pager's adapter is assigned, because the tab layout builds its tabs
        // from that adapter's pages and titles.
        findViewById<SlidingTabLayout>(R.id.tabLayout).setViewPager(findViewById<ViewPager>(R.id.viewpager))

        findViewById<SlidingTabLayout>(R.id.tabLayout).setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                findViewById<ViewPager>(R.id.viewpager).currentItem = position
            }

            override fun onTabReselect(position: Int) {

            }
        })
        findViewById<ViewPager>(R.id.viewpager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Keeps the highlighted tab in step when the user swipes between pages rather than
            // tapping a tab.
            override fun onPageSelected(position: Int) {
                findViewById<SlidingTabLayout>(R.id.tabLayout).currentTab = position
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.ll_left -> {
                this.finish()
            }
        }
    }
}
