/*
 * Recycler adapter listing reason names, each row with a checkbox whose state lives in a
 * caller-supplied map from name to Boolean. Tapping a row flips the selected state, stores it in
 * the map and rebinds the row; binding reads the state back from the map, so the map, not the
 * view, holds the choices, and getHashMap exposes it for reading them.
 */
package com.brisavik.sgay.model.common.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dalrivia.sgaypaymodel.R;
import com.sgay.weight.adapter.BaseRecycleAdapter;
import com.sgay.weight.data.NormalReasonListEntity;

import java.util.HashMap;
import java.util.List;

public class BlackReasonRecycleViewAdapter extends BaseRecycleAdapter<NormalReasonListEntity> {


    /**
     * Keyed by reason name, so two reasons with the same name share one flag.
     */
    private HashMap<String,Boolean> hashMap;

    public HashMap<String, Boolean> getHashMap() {
        return hashMap;
    }

    public BlackReasonRecycleViewAdapter(List<NormalReasonListEntity> datas, HashMap<String,Boolean> hashMap) {
        super(datas);
        this.hashMap = hashMap;
    }

    /**
     * Every name in datas needs an entry in hashMap before binding: the last line unboxes
     * hashMap.get(...) into a boolean, and a missing key throws NullPointerException.
     */
    @Override
    protected void bindData(BaseViewHolder holder, final int position) {

        TextView tvName = ((TextView) holder.getView(R.id.tv_name));
        tvName.setText(datas.get(position).getName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox uses the view's selected state, not its checked state, for on and
                // off.
                boolean selected = ((CheckBox) holder.itemView.findViewById(com.brisavik.sgay.R.id.checkbox)).isSelected();
                ((CheckBox) holder.itemView.findViewById(com.brisavik.sgay.R.id.checkbox)).setSelected(!selected);
                hashMap.put(datas.get(position).getName(), !selected);
                // Rebinding makes the checkbox show the value just stored in the map.
                notifyItemChanged(position);
            }
        });

        ((CheckBox) holder.itemView.findViewById(com.brisavik.sgay.R.id.checkbox)).setSelected(hashMap.get(datas.get(position).getName()));
    }



    @Override
    public int getLayoutId() {
        return com.brisavik.sgay.R.layout.adapter_black_reason_list;
    }
}
