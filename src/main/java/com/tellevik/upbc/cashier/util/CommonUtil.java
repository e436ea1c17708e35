package com.tellevik.upbc.cashier.util;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

/**
 * 通用工具：字符串、手机号、防重复点击、定位开关、键盘、验证码倒计时
 */
public class CommonUtil {
    private static final long FAST_CLICK_MS = 500;
    private static long lastClickTime = -1;
    private static CountDownTimer countDownTimer;

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /** 11位、以1开头的手机号 */
    public static boolean isPhoneNumber(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    /** 当前时间（秒） */
    public static String currentTimeSeconds() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /** 距上次点击不足 500ms 时返回 true */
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

    /** 页面标题等外部传入的文字可能经过 URL 编码 */
    public static String format(String text) {
        return Uri.decode(text);
    }

    /** 验证码按钮倒计时：倒计时中不可点击，结束后显示 finishText */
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

    public static void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
