/*
 * Binds each shop search result to a row showing the shop's logo, name, address, optional distance
 * and a nested horizontal product strip. Tapping a product opens the product detail screen with
 * the parent shop id. Tapping the shop area opens the shop detail screen. Every view and listener
 * is set again on each bind, so a recycled row never keeps another shop's data.
 */
package com.brisavik.sgay.model.homemain.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisavik.sgay.R;
import com.brisavik.sgay.manager.glide.GlideUtils;
import com.brisavik.sgay.model.homesearch.data.SearchResultEntity;
import com.brisavik.sgay.model.store.activity.StoreDetailActivity;
import com.brisavik.sgay.model.store.activity.StoreProductDetailActivity;
import com.brisavik.sgay.utils.ButtonUtils;
import com.dalrivia.wybaseutils.StringUtils;
import com.sgay.weight.weight.ItemDecoration;

import java.util.List;

public class NearbyShopListAdapter extends BaseQuickAdapter<SearchResultEntity.ContentDTO, BaseViewHolder> {

    public NearbyShopListAdapter(int layoutResId, List<SearchResultEntity.ContentDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchResultEntity.ContentDTO item) {
        GlideUtils.getInstance().displayNetShopImage(mContext, item.getLogo(), (ImageView) holder.getView(R.id.iv_shop_avatar));
        // The empty-string branch clears text left over from the shop this recycled row showed
        // before.
        if (!StringUtils.isEmpty(item.getSimple_name())) {
            holder.setText(R.id.tv_shop_name, item.getSimple_name());
        } else {
            holder.setText(R.id.tv_shop_name, "");
        }

        // Area and address are joined with no separator, and either part becomes "" when empty.
        // For example, area "A" with an empty address gives "A".
        String area = "";
        if (!StringUtils.isEmpty(item.getArea_value())) {
            area = item.getArea_value();
        }
        String address = "";
        if (!StringUtils.isEmpty(item.getAddress())) {
            address = item.getAddress();
        }
        holder.setText(R.id.tv_shop_address, area + address);
        // The literal text "null" counts as no distance. In BaseViewHolder, setGone(id, true)
        // makes the view visible and false hides it, so distance "1.5" shows "距离1.5km".
        if (!StringUtils.isEmpty(item.getDistance()) && !item.getDistance().equalsIgnoreCase("null")) {
            holder.setGone(R.id.tv_shop_distance, true);
            holder.setText(R.id.tv_shop_distance, "距离"+ item.getDistance() + "km");
        } else {
            holder.setGone(R.id.tv_shop_distance, false);
        }
        List<SearchResultEntity.SkuList> skuLists = item.getSkuList();
        RecyclerView recyclerView = holder.getView(R.id.rv_products);
        if (skuLists != null && skuLists.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            // A new nested adapter and layout manager are created on every bind, bound to this
            // item's SKU list.
            NearbyShopProductListAdapter kitchenHorizontalListAdapter = new NearbyShopProductListAdapter(R.layout.adapter_home_shop_product_list_item, skuLists);
            recyclerView.setLayoutManager(new LinearLayoutManager(this.mContext, RecyclerView.HORIZONTAL, false));
            // A recycled RecyclerView keeps its decorations. Without this check, each rebind would
            // add another 10-unit offset.
            if (recyclerView.getItemDecorationCount() == 0) {
                ItemDecoration itemDecorationMobelWeight = new ItemDecoration(mContext, 0, 10, 0);
                itemDecorationMobelWeight.setOnlySetItemOffsetsButNoDraw(true);
                recyclerView.addItemDecoration(itemDecorationMobelWeight);
            }
            recyclerView.setAdapter(kitchenHorizontalListAdapter);
            // The click handler reads skuLists and item from this bind, so the position maps into
            // this shop's SKUs and the shop id goes along with them.
            kitchenHorizontalListAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    SearchResultEntity.SkuList skuList = skuLists.get(position);
                    StoreProductDetailActivity.startActivity(mContext,skuList.getProductName(),skuList.getSkuId(),item.getId(),"homemain",skuList.getCoverImageUrl());
                }
            });
        } else {
            recyclerView.setVisibility(View.GONE);
        }

        // The listener is replaced on every bind so it always refers to the current item.
        holder.getView(R.id.ll_go_shop_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Repeated taps in quick succession are dropped so the detail screen is not opened
                // twice.
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                StoreDetailActivity.Companion.startActivity(mContext,item.getId(),item.getDistance());
            }
        });
    }
}
