/*
 * Stand-in for the AMap SDK (com.amap.api, map engine is native and not usable here): the map controller of a
 * MapView. It keeps the markers added and the camera position in plain fields and draws nothing.
 * The first camera position is the SDK's default (Beijing, zoom 10).
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class AMap {

    private final List<Marker> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(39.90923, 116.397428), 10.0F, 0.0F, 0.0F);
    private int nextMarkerId = 1;

    AMap() {
    }

    public final Marker addMarker(MarkerOptions options) {
        if (options == null) {
            return null;
        }
        Marker marker = new Marker(options, "Marker" + nextMarkerId++);
        markers.add(marker);
        return marker;
    }

    /** Markers added and not removed, in the order they were added. */
    public final List<Marker> getMapScreenMarkers() {
        List<Marker> shown = new ArrayList<>();
        for (Marker marker : markers) {
            if (!marker.isRemoved()) {
                shown.add(marker);
            }
        }
        return shown;
    }

    public final void moveCamera(CameraUpdate update) {
        if (update != null) {
            cameraPosition = update.applyTo(cameraPosition);
        }
    }

    public final CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public final UiSettings getUiSettings() {
        return uiSettings;
    }
}
