/*
 * A single-wheel bottom sheet. showDialog stores a copy of the option list and the current value
 * in the arguments. onCreateView loads the wheel and starts it on the matching entry. Commit
 * reports the wheel's position, not its text, through the handler given to setResultHandler. The
 * title is always the fixed 请选择.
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
 * 底部单列滚轮选择（性别、学历、联系人等）。
 * The wheel starts on the entry equal to the current value; confirming reports the picked index.
 */
public class BottomSingleChooseDialogFragment extends BaseBottomSheetFragment {

    private static final String TAG = "BottomSingleChooseDialogFragment";

    private ResultHandler resultHandler;

    public static BottomSingleChooseDialogFragment showDialog(FragmentActivity activity, List<String> titles, String selected) {
        BottomSingleChooseDialogFragment fragment = new BottomSingleChooseDialogFragment();
        Bundle args = new Bundle();
        args.putStringArrayList("titles", titles == null ? new ArrayList<>() : new ArrayList<>(titles));
        args.putString("selected", selected);
        fragment.setArguments(args);
        return show(activity, fragment, TAG);
    }

    public BottomSingleChooseDialogFragment setResultHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_bottom_single_layout, container, false);
        List<String> titles = requireArguments().getStringArrayList("titles");
        // Guards against arguments that lack the list, such as those of a fragment created without
        // showDialog.
        if (titles == null) {
            titles = new ArrayList<>();
        }
        String selected = requireArguments().getString("selected");
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText("请选择");
        WheelPicker wheel = view.findViewById(R.id.wheel);
        wheel.setData(titles);
        // indexOf returns -1 when selected is null or not listed, and Math.max turns that into 0,
        // so the wheel starts on the first entry. For titles [男, 女] and selected 女 it starts at 1.
        int index = titles.indexOf(selected);
        wheel.setSelectedItemPosition(Math.max(index, 0));
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        // The lambda cannot capture titles because that variable is reassigned, so it uses this
        // final copy instead.
        final List<String> items = titles;
        view.findViewById(R.id.tv_commit).setOnClickListener(v -> {
            int position = wheel.getCurrentItemPosition();
            // Checking the position against the list means an empty list or an out-of-range wheel
            // index closes the sheet without a callback.
            if (resultHandler != null && position >= 0 && position < items.size()) {
                resultHandler.handleUrl(position);
            }
            dismiss();
        });
        return view;
    }

    public interface ResultHandler {
        void handleUrl(int index);
    }
}
