/*
 * Holder type required by BaseAdapter; it adds nothing to BaseViewHolder.
 */
package com.dalrivia.wybaseweight;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * BaseAdapter 的 ViewHolder
 */
public class BaseAdapterHolder extends BaseViewHolder {

    public BaseAdapterHolder(View view) {
        super(view);
    }
}
