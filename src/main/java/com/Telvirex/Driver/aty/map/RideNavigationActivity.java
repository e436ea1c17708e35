/*
 * Runs turn-by-turn ride navigation with the AMap navigation library, from the coordinates held in
 * AppState to a destination passed in the launching intent. initViews creates the AMapNavi
 * instance and registers this activity as its listener. onInitNaviSuccess then requests a ride
 * route, a successful route callback starts navigation, and onNaviInfoUpdate keeps the road,
 * distance and time labels current. Buttons in onViewClicked open confirm dialogs whose mode
 * numbers come back through onDialogResult, and route search results return through
 * onActivityResult. Each path that finishes this activity calls destroyNavi first, and a repeated
 * destroyNavi does nothing.
 */
package com.Telvirex.Driver.aty.map;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.Telvirex.Driver.R;
import com.Telvirex.Driver.base.BaseNoTitleActivity;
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
import com.amap.api.navi.view.ZoomInIntersectionView;
import com.tellevik.upbc.cashier.state.AppState;
import com.tellevik.upbc.cashier.event.DriverChangeEvent;
import com.tellevik.upbc.cashier.event.PhotoEvent;
import com.tellevik.upbc.cashier.format.FormatUtil;
import com.tellevik.upbc.cashier.util.CommonUtil;
import com.tellevik.upbc.cashier.util.PrefsUtil;
import com.tellevik.upbc.cashier.util.ToastUtil;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;

/**
 * ARouter resolves this path to the activity, so callers building it must pass endLat, endLng and
 * consumer_phone extras for the route and the call button to work.
 */
@Route(path = "/navigation/rideNavigationPathAty")
public class RideNavigationActivity extends BaseNoTitleActivity implements AMapNaviListener {

    /**
     * New destination chosen in route search, filled only in onActivityResult for request 103 and
     * forwarded in a DriverChangeEvent; a missing extra yields 0.
     */
    public double changedLatitude, changedLongitude;
    public String cityName;
    /**
     * Number dialled from the call-customer dialog; taken from the consumer_phone extra and null
     * when that extra is absent.
     */
    public String consumerPhone;

    @Override
    public int getLayoutId() {
        return R.layout.aty_ride_navigation;
    }


    /**
     * Assigned by RideNavigationActivity_ViewBinding, so these are null before binding and after
     * unbind.
     */
    @BindView(R.id.nav_map)
    public AMapNaviView nav_map;
    @BindView(R.id.myZoomInIntersectionView)
    public ZoomInIntersectionView myZoomInIntersectionView;
    @BindView(R.id.roadName)
    public TextView roadName;
    @BindView(R.id.allDitance)
    public TextView allDitance;
    @BindView(R.id.allTime)
    public TextView allTime;
    @BindView(R.id.myDirectionView)
    public NextTurnTipView myDirectionView;


    /**
     * Route endpoints passed to calculateRideRoute; they stay null unless initViews finds all four
     * coordinates non-zero.
     */
    public NaviLatLng startPoint;
    public NaviLatLng endPoint;
    public double endLatitude;
    public double endLongitude;

    /**
     * Navigation instance obtained in initNavi and released in destroyNavi; null means navigation
     * was never set up or has been torn down.
     */
    public AMapNavi aMapNavi;
    public AMapNaviViewOptions viewOptions;

    /**
     * Bound to all_voice_rea, the same id the voice toggle in onViewClicked handles, so the tapped
     * view and the view whose icon is swapped are one and the same.
     */
    @BindView(R.id.all_voice_rea)
    public TextView voice_value;


    /**
     * Starts true because initNavi calls startSpeak; only the voice toggle flips it.
     */
    public boolean voiceEnabled = true;

