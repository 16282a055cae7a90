/*
 * Binds each SearchResultEntity.ContentDTO to one list row: the logo image, the name, a score
 * shown both as text and as stars, and an address. Clicks on a row's ll_share_code view go to an
 * optional OnItemMoreListener, which is set after construction. The listener gets the row's
 * adapter position and its item.
 */
package com.brisavik.sgay.model.homemy.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hedgehog.ratingbar.RatingBar;
import com.brisavik.sgay.R;
import com.brisavik.sgay.manager.glide.GlideUtils;
import com.brisavik.sgay.model.homesearch.data.SearchResultEntity;
import com.dalrivia.wybaseutils.StringUtils;

import java.util.List;

public class AttentionShopListAdapter extends BaseQuickAdapter<SearchResultEntity.ContentDTO, BaseViewHolder> {

    /**
     * Null until setOnItemMoreListener is called, and clicks made while it is null are ignored.
     * The click lambda reads this field at click time, so a listener set later still applies to
     * rows that are already bound.
     */
    private OnItemMoreListener onItemMoreListener;

    public AttentionShopListAdapter(int layoutResId, List<SearchResultEntity.ContentDTO> data) {
        super(layoutResId, data);
    }


    public void setOnItemMoreListener(OnItemMoreListener onItemMoreListener) {
        this.onItemMoreListener = onItemMoreListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchResultEntity.ContentDTO contentDTO) {
        //初始化数据 再此处填充
        //给holder中的View赋值
        GlideUtils.getInstance().displayNetShopImage(mContext, contentDTO.getLogo(), (ImageView) holder.getView(R.id.img_shop));
        // The empty-name branch sets "" on purpose, because RecyclerView reuses row views; without
        // it a recycled row would keep the previous item's name.
        if (!StringUtils.isEmpty(contentDTO.getSimple_name())) {
            holder.setText(R.id.tv_shop_name, contentDTO.getSimple_name());
        }else{
            holder.setText(R.id.tv_shop_name,"");
        }

        // The score must be a numeric string, or parseFloat throws NumberFormatException. A score
        // of "4.5" shows as the text 4.5 and as 4.5 stars, and an empty score shows 0.0 on both.
        if (!StringUtils.isEmpty(contentDTO.getScore())) {
            holder.setText(R.id.tv_person_num, contentDTO.getScore());
            RatingBar ratingBar = holder.getView(R.id.rb_rating);
            ratingBar.setStar(Float.parseFloat(contentDTO.getScore()));
        }else{
            holder.setText(R.id.tv_person_num,"0.0");
            RatingBar ratingBar = holder.getView(R.id.rb_rating);
            ratingBar.setStar(Float.parseFloat("0.0"));
        }

        String address = "";
        if (!StringUtils.isEmpty(contentDTO.getAddress())) {
            address = contentDTO.getAddress();
        }

        // The area value is put in front of the address with no separator, so area "A" and address
        // "B" give "AB". Either part may be empty, and if both are empty the row shows "".
        if (!StringUtils.isEmpty(contentDTO.getArea_value())) {
            address = contentDTO.getArea_value() + address;
        }

        holder.setText(R.id.tv_address, address);

        // getAdapterPosition is read when the view is clicked, not when the row is bound, so the
        // position stays right after earlier rows are inserted or removed.
        holder.getView(R.id.ll_share_code).setOnClickListener(v -> {
            if (onItemMoreListener != null) {
                onItemMoreListener.onShareDode(holder.getAdapterPosition(), contentDTO);
            }
        });

    }


    public interface OnItemMoreListener {
        void onShareDode(int position, SearchResultEntity.ContentDTO collectEntity);
    }

}
