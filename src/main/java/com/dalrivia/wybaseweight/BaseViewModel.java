/*
 * Plain base class for screen logic, not an androidx ViewModel. It holds the Context passed in,
 * collects form fields in a key-sorted map, and can start activities from that context.
 */
package com.dalrivia.wybaseweight;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.Map;
import java.util.TreeMap;

/**
 * ViewModel 基类：持有界面的 Context（通常是 Activity），以及表单请求参数
 */
public class BaseViewModel {

    protected Context context;

    /**
     * 表单参数，每个请求前重新赋值，再用 buildFormParams() 生成请求体
     */
    protected Map<String, String> dataParams = new TreeMap<>();

    public BaseViewModel(Context context) {
        this.context = context;
    }

    /**
     * 界面创建完 ViewModel 后调用
     */
    public void onCreate() {
    }

    /**
     * 用 dataParams 生成表单请求体（按 key 排序的副本）
     */
    public Map<String, String> buildFormParams() {
        // A new TreeMap on each call, so callers may change the result without touching
        // dataParams; keys come out in ascending order.
        Map<String, String> params = new TreeMap<>();
        // The field is protected and not final, so a subclass may set it to null; an empty map is
        // then returned.
        if (dataParams != null) {
            params.putAll(dataParams);
        }
        return params;
    }

    /**
     * 跳转页面
     */
    public void startActivity(Class<?> clz) {
        Intent intent = new Intent(context, clz);
        // A non-activity context, such as the application, needs FLAG_ACTIVITY_NEW_TASK to start
        // an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