    @Override
    public void initViews() {
        initNavi();

        ImmersionBar.with(this)
                .titleBar(statusBarView)
                .statusBarColor(R.color.ns_radio_group_text_color_selector)
                .init();

        // Missing extras default to 0, which the check below treats as no destination.
        endLatitude = this.getIntent().getDoubleExtra("endLat", 0);
        endLongitude = this.getIntent().getDoubleExtra("endLng", 0);
        consumerPhone = this.getIntent().getStringExtra("consumer_phone");

        // A zero in any of the four coordinates leaves both points unset; e.g. endLat 31.2 with a
        // missing endLng (read as 0) skips point creation.
        if (0 != AppState.getInstance().latitude &&
                0 != AppState.getInstance().longitude &&
                0 != endLatitude &&
                0 != endLongitude) {
            startPoint = new NaviLatLng(AppState.getInstance().latitude, AppState.getInstance().longitude);
            endPoint = new NaviLatLng(endLatitude, endLongitude);
        }
    }

    /**
     * Does nothing once aMapNavi is set. Privacy display and consent are recorded before
     * getInstance. An AMapException is only printed; if it happens before getInstance returns,
     * aMapNavi stays null and the voice toggle and destroyNavi then skip their work.
     */
    public final void initNavi() {
        if (null == aMapNavi) {
            try {
                NaviSetting.updatePrivacyShow(this, true, true);
                NaviSetting.updatePrivacyAgree(this, true);
                aMapNavi = AMapNavi.getInstance(this);
                aMapNavi.addAMapNaviListener(this);
                aMapNavi.setUseInnerVoice(true, true);
                aMapNavi.startSpeak();
            } catch (AMapException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Removes this listener and stops speech before destroying the library instance, then nulls
     * the fields. A second call, such as onDestroy after a path that already tore down, does
     * nothing.
     */
    public final void destroyNavi() {
        if (null != aMapNavi) {
            aMapNavi.removeAMapNaviListener(this);
            aMapNavi.stopSpeak();
            AMapNavi.destroy();
            viewOptions = null;
            aMapNavi = null;
        }
    }

    /**
     * The modes 1, 2 and 3 are the values onViewClicked passes to showConfirmDialog for calling
     * the customer, cancelling the order and confirming arrival.
     */
    @Override
    public void onDialogResult(int mode) {
        super.onDialogResult(mode);
        switch (mode) {
            case 1://呼叫客户
                // Each dialog action is skipped whenever isFastClick() returns true.
                if (isFastClick()) return;
                CommonUtil.callPhone(RideNavigationActivity.this, consumerPhone);
                break;
            case 2://取消订单
                if (isFastClick()) return;
                ARouter.getInstance().build("/cancle_order/CancleOrderAty").navigation();
                break;
            case 3://到达终点
                if (isFastClick()) return;
                // Navigation is torn down before the navigation_close PhotoEvent is posted and the
                // activity finishes.
                destroyNavi();
                EventBus.getDefault().post(new PhotoEvent("navigation_close"));
                finish();
                break;
        }
    }

    /**
     * One switch on the view id handles all eight buttons. Call, cancel and arrive only open a
     * confirm dialog, whose choice returns through onDialogResult; the other buttons act at once.
     */
    @OnClick({R.id.finish, R.id.back_location_rea, R.id.cancle_order, R.id.call_phone, R.id.already_subscribe,
                     R.id.change_end_rea, R.id.all_location_rea, R.id.all_voice_rea})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Exits with no confirm dialog and no fast-click check, unlike most other buttons.
            case R.id.finish://退出
                destroyNavi();
                finish();
                break;
            case R.id.back_location_rea://锁定
                if (isFastClick()) return;
                nav_map.recoverLockMode();
                break;
            case R.id.cancle_order://取消订单
                if (isFastClick()) return;
                showConfirmDialog("是否要取消本次订单，取消订单可能会对您以后接单造成影响",
                        "是", "否", this, 2);
                break;
            case R.id.call_phone://呼叫客户
                if (isFastClick()) return;
                showConfirmDialog("是否要拨打客户电话? \n\n请以:" + PrefsUtil.getString(this, "myself_phone")
                        + " 呼叫", "呼叫", "取消", this, 1);
                break;
            case R.id.already_subscribe://到达终点
                if (isFastClick()) return;
                showConfirmDialog("确定到达目的地？", "是", "否", this, 3);
                break;
            case R.id.change_end_rea://路径规划
                if (isFastClick()) return;
                // Request code 103 is the one onActivityResult matches to read the new
                // destination.
                ARouter.getInstance()
                        .build("/routesearch/RouteSearchAty")
                        .navigation(this, 103);
                break;
            case R.id.all_location_rea://路径总览
                nav_map.displayOverview();
                break;
            // Skipped when navigation failed to initialise or was destroyed.
            // setCompoundDrawablesWithIntrinsicBounds takes left, top, right, bottom, so the on or
            // off icon sits above the label text.
            case R.id.all_voice_rea://开关语音
                if (null != aMapNavi) {
                    if (voiceEnabled) {
                        aMapNavi.stopSpeak();
                        voiceEnabled = false;
                        Drawable nav = getResources().getDrawable(R.drawable.voice_off);
                        voice_value.setCompoundDrawablesWithIntrinsicBounds(null, nav, null, null);
                    } else {
                        aMapNavi.startSpeak();
                        Drawable nav = getResources().getDrawable(R.drawable.voice_on);
                        voice_value.setCompoundDrawablesWithIntrinsicBounds(null, nav, null, null);
                        voiceEnabled = true;
                    }
                }
                break;
        }
    }


    /**
     * Only request 103 is handled, and a null data intent returns before the request code is even
     * checked.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) return;

        if (requestCode == 103) {
            // This activity does not re-route to the new point itself; it tears down navigation,
            // broadcasts the point under the ride_change tag and finishes.
            destroyNavi();
            changedLatitude = data.getDoubleExtra("lat", 0);
            changedLongitude = data.getDoubleExtra("lng", 0);
            cityName = data.getStringExtra("city");
            EventBus.getDefault().post(new DriverChangeEvent("ride_change",
                                                        changedLatitude, changedLongitude, cityName));
            nav_map.removeAllViews();
            finish();
        }
    }

    /**
     * This overload starts navigation without dismissing the wait dialog; the int[] overload below
     * does both.
     */
    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult arg0) {
        aMapNavi.startNavi(1);
    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {
        myZoomInIntersectionView.setImageBitmap(aMapNaviCross.getBitmap());
        myZoomInIntersectionView.setVisibility(View.VISIBLE);
    }

    /**
     * A null id array returns early, leaving the wait dialog shown and navigation not started.
     */
    @Override
    public void onCalculateRouteSuccess(int[] ids) {
        super.onCalculateRouteSuccess(ids);
        if (ids == null) return;
        dismissTipDialog();
        aMapNavi.startNavi(1);  // 使用实时导航
    }

    /**
     * Route failure uses the same teardown as init failure: destroy navigation, show a toast,
     * finish.
     */
    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult arg0) {
        destroyNavi();
        ToastUtil.show("路径规划失败，请重新导航");
        finish();
    }

