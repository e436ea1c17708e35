/*
 * Stand-in for the AMap search SDK (com.amap.api.services): the result type of a bus route search (the
 * stand-in plans no bus routes).
 */
package com.amap.api.services.route;

public class BusRouteResult {
}
