package com.sgay.weight.utils;

import android.text.Editable;
import android.widget.EditText;

/**
 * Amount field helpers.
 */
public class EditTextUtil {

    private EditTextUtil() {
    }

    /**
     * Keeps the text a valid amount: at most two decimals and at most maxIntegerDigits digits before
     * the point. A leading "." becomes "0." and a leading "0" is not followed by another digit.
     * The text is only rewritten when it breaks a rule, so calling this from a TextWatcher ends.
     */
    public static void keepTwoDecimals(EditText editText, int maxIntegerDigits) {
        if (editText == null) {
            return;
        }
        Editable editable = editText.getText();
        String text = editable == null ? "" : editable.toString();
        String fixed = fix(text, maxIntegerDigits);
        if (!fixed.equals(text)) {
            editText.setText(fixed);
            editText.setSelection(fixed.length());
        }
    }

    private static String fix(String text, int maxIntegerDigits) {
        if (text.isEmpty()) {
            return text;
        }
        if (text.startsWith(".")) {
            text = "0" + text;
        }
        int point = text.indexOf('.');
        String integer = point < 0 ? text : text.substring(0, point);
        String decimal = point < 0 ? null : text.substring(point + 1);
        // "05" -> "5", "00" -> "0"
        while (integer.length() > 1 && integer.charAt(0) == '0') {
            integer = integer.substring(1);
        }
        if (maxIntegerDigits > 0 && integer.length() > maxIntegerDigits) {
            integer = integer.substring(0, maxIntegerDigits);
        }
        if (decimal == null) {
            return integer;
        }
        decimal = decimal.replace(".", "");
        if (decimal.length() > 2) {
            decimal = decimal.substring(0, 2);
        }
        return integer + "." + decimal;
    }
}
