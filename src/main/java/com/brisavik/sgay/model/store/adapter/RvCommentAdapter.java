/*
 * Binds one review per list row: it loads the reviewer's head image into civ_head, sets the name
 * and comment text, shows the creation time as a month and day label, and sets the rating bar to
 * the score. An empty name or comment is written as "" so the row's text is replaced rather than
 * left as it was.
 */
package com.brisavik.sgay.model.store.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hedgehog.ratingbar.RatingBar;
import com.brisavik.sgay.R;
import com.brisavik.sgay.manager.glide.GlideUtils;
import com.brisavik.sgay.model.store.bean.ShopCpmmentEntity;
import com.dalrivia.wybaseutils.StringUtils;

import java.util.List;

public class RvCommentAdapter extends BaseQuickAdapter<ShopCpmmentEntity.ListDTO, BaseViewHolder> {


    public RvCommentAdapter(int layoutResId, List<ShopCpmmentEntity.ListDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopCpmmentEntity.ListDTO item) {
        ImageView iv = (ImageView) holder.getView(R.id.civ_head);
        GlideUtils.getInstance().displayNetHeadImage(mContext, item.getUserUrl(), iv);
        if (!StringUtils.isEmpty(item.getUsername())) {
            holder.setText(R.id.tv_user_name, item.getUsername());
        } else {
            holder.setText(R.id.tv_user_name, "");
        }

        if (!StringUtils.isEmpty(item.getCreatedTime())) {
            // Only the first ten characters are used and split on "-", so the value is expected to
            // begin with a year-month-day form; s[1] is the month and s[2] the day.
            String createTime = item.getCreatedTime().substring(0, 10);
            String[] s = createTime.split("-");
            String month = s[1];
            // A leading zero is dropped by keeping just the second character, so a month part "04"
            // becomes "4"; "11" is kept whole.
            if (s[1].startsWith("0")) {
                month = s[1].substring(1, 2);
            }
            String day = s[2];
            if (s[2].startsWith("0")) {
                day = s[2].substring(1, 2);
            }
            // The label is fixed text around the month and the day, with no year.
            holder.setText(R.id.tv_createTime, "\u53d1\u5e03" + month + "\u6708" + day + "\u65e5");
        }
        RatingBar ratingBar = (RatingBar) holder.getView(R.id.ratingBar);
        ratingBar.setStar(item.getScore());

        if (!StringUtils.isEmpty(item.getComment())) {
            holder.setText(R.id.tv_comment, item.getComment());
        } else {
            holder.setText(R.id.tv_comment, "");
        }
    }
}
