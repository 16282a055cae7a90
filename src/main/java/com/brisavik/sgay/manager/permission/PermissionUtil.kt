/*
 * Handles runtime permissions for an Activity. It first shows a single-button explanation dialog,
 * then requests the permissions through RxPermissions from the dialog's callback. It can also open
 * this app's system settings page, so a user can grant denied permissions there.
 */
package com.brisavik.sgay.manager.permission

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import com.sgay.weight.dialog.NormalSingleDialog
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.functions.Consumer

object PermissionUtil {

    fun Activity.rxCheckPermissions(
        permissions: Array<String>,
        description: String,
        onNext: Consumer<Boolean>
    ) {
        val dialog =
            NormalSingleDialog(this, "使用此功能需要您进一步授权", description, "确定")
        dialog.setOnChange(object : NormalSingleDialog.OnCallBack {
            override fun onCancel() {
                // The request starts only when the dialog invokes onCancel. The Boolean sent to
                // onNext is true only when every listed permission is granted.
                val rxPermissions = RxPermissions(this@rxCheckPermissions)
                rxPermissions.setLogging(true)
                rxPermissions.request(*permissions).subscribe(onNext)
            }
        })
        dialog.show()
    }

    /**
     * 跳转到系统设置界面
     *
     * @param context
     */
    fun goAppSetIntent(context: Context) {
        val intent = Intent()
        // NEW_TASK lets a non-Activity context, such as an application context, start the settings
        // screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS")
        intent.data = Uri.fromParts("package", context.packageName, null)
        context.startActivity(intent)
    }
}
