package com.brisavik.sgay.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.brisavik.sgay.R;

/**
 * 带输入框的居中弹窗。The content view is set in the constructor, so callers can look up and wire
 * its views before show(); a btn_cancel in the layout closes the dialog.
 */
public class NormalEditDialog extends Dialog {

    public NormalEditDialog(Context context, int layoutResId) {
        super(context, R.style.FitnessDialog);
        setContentView(layoutResId);
        setCanceledOnTouchOutside(true);
        View cancel = findViewById(R.id.btn_cancel);
        if (cancel != null) {
            cancel.setOnClickListener(v -> dismiss());
        }
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
