/*
 * Holds the parsed city table as one list of code, province and city rows. It does no lookup, so
 * finding a city by code means scanning data.
 */
package com.brisavik.sgay.data;

import java.util.List;

/**
 * The city table of the raw resource city.json: an area code with its province and city names.
 */
public class PersonCityData {

    /**
     * Null until setData is called.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The code is kept as a String and compared as text.
         */
        private String code;
        private String province;
        private String city;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }
    }
}
