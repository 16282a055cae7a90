/*
 * A spinner shows on subscribe and closes in doFinally, which runs on completion, on error and on
 * disposal.
 */
package com.sgay.httputils.http.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import io.reactivex.ObservableTransformer;

/**
 * 请求期间显示加载框：订阅时显示，结束、出错或取消时关闭（都在主线程执行）
 */
public final class ProgressUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ProgressUtils() {
    }

    public static <T> ObservableTransformer<T, T> applyProgressBar(final Activity activity) {
        // One DialogUtils per transformer, so streams that share this transformer share one
        // dialog.
        final DialogUtils dialogUtils = new DialogUtils();
        return upstream -> upstream
                .doOnSubscribe(disposable -> runOnMain(() -> dialogUtils.showProgress(activity)))
                .doFinally(() -> runOnMain(dialogUtils::dismissProgress));
    }

    /**
     * 显示与关闭都投递到主线程队列，保证先显示后关闭
     */
    private static void runOnMain(Runnable runnable) {
        // Posted messages run in order, so a show always runs before its dismiss.
        MAIN.post(runnable);
    }
}
