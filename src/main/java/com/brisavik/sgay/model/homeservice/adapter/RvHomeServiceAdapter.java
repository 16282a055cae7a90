/*
 * Binds each top-level service category to a row showing its name and, when it has children, a
 * nested five-column grid run by RvHomeServiceChildAdapter. The parent adapter sets up the nested
 * grid and also handles what a child tap does. Tapping a child cell opens SearchRecommendActivity
 * with that child's name as the search term.
 */
package com.brisavik.sgay.model.homeservice.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisavik.sgay.R;
import com.brisavik.sgay.model.homesearch.activity.SearchRecommendActivity;
import com.brisavik.sgay.model.homeservice.data.HomeServiceBean;
import com.brisavik.sgay.utils.CommonSpaceItemDecoration;
import com.dalrivia.wybaseutils.StringUtils;

import java.util.List;

/**
 * 类名：RvHomeServiceAdapter
 * -----------------类的职责
 * 商品表父adapter
 */
public class RvHomeServiceAdapter extends BaseQuickAdapter<HomeServiceBean, BaseViewHolder> {


    public RvHomeServiceAdapter(int layoutResId, List<HomeServiceBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeServiceBean item) {
        // An empty name leaves whatever text the recycled row view already held.
        if (!StringUtils.isEmpty(item.getName())) {
            holder.setText(R.id.tv_service_name, item.getName());
        }
        if(item.getChildren()!=null) {
            RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rv_service_child);
            // A fresh child adapter is built on every bind, because a recycled row may now stand
            // for a different category.
            RvHomeServiceChildAdapter adapter = new RvHomeServiceChildAdapter(R.layout.item_rv_home_service_child, item.getChildren());
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
            recyclerView.setAdapter(adapter);
            // Rows are recycled, so adding the decoration on every bind would stack one more
            // 10-unit spacing per bind; the count check keeps exactly one.
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new CommonSpaceItemDecoration(0, 0, 0, 10, true));
            }

            adapter.setOnItemClickListener(new RvHomeServiceChildAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, HomeServiceBean.ChildrenDTO childrenDTO) {
                    SearchRecommendActivity.Companion.startActivity(mContext,childrenDTO.getName(),"homemain","0");
                }
            });
        }
    }

}
