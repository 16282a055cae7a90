/*
 * Feeds a GroupedRecyclerViewAdapter from a list of GroupEntity groups. Each group shows as one
 * header row, bound to the group's header text, followed by one row per child, bound to the
 * child's name. The base adapter asks for counts, layouts and bindings by group and child
 * position, and every answer is read from the list held here, which is the caller's own list kept
 * by reference rather than a copy.
 */
package com.sgay.weight.weight.city.view;

import android.content.Context;
import android.widget.TextView;

import com.sgay.weight.R;
import com.sgay.weight.data.ChildEntity;
import com.sgay.weight.data.GroupEntity;
import com.sgay.weight.stick.adapter.GroupedRecyclerViewAdapter;
import com.sgay.weight.stick.holder.GroupedBaseViewHolder;

import java.util.ArrayList;

/**
 * City list grouped by first letter: a letter header per group, then its cities; no footers.
 */
public class CityNoFooterAdapter extends GroupedRecyclerViewAdapter {

    private final ArrayList<GroupEntity> groups;

    public CityNoFooterAdapter(Context context, ArrayList<GroupEntity> groups) {
        super(context);
        // A null list becomes an empty one, so getGroupCount returns 0 instead of throwing.
        this.groups = groups == null ? new ArrayList<GroupEntity>() : groups;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        ArrayList<ChildEntity> children = groups.get(groupPosition).getChildren();
        // A group whose children list is null counts as having no children, so only its header is
        // shown.
        return children == null ? 0 : children.size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        // Every group gets a header, which is why getHeaderLayout ignores viewType.
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.weight_adapter_city_header;
    }

    @Override
    public int getFooterLayout(int viewType) {
        // No footer layout exists; hasFooter returns false for every group.
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.weight_adapter_city_child;
    }

    @Override
    public void onBindHeaderViewHolder(GroupedBaseViewHolder holder, int groupPosition) {
        TextView tvHeader = holder.get(R.id.weight_tv_header);
        tvHeader.setText(groups.get(groupPosition).getHeader());
    }

    @Override
    public void onBindFooterViewHolder(GroupedBaseViewHolder holder, int groupPosition) {
    }

    @Override
    public void onBindChildViewHolder(GroupedBaseViewHolder holder, int groupPosition, int childPosition) {
        TextView tvChild = holder.get(R.id.weight_tv_child);
        // childPosition indexes the same children list whose size getChildrenCount reported for
        // this group.
        tvChild.setText(groups.get(groupPosition).getChildren().get(childPosition).getChildName());
    }
}
