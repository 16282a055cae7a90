/*
 * Builds on the two-button layout, with the title hidden and the phone number as the message in
 * larger text. Only confirm reaches the callback, which is read at click time, so it may be set
 * after construction.
 */
package com.sgay.weight.dialog;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.sgay.weight.R;

/**
 * Asks before dialling: shows the phone number with a cancel button and a confirm button (e.g.
 * "拨打"). Confirm closes the dialog and reports to {@link OnCallBack}; cancel only closes it.
 */
public class NormalPhoneDoubleDialog extends BaseNormalDialog {

    private OnCallBack onCallBack;

    public NormalPhoneDoubleDialog(Context context, String phone, String confirm) {
        super(context, R.layout.weight_dialog_normal_double);
        findViewById(R.id.weight_tv_title).setVisibility(View.GONE);
        TextView tvMessage = findViewById(R.id.weight_tv_message);
        tvMessage.setText(phone);
        // Setting the size in sp makes it follow the user's font-size setting.
        tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        TextView tvCancel = findViewById(R.id.weight_tv_cancel);
        TextView tvConfirm = findViewById(R.id.weight_tv_confirm);
        // An empty confirm argument falls back to the dial label.
        tvConfirm.setText(orDefault(confirm, "拨打"));
        tvCancel.setText("取消");
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onCallBack != null) {
                    onCallBack.onConfirm();
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel never reaches the callback, which is why OnCallBack has no cancel method.
                dismiss();
            }
        });
    }

    public void setOnChange(OnCallBack onCallBack) {
        this.onCallBack = onCallBack;
    }

    /**
     * Nothing is called on confirm until setOnChange gives a non-null callback.
     */
    public interface OnCallBack {
        void onConfirm();
    }
}
