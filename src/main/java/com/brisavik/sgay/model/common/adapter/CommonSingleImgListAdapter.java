/*
 * Shows each URL string of the list as one image row: BaseQuickAdapter calls convert for each row,
 * which casts the row view to ImageView and loads the URL through GlideUtils, passing the default
 * product icon.
 */
package com.brisavik.sgay.model.common.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisavik.sgay.R;
import com.brisavik.sgay.manager.glide.GlideUtils;

import java.util.List;

/**
 * 详情页的图片列表，每行一张原尺寸图片
 */
public class CommonSingleImgListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * layoutResId must name a layout whose root is an ImageView, or the cast in convert throws
     * ClassCastException.
     */
    public CommonSingleImgListAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The item layout's root is the ImageView itself.
        GlideUtils.getInstance().displayNetImageLong(mContext, item, (ImageView) helper.itemView, R.mipmap.icon_main_product_default);
    }
}
