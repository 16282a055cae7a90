/*
 * Converts objects to and from JSON through one shared Gson instance, which Gson allows across
 * threads.
 */
package com.brisavik.sgay.utils;

import com.google.gson.Gson;

/**
 * Gson 转换工具
 */
public class GsonUtils {

    private static final Gson gson = new Gson();

    /**
     * 对象转成json字符串
     */
    public static String GsonString(Object object) {
        return gson.toJson(object);
    }

    /**
     * json字符串转成对象；null 或空字符串返回 null
     */
    public static <T> T GsonToBean(String gsonString, Class<T> cls) {
        // Whitespace-only text is not caught here and goes on to Gson.
        if (gsonString == null || gsonString.isEmpty()) {
            return null;
        }
        return gson.fromJson(gsonString, cls);
    }
}
