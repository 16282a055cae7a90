/*
 * Supplies the fixed option text for the worker and family requirement pickers and for ratings,
 * plus lookup maps between option indexes and that text. Each get list method except the two
 * requirement-heading lists returns a new ArrayList whose positions match the keys of one map
 * built in the static block, so a picker index can be used directly as a map key. The reverse maps
 * are derived from the forward maps to serve the other direction. getQiuniuUrl separately prefixes
 * image paths with the base URL from NormalContants.
 */
package com.brisavik.sgay.manager.base;

import com.brisavik.sgay.utils.MapUtils;
import com.brisavik.sgay.utils.DataUtil;
import com.sgay.httputils.manager.NormalContants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class NormalStringUtils {

    /**
     * Returns url unchanged when it already contains the base URL anywhere, otherwise base plus
     * url; e.g. a path a/b.png becomes the base followed by a/b.png. A null url throws
     * NullPointerException at contains.
     */
    public static final String getQiuniuUrl(String url){
        if(url.contains(NormalContants.getIMAGE_URL())){
            return url;
        }
        return NormalContants.getIMAGE_URL() + url;
    }

    /**
     * Each call builds a fresh list, so callers may modify the result without affecting other
     * callers.
     */
    public static final ArrayList<String> getDemandAuntList(){
        ArrayList<String> list = new ArrayList<>();
        list.add("学历要求");
        list.add("年龄要求");
        list.add("性别要求");
        list.add("籍贯要求");
        list.add("工作经验");
        list.add("住家要求");

        return list;
    }

    /**
     * Family-side requirement headings; no map in this class is keyed to these.
     */
    public static final ArrayList<String> getDemandFamilyList(){
        ArrayList<String> list = new ArrayList<>();
        list.add("家庭人口");
        list.add("饮食偏好");
        list.add("小孩情况");
        list.add("老人情况");
        list.add("宠物情况");
        return list;
    }

    /**
     * Order matches EDUCATION_MAP keys 0 to 7, so list index i equals the map key.
     */
    public static final ArrayList<String> getEducationList(){
        ArrayList<String> list = new ArrayList<>();

        list.add("小学");
        list.add("初中");
        list.add("高中");
        list.add("职高");
        list.add("中专");
        list.add("大专");
        list.add("本科");
        list.add("研究生");

        return list;
    }

    /**
     * Same six entries, in the same order, as LIVE_HOME_MAP keys 0 to 5.
     */
    public static final ArrayList<String> getHomeTypeString(){
        ArrayList<String> list = new ArrayList<>();
        list.add("住家");
        list.add("全天白班");
        list.add("上午白班");
        list.add("下午白班");
        list.add("钟点");
        list.add("均可");
        return list;
    }

    /**
     * Index order matches EXP_MAP keys 0 to 4.
     */
    public static final ArrayList<String> getExpList(){
        ArrayList<String> list = new ArrayList<>();

        list.add("1-2年");
        list.add("3-5年");
        list.add("6-10年");
        list.add("10年以上");
        list.add("不限经验");

        return list;
    }

    /**
     * Index order matches AGE_MAP keys 0 to 5; the last entry is the no-limit option.
     */
    public static final ArrayList<String> getAgeList(){
        ArrayList<String> list = new ArrayList<>();

        list.add("18-25");
        list.add("26-30");
        list.add("31-40");
        list.add("41-50");
        list.add("51-60");
        list.add("不限年龄");

        return list;
    }

    /**
     * Index order matches SEX_MAP keys 0 to 2, not the Constants.USER_SEX values 1 and 2.
     */
    public static final ArrayList<String> getSexList(){
        ArrayList<String> list = new ArrayList<>();

        list.add("男");
        list.add("女");
        list.add("均可");
        return list;
    }

    /**
     * Quantities 1 to 12 as strings; index i holds i + 1, so an index converts by adding one
     * rather than through a map.
     */
    public static final ArrayList<String> gtetServiceTimeList(){
        ArrayList<String> list = new ArrayList<>();
        list.add("1");
        list.add("2");
        list.add("3");
        list.add("4");
        list.add("5");
        list.add("6");
        list.add("7");
        list.add("8");
        list.add("9");
        list.add("10");
        list.add("11");
        list.add("12");
        return list;
    }

    /**
     * Unit names in the order of SERVICE_MAP keys 0 to 4, paired with the quantities above.
     */
    public static final ArrayList<String> gtetServiceTimeCodeList(){
        ArrayList<String> list = new ArrayList<>();
        list.add("小时");
        list.add("天");
        list.add("周");
        list.add("月");
        list.add("年");
        return list;
    }

    /**
     * Compares the float for exact equality with 1 to 5, so only whole ratings get text; e.g. 3
     * gives the third label, while 3.5, 0 or 6 all fall through to an empty string.
     */
    public static final String getRatStarString(float rate){
        if(rate == 1){
            return "很差";
        }
        if(rate == 2){
            return "一般";
        }
        if(rate == 3){
            return "满意";
        }
        if(rate == 4){
            return "非常满意";
        }
        if(rate == 5){
            return "无可挑剔";
        }
        return "";
    }




    /**
     * Forward maps hold autoboxed Integer keys from the row literals below, so look them up with
     * an Integer, not a Long or String. The fields are raw, non-final, and assigned once in the
     * static initializer.
     */
    public static Map EDUCATION_MAP;
    public static Map EDUCATION_MAP_REVERSE;

    public static Map SEX_MAP;
    public static Map SEX_MAP_REVERSE;

    public static Map LIVE_HOME_MAP;
    public static Map LIVE_HOME_MAP_REVERSE;

    public static Map EXP_MAP;
    public static Map EXP_MAP_REVERSE;

    public static Map AGE_MAP;
    public static Map AGE_MAP_REVERSE;

    public static Map SERVICE_MAP;
    public static Map SERVICE_MAP_REVERSE;

    /**
     * Keys run 1 to 4, unlike the zero-based maps, and this map has no reverse.
     */
    public static Map FOLLOW_STATUS_MAP;

    static {

        // Each putAll call receives a new empty map and an array of key and text rows.
        FOLLOW_STATUS_MAP = MapUtils.putAll(new HashMap()
        ,new Object[][]{
                {1,"跟进中"},
                {2,"面试中"},
                {3,"已完成"},
                {4,"已取消"}
        });

        SERVICE_MAP = MapUtils.putAll(new HashMap(),
                new Object[][]{
                        {0,"小时"},
                        {1,"天"},
                        {2,"周"},
                        {3,"月"},
                        {4,"年"}
                });

        // Each reverse map is built right after its forward map is assigned; moving the line above
        // that putAll would pass a null field to reverseMap.
        SERVICE_MAP_REVERSE = DataUtil.reverseMap(SERVICE_MAP);

        AGE_MAP = MapUtils.putAll(new HashMap(),
                new Object[][]{
                        {0,"18-25"},
                        {1,"26-30"},
                        {2,"31-40"},
                        {3,"41-50"},
                        {4,"51-60"},
                        {5,"不限年龄"}
                });

        AGE_MAP_REVERSE = DataUtil.reverseMap(AGE_MAP);

        EXP_MAP = MapUtils.putAll(new HashMap(),
                new Object[][]{
                        {0,"1-2年"},
                        {1,"3-5年"},
                        {2,"6-10年"},
                        {3,"10年以上"},
                        {4,"不限经验"}
                });

        EXP_MAP_REVERSE = DataUtil.reverseMap(EXP_MAP);

        LIVE_HOME_MAP = MapUtils.putAll(new HashMap(),
                new Object[][]{
                        {0,"住家"},
                        {1,"全天白班"},
                        {2,"上午白班"},
                        {3,"下午白班"},
                        {4,"钟点"},
                        {5,"均可"}
                });

        LIVE_HOME_MAP_REVERSE = DataUtil.reverseMap(LIVE_HOME_MAP);

        SEX_MAP = MapUtils.putAll(new HashMap(),
                new Object[][]{
                        {0,"男"},
                        {1,"女"},
                        {2,"均可"}
                });

        SEX_MAP_REVERSE = DataUtil.reverseMap(SEX_MAP);


        // LinkedHashMap keeps iteration in insertion order 0 to 7; the other maps are HashMaps,
        // whose iteration order is not promised.
        EDUCATION_MAP = MapUtils.putAll(new LinkedHashMap(),
                new Object[][]{
                        {0,"小学"},
                        {1,"初中"},
                        {2,"高中"},
                        {3,"职高"},
                        {4,"中专"},
                        {5,"大专"},
                        {6,"本科"},
                        {7,"研究生"}
                });

        EDUCATION_MAP_REVERSE = DataUtil.reverseMap(EDUCATION_MAP);


    }
}
