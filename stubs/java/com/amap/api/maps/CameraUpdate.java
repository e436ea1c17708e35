/*
 * Stand-in for the AMap SDK (com.amap.api, map engine is native and not usable here): a camera move made by
 * CameraUpdateFactory; AMap.moveCamera applies it to the camera position it keeps.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public final class CameraUpdate {

    private final LatLng target;   // null: keep the target
    private final Float zoom;      // null: keep the zoom

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    CameraPosition applyTo(CameraPosition current) {
        return new CameraPosition(target != null ? target : current.target,
                zoom != null ? zoom : current.zoom, current.tilt, current.bearing);
    }
}
