/*
 * Two static helpers for reading view geometry. One estimates a LinearLayoutManager list's
 * vertical scroll offset, and the other reports a view's screen position together with its
 * measured size.
 */
package com.brisavik.sgay.model.homemain;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

public class RecycleViewUtils {

    /**
     * 获取滚动距离
     */
    public static int getScollYDistance(LinearLayoutManager layoutManager) {
        // Assumes every row is as tall as the first visible one. For example, position 3, height
        // 200 and top -50 give 3*200 - (-50) = 650. Requires at least one laid-out child.
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = layoutManager.findViewByPosition(position);
        int itemHeight = firstVisiableChildView.getHeight();
        return (position) * itemHeight - firstVisiableChildView.getTop();
    }


    public static int[] getLocation(View inputView) {
        int[] location = new int[2];
        inputView.getLocationOnScreen(location);

        int[] resultArr = new int[4];

        resultArr[0] = location[0];
        resultArr[1] = location[1];

        // Measuring with UNSPECIFIED gives the size the view wants, which may differ from its
        // laid-out size. The result is [x, y, width, height].
        inputView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        resultArr[2] = inputView.getMeasuredWidth();
        resultArr[3] = inputView.getMeasuredHeight();
        return resultArr;
    }

}
