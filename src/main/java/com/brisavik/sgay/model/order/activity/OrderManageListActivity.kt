/*
 * Hosts the order management screen as a ViewPager of fragments under a SegmentTabLayout, here
 * holding a single product-order page from ShopStoreOrderParentFragment. initViews reads the
 * optional "from" extra and fills tagList and fragmentList, then initViewPage wires the adapter,
 * the tab strip and two listeners that keep tab and page in step. The isFromTabSelect flag stops a
 * tab tap from being echoed back to the tab strip when the pager reports the page change. The back
 * button asks AppManager to finish several related shop screens and then closes this one.
 */
package com.brisavik.sgay.model.order.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.flyco.tablayout.SegmentTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.brisavik.sgay.R
import com.brisavik.sgay.model.shopstore.activity.AfterSaleTypeActivity
import com.brisavik.sgay.model.shopstore.activity.PromotionShopGoodsDetailActivity
import com.brisavik.sgay.model.shopstore.activity.ShopConfirmOrderActivity
import com.brisavik.sgay.model.shopstore.activity.ShopRefundConfirmActivity
import com.brisavik.sgay.model.shopstore.activity.ShopStoreOrderDetailActivity
import com.brisavik.sgay.model.shopstore.fragment.ShopStoreOrderParentFragment
import com.brisavik.sgay.utils.AppManager
import com.dalrivia.wybaseutils.StringUtils
import com.dalrivia.wybaseweight.xm.XMBaseActivity
import com.dalrivia.wybaseweight.xm.XMBaseFragment

class OrderManageListActivity : XMBaseActivity(), View.OnClickListener {

    private lateinit var mAdapter: FragmentPagerAdapter
    private var fragmentList: MutableList<XMBaseFragment> = ArrayList() //总界面的ViewPager管理类
    private lateinit var tagList: Array<String>
    /**
     * Read from the intent in initViews; initViewPage checks only whether it is empty.
     */
    private var from: String? = null
    /**
     * True between a tab tap and the onPageSelected call that the tap causes, where it is cleared
     * again.
     */
    private var isFromTabSelect = false// 是否是点击tab标题


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_manage_list)
        initViews()
    }

    fun initViews() {

        from = intent.getStringExtra("from")

        // One label per fragment in fragmentList. With a single entry, the tagList.size > 1 check
        // in initViewPage never switches to position 1.
        tagList = arrayOf("商品订单")
        findViewById<LinearLayout>(R.id.ll_left).setOnClickListener(this)

        /// 商品订单
        var fragment: ShopStoreOrderParentFragment
        // Becomes index 0 in fragmentList, matching tagList[0].
        fragment = ShopStoreOrderParentFragment().newInstance()
        fragmentList.add(fragment)




        initViewPage()
    }

    fun initViewPage() {


        // getItem, getCount and getPageTitle read from fragmentList and tagList by position, so
        // both lists must be filled before this adapter is set.
        mAdapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return fragmentList.get(position)
            }

            override fun getCount(): Int {
                return fragmentList.size
            }

            override fun getPageTitle(position: Int): CharSequence {
                return tagList[position]
            }
        }


        val viewpager = findViewById<ViewPager>(R.id.viewpager)
        viewpager.adapter = mAdapter
        // Keeps up to two pages on each side of the current one alive; with only one page, there
        // is nothing more to retain.
        viewpager.offscreenPageLimit = 2

        val tabLayout = findViewById<SegmentTabLayout>(R.id.tabLayout)
        // SegmentTabLayout is not bound to the pager, so the two listeners below keep tab and page
        // in step by hand.
        tabLayout.setTabData(tagList)

        // Any non-empty "from" value, as passed by startActivity2, opens position 1 when that tab
        // exists. A null or empty value keeps position 0.
        if (!StringUtils.isEmpty(from) && tagList.size > 1) {
            tabLayout.currentTab = 1
            viewpager.currentItem = 1
        }


        /**
         * 设置tab标签点击的监听
         */
        tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // The flag is set before the pager moves so that onPageSelected knows the tab
                // strip already shows this position.
                isFromTabSelect = true
                viewpager.currentItem = position

            }

            override fun onTabReselect(position: Int) {
            }
        })
        /**
         * 设置ViewPager 页面滑动的监听
         */
        viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // A swipe leaves the flag false, so the tab strip is updated; a tap only clears
                // the flag. Example: tap tab 1, the flag becomes true, page 1 is selected, then
                // the flag becomes false and setCurrentTab is not called.
                if (!isFromTabSelect) {
                    tabLayout.setCurrentTab(position)
                } else {
                    isFromTabSelect = false
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })


    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ll_left -> {
                // Each listed activity class is finished through AppManager before finish() closes
                // this instance, so going back here also closes those shop screens while
                // AppManager holds them.
                AppManager.getAppManager().finishActivity(AfterSaleTypeActivity::class.java)
                AppManager.getAppManager().finishActivity(ShopRefundConfirmActivity::class.java)
                AppManager.getAppManager().finishActivity(ShopStoreOrderDetailActivity::class.java)
                AppManager.getAppManager().finishActivity(OrderManageListActivity::class.java)
                AppManager.getAppManager().finishActivity(ShopConfirmOrderActivity::class.java)
                AppManager.getAppManager().finishActivity(PromotionShopGoodsDetailActivity::class.java)
                finish()


            }
        }
    }

    companion object {

        /**
         * 启动本页面
         */
        @JvmStatic
        fun startActivity(context: Context?) {
            val intent = Intent(context, OrderManageListActivity::class.java)
            // The context is asserted non-null with !!, so a null context ends in an exception
            // instead of being skipped.
            context!!.startActivity(intent)
        }

        /**
         * 启动本页面，特殊操作
         */
        fun startActivity2(context: Context?, from: String?) {
            // The value travels as the "from" extra that initViews reads. Without @JvmStatic, Java
            // callers reach this method through Companion.
            val intent = Intent(context, OrderManageListActivity::class.java)
            intent.putExtra("from", from)
            context!!.startActivity(intent)
        }
    }
}