    /**
     * nav_map is used right after super.onCreate, so the views must already be bound by the time
     * it returns.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        nav_map.onCreate(savedInstanceState);
        nav_map.setAMapNaviViewListener(this);
        nav_map.setNaviMode(0);

        //自定义导航页面中各模块的显示、隐藏、位置、样式以及资源
        viewOptions = new AMapNaviViewOptions();
        viewOptions.setScreenAlwaysBright(true);//设置导航过程中屏幕是否一直亮着
        viewOptions.setLayoutVisible(false);//设置是否显示剩余时间等导航信息布局
        viewOptions.setAfterRouteAutoGray(true);//设置道路选路完毕后，剩余未走过的路线是否自动置灰
        viewOptions.setAutoNaviViewNightMode(false);//设置导航过程中，是否自动切换夜间模式
        viewOptions.setAutoLockCar(true);//设置导航过程中，自动锁车计时器之后，是否直接进入锁车状态
        viewOptions.setLaneInfoShow(true); //设置车道信息条默认是否可见
        viewOptions.setTilt(0); //设置导航界面开始时的地图俯仰角
        nav_map.setViewOptions(viewOptions);
        nav_map.setLazyNextTurnTipView(myDirectionView);

        // Rotate and tilt gestures are off while panning stays on, so the map can be dragged and
        // the lock button's recoverLockMode brings it back.
        nav_map.getMap().getUiSettings().setRotateGesturesEnabled(false);
        nav_map.getMap().getUiSettings().setTiltGesturesEnabled(false);
        nav_map.getMap().getUiSettings().setScrollGesturesEnabled(true);
        nav_map.getMap().getUiSettings().setZoomControlsEnabled(false);

    }

    /**
     * destroyNavi runs before the map view's own onDestroy, so the navigation listener is removed
     * before the view is released.
     */
    @Override
    public void onDestroy() {
        destroyNavi();
        super.onDestroy();
        nav_map.onDestroy();
    }

