/*
 * Binds store product rows and reports taps to an optional listener. Each bind loads the product
 * image, sets a badge from the cooperate value, and sets the name, the price block and the sales
 * count. The price block depends on whether the start and original prices print the same. Taps on
 * the main content and on the appointment view are passed on with the row's current adapter
 * position and the bound item.
 */
package com.brisavik.sgay.model.store.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisavik.sgay.R;
import com.brisavik.sgay.manager.glide.GlideUtils;
import com.brisavik.sgay.model.store.bean.ShopProductEntity;
import com.brisavik.sgay.utils.FormatUtil;
import com.dalrivia.wybaseutils.StringUtils;

import java.util.List;

public class RvStoreProductAdapter extends BaseQuickAdapter<ShopProductEntity, BaseViewHolder> {

    /**
     * Stays null until setOnItemMoreListener is called; taps before then do nothing.
     */
    private OnItemMoreListener onItemMoreListener;

    public void setOnItemMoreListener(OnItemMoreListener onItemMoreListener) {
        this.onItemMoreListener = onItemMoreListener;
    }

    public RvStoreProductAdapter(int layoutResId, List<ShopProductEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopProductEntity item) {
        ImageView iv = (ImageView) holder.getView(R.id.iv_product);

        GlideUtils.getInstance().displayNetProductImage(mContext, item.getImage(), iv);

        // setGone(id, visible) shows the view when visible is true and removes it otherwise, so
        // "SELF" hides the badge and "COOPERATE" shows it; any other value leaves its visibility
        // as it was.
        switch (item.getCooperate()) {
            case "SELF":
                holder.setGone(R.id.icon_generation, false);
                break;
            case "COOPERATE":
                holder.setGone(R.id.icon_generation, true);
                break;
        }

        if (!StringUtils.isEmpty(item.getProductName())) {
            holder.setText(R.id.tv_category_product_name, item.getProductName());
        }


        // The two prices are compared by their string forms, so they count as equal only when they
        // print identically. The equal case shows the hot-sale label and hides tv_batch. The other
        // case shows the promotional label and the original price, struck through, in tv_batch.
        if (item.getSalaryStart().toString().equals(item.getSalaryOriginal().toString())) {
            holder.setText(R.id.tv_price_type, "热销价");
            holder.setText(com.sgay.weight.R.id.tv_price, FormatUtil.format(item.getSalaryStart().doubleValue()));
            holder.setGone(R.id.tv_batch, false);

        } else {
            holder.setText(R.id.tv_price_type, "活动价");
            holder.setText(com.sgay.weight.R.id.tv_price, FormatUtil.format(item.getSalaryStart().doubleValue()));
            holder.setGone(R.id.tv_batch, true);
            TextView tv_origin = ((TextView) holder.getView(R.id.tv_batch));
            // setPaintFlags replaces every existing flag, so only strike-through and anti-aliasing
            // remain on this view.
            tv_origin.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            holder.setText(R.id.tv_batch, "¥" + FormatUtil.format(item.getSalaryOriginal().doubleValue()));

        }


        // Builds "sold N portions" text from the sales volume, e.g. 12 gives 已售12份.
        holder.setText(R.id.tv_ratio, "已售" + item.getSalesVolume() + "份");

        // A new listener is set on every bind, and the position is read when the tap happens, not
        // at bind time, so it follows moves in the list.
        holder.getView(R.id.rl_main_content).setOnClickListener(view -> {
            if (onItemMoreListener != null) {
                onItemMoreListener.onItemMore(holder.getAdapterPosition(), item);
            }
        });
        holder.getView(R.id.tv_appointment).setOnClickListener(view -> {
            if (onItemMoreListener != null) {
                onItemMoreListener.onAppoint(holder.getAdapterPosition(), item);
            }
        });

    }


    /**
     * onItemMore fires for a tap on the row's main content, onAppoint for a tap on the appointment
     * view; both receive the position and the item.
     */
    public interface OnItemMoreListener {
        void onItemMore(int pos, ShopProductEntity bean);

        void onAppoint(int pos, ShopProductEntity bean);
    }
}
