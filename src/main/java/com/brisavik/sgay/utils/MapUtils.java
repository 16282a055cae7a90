package com.brisavik.sgay.utils;

import java.util.Map;

/**
 * Map 工具
 */
public class MapUtils {

    /**
     * 把二维数组中的键值对放入 map，并返回同一个 map。Each row is {key, value}; shorter rows are
     * skipped.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Map putAll(Map map, Object[][] pairs) {
        if (pairs == null) {
            return map;
        }
        for (Object[] pair : pairs) {
            if (pair != null && pair.length >= 2) {
                map.put(pair[0], pair[1]);
            }
        }
        return map;
    }
}
