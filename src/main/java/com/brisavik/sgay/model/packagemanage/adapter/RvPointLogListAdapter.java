/*
 * Fills each points-log row with the package name, the creation time and a signed, coloured amount
 * scaled down by 100.
 */
package com.brisavik.sgay.model.packagemanage.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisavik.sgay.R;
import com.brisavik.sgay.model.packagemanage.bean.PointLogListBean;

import java.util.List;

public class RvPointLogListAdapter extends BaseQuickAdapter<PointLogListBean, BaseViewHolder> {
    public RvPointLogListAdapter(int layoutResId, List<PointLogListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PointLogListBean data) {
        holder.setText(R.id.tv_pointlog_title, data.getPackageName());
        holder.setText(R.id.tv_pointlog_time, data.getCreatTime());
        // Type 0 is shown as a deduction in black with a minus sign; every other type counts as a
        // credit in red with a plus sign. The amount is divided by 100 first, so 500 shows as 5.
        if (data.getType() == 0) {
            holder.setTextColor(R.id.tv_pointlog_money, Color.BLACK);
            holder.setText(R.id.tv_pointlog_money, "-" + data.getMoney()/100);
        } else {
            holder.setTextColor(R.id.tv_pointlog_money, Color.RED);
            holder.setText(R.id.tv_pointlog_money, "+" + data.getMoney()/100);
        }
    }
}
