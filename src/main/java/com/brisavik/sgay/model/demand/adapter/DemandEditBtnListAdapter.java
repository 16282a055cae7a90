/*
 * Shows each string of the list as one button row by writing it into the tv_append view of the
 * given layout, which must contain that id.
 */
package com.brisavik.sgay.model.demand.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisavik.sgay.R;

import java.util.List;

/**
 * 需求表单中可追加的要求按钮（如“学历要求”“预产日期”）
 */
public class DemandEditBtnListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public DemandEditBtnListAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_append, item);
    }
}
