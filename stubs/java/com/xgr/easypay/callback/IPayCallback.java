/*
 * Stand-in for EasyPay 2.x (com.xgr.easypay:EasyPay, not served): the result of a payment, on the main
 * thread.
 */
package com.xgr.easypay.callback;

public interface IPayCallback {
    void success();

    void failed(int code, String message);

    void cancel();
}
