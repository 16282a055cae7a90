/*
 * Search screen that puts a single HomeSearchNewFragment into fragment_container and styles the
 * status bar. onCreate applies the status bar colour, while initData runs the base setup and then
 * adds the fragment; initViewModel supplies a new HomeServiceModel bound to this activity.
 */
package com.brisavik.sgay.model.homesearch.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.FragmentManager

import com.jaeger.library.StatusBarUtil
import com.brisavik.sgay.R
import com.brisavik.sgay.databinding.ActivitySearchShopBinding
import com.brisavik.sgay.model.homesearch.fragment.HomeSearchNewFragment
import com.brisavik.sgay.model.homeservice.vm.HomeServiceModel
import com.dalrivia.wybaseweight.XMBaseBindActivity
import com.dalrivia.wybaseweight.inittoobar.UcropEyes

class SearchShopActivity : XMBaseBindActivity<ActivitySearchShopBinding, HomeServiceModel>() {

    override fun initViewModel(): HomeServiceModel {
       return HomeServiceModel(this)
    }
    companion object{
        /**
         * Launches this screen with a plain explicit intent and passes no extras.
         */
        fun startActivity(activity: Context){
            activity.startActivity(Intent(activity,SearchShopActivity::class.java))
        }
    }

    override fun initData() {
        super.initData()
        initViews()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbarImage()
    }

    private fun initViews() {
        UcropEyes.setStatusBarLightMode(this, Color.WHITE)
        // After recreation the fragment manager restores the earlier fragment into the container,
        // so returning here avoids stacking a second copy on top of it.
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) != null) return
        val fragment = HomeSearchNewFragment()
        val bundle = Bundle()
        val supportFragmentManager: FragmentManager = supportFragmentManager
        val beginTransaction = supportFragmentManager.beginTransaction()
        // The bundle is attached as arguments below, while the new fragment is not yet added, so
        // it is in place once the transaction commits.
        bundle.putInt("show_left", 1)
        if (!fragment.isAdded) {
            beginTransaction.add(R.id.fragment_container, fragment)
        }
        fragment.arguments = bundle
        // commitAllowingStateLoss does not throw if the activity state was already saved, but in
        // that case the added fragment may be missing after recreation.
        beginTransaction.show(fragment).commitAllowingStateLoss()
    }

    private fun initToolbarImage() {
        val window = this
        //设置Android自带的状态栏Icon是否为暗色
        UcropEyes.setAndroidNativeLightStatusBar(this, false)
        StatusBarUtil.setColor(window, resources.getColor(R.color.color_2BBE81), 0)
    }


    override fun initContentView(): Int {
        return R.layout.activity_search_shop
    }

    override fun initVariableId(): Int {
       return 0
    }

}
