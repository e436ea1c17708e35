/*
 * Stand-in for the AMap navigation SDK (com.amap.api.navi, native engine, not usable here): how the
 * navigation page travels.
 */
package com.amap.api.navi;

public enum AmapNaviType {
    DRIVER, WALK, RIDE, MOTORCYCLE
}
