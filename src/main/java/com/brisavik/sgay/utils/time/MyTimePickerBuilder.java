/*
 * Collects time-picker settings into one Options object through chained setters and hands that
 * object to a new TimePickerViewMy on build(). The constructor stores the activity and selection
 * listener; every setter writes one or two fields and returns the builder, and unset fields keep
 * the defaults declared in Options. build() passes the builder's own Options instance, not a copy,
 * so two pickers built from one builder share it.
 */
package com.brisavik.sgay.utils.time;

import android.app.Activity;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.brisavik.sgay.view.TimePickerViewMy;

import java.util.Calendar;

/**
 * TimePickerViewMy 的构建器（与 TimePickerBuilder 用法相同），选项保存在 {@link Options} 中。
 */
public class MyTimePickerBuilder {

    /**
     * Created with the builder and never replaced; setters only change its fields.
     */
    private final Options options = new Options();

    public MyTimePickerBuilder(Activity activity, OnTimeSelectListener listener) {
        options.activity = activity;
        // The activity and listener are fixed here and have no setters.
        options.timeSelectListener = listener;
    }

    public MyTimePickerBuilder setCancelText(String text) {
        options.cancelText = text;
        return this;
    }

    public MyTimePickerBuilder setSubmitText(String text) {
        options.submitText = text;
        return this;
    }

    public MyTimePickerBuilder setContentTextSize(int sizeSp) {
        options.contentTextSize = sizeSp;
        return this;
    }

    public MyTimePickerBuilder setSubCalSize(int sizeSp) {
        options.subCalSize = sizeSp;
        return this;
    }

    public MyTimePickerBuilder setDividerColor(int color) {
        options.dividerColor = color;
        return this;
    }

    public MyTimePickerBuilder setTitleSize(int sizeSp) {
        options.titleSize = sizeSp;
        return this;
    }

    public MyTimePickerBuilder setTitleText(String text) {
        options.titleText = text;
        return this;
    }

    public MyTimePickerBuilder setOutSideCancelable(boolean cancelable) {
        options.outSideCancelable = cancelable;
        return this;
    }

    public MyTimePickerBuilder isCyclic(boolean cyclic) {
        options.cyclic = cyclic;
        return this;
    }

    public MyTimePickerBuilder setLineSpacingMultiplier(float multiplier) {
        options.lineSpacingMultiplier = multiplier;
        return this;
    }

    public MyTimePickerBuilder setTitleColor(int color) {
        options.titleColor = color;
        return this;
    }

    public MyTimePickerBuilder setSubmitColor(int color) {
        options.submitColor = color;
        return this;
    }

    public MyTimePickerBuilder setCancelColor(int color) {
        options.cancelColor = color;
        return this;
    }

    public MyTimePickerBuilder setTitleBgColor(int color) {
        options.titleBgColor = color;
        return this;
    }

    public MyTimePickerBuilder setBgColor(int color) {
        options.bgColor = color;
        return this;
    }

    /**
     * 默认选中的日期
     */
    public MyTimePickerBuilder setDate(Calendar date) {
        options.date = date;
        return this;
    }

    /**
     * 可选的日期范围
     */
    public MyTimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        // Stores both ends as given, without checking that start comes before end or that the
        // selected date lies between them.
        options.startDate = startDate;
        options.endDate = endDate;
        return this;
    }

    /**
     * 显示哪些列：年、月、日、时、分、秒
     */
    public MyTimePickerBuilder setType(boolean[] type) {
        // Positions follow year, month, day, hour, minute, second, the order setLabel uses; the
        // array is kept by reference, so later edits to it reach the options.
        options.type = type;
        return this;
    }

    public MyTimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        // Replaces all six labels at once; a null argument is stored as null rather than falling
        // back to the default label.
        options.labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    public MyTimePickerBuilder isCenterLabel(boolean centerLabel) {
        options.centerLabel = centerLabel;
        return this;
    }

    public MyTimePickerBuilder isDialog(boolean dialog) {
        options.dialog = dialog;
        return this;
    }

    public TimePickerViewMy build() {
        // Each call makes a new picker over the same Options object.
        return new TimePickerViewMy(options);
    }

    /**
     * 选择器的全部选项
     */
    public static class Options {
        public Activity activity;
        public OnTimeSelectListener timeSelectListener;
        public String cancelText = "取消";
        public String submitText = "确定";
        public String titleText = "";
        /**
         * Text sizes in sp, as the setter parameter names say; all three default to 16.
         */
        public int contentTextSize = 16;
        public int subCalSize = 16;
        public int titleSize = 16;
        /**
         * Colors are ARGB ints with alpha FF, so every default is fully opaque.
         */
        public int dividerColor = 0xFFEEEEEE;
        public int titleColor = 0xFF333333;
        public int submitColor = 0xFF5BB53C;
        public int cancelColor = 0xFF5BB53C;
        public int titleBgColor = 0xFFEEEEEE;
        public int bgColor = 0xFFFFFFFF;
        public boolean outSideCancelable = true;
        public boolean cyclic = false;
        public float lineSpacingMultiplier = 1.6f;
        /**
         * Left null unless setDate or setRangDate is called.
         */
        public Calendar date;
        public Calendar startDate;
        public Calendar endDate;
        /**
         * By default only the year, month and day columns are shown.
         */
        public boolean[] type = new boolean[]{true, true, true, false, false, false};
        public String[] labels = new String[]{"年", "月", "日", "时", "分", "秒"};
        public boolean centerLabel = false;
        public boolean dialog = false;
    }
}
