/*
 * Turns a list of voucher offers into coupon cards in a RecyclerView through the BaseQuickAdapter
 * convert hook, which the library calls for each row it binds, recycled rows included. Each bind
 * fills the image, name, validity text, face value, scope lines and rules, then sets the claim
 * button from the ownership status. Taps on the card and on the button go to a single
 * OnItemMoreListener, set through setOnItemMoreListener, which the click handlers read only when
 * the tap happens.
 */
package com.brisavik.sgay.model.packagemanage.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisavik.sgay.R;
import com.brisavik.sgay.manager.glide.GlideUtils;
import com.brisavik.sgay.model.packagemanage.bean.VoucherPopVO;
import com.dalrivia.wybaseutils.StringUtils;

import java.util.List;

/**
 * Binds each voucher to a coupon card. Only business type "1" shows the category and store-scope
 * lines, and the first front image is shown only when there is one.
 */
public class RvGetCouponAdapter extends BaseQuickAdapter<VoucherPopVO.ContentDTO, BaseViewHolder> {
    public RvGetCouponAdapter(int layoutResId, List<VoucherPopVO.ContentDTO> data) {
        super(layoutResId, data);
    }

    /**
     * Read inside the click lambdas at tap time, so a listener set after rows are bound still gets
     * their clicks; while it is null, taps are ignored.
     */
    private OnItemMoreListener onItemMoreListener;

    public void setOnItemMoreListener(OnItemMoreListener moreListener) {
        onItemMoreListener = moreListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, VoucherPopVO.ContentDTO data) {
        // 图片
        if (data.getFrontImgs() != null && !data.getFrontImgs().isEmpty()) {
            GlideUtils.getInstance().displayNetProductImage(mContext, data.getFrontImgs().get(0), (ImageView) holder.getView(R.id.item_v2_image));
        }

        if (!StringUtils.isEmpty(data.getVouchName())) {
            // 名字
            holder.setText(R.id.tv_voucher_group_name, data.getVouchName());
        }
        // 日期
        holder.setText(R.id.tv_voucher_group_date, data.getTakeTimeLimit());
        // 价格
        holder.setText(R.id.tv_voucher_group_price, data.getFrontValue());

        // 优惠券类型
        if (data.getBusinessType().equals("1")) {
            // BaseViewHolder.setGone shows the view when given true and removes it from layout
            // with GONE when given false, so type "1" reveals both scope lines and every other
            // type hides them.
            holder.setGone(R.id.tv_coupon_grop_type, true);
            holder.setGone(R.id.tv_voucher_group_store_scope, true);

            if (data.getCategoryRange() != null && !data.getCategoryRange().isEmpty()) {
                // Joins category names with the 、 separator and then drops the trailing one: names
                // A and B build "A、B、", which is cut to "A、B". The non-empty check around this
                // keeps the string at least one character long, so substring never gets a negative
                // end.
                String s = "";
                for (int i = 0; i < data.getCategoryRange().size(); i++) {
                    s += data.getCategoryRange().get(i).getName() + "、";
                }
                holder.setText(R.id.tv_coupon_grop_type, "适用范围：" + s.substring(0, s.length() - 1));
            } else {
                holder.setText(R.id.tv_coupon_grop_type, "");
            }
            // 使用范围
            if (!StringUtils.isEmpty(data.getUseAddressZoneName())) {
                holder.setText(R.id.tv_voucher_group_store_scope, "适用范围：" + data.getUseAddressZoneName());
            } else {
                holder.setText(R.id.tv_voucher_group_store_scope, "");
            }
        } else {
            holder.setGone(R.id.tv_coupon_grop_type, false);
            holder.setGone(R.id.tv_voucher_group_store_scope, false);
        }

        // 使用规则
        if (!StringUtils.isEmpty(data.getVoucherRemark())) {
            holder.setText(R.id.tv_num, "使用规则：" + data.getVoucherRemark());
        } else {
            holder.setText(R.id.tv_num, "");
        }

        // 状态
        if (data.getOwnStatus().equals("1")) {
            // Status "1" marks a voucher the user can still claim; any other value shows the owned
            // label on the inactive background.
            holder.setText(R.id.tv_voucher_group_get, "领取");
            holder.itemView.findViewById(R.id.tv_voucher_group_get).setBackgroundResource(R.drawable.bg_tv_pay_orange_13);
        } else {
            holder.setText(R.id.tv_voucher_group_get, "已拥有");
            holder.itemView.findViewById(R.id.tv_voucher_group_get).setBackgroundResource(R.drawable.bg_tv_rush_to_no_buy);
        }

        holder.getView(R.id.rl_root).setOnClickListener(view -> {
            if (onItemMoreListener != null) {
                // The position is looked up at click time, not bind time, so it stays right after
                // rows above are inserted or removed; it is NO_POSITION (-1) while the row is
                // being removed.
                int adapterPosition = holder.getAdapterPosition();
                onItemMoreListener.onItem(adapterPosition, data);
            }
        });

        holder.getView(R.id.tv_voucher_group_get).setOnClickListener(view -> {
            if (onItemMoreListener != null) {
                int adapterPosition = holder.getAdapterPosition();
                onItemMoreListener.onGet(adapterPosition, data);
            }
        });
    }


    /**
     * Callbacks for a tap on the card body (onItem) and on the claim button (onGet); both get the
     * adapter position and the bound voucher.
     */
    public interface OnItemMoreListener {
        void onItem(int position, VoucherPopVO.ContentDTO bean);

        void onGet(int position, VoucherPopVO.ContentDTO bean);
    }
}
