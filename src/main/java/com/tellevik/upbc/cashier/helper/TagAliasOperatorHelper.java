/*
 * Receives the push SDK's results for tag checks, tag operations and mobile-number operations and
 * only writes each one to the log under the JPushOperator tag; nothing is stored, retried or
 * passed on.
 */
package com.tellevik.upbc.cashier.helper;

import android.content.Context;

import com.tellevik.upbc.cashier.util.LogUtil;

import cn.jpush.android.api.JPushMessage;

/**
 * Results of the push service's tag and mobile-number operations, handed on by the push receiver;
 * each result is logged
 */
public class TagAliasOperatorHelper {
    private static final String TAG = "JPushOperator";
    /**
     * Built when the class loads, so getInstance always returns this same object without any
     * locking.
     */
    private static final TagAliasOperatorHelper INSTANCE = new TagAliasOperatorHelper();

    public static TagAliasOperatorHelper getInstance() {
        return INSTANCE;
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
        LogUtil.log(TAG, "tag check result: " + message);
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
        LogUtil.log(TAG, "mobile number result: " + message);
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
        LogUtil.log(TAG, "tag result: " + message);
    }
}
