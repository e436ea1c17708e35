/*
 * Stand-in for the Tencent GDT ads SDK (com.qq.e, not served; ads need the SDK's native code and servers):
 * the banner ad's listener. With no ad service here only onNoAD is ever called.
 */
package com.qq.e.ads.banner2;

import com.qq.e.comm.util.AdError;

public interface UnifiedBannerADListener {
    void onNoAD(AdError error);

    void onADReceive();

    void onADExposure();

    void onADClosed();

    void onADClicked();

    void onADLeftApplication();
}
