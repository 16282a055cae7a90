/*
 * Maps flat adapter positions to groups by walking the groups from 0 and summing countGroupItem,
 * so each lookup costs time linear in the group count. Nothing is cached, so the subclass counts
 * must match the data at every call, and changes must be reported with the usual notify calls.
 * judgeType and the position helpers drive view types, binding and click reporting.
 */
package com.sgay.weight.stick.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sgay.weight.stick.holder.GroupedBaseViewHolder;

/**
 * RecyclerView adapter over groups: each group shows an optional header, its children and an
 * optional footer, one after another. Subclasses give the counts, layouts and bindings; taps on
 * headers and children are reported with their group (and child) position.
 */
public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<GroupedBaseViewHolder> {

    /**
     * Returned by getItemViewType, so RecyclerView only recycles a holder for rows of the same
     * kind.
     */
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_FOOTER = 2;
    public static final int TYPE_CHILD = 3;

    protected Context mContext;
    private OnHeaderClickListener onHeaderClickListener;
    private OnChildClickListener onChildClickListener;

    public GroupedRecyclerViewAdapter(Context context) {
        this.mContext = context;
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    /**
     * onCreateViewHolder passes the matching type constant, so each of these three methods
     * receives only its own type.
     */
    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(GroupedBaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(GroupedBaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(GroupedBaseViewHolder holder, int groupPosition, int childPosition);

    public void setOnHeaderClickListener(OnHeaderClickListener onHeaderClickListener) {
        this.onHeaderClickListener = onHeaderClickListener;
    }

    public void setOnChildClickListener(OnChildClickListener onChildClickListener) {
        this.onChildClickListener = onChildClickListener;
    }

    /**
     * Rows of one group: header, children, footer.
     */
    public int countGroupItem(int groupPosition) {
        // Example: 2 children with a header and a footer give 4 rows; with neither, 2 rows.
        int count = getChildrenCount(groupPosition);
        if (hasHeader(groupPosition)) {
            count++;
        }
        if (hasFooter(groupPosition)) {
            count++;
        }
        return count;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // getGroupCount is asked again on each pass of the loop.
        for (int i = 0; i < getGroupCount(); i++) {
            count += countGroupItem(i);
        }
        return count;
    }

    /**
     * The group the row at position belongs to, or -1.
     */
    public int getGroupPositionForPosition(int position) {
        int count = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            count += countGroupItem(i);
            // Example: groups of 3 and 2 rows. Position 3 gives count 3 after group 0, and 3 < 3
            // fails; after group 1 count is 5, so the row is in group 1. Any position of 5 or more
            // gets -1.
            if (position < count) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The adapter position of the group's first row.
     */
    public int getPositionForGroupHeader(int groupPosition) {
        int count = 0;
        // Sums the rows of the groups before groupPosition. With groups of 3 and 2 rows, group 1
        // starts at 3; a group index past the end is clamped to the total row count.
        for (int i = 0; i < groupPosition && i < getGroupCount(); i++) {
            count += countGroupItem(i);
        }
        return count;
    }

    /**
     * The child index of the row at position inside its group, or -1 for a header or footer.
     */
    public int getChildPositionForPosition(int groupPosition, int position) {
        // Example: group 1 starts at 3 and has a header, so position 4 gives offset 1, minus 1 for
        // the header, which is child 0.
        int offset = position - getPositionForGroupHeader(groupPosition);
        if (hasHeader(groupPosition)) {
            offset--;
        }
        // A footer's offset equals the child count and so falls outside the range, giving -1 like
        // a header.
        return offset >= 0 && offset < getChildrenCount(groupPosition) ? offset : -1;
    }

    /**
     * TYPE_HEADER, TYPE_FOOTER or TYPE_CHILD for the row at position.
     */
    public int judgeType(int position) {
        int group = getGroupPositionForPosition(position);
        int offset = position - getPositionForGroupHeader(group);
        // The header is tested first. In a group with a header, a footer and no children, offset 0
        // is the header and offset 1 the footer.
        if (hasHeader(group) && offset == 0) {
            return TYPE_HEADER;
        }
        if (hasFooter(group) && offset == countGroupItem(group) - 1) {
            return TYPE_FOOTER;
        }
        return TYPE_CHILD;
    }

    @Override
    public int getItemViewType(int position) {
        return judgeType(position);
    }

    @Override
    public GroupedBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout;
        if (viewType == TYPE_HEADER) {
            layout = getHeaderLayout(viewType);
        } else if (viewType == TYPE_FOOTER) {
            layout = getFooterLayout(viewType);
        } else {
            layout = getChildLayout(viewType);
        }
        // Inflated with the parent for layout params but not attached; RecyclerView attaches the
        // view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new GroupedBaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final GroupedBaseViewHolder holder, int position) {
        int type = judgeType(position);
        int group = getGroupPositionForPosition(position);
        if (type == TYPE_HEADER) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read again at click time because rows can move after
                    // binding; NO_POSITION means the row is being removed or is not yet laid out,
                    // and the tap is ignored.
                    int current = holder.getBindingAdapterPosition();
                    if (onHeaderClickListener != null && current != RecyclerView.NO_POSITION) {
                        onHeaderClickListener.onHeaderClick(GroupedRecyclerViewAdapter.this, holder,
                                getGroupPositionForPosition(current));
                    }
                }
            });
            onBindHeaderViewHolder(holder, group);
        } else if (type == TYPE_FOOTER) {
            // Footers get no click listener. Their holders are only ever reused for footers, so no
            // header or child listener is left on them.
            onBindFooterViewHolder(holder, group);
        } else {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int current = holder.getBindingAdapterPosition();
                    if (onChildClickListener != null && current != RecyclerView.NO_POSITION) {
                        int g = getGroupPositionForPosition(current);
                        onChildClickListener.onChildClick(GroupedRecyclerViewAdapter.this, holder, g,
                                getChildPositionForPosition(g, current));
                    }
                }
            });
            // Child rows always get an index of 0 or more here, because judgeType has already
            // ruled out the header and footer offsets.
            onBindChildViewHolder(holder, group, getChildPositionForPosition(group, position));
        }
    }

    public interface OnHeaderClickListener {
        void onHeaderClick(GroupedRecyclerViewAdapter adapter, GroupedBaseViewHolder holder, int groupPosition);
    }

    public interface OnChildClickListener {
        void onChildClick(GroupedRecyclerViewAdapter adapter, GroupedBaseViewHolder holder, int groupPosition,
                          int childPosition);
    }
}
