package com.sgay.weight.utils;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

/**
 * Password field helpers.
 */
public class EditViewUtils {

    private EditViewUtils() {
    }

    /**
     * Toggles the field between hidden (dots) and plain text, keeping the cursor at the end.
     */
    public static void Hidden(EditText editText) {
        if (editText == null) {
            return;
        }
        if (editText.getTransformationMethod() instanceof PasswordTransformationMethod) {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        editText.setSelection(editText.getText().length());
    }
}
