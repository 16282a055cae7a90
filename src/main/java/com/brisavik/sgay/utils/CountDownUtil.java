package com.brisavik.sgay.utils;

import android.os.CountDownTimer;

/**
 * 链式调用的倒计时工具，内部包装 CountDownTimer。
 * <p>
 * Each getCountDownTimer() call returns a new instance, so adapters can keep one per row.
 * start() always builds a fresh timer from the current millisInFuture, which may be set with the
 * fluent setter (Java) or written directly (Kotlin {@code countDownUtil.millisInFuture = x}).
 */
public class CountDownUtil {

    /**
     * 倒计时总时长（毫秒）。Public so Kotlin can assign it as a property; read at each start().
     */
    public long millisInFuture;
    private long countDownInterval = 1000;
    private TickDelegate tickDelegate;
    private FinishDelegate finishDelegate;
    private CountDownTimer countDownTimer;

    public static CountDownUtil getCountDownTimer() {
        return new CountDownUtil();
    }

    public CountDownUtil setMillisInFuture(long millisInFuture) {
        this.millisInFuture = millisInFuture;
        return this;
    }

    public CountDownUtil setCountDownInterval(long countDownInterval) {
        this.countDownInterval = countDownInterval;
        return this;
    }

    public CountDownUtil setTickDelegate(TickDelegate tickDelegate) {
        this.tickDelegate = tickDelegate;
        return this;
    }

    public CountDownUtil setFinishDelegate(FinishDelegate finishDelegate) {
        this.finishDelegate = finishDelegate;
        return this;
    }

    /**
     * 开始倒计时；已在运行的计时器先取消，再按当前时长重新开始
     */
    public void start() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(millisInFuture, countDownInterval <= 0 ? 1000 : countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (tickDelegate != null) {
                    tickDelegate.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                if (finishDelegate != null) {
                    finishDelegate.onFinish();
                }
            }
        };
        countDownTimer.start();
    }

    /**
     * 暂停倒计时，计时器保留
     */
    public void cancel() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * 取消并释放计时器；之后可再次 start()
     */
    public void cancelAndNull() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public interface TickDelegate {
        void onTick(long millisUntilFinished);
    }

    public interface FinishDelegate {
        void onFinish();
    }
}
