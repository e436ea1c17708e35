/*
 * Stand-in for the AMap SDK (com.amap.api, map engine is native and not usable here): a line on the map,
 * kept with its points, colour and width; nothing is drawn.
 */
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final List<LatLng> points;
    private final int color;
    private float width;

    public Polyline(PolylineOptions options) {
        points = new ArrayList<>(options.getPoints());
        color = options.getColor();
        width = options.getWidth();
    }

    public final void setWidth(float width) {
        this.width = width;
    }

    public final float getWidth() {
        return width;
    }

    public final int getColor() {
        return color;
    }

    public final List<LatLng> getPoints() {
        return points;
    }
}
