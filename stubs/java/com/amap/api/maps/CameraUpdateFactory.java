/*
 * Stand-in for the AMap SDK (com.amap.api, map engine is native and not usable here): makes camera moves
 * (to a point, to a point at a zoom level, to a zoom level, to the centre of bounds).
 */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng, zoom);
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate(latLng, null);
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(null, zoom);
    }

    /**
     * Centres on the bounds; the zoom is the largest power-of-two scale at which the bounds' larger
     * side (plus padding, taken as screen pixels of a 256-pixel world tile) still fits a 720-pixel map.
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        double latSpan = Math.max(1e-6, bounds.northeast.latitude - bounds.southwest.latitude);
        double lngSpan = Math.max(1e-6, bounds.northeast.longitude - bounds.southwest.longitude);
        double span = Math.max(latSpan, lngSpan);
        // The SDK fits the bounds to the map view's own size. This stub assumes a 720-pixel map,
        // whatever size the view measures.
        double zoom = Math.log((720.0 - 2 * padding) * 360.0 / (256.0 * span)) / Math.log(2);
        return new CameraUpdate(bounds.getCenter(), (float) Math.max(3, Math.min(19, zoom)));
    }
}
