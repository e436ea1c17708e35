/*
 * Stand-in for the AMap search SDK (com.amap.api.services): one planned ride route, as RouteSearch computes
 * it (a single straight step; distance in metres, duration in seconds).
 */
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.Collections;
import java.util.List;

public class RidePath {

    private final float distance;
    private final long duration;
    private final List<RideStep> steps;

    RidePath(LatLonPoint from, LatLonPoint to, double metresPerSecond) {
        distance = RouteSearch.distance(from, to);
        duration = Math.round(distance / metresPerSecond);
        steps = Collections.singletonList(new RideStep(from, to));
    }

    public float getDistance() {
        return distance;
    }

    public long getDuration() {
        return duration;
    }

    public List<RideStep> getSteps() {
        return steps;
    }
}
