/*
 * Binds regular store product cards much like the promotional adapter, but prices come from the
 * selling price instead of the promotional price. Each card shows a name, a description, the
 * selling price and a struck-through tag price when the two differ, plus a thumbnail. Taps on the
 * rounded card container go to an optional listener with the live position and the item.
 */
package com.brisavik.sgay.model.shopstore.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisavik.sgay.R;
import com.brisavik.sgay.manager.glide.GlideUtils;
import com.brisavik.sgay.model.shopstore.bean.HomeProductListEntity;
import com.brisavik.sgay.utils.DpUtil;
import com.dalrivia.wybaseutils.StringUtils;
import com.sgay.weight.utils.ViewUtils;

import java.util.List;

public class RvShopStoreProductAdapter extends BaseQuickAdapter<HomeProductListEntity.RecordsDTO, BaseViewHolder> {


    private OnItemMoreListener onItemMoreListener;

    public void setOnItemMoreListener(OnItemMoreListener onItemMoreListener) {
        this.onItemMoreListener = onItemMoreListener;
    }

    public RvShopStoreProductAdapter(int layoutResId, @Nullable List<HomeProductListEntity.RecordsDTO> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, HomeProductListEntity.RecordsDTO item) {

        // Rounds the card container to 7dp, converted to pixels for the device.
        ViewUtils.setClipViewCornerRadius(helper.getView(R.id.ll_product_count), DpUtil.dp2px(7));

        helper.setText(R.id.tv_name, item.getGoodsName());
        helper.setText(R.id.tv_product_descrip, item.getDescription());
        // The selling price is shown as given, with no currency sign added, while the old price
        // gets a "¥" prefix.
        helper.setText(com.sgay.weight.R.id.tv_price, item.getSellingPrice());
        // sellingPrice must be non-null here, since there is no null check like the promotional
        // adapter's; the comparison is on strings, so "10" and "10.00" differ.
        if (!item.getSellingPrice().equals(item.getTagPrice())) {
            helper.setText(R.id.tv_oldprice, "¥" + item.getTagPrice());
        } else {
            helper.setText(R.id.tv_oldprice, "");
        }
        if (!StringUtils.isEmpty(item.getPublicityImage())) {
            GlideUtils.getInstance().displayNetProductImageNoDefault(mContext, item.getPublicityImage(), (ImageView) helper.getView(R.id.iv_thumb));
        }
        TextView textView = (TextView) helper.itemView.findViewById(R.id.tv_oldprice);
        // Reapplied on every bind because the flags replace the paint's whole flag set with
        // strike-through and anti-aliasing.
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        helper.getView(R.id.ll_product_count).setOnClickListener(view -> {
            if (onItemMoreListener != null) {
                // Position comes from getAdapterPosition at tap time, paired with the item bound
                // to this row.
                onItemMoreListener.onItem(helper.getAdapterPosition(), item);
            }
        });
    }


    public interface OnItemMoreListener {
        public void onItem(int pos, HomeProductListEntity.RecordsDTO data);
    }
}
