/*
 * Binds recommended-area entries as image tiles and sends taps on each tile to an optional
 * listener with the position and the entry. Text fields are not bound; only the image URL is used.
 */
package com.brisavik.sgay.model.shopstore.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisavik.sgay.R;
import com.brisavik.sgay.manager.glide.GlideUtils;
import com.brisavik.sgay.model.shopstore.bean.HomeShopAreaVo;
import com.dalrivia.wybaseutils.StringUtils;

import java.util.List;

public class RvRecommendProductAdapter extends BaseQuickAdapter<HomeShopAreaVo.AreaADTO.AareaListDTO,
        BaseViewHolder> {



    private OnItemMoreListener onItemMoreListener;

    public void setOnItemMoreListener(OnItemMoreListener onItemMoreListener) {
        this.onItemMoreListener = onItemMoreListener;
    }

    public RvRecommendProductAdapter(int layoutResId, @Nullable List<HomeShopAreaVo.AreaADTO.AareaListDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeShopAreaVo.AreaADTO.AareaListDTO item) {

        // With an empty URL no load is started, so the image view keeps whatever it showed before.
        if (!StringUtils.isEmpty(item.getImageUrl())) {
            GlideUtils.getInstance().displayNetProductImageNoDefault(mContext, item.getImageUrl(), (ImageView) helper.getView(R.id.iv_thumb));
        }
        // getAdapterPosition is read when the tap happens, so the reported index follows later
        // inserts or removals.
        helper.getView(R.id.ll_recommend_count).setOnClickListener(view -> {
            if (onItemMoreListener != null) {
                onItemMoreListener.onItem(helper.getAdapterPosition(), item);
            }
        });
    }

    public interface OnItemMoreListener {
        public void onItem(int pos, HomeShopAreaVo.AreaADTO.AareaListDTO data);
    }
}
