package com.tellevik.upbc.cashier.format;

/**
 * Distances (metres) and durations (seconds) as text for the fee and order screens
 */
public class FormatUtil {

    /** Under 1000 m in metres ("850米"), otherwise in kilometres with one decimal ("3.2公里") */
    public static String formatDistance(double metres) {
        if (metres < 1000) {
            return Math.round(metres) + "米";
        }
        return String.format(java.util.Locale.US, "%.1f公里", metres / 1000);
    }

    /** "45秒", "12分5秒", "1小时3分" */
    public static String formatDuration(int seconds) {
        if (seconds < 60) {
            return seconds + "秒";
        }
        if (seconds < 3600) {
            return seconds / 60 + "分" + (seconds % 60 == 0 ? "" : seconds % 60 + "秒");
        }
        return seconds / 3600 + "小时" + seconds % 3600 / 60 + "分";
    }
}
