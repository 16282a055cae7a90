// Stand-in for Android-PickerView's TimePickerView (not served by any registry): wheels for the
// year, month, day, hour, minute and second chosen by the type flags, limited to the range; each
// wheel's choices follow the ones before it (days in the month, ends of the range). Confirm reports
// the picked date to the OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Calendar start;
    private final Calendar end;
    /** The picked value of each field (month 0-based as in Calendar). */
    private final int[] values = new int[6];
    /** The smallest value each wheel offers at the moment. */
    private final int[] minimums = new int[6];
    private final WheelView[] wheels = new WheelView[6];

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        start = copy(pickerOptions.startDate, 1900, Calendar.JANUARY, 1, 0, 0, 0);
        end = copy(pickerOptions.endDate, 2100, Calendar.DECEMBER, 31, 23, 59, 59);
        Calendar initial = pickerOptions.date != null ? (Calendar) pickerOptions.date.clone() : Calendar.getInstance();
        if (initial.before(start)) {
            initial = (Calendar) start.clone();
        } else if (initial.after(end)) {
            initial = (Calendar) end.clone();
        }
        String[] labels = {pickerOptions.labelYear, pickerOptions.labelMonth, pickerOptions.labelDay,
                pickerOptions.labelHours, pickerOptions.labelMinutes, pickerOptions.labelSeconds};
        boolean[] type = pickerOptions.type;
        for (int i = 0; i < FIELDS.length; i++) {
            values[i] = initial.get(FIELDS[i]);
            if (type != null && i < type.length && type[i]) {
                final int field = i;
                wheels[i] = addWheel(labels[i]);
                wheels[i].setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        values[field] = minimums[field] + index;
                        refill(field + 1);
                    }
                });
            } else if (i >= 3) {
                // hidden time fields count from the start of the day
                values[i] = 0;
            }
        }
        refill(0);
    }

    private static Calendar copy(Calendar source, int year, int month, int day, int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        if (source != null) {
            calendar.setTimeInMillis(source.getTimeInMillis());
        } else {
            calendar.set(year, month, day, hour, minute, second);
        }
        return calendar;
    }

    /** Recomputes the choices of the wheels from field on, keeping each picked value inside them. */
    private void refill(int from) {
        for (int i = from; i < FIELDS.length; i++) {
            boolean atStart = true;
            boolean atEnd = true;
            for (int j = 0; j < i; j++) {
                atStart &= values[j] == start.get(FIELDS[j]);
                atEnd &= values[j] == end.get(FIELDS[j]);
            }
            int low = atStart ? start.get(FIELDS[i]) : lowest(i);
            int high = atEnd ? end.get(FIELDS[i]) : highest(i);
            values[i] = Math.max(low, Math.min(values[i], high));
            minimums[i] = low;
            if (wheels[i] != null) {
                List<String> items = new ArrayList<>();
                for (int v = low; v <= high; v++) {
                    int shown = i == 1 ? v + 1 : v;
                    items.add(i == 0 ? String.valueOf(shown) : String.format("%02d", shown));
                }
                wheels[i].setItems(items);
                wheels[i].setCurrentItem(values[i] - low);
                wheels[i].requestLayout();
            }
        }
    }

    private int lowest(int index) {
        return index == 2 ? 1 : index == 0 ? start.get(Calendar.YEAR) : 0;
    }

    private int highest(int index) {
        switch (index) {
            case 0:
                return end.get(Calendar.YEAR);
            case 1:
                return Calendar.DECEMBER;
            case 2:
                Calendar month = Calendar.getInstance();
                month.clear();
                month.set(values[0], values[1], 1);
                return month.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3:
                return 23;
            default:
                return 59;
        }
    }

    /** The date the wheels show now. */
    protected Date getTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(values[0], values[1], values[2], values[3], values[4], values[5]);
        return calendar.getTime();
    }

    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(getTime(), clickView);
        }
    }
}
