/*
 * Binds one editable review card for each ordered item: product summary, star rating, comment text
 * and a three-column grid of attached images. Edits are written straight back into the
 * GoodsAddCommentRequest items, so the adapter's data list doubles as the form state that is read
 * when submitting. Rating changes update goodsScoreLevel and text changes update evaluateContent.
 * Image taps go to the listener with both the card index and the image index.
 */
package com.brisavik.sgay.model.shopstore.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hedgehog.ratingbar.RatingBar;
import com.brisavik.sgay.R;
import com.brisavik.sgay.manager.glide.GlideUtils;
import com.brisavik.sgay.model.common.vm.CommonModel;
import com.brisavik.sgay.model.shopstore.bean.GoodsAddCommentRequest;
import com.brisavik.sgay.model.shopstore.bean.ShopOrderGoodsDetailEntity;
import com.brisavik.sgay.view.MyRatingBar;
import com.dalrivia.wybaseutils.StringUtils;
import com.sgay.weight.weight.InputEditText;
import com.sgay.weight.weight.ItemDecoration;

import java.util.List;

public class RvEditCommentAdapter extends BaseQuickAdapter<GoodsAddCommentRequest, BaseViewHolder> {

    /**
     * Optional; image taps do nothing when it is unset.
     */
    private  OnItemMoreListener onItemMoreListener;
    public void setOnItemMoreListener (OnItemMoreListener itemMoreListener){
        onItemMoreListener = itemMoreListener;
    }

    private CommonModel commonModel;

    public RvEditCommentAdapter(int layoutResId, @Nullable List<GoodsAddCommentRequest> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, GoodsAddCommentRequest item) {



        // Product info is filled only when order details are attached, and each field only when
        // its text is non-empty.
        if (item.getDetails() != null){
            /**
             * 展示订单里的商品数据
             */
            ShopOrderGoodsDetailEntity detailEntity = item.getDetails();

            //商品主图
            if (!StringUtils.isEmpty(detailEntity.getProductImageUrl())) {
                GlideUtils.getInstance().displayNetProductImageNoBorderRounded(mContext, detailEntity.getProductImageUrl(), (ImageView) helper.getView(R.id.iv_product));
            }
            //商品名
            if (!StringUtils.isEmpty(detailEntity.getGoodsName())) {
                helper.setText(R.id.tv_goods_name, detailEntity.getGoodsName());
            }
            //规格属性列表
            if (!StringUtils.isEmpty(detailEntity.getSpecification())) {
                helper.setText(R.id.tv_product_specs, detailEntity.getSpecification());
            }

        }

        /**
         * 评论部分
         */
        //评星
        ((MyRatingBar)helper.getView(R.id.my_ratingbar)).setStar(Float.parseFloat(item.getGoodsScoreLevel()));
        ((MyRatingBar)helper.getView(R.id.my_ratingbar)).setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                // Stored as text, for example 4.0f becomes "4.0", which parses back to 4.0 when
                // the row is rebound.
                item.setGoodsScoreLevel(String.valueOf(RatingCount));
            }

        });
        //评论内容
        ((InputEditText) helper.getView(R.id.et)).setCallBack(new InputEditText.CallBack() {
            @Override
            public void onCallBack(String message) {
                // Updates the counter as length over 100, for example "great" gives "5/100", and
                // empty input resets it to "0/100" and stores an empty string.
                if (!StringUtils.isEmpty(message)){
                    helper.setText(com.sgay.weight.R.id.tv_amount, "" + message.length() + "/100");
                    item.setEvaluateContent(message);
                }else {
                    helper.setText(com.sgay.weight.R.id.tv_amount, "" + "0/100");
                    item.setEvaluateContent("");
                }

            }
        });
        //添加评论
        if (!StringUtils.isEmpty(item.getEvaluateContent())) {
            helper.setText(R.id.et, item.getEvaluateContent());
        } else {
            helper.setText(R.id.et, "");
        }
        //添加图片列表
        RecyclerView rv = helper.getView(com.sgay.weight.R.id.rv);
        // A fresh image adapter is built on every bind over the item's own image list, so each
        // card shows only its own images.
        AddCommentImgListAdapter adapter = new AddCommentImgListAdapter(R.layout.adapter_comment_image_item, item.getImgUrls());
        rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        // The recycled RecyclerView keeps its decorations, so without this check every rebind
        // would stack more spacing.
        if (rv.getItemDecorationCount() == 0) {
            rv.addItemDecoration(new ItemDecoration(mContext, 0, 12, 12));
        }
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (onItemMoreListener != null){
                    // getAdapterPosition is read at tap time, so the card index stays current
                    // after the list shifts.
                    onItemMoreListener.onImgClick(helper.getAdapterPosition(), position);
                }
            }
        });
    }


    public interface OnItemMoreListener {
        public void onImgClick(int pos, int imgPos);
    }
}
