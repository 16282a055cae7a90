// Stand-in for Android-PickerView's OptionsPickerView (not served by any registry): two linked
// wheels, the second showing the sub-options of the first one's pick. Confirm reports both
// positions to the OnOptionsSelectListener (the third is always 0).
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final WheelView wheel1;
    private final WheelView wheel2;
    private List<List<T>> options2Items;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        wheel1 = addWheel("");
        wheel2 = addWheel("");
        wheel1.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Resets the second wheel to its first item, whereas the library by default keeps
                // the second wheel's position, clamped to the new list's last item.
                fillSecond(index, 0);
            }
        });
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        this.options2Items = options2Items;
        wheel1.setItems(texts(options1Items));
        wheel1.setCurrentItem(mPickerOptions.option1);
        fillSecond(wheel1.getCurrentItem(), mPickerOptions.option2);
    }

    private void fillSecond(int first, int selected) {
        List<T> sub = options2Items != null && first < options2Items.size() ? options2Items.get(first) : null;
        wheel2.setItems(texts(sub));
        wheel2.setCurrentItem(selected);
        wheel2.requestLayout();
    }

    private static List<String> texts(List<?> items) {
        List<String> texts = new ArrayList<>();
        if (items != null) {
            for (Object item : items) {
                texts.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
            }
        }
        return texts;
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheel1.getCurrentItem(), wheel2.getCurrentItem(), 0, clickView);
        }
    }
}
