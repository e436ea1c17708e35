/*
 * Stand-in for EasyPay 2.x (com.xgr.easypay:EasyPay, not served): one way to pay (AliPay, WXPay).
 */
package com.xgr.easypay.base;

import android.app.Activity;

import com.xgr.easypay.callback.IPayCallback;

public interface IPayStrategy<T extends IPayInfo> {
    void pay(Activity activity, T payInfo, IPayCallback payCallback);
}
