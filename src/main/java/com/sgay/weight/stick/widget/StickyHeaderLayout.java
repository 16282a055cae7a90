/*
 * Keeps a copy of the current group's header pinned over the top of a wrapped RecyclerView. The
 * first RecyclerView child added becomes the tracked list, and an overlay container is added after
 * it so it draws above the list. Scrolling, layout changes and any adapter data change all lead to
 * updateStickyHeader. That method finds the group of the first visible row and binds its header
 * into one reused holder. It then shifts the overlay up while the next group's header overlaps it.
 */
package com.sgay.weight.stick.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.sgay.weight.stick.adapter.GroupedRecyclerViewAdapter;
import com.sgay.weight.stick.holder.GroupedBaseViewHolder;

/**
 * Wraps a RecyclerView whose adapter is a {@link GroupedRecyclerViewAdapter} and pins the header
 * of the group at the top of the list over it; the next group's header pushes it up as it
 * arrives.
 */
public class StickyHeaderLayout extends FrameLayout {

    private RecyclerView recyclerView;
    private FrameLayout stickyContainer;
    private GroupedBaseViewHolder stickyHolder;
    /**
     * Group currently bound into stickyHolder; -1 means nothing is bound, so the next update
     * rebinds.
     */
    private int stickyGroup = -1;
    /**
     * Adapter that dataObserver is registered on, compared on every update to detect a swapped
     * adapter.
     */
    private RecyclerView.Adapter<?> observedAdapter;

    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            // Reset first so the header is rebound even if the same group stays on top, since its
            // data may have changed.
            stickyGroup = -1;
            // Posted because the list lays out the changed data later; an immediate update would
            // read the old children.
            post(new Runnable() {
                @Override
                public void run() {
                    updateStickyHeader();
                }
            });
        }

        // Every finer-grained change is treated as a full change.
        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            onChanged();
        }
    };

    public StickyHeaderLayout(Context context) {
        super(context);
    }

    public StickyHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Only the first RecyclerView child is tracked; later ones are ignored.
        if (recyclerView == null && child instanceof RecyclerView) {
            recyclerView = (RecyclerView) child;
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView rv, int dx, int dy) {
                    updateStickyHeader();
                }
            });
            stickyContainer = new FrameLayout(getContext());
            stickyContainer.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // The container is added in a posted task rather than from inside this addView
            // callback. Being added after the list puts it above the list in drawing order. Until
            // it has a parent, updateStickyHeader returns at once.
            post(new Runnable() {
                @Override
                public void run() {
                    addView(stickyContainer);
                    updateStickyHeader();
                }
            });
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Recheck only when this layout's bounds change, since the pinned header's height and
        // position depend on them.
        if (changed) {
            updateStickyHeader();
        }
    }

    private void updateStickyHeader() {
        if (recyclerView == null || stickyContainer == null || stickyContainer.getParent() == null) {
            return;
        }
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        // When the adapter is swapped, the observer moves to the new adapter. The holder is
        // dropped because the old adapter created it.
        if (adapter != observedAdapter) {
            if (observedAdapter != null) {
                observedAdapter.unregisterAdapterDataObserver(dataObserver);
            }
            observedAdapter = adapter;
            stickyHolder = null;
            stickyGroup = -1;
            stickyContainer.removeAllViews();
            if (adapter != null) {
                adapter.registerAdapterDataObserver(dataObserver);
            }
        }
        // An empty list or any other adapter type hides the overlay.
        if (!(adapter instanceof GroupedRecyclerViewAdapter) || recyclerView.getChildCount() == 0) {
            stickyContainer.setVisibility(GONE);
            return;
        }
        GroupedRecyclerViewAdapter grouped = (GroupedRecyclerViewAdapter) adapter;
        int firstPosition = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0));
        int group = firstPosition == RecyclerView.NO_POSITION ? -1 : grouped.getGroupPositionForPosition(firstPosition);
        // The overlay is hidden while the top row's group has no header, or its position is
        // unknown.
        if (group < 0 || !grouped.hasHeader(group)) {
            stickyContainer.setVisibility(GONE);
            return;
        }
        if (stickyHolder == null) {
            // The holder is created once per adapter, with the container as its parent, and is
            // then only rebound.
            stickyHolder = grouped.onCreateViewHolder(stickyContainer, GroupedRecyclerViewAdapter.TYPE_HEADER);
            stickyContainer.addView(stickyHolder.itemView);
        }
        // Rebinding only on a group change avoids binding the same header again on every scroll
        // frame.
        if (group != stickyGroup) {
            grouped.onBindHeaderViewHolder(stickyHolder, group);
            stickyGroup = group;
        }
        stickyContainer.setVisibility(VISIBLE);

        // The next group's header pushes the pinned one up once it reaches it.
        int stickyHeight = stickyContainer.getHeight();
        float translation = 0;
        // Starts at 1 because child 0 belongs to the pinned group. Nothing is pushed until the
        // container has been measured (height 0).
        for (int i = 1; i < recyclerView.getChildCount() && stickyHeight > 0; i++) {
            View child = recyclerView.getChildAt(i);
            int position = recyclerView.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION
                    && grouped.judgeType(position) == GroupedRecyclerViewAdapter.TYPE_HEADER
                    && grouped.getGroupPositionForPosition(position) != group) {
                int top = child.getTop();
                // With a header 60 px tall and the next header's top at 40 px, the translation is
                // 40 - 60 = -20. The pinned header slides up 20 px so the two meet edge to edge.
                if (top < stickyHeight) {
                    translation = top - stickyHeight;
                }
                break;
            }
        }
        stickyContainer.setTranslationY(translation);
    }
}
