/*
 * Stand-in for the AMap navigation SDK (com.amap.api.navi, native engine, not usable here): how the
 * navigation view draws (SDK layout shown, tilt, auto lock, lane info, night mode, screen kept on). The
 * stand-in view draws no route, so the options are only kept.
 */
package com.amap.api.navi;

public class AMapNaviViewOptions {

    private boolean layoutVisible = true;
    private boolean afterRouteAutoGray;
    private int tilt = 35;
    private boolean autoLockCar = true;
    private boolean laneInfoShow = true;
    private boolean screenAlwaysBright = true;
    private boolean autoNaviViewNightMode;

    public void setLayoutVisible(boolean visible) {
        layoutVisible = visible;
    }

    public void setAfterRouteAutoGray(boolean autoGray) {
        afterRouteAutoGray = autoGray;
    }

    public void setTilt(int tilt) {
        this.tilt = tilt;
    }

    public void setAutoLockCar(boolean autoLockCar) {
        this.autoLockCar = autoLockCar;
    }

    public void setLaneInfoShow(boolean show) {
        laneInfoShow = show;
    }

    public void setScreenAlwaysBright(boolean bright) {
        screenAlwaysBright = bright;
    }

    public void setAutoNaviViewNightMode(boolean nightMode) {
        autoNaviViewNightMode = nightMode;
    }
}
