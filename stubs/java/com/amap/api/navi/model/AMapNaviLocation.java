/*
 * Stand-in for the AMap navigation SDK (com.amap.api.navi, native engine, not usable here): a location fix of
 * the navigation engine: coordinate, speed (km/h), accuracy (metres) and location type (1 GPS).
 */
package com.amap.api.navi.model;

public class AMapNaviLocation {

    public static final int LOCATION_TYPE_GPS = 1;

    private NaviLatLng coord;
    private float speed;
    private float accuracy;
    private int locationType = LOCATION_TYPE_GPS;

    public AMapNaviLocation() {
    }

    public AMapNaviLocation(NaviLatLng coord, float speed, float accuracy, int locationType) {
        this.coord = coord;
        this.speed = speed;
        this.accuracy = accuracy;
        this.locationType = locationType;
    }

    public NaviLatLng getCoord() {
        return coord;
    }

    public float getSpeed() {
        return speed;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public int getLocationType() {
        return locationType;
    }
}
