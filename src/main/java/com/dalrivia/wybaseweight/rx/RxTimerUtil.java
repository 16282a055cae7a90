/*
 * Calls a callback once on the main thread after a delay, using an RxJava timer whose single
 * emitted value 0 is passed to doNext.
 */
package com.dalrivia.wybaseweight.rx;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 延时执行：到时后在主线程回调
 */
public final class RxTimerUtil {

    private RxTimerUtil() {
    }

    public interface IRxNext {
        void doNext(long number);
    }

    public static void timer(long milliseconds, IRxNext next) {
        Observable.timer(milliseconds, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(next::doNext);
    }
}
