/*
 * Binds regular meal packages to cards that show the name, description, image, selling price and
 * struck-through original price, plus a buy or sold-out label chosen from the inventory. Taps on
 * the status button go to onBuy and taps on the card body to onItem through one listener, which is
 * read when the tap happens, so it can be set after binding.
 */
package com.brisavik.sgay.model.packagemanage.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisavik.sgay.R;
import com.brisavik.sgay.manager.glide.GlideUtils;
import com.brisavik.sgay.model.packagemanage.bean.PackageInfoEntity;
import com.dalrivia.wybaseutils.StringUtils;

import java.util.List;

public class RvSuperMealAdapter extends BaseQuickAdapter<PackageInfoEntity, BaseViewHolder> {
    public RvSuperMealAdapter(int layoutResId, List<PackageInfoEntity> data) {
        super(layoutResId, data);
    }

    private OnItemMoreListener onItemMoreListener;

    public void setOnItemMoreListener(OnItemMoreListener moreListener) {
        onItemMoreListener = moreListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, PackageInfoEntity data) {
        // 隐藏 抢购进度条
        holder.setGone(R.id.rl_progressbar, false);
        // The tv_num line is made visible because here it carries the package description.
        holder.setGone(R.id.tv_num, true);
        // 名字
        if (!StringUtils.isEmpty(data.getName())) {
            holder.setText(R.id.tv_title, data.getName());
        } else {
            holder.setText(R.id.tv_title, "");
        }
        // 描述
        if (!StringUtils.isEmpty(data.getDescription())) {
            holder.setText(R.id.tv_num, data.getDescription());
        } else {
            holder.setText(R.id.tv_num, "");
        }

        if (!StringUtils.isEmpty(data.getHeadImageUrl())) {
            // 图片
            GlideUtils.getInstance().displayNetProductImage(mContext, data.getHeadImageUrl(), (ImageView) holder.getView(R.id.item_v2_image));
        }

        // 价格
        holder.setText(R.id.tv_price, data.getSellingPrice().toString());
        // 原价格
        holder.setText(R.id.tv_or_price, "¥" + data.getOriginalPrice());

        // Setting the flags outright replaces any others on the view with strike-through and
        // anti-aliasing.
        TextView tvOrPrice = (TextView) holder.itemView.findViewById(R.id.tv_or_price);
        tvOrPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // 状态
        if (data.getInventory() != 0) {
            // Only an inventory of exactly zero counts as sold out; any other value, negative ones
            // included, shows the buy label.
            holder.setText(R.id.tv_status, "立即抢购");
            holder.getView(R.id.tv_status).setBackgroundResource(R.drawable.bg_tv_rush_to_buy);
        } else {
            holder.setText(R.id.tv_status, "已售完");
            holder.getView(R.id.tv_status).setBackgroundResource(R.drawable.bg_tv_rush_to_no_buy);
        }

        // The tap reaches onBuy whatever the inventory, so a sold-out row still calls the listener
        // and the receiver has to check stock itself.
        holder.getView(R.id.tv_status).setOnClickListener(view -> {
            if (onItemMoreListener != null) {
                int adapterPosition = holder.getAdapterPosition();
                onItemMoreListener.onBuy(adapterPosition, data);
            }
        });

        holder.getView(R.id.rl_content).setOnClickListener(view -> {
            if (onItemMoreListener != null) {
                int adapterPosition = holder.getAdapterPosition();
                onItemMoreListener.onItem(adapterPosition, data);
            }
        });

    }

    /**
     * onItem handles taps on the card body and onBuy taps on the status button, each with the
     * adapter position read at click time, which is NO_POSITION while a row is being removed.
     */
    public interface OnItemMoreListener {
        void onItem(int position, PackageInfoEntity bean);

        void onBuy(int position, PackageInfoEntity bean);
    }
}
