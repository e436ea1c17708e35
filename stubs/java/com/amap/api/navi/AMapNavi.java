/*
 * Stand-in for the AMap navigation SDK (com.amap.api.navi; its engine is native, ARM-only, and plans routes on
 * AMap's servers): the one navigator of the process (getInstance, destroy). Each listener added is told
 * onInitNaviSuccess on the main thread, as the engine does once it is ready. A route is the straight line
 * between its points: calculateDriveRoute starts at the device's last known fix (android LocationManager, GPS
 * then network), calculateRideRoute at the given point; its length is the great-circle distance, its time that
 * length at a steady 30 km/h driving or 12 km/h riding (as the route-search stand-in plans). Success is told
 * with onCalculateRouteSuccess(AMapCalcRouteResult) and then the older onCalculateRouteSuccess(int[]); no start
 * or end point tells onCalculateRouteFailure (both forms). startNavi(1) (GPS navigation) tells the whole route as
 * the first NaviInfo and then follows the device's GPS fixes: each is told with onLocationChange and a NaviInfo
 * of the distance and time left, and a fix within 50 m of the end tells onArriveDestination once and ends the
 * navigation. There is no voice to speak and no camera data, so speech and camera updates change nothing. As in
 * SDK 9+, getInstance throws unless NaviSetting.updatePrivacyShow(ctx, true, true) and
 * updatePrivacyAgree(ctx, true) were called first.
 */
