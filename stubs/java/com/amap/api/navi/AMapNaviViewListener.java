/*
 * Stand-in for the AMap navigation SDK (com.amap.api.navi, native engine, not usable here): the navigation
 * view's listener. The stand-in view shows none of the SDK's own buttons (the app hides that layout), so the
 * one callback it makes is onNaviViewLoaded, once the view was created.
 */
package com.amap.api.navi;

public interface AMapNaviViewListener {
    void onNaviViewLoaded();
}
