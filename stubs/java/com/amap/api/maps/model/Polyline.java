/*
 * Stand-in for the AMap SDK (com.amap.api, map engine is native and not usable here): a polyline that
 * AMap.addPolyline made; it keeps its points, colour and width and draws nothing. remove() takes it off the map.
 * The constructor is the stand-in's own (the SDK's takes its native overlay layer).
 */
package com.amap.api.maps.model;

import java.util.List;

public final class Polyline {

    private final PolylineOptions options;
    private int color;
    private float width;
    private boolean removed;

    public Polyline(PolylineOptions options) {
        this.options = options;
        this.color = options.getColor();
        this.width = options.getWidth();
    }

    public List<LatLng> getPoints() {
        return options.getPoints();
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void remove() {
        removed = true;
    }

    public boolean isRemoved() {
        return removed;
    }
}
