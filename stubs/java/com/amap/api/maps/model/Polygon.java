/*
 * Stand-in for the AMap SDK (com.amap.api, map engine is native and not usable here): a polygon that
 * AMap.addPolygon made; it keeps its options and draws nothing. remove() takes it off the map. The constructor
 * is the stand-in's own (the SDK's takes its native overlay layer).
 */
package com.amap.api.maps.model;

import java.util.List;

public final class Polygon {

    private final PolygonOptions options;
    private boolean removed;

    public Polygon(PolygonOptions options) {
        this.options = options;
    }

    public List<LatLng> getPoints() {
        return options.getPoints();
    }

    public int getStrokeColor() {
        return options.getStrokeColor();
    }

    public void remove() {
        removed = true;
    }

    public boolean isRemoved() {
        return removed;
    }
}
