/*
 * Stand-in for the Tencent GDT ads SDK (com.qq.e, not served; ads need the SDK's native code and servers): a
 * banner ad view, an empty FrameLayout. There is no ad service here, so loadAD always reports "no ad" to the
 * listener on the main thread and the banner stays empty.
 */
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.comm.util.AdError;

public class UnifiedBannerView extends FrameLayout {

    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }

    public void loadAD() {
        mainThread.post(() -> {
            if (listener != null) {
                listener.onNoAD(new AdError(SplashAD.NO_AD, "没有广告"));
            }
        });
    }

    public void destroy() {
        listener = null;
    }
}
