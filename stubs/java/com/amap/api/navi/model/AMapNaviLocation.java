/*
 * Stand-in for the AMap navigation SDK (com.amap.api.navi, native engine, not usable here): a location fix
 * of the navigation engine. Only the type is needed so far (INaviInfoCallback.onLocationChange).
 */
package com.amap.api.navi.model;

public class AMapNaviLocation {

    public AMapNaviLocation() {
    }
}
