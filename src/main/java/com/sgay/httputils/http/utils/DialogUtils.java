/*
 * Holds at most one dialog per instance: a transparent window around a padded FrameLayout holding
 * a ProgressBar. dismissProgress clears the field after closing, so the next show builds a new
 * dialog.
 */
package com.sgay.httputils.http.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * 网络请求时的加载框
 */
public class DialogUtils {

    private Dialog progressDialog;

    /**
     * 显示加载框；Activity 已结束时不显示
     */
    public void showProgress(Activity activity) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // A second show while the first dialog is visible does nothing, so repeated calls do not
        // stack dialogs.
        if (progressDialog != null && progressDialog.isShowing()) {
            return;
        }
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout content = new FrameLayout(activity);
        // 24 dp converted to pixels; for example, density 3.0 gives 72 px on each side.
        int padding = (int) (24 * activity.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        content.addView(new ProgressBar(activity));
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Outside touches do not close it, but setCancelable keeps its default, so the back key
        // still can.
        dialog.setCanceledOnTouchOutside(false);
        progressDialog = dialog;
        dialog.show();
    }

    /**
     * 关闭加载框
     */
    public void dismissProgress() {
        if (progressDialog != null) {
            try {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (IllegalArgumentException e) {
                // 所属窗口已销毁
            }
            progressDialog = null;
        }
    }
}
