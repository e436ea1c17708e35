/*
 * Stand-in for the AMap SDK (com.amap.api, map engine is native and not usable here): a named point of
 * interest (name, coordinate, AMap's POI id), as the navigation page takes its start, way points and end.
 */
package com.amap.api.maps.model;

public class Poi {
    private final String name;
    private final LatLng coordinate;
    private final String poiId;

    public Poi(String name, LatLng coordinate, String poiId) {
        this.name = name;
        this.coordinate = coordinate;
        this.poiId = poiId;
    }

    public String getName() {
        return name;
    }

    public LatLng getCoordinate() {
        return coordinate;
    }

    public String getPoiId() {
        return poiId;
    }
}
