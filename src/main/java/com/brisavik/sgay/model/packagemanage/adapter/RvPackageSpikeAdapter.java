/*
 * Binds flash-sale packages to cards whose button label and tap handling depend on one sale state
 * that all rows share and that setState supplies. Each bind draws the image, a remaining-stock
 * progress bar and text, the title and the prices, then picks the status label from the state and
 * the item's inventory. Taps on the status button lead to onBuy and taps on the card body to
 * onItem, each checked again against state and stock at click time.
 */
package com.brisavik.sgay.model.packagemanage.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisavik.sgay.R;
import com.brisavik.sgay.manager.glide.GlideUtils;
import com.brisavik.sgay.model.packagemanage.bean.PackageAreaListVo;
import com.dalrivia.wybaseutils.StringUtils;
import com.sgay.weight.utils.NormalToastHelper;

import java.util.List;

public class RvPackageSpikeAdapter extends BaseQuickAdapter<PackageAreaListVo.SpikeVosDTO, BaseViewHolder> {
    /**
     * Sale phase for the whole list: "NotStarted", "Ongoing", or any other value, which is treated
     * as ended. It is dereferenced in convert and in both click handlers, so it must be set before
     * the first bind.
     */
    private String state;

    /**
     * Only stores the value; labels already on screen keep the old state until rows are rebound,
     * while the click handlers use the new one at once.
     */
    public void setState(String state) {
        this.state = state;
    }

    public RvPackageSpikeAdapter(int layoutResId, List<PackageAreaListVo.SpikeVosDTO> data) {
        super(layoutResId, data);
    }

    private OnItemMoreListener onItemMoreListener;

    public void setOnItemMoreListener(OnItemMoreListener moreListener) {
        onItemMoreListener = moreListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, PackageAreaListVo.SpikeVosDTO data) {

        // 秒杀
        holder.setGone(R.id.rl_progressbar, true);
        TextView tvStatus = holder.getView(R.id.tv_status);

        if (!StringUtils.isEmpty(data.getHeadImageUrl())) {
            GlideUtils.getInstance().displayNetProductImage(mContext, data.getHeadImageUrl(), (ImageView) holder.getView(R.id.item_v2_image));
        }

        // Share of the initial stock still left, as a whole percent cut down by the int cast: 3 of
        // 10 gives 30, 1 of 3 gives 33. The float cast avoids integer division, which would give 0
        // for any partial stock.
        int progress = (int) (((float) data.getInventory() / data.getInitialInventory()) * 100);
        ProgressBar progressBar = holder.getView(R.id.progressbar);
        progressBar.setProgress(progress);

        if (data.getInventory() > 0) {
            holder.setText(R.id.tv_inventory, "仅剩余" + data.getInventory() + "份");
        } else {
            holder.setText(R.id.tv_inventory, "套餐已售完");
        }

        // Ended is the fallback branch, so an unknown state string also shows the ended label.
        if (state.equals("NotStarted")) {
            tvStatus.setText("未开始");
            tvStatus.setBackgroundResource(R.drawable.bg_tv_rush_to_no_buy);
        } else if (state.equals("Ongoing")) {
            if (data.getInventory() > 0) {
                tvStatus.setText("立即抢购");
                tvStatus.setBackgroundResource(R.drawable.bg_tv_rush_to_buy);
            } else {
                tvStatus.setText("已售完");
                tvStatus.setBackgroundResource(R.drawable.bg_tv_rush_to_no_buy);
            }
        } else {
            tvStatus.setText("已结束");
            tvStatus.setBackgroundResource(R.drawable.bg_tv_rush_to_no_buy);
        }

        if (!StringUtils.isEmpty(data.getPackageName())) {
            holder.setText(R.id.tv_title, data.getPackageName());
        } else {
            holder.setText(R.id.tv_title, "");
        }

        holder.setText(R.id.tv_price, data.getPriceSpike());
        holder.setText(R.id.tv_or_price, "¥" + data.getOriginalPrice());

        TextView tvOrPrice = (TextView) holder.itemView.findViewById(R.id.tv_or_price);
        // Assigning the flags replaces any other paint flags on the view with strike-through plus
        // anti-aliasing, so the original price shows crossed out.
        tvOrPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        holder.getView(R.id.tv_status).setOnClickListener(view -> {
            // Only an ongoing sale with stock reaches onBuy; an ongoing sold-out item shows a
            // warning toast, and not-started or ended sales ignore the tap.
            if (!state.equals("NotStarted")) {
                if (state.equals("Ongoing")) {
                    if (data.getInventory() > 0) {
                        if (onItemMoreListener != null) {
                            int adapterPosition = holder.getAdapterPosition();
                            onItemMoreListener.onBuy(adapterPosition, data);
                        }
                    } else {
                        NormalToastHelper.showNormalWarnToast(mContext, "套餐已售完");
                    }
                }
            }
        });

        holder.getView(R.id.rl_content).setOnClickListener(view -> {
            // The card body opens details while the sale is upcoming or running, but only if stock
            // is above zero; ended sales and sold-out items ignore the tap.
            if (state.equals("NotStarted")) {
                if (data.getInventory() > 0) {
                    if (onItemMoreListener != null) {
                        int adapterPosition = holder.getAdapterPosition();
                        onItemMoreListener.onItem(adapterPosition, data);
                    }
                }
            } else if (state.equals("Ongoing")) {
                if (data.getInventory() > 0) {
                    if (onItemMoreListener != null) {
                        int adapterPosition = holder.getAdapterPosition();
                        onItemMoreListener.onItem(adapterPosition, data);
                    }
                }
            }
        });
    }

    /**
     * onItem receives taps on the card body and onBuy taps on the status button, each with the
     * adapter position read at click time.
     */
    public interface OnItemMoreListener {
        void onItem(int position, PackageAreaListVo.SpikeVosDTO bean);

        void onBuy(int position, PackageAreaListVo.SpikeVosDTO bean);
    }
}
