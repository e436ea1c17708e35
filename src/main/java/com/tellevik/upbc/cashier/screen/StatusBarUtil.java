package com.tellevik.upbc.cashier.screen;

import android.content.Context;

/**
 * Status bar
 */
public class StatusBarUtil {

    /** Height of the status bar in px, 0 when the system has none */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
