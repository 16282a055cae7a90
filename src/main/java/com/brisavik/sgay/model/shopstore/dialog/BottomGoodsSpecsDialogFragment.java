/*
 * Bottom sheet for picking a goods spec and a quantity of 1 to 999, then handing the choice, with
 * the isBuyNow flag, to a callback. Close, confirm, outside taps and the back key all end in
 * doHide. doHide hides the dialog window and sets isHideing instead of dismissing, and onDismiss
 * is empty, so the fragment stays attached and keeps its state. OutsideClickDialog routes outside
 * taps and the back key to consumeOutsideClick. doHide, setHideing and onStart share isHideing:
 * while it is true, each onStart hides the window right after super.onStart shows it, and
 * setHideing(false) lets the next start show it with dim and animation.
 */
package com.brisavik.sgay.model.shopstore.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisavik.sgay.R;
import com.brisavik.sgay.model.shopstore.adapter.GoodsSpecsListAdapter;
import com.brisavik.sgay.model.shopstore.bean.GoodsDetailRsp;
import com.brisavik.sgay.model.shopstore.bean.GoodsSpecListEntity;
import com.brisavik.sgay.utils.FormatUtil;
import com.brisavik.sgay.view.CustomizeGoodsAddView;
import com.dalrivia.wybaseutils.StringUtils;
import com.dalrivia.wybaseweight.BaseDialogFragment;
import com.sgay.weight.weight.ItemDecoration;

@Deprecated
public class BottomGoodsSpecsDialogFragment extends BaseDialogFragment {


    private static final String TAG = "BottomGoodsSpecsDialogFragment";

    private boolean isBuyNow;
    private GoodsDetailRsp goodsDetailEntity;
    private GoodsSpecsListAdapter specsListAdapter;
    /**
     * Upper bound of the quantity picker; initView sets the lower bound to 1.
     */
    private int maxNumber = 999;




    /**
     * goodsDetailEntity is stored only when non-null. Without it, initData reads null and initView
     * returns before wiring any view.
     */
    public static BottomGoodsSpecsDialogFragment newInstance(boolean isBuyNow,GoodsDetailRsp goodsDetailEntity) {
        BottomGoodsSpecsDialogFragment fragment = new BottomGoodsSpecsDialogFragment();

        Bundle args = new Bundle();
        args.putBoolean("isBuyNow",isBuyNow);
        if (goodsDetailEntity != null) {
            args.putSerializable("goodsDetailEntity",goodsDetailEntity);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomDialog1);
        initData();
    }

    /**
     * Lasts only if called after onCreate, because initData there overwrites isBuyNow from the
     * arguments.
     */
    public void setBuyNow(boolean buyNow) {
        isBuyNow = buyNow;
    }


