/*
 * Stand-in for the Tencent GDT ads SDK (com.qq.e, not served; ads need the SDK's native code and servers):
 * init does nothing, as there is no ad service here.
 */
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {

    public static void init(Context context, String appId) {
    }
}
