package com.tellevik.upbc.cashier.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.kongzue.dialog.v3.TipDialog;

/**
 * Common helpers: strings, phone numbers, repeated-click guard, location switch, keyboard, SMS-code countdown, dialling
 */
public class CommonUtil {
    private static final long FAST_CLICK_MS = 500;
    private static long lastClickTime = -1;
    private static CountDownTimer countDownTimer;

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /** "" for null, for setText */
    public static String orEmpty(String text) {
        return text == null ? "" : text;
    }

    /** dp to px on this device's screen */
    public static int dip2px(float dp) {
        float density = com.Telvirex.Driver.base.BaseApplication.getInstance().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /** A bank card number with all but its last four digits hidden, e.g. "**** **** **** 1234" */
    public static String maskCardNo(String cardNo) {
        if (cardNo == null || cardNo.length() <= 4) {
            return orEmpty(cardNo);
        }
        return "**** **** **** " + cardNo.substring(cardNo.length() - 4);
    }

    /** An 11-digit phone number starting with 1 */
    public static boolean isPhoneNumber(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    /** The current time in seconds */
    public static String currentTimeSeconds() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /** True when the last click was less than 500 ms ago */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = lastClickTime >= 0 && now - lastClickTime < FAST_CLICK_MS;
        lastClickTime = now;
        return fast;
    }

    public static boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus != null && imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** Texts passed in from outside (page titles) may be URL-encoded */
    public static String format(String text) {
        return Uri.decode(text);
    }

    /** SMS-code button countdown: disabled while counting, then shows finishText */
    public static void startCountDown(final TextView view, long millis, long stepSeconds, final String finishText) {
        cancelCountDown();
        view.setEnabled(false);
        countDownTimer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long left) {
                view.setText((left / 1000) + "s");
            }

            @Override
            public void onFinish() {
                view.setEnabled(true);
                view.setText(finishText);
            }
        }.start();
    }

    /** Opens the dialler with the number filled in */
    public static void callPhone(Activity activity, String phone) {
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    public static void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /** The name of an AMap location type (1 GPS, 2 previous fix, 4 cache, 5 Wi-Fi, 6 cell, 8 offline, 9 last fix) */
    public static String getLocationTypeName(int locationType) {
        switch (locationType) {
            case 1:
                return "GPS定位";
            case 2:
                return "前次定位";
            case 4:
                return "缓存定位";
            case 5:
                return "Wifi定位";
            case 6:
                return "基站定位";
            case 8:
                return "离线定位";
            case 9:
                return "最后位置";
            default:
                return "未知定位";
        }
    }

    /** Screen height in pixels */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Closes the loading box the page opened */
    public static void dismissLoading(Activity activity) {
        TipDialog.dismiss();
    }
}
