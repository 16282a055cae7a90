/*
 * Colors the status bar and chooses the shade of its icons from that color's brightness: light
 * colors get dark icons, and dark colors get light icons.
 */
package com.dalrivia.wybaseweight.inittoobar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏颜色与图标深浅
 */
public final class UcropEyes {

    private UcropEyes() {
    }

    /**
     * 状态栏设为 color；浅色背景用深色图标，深色背景用浅色图标
     */
    public static void setStatusBarLightMode(Activity activity, int color) {
        Window window = activity.getWindow();
        // Translucent status has to be cleared and system bar backgrounds enabled, or
        // setStatusBarColor shows no visible change.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        setAndroidNativeLightStatusBar(activity, isLightColor(color));
    }

    /**
     * dark 为 true 时状态栏图标为深色，false 时为浅色
     */
    public static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            // This flag makes the icons dark; the other visibility flags already set on the decor
            // view are kept.
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    private static boolean isLightColor(int color) {
        // Weighted brightness from 0 to 255: white gives 255, so dark icons; pure red gives about
        // 76, so light icons.
        double luminance = 0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color);
        return luminance >= 160;
    }
}
