/*
 * Shows a bottom sheet with three radio choices for one order and reports the chosen index back to
 * the caller. showDialog or newInstance put the order number into the fragment arguments, and
 * onCreate reads it back. onCreateView inflates the layout, docks the window at the bottom and
 * wires the buttons, and onStart stretches the window to full width. Confirming passes the order
 * number and an index of 0, 1 or 2 to the registered OnSelectCallBack, then dismisses the dialog.
 */
package com.brisavik.sgay.model.shopstore.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.brisavik.sgay.R;
import com.dalrivia.wybaseweight.BaseDialogFragment;

public class BottomGoodsExtendDialogFragment extends BaseDialogFragment {


    private static final String TAG = "BottomGoodsExtendDialogFragment";

    private String orderNo;



    /**
     * The order number travels in the arguments Bundle rather than a field, so the framework
     * restores it when it recreates the fragment.
     */
    public static BottomGoodsExtendDialogFragment newInstance(String orderNo) {
        BottomGoodsExtendDialogFragment fragment = new BottomGoodsExtendDialogFragment();

        Bundle args = new Bundle();
        args.putString("orderNo",orderNo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run here, before onCreateDialog builds the dialog, or the style has no
        // effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomDialog1);
        initData();
    }


    private void initData() {
        // Assumes the fragment was made by newInstance. Without arguments, getArguments() returns
        // null and this line throws.
        orderNo = getArguments().getString("orderNo");

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext(),getTheme());
        return dialog;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // A DialogFragment normally gets a null container, in which case attachToRoot is ignored
        // and the inflated root is returned. getDialog() below is non-null because DialogFragment
        // creates the dialog before it calls onCreateView.
        View view = inflater.inflate(R.layout.dialog_shop_store_goods_extend_bottom_layout, container,true);
        initView(view);
        Dialog dialog = getDialog();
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
            // The size is applied here, when the window is being shown, so the sheet spans the
            // screen width and wraps its content height.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }


    private void initView(View view) {
        ImageView ivClose = view.findViewById(R.id.iv_close);
        RadioGroup rgSelect = view.findViewById(R.id.rg_select);
        RadioButton rbSelect1 = view.findViewById(R.id.rb_select1);
        RadioButton rbSelect2 = view.findViewById(R.id.rb_select2);
        RadioButton rbSelect3 = view.findViewById(R.id.rb_select3);

        TextView tvOk = view.findViewById(R.id.tv_ok);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectCallBack != null) {
                    // The checks run in order, so the first checked button wins. If none is
                    // checked, the index stays 0, the same as the first option.
                    int select = 0;
                    if (rbSelect1.isChecked()) {
                        select = 0;
                    } else if (rbSelect2.isChecked()){
                        select = 1;
                    } else if (rbSelect3.isChecked()) {
                        select = 2;
                    }
                    // The second argument carries the option index 0, 1 or 2.
                    onSelectCallBack.onConfirm(orderNo,select);
                }
                // Dismisses whether or not a callback was registered, so without one the choice is
                // dropped.
                dismiss();
            }
        });

    }



    private OnSelectCallBack onSelectCallBack;



    public interface OnSelectCallBack {
        /**
         * total receives the index of the chosen option, not a count.
         */
        void onConfirm(String orderNo,int total);
    }

    public void setOnSelectCallBack(OnSelectCallBack onSelectCallBack) {
        this.onSelectCallBack = onSelectCallBack;
    }


    /**
     * Reuses a fragment already registered under TAG. Such an instance keeps the orderNo it was
     * created with, because the new value is used only when nothing is found.
     */
    public static BottomGoodsExtendDialogFragment showDialog(AppCompatActivity activity,String orderNo) {

        FragmentManager manager = activity.getSupportFragmentManager();
        BottomGoodsExtendDialogFragment dialog = (BottomGoodsExtendDialogFragment) manager.findFragmentByTag(TAG);
        if (dialog == null) {
            dialog = newInstance(orderNo);
        }
        // Skips the transaction while the activity is finishing, and adds the fragment only if it
        // is not yet attached, so repeated calls do not stack copies; the instance is returned
        // either way. commitAllowingStateLoss lets the commit run after state was saved, at the
        // cost that the transaction may be lost on restore.
        if (!activity.isFinishing()) {
            if(dialog != null && !dialog.isAdded()) {
                manager.beginTransaction().add(dialog,TAG).commitAllowingStateLoss();
            }
        }
        return dialog;
    }



    @Override
    public View initFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Returns null; this dialog builds its view in onCreateView instead.
        return null;
    }
}
