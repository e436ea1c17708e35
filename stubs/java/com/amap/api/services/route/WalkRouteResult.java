/*
 * Stand-in for the AMap search SDK (com.amap.api.services): the result type of a walk route search (the
 * stand-in plans no walk routes).
 */
package com.amap.api.services.route;

public class WalkRouteResult {
}
