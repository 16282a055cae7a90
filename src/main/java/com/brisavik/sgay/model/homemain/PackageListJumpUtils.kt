package com.brisavik.sgay.model.homemain

import android.content.Context
import com.brisavik.sgay.manager.base.TagManager
import com.brisavik.sgay.model.common.event.TabChangeEvent
import com.brisavik.sgay.model.enterance.HomeActivity
import com.brisavik.sgay.model.homesearch.fragment.HomeHouseKeepingFragment
import org.greenrobot.eventbus.EventBus

/**
 * 首页专区“更多”：切到家政服务页（第二个 tab）并选中对应的套餐分类。
 * With a context, HomeActivity is brought to the front first; with null the tab change is only
 * posted to the HomeActivity already showing the home page.
 */
object PackageListJumpUtils {

    @JvmStatic
    fun jumpByDailyClean(context: Context?) {
        jump(context, HomeHouseKeepingFragment.CATEGORY_DAILY_CLEAN)
    }

    @JvmStatic
    fun jumpByHomeAppliance(context: Context?) {
        jump(context, HomeHouseKeepingFragment.CATEGORY_HOME_APPLIANCE)
    }

    @JvmStatic
    fun jumpByNanny(context: Context?) {
        jump(context, HomeHouseKeepingFragment.CATEGORY_NANNY)
    }

    private fun jump(context: Context?, categoryId: String) {
        HomeHouseKeepingFragment.selectCategory(categoryId)
        if (context != null) {
            HomeActivity.startActivity(context)
        }
        EventBus.getDefault().post(TabChangeEvent(TagManager.HOME_TAB_FIND_SHOP))
    }
}
