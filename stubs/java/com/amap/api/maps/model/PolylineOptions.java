/*
 * Stand-in for the AMap SDK (com.amap.api, map engine is native and not usable here): the points, colour and
 * width of a line to add to the map.
 */
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions {
    private final List<LatLng> points = new ArrayList<>();
    private int color = 0xFF000000;
    private float width = 10.0F;

    public PolylineOptions() {
    }

    public final PolylineOptions addAll(Iterable<LatLng> more) {
        for (LatLng point : more) {
            points.add(point);
        }
        return this;
    }

    public final PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public final List<LatLng> getPoints() {
        return points;
    }

    public final int getColor() {
        return color;
    }

    public final float getWidth() {
        return width;
    }
}
