/*
 * Renders one service subcategory per grid cell, showing its name and a network image loaded
 * through GlideUtils. Taps on the cell's content area go to an optional listener, which receives
 * the adapter position and the item.
 */
package com.brisavik.sgay.model.homeservice.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisavik.sgay.R;
import com.brisavik.sgay.manager.glide.GlideUtils;
import com.brisavik.sgay.model.homeservice.data.HomeServiceBean;
import com.dalrivia.wybaseutils.StringUtils;

import java.util.List;

public class RvHomeServiceChildAdapter extends BaseQuickAdapter<HomeServiceBean.ChildrenDTO, BaseViewHolder> {

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
                this.onItemClickListener = onItemClickListener;
        }

        /**
         * Stays null until setOnItemClickListener is called, and taps are ignored while it is
         * null.
         */
        private OnItemClickListener onItemClickListener;

    public RvHomeServiceChildAdapter(int layoutResId, List<HomeServiceBean.ChildrenDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeServiceBean.ChildrenDTO item) {
        if (!StringUtils.isEmpty(item.getName())) {
            holder.setText(R.id.tv_service_child_name, item.getName());
        }

        GlideUtils.getInstance().displayNetProductImage(mContext, item.getImageUrl(), (ImageView) holder.getView(R.id.img_service));
        holder.getView(R.id.rl_content).setOnClickListener(v->{
                if(onItemClickListener!=null){
                        // The position is read when the tap happens, not when the cell was bound,
                        // so it follows any later shifts in the list.
                        onItemClickListener.onItemClick(holder.getAdapterPosition(), item);
                }
        });

    }


        /**
         * RvHomeServiceAdapter implements this to start a search for the tapped subcategory.
         */
        public interface OnItemClickListener{
                void onItemClick(int position, HomeServiceBean.ChildrenDTO data);
        }

}
