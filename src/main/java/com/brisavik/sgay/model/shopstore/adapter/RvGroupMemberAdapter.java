/*
 * Shows one avatar per list entry: each string is an image address handed to
 * GlideUtils.displayNetHeadImage for the img_grouper view.
 */
package com.brisavik.sgay.model.shopstore.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisavik.sgay.R;
import com.brisavik.sgay.manager.glide.GlideUtils;

import java.util.List;

/**
 * 拼团成员头像列表
 */
public class RvGroupMemberAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public RvGroupMemberAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.img_grouper);
        // Views are recycled, so this runs on every bind and must set the image each time.
        GlideUtils.getInstance().displayNetHeadImage(mContext, item, imageView);
    }
}
