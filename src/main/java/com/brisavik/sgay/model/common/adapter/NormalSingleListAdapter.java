/*
 * Recycler adapter for a single-choice list of NormalChooseDTO entries: each row shows the name
 * and a check icon visible only while the item's isCheckbox() is true. The adapter never changes
 * the selection itself; a tap only reports the row's position to the OnItemListener, so the
 * listener must update the items' flags and refresh the adapter for the icon to move.
 */
package com.brisavik.sgay.model.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brisavik.sgay.data.NormalChooseDTO;
import com.dalrivia.sgaypaymodel.R;
import com.sgay.weight.adapter.BaseRecycleAdapter;

import java.util.List;

public class NormalSingleListAdapter extends BaseRecycleAdapter<NormalChooseDTO> {

    /**
     * Optional; taps are ignored while it is null.
     */
    private OnItemListener onItemListener;
    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }


    public NormalSingleListAdapter(List<NormalChooseDTO> datas) {
        super(datas);
    }

    @Override
    protected void bindData(BaseViewHolder holder, final int position) {
        TextView tvName = ((TextView) holder.getView(R.id.tv_name));
        ImageView checkbox = ((ImageView) holder.getView(com.brisavik.sgay.R.id.checkbox));
        if (datas.get(position).isCheckbox()) {
            checkbox.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space in the row.
            checkbox.setVisibility(View.INVISIBLE);
        }
        tvName.setText(datas.get(position).getName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemListener != null) {
                    // The position is the one this row had when it was last bound.
                    onItemListener.onItem(position);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return com.brisavik.sgay.R.layout.adapter_choose_normal_list;
    }

    public interface OnItemListener {
        void  onItem(int position);
    }
}
