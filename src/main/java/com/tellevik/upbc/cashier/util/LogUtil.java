/*
 * Writes a debug-level message to Logcat under the given tag.
 */
package com.tellevik.upbc.cashier.util;

import android.util.Log;

/**
 * Logging
 */
public class LogUtil {

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
