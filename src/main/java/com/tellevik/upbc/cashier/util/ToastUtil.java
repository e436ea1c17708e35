/*
 * All three methods end in the same short Toast on the application context. Error and success
 * messages therefore look alike, and a toast can be shown without a page.
 */
package com.tellevik.upbc.cashier.util;

import android.widget.Toast;

import com.Telvirex.Driver.base.BaseApplication;

/**
 * Short toast messages
 */
public class ToastUtil {

    public static void show(String message) {
        Toast.makeText(BaseApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
    }

    /** A check that failed (wrong code, amount too high ...) */
    public static void showError(String message) {
        show(message);
    }

    /** A step that succeeded */
    public static void showSuccess(String message) {
        show(message);
    }
}
