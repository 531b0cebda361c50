/*
 * Builds Dates from a year, month and day, tests inclusive ranges, and formats or parses with
 * SimpleDateFormat in the default time zone and locale.
 */
package com.melmenia.homestay.lykj_library.utils.math;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具。
 */
public class DateUtils {

    private static DateUtils instance = null;

    private DateUtils() {
    }

    public static DateUtils getInstance() {
        if (instance == null) {
            instance = new DateUtils();
        }
        return instance;
    }

    /**
     * 某年某月某日 0 点（month 为 1-12）
     */
    public Date getDateWithYearAndMonthForDay(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the time fields so the result is midnight; without it the current time of
        // day would remain.
        calendar.clear();
        // Calendar months start at 0, hence month - 1; the calendar is lenient, so month 13 rolls
        // into January of the next year.
        calendar.set(year, month - 1, day);
        return calendar.getTime();
    }

    /**
     * 某年 1 月 1 日 0 点
     */
    public Date getDateWithYear(int year) {
        return getDateWithYearAndMonthForDay(year, 1, 1);
    }

    /**
     * date 是否在 start 与 end 之间（含两端）
     */
    public boolean betweenDates(Date date, Calendar start, Calendar end) {
        // Negating before and after keeps both ends, so a date equal to start or end counts as
        // inside.
        return !date.before(start.getTime()) && !date.after(end.getTime());
    }

    /**
     * 当前时间 yyyy-MM-dd HH:mm
     */
    public String getCurrentDate() {
        return getCurrentDate(false);
    }

    /**
     * 当前时间，isSecond 为 true 时带秒
     */
    public String getCurrentDate(boolean isSecond) {
        return new SimpleDateFormat(isSecond ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd HH:mm").format(new Date());
    }

    /**
     * 按 pattern 解析日期，解析失败返回 null
     */
    public Date string2Date(String str, String pattern) {
        try {
            return new SimpleDateFormat(pattern).parse(str);
        } catch (ParseException e) {
            return null;
        }
    }
}
