package com.tellevik.upbc.cashier.callback;

/**
 * 点击“重试”后重新加载
 */
public interface RetryCallback {
    void onReload();
}
