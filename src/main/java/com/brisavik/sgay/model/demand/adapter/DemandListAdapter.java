/*
 * Binds each demand entry to a row showing the category image, title, shop name, service time,
 * update description, follow status label and latest talk record. Empty text fields are shown as
 * blank. Taps on the row and on the call icon go to a listener set through setOnItemClickListener.
 * The listener field is read at tap time, so a listener set after rows are bound still receives
 * taps. If no listener is set, taps do nothing.
 */
package com.brisavik.sgay.model.demand.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisavik.sgay.manager.glide.GlideUtils;
import com.brisavik.sgay.model.demand.bean.DemandListEntity;
import com.dalrivia.wybaseutils.StringUtils;
import com.sgay.weight.R;

import java.util.List;

public class DemandListAdapter extends BaseQuickAdapter<DemandListEntity.ListDTO, BaseViewHolder> {
    private OnItemClickListener onItemClickListener;

    public DemandListAdapter(int layoutResId, List<DemandListEntity.ListDTO> data) {
        super(layoutResId, data);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, DemandListEntity.ListDTO item) {

        // The image is loaded only for a non-empty URL; otherwise the ImageView is not touched in
        // this bind.
        if (!StringUtils.isEmpty(item.getCategoryImageUrl())) {
            GlideUtils.getInstance().displayNetProductImage(mContext, item.getCategoryImageUrl(), (ImageView) holder.getView(com.brisavik.sgay.R.id.iv_img));
        }

        if (!StringUtils.isEmpty(item.getCategoryName())) {
            // For a name containing a hyphen, only the second segment is shown: "a-b-c" splits
            // into a, b, c and displays "b".
            if (item.getCategoryName().contains("-")) {
                holder.setText(com.brisavik.sgay.R.id.tv_title, item.getCategoryName().split("-")[1]);
            } else {
                holder.setText(com.brisavik.sgay.R.id.tv_title, item.getCategoryName());
            }
        } else {
            holder.setText(com.brisavik.sgay.R.id.tv_title, "");
        }

        if (!StringUtils.isEmpty(item.getShopName())) {
            holder.setText(com.brisavik.sgay.R.id.tv_shopName, item.getShopName());
        } else {
            holder.setText(com.brisavik.sgay.R.id.tv_shopName, "");
        }

        if (!StringUtils.isEmpty(item.getServiceTime())) {
            // Only the first whitespace-separated token is kept, wrapped in parentheses, so "ab
            // cd" becomes "(ab)".
            holder.setText(R.id.tv_time, "(" + item.getServiceTime().split("\\s+")[0] + ")");
        } else {
            holder.setText(R.id.tv_time, "");
        }

        if (!StringUtils.isEmpty(item.getUpdateTimeDescription())) {
            holder.setText(com.brisavik.sgay.R.id.tv_updateTimeDescription, item.getUpdateTimeDescription());
        } else {
            holder.setText(com.brisavik.sgay.R.id.tv_updateTimeDescription, "");
        }

        //跟进状态（0：待跟进，1：跟进中，2：已面试，3：已完成，4：已取消）
        switch (item.getFollowStatus()) {
            // A status outside 0 to 4 matches no case, so the label keeps whatever text it already
            // had.
            case 0:
                holder.setText(com.brisavik.sgay.R.id.tv_followStatus, "待跟进");
                break;
            case 1:
                holder.setText(com.brisavik.sgay.R.id.tv_followStatus, "跟进中");
                break;
            case 2:
                holder.setText(com.brisavik.sgay.R.id.tv_followStatus, "已面试");
                break;
            case 3:
                holder.setText(com.brisavik.sgay.R.id.tv_followStatus, "已完成");
                break;
            case 4:
                holder.setText(com.brisavik.sgay.R.id.tv_followStatus, "已取消");
                break;
        }

        // Here the boolean means visible: false hides the dialog block when there is no talk
        // record, and true shows it with the text.
        if (StringUtils.isEmpty(item.getLatestTalkRecord())) {
            holder.setGone(com.brisavik.sgay.R.id.ll_dialog, false);
        } else {
            holder.setGone(com.brisavik.sgay.R.id.ll_dialog, true);
            holder.setText(com.brisavik.sgay.R.id.tv_dialog, item.getLatestTalkRecord());
        }

        // Click listeners are set again on each bind so that they capture the current item. The
        // position is read with getAdapterPosition at tap time and can be -1 while the row is
        // being removed.
        holder.getView(com.brisavik.sgay.R.id.rl_content).setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(holder.getAdapterPosition(), item);
            }
        });

        // The call icon passes only the item, with no position.
        holder.getView(com.brisavik.sgay.R.id.icon_call).setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onCall(item);
            }

        });
    }

    /**
     * Callbacks for a tap on a whole row, which gets the position and item, and for a tap on the
     * row's call icon.
     */
    public interface OnItemClickListener {
        void onItemClick(int pos, DemandListEntity.ListDTO item);

        void onCall(DemandListEntity.ListDTO item);
    }
}
