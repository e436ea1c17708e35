/*
 * Stand-in for the AMap navigation SDK (com.amap.api.navi, native engine, not usable here): a road camera ahead. The
 * stand-in's straight routes carry none, so no listener callback hands one over; only the type is needed.
 */
package com.amap.api.navi.model;

public class AMapNaviCameraInfo {
}
