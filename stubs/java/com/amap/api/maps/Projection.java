/*
 * Stand-in for the AMap SDK (com.amap.api, map engine is native and not usable here): where the camera places a
 * point on the map view: Web Mercator, a 256-pixel world at zoom 0 doubling with each zoom level, the camera's
 * target at the view's centre (tilt and bearing are not applied). AMap.getProjection() gives it for the
 * current camera.
 */
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public final class Projection {

    private final CameraPosition camera;
    private final int width;
    private final int height;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
    }

    /** The point's pixel on the map view. */
    public Point toScreenLocation(LatLng latLng) {
        double world = 256 * Math.pow(2, camera.zoom);
        double x = (latLng.longitude - camera.target.longitude) / 360 * world;
        double y = (mercator(camera.target.latitude) - mercator(latLng.latitude)) * world;
        return new Point((int) Math.round(width / 2.0 + x), (int) Math.round(height / 2.0 + y));
    }

    /** The latitude's height on the Mercator map, as a part of the world's height. */
    private static double mercator(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
