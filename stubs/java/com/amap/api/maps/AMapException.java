/*
 * Stand-in for the AMap SDK (com.amap.api.maps, native engine not usable here): the map and navigation SDK's
 * error type, thrown by AMapNavi.getInstance when the privacy terms were not shown and agreed to.
 */
package com.amap.api.maps;

public class AMapException extends Exception {

    public AMapException(String message) {
        super(message);
    }
}
