/*
 * Stand-in for the AMap navigation SDK (com.amap.api.navi, native engine, not usable here): the navigation
 * view, a FrameLayout usable in layout XML holding a map (the map stand-in's MapView, whose AMap getMap()
 * returns). It draws no route, car or SDK buttons: the navigator's guidance reaches the app through
 * AMapNaviListener. After onCreate it tells its listener onNaviViewLoaded on the main thread. The navi mode and
 * view options are kept; lock mode (following the car) and overview are switched by recoverLockMode and
 * displayOverview.
 */
package com.amap.api.navi;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.navi.view.NextTurnTipView;

public class AMapNaviView extends FrameLayout {

    private final MapView mapView;
    private AMapNaviViewListener listener;
    private AMapNaviViewOptions viewOptions = new AMapNaviViewOptions();
    private NextTurnTipView nextTurnTipView;
    private int naviMode;
    private boolean overview;

    public AMapNaviView(Context context) {
        this(context, null);
    }

    public AMapNaviView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mapView = new MapView(context);
        addView(mapView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public AMap getMap() {
        return mapView.getMap();
    }

    public void setAMapNaviViewListener(AMapNaviViewListener listener) {
        this.listener = listener;
    }

    public void setNaviMode(int naviMode) {
        this.naviMode = naviMode;
    }

    public void setViewOptions(AMapNaviViewOptions viewOptions) {
        this.viewOptions = viewOptions;
    }

    /**
     * Only stored here and never drawn into, where the SDK's navigation view fills it with the
     * arrow of the next turn.
     */
    public void setLazyNextTurnTipView(NextTurnTipView view) {
        nextTurnTipView = view;
    }

    /** Back to following the car after the driver moved the map. */
    public void recoverLockMode() {
        // Here this only clears a flag that nothing reads, where the SDK's view moves the map back
        // to following the car.
        overview = false;
    }

    /** Shows the whole route. */
    public void displayOverview() {
        // Here this only sets a flag that nothing reads, where the SDK's view zooms the map out to
        // the whole route.
        overview = true;
    }

    public void onCreate(Bundle savedInstanceState) {
        mapView.onCreate(savedInstanceState);
        post(() -> {
            if (listener != null) {
                listener.onNaviViewLoaded();
            }
        });
    }

    public void onResume() {
        mapView.onResume();
    }

    public void onPause() {
        mapView.onPause();
    }

    public void onDestroy() {
        mapView.onDestroy();
    }

    public void onSaveInstanceState(Bundle outState) {
        mapView.onSaveInstanceState(outState);
    }
}
