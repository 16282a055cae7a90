/*
 * Runs small callbacks on RxJava schedulers, either on the Android main thread (with or without a
 * delay) or on the io pool. Each call schedules directly and drops the returned Disposable, so a
 * scheduled task runs even after its screen is gone.
 */
package com.dalrivia.wybaseweight.rx;

import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 线程切换：主线程执行（可延时）、后台线程执行
 */
public final class RxScheduler {

    private RxScheduler() {
    }

    public interface UITask {
        void doOnUI();
    }

    public interface ThreadTask {
        void doOnThread();
    }

    public static void doOnUIThread(UITask task) {
        // Always posted, even from the main thread, so the task runs after the current message
        // finishes.
        AndroidSchedulers.mainThread().scheduleDirect(task::doOnUI);
    }

    public static void doOnUIThreadDelay(UITask task, long delayMillis) {
        AndroidSchedulers.mainThread().scheduleDirect(task::doOnUI, delayMillis, TimeUnit.MILLISECONDS);
    }

    public static void doOnThread(ThreadTask task) {
        // The io scheduler grows its thread pool on demand, which suits blocking work such as
        // getBitmap.
        Schedulers.io().scheduleDirect(task::doOnThread);
    }
}
