/*
 * Builds the string lists for three date wheels and their default picks from the current Calendar,
 * and turns a picked date into zero-padded form. Each call reads the clock anew. The day list
 * follows the current month, while getMaxDay gives the count for any other year and month.
 */
package com.tellevik.upbc.cashier.helper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Year, month and day wheel data for the driver's licence issue date (no zero padding, e.g. "2015", "3", "8"); today is selected by default
 */
public class LicenceDateUtils {
    /** Number of years the year wheel goes back from this year */
    private static final int YEAR_SPAN = 70;

    /** Years: from 70 years ago to this year, ascending */
    public static List<String> getYears() {
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        List<String> years = new ArrayList<>();
        // Going 70 years back to this year, both ends included, gives 71 entries.
        for (int year = thisYear - YEAR_SPAN; year <= thisYear; year++) {
            years.add(String.valueOf(year));
        }
        return years;
    }

    /** Months: 1 to 12 */
    public static List<String> getMonths() {
        List<String> months = new ArrayList<>();
        for (int month = 1; month <= 12; month++) {
            months.add(String.valueOf(month));
        }
        return months;
    }

    /** Days: from the 1st to the last day of this month */
    public static List<String> getDays() {
        // getActualMaximum accounts for month length and leap years, giving for example 29 in a
        // leap February.
        int maxDay = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);
        List<String> days = new ArrayList<>();
        for (int day = 1; day <= maxDay; day++) {
            days.add(String.valueOf(day));
        }
        return days;
    }

    /** Default selected year: this year */
    public static String getSelectedYear() {
        return String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
    }

    /** Default selected month: this month */
    public static String getSelectedMonth() {
        // Calendar months start at 0, hence the +1.
        return String.valueOf(Calendar.getInstance().get(Calendar.MONTH) + 1);
    }

    /** Default selected day: today */
    public static String getSelectedDay() {
        return String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
    }

    /** Number of days in the given year and month; falls back to this year / this month if either cannot be parsed */
    public static String getMaxDay(String year, String month) {
        Calendar calendar = Calendar.getInstance();
        // Setting the day to 1 first prevents a lenient roll-over. On the 31st, moving to February
        // would otherwise spill into March and report 31.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, parse(year, calendar.get(Calendar.YEAR)));
        // The wheel month starts at 1 and Calendar's at 0, so 1 is subtracted after parsing; the
        // fallback adds 1 first, so it ends up as this month. For example, "2024" and "2" give
        // "29".
        calendar.set(Calendar.MONTH, parse(month, calendar.get(Calendar.MONTH) + 1) - 1);
        return String.valueOf(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /** Converts the wheel selection "2015-3-8" to the API format "2015-03-08"; returns the input unchanged if it cannot be parsed */
    public static String toApiDate(String date) {
        if (date == null) {
            return "";
        }
        // "2015-3-8" splits into three parts and becomes "2015-03-08", while "2015/3/8" yields one
        // part and comes back unchanged.
        String[] parts = date.trim().split("-");
        if (parts.length != 3) {
            return date;
        }
        try {
            // Locale.US keeps the digits ASCII whatever the device language is.
            return String.format(Locale.US, "%04d-%02d-%02d", Integer.parseInt(parts[0].trim()),
                    Integer.parseInt(parts[1].trim()), Integer.parseInt(parts[2].trim()));
        } catch (NumberFormatException e) {
            return date;
        }
    }

    private static int parse(String text, int fallback) {
        try {
            // Null text throws on trim, and the RuntimeException catch turns that into the
            // fallback, just as it does for text that is not a number.
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
