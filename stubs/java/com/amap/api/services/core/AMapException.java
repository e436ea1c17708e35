/*
 * Stand-in for the AMap search SDK (com.amap.api.services, its searches run on AMap's servers): the search
 * error type with the SDK's result codes (1000 success, 1901 invalid parameters).
 */
package com.amap.api.services.core;

public class AMapException extends Exception {

    public static final int CODE_AMAP_SUCCESS = 1000;
    public static final int CODE_AMAP_INVALID_USER_PARAMS = 1901;

    private final int errorCode;

    public AMapException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
