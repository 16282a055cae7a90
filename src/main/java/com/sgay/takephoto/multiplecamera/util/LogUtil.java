/*
 * Logs error messages through Android's Log, writing the text "null" when the message is null.
 */
package com.sgay.takephoto.multiplecamera.util;

import android.util.Log;

/**
 * Log helper.
 */
public class LogUtil {

    private LogUtil() {
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg == null ? "null" : msg);
    }
}
