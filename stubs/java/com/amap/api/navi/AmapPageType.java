/*
 * Stand-in for the AMap navigation SDK (com.amap.api.navi, native engine, not usable here): which page the
 * navigation component opens first, the route plan or the navigation.
 */
package com.amap.api.navi;

public enum AmapPageType {
    ROUTE, NAVI
}
