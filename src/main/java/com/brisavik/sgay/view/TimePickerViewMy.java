/*
 * Builds, in code, a dialog with a title bar (cancel, title, submit) and NumberPicker wheels for
 * year, month, day and a time slot, styled by the builder's Options. The constructor turns start
 * and end into date-only copies, defaulting to today and ten years on, then clamps the initial
 * date into that range before setSelected fills the wheels. Each year or month change runs
 * current() and then setSelected(), which rebuild the month and day ranges so the wheels stay
 * inside the range. Submit reads the same current() date and the slot text, calls both callbacks,
 * and dismisses.
 */
package com.brisavik.sgay.view;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.brisavik.sgay.utils.time.MyTimePickerBuilder;
import com.brisavik.sgay.utils.time.OnBackDataInterface;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 日期 + 意向时间段选择器，由 {@link MyTimePickerBuilder} 构建。
 * <p>
 * The date columns follow the builder's type flags (year, month, day) and stay inside the range
 * date. A last column offers "不限" and the half hours from 08:00 to 20:00. Submitting calls the
 * builder's OnTimeSelectListener and then the OnBackDataInterface with the picked date and the
 * picked time text.
 */
public class TimePickerViewMy {

    private static final String UNLIMITED = "不限";

    /**
     * Supplies activity, colours, texts, sizes, range, flags and listener; activity is used to
     * build every view.
     */
    private final MyTimePickerBuilder.Options options;
    private final Dialog dialog;
    /**
     * Date-only bounds, both inclusive; end is never before start.
     */
    private final Calendar start;
    private final Calendar end;
    /**
     * Index 0 is the no-limit entry, followed by 25 half-hour times from 08:00 to 20:00, so 26
     * entries in all.
     */
    private final String[] slots;
    private NumberPicker yearPicker;
    private NumberPicker monthPicker;
    private NumberPicker dayPicker;
    private NumberPicker slotPicker;
    private OnBackDataInterface onBackDataInterface;

