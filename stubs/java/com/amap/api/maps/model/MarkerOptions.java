/*
 * Stand-in for the AMap SDK (com.amap.api, map engine is native and not usable here): what a marker is made
 * of (position, icon, draggable, flat, title, z-index), set fluently and read back with the getters.
 */
package com.amap.api.maps.model;

public final class MarkerOptions {

    private LatLng position;
    private BitmapDescriptor icon;
    private boolean draggable;
    private boolean flat;
    private String title;
    private float zIndex;

    public MarkerOptions() {
    }

    public final MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public final MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public final MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public final MarkerOptions setFlat(boolean flat) {
        this.flat = flat;
        return this;
    }

    public final MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public final String getTitle() {
        return title;
    }

    public final LatLng getPosition() {
        return position;
    }

    public final BitmapDescriptor getIcon() {
        return icon;
    }

    public final boolean isDraggable() {
        return draggable;
    }

    public final boolean isFlat() {
        return flat;
    }

    public final MarkerOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public final float getZIndex() {
        return zIndex;
    }
}
