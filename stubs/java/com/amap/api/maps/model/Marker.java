/*
 * Stand-in for the AMap SDK (com.amap.api, map engine is native and not usable here): a marker that
 * AMap.addMarker made; it keeps its options and draws nothing. remove()/destroy() take it off the map
 * (AMap.getMapScreenMarkers() no longer lists it). The constructor is the stand-in's own (the SDK's takes
 * its native overlay layer); showInfoWindow() hands the marker to its map, hideInfoWindow() hands null.
 */
package com.amap.api.maps.model;

public final class Marker {

    private final String id;
    private final MarkerOptions options;
    private boolean removed;
    private Object object;
    private boolean clickable = true;
    private final java.util.function.Consumer<Marker> infoWindow;

    public Marker(MarkerOptions options, String id) {
        this(options, id, null);
    }

    public Marker(MarkerOptions options, String id, java.util.function.Consumer<Marker> infoWindow) {
        this.options = options;
        this.id = id;
        this.infoWindow = infoWindow;
    }

    public final String getTitle() {
        return options.getTitle();
    }

    public final void setTitle(String title) {
        options.title(title);
    }

    public final Object getObject() {
        return object;
    }

    public final void setObject(Object object) {
        this.object = object;
    }

    public final void showInfoWindow() {
        if (infoWindow != null) {
            infoWindow.accept(this);
        }
    }

    public final void hideInfoWindow() {
        if (infoWindow != null) {
            infoWindow.accept(null);
        }
    }

    public final void setPosition(LatLng position) {
        options.position(position);
    }

    public final void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public final boolean isClickable() {
        return clickable;
    }

    public final String getId() {
        return id;
    }

    public final LatLng getPosition() {
        return options.getPosition();
    }

    public final MarkerOptions getOptions() {
        return options;
    }

    public final void remove() {
        removed = true;
    }

    public final void destroy() {
        removed = true;
    }

    public final boolean isRemoved() {
        return removed;
    }
}
