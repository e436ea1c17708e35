/*
 * Stand-in for the AMap navigation SDK (com.amap.api.navi, native engine, not usable here): the guidance of
 * the moment: distance left on the current step and on the whole route (metres), time left (seconds) and the
 * name of the road ahead. A stand-in route is one straight step, so step and route distances are equal.
 */
package com.amap.api.navi.model;

public class NaviInfo {

    private final int curStepRetainDistance;
    private final int pathRetainDistance;
    private final int pathRetainTime;
    private final String nextRoadName;

    public NaviInfo(int curStepRetainDistance, int pathRetainDistance, int pathRetainTime, String nextRoadName) {
        this.curStepRetainDistance = curStepRetainDistance;
        this.pathRetainDistance = pathRetainDistance;
        this.pathRetainTime = pathRetainTime;
        this.nextRoadName = nextRoadName;
    }

    public int getCurStepRetainDistance() {
        return curStepRetainDistance;
    }

    public int getPathRetainDistance() {
        return pathRetainDistance;
    }

    public int getPathRetainTime() {
        return pathRetainTime;
    }

    public String getNextRoadName() {
        return nextRoadName;
    }
}
