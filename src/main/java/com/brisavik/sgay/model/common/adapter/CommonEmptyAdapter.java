/*
 * Adapter over a list of strings with a caller-given row layout; convert only delegates to the
 * base class and adds no binding of its own.
 */
package com.brisavik.sgay.model.common.adapter;

import com.dalrivia.wybaseweight.BaseAdapter;
import com.dalrivia.wybaseweight.BaseAdapterHolder;

import java.util.List;

public class CommonEmptyAdapter  extends BaseAdapter<String, BaseAdapterHolder> {
    public CommonEmptyAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseAdapterHolder helper, String item) {
        super.convert(helper, item);
    }
}
