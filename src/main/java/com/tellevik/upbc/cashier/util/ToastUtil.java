package com.tellevik.upbc.cashier.util;

import android.widget.Toast;

import com.Telvirex.Driver.base.BaseApplication;

/**
 * Short toast messages
 */
public class ToastUtil {

    public static void show(String message) {
        Toast.makeText(BaseApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
    }
}
