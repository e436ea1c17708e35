/*
 * Stand-in for the AMap SDK (com.amap.api, map engine is native and not usable here): what a polygon is made
 * of (points, outline colour and width, fill colour), set fluently and read back with the getters.
 */
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolygonOptions {

    private final List<LatLng> points = new ArrayList<>();
    private int strokeColor = 0xFF000000;
    private int fillColor = 0xFF000000;
    private float strokeWidth = 10;

    public PolygonOptions addAll(Iterable<LatLng> points) {
        for (LatLng point : points) {
            this.points.add(point);
        }
        return this;
    }

    public PolygonOptions strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public PolygonOptions fillColor(int color) {
        fillColor = color;
        return this;
    }

    public PolygonOptions strokeWidth(float width) {
        strokeWidth = width;
        return this;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getFillColor() {
        return fillColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }
}
