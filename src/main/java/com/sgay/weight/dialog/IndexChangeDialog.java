package com.sgay.weight.dialog;

import android.app.Dialog;
import android.content.Context;

import com.sgay.weight.R;

/**
 * Dialog type that HomeActivity keeps fields of (never created there).
 */
public class IndexChangeDialog extends Dialog {

    public IndexChangeDialog(Context context) {
        super(context, R.style.weight_NormalDialog);
    }
}
