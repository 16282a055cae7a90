/*
 * Bottom-anchored dialog that lets the user pick one goods specification and a quantity, then
 * hands the choice back through OnSelectCallBack. showDialog or newInstance pack the settings into
 * arguments. onCreate copies them into fields through initData, onCreateView builds the view from
 * those fields, and onStart stretches the window to full width. The spec list adapter holds the
 * selected row, and each tap on a row redraws the price, spec text and image for that row.
 * Confirming reports through onConfirm, and the dismissal that follows reports the last index and
 * quantity through onLastSelect when a callback and spec list exist.
 */
package com.brisavik.sgay.model.shopstore.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisavik.sgay.R;
import com.brisavik.sgay.manager.glide.GlideUtils;
import com.brisavik.sgay.model.shopstore.adapter.GoodsSpecsListAdapter;
import com.brisavik.sgay.model.shopstore.bean.GoodsDetailRsp;
import com.brisavik.sgay.model.shopstore.bean.GoodsSpecListEntity;
import com.brisavik.sgay.utils.FormatUtil;
import com.brisavik.sgay.view.CustomizeGoodsAddView;
import com.dalrivia.wybaseutils.StringUtils;
import com.dalrivia.wybaseweight.BaseDialogFragment;
import com.sgay.weight.weight.ItemDecoration;

import java.util.List;

/**
 * 底部 商品规格dialog
 */

public class BottomGoodsSpecsDialogFragment1 extends BaseDialogFragment {

    /**
     * Tag that showDialog uses both to look up an instance already added and to add a new one, so
     * a second call finds and returns the existing dialog.
     */
    private static final String TAG = "BottomGoodsSpecsDialogFragment";
    /**
     * 是否立即购买
     */
    private boolean isBuyNow;

    /**
     * 商品
     */
    private GoodsDetailRsp goodsDetailEntity;


    /**
     * 最大数量
     */
    private int maxNumber = 999;
    /**
     * 选择哪一个位置
     */
    private int index = 0;

    /**
     * Initial quantity for the counter; it is applied only when the goods have a non-empty spec
     * list.
     */
    private int selectNum = 1;

    /**
     * Quantity counter bounded by 1 and maxNumber; its value is read again on confirm and on
     * dismiss.
     */
    CustomizeGoodsAddView addNumsView;
    //规格列表
    private GoodsSpecsListAdapter specsListAdapter;
    /**
     * Price mode: "promotion" shows the promote price, "promotion_group" the group price, and any
     * other value the selling price.
     */
    private String type;

    /**
     * Every setting goes into the argument bundle so initData can rebuild the fields after the
     * fragment is created. The goods entity is stored only when non-null, and without it initView
     * leaves the layout unfilled.
     */
    public static BottomGoodsSpecsDialogFragment1 newInstance(boolean isBuyNow, int index, int selectNum, GoodsDetailRsp goodsDetailEntity, String type) {
        BottomGoodsSpecsDialogFragment1 bf = new BottomGoodsSpecsDialogFragment1();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isBuyNow", isBuyNow);
        bundle.putInt("index", index);
        bundle.putInt("selectNum", selectNum);
        if (goodsDetailEntity != null) {
            bundle.putSerializable("goodsDetailEntity", goodsDetailEntity);
        }
        bundle.putString("type", type);
        bf.setArguments(bundle);
        return bf;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set before the dialog exists, because onCreateDialog passes getTheme() to
        // the new Dialog.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomDialog1);
        // Fields are filled from the arguments here so they are ready before onCreateView calls
        // initView; this requires arguments set by newInstance.
        initData();
    }

    /**
     * A value set before onCreate is replaced by the argument read in initData. A value set after
     * the view is built changes what onConfirm receives but not the button label.
     */
    public void setBuyNow(boolean buyNow) {
        isBuyNow = buyNow;
    }

