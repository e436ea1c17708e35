/*
 * Stand-in for the Tencent GDT ads SDK (com.qq.e, not served; ads need the SDK's native code and servers):
 * there is no ad service here, so a fetch always reports "no ad" to the listener on the main thread, and
 * showAd shows nothing.
 */
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class SplashAD {
    /** The SDK's error code for "no ad to show". */
    public static final int NO_AD = 5004;

    private final SplashADListener listener;

    public SplashAD(Activity activity, String posId, SplashADListener listener) {
        this.listener = listener;
    }

    public void fetchAdOnly() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onNoAD(new AdError(NO_AD, "没有广告"));
            }
        });
    }

    public void showAd(ViewGroup container) {
    }
}
