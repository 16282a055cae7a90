/*
 * Thin wrappers over SharedPreferences obtained through Utils.getContext, so Utils.init must have
 * run first. put chooses the editor method from the value's runtime type and saves with apply. get
 * chooses the getter from the type of the default value. Search histories are kept as a JSON array
 * string under the given key in the default file, newest first and capped at MAX_HISTORY.
 */
package com.sgay.httputils.http.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * SharedPreferences 工具：默认文件 {@link #FILE_NAME}，也可指定文件名
 */
public final class SPUtils {

    /**
     * 默认保存的文件名
     */
    public static final String FILE_NAME = "sgay_share_data";

    /**
     * 每类搜索历史最多保存的条数
     */
    private static final int MAX_HISTORY = 10;

    private SPUtils() {
    }

    private static SharedPreferences sp(String fileName) {
        return Utils.getContext().getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    /**
     * 保存数据到默认文件，按值的类型选择存储方法
     */
    public static void put(String key, Object object) {
        put(FILE_NAME, key, object);
    }

    /**
     * 保存数据到指定文件
     */
    public static void put(String fileName, String key, Object object) {
        SharedPreferences.Editor editor = sp(fileName).edit();
        // A null value removes the key. Unsupported types such as Double are stored as their
        // toString, so 1.5 is stored as "1.5".
        if (object == null) {
            editor.remove(key);
        } else if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, object.toString());
        }
        // apply returns at once and writes to disk in the background, while get sees the new value
        // right away.
        editor.apply();
    }

    /**
     * 从默认文件读取，类型由默认值决定
     */
    public static <T> T get(String key, T defaultObject) {
        return get(FILE_NAME, key, defaultObject);
    }

    /**
     * 从指定文件读取，类型由默认值决定
     */
    @SuppressWarnings("unchecked")
    public static <T> T get(String fileName, String key, T defaultObject) {
        SharedPreferences sp = sp(fileName);
        Object value;
        if (defaultObject instanceof Integer) {
            value = sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            value = sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            value = sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            value = sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject == null || defaultObject instanceof String) {
            value = sp.getString(key, (String) defaultObject);
        } else {
            // For any other default type, the stored value comes back as saved, with no
            // conversion, and a missing key yields the default.
            Map<String, ?> all = sp.getAll();
            value = all.containsKey(key) ? all.get(key) : defaultObject;
        }
        return (T) value;
    }

    /**
     * 清空默认文件中的所有数据
     */
    public static void clear(Context context) {
        // Uses the Context passed in, not Utils, and wipes the whole default file, including
        // search histories.
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().clear().apply();
    }

    /**
     * 保存一条搜索历史：最新的排在最前，重复的关键字移到最前，空关键字不保存
     */
    public static void saveSearchHistory(String keyword, String spType) {
        if (keyword == null || TextUtils.isEmpty(keyword.trim())) {
            return;
        }
        String word = keyword.trim();
        List<String> history = getSearchHistory(spType);
        // Removing and then inserting at index 0 moves a repeated keyword to the front. Example:
        // [a, b, c] plus b gives [b, a, c]; with ten entries, adding k drops the last one.
        history.remove(word);
        history.add(0, word);
        while (history.size() > MAX_HISTORY) {
            history.remove(history.size() - 1);
        }
        put(spType, new Gson().toJson(history));
    }

    /**
     * 读取某类搜索历史，没有时返回空列表
     */
    public static List<String> getSearchHistory(String spType) {
        String json = get(spType, "");
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        try {
            List<String> list = new Gson().fromJson(json, new TypeToken<List<String>>() {
            }.getType());
            // Returns a new ArrayList that callers may modify; unreadable JSON yields an empty
            // list instead of an exception.
            return list == null ? new ArrayList<>() : new ArrayList<>(list);
        } catch (RuntimeException e) {
            return new ArrayList<>();
        }
    }
}
