package com.Telvirex.Driver.base;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.Telvirex.Driver.R;
import com.Telvirex.Driver.json.JsonTokenDetails;
import com.Telvirex.Driver.socket.KeepLiveService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.tellevik.upbc.cashier.a4.k;
import com.tellevik.upbc.cashier.b5.j;
import com.tellevik.upbc.cashier.http.i;
import com.tellevik.upbc.cashier.f5.e;
import com.tellevik.upbc.cashier.j0.g;
import com.tellevik.upbc.cashier.j0.h;
import com.tellevik.upbc.cashier.n.b;
import com.tellevik.upbc.cashier.q7.c;
import com.tellevik.upbc.cashier.q7.m;
import com.tellevik.upbc.cashier.x3.a;
import com.tellevik.upbc.cashier.z.f;
import com.google.gson.Gson;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.ThreadMode;

public abstract class ParentActivity extends AppCompatActivity implements i, e, b {

    public UiSettings uiSettings;
    public AMap aMap;
    public Timer timer;
    public TimerTask timerTask;
    public AlertDialog pageDialog;
    public AlertDialog dialog;
    public TextView tvDialogText;
    public com.tellevik.upbc.cashier.p.a helper;
    public Gson gson = a.b();

    public Marker locationMarker;

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public boolean isLocationOpen() {
        return h.r();
    }

    public boolean isLocationEnabled() {
        return h.q(getApplicationContext());
    }

