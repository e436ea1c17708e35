/*
 * Stand-in for the AMap search SDK (com.amap.api.services, its route planning runs on AMap's servers): plans
 * a drive or ride route between two points without a road network. The route is the straight line from start
 * to end (one step), its distance the great-circle distance in metres, its duration that distance at a
 * steady 30 km/h driving or 12 km/h riding. The result reaches the listener on the main thread, as the SDK's
 * asynchronous searches do; a query without a start or an end gets no result and the code for invalid
 * parameters.
 */
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

public class RouteSearch {

    static final double DRIVE_METRES_PER_SECOND = 30 / 3.6;
    static final double RIDE_METRES_PER_SECOND = 12 / 3.6;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);

        void onDriveRouteSearched(DriveRouteResult result, int errorCode);

        void onWalkRouteSearched(WalkRouteResult result, int errorCode);

        void onRideRouteSearched(RideRouteResult result, int errorCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    public static class DriveRouteQuery {
        private final FromAndTo fromAndTo;
        private String extensions = "base";

        /**
         * Only the start and end are kept here, so the mode, the passed-by points, the avoid
         * polygons and the avoid road have no effect on the result, whereas the AMap SDK sends
         * them with the query to shape the planned route.
         */
        public DriveRouteQuery(FromAndTo fromAndTo, int mode, java.util.List<LatLonPoint> passedByPoints,
                               java.util.List<java.util.List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
        }

        public void setExtensions(String extensions) {
            this.extensions = extensions;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }
    }

    public static class RideRouteQuery {
        private final FromAndTo fromAndTo;

        public RideRouteQuery(FromAndTo fromAndTo) {
            this.fromAndTo = fromAndTo;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }
    }

    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener listener;

    public RouteSearch(Context context) throws AMapException {
        if (context == null) {
            throw new AMapException("context is null", AMapException.CODE_AMAP_INVALID_USER_PARAMS);
        }
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        final FromAndTo fromAndTo = query.getFromAndTo();
        mainThread.post(() -> {
            if (listener == null) {
                return;
            }
            if (!complete(fromAndTo)) {
                listener.onDriveRouteSearched(null, AMapException.CODE_AMAP_INVALID_USER_PARAMS);
                return;
            }
            listener.onDriveRouteSearched(new DriveRouteResult(fromAndTo.getFrom(), fromAndTo.getTo(),
                    new DrivePath(fromAndTo.getFrom(), fromAndTo.getTo(), DRIVE_METRES_PER_SECOND)),
                    AMapException.CODE_AMAP_SUCCESS);
        });
    }

    public void calculateRideRouteAsyn(RideRouteQuery query) {
        final FromAndTo fromAndTo = query.getFromAndTo();
        mainThread.post(() -> {
            if (listener == null) {
                return;
            }
            if (!complete(fromAndTo)) {
                listener.onRideRouteSearched(null, AMapException.CODE_AMAP_INVALID_USER_PARAMS);
                return;
            }
            listener.onRideRouteSearched(new RideRouteResult(fromAndTo.getFrom(), fromAndTo.getTo(),
                    new RidePath(fromAndTo.getFrom(), fromAndTo.getTo(), RIDE_METRES_PER_SECOND)),
                    AMapException.CODE_AMAP_SUCCESS);
        });
    }

    private static boolean complete(FromAndTo fromAndTo) {
        return fromAndTo != null && fromAndTo.getFrom() != null && fromAndTo.getTo() != null;
    }

    /** Great-circle distance in metres on a sphere of the earth's mean radius. */
    static float distance(LatLonPoint from, LatLonPoint to) {
        double dLat = Math.toRadians(to.getLatitude() - from.getLatitude());
        double dLng = Math.toRadians(to.getLongitude() - from.getLongitude());
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(from.getLatitude()))
                * Math.cos(Math.toRadians(to.getLatitude())) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return (float) (6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }
}
