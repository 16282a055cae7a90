/*
 * Converts between time strings, Date objects and epoch milliseconds with SimpleDateFormat in the
 * China locale. The display helpers parse a string and reformat it, and return the input unchanged
 * when parsing fails. getTimestampString1 compares the parsed date with today and yesterday in the
 * default time zone and labels it to match.
 */
package com.dalrivia.wybaseutils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具
 */
public final class TimeUtils {

    private static final String PATTERN_FULL = "yyyy-MM-dd HH:mm:ss";
    private static final String PATTERN_MINUTE = "yyyy-MM-dd HH:mm";

    private TimeUtils() {
    }

    /**
     * 当前时间（毫秒）
     */
    public static long getCurLongTime() {
        return System.currentTimeMillis();
    }

    /**
     * 按 pattern 解析时间字符串，得到毫秒数
     */
    public static long stringToLong(String time, String pattern) throws ParseException {
        return stringToDate(time, pattern).getTime();
    }

    /**
     * 按 pattern 解析时间字符串
     */
    public static Date stringToDate(String time, String pattern) throws ParseException {
        if (time == null) {
            // A null input becomes a ParseException, so the display helpers fall back to returning
            // their input (here null) instead of failing with a NullPointerException.
            throw new ParseException("time is null", 0);
        }
        // A new formatter on each call avoids sharing a SimpleDateFormat between threads; parse
        // reads from the start of the text and can ignore trailing characters.
        return new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
    }

    /**
     * 按 pattern 格式化时间；date 为 null 时返回 ""
     */
    public static String dateToString(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" 显示到分钟："yyyy-MM-dd HH:mm"；无法解析时原样返回
     */
    public static String getNormalTimeEndMM(String time) {
        try {
            // Only the seconds are dropped: a full time ending in 08:30:15 is shown ending in
            // 08:30.
            return dateToString(stringToDate(time, PATTERN_FULL), PATTERN_MINUTE);
        } catch (ParseException e) {
            return time;
        }
    }

    /**
     * 按 pattern 解析后显示为：今天 HH:mm / 昨天 HH:mm / yyyy-MM-dd HH:mm；无法解析时原样返回
     */
    public static String getTimestampString1(String time, String pattern) {
        Date date;
        try {
            date = stringToDate(time, pattern);
        } catch (ParseException e) {
            return time;
        }
        // Days are compared by year plus day-of-year in the default time zone, so 23:59 yesterday
        // is labelled 昨天 and 00:00 today is labelled 今天.
        Calendar target = Calendar.getInstance();
        target.setTime(date);
        Calendar today = Calendar.getInstance();
        if (sameDay(target, today)) {
            return "今天 " + dateToString(date, "HH:mm");
        }
        // Calendar.add carries into the year, so on the first day of a year "yesterday" correctly
        // falls in the previous year.
        today.add(Calendar.DAY_OF_YEAR, -1);
        if (sameDay(target, today)) {
            return "昨天 " + dateToString(date, "HH:mm");
        }
        // Anything older than yesterday, or any later day, uses the full minute format.
        return dateToString(date, PATTERN_MINUTE);
    }

    /**
     * Time-of-day fields are ignored; only the calendar day counts.
     */
    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
