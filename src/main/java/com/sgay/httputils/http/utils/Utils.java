/*
 * Stores the application context rather than the one passed in, and getContext throws
 * IllegalStateException until init has run.
 */
package com.sgay.httputils.http.utils;

import android.content.Context;

/**
 * 持有 Application Context，供网络层、SP 与 Toast 使用；由 Application.onCreate 调用 init
 */
public final class Utils {

    private static Context context;

    private Utils() {
    }

    public static void init(Context context) {
        Utils.context = context.getApplicationContext();
    }

    public static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("Utils.init(Context) must be called first");
        }
        return context;
    }
}
