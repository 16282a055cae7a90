/*
 * A bottom sheet with two wheel pickers for a service duration. The factory packs the number list,
 * unit list, title and current value into the arguments. onCreateView rebuilds both wheels from
 * those arguments and positions them by parsing the current value. The commit button reports the
 * picked pair through the handler given to setResultHandler. Both lists are copied into new
 * ArrayLists, so later changes to the caller's lists do not reach the sheet.
 */
package com.brisavik.sgay.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.brisavik.sgay.R;
import com.sgay.weight.weight.wheel2.WheelPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务时长：左列数量（1~12），右列单位（小时/天/周/月/年）。
 * The result is the two joined by a space, e.g. "3 小时" (the form the demand form splits and writes
 * back); the wheels start on the current value when it has that form.
 */
public class BottomDoubleWheelServiceTimeFragment extends BaseBottomSheetFragment {

    private static final String TAG = "BottomDoubleWheelServiceTimeFragment";

    /**
     * Set through the chained setter after showDialog; it is not stored in the arguments, so only
     * this instance holds it.
     */
    private ResultHandler resultHandler;

    public static BottomDoubleWheelServiceTimeFragment showDialog(FragmentActivity activity, List<String> numbers,
                                                                  List<String> units, String title, String selected) {
        BottomDoubleWheelServiceTimeFragment fragment = new BottomDoubleWheelServiceTimeFragment();
        Bundle args = new Bundle();
        // Null lists become empty ones, so onCreateView can call size() and indexOf() on them
        // without null checks.
        args.putStringArrayList("numbers", numbers == null ? new ArrayList<>() : new ArrayList<>(numbers));
        args.putStringArrayList("units", units == null ? new ArrayList<>() : new ArrayList<>(units));
        args.putString("title", title);
        args.putString("selected", selected);
        fragment.setArguments(args);
        return show(activity, fragment, TAG);
    }

    public BottomDoubleWheelServiceTimeFragment setResultHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_bottom_double_layout, container, false);
        Bundle args = requireArguments();
        final List<String> numbers = args.getStringArrayList("numbers");
        final List<String> units = args.getStringArrayList("units");
        String selected = args.getString("selected");
        ((TextView) view.findViewById(R.id.tv_title)).setText(args.getString("title"));
        WheelPicker wheel1 = view.findViewById(R.id.wheel1);
        WheelPicker wheel2 = view.findViewById(R.id.wheel2);
        wheel1.setData(numbers);
        wheel2.setData(units);
        int numberIndex = 0;
        int unitIndex = 0;
        // Finds the first unit that ends the current text and takes the trimmed rest as the
        // number. For example, "3 小时" with units [小时, 天] matches 小时, leaves "3 " trimmed to "3",
        // and if "3" is at index 2 of numbers the wheels start on (2, 0).
        if (selected != null) {
            for (int u = 0; u < units.size(); u++) {
                String unit = units.get(u);
                if (selected.endsWith(unit)) {
                    int n = numbers.indexOf(selected.substring(0, selected.length() - unit.length()).trim());
                    // A unit suffix whose prefix is not in the number list is skipped and the
                    // search moves on to the next unit; with no match both wheels stay at position
                    // 0.
                    if (n >= 0) {
                        numberIndex = n;
                        unitIndex = u;
                        break;
                    }
                }
            }
        }
        wheel1.setSelectedItemPosition(numberIndex);
        wheel2.setSelectedItemPosition(unitIndex);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_commit).setOnClickListener(v -> {
            int n = wheel1.getCurrentItemPosition();
            int u = wheel2.getCurrentItemPosition();
            // The bounds check keeps a position outside the lists, such as one from an empty list,
            // from being read; the sheet closes either way, then with no callback.
            if (resultHandler != null && n >= 0 && n < numbers.size() && u >= 0 && u < units.size()) {
                // Joins with a single space, the same shape the restore loop parses, so passing
                // this value back as selected reopens the sheet on the same pair.
                resultHandler.handle(numbers.get(n) + " " + units.get(u));
            }
            dismiss();
        });
        return view;
    }

    public interface ResultHandler {
        void handle(String s);
    }
}
