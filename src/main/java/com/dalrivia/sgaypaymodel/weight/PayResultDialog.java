/*
 * A modal dialog that asks the user for the outcome of a payment whose result is unknown, and
 * reports the answer through the PayDialogResult callback given to setResult. The layout supplies
 * two buttons; each one closes the dialog and then calls finish or error, and with no callback set
 * the buttons only close it.
 */
package com.dalrivia.sgaypaymodel.weight;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import com.dalrivia.sgaypaymodel.R;

/**
 * 支付结果不确定时询问用户：已完成支付 → finish()，支付遇到问题 → error()
 */
public class PayResultDialog extends Dialog {

    public interface PayDialogResult {
        void finish();

        void error();
    }

    /**
     * Read when a button is clicked, not when the dialog is built, so setResult may be called
     * before or after show.
     */
    private PayDialogResult result;

    public PayResultDialog(Context context) {
        super(context);
    }

    public void setResult(PayDialogResult result) {
        this.result = result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.pay_dialog_result);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Back press and outside touches cannot close the dialog; the user must pick one of the
        // two buttons.
        setCancelable(false);
        findViewById(R.id.pay_tv_result_finish).setOnClickListener(v -> {
            // The dialog is dismissed before the callback runs, so anything the callback does
            // happens after the dialog is gone.
            dismiss();
            if (result != null) {
                result.finish();
            }
        });
        findViewById(R.id.pay_tv_result_error).setOnClickListener(v -> {
            dismiss();
            if (result != null) {
                result.error();
            }
        });
    }
}
