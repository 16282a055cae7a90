/*
 * Static helpers that hand out fixed lookup data: an empty list, minutes for a reminder label,
 * display text for a payment code, and price unit labels. Each call builds its result anew, so
 * callers may change what they get back without affecting later calls.
 */
package com.brisavik.sgay.data.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * note    公共数据类
 */

public class CommonData {

    public static final List<String> getNull(){
        return new ArrayList<String>();
    }
    /**
     * Matches the label exactly, so "1天前" gives 1440 and "1周前" gives 1440*7 = 10080. Any unmatched
     * label gives 0, the same as "开始时", and a null label throws NullPointerException.
     */
    public static final int getAttentionTime(String time){
        if (time.equals("开始时")){
            return 0;
        } else if (time.equals("5分钟前")) {
            return 5;
        }else if (time.equals("15分钟前")) {
            return 15;
        }else if (time.equals("30分钟前")) {
            return 30;
        }else if (time.equals("1小时前")) {
            return 60;
        }else if (time.equals("1天前")) {
            return 1440;
        }else if (time.equals("2天前")) {
            return 1440*2;
        }else if (time.equals("1周前")) {
            return 1440*7;
        }else {
            return 0;
        }
    }

    /**
     * Rebuilds the three-entry map on every call, so an unknown or null code returns null.
     */
    public static String getPayType1(String payType){
        Map<String,String> map = new HashMap<>();
        map.put("Cash","现金支付");
        map.put("AliPay","支付宝支付");
        map.put("WxPay","微信支付");
        return map.get(payType);
    }

    /**
     * Thirteen labels, in the order they are added.
     */
    public static final ArrayList<String> getProductPriceUnitList(){
        ArrayList<String> productPriceUnitList = new ArrayList<>();
        productPriceUnitList.add("元");
        productPriceUnitList.add("元/小时");
        productPriceUnitList.add("元/台");
        productPriceUnitList.add("元/平方米");
        productPriceUnitList.add("元/次");
        productPriceUnitList.add("元/月");
        productPriceUnitList.add("元/组");
        productPriceUnitList.add("元/座");
        productPriceUnitList.add("元/车");
        productPriceUnitList.add("元/洞");
        productPriceUnitList.add("元/套");
        productPriceUnitList.add("元/天");
        productPriceUnitList.add("元/延米");
        return productPriceUnitList;
    }

}
