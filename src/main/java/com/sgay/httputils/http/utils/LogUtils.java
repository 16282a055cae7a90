/*
 * Writes error-level logs, passing "null" in place of a null message.
 */
package com.sgay.httputils.http.utils;

import android.util.Log;

/**
 * 日志
 */
public final class LogUtils {

    private LogUtils() {
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg == null ? "null" : msg);
    }
}
