/*
 * Sets the spacing around each item for a grid, a horizontal list or, in every other case, a
 * vertical list. Unless drawing is turned off, it then paints those spacing areas in one colour.
 * getItemOffsets decides the gaps from the adapter position and item count. onDraw reads the same
 * gaps back from the layout manager and fills them, so the two always agree.
 */
package com.sgay.weight.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps between the items of a list or grid: dividerWidth (dp) between columns / horizontal items,
 * dividerHeight (dp) between rows / vertical items, none after the last ones. The gaps are filled
 * with the colour unless {@link #setOnlySetItemOffsetsButNoDraw(boolean)} is true.
 */
public class ItemDecoration extends RecyclerView.ItemDecoration {

    private final int dividerWidth;
    private final int dividerHeight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean onlySetItemOffsetsButNoDraw;

    public ItemDecoration(Context context, int color, float dividerWidthDp, float dividerHeightDp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are converted from dp to whole pixels once, here. For example, 1.5 dp at density 2
        // gives 3 px.
        this.dividerWidth = Math.round(dividerWidthDp * density);
        this.dividerHeight = Math.round(dividerHeightDp * density);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    public boolean getOnlySetItemOffsetsButNoDraw() {
        return onlySetItemOffsetsButNoDraw;
    }

    public void setOnlySetItemOffsetsButNoDraw(boolean onlySetItemOffsetsButNoDraw) {
        this.onlySetItemOffsetsButNoDraw = onlySetItemOffsetsButNoDraw;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        // Items without an adapter position, such as ones being removed, get no gap.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) manager).getSpanCount();
            // The column is taken as position modulo the span count, so every item is assumed to
            // take one span.
            int column = position % spanCount;
            // Each item gives up the same share of the column gaps, so the columns stay equal.
            outRect.left = column * dividerWidth / spanCount;
            // With 3 columns and a 30 px gap, column 0 gets 0/20, column 1 gets 10/10 and column 2
            // gets 20/0 as left/right. Each item gives up 20 px, and the gaps between neighbours
            // add up to 30.
            outRect.right = dividerWidth - (column + 1) * dividerWidth / spanCount;
            // This is the first position of the last row. With 7 items in 3 columns it is 6, so
            // only item 6 has no bottom gap. With 6 items it is 3, covering items 3 to 5.
            int lastRowStart = count - 1 - (count - 1) % spanCount;
            outRect.bottom = position >= lastRowStart ? 0 : dividerHeight;
        } else if (manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == RecyclerView.HORIZONTAL) {
            outRect.right = position == count - 1 ? 0 : dividerWidth;
        } else {
            outRect.bottom = position == count - 1 ? 0 : dividerHeight;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // A colour value of 0 is fully transparent, so drawing is skipped.
        if (onlySetItemOffsetsButNoDraw || paint.getColor() == 0) {
            return;
        }
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager == null) {
            return;
        }
        Rect offsets = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Reads the offsets that getItemOffsets produced for this child, including those of
            // any other decorations on the list.
            manager.calculateItemDecorationsForChild(child, offsets);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() - lp.leftMargin;
            int right = child.getRight() + lp.rightMargin;
            int top = child.getTop() - lp.topMargin;
            int bottom = child.getBottom() + lp.bottomMargin;
            if (offsets.right > 0) {
                // The right strip reaches down through the bottom gap so the corner between the
                // two strips is filled too.
                c.drawRect(right, top, right + offsets.right, bottom + offsets.bottom, paint);
            }
            if (offsets.bottom > 0) {
                // The bottom strip spans from the left gap to the right gap, covering the item's
                // full width.
                c.drawRect(left - offsets.left, bottom, right + offsets.right, bottom + offsets.bottom, paint);
            }
        }
    }
}
