package com.brisavik.sgay.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 给每个 item 四周留出固定间距。
 * isDp true means the four values are dp and are converted to px; false uses them as px.
 */
public class CommonSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    public CommonSpaceItemDecoration(int left, int top, int right, int bottom, boolean isDp) {
        if (isDp) {
            this.left = DpUtil.dp2px(left);
            this.top = DpUtil.dp2px(top);
            this.right = DpUtil.dp2px(right);
            this.bottom = DpUtil.dp2px(bottom);
        } else {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(left, top, right, bottom);
    }
}
