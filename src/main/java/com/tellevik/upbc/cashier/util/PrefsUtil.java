/*
 * Wraps SharedPreferences, and every store is opened through the application context. Plain values
 * go to the one file FILE_NAME, with fixed defaults for missing keys. A detail is stored under a
 * key equal to its file name, so getDetail and clearPrefs need only that name. Every write uses
 * apply, which changes the in-memory values at once and writes to disk in the background.
 */
package com.tellevik.upbc.cashier.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Local storage: plain keys share one file; each detail (TOKEN_DE, VERIFY_DE) lives in a file of its own name
 */
public class PrefsUtil {
    /**
     * Detail files must use other names: a detail named like this would share the plain-key file,
     * and clearPrefs on it would wipe every plain key.
     */
    public static final String FILE_NAME = "driver_prefs";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** "" when not stored */
    public static String getString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    /** -1 when not stored */
    public static int getInt(Context context, String key) {
        // A stored -1 also reads as -1, so callers cannot tell it from a missing key.
        return prefs(context).getInt(key, -1);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static void remove(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }

    /** Stores a detail's JSON in the file named after it */
    public static void putTokenDetail(Context context, String name, String value) {
        // File name and key are the same: putTokenDetail(ctx, "TOKEN_DE", json) writes key
        // TOKEN_DE in file TOKEN_DE, which getDetail(ctx, "TOKEN_DE") reads back.
        context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE).edit().putString(name, value).apply();
    }

    /** Stores a detail's JSON in the file named after it, as putTokenDetail does */
    public static void putDriverDetail(Context context, String name, String value) {
        putTokenDetail(context, name, value);
    }

    /** The content of detail file name, null when not stored */
    public static String getDetail(Context context, String name) {
        return context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE).getString(name, null);
    }

    /** Clears detail file name */
    public static void clearPrefs(String name, Context context) {
        // Empties the whole file, which in this layout holds only that one key. The name comes
        // first here, unlike in the other methods.
        context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
