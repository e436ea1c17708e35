/*
 * Stand-in for the AMap location SDK (com.amap.api.location; the SDK locates through AMap's servers): a
 * client that reads android.location.LocationManager instead. startLocation() posts the newest last-known
 * GPS/network fix (if any) to the listeners, then registers for GPS updates at the option's interval on the
 * main looper, each fix delivered as an AMapLocation (error code 0; type GPS or NETWORK by provider; adcode,
 * city and address read from the Location's extras Bundle keys "adcode", "city", "address", else "").
 * stopLocation() unregisters. Without location permission the listeners get error code 12 each interval and
 * the client tries again; without a GPS provider they get error code 6. As in SDK 9+, the constructor
 * throws unless updatePrivacyShow(ctx, true, true) and updatePrivacyAgree(ctx, true) were called first.
 * Not done: geocoding (no AMap servers), once-location, background location.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AMapLocationClient {

    private static volatile boolean privacyContains;
    private static volatile boolean privacyShown;
    private static volatile boolean privacyAgreed;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<AMapLocationListener> listeners = new CopyOnWriteArrayList<>();
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private LocationListener systemListener;
    private boolean started;

    public AMapLocationClient(Context context) throws Exception {
        if (context == null) {
            throw new IllegalArgumentException("Context参数不能为null");
        }
        if (!(privacyContains && privacyShown && privacyAgreed)) {
            throw new Exception("请先调用 updatePrivacyShow(context, true, true) 和 updatePrivacyAgree(context, true)");
        }
        Context appContext = context.getApplicationContext();
        this.context = appContext != null ? appContext : context;
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyContains = isContains;
        privacyShown = isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option == null) {
            throw new IllegalArgumentException("LocationManagerOption参数不能为null");
        }
        this.option = option;
        if (started) {
            stopLocation();
            startLocation();
        }
    }

    public void setLocationListener(AMapLocationListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("listener参数不能为null");
        }
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void startLocation() {
        if (started) {
            return;
        }
        started = true;
        requestUpdates();
    }

    private void requestUpdates() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            postError(AMapLocation.ERROR_CODE_FAILURE_LOCATION, "定位服务不可用");
            return;
        }
        LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                deliver(toAMapLocation(location));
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
            final Location last = newest(lastKnown(manager, LocationManager.GPS_PROVIDER),
                    lastKnown(manager, LocationManager.NETWORK_PROVIDER));
            // Only GPS updates are requested, whatever the location mode is. The SDK's
            // Hight_Accuracy mode also locates by network, so where GPS gets no fix, the listeners
            // here get only the last-known fix posted below.
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, option.getInterval(), 0F,
                    listener, Looper.getMainLooper());
            systemListener = listener;
            if (last != null) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (started) {
                            deliver(toAMapLocation(last));
                        }
                    }
                });
            }
        } catch (SecurityException e) {
            // As the SDK does while permission is missing: an error fix each interval, and it tries again.
            postError(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "缺少定位权限");
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (started && systemListener == null) {
                        requestUpdates();
                    }
                }
            }, option.getInterval());
        } catch (IllegalArgumentException e) {
            postError(AMapLocation.ERROR_CODE_FAILURE_LOCATION, "GPS定位不可用");
        }
    }

    public void stopLocation() {
        started = false;
        mainHandler.removeCallbacksAndMessages(null);
        if (systemListener != null) {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (manager != null) {
                manager.removeUpdates(systemListener);
            }
            systemListener = null;
        }
    }

    public void onDestroy() {
        stopLocation();
        listeners.clear();
    }

    private static Location lastKnown(LocationManager manager, String provider) {
        try {
            return manager.getLastKnownLocation(provider);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static Location newest(Location a, Location b) {
        if (a == null) {
            return b;
        }
        if (b == null) {
            return a;
        }
        return b.getTime() > a.getTime() ? b : a;
    }

    private static AMapLocation toAMapLocation(Location location) {
        AMapLocation fix = new AMapLocation(location);
        fix.setErrorCode(AMapLocation.LOCATION_SUCCESS);
        fix.setErrorInfo("success");
        fix.setLocationType(LocationManager.GPS_PROVIDER.equals(location.getProvider())
                ? AMapLocation.LOCATION_TYPE_GPS : AMapLocation.LOCATION_TYPE_NETWORK);
        Bundle extras = location.getExtras();
        if (extras != null) {
            fix.setAdCode(textOf(extras, "adcode"));
            fix.setCity(textOf(extras, "city"));
            fix.setAddress(textOf(extras, "address"));
        }
        return fix;
    }

    private static String textOf(Bundle extras, String key) {
        String value = extras.getString(key);
        return value == null ? "" : value;
    }

    private void postError(int code, String info) {
        final AMapLocation error = new AMapLocation("");
        error.setErrorCode(code);
        error.setErrorInfo(info);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (started) {
                    deliver(error);
                }
            }
        });
    }

    private void deliver(AMapLocation location) {
        for (AMapLocationListener listener : listeners) {
            listener.onLocationChanged(location);
        }
    }
}
