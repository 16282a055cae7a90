// Stand-in for Android-PickerView's PickerOptions (not served by any registry): every setting a
// picker builder collects, handed to the picker view it builds.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class PickerOptions {

    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;

    public String textContentCancel = "取消";
    public String textContentConfirm = "确定";
    public String textContentTitle = "";
    public int textSizeContent = 18;
    public int textSizeSubmitCancel = 17;
    public int textSizeTitle = 18;
    public int textColorTitle = 0xFF000000;
    public int textColorConfirm = 0xFF057DFF;
    public int textColorCancel = 0xFF057DFF;
    public int textColorCenter = 0xFF2A2A2A;
    public int bgColorTitle = 0xFFF5F5F5;
    public int bgColorWheel = 0xFFFFFFFF;
    public int dividerColor = 0xFFD5D5D5;
    public WheelView.DividerType dividerType = WheelView.DividerType.FILL;
    public float lineSpacingMultiplier = 1.6f;
    public boolean cancelable = true;
    public boolean cyclic;
    public boolean isCenterLabel = true;
    public boolean isDialog;

    /** Which of year, month, day, hour, minute, second the time picker shows. */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public String labelYear = "";
    public String labelMonth = "";
    public String labelDay = "";
    public String labelHours = "";
    public String labelMinutes = "";
    public String labelSeconds = "";
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;

    public int option1;
    public int option2;

    /**
     * Takes the context directly here, whereas the library's constructor takes a build type
     * (options or time) that chooses the layout, and the builder sets the context afterwards.
     */
    public PickerOptions(Context context) {
        this.context = context;
    }
}
