/*
 * Binds home-page goods rows showing name, description, image, current price, a struck-through
 * original price, a promotion icon and a collect state. Taps on the row body, the collect icon and
 * the more-menu button go to one optional OnItemMoreListener that the host sets. The price shown
 * depends on isPromote, and the original price appears only when it differs from the selling
 * price.
 */
package com.brisavik.sgay.model.homemain.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisavik.sgay.R;
import com.brisavik.sgay.manager.glide.GlideUtils;
import com.brisavik.sgay.model.homemain.bean.GoodsHomeVo;
import com.brisavik.sgay.utils.DpUtil;
import com.brisavik.sgay.utils.FormatUtil;
import com.sgay.weight.utils.ViewUtils;

import java.util.List;

public class RvGoodsHomeAdapter extends BaseQuickAdapter<GoodsHomeVo.ContentDTO, BaseViewHolder> {

    public RvGoodsHomeAdapter(int layoutResId, List<GoodsHomeVo.ContentDTO> data) {
        super(layoutResId, data);
    }

    /**
     * Three callbacks, one per tappable area, each given the adapter position at the moment of the
     * tap and the bound item.
     */
    public interface OnItemMoreListener {
        void onItem(int position, GoodsHomeVo.ContentDTO bean);

        void onImgBtn(int position, GoodsHomeVo.ContentDTO bean);

        void onCollect(int position, GoodsHomeVo.ContentDTO bean);
    }


    /**
     * May stay null. In that case all three tap areas do nothing.
     */
    private OnItemMoreListener onItemMoreListener;

    public void setOnItemMoreListener(OnItemMoreListener onItemMoreListener) {
        this.onItemMoreListener = onItemMoreListener;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GoodsHomeVo.ContentDTO bean) {
        // The corner clip is applied again on every bind.
        ViewUtils.setClipViewCornerRadius(baseViewHolder.getView(R.id.ll_product_count), DpUtil.dp2px(7));
        baseViewHolder.setText(R.id.tv_product_name, bean.getGoodsName());
        baseViewHolder.setText(R.id.tv_product_descrip,bean.getDescription());
        // The original price is shown only when it differs from the selling price. For example,
        // selling 59 and tag 79 show "¥" plus the formatted 79, while equal prices clear the text.
        if(!bean.getSellingPrice().equals(bean.getTagPrice())){
            baseViewHolder.setText(R.id.tv_price_former,"¥" + FormatUtil.format(bean.getTagPrice().doubleValue()));
        } else {
            baseViewHolder.setText(R.id.tv_price_former, "");
        }
        GlideUtils.getInstance().displayNetProductImageNoDefault(mContext, bean.getPublicityImage(),
                (ImageView) baseViewHolder.getView(R.id.iv_product_logo));
        TextView tv_price_former = baseViewHolder.itemView.findViewById(R.id.tv_price_former);
        // setFlags replaces all paint flags with exactly strike-through and anti-aliasing on every
        // bind.
        tv_price_former.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Boolean.TRUE.equals treats a null collection flag as not collected.
        if(Boolean.TRUE.equals(bean.getIsCollection())){
            ((ImageView)baseViewHolder.itemView.findViewById(R.id.iv_product_collect)).setSelected(true);
        } else {
            ((ImageView)baseViewHolder.itemView.findViewById(R.id.iv_product_collect)).setSelected(false);
        }

        // A null isPromote is handled like false: the selling price is shown and the promotion
        // icon is hidden. Only true shows the promote price and the icon.
        if(bean.getIsPromote() != null){
            if(bean.getIsPromote()){
                //true 促销中
                baseViewHolder.setText(com.sgay.weight.R.id.tv_price, FormatUtil.format(bean.getPromotePrice().doubleValue()));
                baseViewHolder.setGone(R.id.icon_aunt_selection, true);
            } else {
                //未促销
                baseViewHolder.setText(com.sgay.weight.R.id.tv_price, FormatUtil.format(bean.getSellingPrice().doubleValue()));
                baseViewHolder.setGone(R.id.icon_aunt_selection, false);
            }
        } else {
            baseViewHolder.setText(com.sgay.weight.R.id.tv_price, FormatUtil.format(bean.getSellingPrice().doubleValue()));
            baseViewHolder.setGone(R.id.icon_aunt_selection, false);
        }

        // getAdapterPosition is read at tap time, so it reflects later moves. It is
        // RecyclerView.NO_POSITION (-1) when the row has been removed.
        baseViewHolder.getView(R.id.ll_product_count).setOnClickListener(view -> {
            if(onItemMoreListener != null){
                onItemMoreListener.onItem(baseViewHolder.getAdapterPosition(), bean);
            }
        });

        baseViewHolder.getView(R.id.iv_product_collect).setOnClickListener(view -> {
            if(onItemMoreListener != null){
                onItemMoreListener.onCollect(baseViewHolder.getAdapterPosition(), bean);
            }
        });

        baseViewHolder.getView(R.id.iv_product_more_menu).setOnClickListener(view -> {
            if(onItemMoreListener != null){
                onItemMoreListener.onImgBtn(baseViewHolder.getAdapterPosition(), bean);
            }
        });
    }
}
