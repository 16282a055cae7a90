/*
 * Binds each string in the list as one cell: isVideo looks at the address suffix, and the cell
 * loads either that address or, for a video, the cover address from DataUtil.getVideoCover into
 * the same ImageView.
 */
package com.brisavik.sgay.model.shopstore.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisavik.sgay.R;
import com.brisavik.sgay.manager.glide.GlideUtils;
import com.brisavik.sgay.utils.DataUtil;

import java.util.List;
import java.util.Locale;

/**
 * 评论中的图片/视频九宫格。A video shows its first frame with the play mark.
 */
public class CommentImgVideoListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CommentImgVideoListAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        boolean isVideo = isVideo(item);
        ImageView image = helper.getView(R.id.iv_image);
        String url = isVideo ? DataUtil.getVideoCover(item) : item;
        GlideUtils.getInstance().displayNetImage(mContext, url, image, R.mipmap.icon_main_product_default);
        helper.setGone(R.id.iv_play, isVideo);
    }

    static boolean isVideo(String url) {
        if (url == null) {
            return false;
        }
        // Lowercased with Locale.ROOT and cut at the first '?', so clip.MP4?t=3 becomes clip.mp4
        // and counts as a video; null or any other suffix gives false.
        String lower = url.toLowerCase(Locale.ROOT);
        int query = lower.indexOf('?');
        if (query >= 0) {
            lower = lower.substring(0, query);
        }
        return lower.endsWith(".mp4") || lower.endsWith(".mov") || lower.endsWith(".3gp")
                || lower.endsWith(".avi") || lower.endsWith(".m3u8");
    }
}
