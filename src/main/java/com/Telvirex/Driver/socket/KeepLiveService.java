/*
 * Runs as a foreground service that asks AMapLocationClient for a fix every two seconds. Each fix
 * without error is copied into the shared AppState singleton, its ad code and city are saved to
 * preferences, and a "lat_lng" MessageEvent is posted so screens can read the new values. Each
 * start request also has SocketClient connect and start its heartbeat, and onDestroy undoes both
 * before releasing the location client. The service cannot be bound and runs only while started.
 */
package com.Telvirex.Driver.socket;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.Telvirex.Driver.R;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.tellevik.upbc.cashier.event.MessageEvent;
import com.tellevik.upbc.cashier.socket.SocketClient;
import com.tellevik.upbc.cashier.state.AppState;
import com.tellevik.upbc.cashier.util.PrefsUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Foreground service: keeps locating, stores each good fix in AppState and posts "lat_lng"; while a
 * token is stored it keeps the socket connected (heartbeat, reconnect).
 */
public class KeepLiveService extends Service implements AMapLocationListener {
    public static final String CHANNEL_ID = "keep_live";
    public static final int NOTIFICATION_ID = 1;

    public AMapLocationClient locationClient;

    @Override
    public void onCreate() {
        super.onCreate();
        // Going foreground before the location setup means the notification is shown even when
        // that setup throws.
        startForeground(NOTIFICATION_ID, buildNotification());
        try {
            // The start screen starts this service only after the privacy terms were agreed
            AMapLocationClient.updatePrivacyShow(this, true, true);
            AMapLocationClient.updatePrivacyAgree(this, true);
            locationClient = new AMapLocationClient(getApplicationContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // The interval is in milliseconds; asking for the address makes each fix carry the
            // address, ad code and city read in onLocationChanged.
            option.setInterval(2000);
            option.setNeedAddress(true);
            locationClient.setLocationOption(option);
            locationClient.setLocationListener(this);
            locationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Notification buildNotification() {
        // Notification channels exist only from API 26; creating one with an existing id does not
        // add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("正在为您提供定位服务")
                .setOngoing(true)
                .build();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs on every start request, not only the first, so each repeated start repeats both
        // calls on the SocketClient singleton.
        SocketClient.getInstance().connect(this);
        SocketClient.getInstance().startHeartbeat(getApplicationContext());
        // Asks the system to recreate the service after it is killed; the intent is never read, so
        // a null intent on recreation does no harm.
        return START_STICKY;
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // A non-zero error code marks a failed fix, and returning keeps the last good values in
        // AppState.
        if (location == null || location.getErrorCode() != 0) {
            return;
        }
        AppState state = AppState.getInstance();
        state.latitude = location.getLatitude();
        state.longitude = location.getLongitude();
        state.accuracy = location.getAccuracy();
        state.bearing = location.getBearing();
        state.locationType = location.getLocationType();
        state.gpsStatus = location.getGpsAccuracyStatus();
        state.address = location.getAddress();
        // Ad code and city are written only when non-empty, so a fix without address data keeps
        // the values stored earlier.
        if (location.getAdCode() != null && location.getAdCode().length() > 0) {
            state.location = location.getAdCode();
            PrefsUtil.putString(this, "sp_adCode", location.getAdCode());
        }
        if (location.getCity() != null && location.getCity().length() > 0) {
            PrefsUtil.putString(this, "sp_city", location.getCity());
        }
        EventBus.getDefault().post(new MessageEvent("lat_lng"));
    }

    @Override
    public void onDestroy() {
        // Teardown runs in reverse order of setup: first the socket heartbeat and connection, then
        // the location client, then the notification.
        SocketClient.getInstance().stopHeartbeat();
        SocketClient.getInstance().disconnect();
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        stopForeground(true);
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means bindService cannot attach here.
        return null;
    }
}
