/*
 * A bottom sheet for food preferences: a three-column grid of taste options built from the saved
 * selection, plus a checkbox that enables a free-text field. The adapter and the confirm handler
 * share one name-to-checked map. Confirm walks the taste list in order, joins the names the map
 * marks as checked, and reports them with the optional text through the handler given to
 * setResultHandler.
 */
package com.brisavik.sgay.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brisavik.sgay.R;
import com.brisavik.sgay.model.common.adapter.BlackReasonRecycleViewAdapter;
import com.brisavik.sgay.utils.DataUtil;
import com.sgay.weight.data.NormalReasonListEntity;

import java.util.HashMap;
import java.util.List;

/**
 * 饮食偏好：多选口味（偏咸、偏甜……）加“其他”补充说明。
 * <p>
 * selectFood is the comma list of chosen tastes, foodOther the free text. Confirming reports the
 * tastes in list order joined with "," and the other text (empty when "其他" is unchecked).
 */
public class BottomFoodTypeDialogFragment extends BaseBottomSheetFragment {

    private static final String TAG = "BottomFoodTypeDialogFragment";

    private ResultHandler resultHandler;

    public static BottomFoodTypeDialogFragment showDialog(FragmentActivity activity, String selectFood, String foodOther) {
        BottomFoodTypeDialogFragment fragment = new BottomFoodTypeDialogFragment();
        Bundle args = new Bundle();
        args.putString("selectFood", selectFood);
        args.putString("foodOther", foodOther);
        fragment.setArguments(args);
        return show(activity, fragment, TAG);
    }

    public BottomFoodTypeDialogFragment setResultHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_food_bottom_layout, container, false);
        Bundle args = requireArguments();
        String foodOther = args.getString("foodOther", "");
        // Builds the taste entities from the saved selection string; each entity's isCheckbox
        // value seeds the shared map below.
        final List<NormalReasonListEntity> tastes = DataUtil.initListData(args.getString("selectFood"));
        // Keyed by name, so entities with the same name would share one flag.
        final HashMap<String, Boolean> checked = new HashMap<>();
        for (NormalReasonListEntity entity : tastes) {
            checked.put(entity.getName(), entity.isCheckbox());
        }
        RecyclerView rv = view.findViewById(R.id.rv);
        rv.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // The same map instance goes to the adapter, and confirm reads the choices only from this
        // map, not from the entities.
        rv.setAdapter(new BlackReasonRecycleViewAdapter(tastes, checked));

        final CheckBox checkOther = view.findViewById(R.id.checkbox);
        final EditText etOther = view.findViewById(R.id.et_other);
        // A null or empty saved text leaves the checkbox off and the field disabled; any other
        // text turns both on.
        boolean hasOther = foodOther != null && !foodOther.isEmpty();
        checkOther.setChecked(hasOther);
        etOther.setText(foodOther);
        etOther.setEnabled(hasOther);
        checkOther.setOnCheckedChangeListener((button, isChecked) -> etOther.setEnabled(isChecked));

        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            StringBuilder select = new StringBuilder();
            for (NormalReasonListEntity entity : tastes) {
                // Boolean.TRUE.equals treats a missing key or a null value as unchecked instead of
                // unboxing null. With tastes A, B, C where A and C are checked, the result is
                // "A,C".
                if (Boolean.TRUE.equals(checked.get(entity.getName()))) {
                    if (select.length() > 0) {
                        select.append(",");
                    }
                    select.append(entity.getName());
                }
            }
            // Text left in the field while the box is unchecked is dropped; the reported value is
            // then an empty string, never null.
            String other = checkOther.isChecked() ? etOther.getText().toString().trim() : "";
            if (resultHandler != null) {
                resultHandler.handle(select.toString(), other);
            }
            dismiss();
        });
        return view;
    }

    public interface ResultHandler {
        void handle(String selectFood, String foodOther);
    }
}
