/*
 * Stand-in for the Tencent GDT ads SDK (com.qq.e, not served; ads need the SDK's native code and servers):
 * what a splash ad reports to its listener.
 */
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener {
    void onADDismissed();

    void onNoAD(AdError error);

    void onADPresent();

    void onADClicked();

    void onADTick(long millisUntilFinished);

    void onADExposure();

    void onADLoaded(long expireTimestamp);
}
