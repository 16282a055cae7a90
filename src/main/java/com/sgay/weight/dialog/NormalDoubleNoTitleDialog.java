/*
 * Reuses the two-button layout with the title view hidden. The title argument is not shown, the
 * cancel label is fixed, and the confirm label falls back to a default when empty. The callback is
 * read at click time, so it can be set after construction.
 */
package com.sgay.weight.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sgay.weight.R;

/**
 * Confirm dialog without a title: the message and two buttons, cancel and confirm. Either button
 * closes the dialog and then reports to {@link OnCallBack}.
 */
public class NormalDoubleNoTitleDialog extends BaseNormalDialog {

    private OnCallBack onCallBack;

    public NormalDoubleNoTitleDialog(Context context, String title, String content, String confirm) {
        super(context, R.layout.weight_dialog_normal_double);
        // The title stays hidden whatever title is passed.
        findViewById(R.id.weight_tv_title).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.weight_tv_message)).setText(content);
        TextView tvCancel = findViewById(R.id.weight_tv_cancel);
        TextView tvConfirm = findViewById(R.id.weight_tv_confirm);
        tvConfirm.setText(orDefault(confirm, "确定"));
        // The cancel label cannot be changed in this dialog.
        tvCancel.setText("取消");
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the callback runs, the same for both buttons.
                dismiss();
                if (onCallBack != null) {
                    onCallBack.onConfirm();
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onCallBack != null) {
                    onCallBack.onCancel();
                }
            }
        });
    }

    /**
     * The field may be null; taps then only close the dialog.
     */
    public void setOnChange(OnCallBack onCallBack) {
        this.onCallBack = onCallBack;
    }

    public interface OnCallBack {
        void onConfirm();

        void onCancel();
    }
}
