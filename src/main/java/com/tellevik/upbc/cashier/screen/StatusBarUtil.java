/*
 * Reads the status bar height from the platform's dimension resource, and uses ImmersionBar to
 * give the bar the app's card colour with dark icons.
 */
package com.tellevik.upbc.cashier.screen;

import android.app.Activity;
import android.content.Context;

import com.Telvirex.Driver.R;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Status bar
 */
public class StatusBarUtil {

    /** Height of the status bar in px, 0 when the system has none */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource does not exist, hence the fallback.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** A white status bar with dark icons, matching a page's white title bar */
    public static void setup(Activity activity) {
        ImmersionBar.with(activity)
                .statusBarColor(R.color.app_card_bg)
                .statusBarDarkFont(true)
                .init();
    }
}
