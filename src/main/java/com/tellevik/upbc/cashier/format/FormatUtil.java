/*
 * Static helpers that turn metres and seconds into display text; none of them keeps state.
 */
package com.tellevik.upbc.cashier.format;

/**
 * Distance and time texts for route and order screens.
 */
public class FormatUtil {

    /** Metres as "850米", or as kilometres with one decimal from 1000 m on ("3.2公里"). */
    public static String formatDistance(double metres) {
        // The check runs before rounding, so 999.6 m becomes "1000米", while 3240 m gives "3.2公里".
        if (metres < 1000) {
            return Math.round(metres) + "米";
        }
        return String.format(java.util.Locale.ROOT, "%.1f公里", metres / 1000);
    }

    /** Seconds as a travel time: "8分钟", or "1小时5分钟" from an hour on; under a minute counts as 1 minute. */
    public static String formatTime(int seconds) {
        // (seconds + 59) / 60 rounds up: 61 s gives 2 minutes, 0 s gives 1, and 3900 s gives 65
        // minutes, shown as "1小时5分钟".
        int minutes = Math.max(1, (seconds + 59) / 60);
        if (minutes < 60) {
            return minutes + "分钟";
        }
        return (minutes / 60) + "小时" + (minutes % 60) + "分钟";
    }

    /** Seconds as a running clock "mm:ss", or "h:mm:ss" from an hour on. */
    public static String formatDuration(int seconds) {
        // For example, 3725 s splits into 1 h, 2 m and 5 s, giving "1:02:05", and 125 s gives
        // "02:05".
        int h = seconds / 3600;
        int m = seconds % 3600 / 60;
        int s = seconds % 60;
        if (h > 0) {
            return String.format(java.util.Locale.ROOT, "%d:%02d:%02d", h, m, s);
        }
        return String.format(java.util.Locale.ROOT, "%02d:%02d", m, s);
    }

    /** Seconds as a whole trip's or wait's length: "45秒", "12分5秒", or "1小时2分5秒" from an hour on. */
    public static String formatTotalDuration(int seconds) {
        int h = seconds / 3600;
        int m = seconds % 3600 / 60;
        int s = seconds % 60;
        if (h > 0) {
            // Parts are not padded, so 3725 s gives "1小时2分5秒".
            return h + "小时" + m + "分" + s + "秒";
        }
        if (m > 0) {
            return m + "分" + s + "秒";
        }
        return s + "秒";
    }
}
