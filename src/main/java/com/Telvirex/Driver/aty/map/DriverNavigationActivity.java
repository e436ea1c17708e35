/*
 * Runs turn-by-turn driving navigation for an active order toward a destination taken from the
 * launch intent, and reports the trip to the server over the shared socket. Startup creates the
 * AMapNavi singleton. Its init callback plans a route, and a successful plan starts guidance,
 * while navigation callbacks refresh the distance, time and road labels. Socket messages update
 * the fare, the mileage and the wait-area icon, and they open or close the wait dialog. A
 * destination change or a settlement closes the screen. Each finish call here comes after
 * releaseNavi, which tears down the navigator and clears the shared navigation coordinates in
 * AppState.
 */
package com.Telvirex.Driver.aty.map;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.Telvirex.Driver.R;
import com.Telvirex.Driver.base.BaseNoTitleActivity;
import com.Telvirex.Driver.json.JsonNewOrder;
import com.Telvirex.Driver.socket.KeepLiveService;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps.AMapException;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.NaviSetting;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.view.NextTurnTipView;
import com.tellevik.upbc.cashier.event.DriverChangeEvent;
import com.tellevik.upbc.cashier.event.EventMessage;
import com.tellevik.upbc.cashier.format.FormatUtil;
import com.tellevik.upbc.cashier.socket.SocketClient;
import com.tellevik.upbc.cashier.state.AppState;
import com.tellevik.upbc.cashier.util.AccountUtils;
import com.tellevik.upbc.cashier.util.CommonUtil;
import com.tellevik.upbc.cashier.util.ToastUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.CustomDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered under this ARouter path; the route search screen is opened the same way, through
 * navigation with request code 103.
 */
@Route(path = "/navigation/driverNavigationAty")
public class DriverNavigationActivity extends BaseNoTitleActivity implements AMapNaviListener {
    @BindView(R.id.allTime)
    public TextView allTime;
    @BindView(R.id.allDitance)
    public TextView allDitance;
    @BindView(R.id.roadName)
    public TextView roadName;
    @BindView(R.id.myZoomInIntersectionView)
    public com.amap.api.navi.view.ZoomInIntersectionView myZoomInIntersectionView;
    @BindView(R.id.all_amount)
    public TextView all_amount;
    @BindView(R.id.nav_map)
    public AMapNaviView nav_map;
    @BindView(R.id.travel_mileage_value)
    public TextView travel_mileage_value;
    /**
     * Its image is chosen from the heartbeat's free and far area modes in onSocketMessage.
     */
    @BindView(R.id.weilan)
    public ImageView weilan;
    @BindView(R.id.free_area_duration)
    public TextView freeAreaDuration;
    @BindView(R.id.myDirectionView)
    public NextTurnTipView myDirectionView;
    @BindView(R.id.voice_value)
    public TextView voice_value;
    @BindView(R.id.on_way_duration)
    public TextView onWayDuration;
    /**
     * Built in onCreate and handed to nav_map; releaseNavi sets it to null, and nothing here
     * builds it again.
     */
    public AMapNaviViewOptions viewOptions;
    /**
     * Destination latitude, with destLng below; a missing extra leaves 0, and calculateRoute
     * treats an exact 0.0 in either one as a bad coordinate and closes the screen.
     */
    public double destLat;
    public double destLng;
    /**
     * Set only by onActivityResult from the route search result's "city" extra, then sent in the
     * destination change message and in the DriverChangeEvent.
     */
    public String endName;
    /**
     * Compared with "relink_wait" in onCreate; when they are equal, the wait page dialog opens
     * right away.
     */
    public String relinkMode;
    /**
     * The navigator singleton, or null after releaseNavi; initNavi creates it only while it is
     * null, so a repeated call does not register the listener twice.
     */
    public AMapNavi aMapNavi;
    /**
     * Mirrors whether voice guidance is on; it starts true because initNavi calls startSpeak, and
     * the voice button flips it together with the icon.
     */
    public boolean voiceOn = true;

    @Override
    public void initViews() {
        ImmersionBar.with(this).titleBar(statusBarView).statusBarColor(R.color.ns_radio_group_text_color_selector).init();
        // The destination must be read before initNavi, because the first route is planned from
        // destLat and destLng once the navigator reports init success.
        destLat = getIntent().getDoubleExtra("lat", 0);
        destLng = getIntent().getDoubleExtra("lng", 0);
        relinkMode = getIntent().getStringExtra("relink_wait");

        initNavi();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_driver_navigation;
    }

