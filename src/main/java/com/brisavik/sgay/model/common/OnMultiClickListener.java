/*
 * Throttles clicks: onClick passes a click on to the abstract onMultiClick only when at least
 * MIN_CLICK_DELAY_TIME ms have passed since the last accepted click.
 */
package com.brisavik.sgay.model.common;

import android.view.View;

/**
 * @Description : 描述：实现onClick事件  防止多次点击
 **/
public abstract class OnMultiClickListener implements View.OnClickListener {
    // 两次点击按钮之间的点击间隔不能少于1000毫秒
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Static, so one timestamp is shared by every instance: a click on one view within a second of
     * an accepted click on another is dropped too. It starts at 0, so the first click passes.
     */
    private static  long lastClickTime;

    public abstract void onMultiClick(View v);

    @Override
    public void onClick(View v) {
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            // 超过点击间隔后再将lastClickTime重置为当前点击时间
            lastClickTime = curClickTime;
            onMultiClick(v);
        }
    }
}