    @Override
    public void onInitNaviFailure() {
        super.onInitNaviFailure();
        destroyNavi();
        ToastUtil.show("路径规划失败，请重新导航");
        finish();
    }

    /**
     * The wait dialog opened here is dismissed by the int[] onCalculateRouteSuccess.
     * calculateRideRoute uses the points from initViews, which are null if any coordinate was 0.
     */
    @Override
    public void onInitNaviSuccess() {
        showWaitDialog("路径规划中...", false, this);
        aMapNavi.calculateRideRoute(startPoint, endPoint);
    }


    /**
     * Null updates are ignored. For example, with remaining path values 1200 and 600, allDitance
     * shows formatDistance(1200) and allTime shows formatTime(600), each after its fixed prefix.
     */
    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {
        if (null != naviInfo) {
            int retainDis = naviInfo.getCurStepRetainDistance();
            String nextRoadName = naviInfo.getNextRoadName();
            int allDis = naviInfo.getPathRetainDistance();
            int allTim = naviInfo.getPathRetainTime();

            roadName.setText(FormatUtil.formatDistance(retainDis) + "进入" + nextRoadName);
            allDitance.setText("剩余约" + FormatUtil.formatDistance(allDis));
            allTime.setText("预计" + FormatUtil.formatTime(allTim));
        }
    }

    /**
     * 隐藏转弯的矢量图信息
     */
    @Override
    public void hideCross() {
        myZoomInIntersectionView.setVisibility(View.GONE);
    }

    /**
     * This and the lane, camera, service-area and traffic callbacks below are empty, so that
     * guidance data is not shown on screen.
     */
    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {

    }

    @Override
    public void hideModeCross() {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] laneInfos,
                             byte[] laneBackgroundInfo, byte[] laneRecommendedInfo) {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo laneInfo) {

    }

    @Override
    public void hideLaneInfo() {

    }


    @Override
    public void onGetNavigationText(int type, String text) {

    }

    /**
     * Location updates are passed to the base class only; this activity draws nothing extra from
     * them.
     */
    @Override
    public void onLocationChange(AMapNaviLocation location) {
        super.onLocationChange(location);
    }

    @Override
    public void onGpsOpenStatus(boolean enabled) {
    }

    @Override
    public void onPause() {
        super.onPause();
        nav_map.onPause();
    }

    /**
     * The keep-screen-on flag is added in onResume and cleared in onStop, so the screen can sleep
     * once the activity is no longer visible.
     */
    @Override
    public void onResume() {
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        nav_map.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Back tears down navigation and finishes, and returning true consumes the key; other keys
     * fall through to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                destroyNavi();
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }


    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo,
                                         AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] amapServiceAreaInfos) {

    }


    @Override
    public void onEndEmulatorNavi() {

    }

    /**
     * Arrival is not acted on here; ending the trip goes through the arrive button and its mode 3
     * dialog.
     */
    @Override
    public void onArriveDestination() {
    }

    @Override
    public void onGpsSignalWeak(boolean b) {

    }

    @Override
    public void notifyParallelRoad(int i) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public void onPlayRing(int i) {

    }

    /**
     * Re-route notices for leaving the route or for traffic jams get no handling in this activity.
     */
    @Override
    public void onReCalculateRouteForYaw() {
    }


    @Override
    public void onReCalculateRouteForTrafficJam() {
    }

    @Override
    public void onTrafficStatusUpdate() {
    }


    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {
    }

}