    /**
     * Sets up the navigator only when none exists: the privacy flags are recorded before
     * getInstance, then this activity is added as listener, and built-in voice, camera updates,
     * speech and GPS are switched on. Init success later arrives in onInitNaviSuccess, which plans
     * the first route. An AMapException is only printed; if getInstance itself throws, aMapNavi
     * stays null and the voice button does nothing.
     */
    public final void initNavi() {
        if (aMapNavi == null) {
            try {
                NaviSetting.updatePrivacyShow(this, true, true);
                NaviSetting.updatePrivacyAgree(this, true);
                aMapNavi = AMapNavi.getInstance(this);
                aMapNavi.addAMapNaviListener(this);
                aMapNavi.setUseInnerVoice(true, true);
                aMapNavi.setCameraInfoUpdateEnabled(true);
                aMapNavi.startSpeak();
                aMapNavi.startGPS();
            } catch (AMapException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data == null) return;

        if (requestCode == 103) {
            releaseNavi();
            destLat = data.getDoubleExtra("lat", 0);
            destLng = data.getDoubleExtra("lng", 0);
            endName = data.getStringExtra("city");
            nav_map.removeAllViews();
            // Longitude comes first: lat 30.5 and lng 114.3 give "114.3,30.5". JSONObject.quote
            // escapes the name, and String.valueOf turns a null city into the text null.
            String destLatLng = destLng + "," + destLat;
            SocketClient.getInstance().send("{\"ws_mode\":\"driverChangeEndInfo\",\"end_name\":" + JSONObject.quote(String.valueOf(endName)) + ",\"end_coordinate\":\"" + destLatLng + "\",\"order_code\":\"" + AppState.getInstance().orderCode + "\"}");
            EventBus.getDefault().post(new DriverChangeEvent("driver_change", destLat, destLng, endName));
            finish();
        }
    }

    @Override
    public void onArriveDestination() {
        MessageDialog
                .show(this, "提示", "目的地已到达，是否重新修改终点", "修改", "完成订单", "取消")
                .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        ARouter.getInstance().build("/routesearch/RouteSearchAty")
                                .navigation(DriverNavigationActivity.this, 103);
                        return false;
                    }
                }).setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
            @Override
            public boolean onClick(BaseDialog baseDialog, View v) {
                // Settlement is only offered when isFastClick() returns false; otherwise the
                // button just closes the dialog.
                if (!isFastClick()) {
                    showConfirmDialog("确定结算？", "是", "否", DriverNavigationActivity.this, 2);
                }
                return false;
            }
        }).setOnOtherButtonClickListener(new OnDialogButtonClickListener() {
            @Override
            public boolean onClick(BaseDialog baseDialog, View v) {
                return false;
            }
        });

    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {
        ToastUtil.show("路径规划失败，请重试");
        releaseNavi();
        finish();
    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
        dismissTipDialog();
        aMapNavi.startNavi(1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        nav_map.onCreate(savedInstanceState);
        registerEventBus(this);
        initPageDialog();

        nav_map.setAMapNaviViewListener(this);
        nav_map.setNaviMode(0);
        viewOptions = new AMapNaviViewOptions();
        viewOptions.setLayoutVisible(false);
        viewOptions.setAfterRouteAutoGray(true);
        viewOptions.setTilt(0);
        viewOptions.setAutoLockCar(true);
        viewOptions.setLaneInfoShow(true);
        nav_map.setViewOptions(viewOptions);
        nav_map.setLazyNextTurnTipView(myDirectionView);

        nav_map.getMap().getUiSettings().setRotateGesturesEnabled(false);//禁止旋转
        //禁止俯视
        nav_map.getMap().getUiSettings().setTiltGesturesEnabled(false);
        //允许地图拖动
        nav_map.getMap().getUiSettings().setScrollGesturesEnabled(true);
        //隐藏缩放按钮
        nav_map.getMap().getUiSettings().setZoomControlsEnabled(false);

        // In relink mode the wait page dialog opens with code 10, so its result is handled by case
        // 10 in onDialogResult.
        if ("relink_wait".equals(relinkMode)) {
            showPageDialog(this, 10, this);
        }

    }

    @Override
    public void hideCross() {
        // Hides the enlarged junction picture that showCross made visible.
        myZoomInIntersectionView.setVisibility(View.GONE);

    }

    @Override
    public void hideLaneInfo() {

    }

    @Override
    public void hideModeCross() {

    }

    @Override
    public void notifyParallelRoad(int i) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseNavi();
        nav_map.onDestroy();
        nav_map.removeAllViews();
        unregisterEventBus(this);
    }


    @Override
    public void onDialogResult(int requestCode) {
        super.onDialogResult(requestCode);
        switch (requestCode) {
            case 66:
                if (nav_map != null) {
                    nav_map.removeAllViews();
                }
                // KeepLiveService is started as the driver leaves navigation, before the navigator
                // is torn down.
                startService(new Intent(this, KeepLiveService.class));

                releaseNavi();
                finish();
                break;

            case 2: {
                // Posts driver_order_finish for other listeners to act on. finish only schedules
                // destruction, so nav_map still exists for removeAllViews below.
                EventBus.getDefault().post(new EventMessage("driver_order_finish"));
                releaseNavi();
                finish();

                if (nav_map != null) {
                    nav_map.removeAllViews();
                }

                break;
            }

            case 10:
                // Leaving the wait dialog sends wait mode "0" only while the socket is open. The
                // server's orderWait reply with wait_mode 0 then dismisses the dialog in
                // onSocketMessage.
                if ((SocketClient.getInstance() != null && SocketClient.getInstance().webSocket != null && SocketClient.getInstance().webSocket.isOpen())) {
                    sendWaitMode("0");
                } else {
                    ToastUtil.show("服务器开小差了，请稍后重试");
                }

                break;
        }
    }

    @Override
    public void onEndEmulatorNavi() {

    }

    @Override
    public void onGetNavigationText(int i, String s) {

    }

    @Override
    public void onGpsOpenStatus(boolean b) {

    }

    @Override
    public void onGpsSignalWeak(boolean b) {

    }

    @Override
    public void onInitNaviFailure() {
        super.onInitNaviFailure();
    }

    @Override
    public void onInitNaviSuccess() {
        // The first route is planned with mode 10 once the navigator is ready.
        calculateRoute(10);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed, so the activity never finishes on it directly; the exit
        // confirm with code 66 decides instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showConfirmDialog("是否退出导航", "退出", "取消", this, 66);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLocationChange(AMapNaviLocation location) {
        super.onLocationChange(location);

        // Skips fixes of location types 2, 4, 6, 8 and 9, speeds below 0.6 or above 200, and
        // accuracy above 200; only the rest update naviLat and naviLng in AppState. For example, a
        // fix at speed 0.5 while the car is stopped leaves the stored position unchanged.
        if (location.getLocationType() == 4
                || location.getLocationType() == 8
                || location.getLocationType() == 9
                || location.getLocationType() == 2
                || location.getSpeed() < 0.6F
                || location.getSpeed() > 200
                || location.getAccuracy() > 200
                || location.getLocationType() == 6)
            return;

        AppState.getInstance().naviLat = location.getCoord().getLatitude();
        AppState.getInstance().naviLng = location.getCoord().getLongitude();
    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {
        // A null update changes nothing. curRoadName holds getNextRoadName, so roadName shows the
        // distance left on the current step, then 进入, then the next road.
        if (naviInfo != null) {
            int currentDistince = naviInfo.getCurStepRetainDistance();
            String curRoadName = naviInfo.getNextRoadName();
            int leftDistance = naviInfo.getPathRetainDistance();
            int min = naviInfo.getPathRetainTime();

            roadName.setText(FormatUtil.formatDistance(currentDistince) + "进入" + curRoadName);
            allDitance.setText("剩余约" + FormatUtil.formatDistance(leftDistance));
            allTime.setText("预计" + FormatUtil.formatTime(min));
        }
    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

    }

    @Override
    public void onNaviViewLoaded() {
        super.onNaviViewLoaded();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // initNavi acts only while aMapNavi is null, so a new intent recreates the navigator only
        // after it was released.
        initNavi();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The map view follows the activity lifecycle through these forwarded calls, as in
        // onCreate, onResume, onSaveInstanceState and onDestroy.
        nav_map.onPause();
    }

    @Override
    public void onPlayRing(int i) {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The keep-screen-on flag set here is cleared in onStop, so the screen stays lit only
        // while the activity is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        nav_map.onResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        nav_map.onSaveInstanceState(outState);
    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {

    }

    @Override
    public void onStop() {
        super.onStop();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {
        // Shows the enlarged junction bitmap; hideCross hides it again.
        myZoomInIntersectionView.setImageBitmap(aMapNaviCross.getBitmap());
        myZoomInIntersectionView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

    }

    @OnClick({R.id.voice_Rea, R.id.go_on_location_rea, R.id.back_location_rea, R.id.waite_rea, R.id.change_Rea, R.id.back, R.id.already_subscribe, R.id.route_like_rea})
    public void onViewClicked(View view) {
        // The change, wait and settle buttons act only when isFastClick returns false; the others
        // act on every tap.
        switch (view.getId()) {
            case R.id.voice_Rea:
                // With aMapNavi null after releaseNavi, the voice button does nothing. Otherwise
                // it toggles speech and swaps the top drawable of voice_value between voice_off
                // and voice_on.
                if (aMapNavi != null) {
                    if (voiceOn) {
                        aMapNavi.stopSpeak();
                        voiceOn = false;
                        Drawable voice = getResources().getDrawable(R.drawable.voice_off);
                        voice_value.setCompoundDrawablesWithIntrinsicBounds(null, voice, null, null);
                    } else {
                        aMapNavi.startSpeak();
                        Drawable voice = getResources().getDrawable(R.drawable.voice_on);
                        voice_value.setCompoundDrawablesWithIntrinsicBounds(null, voice, null, null);
                        voiceOn = true;
                    }
                }
                break;
            case R.id.go_on_location_rea:
                nav_map.recoverLockMode();
                break;
            case R.id.back_location_rea:
                nav_map.displayOverview();
                break;
            case R.id.back:
                // Same exit confirm as the back key, with result code 66.
                showConfirmDialog("是否退出导航", "退出", "取消", this, 66);
                break;
            case R.id.change_Rea:
                if (!isFastClick()) {
                    // Opens route search with request code 103; its result arrives in
                    // onActivityResult.
                    ARouter.getInstance().build("/routesearch/RouteSearchAty").navigation(this, 103);
                }
                break;
            case R.id.route_like_rea:
                showRouteSettingsDialog();
                break;
            case R.id.waite_rea:
                if (!isFastClick()) {
                    // Asks the server to start waiting; the orderWait reply with wait_mode 1 opens
                    // the wait page dialog.
                    sendWaitMode("1");
                }
                break;
            case R.id.already_subscribe:
                if (!isFastClick()) {
                    showConfirmDialog("确定结算？", "是", "否", DriverNavigationActivity.this, 2);
                }
                break;
        }
    }

    @Override
    public void onSocketMessage(String ws_mode, String results, String describe, String response) {
        super.onSocketMessage(ws_mode, results, describe, response);

        // The heartbeat branch runs even when this screen is not on top. Because the wait duration,
        // distance and the free and far area modes are parsed as numbers, a null or non-numeric
        // value throws here, and nothing catches it.
        if ("driverHeartbeat".equals(ws_mode) && "success".equals(results)) {
            // A heartbeat updates the screen only when it parses to a non-null object with a
            // non-empty heat_beat_mode and non-null data. It then sets the wait timer in the page
            // dialog if that dialog's text view exists, then the fare and the mileage.
            JsonNewOrder newOrder = gson.fromJson(response, JsonNewOrder.class);
            if (newOrder == null) return;

            if (CommonUtil.isEmpty(newOrder.getHeat_beat_mode())) {
                return;
            }

            JsonNewOrder.DataBean orderInfo = newOrder.getData();
            if (orderInfo == null) return;

            if (tvDialogText != null) {
                tvDialogText.setText(FormatUtil.formatDuration(Integer.parseInt(orderInfo.getWait_duration())));
            }

            all_amount.setText("¥ " + orderInfo.getAmount());
            travel_mileage_value.setText(FormatUtil.formatDistance(Double.parseDouble(orderInfo.getOn_way_distance())));

            // The icon depends on the pair of free_area_mode and far_area_mode: 1,0 and 0,0 and
            // 0,1 each choose one drawable, while 1,1 or any other pair keeps the current icon.
            if (1 == Integer.parseInt(orderInfo.getFree_area_mode()) && Integer.parseInt(orderInfo.getFar_area_mode()) == 0) {
                weilan.setImageResource(R.drawable.normal_window);//普通获取等待费
            }

            if (Integer.parseInt(orderInfo.getFree_area_mode()) == 0 && Integer.parseInt(orderInfo.getFar_area_mode()) == 0) {
                weilan.setImageResource(R.drawable.free_window);//免费获取等待费
            }

            if (Integer.parseInt(orderInfo.getFree_area_mode()) == 0 && 1 == Integer.parseInt(orderInfo.getFar_area_mode())) {
                weilan.setImageResource(R.drawable.overtime_window);//超时获取等待费
            }
        }

        // Acts only while this activity is on top: a confirmed destination change posts
        // client_change, releases navigation and closes the screen.
        if (AccountUtils.isTopActivity("aty.map.DriverNavigationActivity")) {
            if ("driverChangeEndInfo".equals(ws_mode) && "success".equals(results)) {
                EventBus.getDefault().post(new EventMessage("client_change"));
                releaseNavi();
                finish();
            }
        }

        if (AccountUtils.isTopActivity("aty.map.DriverNavigationActivity")) {
            // orderWait replies set orderState: wait_mode 1 gives wait_order and shows the wait
            // page dialog with code 10, and any other value gives on_way_order and dismisses it. A
            // reply without wait_mode throws JSONException, which is only printed.
            if ("orderWait".equals(ws_mode) && "success".equals(results)) {
                try {
                    JSONObject dataJson = new JSONObject(response);
                    int wait_mode = dataJson.getInt("wait_mode");
                    if (wait_mode == 1) {
                        AppState.getInstance().orderState = "wait_order";
                        showPageDialog(this, 10, this);
                    } else {
                        AppState.getInstance().orderState = "on_way_order";
                        dismissPageDialog();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Sends orderWait for the current order. Callers here pass only "0" or "1", and the value is
     * written unquoted, so it becomes a JSON number.
     */
    public final void sendWaitMode(String wait_mode) {
        SocketClient.getInstance().send("{\"ws_mode\":\"orderWait\",\"wait_mode\":" + wait_mode + ",\"order_code\":\"" + AppState.getInstance().orderCode + "\"}");
    }

    /**
     * Stops speech, removes this listener, releases the location manager, and destroys the
     * settings and the singleton. It then clears aMapNavi and viewOptions so that initNavi can
     * create a new instance. The AppState navigation coordinates are reset to 0.0 even when
     * aMapNavi was already null.
     */
    public final void releaseNavi() {
        if (aMapNavi != null) {
            aMapNavi.stopSpeak();
            aMapNavi.removeAMapNaviListener(this);
            AMapNavi.releaseLocManager();
            if (aMapNavi.getNaviSetting() != null) {
                aMapNavi.getNaviSetting().destroy();
            }
            AMapNavi.destroy();
            aMapNavi = null;
            viewOptions = null;
        }

        AppState.getInstance().naviLat = 0.0;
        AppState.getInstance().naviLng = 0.0;
    }

    /**
     * Shows a full-width sheet at the bottom with five route preference switches; a route is
     * planned again only when its cancel text is tapped.
     */
    public final void showRouteSettingsDialog() {
        CustomDialog.build(this, R.layout.layout_navi_setting, new CustomDialog.OnBindView() {
            @Override
            public void onBind(final CustomDialog dialog, View v) {
                final SwitchButton shortest = (SwitchButton) v.findViewById(R.id.sb_shortest);
                final SwitchButton most_economical = (SwitchButton) v.findViewById(R.id.sb_most_economical);
                final SwitchButton no_high_way = (SwitchButton) v.findViewById(R.id.sb_no_high_way);
                final SwitchButton no_fare = (SwitchButton) v.findViewById(R.id.sb_no_fare);
                final SwitchButton no_highway_instead = (SwitchButton) v.findViewById(R.id.sb_no_highway_instead);

                // most_economical excludes the other four: turning it on unchecks them, and each
                // of the others unchecks most_economical when turned on.
                most_economical.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                        if (isChecked) {
                            shortest.setChecked(false);
                            no_highway_instead.setChecked(false);
                            no_high_way.setChecked(false);
                            no_fare.setChecked(false);
                        }
                    }
                });

                shortest.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                        if (isChecked) {
                            most_economical.setChecked(false);
                        }
                    }
                });

                // no_high_way and no_fare each disable no_highway_instead while checked, and it is
                // enabled again only when both are off. For example, with both on, turning off
                // no_fare keeps it disabled.
                no_high_way.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                        if (isChecked) {
                            most_economical.setChecked(false);
                            no_highway_instead.setEnabled(false);

                        } else {
                            if (!no_high_way.isChecked() && !no_fare.isChecked()) {
                                no_highway_instead.setEnabled(true);
                            }
                        }
                    }
                });

                no_fare.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                        if (isChecked) {
                            no_highway_instead.setEnabled(false);
                            most_economical.setChecked(false);
                        } else {
                            if (!no_high_way.isChecked() && !no_fare.isChecked()) {
                                no_highway_instead.setEnabled(true);
                            }
                        }
                    }
                });

                // In the other direction, checking no_highway_instead disables no_high_way and
                // no_fare, and unchecking it enables both.
                no_highway_instead.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                        if (isChecked) {
                            most_economical.setChecked(false);
                            no_high_way.setEnabled(false);
                            no_fare.setEnabled(false);
                        } else {
                            no_high_way.setEnabled(true);
                            no_fare.setEnabled(true);
                        }
                    }
                });

                // These row taps only show a toast about the blocked combination; they change no
                // switch.
                v.findViewById(R.id.ll_setting_no_fare).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (no_highway_instead.isChecked()) {
                            ToastUtil.show("高速优先与不走高速不能同时设置");
                        }
                    }
                });

                v.findViewById(R.id.ll_setting_dont_goes_highway).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (no_highway_instead.isChecked()) {
                            ToastUtil.show("高速优先与避免收费不能同时设置");
                        }
                    }
                });

                // This row picks one of two toasts, depending on whether no_high_way is checked.
                v.findViewById(R.id.ll_setting_dont_one).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (no_high_way.isChecked()) {
                            ToastUtil.show("不走高速与高速优先不能同时设置");
                        } else {
                            ToastUtil.show("避免收费与高速优先不能同时设置");
                        }
                    }
                });

                v.findViewById(R.id.tv_setting_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismisses the sheet, then calls calculateRoute once for each condition
                        // that holds, in this order. With shortest and no_high_way checked it
                        // calls modes 12, 13 and 15; with shortest, no_high_way and no_fare it
                        // calls 12, 13, 14, 15, 17, 18 and 16. With no switch checked, no route is
                        // planned.
                        dialog.doDismiss();
                        if (most_economical.isChecked()) {
                            calculateRoute(10);
                        }
                        if (shortest.isChecked()) {
                            calculateRoute(12);
                        }
                        if (no_high_way.isChecked()) {
                            calculateRoute(13);
                        }
                        if (no_fare.isChecked()) {
                            calculateRoute(14);
                        }
                        if (no_highway_instead.isChecked()) {
                            calculateRoute(19);
                        }

                        if (shortest.isChecked() && no_high_way.isChecked()) {
                            calculateRoute(15);
                        }

                        if (shortest.isChecked() && no_fare.isChecked()) {
                            calculateRoute(17);
                        }

                        if (shortest.isChecked() && no_highway_instead.isChecked()) {
                            calculateRoute(20);
                        }

                        if (shortest.isChecked() && no_high_way.isChecked() && no_fare.isChecked()) {
                            calculateRoute(18);
                        }

                        if (no_high_way.isChecked() && no_fare.isChecked()) {
                            calculateRoute(16);
                        }
                    }
                });
            }
        }).setCustomLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)).setAlign(BaseDialog.ALIGN.BOTTOM).show();
    }

    /**
     * Plans a drive route to destLat and destLng with the given mode, passing only the destination
     * and no waypoints. If either destination value or the AppState latitude or longitude is
     * exactly 0.0, a toast appears and the screen closes instead. Otherwise a wait dialog opens,
     * and the outcome arrives in onCalculateRouteSuccess or onCalculateRouteFailure.
     */
    public final void calculateRoute(int calculateMode) {
        List<NaviLatLng> endPoints = new ArrayList<>();

        if (0.0 == destLat || 0.0 == destLng || 0.0 == AppState.getInstance().latitude || 0.0 == AppState.getInstance().longitude) {
            ToastUtil.show("坐标出错,请重新规划路线");
            releaseNavi();
            finish();
        } else {
            endPoints.add(new NaviLatLng(destLat, destLng));
            showWaitDialog("路径规划中...", false, this);
            try {
                // Any exception thrown while starting the plan is only printed.
                aMapNavi.calculateDriveRoute(endPoints, null, calculateMode);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