    private void initData() {
        isBuyNow = getArguments().getBoolean("isBuyNow");
        goodsDetailEntity = (GoodsDetailRsp) getArguments().getSerializable("goodsDetailEntity");
        index = getArguments().getInt("index");
        selectNum = getArguments().getInt("selectNum");
        type = getArguments().getString("type");

        // The purchase limit replaces the default cap of 999 only when it is present and positive.
        // For example, a limit of 5 caps the counter at 5, while null or 0 keeps 999.
        if (goodsDetailEntity != null && goodsDetailEntity.getPurchaseLimits() != null && goodsDetailEntity.getPurchaseLimits() > 0) {
            maxNumber = goodsDetailEntity.getPurchaseLimits();
        }
    }


    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext(),getTheme());
        return dialog;
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_shop_store_goods_specs_bottom_layout, container,
                true);

        initView(view);


        // Gravity is applied here once the dialog window exists; the width is set later in
        // onStart.
        Dialog dialog = getDialog();
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;

        window.setAttributes(lp);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Full width with content height; together with the bottom gravity, this makes the
            // dialog span the bottom edge of the screen.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // This runs on every dismissal, including the one after confirm and the one from the close
        // icon. Without goods or specs the adapter is null and nothing is reported.
        if(onSelectCallBack !=null){
            if(specsListAdapter !=null){
                onSelectCallBack.onLastSelect(specsListAdapter.isSelectIndex(), addNumsView.getValue());
            }
        }
    }



    private void initView(View view) {

        // Without goods data the layout stays as inflated and no click handlers are attached, so
        // neither the close icon nor the OK button reacts.
        if(goodsDetailEntity ==null){
            return;
        }

        ImageView ivClose = view.findViewById(R.id.iv_close);
        View imgVip = view.findViewById(R.id.img_vip);
        imgVip.setVisibility(View.GONE);
        TextView tvGoodsName   = view.findViewById(R.id.tv_title);                  //商品名称
        ImageView imgProduct = view.findViewById(R.id.img_product);                 //商品logo
        TextView tvProductSpecs   = view.findViewById(R.id.tv_goods_specs);         //选择的规格及价格
        TextView tvPrice = view.findViewById(R.id.tv_price);                        //商品价格
        addNumsView = view.findViewById(R.id.customize_add_num_view);
        TextView tvOk = view.findViewById(R.id.tv_ok);                              //确定

        if(isBuyNow){
            tvOk.setText("立即购买");
        }else{
            tvOk.setText("确定");
        }


        if(!StringUtils.isEmpty(goodsDetailEntity.getGoodsName())){
            tvGoodsName.setText(goodsDetailEntity.getGoodsName());
        }

        //设置最大值和最小值
        addNumsView.setMaxValue(maxNumber);
        // The range is set before the initial value, so selectNum is applied against the new
        // bounds.
        addNumsView.setMinValue(1);

        List<GoodsSpecListEntity> mData = goodsDetailEntity.getGoodsSpecList();
        // The price, spec text, image and list are set only when specs exist. With none, the
        // counter keeps its default value and specsListAdapter stays null, so OK only dismisses.
        if (mData != null && mData.size() > 0) {
            addNumsView.setValue(selectNum);

            // The row shown first is the index argument; the same three-way price choice is
            // repeated in the row click handler below.
            if (type.equals("promotion")) {
                tvPrice.setText(FormatUtil.format(mData.get(index).getPromotePrice().doubleValue()));
            } else if (type.equals("promotion_group")) {
                tvPrice.setText(FormatUtil.format(mData.get(index).getGroupPrice().doubleValue()));
            } else {
                tvPrice.setText(FormatUtil.format(mData.get(index).getSellingPrice().doubleValue()));
            }

            tvProductSpecs.setText("已选: " + mData.get(index).getSpecification());
            //展示规格图
            GlideUtils.getInstance().displayNetProductImageNoBorderRounded(getContext(), mData.get(index).getSpecImage(), imgProduct);

            RecyclerView rvSpecs = view.findViewById(R.id.rv);


            specsListAdapter = new GoodsSpecsListAdapter(R.layout.adapter_shop_store_goods_specs_item, mData);
            // The adapter's selected index is the single value that confirm and dismiss later read
            // back.
            specsListAdapter.setSelectIndex(index);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            ItemDecoration itemDecoration = new ItemDecoration(getContext(), 0, 0f, 12f);
            rvSpecs.addItemDecoration(itemDecoration);

            rvSpecs.setLayoutManager(linearLayoutManager);
            rvSpecs.setAdapter(specsListAdapter);
            // Brings the preselected row into view when the list is longer than the visible area.
            rvSpecs.scrollToPosition(index);

            specsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    // The selection changes first, then a full rebind makes every row redraw
                    // against it.
                    specsListAdapter.setSelectIndex(position);
                    specsListAdapter.notifyDataSetChanged();

                    //切换选择商品规格
                    if (type.equals("promotion")) {
                        tvPrice.setText(FormatUtil.format(mData.get(position).getPromotePrice().doubleValue()));
                    } else if (type.equals("promotion_group")) {
                        tvPrice.setText(FormatUtil.format(mData.get(position).getGroupPrice().doubleValue()));
                    } else {
                        tvPrice.setText(FormatUtil.format(mData.get(position).getSellingPrice().doubleValue()));
                    }

                    tvProductSpecs.setText("已选: " + mData.get(position).getSpecification());
                    //展示规格图
                    GlideUtils.getInstance().displayNetProductImageNoBorderRounded(getContext(), mData.get(position).getSpecImage(), imgProduct);
                }
            });
        }


        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(onSelectCallBack !=null){
                    if(specsListAdapter !=null){
                        // The entity of the selected row, the counter value and the buy-now flag
                        // go to the caller. The dismiss call that follows also triggers onDismiss
                        // and therefore onLastSelect.
                        GoodsSpecListEntity CARTINTENT = specsListAdapter.getItem(specsListAdapter.isSelectIndex());
                        onSelectCallBack.onConfirm(CARTINTENT, addNumsView.getValue(), isBuyNow);
                    }
                }

                dismiss();

            }
        });
    }

    /**
     * This callback is optional; while it is null, confirm and dismiss report nothing.
     */
    private OnSelectCallBack onSelectCallBack;
    public void setOnSelectCallBack(OnSelectCallBack onSelectCallBack){
        this.onSelectCallBack =onSelectCallBack;
    }
    public interface OnSelectCallBack{
        void onConfirm(GoodsSpecListEntity _GoodsSpecListEntity, int num, boolean isBuy);

        /**
         * Receives the selected row index and quantity on every dismissal, so the caller can
         * reopen the dialog with the same choice.
         */
        void onLastSelect(int select, int num);
    }
    /**
     * 显示dialog
     * @param activity
     */
    public static BottomGoodsSpecsDialogFragment1 showDialog(AppCompatActivity activity, boolean buyNow, final int index, int selectNum, GoodsDetailRsp goodsDetailEntity, String type){
        FragmentManager fm = activity.getSupportFragmentManager();
        // An instance already registered under TAG is returned as is, and the new arguments are
        // ignored for it.
        BottomGoodsSpecsDialogFragment1 fragment = (BottomGoodsSpecsDialogFragment1)fm.findFragmentByTag(TAG);
        if(fragment == null){
            fragment = newInstance(buyNow, index,selectNum, goodsDetailEntity, type);
        }
        if(!activity.isFinishing() && fragment  != null &&!fragment.isAdded()){
            // Added only while the activity is alive and the fragment is not yet attached;
            // commitAllowingStateLoss lets the commit run even after the activity state has been
            // saved.
            fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
        }
        return fragment;
    }


    @Override
    public View initFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built in onCreateView instead; this base-class hook returns null.
        return null;
    }
}
