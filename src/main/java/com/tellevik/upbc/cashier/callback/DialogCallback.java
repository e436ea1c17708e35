package com.tellevik.upbc.cashier.callback;

/**
 * 确认弹窗的按钮回调，id 区分是哪一个弹窗
 */
public interface DialogCallback {
    void onDialogResult(int id);

    void onDialogCancel(int id);
}
