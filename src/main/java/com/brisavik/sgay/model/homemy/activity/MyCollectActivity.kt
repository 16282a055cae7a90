/*
 * Hosts two collection lists, stores and then products, as ViewPager pages linked to a tab bar
 * whose titles come from tagList. initViews creates the fragments in tab order and initViewPage
 * wires the adapter, the tabs and the page listener; the isFromTabSelect flag keeps those two
 * listeners from echoing each other. The right-hand button toggles showManager and broadcasts
 * CollectManagerEvent with the new state. That button is visible only while the product page
 * (index 1) is current.
 */
package com.brisavik.sgay.model.homemy.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.listener.OnTabSelectListener
import com.brisavik.sgay.R
import com.brisavik.sgay.model.homemy.event.CollectManagerEvent
import com.brisavik.sgay.model.homemy.fragment.ShopProductCollectFragment
import com.brisavik.sgay.model.homemy.fragment.StoreCollectFragment
import com.dalrivia.wybaseweight.xm.XMBaseActivity
import com.dalrivia.wybaseweight.xm.XMBaseFragment
import kotlinx.android.synthetic.main.activity_my_collect.*
import org.greenrobot.eventbus.EventBus

/**
 *  我的收藏
 */
class MyCollectActivity : XMBaseActivity(),View.OnClickListener {

    /**
     * True while manage mode is on and the right label reads the finish text; it starts false,
     * matching the label set in initViews.
     */
    private var showManager : Boolean = false

    /**
     * Index-aligned with fragmentList: index 0 is the store page and index 1 the product page.
     */
    private val tagList : Array<String> by lazy {
        arrayOf("门店","商品")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_collect)
        initViews()
    }

    @SuppressLint("SetTextI18n")
    fun initViews(){
        tv_title.text = "我的收藏"
        tv_right.text = "管理"

        ll_left.setOnClickListener(this)
        rl_right.setOnClickListener(this)

        val f1 = StoreCollectFragment().newInstance()
        val f2 = ShopProductCollectFragment().newInstance()

        // The add order fixes the page positions, so it must match tagList. fragmentList is
        // declared further down, but Kotlin initialises properties during construction, before
        // onCreate runs, so the list already exists here.
        fragmentList.add(f1)
        fragmentList.add(f2)

        initViewPage()
    }


    //创建一个存储碎片的集合
    private var fragmentList: MutableList<XMBaseFragment> = ArrayList()
    //Adapter 使用 FragmentPagerAdapter  表示它的子控件是一个fragment
    private var mAdapter: FragmentPagerAdapter? = null

    fun initViewPage() {
        mAdapter = object : FragmentPagerAdapter(supportFragmentManager) {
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
        viewpager.adapter = mAdapter
        // With only two pages, a limit of 2 keeps both fragments alive while switching, so both
        // stay able to receive CollectManagerEvent.
        viewpager.offscreenPageLimit = 2

        tabLayout.setTabData(tagList)

        tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabReselect(position: Int) {

            }

            override fun onTabSelect(position: Int) {
                // Set before setCurrentItem, because the resulting onPageSelected call would
                // otherwise set the tab and the button visibility a second time.
                isFromTabSelect = true

                viewpager.setCurrentItem(position)
                if (position == 1){
                    rl_right.visibility = View.VISIBLE
                } else {
                    rl_right.visibility = View.INVISIBLE
                }
            }

        })

        viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // A swipe reaches only this branch, so it syncs the tab and the button visibility
                // itself; a tap has already done that in onTabSelect, so the flag is just cleared.
                if (!isFromTabSelect) {
                    tabLayout.currentTab = position
                    rl_right.visibility = if (position == 1) View.VISIBLE else View.INVISIBLE
                } else {
                    isFromTabSelect = false
                }
            }
        })
    }

    // tabLayout选择标记
    private var isFromTabSelect = false

    @SuppressLint("SetTextI18n")
    override fun onClick(v: View) {
        when(v.id){
            R.id.ll_left -> { // 返回
                finish()
            }
            R.id.rl_right -> { // 管理

                // Each tap flips the state: from false it shows the finish label and posts
                // CollectManagerEvent(true); the next tap restores the manage label and posts
                // false.
                if (showManager){
                    tv_right.text = "管理"
                    showManager = false

                    // 通知刷新
                    EventBus.getDefault().post(CollectManagerEvent(false))
                } else {
                    tv_right.text = "完成"
                    showManager = true

                    // 通知刷新
                    EventBus.getDefault().post(CollectManagerEvent(true))
                }

            }
        }
    }

    companion object{
        /**
         * Starts the screen with no extras, since it needs no input data.
         */
        @JvmStatic
        fun startActivity(context: Context?){
            val intent = Intent(context,MyCollectActivity::class.java)
            context!!.startActivity(intent)
        }
    }


}
