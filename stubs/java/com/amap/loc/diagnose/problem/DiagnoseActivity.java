/*
 * Stand-in for the AMap location SDK's diagnosis screen (com.amap.loc.diagnose.problem.DiagnoseActivity, in
 * none of the served AMap jars): checks what locating needs on this device (location permission, a location
 * provider switched on, a network connection, a last known fix) and lists each check with its result.
 * Not done: the SDK's probes of AMap's servers and its upload of a diagnosis report.
 */
package com.amap.loc.diagnose.problem;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.TextView;

public class DiagnoseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("定位诊断");
        LocationManager locations = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean permitted = checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean providerOn = locations.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locations.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        NetworkInfo network = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        Location last = null;
        if (permitted) {
            for (String provider : locations.getProviders(true)) {
                Location fix = locations.getLastKnownLocation(provider);
                if (fix != null && (last == null || fix.getTime() > last.getTime())) {
                    last = fix;
                }
            }
        }
        TextView report = new TextView(this);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        report.setPadding(padding, padding, padding, padding);
        report.setTextSize(15);
        report.setText("定位权限：" + (permitted ? "已授权" : "未授权")
                + "\n定位服务：" + (providerOn ? "已开启" : "未开启")
                + "\n网络连接：" + (network != null && network.isConnected() ? "正常" : "未连接")
                + "\n最近定位：" + (last == null ? "无" : last.getLatitude() + ", " + last.getLongitude()));
        setContentView(report);
    }
}
