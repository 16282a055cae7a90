/*
 * Static helpers for screens, keeping no state between calls. Some inflate empty-state views for
 * lists, cart, coupons, favourites, addresses and store products, filling in hint text or an
 * image. Others build and show wheel pickers from the pickerview library, all sharing one colour
 * theme: two year-month-day date pickers and a two-level place picker. Each picker reports the
 * user's choice through a callback interface, and getTimeYMD formats a Date as text.
 */
package com.brisavik.sgay.manager.normalview;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.brisavik.sgay.manager.base.TagManager;
import com.contrarywind.view.WheelView;
import com.brisavik.sgay.R;
import com.brisavik.sgay.data.common.CityJsonBean;
import com.brisavik.sgay.model.common.event.TabChangeEvent;
import com.brisavik.sgay.utils.time.MyTimePickerBuilder;
import com.brisavik.sgay.utils.time.NormalInterface;
import com.brisavik.sgay.view.TimePickerViewMy;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NormalViewUtils {

    private static final String TAG = "NormalViewUtils";

    private static final String[] constellationArr = new String[]{"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座",
            "狮子座", "处女座", "天秤座", "天蝎座", "射手座"};

    private static final String[] sxString = new String[]{"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};

    /**
     * 通用 无数据的面板
     */
    public static final View getDataEmptyView(Activity activity, View view) {
        // Passing the parent with attachToRoot false gives the view layout params from that parent
        // without adding it, so the caller must place the returned view. The parent must be a
        // ViewGroup or null, or the cast throws.
        View emptyView = activity.getLayoutInflater().inflate(R.layout.no_data_layout, (ViewGroup) view, false);
        return emptyView;
    }

    /**
     * 列表 无数据的面板
     */
    public static final View getListDataEmptyView(Activity activity, View view, String str) {
        // Same inflation as getDataEmptyView, then the caller's text goes into tv_hint; the layout
        // must contain that id, since findViewById returns null otherwise.
        View emptyView = activity.getLayoutInflater().inflate(R.layout.no_list_data_layout, (ViewGroup) view, false);
        TextView tvHint = emptyView.findViewById(R.id.tv_hint);
        tvHint.setText(str);
        return emptyView;
    }

    /**
     * 优惠卷 无数据的面板
     */
    public static final View getVoucherEmptyView(Activity activity, View view, String str) {
        // Same pattern as the list panel, with the coupon layout and hint text.
        View emptyView = activity.getLayoutInflater().inflate(R.layout.no_list_voucher_layout, (ViewGroup) view, false);
        TextView tvHint = emptyView.findViewById(R.id.tv_hint);
        tvHint.setText(str);
        return emptyView;
    }

    /**
     * 收藏列表 无数据的面板
     */
    public static final View getCollectListDataEmptyView(Activity activity, View view, String str) {
        View emptyView = activity.getLayoutInflater().inflate(R.layout.no_collect_list_data_layout, (ViewGroup) view, false);
        TextView tvHint = emptyView.findViewById(R.id.tv_hint);
        tvHint.setText(str);
        return emptyView;
    }

    /**
     * 地址列表 无数据的面板
     */
    public static final View getListServiceAddressDataEmptyView(Activity activity, View view) {
        // Inflated as is; no text is set, so the layout's own content is shown.
        View emptyView = activity.getLayoutInflater().inflate(R.layout.list_service_address_no_data_layout, (ViewGroup) view, false);
        return emptyView;
    }

    /**
     * 店铺页面展示无商品
     */
    public static final View getStoreProductEmptyView(Activity activity, View view) {
        View emptyView = activity.getLayoutInflater().inflate(R.layout.list_no_product_layout, (ViewGroup) view, false);
        // The picture is set in code here rather than taken from the layout.
        ImageView ivNoProduct = emptyView.findViewById(R.id.iv);
        ivNoProduct.setImageResource(R.mipmap.img_no_product);
        return emptyView;
    }

    /**
     * 购物车 没有数据的系统默认view
     */
    public static final View getShopCartEmptyView(Activity activity, View view, String str) {
        View emptyView = activity.getLayoutInflater().inflate(R.layout.no_shop_cart_list_data_layout, (ViewGroup) view, false);
        TextView tvHint = emptyView.findViewById(R.id.tv_hint);
        TextView tvGoToShop = emptyView.findViewById(R.id.tv_go_to_shop);

        tvHint.setText(str);
        // Tapping the button posts a TabChangeEvent for the service-list home tab; the component
        // subscribed to that event performs the switch.
        tvGoToShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new TabChangeEvent(TagManager.HOME_TAB_SERVICE_LIST));
            }
        });
        return emptyView;
    }

    /**
     * Shows a non-dialog wheel picker with only year, month and day columns, limited to startDate
     * through endDate and starting at selectDate.
     */
    public static final void getTimeWheelView(Activity activity,
                                              Calendar selectDate,
                                              Calendar startDate,
                                              Calendar endDate,
                                              String title,
                                              final NormalViewDateCallBack normalViewCallBack) {
        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(activity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                // A null callback is allowed; the chosen date is then dropped.
                if (normalViewCallBack != null) {

                    normalViewCallBack.onCallBackText(date);
                }
            }
        })
                .setCancelText("取消")//取消按钮文字
                .setContentTextSize(16)
                .setSubmitText("确认")//确认按钮文字
                .setSubCalSize(16)//确定和取消文字大小
                .setContentTextSize(16)
                .setDividerColor(activity.getResources().getColor(R.color.theme_bg_white))
                .setTitleSize(16)//标题文字大小
                .setTitleText(title)//标题文字
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                //这个属性就是用来设置条目显示内容的文字之间的间隔，其中 2.0 表示为 2 倍的行间距
                .setLineSpacingMultiplier(2.0f)
                //提示的title文字的颜色
                .setTitleColor(activity.getResources().getColor(R.color.theme_333333))
                .setSubmitColor(activity.getResources().getColor(R.color.theme_5BB53C))
                .setCancelColor(activity.getResources().getColor(R.color.theme_5BB53C))
                .setTitleBgColor(activity.getResources().getColor(R.color.theme_EEEEEE))
                .setBgColor(activity.getResources().getColor(R.color.theme_bg_white))
                .setDate(selectDate)//设置被选中时间
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .isDialog(false)
                .build();
        // The picker only appears after show(); build() just prepares it.
        pvTime.show();
    }

    /**
     * Same look and range as getTimeWheelView, but built with MyTimePickerBuilder into a
     * TimePickerViewMy, which reports through NormalInterface with an extra callbackDate value.
     */
    public static final void getTimeWheelView3(Activity activity,
                                               Calendar selectDate,
                                               Calendar startDate,
                                               Calendar endDate,
                                               String title,
                                               final NormalInterface callback) {
        //时间选择器

        TimePickerViewMy pvTime = new MyTimePickerBuilder(activity, new OnTimeSelectListener() {
            // Left empty, so results from this picker arrive only through setOnBackDataInterface
            // below.
            @Override
            public void onTimeSelect(Date date, View v) {
            }
        })
                .setCancelText("取消")//取消按钮文字
                .setContentTextSize(16)
                .setSubmitText("确认")//确认按钮文字
                .setSubCalSize(16)//确定和取消文字大小
                .setContentTextSize(16)
                .setDividerColor(activity.getResources().getColor(R.color.theme_bg_white))
                .setTitleSize(16)//标题文字大小
                .setTitleText(title)//标题文字
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                //这个属性就是用来设置条目显示内容的文字之间的间隔，其中 2.0 表示为 2 倍的行间距
                .setLineSpacingMultiplier(2.0f)
                //提示的title文字的颜色
                .setTitleColor(activity.getResources().getColor(R.color.theme_333333))
                .setSubmitColor(activity.getResources().getColor(R.color.theme_5BB53C))
                .setCancelColor(activity.getResources().getColor(R.color.theme_5BB53C))
                .setTitleBgColor(activity.getResources().getColor(R.color.theme_EEEEEE))
                .setBgColor(activity.getResources().getColor(R.color.theme_bg_white))
                .setDate(selectDate)//设置被选中时间
                .setRangDate(startDate, endDate)//设置日期限制范围
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .isDialog(false)
                .build();
        pvTime.show();
        // The lambda forwards both the picked date and callbackDate, and does nothing when
        // callback is null.
        pvTime.setOnBackDataInterface((date, v, callbackDate) -> {
            if (callback != null) {
                callback.onCallBackText(date, callbackDate);
            }
        });
    }

    /**
     * options2Items.get(i) must hold the second-level names belonging to options1Items.get(i), and
     * option1 and option2 select the rows shown first; indexes outside these lists make the
     * lookups below throw.
     */
    public static final void getCitylist(Activity activity,
                                         List<CityJsonBean> options1Items,
                                         ArrayList<ArrayList<String>> options2Items,
                                         int option1,
                                         int option2,
                                         final NormalViewStringCallBack normalViewCallBack) {


        OptionsPickerView pvOptions = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String content;
                // When the second level repeats the first level's name, only one copy is shown.
                // For example, 广东 with 广州 gives "广东 广州", while 北京 with 北京 gives just "北京".
                if (!options1Items.get(options1).getPickerViewText().equals(options2Items.get(options1).get(options2))) {
                    content = options1Items.get(options1).getPickerViewText() + " " + options2Items.get(options1).get(options2);
                } else {
                    content = options1Items.get(options1).getPickerViewText();
                }
                if (normalViewCallBack != null) {
                    normalViewCallBack.onCallBackText(content);
                }
            }
        })
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setSubCalSize(16)//确定和取消文字大小
                .setDividerColor(activity.getResources().getColor(R.color.theme_bg_white))
                .setTitleSize(16)//标题文字大小
                .setTitleText("籍贯")//标题文字
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                //这个属性就是用来设置条目显示内容的文字之间的间隔，其中 2.0 表示为 2 倍的行间距
                .setLineSpacingMultiplier(2.0f)
                //提示的title文字的颜色
                .setTitleColor(activity.getResources().getColor(R.color.theme_333333))
                .setSubmitColor(activity.getResources().getColor(R.color.theme_5BB53C))
                .setCancelColor(activity.getResources().getColor(R.color.theme_5BB53C))
                .setTitleBgColor(activity.getResources().getColor(R.color.theme_EEEEEE))
                .setBgColor(activity.getResources().getColor(R.color.theme_bg_white))
                .isCenterLabel(false)
                .isDialog(false)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(16)
                .setDividerType(WheelView.DividerType.FILL)
                .setSelectOptions(option1, option2)
                .build();
        // Data is set after build() and before show(), so the wheels open already filled and the
        // setSelectOptions positions refer to these lists.
        pvOptions.setPicker(options1Items, options2Items);
        pvOptions.show();
    }

    public static final String getTimeYMD(Date date) {
        // A new SimpleDateFormat is made on each call because that class is not thread-safe. It
        // uses the default locale and time zone and gives a four-digit year, two-digit month and
        // two-digit day joined by hyphens.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

}
