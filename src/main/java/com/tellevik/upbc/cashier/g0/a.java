package com.tellevik.upbc.cashier.g0;

import android.content.Context;

import com.tellevik.upbc.cashier.util.LogUtil;

import cn.jpush.android.api.JPushMessage;

/**
 * Results of the push service's tag and mobile-number operations, handed on by the push receiver:
 * f() the instance, k a tag check, l a mobile number, m a tag change; each result is logged
 */
public class a {
    private static final String TAG = "JPushOperator";
    private static final a INSTANCE = new a();

    public static a f() {
        return INSTANCE;
    }

    public void k(Context context, JPushMessage message) {
        LogUtil.log(TAG, "tag check result: " + message);
    }

    public void l(Context context, JPushMessage message) {
        LogUtil.log(TAG, "mobile number result: " + message);
    }

    public void m(Context context, JPushMessage message) {
        LogUtil.log(TAG, "tag result: " + message);
    }
}
