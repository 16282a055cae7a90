/*
 * Adds one TextWatcher in every constructor. After each edit it hands the full current text to the
 * registered CallBack, including edits made with setText.
 */
package com.sgay.weight.weight;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText that reports its whole text to a {@link CallBack} after every change.
 */
public class InputEditText extends AppCompatEditText {

    private CallBack callBack;

    public InputEditText(Context context) {
        super(context);
        init();
    }

    public InputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public InputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Called from all three constructors, so the watcher exists however the view is created,
        // whether inflated or built in code.
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Edits made before setCallBack, or while the callback is null, are not reported.
                // Setting a new callback replaces the old one.
                if (callBack != null) {
                    // The whole text is passed, not the changed range, so the receiver never needs
                    // the change positions.
                    callBack.onCallBack(s == null ? "" : s.toString());
                }
            }
        });
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void onCallBack(String text);
    }
}