package com.amap.api.navi;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapException;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AMapNavi {

    static final double DRIVE_METRES_PER_SECOND = 30 / 3.6;
    static final double RIDE_METRES_PER_SECOND = 12 / 3.6;
    /** Arrival is told within this distance of the end, in metres */
    static final double ARRIVAL_METRES = 50;
    /** The calculation error the SDK gives for a missing start or end point */
    static final int ERROR_INVALID_POINTS = 2;

    private static AMapNavi instance;

    private final Context context;
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new CopyOnWriteArrayList<>();
    private final NaviSetting naviSetting = new NaviSetting();
    private AMapNaviPath path;
    private NaviLatLng end;
    private double metresPerSecond;
    private LocationListener gps;

    private AMapNavi(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized AMapNavi getInstance(Context context) throws AMapException {
        if (!NaviSetting.privacyAgreed()) {
            throw new AMapException("请先调用 NaviSetting.updatePrivacyShow 和 NaviSetting.updatePrivacyAgree");
        }
        if (instance == null) {
            instance = new AMapNavi(context);
        }
        return instance;
    }

    public static synchronized void destroy() {
        if (instance != null) {
            instance.stopFollowing();
            instance.listeners.clear();
            instance = null;
        }
    }

    /** Stops following the device's fixes (the engine's location feed). */
    public static synchronized void releaseLocManager() {
        if (instance != null) {
            instance.stopFollowing();
        }
    }

    public void addAMapNaviListener(final AMapNaviListener listener) {
        if (listener == null || listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
        mainThread.post(() -> {
            if (listeners.contains(listener)) {
                listener.onInitNaviSuccess();
            }
        });
    }

    public void removeAMapNaviListener(AMapNaviListener listener) {
        listeners.remove(listener);
    }

    public NaviSetting getNaviSetting() {
        return naviSetting;
    }

    public void setUseInnerVoice(boolean useInnerVoice, boolean callbackText) {
    }

    public void setCameraInfoUpdateEnabled(boolean enabled) {
    }

    public void startSpeak() {
    }

    public void stopSpeak() {
    }

    /** The engine's own GPS; the stand-in reads the device's fixes once navigating. */
    public boolean startGPS() {
        return true;
    }

    /** The route last calculated, or null. */
    public AMapNaviPath getNaviPath() {
        return path;
    }

    public boolean calculateDriveRoute(List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        NaviLatLng from = lastFix();
        // The wayPoints argument is ignored and only the last point of to is used, while the SDK
        // plans the drive through the way points to the end.
        NaviLatLng target = to == null || to.isEmpty() ? null : to.get(to.size() - 1);
        return calculate(from, target, strategy, DRIVE_METRES_PER_SECOND);
    }

    public boolean calculateRideRoute(NaviLatLng from, NaviLatLng to) {
        return calculate(from, to, 0, RIDE_METRES_PER_SECOND);
    }

    private boolean calculate(final NaviLatLng from, final NaviLatLng to, final int strategy, final double speed) {
        stopFollowing();
        if (from == null || to == null) {
            path = null;
            end = null;
            mainThread.post(() -> {
                for (AMapNaviListener listener : listeners) {
                    listener.onCalculateRouteFailure(new AMapCalcRouteResult(ERROR_INVALID_POINTS));
                    listener.onCalculateRouteFailure(ERROR_INVALID_POINTS);
                }
            });
            return false;
        }
        double metres = distance(from, to);
        path = new AMapNaviPath(strategy, (int) Math.round(metres), (int) Math.round(metres / speed));
        end = to;
        metresPerSecond = speed;
        mainThread.post(() -> {
            for (AMapNaviListener listener : listeners) {
                listener.onCalculateRouteSuccess(new AMapCalcRouteResult(0));
                // The older callback always gets the same one-element array here, whatever the
                // route, where the SDK passes the ids of the routes it planned.
                listener.onCalculateRouteSuccess(new int[]{12});
            }
        });
        return true;
    }

    /** Navigates the calculated route; 1 is GPS navigation, the only kind the stand-in runs. A second start does nothing. */
    public boolean startNavi(int naviType) {
        if (path == null || end == null || naviType != 1) {
            return false;
        }
        if (gps != null) {
            return true;
        }
        final AMapNaviPath started = path;
        mainThread.post(() -> {
            for (AMapNaviListener listener : listeners) {
                listener.onNaviInfoUpdate(new NaviInfo(started.getAllLength(), started.getAllLength(), started.getAllTime(), "目的地"));
            }
        });
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        gps = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                followed(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        try {
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0F, gps, Looper.getMainLooper());
        } catch (SecurityException e) {
            gps = null;
            return false;
        }
        return true;
    }

    private void followed(Location location) {
        if (end == null) {
            return;
        }
        NaviLatLng here = new NaviLatLng(location.getLatitude(), location.getLongitude());
        AMapNaviLocation fix = new AMapNaviLocation(here, location.getSpeed() * 3.6F, location.getAccuracy(),
                AMapNaviLocation.LOCATION_TYPE_GPS);
        double left = distance(here, end);
        NaviInfo info = new NaviInfo((int) Math.round(left), (int) Math.round(left), (int) Math.round(left / metresPerSecond), "目的地");
        boolean arrived = left <= ARRIVAL_METRES;
        if (arrived) {
            stopFollowing();
        }
        for (AMapNaviListener listener : listeners) {
            listener.onLocationChange(fix);
            listener.onNaviInfoUpdate(info);
            if (arrived) {
                listener.onArriveDestination();
            }
        }
    }

    private void stopFollowing() {
        if (gps != null) {
            ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(gps);
            gps = null;
        }
    }

    /** The device's newest last known fix (GPS, else network), or null. */
    private NaviLatLng lastFix() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            Location gpsFix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            Location fix = gpsFix != null ? gpsFix : manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            return fix == null ? null : new NaviLatLng(fix.getLatitude(), fix.getLongitude());
        } catch (SecurityException e) {
            return null;
        }
    }

    /** Great-circle distance in metres on a sphere of the earth's mean radius. */
    static double distance(NaviLatLng from, NaviLatLng to) {
        double dLat = Math.toRadians(to.getLatitude() - from.getLatitude());
        double dLng = Math.toRadians(to.getLongitude() - from.getLongitude());
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(from.getLatitude()))
                * Math.cos(Math.toRadians(to.getLatitude())) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
