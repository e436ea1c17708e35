/*
 * Startup screen that routes the user to the guide, login or main screen after privacy consent, a
 * GPS check, a location permission request and a first location fix. Without stored privacy
 * consent it only opens PrivacyActivity, and the same setup runs later when a privacy_success
 * event arrives on EventBus. With GPS off it sends the user to system settings, and
 * onActivityResult re-enters the flow. Once location is granted, a 60-second countdown runs until
 * a lat_lng event arrives; that event triggers the delayed navigation in getPermissions, while
 * timeout offers a full app exit. It also stores the server-to-phone clock offset, starts
 * KeepLiveService, fills default settings once and saves the push registration ID.
 */
package com.Telvirex.Driver.aty;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import cn.jpush.android.api.JPushInterface;

import com.Telvirex.Driver.MainActivity;
import com.Telvirex.Driver.R;
import com.Telvirex.Driver.base.BaseApplication;
import com.Telvirex.Driver.base.BaseNoTitleActivity;
import com.Telvirex.Driver.socket.KeepLiveService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tellevik.upbc.cashier.api.DriverApiClient;
import com.tellevik.upbc.cashier.event.MessageEvent;
import com.tellevik.upbc.cashier.manager.AppManager;
import com.tellevik.upbc.cashier.socket.SocketClient;
import com.tellevik.upbc.cashier.state.AppState;
import com.tellevik.upbc.cashier.util.AccountUtils;
import com.tellevik.upbc.cashier.util.CommonUtil;
import com.tellevik.upbc.cashier.util.PrefsUtil;
import com.tellevik.upbc.cashier.util.ToastUtil;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.lzf.easyfloat.EasyFloat;
import com.qq.e.comm.managers.GDTAdSdk;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class StartActivity extends BaseNoTitleActivity {
    public TextView tvGetLatLng;
    /**
     * Also set true when permission is denied. That blocks later lat_lng events and makes
     * navigation happen only once.
     */
    public boolean getLatLng = false; // 位置信息是否获取成功
    /**
     * True only after location permission is held or granted. A lat_lng event is ignored until
     * then.
     */
    public boolean isPermission = false; // 申请定位权限是否处理
    public LocationManager locationManager;
    public AlertDialog permissionDialog = null;
    /**
     * Kept so the countdown can be cancelled and so startLocationTimer never starts a second one
     * while one exists.
     */
    public CountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    public void initViews() {
    }

    /**
     * 2秒后跳转引导页、登录页或主页
     */
    public final void getPermissions() {
        // The token is read now and checked after the 2000 ms delay. A login during the wait does
        // not change the route.
        String token = PrefsUtil.getString(StartActivity.this, "token");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // No token leads to the guide or the login screen, depending on has_guide; a token
                // goes straight to MainActivity. Every branch finishes this activity.
                if (CommonUtil.isEmpty(token)) {// 未登录
                    // 首次进入显示引导页
                    if (PrefsUtil.getString(StartActivity.this, "has_guide").equals("")) {
                        ARouter.getInstance().build("/guide/GuideActivity").navigation();// 进入引导页
                    } else {
                        ARouter.getInstance().build("/login/LoginAty").navigation();// 进入登录页
                    }
                    finish();
                } else {
                    startActivity(new Intent(StartActivity.this, MainActivity.class));
                    finish();
                }
            }
        }, 2000);
    }

    /**
     * 取消定位倒计时
     */
    public void cancelLocationTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the privacy check, because without consent the rest of setup waits for
        // the privacy_success event.
        EventBus.getDefault().register(this);
        // Without stored consent, only PrivacyActivity is opened; ad SDK, timestamp request,
        // settings, location and push setup are all skipped here.
        if (!PrefsUtil.getBoolean(this, "isReadPrivacy")) {
            Intent intentPrivacy = new Intent(this, PrivacyActivity.class);
            startActivity(intentPrivacy);
        } else {
            GDTAdSdk.init(this, "YOUR_GDT_APP_ID"); //AppID
            helper = new DriverApiClient(this, this);
            helper.systemTimestamp();
            tvGetLatLng = findViewById(R.id.tv_getLatLng);
            initDefaultSettings();
            try {
                locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                // GPS off sends the user to location settings with request code 1024, where
                // onActivityResult picks the flow up again.
                if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    Toast.makeText(StartActivity.this, "请开启GPS导航...", Toast.LENGTH_SHORT).show();
                    //返回开启GPS导航设置界面
                    startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1024);
                    // This return also skips initPushRegistration; onActivityResult calls it once
                    // GPS is on.
                    return;
                } else {
                    // A saved denial goes straight to the delayed navigation without asking for
                    // location permission again.
                    if ("1".equals(PrefsUtil.getString(StartActivity.this, "onDenied"))) {// 当初次进入应用拒绝定位权限之后
                        // 重启APP,点拒绝权限按钮后再次进入不自动申请定位权限
                        getPermissions();
                    } else {//否则需要申请定位权限
                        requestLocationPermission();
                    }
                    // 判断所需权限是否全部被授予
                    if (XXPermissions.isGranted(this, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                        // 权限已全部授予时移除SP中的onDenied标记
                        PrefsUtil.remove(StartActivity.this, "onDenied");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached only when GPS was on or the check threw.
            initPushRegistration();
        }

    }

    /**
     * 初始化推送id
     */
    public final void initPushRegistration() {
        JPushInterface.init(this);
        // The registration ID is stored only when none is saved yet, so an existing value is never
        // overwritten.
        if (CommonUtil.isEmpty(PrefsUtil.getString(this, "sp_registrationID"))) {
            PrefsUtil.putString(this, "sp_registrationID", JPushInterface.getRegistrationID(this));
        }
    }

    /**
     * 定位权限未授予时显示说明弹窗
     */
    public final void checkLocationPermission() {
        // The rationale dialog shows when location_all is empty or holds onDenied. After a full
        // grant stores onGranted, resuming no longer shows it.
        if (!CommonUtil.isEmpty(PrefsUtil.getString(this, "location_all"))) {
            if ("onDenied".equals(PrefsUtil.getString(this, "location_all"))) {
                showLocationRationale();
            }
        } else {
            showLocationRationale();
        }
    }

    /**
     * 接收定位成功和同意隐私协议事件
     */
    @Subscribe
    public void getLatLng(MessageEvent event) {
        if ("lat_lng".equals(event.getType())) {
            // Both guards matter: a fix before permission is handled is ignored, and a second fix
            // cannot navigate twice.
            if (!getLatLng && isPermission) {
                getLatLng = true;
                tvGetLatLng.setText("定位获取成功，等待跳转...");// 获取位置成功
                cancelLocationTimer();//取消倒计时
                getPermissions();//2秒后跳转
            }
        }
        if ("privacy_success".equals(event.getType())) {
            // Repeats the consented branch of onCreate once the privacy screen reports success.
            GDTAdSdk.init(this, "YOUR_GDT_APP_ID"); //AppID
            helper = new DriverApiClient(this, this);
            helper.systemTimestamp();
            tvGetLatLng = findViewById(R.id.tv_getLatLng);
            initDefaultSettings();
            try {
                locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    Toast.makeText(StartActivity.this, "请开启GPS导航...", Toast.LENGTH_SHORT).show();
                    //返回开启GPS导航设置界面
                    startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1024);
                    return;
                } else {
                    if ("1".equals(PrefsUtil.getString(StartActivity.this, "onDenied"))) {
                        getPermissions();
                    } else {
                        requestLocationPermission();
                    }
                    if (XXPermissions.isGranted(this, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                        PrefsUtil.remove(StartActivity.this, "onDenied");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            initPushRegistration();
        }
    }

    /**
     * 获取平台时间成功
     */
    @Override
    public void onSuccess(final String keyword, String result) {
        // Only responses whose keyword contains systemTimestamp are handled; others are ignored.
        if (keyword.contains("systemTimestamp")) {
            JSONObject json = null;
            try {
                json = new JSONObject(result);
                String data = json.getString("data");
                JSONObject jsonObject = new JSONObject(data);
                // The timestamp sits in a JSON string under data, so it is parsed twice. A parse
                // failure is caught below and skips both the offset and the service start.
                int serviceTime = Integer.parseInt(jsonObject.getString("timestamp"));
                int phoneTime = Integer.parseInt(CommonUtil.currentTimeSeconds());
                // Stores server time minus phone time in seconds. Example: server 1000 and phone
                // 990 store 10.
                PrefsUtil.putInt(BaseApplication.getInstance().getApplicationContext(), "time_key", serviceTime - phoneTime);// 本机时间与返回时间差
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(new Intent(this, KeepLiveService.class));//开启service长连接服务
                } else {
                    startService(new Intent(this, KeepLiveService.class));
                }
            } catch (JSONException je) {
                je.printStackTrace();
            }
        }
    }

    /**
     * 申请定位权限
     */
    public final void requestLocationPermission() {
        // With permission already held, it goes straight to the countdown and waits for a lat_lng
        // event.
        if (hasLocationPermission()) {
            isPermission = true;
            startLocationTimer();//开启定位倒计时
        } else {
            XXPermissions permissionHelper = XXPermissions.with(StartActivity.this);// 申请定位权限
            permissionHelper.permission(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
            permissionHelper.request(new OnPermissionCallback() {
                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            // The onDenied flag makes later launches skip the request and navigate
                            // directly.
                            PrefsUtil.putString(StartActivity.this, "onDenied", "1");
                            // Navigation is started here only when no fix has already started it,
                            // and the flag blocks any later lat_lng event.
                            if (!getLatLng) {
                                getLatLng = true;
                                getPermissions();//拒绝权限，2秒后跳转
                            }
                            PrefsUtil.putString(StartActivity.this, "location_all", "onDenied");// 拒绝定位权限后
                            ToastUtil.show("定位权限未选择始终开启，会影响您的使用");
                        }

                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // Even a partial grant starts the countdown. Only when all are granted
                            // are onGranted stored and KeepLiveService started.
                            isPermission = true;
                            startLocationTimer();//开启定位倒计时
                            // 移除已保存的拒绝定位权限标识
                            PrefsUtil.remove(StartActivity.this, "onDenied");
                            if (all) {
                                PrefsUtil.putString(StartActivity.this, "location_all", "onGranted");// 同意定位权限后
                                //开启service长连接服务
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    startForegroundService(new Intent(StartActivity.this, KeepLiveService.class));
                                } else {
                                    startService(new Intent(StartActivity.this, KeepLiveService.class));
                                }
                            }
                        }
                    });
        }
    }

    /**
     * 请求失败提示
     */
    @Override
    public void onError(String name) {
        ToastUtil.show(name);
    }

    /**
     * 设置默认菜单
     */
    public final void initDefaultSettings() {
        // Runs once per install: sp_setting is set at the end, so later calls change nothing.
        if (!PrefsUtil.getBoolean(this, "sp_setting")) {
            // A false value is turned true, so after this both switches are on.
            if (!PrefsUtil.getBoolean(this, "sp_vibrator")) {
                PrefsUtil.putBoolean(this, "sp_vibrator", true);
            }
            if (!PrefsUtil.getBoolean(this, "sp_navigationVoice")) {
                PrefsUtil.putBoolean(this, "sp_navigationVoice", true);
            }
            // Each menu entry that reads as -1 becomes 1; any other stored value is kept.
            if (PrefsUtil.getInt(this, "sp_parent_one") == -1) {
                PrefsUtil.putInt(this, "sp_parent_one", 1);
            }
            if (PrefsUtil.getInt(this, "sp_parent_two") == -1) {
                PrefsUtil.putInt(this, "sp_parent_two", 1);
            }
            if (PrefsUtil.getInt(this, "sp_parent_three") == -1) {
                PrefsUtil.putInt(this, "sp_parent_three", 1);
            }
            if (PrefsUtil.getInt(this, "sp_parent_four") == -1) {
                PrefsUtil.putInt(this, "sp_parent_four", 1);
            }
            if (PrefsUtil.getInt(this, "sp_parent_five") == -1) {
                PrefsUtil.putInt(this, "sp_parent_five", 1);
            }
            if (PrefsUtil.getInt(this, "sp_parent_six") == -1) {
                PrefsUtil.putInt(this, "sp_parent_six", 1);
            }
            if (PrefsUtil.getInt(this, "sp_parent_seven") == -1) {
                PrefsUtil.putInt(this, "sp_parent_seven", 1);
            }
            if (PrefsUtil.getInt(this, "sp_parent_eight") == -1) {
                PrefsUtil.putInt(this, "sp_parent_eight", 1);
            }
            if (PrefsUtil.getInt(this, "sp_parent_nine") == -1) {
                PrefsUtil.putInt(this, "sp_parent_nine", 1);
            }
            PrefsUtil.putBoolean(this, "sp_setting", true);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {// 拦截返回按键
            // Returning true swallows Back while startup is in progress.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the permission request and from location
        // settings.
        checkLocationPermission();
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Stops the countdown so onFinish cannot show its exit dialog after the activity is gone.
        cancelLocationTimer();
        if (permissionDialog != null) {
            permissionDialog.dismiss();
            permissionDialog = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1024) {//开启GPS导航结果
            try {
                locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                // Still off means the user is sent back to settings again, until GPS is enabled.
                if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    Toast.makeText(StartActivity.this, "请开启GPS导航...", Toast.LENGTH_SHORT).show();
                    //返回开启GPS导航设置界面
                    startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1024);
                } else {
                    // Push registration is done here because onCreate returned before reaching it
                    // when GPS was off.
                    initPushRegistration();
                    if ("1".equals(PrefsUtil.getString(StartActivity.this, "onDenied"))) {// 当初次进入应用拒绝定位权限之后
                        // 重启APP,点拒绝权限按钮后再次进入不自动申请定位权限
                        getPermissions();
                    } else {//否则需要申请定位权限
                        requestLocationPermission();
                    }

                    if (XXPermissions.isGranted(this, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                        // 权限已全部授予时移除SP中的onDenied标记
                        PrefsUtil.remove(StartActivity.this, "onDenied");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 重置配置
     */
    public final void resetFloatingState() {
        // Dismisses the floating window and puts AppState back to normal mode, with enabled and
        // active false.
        EasyFloat.dismiss(); // 销毁悬浮窗
        AppState.getInstance().mode = "normal";// 重置配置
        AppState.getInstance().enabled = false;
        AppState.getInstance().active = false;
    }

    /**
     * 定位权限弹窗
     */
    public final void showLocationRationale() {
        // The dialog is built once and reused on later resumes; it is pinned to the top of the
        // window.
        if (permissionDialog == null) {
            permissionDialog = new AlertDialog.Builder(this)
                    .setTitle("位置权限说明")
                    .setMessage("用于获取您的准确位置, 为您提供代驾服务")
                    .create();
            permissionDialog.getWindow().setGravity(Gravity.TOP);
        }
        permissionDialog.show();
    }

    /**
     * 60秒定位倒计时
     */
    public final void startLocationTimer() {
        try {
            if (countDownTimer == null) {
                // Counts down 60000 ms with a tick each 1000 ms.
                countDownTimer = new CountDownTimer(60000, 1000) {
                    @Override
                    @SuppressLint("DefaultLocale")
                    public void onTick(long l) {// 更新倒计时
                        if (tvGetLatLng != null) {
                            // Shows the remaining whole seconds. Example: 59000 ms left shows 59.
                            tvGetLatLng.setText(String.format("获取定位中( %dS )", l / 1000));
                        }
                    }

                    @Override
                    public void onFinish() {
                        try {
                            // On timeout the long-connection service is stopped before the user is
                            // offered the exit.
                            stopService(new Intent(StartActivity.this, KeepLiveService.class));
                            MessageDialog.show(StartActivity.this, "提示", "获取定位失败,请检查网络和位置信息是否开启，重启app重试", "是").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    // Tears down everything before exitApp: open activities, this
                                    // activity, the floating state, the app manager, then the
                                    // socket heartbeat and connection.
                                    if (AccountUtils.getActivityStack() != null) {
                                        AccountUtils.finishAll();
                                    }
                                    finish();
                                    resetFloatingState();// 重置配置，销毁悬浮窗
                                    AppManager.getInstance().release();
                                    SocketClient.getInstance().stopHeartbeat();
                                    SocketClient.getInstance().disconnect();
                                    exitApp();
                                    return false;
                                }
                            }).setCancelable(false);
                            // Nulls the timer so a later startLocationTimer can create a new
                            // countdown.
                            cancelLocationTimer();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };
                countDownTimer.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No action is taken when a request finishes.
     */
    @Override
    public void onRequestFinished(int cancelOrder) {

    }
}
