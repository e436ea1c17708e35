/*
 * Stand-in for the AMap navigation SDK (com.amap.api.navi, native engine, not usable here): the outcome of a
 * route calculation, its error code (0 success, else the failure's code).
 */
package com.amap.api.navi.model;

public class AMapCalcRouteResult {

    private final int errorCode;

    public AMapCalcRouteResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
