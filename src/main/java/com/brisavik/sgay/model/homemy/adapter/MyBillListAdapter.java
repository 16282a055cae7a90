/*
 * Binds BillInfoEntity.RecordsDTO rows: category name, payable time, category image and amount. A
 * select icon appears only when the adapter is built with payStatus 0, and its selected look
 * follows each record's isSelected flag at bind time. Taps on rl_content go to onItemMore and taps
 * on img_select go to onSelect, each with the row's current adapter position.
 */
package com.brisavik.sgay.model.homemy.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisavik.sgay.R;
import com.brisavik.sgay.manager.glide.GlideUtils;
import com.brisavik.sgay.model.homemy.data.BillInfoEntity;
import com.brisavik.sgay.utils.FormatUtil;
import com.dalrivia.wybaseutils.StringUtils;

import java.util.List;

public class MyBillListAdapter extends BaseQuickAdapter<BillInfoEntity.RecordsDTO, BaseViewHolder> {

    private OnItemMoreListener onItemMoreListener;

    /**
     * Fixed at construction and applied to every row. 0 enables the selection icon, and any other
     * value hides it.
     */
    private int payStatus;

    public MyBillListAdapter(int layoutResId, List<BillInfoEntity.RecordsDTO> data, int payStatus) {
        super(layoutResId, data);
        this.payStatus = payStatus;
    }


    public void setOnItemMoreListener(OnItemMoreListener onItemMoreListener) {
        this.onItemMoreListener = onItemMoreListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, BillInfoEntity.RecordsDTO myBillsEntity) {
        if (payStatus == 0) {
            // Here setGone's boolean acts as a visibility flag: true shows img_select and false
            // removes it from the layout.
            helper.setGone(R.id.img_select, true);
            // Both branches set the selected state, so a reused row never keeps the look of the
            // record it showed before.
            if (myBillsEntity.isSelected()) {
                helper.getView(R.id.img_select).setSelected(true);
            } else {
                helper.getView(R.id.img_select).setSelected(false);
            }
        } else {
            helper.setGone(R.id.img_select, false);
        }

        if (!StringUtils.isEmpty(myBillsEntity.getCategoryName())) {
            helper.setText(R.id.tv_category_name, myBillsEntity.getCategoryName());
        }

        if (!StringUtils.isEmpty(myBillsEntity.getShouldPayTime())) {
            // The tv_time id comes from the com.sgay.weight module's R class, not from the app's
            // own R.
            helper.setText(com.sgay.weight.R.id.tv_time, "应付时间:"+myBillsEntity.getShouldPayTime());
        }

        GlideUtils.getInstance().displayNetProductImage(mContext, myBillsEntity.getCategoryImage(), (ImageView) helper.getView(R.id.img_category));

        // A null amount shows "0.00". Otherwise the amount's doubleValue() is passed through
        // FormatUtil.format.
        if (myBillsEntity.getReceiptAmount() != null) {
            helper.setText(R.id.tv_price, FormatUtil.format(myBillsEntity.getReceiptAmount().doubleValue()));
        } else {
            helper.setText(R.id.tv_price, "0.00");
        }

        helper.getView(R.id.rl_content).setOnClickListener(v -> {
            if (onItemMoreListener != null) {
                onItemMoreListener.onItemMore(helper.getAdapterPosition(), myBillsEntity);
            }
        });

        helper.getView(R.id.img_select).setOnClickListener(v -> {
            if (onItemMoreListener != null) {
                onItemMoreListener.onSelect(helper.getAdapterPosition(), myBillsEntity);
            }
        });
    }


    public interface OnItemMoreListener {
        void onItemMore(int position, BillInfoEntity.RecordsDTO moreEntity);

        void onSelect(int position, BillInfoEntity.RecordsDTO myBillsEntity);
    }

}
