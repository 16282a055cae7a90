/*
 * Click listeners for home-screen dialogs. Each one closes its dialog first; only
 * DialogButtonListener can do more, posting a TabChangeEvent for the home tab when signOrCollect
 * is 1.
 */
package com.brisavik.sgay.model.homemain

import android.app.Dialog
import android.view.View
import com.brisavik.sgay.manager.base.TagManager
import com.brisavik.sgay.model.common.event.TabChangeEvent
import com.brisavik.sgay.model.shopstore.dialog.CollectPromotionHomeDialog
import com.brisavik.sgay.model.shopstore.dialog.HomeCouponDialog
import org.greenrobot.eventbus.EventBus

/**
 * 收藏/激活推广员弹窗的按钮：关闭弹窗；signOrCollect 为 1（已激活推广员）时回到首页并刷新。
 */
class DialogButtonListener(
    private val signOrCollect: Int,
    private val dialog: CollectPromotionHomeDialog,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        // Any other value only closes the dialog.
        if (signOrCollect == 1) {
            EventBus.getDefault().post(TabChangeEvent(TagManager.HOME_TAB_MAIN))
        }
    }
}

/**
 * 弹窗右上角关闭
 */
class DialogCloseListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}

/**
 * 新人领券弹窗的关闭按钮
 */
class CouponCloseListener(private val dialog: HomeCouponDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
