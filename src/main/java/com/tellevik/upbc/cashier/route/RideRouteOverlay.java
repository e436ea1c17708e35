/*
 * Builds one polyline for a RidePath, running from the start through each step's points to the
 * end, and can add start and end markers. The markers are not kept, so afterwards only the line
 * can change, through setRedLine, or be used by zoomToSpan. nodeIconVisible is read in addToMap,
 * so it must be set before that call.
 */
package com.tellevik.upbc.cashier.route;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideStep;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a planned ride route on the map: the path's line and the start and end markers (unless turned off);
 * setRedLine turns the line red.
 */
public class RideRouteOverlay {
    private final AMap aMap;
    private final RidePath path;
    private final LatLng start;
    private final LatLng end;
    private boolean nodeIconVisible = true;
    private Polyline line;

    public RideRouteOverlay(Context context, AMap aMap, RidePath path, LatLonPoint start, LatLonPoint end) {
        this.aMap = aMap;
        this.path = path;
        this.start = new LatLng(start.getLatitude(), start.getLongitude());
        this.end = new LatLng(end.getLatitude(), end.getLongitude());
    }

    public void setNodeIconVisibility(boolean visible) {
        nodeIconVisible = visible;
    }

    public void addToMap() {
        List<LatLng> points = new ArrayList<>();
        points.add(start);
        // A step with no points adds nothing; with no steps the line joins start and end directly.
        for (RideStep step : path.getSteps()) {
            for (LatLonPoint point : step.getPolyline()) {
                points.add(new LatLng(point.getLatitude(), point.getLongitude()));
            }
        }
        points.add(end);
        line = aMap.addPolyline(new PolylineOptions().addAll(points).width(18).color(Color.parseColor("#2D7CF6")));
        if (nodeIconVisible) {
            aMap.addMarker(new MarkerOptions().position(start).title("起点"));
            aMap.addMarker(new MarkerOptions().position(end).title("终点"));
        }
    }

    /** Moves the camera so the whole route is in view. */
    public void zoomToSpan() {
        // Before addToMap there is no line, so the camera stays where it is.
        if (line == null) {
            return;
        }
        LatLngBounds.Builder bounds = LatLngBounds.builder();
        for (LatLng point : line.getPoints()) {
            bounds.include(point);
        }
        // The bounds cover the start, the end and every step point, with 50 pixels of padding.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 50));
    }

    public void setRedLine() {
        // Recolours only the line already drawn; a later addToMap draws a new line in the usual
        // colour.
        if (line != null) {
            line.setColor(Color.RED);
        }
    }
}
