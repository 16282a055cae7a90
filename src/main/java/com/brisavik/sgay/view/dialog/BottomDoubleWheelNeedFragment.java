/*
 * Two linked wheels for picking a category and a subcategory from ClassLficationEntity items.
 * showDialog copies the list and stores the current choice and title in instance fields before
 * showing the sheet; setResultHandler is meant to be chained on the fragment it returns.
 * onCreateView fills the left wheel with first-level names and the right wheel with the children
 * of the selected entry, starting on the last entry whose code or name matches the current choice.
 * Moving the left wheel reloads the right one at position 0, and confirm checks both positions
 * before calling the handler.
 */
package com.brisavik.sgay.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.brisavik.sgay.R;
import com.brisavik.sgay.data.response.ClassLficationEntity;
import com.sgay.weight.weight.wheel2.WheelPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * 需求类型：左列一级分类，右列其二级分类。
 * <p>
 * A first-level category without children shows itself in the right wheel under the code "9999".
 * Confirming reports (first name, first code, second name, second code, image url of the picked
 * entry). The wheels start on the entry whose name or code matches the current choice.
 */
public class BottomDoubleWheelNeedFragment extends BaseBottomSheetFragment {

    private static final String TAG = "BottomDoubleWheelNeedFragment";
    /**
     * 二级列表中代表一级分类本身的编码
     */
    public static final String SELF_CODE = "9999";

    /**
     * Starts empty, so a null list from showDialog gives empty wheels.
     */
    private List<ClassLficationEntity> data = new ArrayList<>();
    private String selectedName;
    private String selectedCode;
    private String title;
    private ResultHandler resultHandler;

    public static BottomDoubleWheelNeedFragment showDialog(FragmentActivity activity, List<ClassLficationEntity> data,
                                                           String selectedName, String selectedCode, String title) {
        BottomDoubleWheelNeedFragment fragment = new BottomDoubleWheelNeedFragment();
        if (data != null) {
            fragment.data = new ArrayList<>(data);
        }
        fragment.selectedName = selectedName;
        fragment.selectedCode = selectedCode;
        fragment.title = title;
        return show(activity, fragment, TAG);
    }

    public BottomDoubleWheelNeedFragment setResultHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_bottom_double_layout_class2, container, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        WheelPicker wheel1 = view.findViewById(R.id.wheel1);
        WheelPicker wheel2 = view.findViewById(R.id.wheel2);
        List<String> firstNames = new ArrayList<>();
        int firstIndex = 0;
        int secondIndex = 0;
        // Every entry is scanned, so a later match overrides an earlier one and the last match
        // wins. With no match, both wheels start at 0.
        for (int i = 0; i < data.size(); i++) {
            ClassLficationEntity first = data.get(i);
            firstNames.add(first.getName());
            List<ClassLficationEntity> second = secondLevel(first);
            for (int j = 0; j < second.size(); j++) {
                // A first-level entry without children appears in its own second list, so matching
                // its own name or code selects it.
                if (matches(second.get(j))) {
                    firstIndex = i;
                    secondIndex = j;
                }
            }
        }
        wheel1.setData(firstNames);
        wheel1.setSelectedItemPosition(firstIndex);
        wheel2.setData(names(secondLevel(firstIndex)));
        wheel2.setSelectedItemPosition(secondIndex);
        wheel1.setOnItemSelectedListener((picker, item, position) -> {
            wheel2.setData(names(secondLevel(position)));
            // Resets to 0 so that the right wheel's position stays inside the new, possibly
            // shorter list.
            wheel2.setSelectedItemPosition(0);
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_commit).setOnClickListener(v -> {
            int i = wheel1.getCurrentItemPosition();
            List<ClassLficationEntity> second = secondLevel(i);
            int j = wheel2.getCurrentItemPosition();
            // Guards empty data or positions that no longer fit their lists. Without a handler, or
            // out of range, the sheet just closes.
            if (resultHandler != null && i >= 0 && i < data.size() && j >= 0 && j < second.size()) {
                ClassLficationEntity first = data.get(i);
                ClassLficationEntity picked = second.get(j);
                // picked is the same object as first only for a childless entry; its code is then
                // reported as SELF_CODE. Example: a childless entry with id 12 reports code "12"
                // as first and "9999" as second.
                String secondCode = picked == first ? SELF_CODE : code(picked);
                resultHandler.handle(first.getName(), code(first), picked.getName(), secondCode, picked.getImageUrl());
            }
            dismiss();
        });
        return view;
    }

    private boolean matches(ClassLficationEntity entity) {
        // Either the code or the name may match; a null choice never matches.
        return (selectedCode != null && selectedCode.equals(code(entity)))
                || (selectedName != null && selectedName.equals(entity.getName()));
    }

    /**
     * A category's code is its id as text.
     */
    private static String code(ClassLficationEntity entity) {
        return entity.getId() == null ? "" : String.valueOf(entity.getId());
    }

    private List<ClassLficationEntity> secondLevel(int firstIndex) {
        if (firstIndex < 0 || firstIndex >= data.size()) {
            // An out-of-range index gives an empty list, so the right wheel shows nothing and
            // confirm does not call the handler.
            return new ArrayList<>();
        }
        return secondLevel(data.get(firstIndex));
    }

    /**
     * The children of first, or first itself when it has none.
     */
    private static List<ClassLficationEntity> secondLevel(ClassLficationEntity first) {
        List<ClassLficationEntity> children = first.getChildren();
        List<ClassLficationEntity> result = new ArrayList<>();
        // A null or empty child list makes the entry stand in for itself.
        if (children == null || children.isEmpty()) {
            result.add(first);
        } else {
            result.addAll(children);
        }
        return result;
    }

    private static List<String> names(List<ClassLficationEntity> list) {
        List<String> names = new ArrayList<>();
        for (ClassLficationEntity entity : list) {
            names.add(entity.getName());
        }
        return names;
    }

    public interface ResultHandler {
        /**
         * Arguments in order: first name, first code, second name, second code, and the picked
         * entry's image URL.
         */
        void handle(String s1, String s2, String s3, String s4, String s5);
    }
}
