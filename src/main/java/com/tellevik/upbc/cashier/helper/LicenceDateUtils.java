package com.tellevik.upbc.cashier.helper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 驾驶证领取时间的年、月、日滚轮数据（不补零，如 "2015"、"3"、"8"），默认选中今天
 */
public class LicenceDateUtils {
    /** 年份滚轮从今年往前的年数 */
    private static final int YEAR_SPAN = 70;

    /** 年份：从 70 年前到今年，升序 */
    public static List<String> getYears() {
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        List<String> years = new ArrayList<>();
        for (int year = thisYear - YEAR_SPAN; year <= thisYear; year++) {
            years.add(String.valueOf(year));
        }
        return years;
    }

    /** 月份：1 到 12 */
    public static List<String> getMonths() {
        List<String> months = new ArrayList<>();
        for (int month = 1; month <= 12; month++) {
            months.add(String.valueOf(month));
        }
        return months;
    }

    /** 日：本月的 1 日到月末 */
    public static List<String> getDays() {
        int maxDay = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);
        List<String> days = new ArrayList<>();
        for (int day = 1; day <= maxDay; day++) {
            days.add(String.valueOf(day));
        }
        return days;
    }

    /** 默认选中的年份：今年 */
    public static String getSelectedYear() {
        return String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
    }

    /** 默认选中的月份：本月 */
    public static String getSelectedMonth() {
        return String.valueOf(Calendar.getInstance().get(Calendar.MONTH) + 1);
    }

    /** 默认选中的日：今天 */
    public static String getSelectedDay() {
        return String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
    }

    /** 某年某月的天数；年或月无法识别时按今年、本月计算 */
    public static String getMaxDay(String year, String month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, parse(year, calendar.get(Calendar.YEAR)));
        calendar.set(Calendar.MONTH, parse(month, calendar.get(Calendar.MONTH) + 1) - 1);
        return String.valueOf(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /** 把滚轮选出的 "2015-3-8" 转成接口用的 "2015-03-08"；无法识别时原样返回 */
    public static String toApiDate(String date) {
        if (date == null) {
            return "";
        }
        String[] parts = date.trim().split("-");
        if (parts.length != 3) {
            return date;
        }
        try {
            return String.format(Locale.US, "%04d-%02d-%02d", Integer.parseInt(parts[0].trim()),
                    Integer.parseInt(parts[1].trim()), Integer.parseInt(parts[2].trim()));
        } catch (NumberFormatException e) {
            return date;
        }
    }

    private static int parse(String text, int fallback) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
