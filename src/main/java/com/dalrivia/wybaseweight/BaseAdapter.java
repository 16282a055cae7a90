/*
 * Generic BaseQuickAdapter base tied to BaseAdapterHolder, so subclasses receive that holder type
 * in convert.
 */
package com.dalrivia.wybaseweight;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 列表适配器基类（BaseQuickAdapter）：只按布局展示条目，子类在 convert 中绑定数据
 */
public class BaseAdapter<T, K extends BaseAdapterHolder> extends BaseQuickAdapter<T, K> {

    public BaseAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    /**
     * Empty by default: items show their inflated layout with no data bound until a subclass
     * overrides this.
     */
    @Override
    protected void convert(K helper, T item) {
    }
}
