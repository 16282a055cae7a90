/*
 * Three singleton listeners for the "more" buttons, each forwarding to its PackageListJumpUtils
 * jump with null. Because they are objects, one instance is shared by every view it is set on.
 */
package com.brisavik.sgay.model.homemain

import android.view.View

// 首页日常保洁、家电清洗、保姆服务三个专区的“更多”点击

object DailyCleanClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        PackageListJumpUtils.jumpByDailyClean(null)
    }
}

object HomeApplianceClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        PackageListJumpUtils.jumpByHomeAppliance(null)
    }
}

object NannyClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        PackageListJumpUtils.jumpByNanny(null)
    }
}
