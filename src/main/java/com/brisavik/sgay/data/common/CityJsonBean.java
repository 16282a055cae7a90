package com.brisavik.sgay.data.common;

import java.util.List;

/**
 * A first-level entry (a province) of the native-place picker; the picker shows its name.
 */
public class CityJsonBean {

    private String name;

    public String getPickerViewText() {
        return name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
