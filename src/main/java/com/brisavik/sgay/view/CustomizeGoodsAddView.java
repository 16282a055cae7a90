/*
 * A number stepper view: it inflates a layout with minus and plus images around an edit text and
 * keeps an int value within configurable bounds. Clicks step the value through reduce and add,
 * which write the text via setValue. Every text change then runs afterTextChanged, which clamps,
 * caches the number and notifies the listener. Out-of-range attempts show warning toasts.
 */
package com.brisavik.sgay.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brisavik.sgay.R;
import com.dalrivia.wybaseutils.StringUtils;
import com.sgay.weight.utils.NormalToastHelper;

public class CustomizeGoodsAddView extends LinearLayout implements View.OnClickListener, TextWatcher {

    private EditText mCountET;
    private Context mContext;
    /**
     * Cached number; getValue re-parses it from the text, while setValue and afterTextChanged
     * write it.
     */
    private int value = 0;
    private int minValue = 0;
    /**
     * Inclusive bounds for stepping; the defaults allow 0 to 10.
     */
    private int maxValue = 10;

    /**
     * Optional prefixes for the step-limit toasts; when empty, reduce and add use built-in
     * prefixes, and afterTextChanged always does.
     */
    private String minToastMessage;
    private String maxToastMessage;

    public CustomizeGoodsAddView(Context context) {
        super(context);
        init(context);
    }

    public CustomizeGoodsAddView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    public String getMinToastMessage() {
        return minToastMessage;
    }

    public void setMinToastMessage(String minToastMessage) {
        this.minToastMessage = minToastMessage;
    }

    public String getMaxToastMessage() {
        return maxToastMessage;
    }

    public void setMaxToastMessage(String maxToastMessage) {
        this.maxToastMessage = maxToastMessage;
    }

    private void init(Context context) {
        mContext = context;
        // Passing this as the root attaches the layout's children directly to this LinearLayout.
        View view = View.inflate(context, R.layout.number_adder_layout,this);
        ImageView tvReduce = view.findViewById(R.id.tv_reduce);
        mCountET = view.findViewById(R.id.et_count);
        mCountET.addTextChangedListener(this);
        ImageView tvAdd = view.findViewById(R.id.tv_add);
        tvReduce.setOnClickListener(this);
        tvAdd.setOnClickListener(this);
        // Writes the starting number into the edit text; with empty text that is the field default
        // 0.
        setValue(getValue());
    }


    /**
     * 减少
     */
    private void reduce() {
        // Steps down only while above minValue, so minValue is the lowest reachable value; at the
        // limit it toasts a prefix plus minValue.
        int value = this.value;
        if (value > minValue) {
            value = value - 1;
            setValue(value);
        } else {
            if (!StringUtils.isEmpty(minToastMessage)) {
                showMaxNumber(mContext, minToastMessage, minValue);
            }else {
                showMaxNumber(mContext, "最小只能输入", minValue);
            }
        }
    }

    /**
     * 加
     */
    private void add() {
        int value = this.value;
        if (value < maxValue) {
            value = value + 1;
            setValue(value);
        } else {
            if (!StringUtils.isEmpty(maxToastMessage)) {
                showMaxNumber(mContext, maxToastMessage, maxValue);
            } else {
                showMaxNumber(mContext, "最大只能输入", maxValue);
            }
        }
    }

    /**
     * 只能输入的数字
     *
     * @param context 上下文
     */
    private static void showMaxNumber(Context context, String message, int num) {
        NormalToastHelper.showNormalWarnToast(context, message + num);
    }

    /**
     * get 方法
     **/
    public int getValue() {
        // Re-parses the edit text and caches it; empty text returns the last cached number
        // instead.
        String currentValue = mCountET.getText().toString().trim();
        if (!TextUtils.isEmpty(currentValue)) {
            value = Integer.valueOf(currentValue);
        }
        return value;
    }

    /**
     * set 方法
     **/
    public void setValue(int value) {
        // setText runs afterTextChanged before this field is assigned, so that watcher sees the
        // new number, may clamp it, and calls the listener.
        mCountET.setText("" + value);
        this.value = value;
    }

    public int getMinValue() {
        return minValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_reduce) {
            reduce();
        } else if (id == R.id.tv_add) {
            add();
        }

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Empty text is left alone: the current value is shown in a toast and nothing is stored.
        String currentValue = editable.toString();
        if (TextUtils.isEmpty(currentValue)) {
            showMaxNumber(mContext, "当前输入", value);
            return;
        }

        // Text equal to the cached number needs no update or notification; only the caret is moved
        // to the end.
        if (currentValue.equals(String.valueOf(value))) {
            mCountET.setSelection(currentValue.length());
            return;
        }
        int currentInt = Integer.parseInt(currentValue);

        // A nonzero minValue enforces both bounds; with minValue 0 only maxValue is checked.
        // Example: min 2, typing 1 resets the text to 2.
        if (minValue != 0) {
            if (currentInt > maxValue) {
                // This setText re-enters afterTextChanged; with value 5 and typed 15, the nested
                // call sees "10", stores it and notifies the listener.
                mCountET.setText(""+maxValue);
                showMaxNumber(mContext, "最大只能输入", maxValue);
                return;
            } else if (currentInt < minValue) {
                mCountET.setText("" + minValue);
                showMaxNumber(mContext, "最小只能输入", minValue);
                return;
            }
        }else {
            if (currentInt > maxValue) {
                mCountET.setText("" + maxValue);
                showMaxNumber(mContext, "最大只能输入", maxValue);
                return;
            }
        }
        mCountET.setSelection(currentValue.length());
        int currentNum = Integer.valueOf(currentValue);
        value = currentNum;
        if (onValueChangeListene != null) {
            onValueChangeListene.onValueChange(currentNum);
        }
    }

    /**
     * Receives each accepted number; when null, nobody is notified.
     */
    private OnValueChangeListener onValueChangeListene;

    public interface OnValueChangeListener {
        void onValueChange(int num);
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        onValueChangeListene = listener;
    }
}
