package com.sgay.weight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.sgay.weight.R;

/**
 * Centred message dialog of this module: its layout, 80% of the screen width, text helpers.
 */
abstract class BaseNormalDialog extends Dialog {

    BaseNormalDialog(Context context, int layoutId) {
        super(context, R.style.weight_NormalDialog);
        setContentView(layoutId);
        Window window = getWindow();
        if (window != null) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            window.setGravity(Gravity.CENTER);
            window.setLayout((int) (metrics.widthPixels * 0.8f), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Shows text in the view, or hides the view when the text is empty.
     */
    static void setTextOrGone(TextView view, CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(text);
        }
    }

    static String orDefault(String text, String fallback) {
        return TextUtils.isEmpty(text) ? fallback : text;
    }
}