    public TimePickerViewMy(MyTimePickerBuilder.Options options) {
        this.options = options;
        // copyDay drops the time of day, so before and after compare whole dates only.
        this.start = copyDay(options.startDate != null ? options.startDate : Calendar.getInstance());
        Calendar defaultEnd = Calendar.getInstance();
        defaultEnd.add(Calendar.YEAR, 10);
        Calendar endDate = copyDay(options.endDate != null ? options.endDate : defaultEnd);
        // An end earlier than start shrinks the range to the single start day.
        this.end = endDate.before(start) ? (Calendar) start.clone() : endDate;
        this.slots = buildSlots();
        this.dialog = new Dialog(options.activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // buildContent creates the pickers, so it has to run before setSelected below.
        dialog.setContentView(buildContent());
        dialog.setCanceledOnTouchOutside(options.outSideCancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background lets the root's bgColor and the dialog gravity shape
            // what is seen.
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setGravity(options.dialog ? Gravity.CENTER : Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        // An initial date outside the range is moved to the nearer bound; for example, the day
        // before start becomes start.
        Calendar selected = options.date != null ? copyDay(options.date) : (Calendar) start.clone();
        if (selected.before(start)) {
            selected = (Calendar) start.clone();
        } else if (selected.after(end)) {
            selected = (Calendar) end.clone();
        }
        setSelected(selected);
    }

    public void setOnBackDataInterface(OnBackDataInterface onBackDataInterface) {
        this.onBackDataInterface = onBackDataInterface;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    private View buildContent() {
        LinearLayout root = new LinearLayout(options.activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(options.bgColor);

        LinearLayout titleBar = new LinearLayout(options.activity);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setBackgroundColor(options.titleBgColor);
        int pad = dp(15);
        titleBar.setPadding(pad, dp(10), pad, dp(10));
        TextView cancel = text(options.cancelText, options.subCalSize, options.cancelColor);
        TextView title = text(options.titleText, options.titleSize, options.titleColor);
        title.setGravity(Gravity.CENTER);
        TextView submit = text(options.submitText, options.subCalSize, options.submitColor);
        titleBar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Weight 1 lets the title fill the space between cancel and submit.
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        titleBar.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(titleBar);

        LinearLayout wheels = new LinearLayout(options.activity);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setPadding(0, dp(10), 0, dp(10));
        yearPicker = picker();
        monthPicker = picker();
        dayPicker = picker();
        slotPicker = picker();
        slotPicker.setMinValue(0);
        slotPicker.setMaxValue(slots.length - 1);
        slotPicker.setDisplayedValues(slots);
        slotPicker.setWrapSelectorWheel(options.cyclic);
        // A type array with fewer than three flags is ignored, and all three date columns are
        // shown.
        boolean[] type = options.type != null && options.type.length >= 3 ? options.type : new boolean[]{true, true, true};
        addColumn(wheels, yearPicker, type[0]);
        addColumn(wheels, monthPicker, type[1]);
        addColumn(wheels, dayPicker, type[2]);
        addColumn(wheels, slotPicker, true);
        root.addView(wheels);

        // Only year and month need listeners, because the day range depends only on those two.
        yearPicker.setOnValueChangedListener((p, oldVal, newVal) -> setSelected(current()));
        monthPicker.setOnValueChangedListener((p, oldVal, newVal) -> setSelected(current()));
        cancel.setOnClickListener(v -> dismiss());
        // timeSelectListener gets the date first, then onBackData gets the date and slot text,
        // then the dialog closes.
        submit.setOnClickListener(v -> {
            Date date = current().getTime();
            String slot = slots[slotPicker.getValue()];
            if (options.timeSelectListener != null) {
                options.timeSelectListener.onTimeSelect(date, v);
            }
            if (onBackDataInterface != null) {
                onBackDataInterface.onBackData(date, v, slot);
            }
            dismiss();
        });
        return root;
    }

    private void addColumn(LinearLayout wheels, NumberPicker picker, boolean visible) {
        // A hidden column is only left out of the layout. Its picker still exists, is set by
        // setSelected and is read by current().
        if (!visible) {
            return;
        }
        wheels.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    /**
     * Reads the date the wheels show, clamping the day to the selected month's length.
     */
    private Calendar current() {
        Calendar c = Calendar.getInstance();
        // clear() zeroes the time fields, so the result compares exactly with the date-only start
        // and end.
        c.clear();
        int year = yearPicker.getValue();
        int month = monthPicker.getValue() - 1;
        c.set(year, month, 1);
        // Example: day 31 with February of a non-leap year selected gives a maximum of 28, so the
        // day becomes 28.
        int day = Math.min(dayPicker.getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH));
        c.set(Calendar.DAY_OF_MONTH, Math.max(day, 1));
        // Outside the range, a copy of the nearer bound is returned so callers cannot change start
        // or end.
        if (c.before(start)) {
            return (Calendar) start.clone();
        }
        if (c.after(end)) {
            return (Calendar) end.clone();
        }
        return c;
    }

    /**
     * Sets the year, month and day wheels to date, with each wheel's range limited by the range
     * date for the selected year and month.
     */
    private void setSelected(Calendar date) {
        int year = date.get(Calendar.YEAR);
        int month = date.get(Calendar.MONTH) + 1;
        int day = date.get(Calendar.DAY_OF_MONTH);
        // Years are set first because the month range depends on the chosen year; for example,
        // with start in March, that year's months run 3 to 12.
        setRange(yearPicker, start.get(Calendar.YEAR), end.get(Calendar.YEAR), year);
        int minMonth = year == start.get(Calendar.YEAR) ? start.get(Calendar.MONTH) + 1 : 1;
        int maxMonth = year == end.get(Calendar.YEAR) ? end.get(Calendar.MONTH) + 1 : 12;
        setRange(monthPicker, minMonth, maxMonth, month);
        // Re-read because setRange may have clamped the month, and the day range must use the
        // clamped month.
        month = monthPicker.getValue();
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        // The day range is narrowed only in the start or end month; otherwise it runs from 1 to
        // the month's length.
        int minDay = (year == start.get(Calendar.YEAR) && month == start.get(Calendar.MONTH) + 1) ? start.get(Calendar.DAY_OF_MONTH) : 1;
        int maxDay = (year == end.get(Calendar.YEAR) && month == end.get(Calendar.MONTH) + 1)
                ? end.get(Calendar.DAY_OF_MONTH) : first.getActualMaximum(Calendar.DAY_OF_MONTH);
        setRange(dayPicker, minDay, maxDay, day);
    }

    private void setRange(NumberPicker picker, int min, int max, int value) {
        // Clears any text labels so that the wheel shows plain numbers for the new range.
        picker.setDisplayedValues(null);
        picker.setMinValue(min);
        // Math.max keeps the range from being inverted; the value is then clamped into it.
        picker.setMaxValue(Math.max(min, max));
        picker.setValue(Math.max(min, Math.min(value, max)));
        picker.setWrapSelectorWheel(options.cyclic);
    }

    private NumberPicker picker() {
        NumberPicker picker = new NumberPicker(options.activity);
        // Blocks focus on the picker's inner input field, so values are changed by scrolling
        // rather than typing.
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        return picker;
    }

    private TextView text(String s, int sizeSp, int color) {
        TextView tv = new TextView(options.activity);
        tv.setText(s);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        tv.setTextColor(color);
        return tv;
    }

    private int dp(int value) {
        // Rounds to the nearest pixel; for example, 15 dp at density 2.75 gives 41.25 + 0.5, which
        // truncates to 41.
        return (int) (value * options.activity.getResources().getDisplayMetrics().density + 0.5f);
    }

    private static Calendar copyDay(Calendar source) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(source.get(Calendar.YEAR), source.get(Calendar.MONTH), source.get(Calendar.DAY_OF_MONTH));
        return c;
    }

    private static String[] buildSlots() {
        List<String> list = new ArrayList<>();
        list.add(UNLIMITED);
        for (int minutes = 8 * 60; minutes <= 20 * 60; minutes += 30) {
            // Example: 510 minutes gives "08:30". Locale.US keeps the digits ASCII.
            list.add(String.format(java.util.Locale.US, "%02d:%02d", minutes / 60, minutes % 60));
        }
        return list.toArray(new String[0]);
    }
}
