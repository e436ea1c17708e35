/*
 * Stand-in for EasyPay 2.x (com.xgr.easypay:EasyPay, not served): the one entry point that hands a payment to
 * a pay strategy (AliPay, WXPay), which calls the payment SDK itself. The payment's result reaches the
 * IPayCallback.
 */
package com.xgr.easypay;

import android.app.Activity;

import com.xgr.easypay.base.IPayInfo;
import com.xgr.easypay.base.IPayStrategy;
import com.xgr.easypay.callback.IPayCallback;

public class EasyPay {

    public static <T extends IPayInfo> void pay(IPayStrategy<T> payWay, Activity activity, T payInfo, IPayCallback callback) {
        payWay.pay(activity, payInfo, callback);
    }
}
