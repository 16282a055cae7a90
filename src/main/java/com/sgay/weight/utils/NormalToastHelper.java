/*
 * Shows a short centred toast. All four public methods route to the same show method, so error,
 * success, warning and plain toasts currently look identical.
 */
package com.sgay.weight.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Short toasts for results: error, success, warning and plain. An empty message shows nothing.
 */
public class NormalToastHelper {

    private NormalToastHelper() {
    }

    public static void showNormalErrorToast(Context context, String message) {
        show(context, message);
    }

    public static void showNormalSuccessToast(Context context, String message) {
        show(context, message);
    }

    public static void showNormalWarnToast(Context context, String message) {
        show(context, message);
    }

    public static void showToast(Context context, String message) {
        show(context, message);
    }

    private static void show(Context context, String message) {
        // A null context also shows nothing. TextUtils.isEmpty treats a null message as empty.
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        // Built from the application context rather than the passed one.
        Toast toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
