/*
 * Two screen helpers: one reads the display width in pixels from the context's resources, the
 * other hides the soft keyboard for the window that holds a given view.
 */
package com.dalrivia.wybaseutils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 屏幕相关
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    /**
     * 屏幕宽度（px）
     */
    public static int getScreenWidth(Context context) {
        // Taken from the current display metrics, so the value follows orientation and changes
        // after rotation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 隐藏 view 所在窗口的软键盘
     */
    public static void hideSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A null view is skipped because the window token is taken from it.
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
