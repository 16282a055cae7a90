/*
 * Both public methods show with LENGTH_SHORT. The last Toast is kept in a static field so the next
 * message can cancel it first.
 */
package com.sgay.httputils.http.utils.toast;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.sgay.httputils.http.utils.Utils;

/**
 * Toast 提示，任意线程可调用；新提示替换正在显示的提示
 */
public final class ToastUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Toast toast;

    private ToastUtils() {
    }

    public static void showShort(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void show(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    private static void show(final String msg, final int duration) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // Main-thread calls show at once and others are posted, so showNow, the only code touching
        // the toast field, runs only on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(msg, duration);
        } else {
            MAIN.post(() -> showNow(msg, duration));
        }
    }

    private static void showNow(String msg, int duration) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(Utils.getContext(), msg, duration);
        toast.show();
    }
}
