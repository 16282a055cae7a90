// Stand-in for Android-PickerView's IPickerViewData (not served by any registry): an option that
// names the text its wheel shows.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
