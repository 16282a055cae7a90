/*
 * Shows a province and city picker built from the raw city resource and reports the choice through
 * a BaseSubscriber. readProvinces parses the resource with Gson into a map from province to
 * cities, preserving order. getBirthPlace turns that map into two parallel lists for the picker,
 * preselects the entry named by the current text, and hands the picked text to the callback.
 * Unreadable data gives an empty map, in which case no picker is shown and the callback is never
 * called.
 */
package com.brisavik.sgay.utils;

import android.app.Activity;

import com.google.gson.Gson;
import com.brisavik.sgay.R;
import com.brisavik.sgay.data.PersonCityData;
import com.brisavik.sgay.data.common.CityJsonBean;
import com.brisavik.sgay.manager.normalview.NormalViewUtils;
import com.sgay.httputils.http.observer.BaseSubscriber;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 省市选择（籍贯、所在地区）
 */
public class AreaUtil {

    /**
     * Shows a province / city picker built from the raw city list (R.raw.city). The wheels start
     * at current ("省 市", space separated) when it matches an entry. The chosen text goes to
     * callback.onNext in the same "省 市" form (only "省" when both names are equal).
     */
    public static void getBirthPlace(Activity activity, String current, BaseSubscriber<String> callback) {
        Map<String, List<String>> provinces = readProvinces(activity);
        List<CityJsonBean> options1Items = new ArrayList<>();
        ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
        for (Map.Entry<String, List<String>> entry : provinces.entrySet()) {
            CityJsonBean bean = new CityJsonBean();
            bean.setName(entry.getKey());
            options1Items.add(bean);
            // options2Items.get(i) always holds the cities of options1Items.get(i). The picker
            // depends on this index alignment. Each list is a copy, so the picker cannot change
            // the map.
            options2Items.add(new ArrayList<>(entry.getValue()));
        }
        if (options1Items.isEmpty()) {
            // With no provinces, returns without showing anything and without calling the
            // callback.
            return;
        }
        int option1 = 0;
        int option2 = 0;
        if (current != null && !current.trim().isEmpty()) {
            // Splits on runs of whitespace, so "P  C" gives ["P", "C"]. For example, if P is the
            // fourth province and C the third city in its list, option1 becomes 3 and option2
            // becomes 2.
            String[] parts = current.trim().split("\\s+");
            for (int i = 0; i < options1Items.size(); i++) {
                if (options1Items.get(i).getPickerViewText().equals(parts[0])) {
                    option1 = i;
                    if (parts.length > 1) {
                        int index = options2Items.get(i).indexOf(parts[1]);
                        // A city that is not found gives indexOf -1, which is clamped to 0, so the
                        // first city of the matched province is preselected. A province that is
                        // not found leaves both options at 0.
                        option2 = Math.max(index, 0);
                    }
                    break;
                }
            }
        }
        NormalViewUtils.getCitylist(activity, options1Items, options2Items, option1, option2, content -> {
            // A null callback is allowed: the picker still shows, and the choice is dropped.
            if (callback != null) {
                callback.onNext(content);
            }
        });
    }

    /**
     * Groups the raw city entries by province, keeping the file's order and dropping repeated
     * city names.
     */
    private static Map<String, List<String>> readProvinces(Activity activity) {
        // LinkedHashMap keeps provinces in the order they first appear in the file, so the picker
        // follows the file's order.
        Map<String, List<String>> provinces = new LinkedHashMap<>();
        String json = DataUtil.getLocalData(activity, R.raw.city);
        PersonCityData cityData;
        try {
            cityData = new Gson().fromJson(json, PersonCityData.class);
        } catch (RuntimeException e) {
            return provinces;
        }
        if (cityData == null || cityData.getData() == null) {
            return provinces;
        }
        for (PersonCityData.DataBean bean : cityData.getData()) {
            String province = bean.getProvince();
            // Entries without a province name are skipped entirely.
            if (province == null || province.isEmpty()) {
                continue;
            }
            List<String> cities = provinces.get(province);
            if (cities == null) {
                cities = new ArrayList<>();
                provinces.put(province, cities);
            }
            String city = bean.getCity();
            if (city == null || city.isEmpty()) {
                // An entry with no city takes the province name, so a province listed on its own
                // still offers one choice.
                city = province;
            }
            // A linear contains check drops repeated cities and keeps each at its first position.
            if (!cities.contains(city)) {
                cities.add(city);
            }
        }
        return provinces;
    }
}
