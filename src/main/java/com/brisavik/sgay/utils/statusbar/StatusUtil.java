/*
 * Returns the device's current date as yyyy-MM-dd text, using a new formatter per call and the
 * default time zone.
 */
package com.brisavik.sgay.utils.statusbar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 系统日期
 */
public class StatusUtil {

    /**
     * 当前系统日期，格式 yyyy-MM-dd（DataUtil 按同一格式解析）
     */
    public static String getDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }
}
