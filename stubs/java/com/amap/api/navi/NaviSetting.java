/*
 * Stand-in for the AMap navigation SDK (com.amap.api.navi, native engine, not usable here): the navigation
 * settings. As in SDK 9+, the privacy terms must be shown (updatePrivacyShow(ctx, true, true)) and agreed to
 * (updatePrivacyAgree(ctx, true)) before AMapNavi.getInstance; destroy() releases the settings of a navigator.
 */
package com.amap.api.navi;

import android.content.Context;

public class NaviSetting {

    private static volatile boolean privacyContains;
    private static volatile boolean privacyShown;
    private static volatile boolean privacyAgreed;

    NaviSetting() {
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyContains = isContains;
        privacyShown = isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    static boolean privacyAgreed() {
        return privacyContains && privacyShown && privacyAgreed;
    }

    public void destroy() {
    }
}
