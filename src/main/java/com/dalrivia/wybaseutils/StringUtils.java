/*
 * Static string checks and conversions. The checks return false for null rather than throwing. The
 * mobile pattern is compiled once and shared, while the regex search compiles the caller's pattern
 * on every call.
 */
package com.dalrivia.wybaseutils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public final class StringUtils {

    /**
     * 中国大陆手机号：1 开头，第二位 3-9，共 11 位
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private StringUtils() {
    }

    /**
     * null 或长度为 0
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * 是否为手机号
     */
    public static boolean isMobileNo(String mobile) {
        // Whitespace around the number is trimmed first, so " 13800000000 " passes, but spaces
        // inside the number make it fail.
        return mobile != null && MOBILE.matcher(mobile.trim()).matches();
    }

    /**
     * 毫秒转成剩余秒数，如 59000 -> "59s"
     */
    public static String formatLongToTimeStr(long millis) {
        // Integer division truncates toward zero: 59999 gives "59s", 999 gives "0s", and -1500
        // gives "-1s".
        return (millis / 1000) + "s";
    }

    /**
     * 复制到剪贴板
     */
    public static void copyStr(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            // "text" is only the clip's label; the copied content is the text argument.
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    /**
     * str 中是否有符合正则 regex 的内容
     */
    public static boolean containsFormat(String str, String regex) {
        // find matches anywhere in str, so "a1b" with "\\d" is true; an invalid regex throws
        // PatternSyntaxException.
        return str != null && regex != null && Pattern.compile(regex).matcher(str).find();
    }

    /**
     * str 是否包含关键字
     */
    public static boolean containsKeyword(String str, String keyword) {
        return str != null && keyword != null && str.contains(keyword);
    }
}
