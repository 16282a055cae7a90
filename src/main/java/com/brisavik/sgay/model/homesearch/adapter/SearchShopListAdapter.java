/*
 * Fills one search-result shop row each time the list library binds an item to a reused row view.
 * convert reads a SearchResultEntity.ContentDTO and writes the logo, name, score text and stars,
 * address, distance, medal icon, follow label and up to three business tags into views found by id
 * in the holder. Rows are recycled, so each section writes both its present and its absent case.
 * That way nothing from a previously bound item stays visible.
 */
package com.brisavik.sgay.model.homesearch.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hedgehog.ratingbar.RatingBar;
import com.brisavik.sgay.R;
import com.brisavik.sgay.manager.glide.GlideUtils;
import com.brisavik.sgay.model.homesearch.data.SearchResultEntity;
import com.dalrivia.wybaseutils.StringUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchShopListAdapter extends BaseQuickAdapter<SearchResultEntity.ContentDTO, BaseViewHolder> {

    /**
     * The layout id is inflated for each row and the list becomes the adapter's backing data; both
     * go straight to the library base class.
     */
    public SearchShopListAdapter(int layoutResId, List<SearchResultEntity.ContentDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchResultEntity.ContentDTO item) {
        // 商家头像
        GlideUtils.getInstance().displayNetShopImage(mContext, item.getLogo(), (ImageView) helper.getView(R.id.iv_shop_image));
        // 商家名称
        if (!StringUtils.isEmpty(item.getSimple_name())) {
            helper.setText(R.id.tv_shop_name, item.getSimple_name());
        } else {
            helper.setText(R.id.tv_shop_name, "");
        }
        /**
         * 评价星级
         */
        if(!StringUtils.isEmpty(item.getScore())){
            // A score such as "4.5" is shown as text and parsed to 4.5 stars; an empty score takes
            // the else branch, which shows "0.0" and zero stars.
            helper.setText(R.id.tv_score,item.getScore());
            RatingBar item_rate = helper.getView(R.id.item_rate);
            item_rate.setStar(Float.parseFloat(item.getScore()));
        }else{
            helper.setText(R.id.tv_score,"0.0");
            RatingBar item_rate = helper.getView(R.id.item_rate);
            item_rate.setStar(Float.parseFloat("0.0"));
        }

        /**
         * 商家地址
         */
        String areaValue = "";
        String address   = "";
        if(!StringUtils.isEmpty(item.getArea_value())){
            areaValue = item.getArea_value();
        }
        if(!StringUtils.isEmpty(item.getAddress())){
            address  = item.getAddress();
        }
        // Area and address are joined with no separator, and a missing part contributes an empty
        // string, so area "X" with no address shows just "X".
        helper.setText(R.id.tv_address,areaValue + address);

        /**
         * 商家距离自己位置
         */
        if(!StringUtils.isEmpty(item.getDistance()) && !item.getDistance().equalsIgnoreCase("null")){
            // The library's setGone takes a visibility flag, so true shows the view; the literal
            // text "null" counts as no distance, and "2.3" renders as "2.3km".
            helper.setGone(R.id.tv_distance,true);
            helper.setText(R.id.tv_distance,item.getDistance()+"km");
        }else {
            helper.setGone(R.id.tv_distance,false);
        }
        /**
         * 商家等级
         */
        Integer shopLevel = item.getShop_medal();
        // A null medal hides the icon; the values -1 to 3 each pick one background.
        if(shopLevel != null) {
            //-1代表普通，0代表青铜，1为白银，2为黄金，3为铂金
            helper.setGone(R.id.iv_shopclass, true);
            if (shopLevel == -1) {
                helper.setBackgroundRes(R.id.iv_shopclass, R.mipmap.icon_shop_level_ordinary);
            } else if (shopLevel == 0) {
                helper.setBackgroundRes(R.id.iv_shopclass, R.mipmap.icon_shop_level_bronze);
            } else if (shopLevel == 1) {
                helper.setBackgroundRes(R.id.iv_shopclass, R.mipmap.icon_shop_level_silver);
            } else if (shopLevel == 2) {
                helper.setBackgroundRes(R.id.iv_shopclass, R.mipmap.icon_shop_level_gold);
            } else if (shopLevel == 3) {
                helper.setBackgroundRes(R.id.iv_shopclass, R.mipmap.icon_shop_level_platinum);
            }
        } else {
            helper.setGone(R.id.iv_shopclass, false);
        }

        /**
         * 关注
         */
        if(item.isFavorite()){
            // The label's selected state is set together with its text, so both reflect the same
            // follow flag on a reused row.
            helper.setText(R.id.tv_follow_flag,"已关注");
            helper.getView(R.id.tv_follow_flag).setSelected(true);
        }else {
            helper.setText(R.id.tv_follow_flag,"关注");
            helper.getView(R.id.tv_follow_flag).setSelected(false);
        }
        /**
         * 产品标签
         */
        if(item.getBiz_tags() != null){
            TagFlowLayout tf_product = (TagFlowLayout)helper.getView(R.id.tf_product);
            List<String> tags = item.getBiz_tags();
            List<String> labels = new ArrayList<>();
            // Only the first three tags are examined and empty ones are dropped, so ["a", "", "b",
            // "c"] yields ["a", "b"] and the row may show fewer than three.
            if(tags.size() > 3){
                for(int i = 0; i < 3;i ++){
                    if(!StringUtils.isEmpty(tags.get(i)))
                        labels.add(tags.get(i));
                }
            }else{
                for(int i = 0;i < tags.size();i ++){
                    if(!StringUtils.isEmpty(tags.get(i)))
                        labels.add(tags.get(i));
                }
            }
            // A fresh adapter is built on each bind; getView inflates one tag layout per label,
            // using tf_product for layout params without attaching to it, then sets the label
            // text.
            TagAdapter adapter =new TagAdapter<String>(labels) {

                @Override
                public View getView(FlowLayout parent, int position, String o) {
                    LinearLayout item = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_tagflowlayout, tf_product, false);
                    TextView textView =  item.findViewById(R.id.item_tv);
                    textView.setText(o);
                    return item;
                }
            };
            tf_product.setAdapter(adapter);
        } else {
            // No tags: clear the tags left by the previous item on a reused row.
            ((TagFlowLayout) helper.getView(R.id.tf_product)).removeAllViews();
        }

    }

}
