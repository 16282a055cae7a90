/*
 * Shows a list of refund reasons, one name per row with a checkbox, and reports row taps to an
 * optional listener. The caller keeps each entity's checkbox flag and rebinds the list; this
 * adapter only reflects that flag.
 */
package com.brisavik.sgay.model.shopstore.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dalrivia.sgaypaymodel.R;
import com.sgay.weight.adapter.BaseRecycleAdapter;
import com.sgay.weight.data.NormalReasonListEntity;

import java.util.List;

public class RefundReasonRecycleViewAdapter extends BaseRecycleAdapter<NormalReasonListEntity> {



    /**
     * Optional listener; when it is unset, taps are ignored.
     */
    private  OnItemMoreListener onItemMoreListener;
    public void setOnItemMoreListener (OnItemMoreListener itemMoreListener){
        onItemMoreListener = itemMoreListener;
    }
    public RefundReasonRecycleViewAdapter(List<NormalReasonListEntity> datas) {
        super(datas);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) {
        // Reads from the base adapter's datas list, so position must be inside that list's bounds.
        TextView textView = (TextView) holder.getView(R.id.tv_name);
        // The name view comes from the pay module's R, while the checkbox and layout come from
        // com.brisavik.sgay.R.
        textView.setText(datas.get(position).getName());

        // The listener receives the position captured when this row was bound, not a position
        // looked up at tap time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemMoreListener != null){
                    onItemMoreListener.onItem(position);
                }
            }
        });
        // The checkbox state is written on every bind, so a recycled row doesn't keep the previous
        // row's state.
        CheckBox checkBox = holder.itemView.findViewById(com.brisavik.sgay.R.id.checkbox);
        checkBox.setSelected(datas.get(position).isCheckbox());
    }

    @Override
    public int getLayoutId() {
        return com.brisavik.sgay.R.layout.adapter_refund_reason_list;
    }

    public interface OnItemMoreListener {
        public void onItem(int pos);
    }
}