    public void addLocationMarker(AMap aMap, double wdd, double jdd) {
        if (aMap == null)
            return;
        // 自己的位置
        LatLng latlngSelf = new LatLng(wdd, jdd);
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.draggable(false);
        markerOption.position(latlngSelf);
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_location));
        markerOption.icon(bitmapDescriptor);
        // A flat marker lies on the map surface and turns and tilts with it.
        markerOption.setFlat(true);
        aMap.addMarker(markerOption);
        // The camera centres on the position held in w5.b.a() at zoom 15.5, not on the wdd/jdd
        // passed in.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(com.tellevik.upbc.cashier.w5.b.a().j, com.tellevik.upbc.cashier.w5.b.a().k), 15.5f));
    }

    public void removeLocationMarker() {
        if (locationMarker != null) {
            locationMarker.remove();
            locationMarker.destroy();
            locationMarker = null;
        }
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Any font scale other than 1 is reset by applying a default configuration, so layouts
        // ignore the system font-size setting. This check runs on every resource lookup.
        if (res.getConfiguration().fontScale != 1f) {
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // These flags let the activity show over the lock screen, turn the screen on and keep it
        // on while the window is visible.
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        com.tellevik.upbc.cashier.j0.b.a(this);

        ARouter.getInstance().inject(getApplicationContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        com.tellevik.upbc.cashier.j0.b.b(this);
    }

    /**
     * 关闭提示弹窗*/
    public void dismissTipDialog() {
        try {
            TipDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissPageDialog() {
        try {
            if (pageDialog != null) {
                if (pageDialog.isShowing()) {
                    pageDialog.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void exitApp() {
        try {
            ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> list = activityManager.getRunningAppProcesses();
            // Every process in the list except this one is killed first, then this one.
            // System.exit runs only if killProcess has not already ended the process. Failures are
            // printed and ignored.
            for (ActivityManager.RunningAppProcessInfo apinfo : list) {
                if (apinfo.pid != Process.myPid()) {
                    Process.killProcess(apinfo.pid);
                }
            }
            //销毁进程
            Process.killProcess(Process.myPid());
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 服务器socket服务连接超时监听*/
    public void startTimeoutWatch(final AppCompatActivity activity, final String strMessgae) {
        try {
            showLoading(strMessgae);
            // showLoading still runs on every call. A second watch is never started while a timer
            // or task is still set, and the earlier one keeps its schedule.
            if (timer != null)
                return;
            if (timerTask != null)
                return;
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    try {
                        // This runs on the java.util.Timer thread, not the main thread. The dialog
                        // is read afresh through the static accessor on each run.
                        if (getLoadingDialog(ParentActivity.this) == null)
                            return;
                        if (!getLoadingDialog(ParentActivity.this).isShowing())
                            return;
                        //关闭socket服务
                        stopService(new Intent(ParentActivity.this,KeepLiveService.class));
                        MessageDialog.show(activity, "提示", "服务器连接超时,请重启app", "是").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                stopTimeoutWatch();
                                if (com.tellevik.upbc.cashier.j0.b.d() != null)
                                    com.tellevik.upbc.cashier.j0.b.c();
                                finish();
                                exitApp();
                                return false;
                            }
                        }).setCancelable(false);
                        stopTimeoutWatch();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            //每12秒触发一次;
            timer.schedule(timerTask, 12 * 1000, 12 * 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopTimeoutWatch() {
        if (dialog != null)
            if (dialog.isShowing())
                dialog.dismiss();
        // The loading dialog is dismissed even when no watch is running. Both fields are cleared
        // together so the next startTimeoutWatch can schedule a fresh timer. If only one of them
        // is set, nothing is cancelled.
        if (timer == null)
            return;
        if (timerTask == null)
            return;
        timer.cancel();
        timerTask.cancel();
        timer = null;
        timerTask = null;
    }

    public void registerEventBus(Activity activity) {
        if (!c.c().j(activity)) {
            c.c().q(activity);
        }
    }

    public void unregisterEventBus(Activity activity) {
        if (c.c().j(activity)) {
            c.c().s(activity);
        }
    }

    /**
     * 判断触摸点是否在输入框之外
     */
    public final boolean isTouchOutsideEditText(View v, MotionEvent event) {
        boolean flag = false;
        if (v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationOnScreen(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // The edges are exclusive, so a touch exactly on the border counts as outside. A
            // focused view that is null or not an EditText always gives false.
            if (event.getRawX() > left && event.getRawX() < right
                    && event.getRawY() > top && event.getRawY() < bottom) {
            } else {
                flag = true;
            }
        }
        return flag;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //隐藏键盘
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev)) {
                h.p(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // getResources is called only for its side effect of resetting the font scale.
        if (newConfig.fontScale != 1) {
            getResources();
        }
    }

    /**
     * 清除编辑框焦点*/
    public void clearRecyclerFocus(final RecyclerView rv) {
        rv.setFocusableInTouchMode(false);
        rv.requestFocus();
    }

    @m(threadMode = ThreadMode.MAIN)
    public void setMessgae(com.tellevik.upbc.cashier.b0.h messageEvent) {
        try {
            // Only events whose e() equals "socket_code" reach onSocketMessage. Exceptions thrown
            // by a subclass handler are printed and dropped.
            if ("socket_code".equals(messageEvent.e()))
                onSocketMessage(messageEvent.c(), messageEvent.b(), messageEvent.d(), messageEvent.a());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This is an empty hook that subclasses override to handle forwarded socket messages.
     */
    public void onSocketMessage(String strCode, String strFrom, String strMsg, String strBody) {

    }

    public void setupRefreshLayout(SmartRefreshLayout singleRefereshLayout) {
        singleRefereshLayout.J(this);
        singleRefereshLayout.G(false);
    }

    @Override
    public void h(String resultData, String strKey) {

        dismissTipDialog();
    }

    @Override
    public void d(int id) {
    }

    @Override
    public void n(int id) {
    }

    @Override
    public void i(String strMsg) {
        dismissTipDialog();
        g.a(strMsg);
    }

    @Override
    public void j(int stateCode) {
        dismissTipDialog();
    }

    /**
     * 展示确认弹窗
     */
    public void showConfirmDialog(String msg, String left, String right, b callback, int videoId) {
        try {
            MessageDialog.show(this, "提示", msg, left, right)
                    .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            // The OK button passes videoId to d and the cancel button passes it to
                            // n, both on the same callback.
                            callback.d(videoId);
                            return false;
                        }
                    }).setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                @Override
                public boolean onClick(BaseDialog baseDialog, View v) {
                    callback.n(videoId);
                    return false;
                }
            }).setCancelable(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showWaitDialog(String content, boolean isTouchOutSide, AppCompatActivity activity) {
        try {
            if (!f.g(activity)) {
                WaitDialog.show(activity, content).setCancelable(isTouchOutSide);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showLoadingDialog(boolean isTouchOutSide, AppCompatActivity activity) {
        try {
            if (!f.g(activity))
                WaitDialog.show(activity, "加载中...").setCancelable(isTouchOutSide);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void focusInput(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // This asks the window to keep the soft keyboard visible whenever it gets focus.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    public void initPageDialog() {
        try {
            pageDialog = new AlertDialog.Builder(this, R.style.Dialog_Fullscreen).create();
            pageDialog.setCancelable(false);
            pageDialog.setCanceledOnTouchOutside(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showPageDialog(b callback, int callbackType, Activity activity) {
        try {
            if (!f.g(activity)) {
                // pageDialog must already exist from initPageDialog; otherwise the call throws
                // inside the try and nothing shows. A dialog that is already showing is left as it
                // is, so its button keeps the callback from the earlier call.
                if (!pageDialog.isShowing()) {
                    // show() comes before setContentView because AlertDialog installs its own
                    // layout when first shown, which would replace content set earlier.
                    pageDialog.show();
                    View contentView = View.inflate(this, R.layout.page_confirm_dialog, null);
                    pageDialog.setContentView(contentView);
                    ImageView ivContext = (ImageView) contentView.findViewById(R.id.iv_context);
                    tvDialogText = (TextView) contentView.findViewById(R.id.tv_dialog_text);
                    com.tellevik.upbc.cashier.x1.b.v(this).r(R.drawable.dialog_sound).t0(ivContext);
                    Button btnSure = (Button) contentView.findViewById(R.id.btn_sure);
                    btnSure.setOnClickListener(view -> callback.d(callbackType));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void launchMiniProgram(String appId, String userName, String path) {
        IWXAPI api = WXAPIFactory.createWXAPI(this, appId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;;  // 填写微信小程序原始id
        req.path = path;         //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    public void launchThirdPay(String addr, Map<String, String> data) {
        dismissTipDialog();

        Map header = new HashMap();
        String hashKey = com.tellevik.upbc.cashier.f0.b.a().b();
        String token = com.tellevik.upbc.cashier.j0.f.e(this, "token");
        String registrationID = com.tellevik.upbc.cashier.j0.f.e(this, "sp_registrationID");
        String version = com.tellevik.upbc.cashier.j0.c.a(this);
        String cityTag = com.tellevik.upbc.cashier.j0.f.e(this, "city_tag");
        header.put("token", token);
        header.put("hash-key", hashKey);
        header.put("platform", "android");
        header.put("app-version", version);
        header.put("registration-id", registrationID);
        header.put("port", "driver");
        header.put("city-tag", cityTag);

        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID";;  // 填写微信小程序原始id
        // The header map, the request data and the target address are passed as query parameters
        // of the page path. The header values come from stored preferences and may be null.
        req.path = "pages/thirdPay/pay?header=" + gson.toJson(header) + "&postData=" + gson.toJson(data) + "&postUrl=" + addr;         //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    public void payWithAlipay(String forward) {
        PackageManager packageManager = getPackageManager();
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, so the catch
            // shows the same message as the null branch.
            PackageInfo packageInfo = packageManager.getPackageInfo("com.eg.android.AlipayGphone", 0);
            if (packageInfo != null) {
                com.tellevik.upbc.cashier.k3.c alipayRequest = new com.tellevik.upbc.cashier.k3.c();
                alipayRequest.b = "04";
                alipayRequest.a = forward;
                com.tellevik.upbc.cashier.k3.b.d(this).a();
                com.tellevik.upbc.cashier.k3.b.d(this).h(alipayRequest);
            } else {
                g.a("未安装支付宝");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            g.a("未安装支付宝");
        }
    }

    public boolean hasLocationPermission() {
        boolean result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From Android 10 on, background location is a separate permission, so it is required
            // as well there.
            result = k.c(this, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        } else {
            result = k.c(this, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        }
        return result;
    }

    public String getAdCodePrefix() {
        // A prefix is produced only for codes longer than 5 characters, and it is their first 4
        // characters, e.g. "440305" gives "4403". When h.s is true for the stored value, or the
        // value has 5 characters or fewer, the result is "".
        String admin = h.s(com.tellevik.upbc.cashier.j0.f.e(this, "sp_adCode")) ? "" :
                com.tellevik.upbc.cashier.j0.f.e(this, "sp_adCode").length() > 5 ?
                        com.tellevik.upbc.cashier.j0.f.e(this, "sp_adCode").substring(0, 4) : "";
        return admin;
    }

    public JsonTokenDetails.DataBean getTokenDetails() {
        String strDE = com.tellevik.upbc.cashier.j0.f.l(getApplicationContext(), "TOKEN_DE");
        // This returns null when f.l gives null. Otherwise the stored JSON is parsed as it is.
        if (strDE == null)
            return null;
        JsonTokenDetails.DataBean bean = gson.fromJson(strDE, JsonTokenDetails.DataBean.class);
        return bean;
    }

    @Override
    public void b(@NonNull j newState) {

    }

    @Override
    public void f(@NonNull j newState) {

    }

    /**
     * This static accessor is used by the timeout task to read the current loading dialog.
     */
    public static AlertDialog getLoadingDialog(ParentActivity parentActivity)
    {
        return parentActivity.dialog;
    }

    //全屏的等待框，显示提示文字
    public final void showLoading(String strMessgae) {
        try {
            // The dialog and its view are built once and reused by later calls. The message text
            // is set again each time the dialog is shown.
            if (dialog == null) {
                dialog = new AlertDialog.Builder(ParentActivity.this, R.style.Dialog_Fullscreen).create();
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialogView = View.inflate(ParentActivity.this, R.layout.dialog_loading, null);
                tv = (TextView) dialogView.findViewById(R.id.dialog_loading_tv);
                RelativeLayout dialog_loading_rl = (RelativeLayout) dialogView.findViewById(R.id.dialog_loading_rl);
                //设置透明度
                dialog_loading_rl.setAlpha(0.6f);
                dialog_loading_rl.setBackgroundResource(R.drawable.dialog_loading_rl_bg);
            }
            if (dialog != null && !dialog.isShowing() && tv != null && dialogView != null
                    && !isFinishing() || !isDestroyed()) {
                // This follows the same order as the page dialog: the content view is set after
                // show().
                dialog.show();
                tv.setText(strMessgae);
                dialog.setContentView(dialogView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public View dialogView;
    public TextView tv;
}
