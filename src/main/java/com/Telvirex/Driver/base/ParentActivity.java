/*
 * Base activity that driver screens extend. It holds helpers for the map location marker, several
 * dialogs, a socket-connection timeout watch, EventBus registration and launching payment flows.
 * onCreate adds the activity to AccountUtils' activity stack and onDestroy removes it, and every
 * getResources call forces the font scale back to default. Socket events posted on EventBus reach
 * setMessgae, which forwards them to the empty onSocketMessage hook. The loading dialog built by
 * showLoading is the same dialog the timeout task polls and stopTimeoutWatch dismisses, so those
 * three methods share the dialog, tv and dialogView fields.
 */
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
import com.bumptech.glide.Glide;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.hjq.permissions.XXPermissions;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tellevik.upbc.cashier.api.DriverApiClient;
import com.tellevik.upbc.cashier.callback.DialogCallback;
import com.tellevik.upbc.cashier.common.HashKeyProvider;
import com.tellevik.upbc.cashier.event.SocketMessageEvent;
import com.tellevik.upbc.cashier.http.HttpListener;
import com.tellevik.upbc.cashier.image.LoadingChecker;
import com.tellevik.upbc.cashier.json.GsonUtil;
import com.tellevik.upbc.cashier.state.AppState;
import com.tellevik.upbc.cashier.util.AccountUtils;
import com.tellevik.upbc.cashier.util.CommonUtil;
import com.tellevik.upbc.cashier.util.PrefsUtil;
import com.tellevik.upbc.cashier.util.ToastUtil;
import com.tellevik.upbc.cashier.util.VersionUtil;
import com.google.gson.Gson;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Abstract, so it is only used through subclasses. It is itself the HttpListener, refresh listener
 * and DialogCallback that it hands to helpers such as setupRefreshLayout.
 */
public abstract class ParentActivity extends AppCompatActivity implements HttpListener, OnRefreshLoadMoreListener, DialogCallback {

    public UiSettings uiSettings;
    public AMap aMap;
    /**
     * timer and timerTask are both non-null only while a timeout watch is scheduled.
     * startTimeoutWatch checks them to avoid scheduling a second task, and stopTimeoutWatch clears
     * them.
     */
    public Timer timer;
    public TimerTask timerTask;
    /**
     * Created by initPageDialog. showPageDialog reads it without a null check, so initPageDialog
     * has to run first; otherwise the resulting exception is caught and printed and nothing is
     * shown.
     */
    public AlertDialog pageDialog;
    /**
     * Full-screen loading dialog, created lazily by showLoading. The timeout task reads it through
     * getLoadingDialog.
     */
    public AlertDialog dialog;
    /**
     * Rebound each time showPageDialog inflates a fresh layout, so it always points at the text
     * view of the latest page dialog.
     */
    public TextView tvDialogText;
    public DriverApiClient helper;
    /**
     * Shared Gson instance, used both to parse the stored token details and to build the
     * mini-program pay path.
     */
    public Gson gson = GsonUtil.getGson();

    /**
     * Holds at most one self-location marker, because addLocationMarker removes the previous one
     * before adding another.
     */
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

    public boolean isFastClick() {
        return CommonUtil.isFastClick();
    }

    public boolean isLocationEnabled() {
        return CommonUtil.isLocationEnabled(getApplicationContext());
    }

