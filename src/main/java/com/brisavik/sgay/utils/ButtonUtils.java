package com.brisavik.sgay.utils;

import android.os.SystemClock;

/**
 * 防止按钮快速重复点击。Intervals are measured on the monotonic elapsed-realtime clock.
 */
public class ButtonUtils {

    /**
     * Two clicks closer together than this are treated as one.
     */
    private static final long DIFF = 1000;
    private static long lastClickTime = 0;
    private static int lastButtonId = -1;

    /**
     * 判断两次点击的间隔，如果小于1000毫秒，则认为是多次无效点击
     */
    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(-1, DIFF);
    }

    /**
     * 判断同一个按钮两次点击的间隔，如果小于diff，则认为是多次无效点击。
     * A click on a different button id is never a double click.
     */
    public static boolean isFastDoubleClick(int buttonId, long diff) {
        long time = SystemClock.elapsedRealtime();
        long timeD = time - lastClickTime;
        if (lastButtonId == buttonId && lastClickTime > 0 && timeD >= 0 && timeD < diff) {
            return true;
        }
        lastClickTime = time;
        lastButtonId = buttonId;
        return false;
    }
}
