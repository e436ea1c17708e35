/*
 * Stand-in for the JPush SDK (cn.jpush.android, not served; needs the JPush push service and native code):
 * init does nothing and there is no registration id (""), since no push service exists here.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void init(Context context) {
    }

    public static String getRegistrationID(Context context) {
        return "";
    }
}
