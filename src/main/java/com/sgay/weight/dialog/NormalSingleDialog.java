package com.sgay.weight.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sgay.weight.R;

/**
 * Notice dialog with one button: a title (hidden when empty), a message and the button, which
 * closes the dialog and then reports to {@link OnCallBack#onCancel()}.
 */
public class NormalSingleDialog extends BaseNormalDialog {

    private OnCallBack onCallBack;

    public NormalSingleDialog(Context context, String title, String content, String button) {
        super(context, R.layout.weight_dialog_normal_single);
        setTextOrGone((TextView) findViewById(R.id.weight_tv_title), title);
        ((TextView) findViewById(R.id.weight_tv_message)).setText(content);
        TextView tvButton = findViewById(R.id.weight_tv_confirm);
        tvButton.setText(orDefault(button, "确定"));
        tvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onCallBack != null) {
                    onCallBack.onCancel();
                }
            }
        });
    }

    public void setOnChange(OnCallBack onCallBack) {
        this.onCallBack = onCallBack;
    }

    public interface OnCallBack {
        void onCancel();
    }
}
