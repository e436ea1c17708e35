/*
 * Writes an error entry with the stack trace; a null message falls back to the throwable's string
 * form.
 */
package com.tellevik.upbc.cashier.util;

import android.util.Log;

/**
 * Error log with the throwable's stack trace.
 */
public class LogUtils {

    public static void logError(Throwable throwable, String tag, String message) {
        Log.e(tag, message == null ? String.valueOf(throwable) : message, throwable);
    }
}
