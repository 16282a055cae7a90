/*
 * Spaces the items of a horizontal RecyclerView apart with a left gap on every item after the
 * first.
 */
package com.brisavik.sgay.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 横向列表的 item 间距：除第一个外，每个 item 左侧留 space dp。
 */
public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public HorizontalItemDecoration(int spaceDp, Context context) {
        // Rounds dp to the nearest pixel, e.g. 3 dp at density 2.5 gives 7.5 + 0.5 = 8 px.
        this.space = (int) (spaceDp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.left = position > 0 ? space : 0;
    }
}
