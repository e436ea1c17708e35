/*
 * Stand-in for the AMap SDK (com.amap.api, its GL map engine is native, ARM-only): a plain FrameLayout usable in
 * layout XML whose getMap() returns an AMap that keeps markers, overlays and camera position and draws nothing
 * but a marker's info window, which it shows as a child view.
 * The lifecycle calls (onCreate/onResume/onPause/onDestroy/onSaveInstanceState) do nothing.
 */
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private AMap map;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AMap getMap() {
        if (map == null) {
            map = new AMap(this);
        }
        return map;
    }

    /** A touch on the map reaches the map's touch listener first. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (map != null) {
            map.touched(event);
        }
        return super.dispatchTouchEvent(event);
    }

    /** The map takes the touches no child (the info window) took, so that a tap's up reaches it too. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    /**
     * The SDK requires this call before the map is used. Here it can be left out without any
     * effect.
     */
    public final void onCreate(Bundle savedInstanceState) {
    }

    public final void onResume() {
    }

    public final void onPause() {
    }

    public final void onDestroy() {
    }

    public final void onSaveInstanceState(Bundle outState) {
    }
}
