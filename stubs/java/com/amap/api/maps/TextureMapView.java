/*
 * Stand-in for the AMap SDK (com.amap.api, its GL map engine is native, ARM-only): the map view drawn into a
 * TextureView. Here it is the same plain view as MapView (its AMap keeps markers, lines and camera and draws
 * nothing); the lifecycle calls do nothing.
 */
package com.amap.api.maps;

import android.content.Context;
import android.util.AttributeSet;

public class TextureMapView extends MapView {
    public TextureMapView(Context context) {
        super(context);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
