/*
 * Stand-in for EasyPay 2.x's Alipay module (com.xgr.easypay:alipay, not served): pays an order string with
 * the Alipay SDK (PayTask.payV2, which blocks, so on a thread of its own) and reports the SDK's
 * resultStatus on the main thread: 9000 paid, 6001 cancelled by the user, anything else failed.
 */
package com.xgr.alipay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.xgr.easypay.base.IPayStrategy;
import com.xgr.easypay.callback.IPayCallback;

import java.util.Map;

public class AliPay implements IPayStrategy<AlipayInfoImpli> {

    @Override
    public void pay(final Activity activity, final AlipayInfoImpli payInfo, final IPayCallback payCallback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            final Map<String, String> result = new PayTask(activity).payV2(payInfo.getOrderInfo(), true);
            main.post(() -> deliver(result, payCallback));
        }, "alipay-pay").start();
    }

    private static void deliver(Map<String, String> result, IPayCallback callback) {
        if (callback == null) {
            return;
        }
        String status = result == null ? null : result.get("resultStatus");
        if ("9000".equals(status)) {
            callback.success();
        } else if ("6001".equals(status)) {
            callback.cancel();
        } else {
            int code;
            try {
                code = Integer.parseInt(status);
            } catch (NumberFormatException e) {
                code = -1;
            }
            callback.failed(code, result == null ? null : result.get("memo"));
        }
    }
}