    /**
     * True while the window is hidden rather than dismissed. It stops doHide from running twice
     * and makes onStart hide the window again.
     */
    private boolean isHideing;
    /**
     * Changes only the flag and the window's dim and animation. It neither shows nor hides the
     * dialog, so the visible state changes at the next onStart.
     */
    public void setHideing(boolean hideing) {
        isHideing = hideing;
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.windowAnimations = R.style.BottomToTopAnim;
            layoutParams.dimAmount = 0.5f;
            window.setAttributes(layoutParams);
        }
    }


    private void initData() {
        isBuyNow = getArguments().getBoolean("isBuyNow");
        goodsDetailEntity = (GoodsDetailRsp) getArguments().getSerializable("goodsDetailEntity");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The outside-click listener is always set here, so consumeOutsideClick takes its hide
        // branch for this dialog.
        OutsideClickDialog dialog = new OutsideClickDialog(getContext(),getTheme());
        dialog.setOnOutsideClickListener(() -> consumeOutsideClick());
        dialog.setOnKeyListener((dialog1, keyCode, event) -> {
            // Only the key-up of back is handled. Returning true there consumes it, so the
            // dialog's default back handling, which would cancel it, does not run and the sheet is
            // hidden instead.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                if (dialog.onOutsideClickListener != null) {
                    return dialog.onOutsideClickListener.consumeOutsideClick();
                }
            }
            return false;
        });
        return dialog;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_shop_store_goods_specs_bottom_layout, container,true);
        initView(view);
        Dialog dialog = getDialog();
        // This goes through OutsideClickDialog's override, so it also switches on the outside-tap
        // routing in onTouchEvent.
        dialog.setCanceledOnTouchOutside(true);
        Window win = dialog.getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        params.gravity = Gravity.BOTTOM;
        win.setAttributes(params);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // super.onStart has just shown the dialog, so a hidden sheet is hidden again at once.
            // Otherwise dim and the slide animation are restored, replacing the zero dim that
            // doHide leaves.
            if (isHideing) {
                dialog.hide();
            } else {
                layoutParams.dimAmount = 0.5f;
                layoutParams.windowAnimations = R.style.BottomToTopAnim;
                window.setAttributes(layoutParams);
            }
        }
    }


    private void initView(View view) {
        // Without goods data the layout stays unbound, so neither close nor confirm gets a
        // listener.
        if (goodsDetailEntity == null) {
            return;
        }
        ImageView ivClose = view.findViewById(R.id.iv_close);
        view.findViewById(R.id.iv_ague).setVisibility(View.GONE);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        ImageView ivGoodsImage = view.findViewById(R.id.iv_goods_image);
        TextView tvProductSpecs = view.findViewById(R.id.tv_product_specs);
        TextView tvPrice = view.findViewById(com.sgay.weight.R.id.tv_price);
        CustomizeGoodsAddView addNumsView = view.findViewById(R.id.add_view);
        TextView tvOk = view.findViewById(R.id.tv_ok);

        if (!StringUtils.isEmpty(goodsDetailEntity.getGoodsName())) {
            tvTitle.setText(goodsDetailEntity.getGoodsName());
        }

        // Bounds the quantity to 1 through maxNumber, that is 1 to 999.
        addNumsView.setMaxValue(maxNumber);
        addNumsView.setMinValue(1);
        // The block runs only for a non-empty spec list. With none, specsListAdapter stays null
        // and confirm skips the callback. The price and spec text start from the first spec.
        if (goodsDetailEntity.getGoodsSpecList() != null && goodsDetailEntity.getGoodsSpecList().size() > 0) {
            addNumsView.setValue(1);
            // doubleValue() is called on the selling price, so a null price throws here.
            tvPrice.setText("¥" + FormatUtil.format(goodsDetailEntity.getGoodsSpecList().get(0).getSellingPrice().doubleValue()));
            tvProductSpecs.setText(goodsDetailEntity.getGoodsSpecList().get(0).getSpecification());

            RecyclerView rv = view.findViewById(com.sgay.weight.R.id.rv);
            specsListAdapter = new GoodsSpecsListAdapter(R.layout.adapter_shop_store_goods_specs_item,goodsDetailEntity.getGoodsSpecList());
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),2);
            rv.addItemDecoration(new ItemDecoration(getContext(),0,12.0f,12.0f));
            rv.setLayoutManager(gridLayoutManager);
            rv.setAdapter(specsListAdapter);
            specsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The whole list is refreshed so the previously selected item is redrawn too.
                    // The price and spec text then follow the tapped position.
                    specsListAdapter.setSelectIndex(position);
                    specsListAdapter.notifyDataSetChanged();
                    tvPrice.setText("¥" + FormatUtil.format(goodsDetailEntity.getGoodsSpecList().get(position).getSellingPrice().doubleValue()));
                    tvProductSpecs.setText(goodsDetailEntity.getGoodsSpecList().get(position).getSpecification());
                }
            });
        }

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doHide();
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes the spec at the adapter's isSelectIndex and passes it with the current
                // quantity and isBuyNow. The sheet is hidden afterwards whether or not a callback
                // ran.
                if (onSelectCallBack != null && specsListAdapter != null) {
                    GoodsSpecListEntity item = specsListAdapter.getItem(specsListAdapter.isSelectIndex());
                    onSelectCallBack.onConfirm(item,addNumsView.getValue(),isBuyNow);
                }
                doHide();
            }
        });
    }


    private OnSelectCallBack onSelectCallBack;

    public interface OnSelectCallBack {
        void onConfirm(GoodsSpecListEntity entity,int total,boolean isBuyNow);
    }

    public void setOnSelectCallBack(OnSelectCallBack onSelectCallBack) {
        this.onSelectCallBack = onSelectCallBack;
    }


    /**
     * 为了 onOutsideClickListener 作用，下面的类是必须的
     */
    public static class OutsideClickDialog extends Dialog {


        /**
         * Set by onCreateDialog. The enclosing fragment reads this private field directly, which a
         * nested class member allows.
         */
        private OnOutsideClickListener onOutsideClickListener;
        /**
         * Dialog has no getter for cancel-on-touch-outside, so the override below records the flag
         * here for onTouchEvent and consumeOutsideClick.
         */
        private  boolean mCancelable;

        @Override
        public void setCanceledOnTouchOutside(boolean cancel) {
            super.setCanceledOnTouchOutside(cancel);
            mCancelable = cancel;
        }

        public void setOnOutsideClickListener(OnOutsideClickListener onOutsideClickListener) {
            this.onOutsideClickListener = onOutsideClickListener;
        }

        public interface OnOutsideClickListener {
            /**
             * 消费一次外部点击事件
             *
             * @return true 确定消费事件，false 表示不消费
             */
            boolean consumeOutsideClick();
        }

        public OutsideClickDialog(Context context) {
            super(context);
        }

        public OutsideClickDialog(Context context, int themeResId) {
            super(context, themeResId);
        }

        protected OutsideClickDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
            super(context, cancelable, cancelListener);
        }

        /**
         * 外部点击交给 onOutsideClickListener 处理，触摸事件始终在此消费
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // An outside tap counts only while the flag is on and the dialog is showing: either an
            // ACTION_UP beyond the padded window bounds, or an ACTION_OUTSIDE. The listener is
            // called without a null check, so it must be set first, and its return value is
            // ignored.
            if (mCancelable && isShowing() &&
                    ((event.getAction() == MotionEvent.ACTION_UP && isOutOfBounds(getContext(), event))
                            || event.getAction() == MotionEvent.ACTION_OUTSIDE)) {
                onOutsideClickListener.consumeOutsideClick();
            }

            return true;
        }

        private boolean isOutOfBounds(Context context, MotionEvent event) {
            final int x = (int) event.getX();
            final int y = (int) event.getY();
            final int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
            final View decorView = getWindow().getDecorView();
            // Coordinates are relative to the window, so the slop widens the accepted area on
            // every side. For example, with a 1080-pixel-wide decor view and a slop of 16, x =
            // 1090 is inside and x = 1097 is outside.
            return (x < -slop) || (y < -slop) || (x > (decorView.getWidth() + slop))
                    || (y > (decorView.getHeight() + slop));
        }
    }


    /**
     * Left empty, so DialogFragment's own onDismiss handling does not run when the dialog closes.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
    }



    /**
     * Hides the window instead of dismissing it, and the flag makes repeat calls do nothing until
     * setHideing(false). Dim is set to zero on the hidden window; onStart or setHideing later
     * restores 0.5.
     */
    private void doHide() {
        if (!isHideing) {
            isHideing = true;
            getDialog().hide();
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.dimAmount = 0.0f;
            layoutParams.windowAnimations = R.style.BottomToTopAnim;
            window.setAttributes(layoutParams);
        }
    }

    /**
     * Returning true marks the event consumed. Since onCreateDialog sets the listener, the hide
     * branch is taken; the fallback consumes the event only when outside touches are not set to
     * cancel.
     */
    private boolean consumeOutsideClick() {
        if (((OutsideClickDialog) getDialog()).onOutsideClickListener != null) {
            doHide();
            return true;
        }
        return !((OutsideClickDialog) getDialog()).mCancelable;
    }



    @Override
    public View initFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Returns null; the view is built in onCreateView.
        return null;
    }
}
