/*
 * Binds each VouchersVO into a voucher row in the same way the cash coupon rows are bound: the
 * first image, the name, the expiry, the face value, the remark and an availability state. Here
 * the face value is passed to setText unchanged instead of going through FormatUtil. Taps on the
 * rule area, the use button and the row body are forwarded to one OnItemMoreListener, which is
 * read at click time and may be null.
 */
package com.brisavik.sgay.model.packagemanage.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisavik.sgay.R;
import com.brisavik.sgay.manager.glide.GlideUtils;
import com.brisavik.sgay.model.packagemanage.bean.VouchersVO;
import com.dalrivia.wybaseutils.StringUtils;

import java.util.List;

public class RvChooseVoucherAdapter extends BaseQuickAdapter<VouchersVO,BaseViewHolder> {
    private OnItemMoreListener onItemMoreListener;

    public void setOnItemMoreListener(OnItemMoreListener onItemMoreListener) {
        this.onItemMoreListener = onItemMoreListener;
    }

    public RvChooseVoucherAdapter(int layoutResId, List<VouchersVO> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, final VouchersVO entity) {

        // Only the first image is shown, and a null or empty list leaves the image view untouched.
        if (entity.getFrontImgs()!=null && !entity.getFrontImgs().isEmpty()){
            String s = entity.getFrontImgs().get(0);
            GlideUtils.getInstance().displayNetProductImage(mContext, s,helper.getView(R.id.iv_pic));

        }
        // Empty strings replace missing text so a recycled row shows nothing rather than another
        // voucher's text.
        if (!StringUtils.isEmpty(entity.getVouchName())){
            helper.setText(R.id.tv_voucher_name,entity.getVouchName());
        }else {
            helper.setText(R.id.tv_voucher_name,"");
        }
        // The end time is appended as received after "valid until" (有效期至), with no parsing or
        // reformatting.
        if (!StringUtils.isEmpty(entity.getEndTime())){
            helper.setText(R.id.tv_expire_date,"有效期至"+entity.getEndTime());
        }else {
            helper.setText(R.id.tv_expire_date,"");
        }
        // No formatting is applied, so the value appears exactly as the entity holds it.
        helper.setText(R.id.tv_format_value, entity.getFrontValue());
        if (!StringUtils.isEmpty(entity.getVoucherRemark())){
            helper.setText(R.id.tv_remark,entity.getVoucherRemark());
        }else {
            helper.setText(R.id.tv_remark,"");
        }

        // setGone(id, true) makes the remark visible and false removes it from the layout, so the
        // rule text expands only when isShowRule is set.
        if (entity.isShowRule()){
            helper.setGone(R.id.tv_remark,true);
        }else {
            helper.setGone(R.id.tv_remark,false);
        }
        // Null availability is treated like 1 (usable). Any other value shows the view_up cover
        // and the 不可用 (unavailable) label.
        if (entity.getIsAvailable()!= null){
            if (entity.getIsAvailable().intValue() == 1){
                helper.setVisible(R.id.view_up,false);
                helper.setText(R.id.btn_to_use,"去使用");
                helper.getView(R.id.btn_to_use).setBackground(mContext.getResources().getDrawable(R.drawable.bg_shop_store_search_btn));
            }else {
                helper.setVisible(R.id.view_up,true);
                helper.setText(R.id.btn_to_use,"不可用");
                helper.getView(R.id.btn_to_use).setBackground(mContext.getResources().getDrawable(R.drawable.bg_tv_rush_to_no_buy));
            }
        }else {
            helper.setVisible(R.id.view_up,false);
            helper.setText(R.id.btn_to_use,"去使用");
            helper.getView(R.id.btn_to_use).setBackground(mContext.getResources().getDrawable(R.drawable.bg_shop_store_search_btn));
        }

        helper.getView(R.id.ll_about_rule).setOnClickListener(v -> {
            if (onItemMoreListener != null){
                onItemMoreListener.onShowRule(helper.getAdapterPosition(),entity);
            }
        });
        // onToUse fires only when availability is null or 1, matching what the button shows, so
        // taps on unavailable vouchers do nothing.
        helper.getView(R.id.btn_to_use).setOnClickListener(v -> {
            if (onItemMoreListener != null){
                if (entity.getIsAvailable()!= null){
                    if (entity.getIsAvailable().intValue() == 1){
                        onItemMoreListener.onToUse(helper.getAdapterPosition(),entity);
                    }
                }else {
                    onItemMoreListener.onToUse(helper.getAdapterPosition(),entity);
                }
            }
        });
        helper.getView(R.id.rl_content).setOnClickListener(v -> {
            if (onItemMoreListener != null){
                onItemMoreListener.onItem(helper.getAdapterPosition(),entity);
            }
        });

    }

    /**
     * Positions are read with getAdapterPosition when the click happens and may be NO_POSITION
     * (-1) during removal.
     */
    public interface OnItemMoreListener{

        void onItem(int position,VouchersVO entity);
        void onToUse(int position,VouchersVO entity);
        void onShowRule(int position,VouchersVO entity);

    }

}
