/*
 * Turns a DrivePath into one polyline that runs from the start through every step's points to the
 * end, plus markers for the start, the end, the car and each through point. The visibility flags
 * are read only in addToMap, so they must be set before it; changing them later leaves drawn
 * markers as they are. Through-point markers are kept apart from the others so that
 * clearCustomRoute can remove just them.
 */
package com.tellevik.upbc.cashier.route;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a planned drive route on the map: the path's line, the start and end markers (unless turned off),
 * a car at the start (when turned on) and the through points.
 */
public class DrivingRouteOverlay {
    private final AMap aMap;
    private final DrivePath path;
    private final LatLng start;
    private final LatLng end;
    /**
     * Held by reference and read in addToMap, so changes made to the list before then are drawn.
     */
    private final List<LatLonPoint> throughPoints;
    private boolean nodeIconVisible = true;
    private boolean carVisible;
    private Polyline line;
    private final List<Marker> markers = new ArrayList<>();
    private final List<Marker> throughMarkers = new ArrayList<>();

    public DrivingRouteOverlay(Context context, AMap aMap, DrivePath path, LatLonPoint start, LatLonPoint end,
                               List<LatLonPoint> throughPoints) {
        this.aMap = aMap;
        this.path = path;
        // Converted once, from the route service's LatLonPoint to the map's LatLng.
        this.start = new LatLng(start.getLatitude(), start.getLongitude());
        this.end = new LatLng(end.getLatitude(), end.getLongitude());
        this.throughPoints = throughPoints;
    }

    public void setNodeIconVisibility(boolean visible) {
        nodeIconVisible = visible;
    }

    public void setCarVisible(boolean visible) {
        carVisible = visible;
    }

    public void addToMap() {
        List<LatLng> points = new ArrayList<>();
        points.add(start);
        // Two steps of 3 and 4 points give a line of 1 + 3 + 4 + 1 = 9 points; a path with no
        // steps draws a straight line from start to end.
        for (DriveStep step : path.getSteps()) {
            for (LatLonPoint point : step.getPolyline()) {
                points.add(new LatLng(point.getLatitude(), point.getLongitude()));
            }
        }
        points.add(end);
        // Calling addToMap again adds a second line and a second set of markers, and line then
        // refers to the newest.
        line = aMap.addPolyline(new PolylineOptions().addAll(points).width(18).color(Color.parseColor("#2D7CF6")));
        if (nodeIconVisible) {
            markers.add(aMap.addMarker(new MarkerOptions().position(start).title("起点")));
            markers.add(aMap.addMarker(new MarkerOptions().position(end).title("终点")));
        }
        if (carVisible) {
            // The car marker sits on the start point.
            markers.add(aMap.addMarker(new MarkerOptions().position(start).title("车辆")));
        }
        // A null list draws no through markers.
        if (throughPoints != null) {
            for (LatLonPoint point : throughPoints) {
                throughMarkers.add(aMap.addMarker(new MarkerOptions()
                        .position(new LatLng(point.getLatitude(), point.getLongitude())).title("途经点")));
            }
        }
    }

    /** Takes the through-point markers off the map; the route line stays. */
    public void clearCustomRoute() {
        for (Marker marker : throughMarkers) {
            marker.remove();
        }
        throughMarkers.clear();
    }

    /** Moves the camera so the whole route is in view. */
    public void zoomToSpan() {
        if (line == null) {
            return;
        }
        LatLngBounds.Builder bounds = LatLngBounds.builder();
        // The bounds come from the drawn line, whose points already include the start and end; 50
        // is the padding in pixels around them.
        for (LatLng point : line.getPoints()) {
            bounds.include(point);
        }
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 50));
    }
}
