/*
 * Fills each DemandBean row with a labelled order id, package name, start and end times, a total
 * amount, a latest pay time and a paid or unpaid status.
 */
package com.brisavik.sgay.model.homemy.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisavik.sgay.R;
import com.brisavik.sgay.model.homemy.data.DemandBean;

import java.util.List;

public class DemandAdapter extends BaseQuickAdapter<DemandBean, BaseViewHolder> {

    public DemandAdapter(int layoutResId, List<DemandBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DemandBean demandEntity) {
        holder.setText(R.id.tv_auntorderid, "需求单号：" + demandEntity.getAuntOrderId());
        holder.setText(R.id.tv_demand_title, demandEntity.getPackageName());
        holder.setText(R.id.tv_startTime, "开始时间：" + demandEntity.getStartTime());
        holder.setText(R.id.tv_endTime, "结束时间：" + demandEntity.getEndTime());
        // The parentheses group the wages, service money and insurance money, so they combine
        // before the "¥" prefix is joined on.
        holder.setText(R.id.tv_paynum, "¥" + (demandEntity.getWages() + demandEntity.getServiceMoney() + demandEntity.getInsuranceMoney()));
        // The latest pay time is the first ten characters of the start time followed by "
        // 23:59:59".
        holder.setText(R.id.tv_end_pay_Time, "最晚支付时间：" + subString(demandEntity.getStartTime())+" 23:59:59");
        // getPayStatus must not be null. "0" shows the unpaid label, and any other value shows the
        // paid label.
        if (demandEntity.getPayStatus().equals("0")) {
            holder.setText(R.id.tv_pay_status, "未支付");
        } else {
            holder.setText(R.id.tv_pay_status, "已支付");
        }
    }

    /**
     * The input must have at least ten characters, or substring throws
     * StringIndexOutOfBoundsException.
     */
    private String subString(String string) {
        //取时间字串的前10位（日期部分）
        return string.substring(0, 10);
    }

}
