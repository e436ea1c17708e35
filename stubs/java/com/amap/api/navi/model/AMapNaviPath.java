/*
 * Stand-in for the AMap navigation SDK (com.amap.api.navi, native engine, not usable here): a calculated
 * route: the strategy it was planned with, its length (metres) and time (seconds).
 */
package com.amap.api.navi.model;

public class AMapNaviPath {

    private final int strategy;
    private final int allLength;
    private final int allTime;

    public AMapNaviPath(int strategy, int allLength, int allTime) {
        this.strategy = strategy;
        this.allLength = allLength;
        this.allTime = allTime;
    }

    public int getStrategy() {
        return strategy;
    }

    public int getAllLength() {
        return allLength;
    }

    public int getAllTime() {
        return allTime;
    }
}