    public void addLocationMarker(AMap aMap, double wdd, double jdd) {
        // wdd is passed as the LatLng latitude and jdd as the longitude. With a null map the
        // method returns and the existing marker is left in place.
        if (aMap == null)
            return;
        // 自己的位置
        LatLng latlngSelf = new LatLng(wdd, jdd);
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.draggable(false);
        markerOption.position(latlngSelf);
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_location));
        markerOption.icon(bitmapDescriptor);
        markerOption.setFlat(true);
        // The old marker is removed before the field is overwritten. If the reference were
        // replaced first, the old marker would stay on the map with nothing left to remove it.
        removeLocationMarker();
        locationMarker = aMap.addMarker(markerOption);
        // The camera centres on the position held in AppState at zoom 15.5, not on the wdd/jdd
        // passed in.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(AppState.getInstance().latitude, AppState.getInstance().longitude), 15.5f));
    }

    public void removeLocationMarker() {
        if (locationMarker != null) {
            // remove takes the marker off the map and destroy releases it. Setting the field to
            // null makes a second call a no-op.
            locationMarker.remove();
            locationMarker.destroy();
            locationMarker = null;
        }
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Any fontScale other than 1 (for example 1.3 from the system font setting) replaces the
        // configuration with defaults. Text, inflated layouts and the decoded marker icon
        // therefore ignore the user's font size. This runs on every getResources call.
        if (res.getConfiguration().fontScale != 1f) {
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The flags are added before super.onCreate so the window can appear over the lock screen,
        // turn the screen on and keep it on while this activity is visible.
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        // The stack entry added here is what the timeout dialog later closes through
        // AccountUtils.finishAll.
        AccountUtils.addActivity(this);

        ARouter.getInstance().inject(getApplicationContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AccountUtils.removeActivity(this);
    }

    /**
     * 关闭提示弹窗*/
    public void dismissTipDialog() {
        // TipDialog.dismiss is static. Wrapping it lets onSuccess, onError and the other callbacks
        // call it whether or not a tip is showing.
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
            // Kills every listed process whose pid differs from this one, then this process
            // itself. System.exit is reached only if that kill call returns.
            ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> list = activityManager.getRunningAppProcesses();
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
            // showLoading runs on every call, even when a watch already exists. Repeated calls
            // therefore only refresh the loading text and do not restart the 12-second countdown.
            showLoading(strMessgae);
            // If either field is non-null, a task is already pending, so no second timer is
            // created.
            if (timer != null)
                return;
            if (timerTask != null)
                return;
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    try {
                        // While the loading dialog is missing or hidden, the task returns and
                        // keeps its schedule, so the check repeats every 12 seconds until
                        // stopTimeoutWatch cancels it.
                        if (getLoadingDialog(ParentActivity.this) == null)
                            return;
                        if (!getLoadingDialog(ParentActivity.this).isShowing())
                            return;
                        //关闭socket服务
                        stopService(new Intent(ParentActivity.this,KeepLiveService.class));
                        // The timeout prompt cannot be cancelled. Its OK button stops the watch,
                        // finishes every activity in the AccountUtils stack and this one, then
                        // calls exitApp.
                        MessageDialog.show(activity, "提示", "服务器连接超时,请重启app", "是").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                stopTimeoutWatch();
                                if (AccountUtils.getActivityStack() != null)
                                    AccountUtils.finishAll();
                                finish();
                                exitApp();
                                return false;
                            }
                        }).setCancelable(false);
                        // Called right after the prompt is shown. It hides the loading dialog and
                        // cancels the timer, so the prompt appears only once per watch.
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
        // The loading dialog is dismissed even when no watch is running. The timer is cancelled
        // only when both fields exist, and both are nulled so a later startTimeoutWatch can
        // schedule again.
        if (dialog != null)
            if (dialog.isShowing())
                dialog.dismiss();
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
        // The isRegistered check makes repeated calls harmless, since EventBus throws when an
        // already registered subscriber registers again.
        if (!EventBus.getDefault().isRegistered(activity)) {
            EventBus.getDefault().register(activity);
        }
    }

    public void unregisterEventBus(Activity activity) {
        if (EventBus.getDefault().isRegistered(activity)) {
            EventBus.getDefault().unregister(activity);
        }
    }

    /**
     * 判断触摸点是否在输入框之外
     */
    public final boolean isTouchOutsideEditText(View v, MotionEvent event) {
        // Returns true only for an EditText whose bounds do not strictly contain the raw screen
        // point. A null view or any other view gives false. Edges count as outside: for a field at
        // left 0 with width 100, rawX 0 and rawX 100 are both outside.
        boolean flag = false;
        if (v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationOnScreen(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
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
            // Only ACTION_DOWN is checked, against the currently focused view. The event still
            // goes to super afterwards, so the touched view receives it after the keyboard is
            // hidden.
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev)) {
                CommonUtil.hideKeyboard(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Calling getResources here reapplies the default-font reset after the system scale
        // changes.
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

    /**
     * Delivered on the main thread whatever thread posts the event, and only while this activity
     * is registered through registerEventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setMessgae(SocketMessageEvent messageEvent) {
        try {
            // Only events whose getKind() equals "socket_code" reach onSocketMessage. Exceptions thrown
            // by a subclass handler are printed and dropped.
            if ("socket_code".equals(messageEvent.getKind()))
                onSocketMessage(messageEvent.getMode(), messageEvent.getStatus(), messageEvent.getMsg(), messageEvent.getData());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives getMode as strCode, getStatus as strFrom, then getMsg and getData, in that order.
     * This base version ignores all of them.
     */
    public void onSocketMessage(String strCode, String strFrom, String strMsg, String strBody) {

    }

    public void setupRefreshLayout(SmartRefreshLayout singleRefereshLayout) {
        // The activity receives both refresh and load-more callbacks. Auto load-more is off, so
        // reaching the list bottom does not trigger onLoadMore by itself.
        singleRefereshLayout.setOnRefreshLoadMoreListener(this);
        singleRefereshLayout.setEnableAutoLoadMore(false);
    }

    @Override
    public void onSuccess(String resultData, String strKey) {

        // The base handler ignores resultData and strKey and only closes any tip dialog.
        dismissTipDialog();
    }

    @Override
    public void onDialogResult(int id) {
    }

    @Override
    public void onDialogCancel(int id) {
    }

    @Override
    public void onError(String strMsg) {
        dismissTipDialog();
        // Errors are reported as a toast after the tip dialog is closed.
        ToastUtil.show(strMsg);
    }

    @Override
    public void onStatusCode(int stateCode) {
        dismissTipDialog();
    }

    /**
     * 展示确认弹窗
     */
    public void showConfirmDialog(String msg, String left, String right, DialogCallback callback, int videoId) {
        try {
            // left becomes the OK button text and right the cancel button text. callback does not
            // have to be this activity.
            MessageDialog.show(this, "提示", msg, left, right)
                    .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            // The OK button passes videoId to onDialogResult and the cancel button
                            // passes it to onDialogCancel, both on the same callback.
                            callback.onDialogResult(videoId);
                            return false;
                        }
                    }).setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                @Override
                public boolean onClick(BaseDialog baseDialog, View v) {
                    callback.onDialogCancel(videoId);
                    return false;
                }
            }).setCancelable(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showWaitDialog(String content, boolean isTouchOutSide, AppCompatActivity activity) {
        try {
            // The LoadingChecker guard keeps the dialog from being shown on a destroyed activity.
            // isTouchOutSide controls whether the dialog can be cancelled.
            if (!LoadingChecker.isDestroyed(activity)) {
                WaitDialog.show(activity, content).setCancelable(isTouchOutSide);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showLoadingDialog(boolean isTouchOutSide, AppCompatActivity activity) {
        try {
            // Same as showWaitDialog, but with fixed loading text.
            if (!LoadingChecker.isDestroyed(activity))
                WaitDialog.show(activity, "加载中...").setCancelable(isTouchOutSide);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void focusInput(Activity activity, EditText editText) {
        // Makes the field focusable in both modes before requesting focus. The soft-input mode
        // then asks the window to keep the keyboard visible.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    public void initPageDialog() {
        try {
            // Back presses and outside touches do not close this dialog, so it closes only through
            // code such as dismissPageDialog. Each call replaces the stored dialog.
            pageDialog = new AlertDialog.Builder(this, R.style.Dialog_Fullscreen).create();
            pageDialog.setCancelable(false);
            pageDialog.setCanceledOnTouchOutside(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showPageDialog(DialogCallback callback, int callbackType, Activity activity) {
        try {
            if (!LoadingChecker.isDestroyed(activity)) {
                // The layout is built only when the dialog is not already showing. setContentView
                // runs after show, replacing AlertDialog's default layout with a freshly inflated
                // one. The sure button reports callbackType to the callback but does not dismiss
                // the dialog.
                if (!pageDialog.isShowing()) {
                    pageDialog.show();
                    View contentView = View.inflate(this, R.layout.page_confirm_dialog, null);
                    pageDialog.setContentView(contentView);
                    ImageView ivContext = (ImageView) contentView.findViewById(R.id.iv_context);
                    tvDialogText = (TextView) contentView.findViewById(R.id.tv_dialog_text);
                    Glide.with(this).load(R.drawable.dialog_sound).into(ivContext);
                    Button btnSure = (Button) contentView.findViewById(R.id.btn_sure);
                    btnSure.setOnClickListener(view -> callback.onDialogResult(callbackType));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void launchMiniProgram(String appId, String userName, String path) {
        // Opens the released build of the mini program identified by userName at the given path,
        // using an API object created for appId.
        IWXAPI api = WXAPIFactory.createWXAPI(this, appId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;;  // 填写微信小程序原始id
        req.path = path;         //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    public void launchThirdPay(String addr, Map<String, String> data) {
        // Clears any tip dialog before leaving the app for the mini program.
        dismissTipDialog();

        // The request header is built from stored prefs plus fixed platform and port values. It is
        // sent to the mini program as JSON in the header query parameter, alongside postData (data
        // as JSON) and postUrl (addr).
        Map header = new HashMap();
        String hashKey = HashKeyProvider.getInstance().getHashKey();
        String token = PrefsUtil.getString(this, "token");
        String registrationID = PrefsUtil.getString(this, "sp_registrationID");
        String version = VersionUtil.getAppVersion(this);
        String cityTag = PrefsUtil.getString(this, "city_tag");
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
        req.path = "pages/thirdPay/pay?header=" + gson.toJson(header) + "&postData=" + gson.toJson(data) + "&postUrl=" + addr;         //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    public void payWithAlipay(String forward) {
        PackageManager packageManager = getPackageManager();
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, so the catch
            // block is where the not-installed toast normally appears. forward is passed unchanged
            // as payData.
            PackageInfo packageInfo = packageManager.getPackageInfo("com.eg.android.AlipayGphone", 0);
            if (packageInfo != null) {
                UnifyPayRequest alipayRequest = new UnifyPayRequest();
                alipayRequest.payChannel = "04";
                alipayRequest.payData = forward;
                UnifyPayPlugin.getInstance(this).clean();
                UnifyPayPlugin.getInstance(this).sendPayRequest(alipayRequest);
            } else {
                ToastUtil.show("未安装支付宝");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            ToastUtil.show("未安装支付宝");
        }
    }

    public boolean hasLocationPermission() {
        boolean result;
        // From Android 10 (Q), background location is a separate permission, so all three must be
        // granted. Below Q, coarse and fine location are enough. isGranted is true only if every
        // listed permission is held.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            result = XXPermissions.isGranted(this, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        } else {
            result = XXPermissions.isGranted(this, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        }
        return result;
    }

    public String getAdCodePrefix() {
        // A prefix is produced only for codes longer than 5 characters, and it is their first 4
        // characters, e.g. "440305" gives "4403". When CommonUtil.isEmpty is true for the stored value, or the
        // value has 5 characters or fewer, the result is "".
        String admin = CommonUtil.isEmpty(PrefsUtil.getString(this, "sp_adCode")) ? "" :
                PrefsUtil.getString(this, "sp_adCode").length() > 5 ?
                        PrefsUtil.getString(this, "sp_adCode").substring(0, 4) : "";
        return admin;
    }

    public JsonTokenDetails.DataBean getTokenDetails() {
        String strDE = PrefsUtil.getDetail(getApplicationContext(), "TOKEN_DE");
        // This returns null when getDetail gives null. Otherwise the stored JSON is parsed as it is.
        if (strDE == null)
            return null;
        JsonTokenDetails.DataBean bean = gson.fromJson(strDE, JsonTokenDetails.DataBean.class);
        return bean;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout newState) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout newState) {

    }

    public static AlertDialog getLoadingDialog(ParentActivity parentActivity)
    {
        // Static accessor used by the timeout task to read the loading dialog of the enclosing
        // activity.
        return parentActivity.dialog;
    }

    //全屏的等待框，显示提示文字
    public final void showLoading(String strMessgae) {
        try {
            // The dialog, its view and tv are built once and reused. Later calls only show the
            // dialog again with new text.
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
                dialog.show();
                tv.setText(strMessgae);
                // Setting the content after show replaces AlertDialog's default layout with
                // dialogView, the same pattern showPageDialog uses.
                dialog.setContentView(dialogView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * dialogView and tv stay null until the first showLoading call fills them.
     */
    public View dialogView;
    public TextView tv;
}
