/*
 * Runs the driver's screen from accepting an order until the trip starts. It links to the order
 * over a socket, routes the driver to the pickup point, counts waiting time, and then hands off to
 * the cruise page. Order data comes from the intent bundle when an order is being relinked, or
 * from the driverLink socket reply for a new order. Either way it is kept in fields that later
 * feed route planning, the bottom card and the cruise-page extras. Clicks and EventBus events send
 * JSON commands through SocketClient, and onSocketMessage moves the screen forward as each success
 * reply arrives: driverLink, driverSetOut, driverWait, then orderOnWay_init. calculateRoute hands
 * fromPoint/toPoint to AMap asynchronously, and the drive or ride callback draws the overlay and
 * fills in distance and time.
 */
package com.Telvirex.Driver.aty.map;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Telvirex.Driver.R;
import com.Telvirex.Driver.adapter.OrderWithAdapter;
import com.Telvirex.Driver.base.BaseNoTitleActivity;
import com.Telvirex.Driver.json.JsonDriverLink;
import com.Telvirex.Driver.json.JsonOrderChangeEndInfo;
import com.Telvirex.Driver.json.JsonOrderTogether;
import com.Telvirex.Driver.json.JsonRelinkOrderOnWay;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.tellevik.upbc.cashier.api.DriverApiClient;
import com.tellevik.upbc.cashier.event.DriverChangeEvent;
import com.tellevik.upbc.cashier.event.EventMessage;
import com.tellevik.upbc.cashier.event.PhotoEvent;
import com.tellevik.upbc.cashier.format.FormatUtil;
import com.tellevik.upbc.cashier.media.ToastManager;
import com.tellevik.upbc.cashier.route.DrivingRouteOverlay;
import com.tellevik.upbc.cashier.route.RideRouteOverlay;
import com.tellevik.upbc.cashier.socket.SocketClient;
import com.tellevik.upbc.cashier.state.AppState;
import com.tellevik.upbc.cashier.ui.TriangleDrawable;
import com.tellevik.upbc.cashier.util.AccountUtils;
import com.tellevik.upbc.cashier.util.CommonUtil;
import com.tellevik.upbc.cashier.util.PrefsUtil;
import com.tellevik.upbc.cashier.util.ToastUtil;
import com.tellevik.upbc.cashier.voice.VoiceUtil;
import com.zlw.main.recorderlib.RecordManager;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.CustomDialog;
import com.kongzue.dialog.v3.MessageDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.json.JSONException;
import org.json.JSONObject;

/** 已接单页面 */
@Route(path = "/already_order/AlreadyOrderAty")
public class AlreadyOrderActivity extends BaseNoTitleActivity implements RouteSearch.OnRouteSearchListener, AMap.OnMyLocationChangeListener {
    /**
     * Bottom card whose background applyWaitCardStyle swaps between the normal shape and the
     * yellow shape.
     */
    @BindView(R.id.bottom_constraintLayout)
    ConstraintLayout bottom_constraintLayout;
    @BindView(R.id.already_map)
    MapView alreadyMap;
    @BindView(R.id.top)
    ConstraintLayout top;
    @BindView(R.id.orderTitle)
    TextView orderTitle;
    @BindView(R.id.orderTime)
    TextView orderTime;
    @BindView(R.id.bottomStartAddress)
    TextView bottomStartAddress;
    @BindView(R.id.allDitance)
    TextView allDitance;
    @BindView(R.id.allTime)
    TextView allTime;
    @BindView(R.id.bottomEndAddress)
    TextView bottomEndAddress;
    @BindView(R.id.go_btn)
    Button goBtn;
    /**
     * The button's label doubles as state. Once it reads "已到达预约地" (arrived at pickup), a click
     * asks to send driverWait; before that, a click sends driverSetOut.
     */
    @BindView(R.id.go_subscribe)
    Button goSubscribe;
    @BindView(R.id.cancle_order)
    TextView cancleOrder;
    @BindView(R.id.order_count_value)
    TextView order_count_value;
    /**
     * Shows the order kind ("预约单" reservation or "实时单" real-time) in the highlighted style until
     * startWaitTimer switches the card to the normal style and the handler overwrites the text
     * with the running wait time.
     */
    @BindView(R.id.driver_wait_txt)
    TextView driver_wait_txt;
    @BindView(R.id.car_plate)
    TextView car_plate;
    @BindView(R.id.user_info)
    ConstraintLayout user_info;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_type_value)
    TextView user_type_value;
    /**
     * Ride-navigation button. It is made visible after driverSetOut succeeds, or on a relink at
     * step driverGoWay, and hidden again once the driver is waiting at the pickup.
     */
    @BindView(R.id.ride_navigation)
    ImageView ride_navigation;
    /**
     * Map obtained from alreadyMap in onCreate; every route overlay, marker, clear and camera move
     * in this class goes through it.
     */
    private AMap aMap2;
    /**
     * Built in initViews with this activity as listener, so results of calculateRoute come back to
     * onDriveRouteSearched or onRideRouteSearched.
     */
    private RouteSearch routeSearch;
    /**
     * Order details filled either from the relink bundle in initViews or from the driverLink
     * reply, and forwarded as extras to the cruise page when the trip starts.
     */
    private String reservationOrder, orderTime2, orderSource, endName, orderCount, modeName, remarks, orderModeCode, consumerVip, arriveTimeBean;
    private double startLat, startLng, endLat, endLng;//起点经纬度和目的地经纬度
    /**
     * Endpoints read by calculateRoute. Callers set them first: current position to pickup for the
     * ride leg, or pickup to destination for the drive leg.
     */
    private LatLonPoint fromPoint, toPoint;
    /**
     * Last successful drive and ride results; each route callback stores its result here before
     * drawing the first path from it.
     */
    private DriveRouteResult driveRouteResult;
    private RideRouteResult rideRouteResult;
    private MarkerOptions markerOptions = new MarkerOptions();
    private String startAddress;
    /**
     * step comes only from the relink bundle and selects which state onCreate rebuilds:
     * driverLink, driverGoWay or driverWait.
     */
    private String consumerPhone, consumerName, step, openName, orderType;
    /**
     * isRelink picks between restoring from the bundle and sending a fresh driverLink.
     * isRideNavigation makes a driverLink success chain straight into driverSetOut and then
     * driverWait. errorShown keeps at most one socket error dialog open.
     */
    private boolean isRelink, isRideNavigation, errorShown = false;
    private CustomDialog orderDialog;
    /**
     * Co-rider list from the latest orderTogether reply; it feeds both the dialog adapter and the
     * map markers.
     */
    private List<JsonOrderTogether.OrderDetailsBean> orderDetails;
    /**
     * Markers added by addPlaceMarker, kept so refreshOrderMarkers can remove them before drawing
     * a new set.
     */
    private List<Marker> orderMarkers = new ArrayList<>();
    private Marker currentMarker;
    /**
     * Seeded from arriveTimeBean on relink, raised by one on each handler tick, and set back to 0
     * only by cancelWaitTimer.
     */
    private int waitSeconds = 0;          // 累计秒数
    /**
     * While true, every location callback recenters the camera. A drag clears it, and
     * onMyLocationChange turns it back on after the touchCounter cycle.
     */
    private boolean followLocation = true;
    /*** 每次拉近地图后+1处于奇数位时即将拖回中心点操作
     * 偶数位时直接切换跟随模式
     */
    private int touchCounter = 1;
    /**
     * is_true from the isCarPhotograph response, read in onSuccess. With 0, go_btn starts the trip
     * after a confirm; any other value sends the driver to the car photo screen first.
     */
    private int isTrue = 0;

    @Override
    public void initViews() {
        ImmersionBar.with(this).statusBarView(statusBarView).statusBarColor(R.color.ns_radio_group_text_color_selector).init();
        // When this extra is true, a successful driverLink skips route planning and the voice
        // prompt and sends driverSetOut at once.
        isRideNavigation = getIntent().getBooleanExtra("is_ride_navigation", false);
        // The RouteSearch constructor can throw AMapException; in that case routeSearch stays null
        // and the failure is only logged.
        try {
            routeSearch = new RouteSearch(this);
            routeSearch.setRouteSearchListener(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        try {
            // The bundle is present only when an existing order is reopened; the relink branch of
            // onCreate reads these fields to rebuild the screen without waiting for a socket
            // reply.
            Bundle orderInfo = getIntent().getBundleExtra("already_order");
            if (orderInfo != null) {
                step = orderInfo.getString("step");
                isRelink = orderInfo.getBoolean("isRelink");
                startAddress = orderInfo.getString("start_name");
                startLat = orderInfo.getDouble("start_lat");
                startLng = orderInfo.getDouble("start_lng");
                endLat = orderInfo.getDouble("end_lat");
                endLng = orderInfo.getDouble("end_lng");
                consumerPhone = orderInfo.getString("consumer_phone");
                consumerName = orderInfo.getString("consumer_name");
                openName = orderInfo.getString("open_name");
                orderType = orderInfo.getString("order_type");
                reservationOrder = orderInfo.getString("reservation_order");
                orderTime2 = orderInfo.getString("order_time");//实时单时间
                orderSource = orderInfo.getString("order_source");
                // The plate row is shown only when the bundle carries a non-empty plate, and
                // hidden otherwise.
                if (!CommonUtil.isEmpty(orderInfo.getString("plate"))) {
                    car_plate.setVisibility(View.VISIBLE);
                    car_plate.setText(orderInfo.getString("plate"));
                } else {
                    car_plate.setVisibility(View.GONE);
                }
                endName = orderInfo.getString("end_name");
                orderCount = orderInfo.getString("order_count");
                modeName = orderInfo.getString("mode_name");
                remarks = orderInfo.getString("remarks");
                orderModeCode = orderInfo.getString("order_mode_code");
                consumerVip = orderInfo.getString("consumerVip");
                arriveTimeBean = orderInfo.getString("arriveTimeBean");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDialogResult(int permissionType) {
        super.onDialogResult(permissionType);
        // Type 1 is the tag the call_phone click passes to showConfirmDialog, so confirming that
        // dialog dials consumerPhone; isFastClick stops a double tap from dialing twice.
        if (permissionType == 1) {
            if (!isFastClick()) {
                CommonUtil.callPhone(AlreadyOrderActivity.this, consumerPhone);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_already_order;
    }

    @Subscribe
    public void getRideChange(DriverChangeEvent event) {
        // A "ride_change" event moves the pickup point. The ride leg is replanned from the current
        // position, and the new point is saved under ride_change_name/ride_lat/ride_lng, keys that
        // are removed when the trip starts or the order is cancelled. Ride navigation is then
        // reopened toward the new pickup.
        if ("ride_change".equals(event.getType())) {
            startLat = event.getLat();
            startLng = event.getLng();
            startAddress = event.getName();
            bottomStartAddress.setText(startAddress);
            planRideRoute();
            PrefsUtil.putString(this, "ride_change_name", startAddress);
            PrefsUtil.putString(this, "ride_lat", String.valueOf(startLat));
            PrefsUtil.putString(this, "ride_lng", String.valueOf(startLng));
            ARouter.getInstance().build("/navigation/rideNavigationPathAty")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                    .withDouble("endLat", startLat)
                    .withDouble("endLng", startLng)
                    .withString("consumer_phone", consumerPhone)
                    .navigation();
        }
    }

    /**
     * Priority 10 makes EventBus deliver PhotoEvent here before lower-priority subscribers on the
     * same thread mode.
     */
    @Subscribe(priority = 10)//需要优先处理
    public void getRideWait(PhotoEvent photoEvent) {
        // "navigation_close" reports arrival by sending driverWait with the current AppState
        // position; the success reply then switches the screen into waiting mode.
        if ("navigation_close".equals(photoEvent.getType())) {
            SocketClient.getInstance().send("{\"ws_mode\":\"driverWait\",\"lat\":" + AppState.getInstance().latitude + ",\"lng\":" + AppState.getInstance().longitude + ",\"order_code\":\"" + AppState.getInstance().orderCode + "\"}");
        }
        // "photo_finish" follows the car photo screen and sends orderOnWay, the same command
        // go_btn sends when no photo is needed.
        if ("photo_finish".equals(photoEvent.getType())) {
            startTimeoutWatch(this, "准备出发...");
            SocketClient.getInstance().send("{\"ws_mode\":\"orderOnWay\",\"lat\":" + AppState.getInstance().latitude + ",\"lng\":" + AppState.getInstance().longitude + ",\"accuracy\":\"" + AppState.getInstance().accuracy + "\",\"location_type\":\"" + CommonUtil.getLocationTypeName(AppState.getInstance().locationType) + "\",\"order_code\":\"" + AppState.getInstance().orderCode + "\"}");
        }
    }

    @Override
    public void onSuccess(String elementName, String jsonResult) {
        super.onSuccess(elementName, jsonResult);
        // Reads data.is_true into isTrue. A response without data or is_true throws JSONException,
        // which is logged and leaves isTrue unchanged (0 until a value is read).
        try {
            JSONObject jsonObject = new JSONObject(jsonResult);
            JSONObject dataObj = jsonObject.getJSONObject("data");
            isTrue = dataObj.getInt("is_true");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** 设置等待时长样式 */
    private void applyWaitCardStyle(boolean waitingMode) {
        // false gives the normal card (default shape, 14sp regular text), used by the wait
        // counter. true gives the highlighted yellow card with 18sp bold text, used while the
        // order kind is shown.
        if (!waitingMode) {
            bottom_constraintLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.bottom_corner_shape));
            driver_wait_txt.setTextColor(getResources().getColor(R.color.navi_footer_settings_night_selector));
            driver_wait_txt.setTextSize(14);
            driver_wait_txt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else {
            bottom_constraintLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.bottom_corner_yellow_shape));
            driver_wait_txt.setTextColor(getResources().getColor(R.color.amap_navi_color_notify_sucess_bg));
            driver_wait_txt.setTextSize(18);
            driver_wait_txt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
    }

    /** 等到秒更新 */
    private Handler waitHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 199) {
                waitSeconds++;
                String time = FormatUtil.formatDuration(waitSeconds);
                driver_wait_txt.setText("等待时长：" + time);
            }
        }
    };
    private Timer waitTimer;
    private TimerTask waitTimerTask;

    private void startWaitTimer() {
        // Returns at once if a timer already exists, so repeated driverWait replies or a relink
        // into the waiting step never start a second counter. It also returns after onDestroy has
        // nulled waitHandler.
        if (waitTimer != null || waitTimerTask != null) return;
        if (waitHandler == null) return;
        applyWaitCardStyle(false);
        // Drops the compound drawables and centers the text so the label reads as a plain counter.
        driver_wait_txt.setGravity(Gravity.CENTER);
        driver_wait_txt.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        waitTimer = new Timer();
        waitTimerTask = new TimerTask() {
            @Override
            public void run() {
                // The catch absorbs a tick that races with onDestroy nulling waitHandler between
                // cancel and the task's last run.
                try {
                    Message msg = waitHandler.obtainMessage();
                    msg.what = 199;
                    waitHandler.sendMessage(msg);
                } catch (Exception e) {
                }
            }
        };
        // Zero delay makes the first tick fire at once. For example, with waitSeconds seeded to 90
        // on relink, the first label shows 91 seconds, then one more every 1000 ms.
        waitTimer.schedule(waitTimerTask, 0, 1000);
    }

    private void cancelWaitTimer() {
        // Does nothing unless a timer is running. Otherwise it drops queued 199 messages so no
        // stale tick adds to the reset count, cancels timer and task, and zeroes waitSeconds.
        if (waitTimer != null && waitTimerTask != null) {
            if (waitHandler != null) {
                waitHandler.removeMessages(199);
            }
            waitTimer.cancel();
            waitTimerTask.cancel();
            waitTimer = null;
            waitTimerTask = null;
            waitSeconds = 0;
        }
    }

    public void setupMap(AMap aMap) {
        if (aMap == null) return;
        // Turns off rotate and tilt gestures and the zoom buttons so the map stays north-up and
        // flat.
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setTiltGesturesEnabled(false);
        uiSettings.setZoomControlsEnabled(false);
        //如果要显示定位小蓝点，则代码如下：
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // The location dot refreshes every 7000 ms with a custom icon. Its accuracy circle is made
        // transparent, so only the icon shows.
        myLocationStyle.interval(7000);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.mylocationimage));
        myLocationStyle.myLocationType(6);
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
        //手势移动地图事件
        aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                // Any drag stops camera following and restarts touchCounter at 1, so the map stays
                // where the driver moved it for the next two location callbacks.
                if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                    followLocation = false;
                    touchCounter = 1;
                }
            }
        });
    }

    /** 申请录音权限 */
    private void requestRecordAudioPermission() {
        // Called after driverLink succeeds. Recording starts only when every requested permission
        // was granted; a denial only shows a toast.
        XXPermissions request = XXPermissions.with(this);
        request.permission("android.permission.RECORD_AUDIO");
        request.request(new OnPermissionCallback() {
            @Override
            public void onDenied(List<String> permissions, boolean never) {
                ToastUtil.show("录音权限暂未开启，无法录音");
            }

            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (all) {
                    RecordManager.getInstance().start();
                }
            }
        });
    }

    /*** 地图我的位置回调 */
    @Override
    public void onMyLocationChange(Location location) {
        // aMap2 is set in onCreate, and this listener is added only in onResume, so the map exists
        // by the time callbacks arrive.
        if (followLocation) {
            aMap2.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
        }
        // Trace after a drag (followLocation false, touchCounter 1). Callback 1: count is odd,
        // nothing changes, count becomes 2. Callback 2: count is even, so following turns on,
        // count goes 1 then 2. Callback 3: the camera recenters. While following, the count just
        // keeps rising.
        if (touchCounter % 2 == 0 && !followLocation) {
            followLocation = true;
            touchCounter = 1;
        }
        touchCounter++;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MapView needs onCreate before getMap or any other map call; the same forwarding
        // continues in onResume, onPause, onSaveInstanceState and onDestroy.
        alreadyMap.onCreate(savedInstanceState);
        helper = new DriverApiClient(this, this);
        // Asks whether a car photo is required; the answer arrives in onSuccess and sets isTrue,
        // which go_btn reads later.
        helper.isCarPhotograph();
        EventBus.getDefault().post(new EventMessage("order_already_start"));
        // Cleared on entry and set back to true on every path that leaves for the main page: the
        // back button, the back key and cancellation.
        AppState.getInstance().leftOrderPage = false;
        registerEventBus(this);
        if (alreadyMap != null) {
            aMap2 = alreadyMap.getMap();
        }
        setupMap(aMap2);
        aMap2.setTrafficEnabled(true);//显示实时交通状况
        LatLng tagLatLng = new LatLng(AppState.getInstance().latitude, AppState.getInstance().longitude);//经纬度
        // Centers on the last known AppState position at zoom 15.5 before the first location
        // callback arrives.
        aMap2.moveCamera(CameraUpdateFactory.newLatLngZoom(tagLatLng, 15.5f));
        // 1 marks an order in progress; the cancellation branch of onSocketMessage resets it to 0.
        AppState.getInstance().orderStatus = 1;
        // New order: the timeout watch starts, driverLink is sent, and the reply is handled in
        // onSocketMessage, which stops the watch.
        if (!isRelink) {
            startTimeoutWatch(this, "连接中...");
            SocketClient.getInstance().send("{\"ws_mode\":\"driverLink\",\"lat\":" + AppState.getInstance().latitude + ",\"lng\":" + AppState.getInstance().longitude + ",\"order_code\":\"" + AppState.getInstance().orderCode + "\"}");
        } else {
            //Socket重连
            try {
                // Relink: the header and card are filled straight from the bundle fields read in
                // initViews, then step decides how far the order had progressed.
                applyWaitCardStyle(true);
                if ("1".equals(orderType)) {
                    orderTime.setText(reservationOrder + "(预约时间)");
                    driver_wait_txt.setText("预约单");
                } else {
                    driver_wait_txt.setText("实时单");
                    orderTime.setText(orderTime2);
                }
                bottomStartAddress.setText(startAddress);
                bottomEndAddress.setText(endName);
                userName.setText(consumerName);
                order_count_value.setText(orderCount);
                user_type_value.setText(consumerVip);
                // driverLink replans the ride leg. driverGoWay also restores the arrival label on
                // goSubscribe and shows ride navigation. driverWait jumps to waiting mode. Any
                // other step leaves only the header filled.
                switch (step) {
                    case "driverLink":
                        planRideRoute();
                        break;
                    case "driverGoWay":
                        goSubscribe.setText("已到达预约地");
                        goSubscribe.setBackgroundResource(R.drawable.disable_btn);
                        ride_navigation.setVisibility(View.VISIBLE);
                        planRideRoute();
                        break;
                    case "driverWait":
                        // Skips the waiting setup if the title already shows arrival, so it runs
                        // at most once.
                        if (!"已到达预约地".equals(orderTitle.getText().toString().trim())) {
                            orderTitle.setText("已到达预约地");
                            ride_navigation.setVisibility(View.GONE);
                            if (!CommonUtil.isEmpty(arriveTimeBean)) {
                                // Elapsed wait is now minus arrival time, both integer seconds:
                                // arrival 1000 and now 1090 give 90, and the counter resumes from
                                // there instead of 0.
                                waitSeconds = Integer.parseInt(CommonUtil.currentTimeSeconds()) - Integer.parseInt(arriveTimeBean);
                            }
                            user_info.setVisibility(View.VISIBLE);
                            startWaitTimer();
                            goSubscribe.setVisibility(View.INVISIBLE);
                            goBtn.setVisibility(View.VISIBLE);
                            aMap2.clear(true);
                            fromPoint = new LatLonPoint(startLat, startLng);
                            // A 0 coordinate means no destination (the driverLink branch stores 0
                            // when the reply has no end coordinate). In that case the route panel
                            // is hidden and only a pickup marker is shown.
                            if (endLat != 0 && endLng != 0) {
                                toPoint = new LatLonPoint(endLat, endLng);
                                calculateRoute(5);
                            } else {
                                top.setVisibility(View.GONE);
                                addLocationMarker(aMap2, startLat, startLng);
                            }
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /** 前往已预约地路径规划 */
    private void planRideRoute() {
        // Ride leg from the driver's current AppState position to the pickup point, planned with
        // type 4 (ride).
        removeLocationMarker();
        fromPoint = new LatLonPoint(AppState.getInstance().latitude, AppState.getInstance().longitude);
        toPoint = new LatLonPoint(startLat, startLng);
        user_info.setVisibility(View.VISIBLE);
        calculateRoute(4);
    }

    /*** 点击事件 */
    @OnClick({R.id.ride_navigation, R.id.call_phone, R.id.go_subscribe, R.id.cancle_order, R.id.go_btn, R.id.back, R.id.order_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ride_navigation:
                //骑行导航
                if (!isFastClick()) {
                    // Once the title shows arrival, navigating to the pickup is refused with a
                    // toast.
                    if ("已到达预约地".equals(orderTitle.getText().toString().trim())) {
                        ToastUtil.show("已到达预约地,无需再导航");
                    } else {
                        ARouter.getInstance().build("/navigation/rideNavigationPathAty")
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                                .withDouble("endLat", startLat)
                                .withDouble("endLng", startLng)
                                .withString("consumer_phone", consumerPhone)
                                .navigation();
                    }
                }
                break;
            case R.id.order_list:
                //同单列表
                if (!isFastClick()) {
                    // The reply comes back as orderTogether in onSocketMessage, which opens the
                    // co-rider dialog and draws their markers.
                    SocketClient.getInstance().send("{\"ws_mode\":\"orderTogether\",\"order_code\":\"" + AppState.getInstance().orderCode + "\"}");
                }
                break;
            case R.id.call_phone:
                //拨打顾客电话 （去开系统电话）
                if (!isFastClick()) {
                    // The dialog text includes the driver's own number from prefs; tag 1 comes
                    // back through onDialogResult, which places the call.
                    showConfirmDialog("是否要拨打客户电话? \n\n请以:" + PrefsUtil.getString(this, "myself_phone") + " 呼叫", "呼叫", "取消", this, 1);
                }
                break;
            case R.id.cancle_order:
                //取消订单
                if (!isFastClick()) {
                    ARouter.getInstance().build("/cancle_order/CancleOrderAty").navigation();
                }
                break;
            case R.id.go_subscribe:
                //前往预约地
                if (!isFastClick()) {
                    // Second stage of the button: after a confirm, the timeout watch starts and
                    // driverWait is sent with the current position.
                    if ("已到达预约地".equals(goSubscribe.getText().toString().trim())) {
                        try {
                            MessageDialog.show(this, "提示", "已到达预约地？", "是", "否").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    startTimeoutWatch(AlreadyOrderActivity.this, "开始等待...");
                                    SocketClient.getInstance().send("{\"ws_mode\":\"driverWait\",\"lat\":" + AppState.getInstance().latitude + ",\"lng\":" + AppState.getInstance().longitude + ",\"order_code\":\"" + AppState.getInstance().orderCode + "\"}");
                                    return false;
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // First stage: driverSetOut carries position and bearing, and its success
                        // reply relabels the button to the arrival stage.
                        startTimeoutWatch(this, "前往预约地...");
                        SocketClient.getInstance().send("{\"ws_mode\":\"driverSetOut\",\"lat\":" + AppState.getInstance().latitude + ",\"lng\":" + AppState.getInstance().longitude + ",\"order_code\":\"" + AppState.getInstance().orderCode + "\",\"bearing\":" + AppState.getInstance().bearing + "}");
                    }
                }
                break;
            case R.id.go_btn:
                //到达出发
                if (!isFastClick()) {
                    try {
                        // isTrue comes from the isCarPhotograph response. With 0, a confirm sends
                        // orderOnWay directly, and the orderOnWay_init reply opens the cruise
                        // page.
                        if (isTrue == 0) {
                            MessageDialog.show(this, "提示", "确定出发?", "是", "否").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    startTimeoutWatch(AlreadyOrderActivity.this, "准备出发...");
                                    SocketClient.getInstance().send("{\"ws_mode\":\"orderOnWay\",\"lat\":" + AppState.getInstance().latitude + ",\"lng\":" + AppState.getInstance().longitude + ",\"accuracy\":\"" + AppState.getInstance().accuracy + "\",\"location_type\":\"" + CommonUtil.getLocationTypeName(AppState.getInstance().locationType) + "\",\"order_code\":\"" + AppState.getInstance().orderCode + "\"}");
                                    return false;
                                }
                            });
                        } else {
                            MessageDialog.show(this, "提示", "出发前需拍摄车辆照片", "去拍照").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    // The photo screen receives order_source; when it finishes, a
                                    // PhotoEvent "photo_finish" in getRideWait sends orderOnWay.
                                    Intent intent = new Intent(AlreadyOrderActivity.this, CarPhotoGraphActivity1.class);
                                    intent.putExtra("order_source", orderSource);
                                    startActivity(intent);
                                    return false;
                                }
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.back:
                //返回主页
                AppState.getInstance().leftOrderPage = true;
                ARouter.getInstance().build("/app/MainAty").navigation();
                AlreadyOrderActivity.this.finish();
                break;
        }
    }

    /** 添加途经点 */
    private void addPlaceMarker(String placeName, double selfLat, double selfLng) {
        // The marker icon is rendered from an inflated view holding the co-rider's name over a
        // colored triangle, drawn at zIndex 6; each marker is recorded in orderMarkers.
        try {
            View layout = View.inflate(this, R.layout.self_marker_box, null);
            TextView premarkerName = layout.findViewById(R.id.car_name);
            premarkerName.setText(placeName);
            layout.findViewById(R.id.color_bottom_triangle).setBackground(new TriangleDrawable(13, Color.parseColor("#2043A1")));
            currentMarker = aMap2.addMarker(markerOptions
                    .position(new LatLng(selfLat, selfLng))
                    .icon(BitmapDescriptorFactory.fromView(layout))
                    .zIndex(6));
            orderMarkers.add(currentMarker);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /** 刷新订单标记 */
    private void refreshOrderMarkers() {
        // A null or empty list returns early and leaves any markers already on the map in place.
        if (orderDetails == null || orderDetails.size() == 0) return;
        if (orderMarkers != null && orderMarkers.size() > 0) {
            for (Marker marker : orderMarkers) {
                if (marker != null) {
                    marker.remove();
                    marker.destroy();
                }
            }
        }
        // One marker per co-rider. Coordinates are parsed from strings, so a non-numeric lat or
        // lng throws NumberFormatException out of this method.
        for (int i = 0; i < orderDetails.size(); i++) {
            addPlaceMarker(orderDetails.get(i).getRealName(), Double.parseDouble(orderDetails.get(i).getLat()),
                    Double.parseDouble(orderDetails.get(i).getLng()));
        }
    }

    /*** 同单列表BaseQuickAdapter用法 */
    private OrderWithAdapter createOrderAdapter() {
        // Tapping a row dials that co-rider's phone, looked up by row position in orderDetails.
        final OrderWithAdapter adapter = new OrderWithAdapter(orderDetails);
        if (orderDetails != null || orderDetails.size() > 0) {
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter adapter1, @NonNull View view, int position) {
                    CommonUtil.callPhone(AlreadyOrderActivity.this, orderDetails.get(position).getPhone());
                }
            });
        }
        return adapter;
    }

    /** 同单列表弹窗 */
    private void showOrderListDialog() {
        // The list is bound when the dialog view is built. The close button dismisses the dialog
        // and clears orderDialog.
        orderDialog = CustomDialog.build(this, R.layout.order_list_dialog, new CustomDialog.OnBindView() {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                RecyclerView orderRecycleView = (RecyclerView) v.findViewById(R.id.orderRecycleView);
                orderRecycleView.setLayoutManager(new LinearLayoutManager(AlreadyOrderActivity.this));
                orderRecycleView.setAdapter(createOrderAdapter());
                // With more than 8 entries, the list height is capped at half of the screen height
                // (CommonUtil.getScreenHeight), so the dialog does not grow without bound.
                if (orderDetails != null && orderDetails.size() > 8) {
                    ViewGroup.LayoutParams layoutParams = orderRecycleView.getLayoutParams();
                    layoutParams.height = CommonUtil.getScreenHeight(AlreadyOrderActivity.this) / 2;
                    orderRecycleView.setLayoutParams(layoutParams);
                }
                v.findViewById(R.id.close_Btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (orderDialog != null) {
                            orderDialog.doDismiss();
                            orderDialog = null;
                        }
                    }
                });
            }
        });
        orderDialog.setCustomDialogStyleId(R.style.DialogBlackStyle);
        orderDialog.show();
    }

    /*** 路由规划 */
    public void calculateRoute(int type) {
        // Without a start point nothing is searched; a toast asks the driver to retry.
        if (fromPoint == null) {
            Toast.makeText(this, "定位中，稍后再试...", Toast.LENGTH_LONG).show();
            return;
        }
        if (toPoint == null) {
            Toast.makeText(this, "终点未设置", Toast.LENGTH_LONG).show();
        }
        // The wait dialog opened here is dismissed first thing in onDriveRouteSearched and
        // onRideRouteSearched.
        showWaitDialog("路径规划中...", true, this);
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(fromPoint, toPoint);
        // 5: 驾车, 4: 骑行
        switch (type) {
            case 5:
                RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 10, null, null, "");
                query.setExtensions("all");
                // Drive results arrive asynchronously in onDriveRouteSearched; ride results in
                // onRideRouteSearched.
                routeSearch.calculateDriveRouteAsyn(query);
                break;
            case 4:
                RouteSearch.RideRouteQuery rideRouteQuery = new RouteSearch.RideRouteQuery(fromAndTo);
                routeSearch.calculateRideRouteAsyn(rideRouteQuery);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Teardown order: the MapView is destroyed, the timeout watch and wait timer are stopped,
        // the handler is nulled so startWaitTimer refuses to run, and EventBus is unregistered.
        super.onDestroy();
        alreadyMap.onDestroy();
        stopTimeoutWatch();
        cancelWaitTimer();
        if (waitHandler != null) {
            waitHandler = null;
        }
        unregisterEventBus(this);
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
        // Only the first path is drawn. A non-success code or a null result or path list ends in a
        // failure toast. An empty path list leaves the map already cleared, with no toast.
        dismissTipDialog();
        if (i == AMapException.CODE_AMAP_SUCCESS) {
            // clear(true) keeps the my-location overlay while removing earlier markers and route
            // lines.
            aMap2.clear(true);//清理之前标记物和路径
            if (driveRouteResult != null && driveRouteResult.getPaths() != null) {
                if (driveRouteResult.getPaths().size() > 0) {
                    this.driveRouteResult = driveRouteResult;
                    DrivePath drivePath = this.driveRouteResult.getPaths().get(0);
                    if (drivePath == null) {
                        return;
                    }

                    // The top panel is shown only when a drive route is drawn; it is hidden in the
                    // no-destination case.
                    top.setVisibility(View.VISIBLE);
                    DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(this, aMap2, drivePath,
                            this.driveRouteResult.getStartPos(),
                            this.driveRouteResult.getTargetPos(), null);
                    drivingRouteOverlay.setNodeIconVisibility(false);
                    drivingRouteOverlay.setCarVisible(true);
                    drivingRouteOverlay.addToMap();
                    drivingRouteOverlay.clearCustomRoute();
                    drivingRouteOverlay.zoomToSpan();
                    // Distance and duration of the first path fill the top panel through
                    // FormatUtil.
                    double dis = drivePath.getDistance();//总里程
                    int dur = (int) drivePath.getDuration();//规划总时间
                    allDitance.setText("距离目的地大约" + FormatUtil.formatDistance(dis));
                    allTime.setText("预计时间" + FormatUtil.formatTime(dur));
                } else if (driveRouteResult != null && driveRouteResult.getPaths() == null) {
                    dismissTipDialog();
                    Toast.makeText(this, "路径规划失败！", Toast.LENGTH_SHORT).show();
                }
            } else {
                dismissTipDialog();
                Toast.makeText(this, "路径规划失败！", Toast.LENGTH_SHORT).show();
            }
        } else {
            dismissTipDialog();
            Toast.makeText(this, "路径规划失败！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {
        // Same flow as the drive callback, using the ride overlay with its red line for the leg to
        // the pickup point.
        dismissTipDialog();
        if (i == AMapException.CODE_AMAP_SUCCESS) {
            aMap2.clear(true);//清理之前标记物和路径
            if (rideRouteResult != null && rideRouteResult.getPaths() != null) {
                if (rideRouteResult.getPaths().size() > 0) {
                    this.rideRouteResult = rideRouteResult;
                    RidePath ridePath = this.rideRouteResult.getPaths().get(0);
                    if (ridePath == null) {
                        return;
                    }
                    RideRouteOverlay rideRouteOverlay = new RideRouteOverlay(this, aMap2, ridePath,
                            this.rideRouteResult.getStartPos(),
                            this.rideRouteResult.getTargetPos());
                    rideRouteOverlay.setNodeIconVisibility(false);
                    rideRouteOverlay.addToMap();
                    rideRouteOverlay.zoomToSpan();
                    rideRouteOverlay.setRedLine();
                    top.setVisibility(View.VISIBLE);
                    double dis = ridePath.getDistance();//总里程
                    int dur = (int) ridePath.getDuration();//规划总时间
                    allDitance.setText("距离目的地大约" + FormatUtil.formatDistance(dis));
                    allTime.setText("预计时间" + FormatUtil.formatTime(dur));
                } else if (rideRouteResult != null && rideRouteResult.getPaths() == null) {
                    dismissTipDialog();
                    Toast.makeText(this, "路径规划失败！", Toast.LENGTH_SHORT).show();
                }
            } else {
                dismissTipDialog();
                Toast.makeText(this, "路径规划失败！", Toast.LENGTH_SHORT).show();
            }
        } else {
            dismissTipDialog();
            Toast.makeText(this, "路径规划失败！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onSocketMessage(String elementName, String status, String message, String data) {
        if ("error".equals(status)) {
            // Errors are shown only while this activity is on top. errorShown keeps later errors
            // from stacking dialogs until the driver taps OK, which resets it.
            if (AccountUtils.isTopActivity("aty.map.AlreadyOrderActivity")) {
                try {
                    stopTimeoutWatch();
                    dismissTipDialog();
                    if (!errorShown) {
                        MessageDialog.show(AlreadyOrderActivity.this, "提示", message, "知道了").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                errorShown = false;
                                return false;
                            }
                        }).setCancelable(false);
                        errorShown = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The plain link reply only stops the timeout watch.
        if ("link".equals(elementName) && "success".equals(status)) {
            stopTimeoutWatch();
        }
        if ("fail".equals(status)) {
            ToastUtil.show(message);
        }
        // The co-rider list opens as a dialog and the co-riders are drawn as map markers; with no
        // entries, only a toast appears. Parse failures are swallowed.
        if ("orderTogether".equals(elementName) && "success".equals(status)) {
            try {
                JsonOrderTogether jsonOrderTogether = gson.fromJson(data, JsonOrderTogether.class);
                if (jsonOrderTogether == null) {
                    return;
                }
                orderDetails = jsonOrderTogether.getOrderDetails();
                int countSize = orderDetails.size();
                if (countSize == 0 || orderDetails == null) {
                    ToastUtil.show("当前无同单司机");
                    return;
                } else {
                    showOrderListDialog();
                    refreshOrderMarkers();
                }
            } catch (Exception e) {
            }
        }
        // driverLink success: microphone permission is requested, the watch stopped, and the reply
        // copied into the order fields and the card.
        if ("driverLink".equals(elementName) && "success".equals(status)) {
            requestRecordAudioPermission();
            stopTimeoutWatch();
            JsonDriverLink jsonDriverLink = gson.fromJson(data, JsonDriverLink.class);
            if (jsonDriverLink == null) {
                return;
            } else {
                consumerName = jsonDriverLink.getConsumerName();//用户名字
                consumerPhone = jsonDriverLink.getConsumerPhone();//用户手机
                startAddress = jsonDriverLink.getStartName();//上车地点
                endName = jsonDriverLink.getEndName();//目的地名字
                openName = jsonDriverLink.getOpenName();//平台来源
                orderCount = jsonDriverLink.getOrderCount();//订单总数
                orderSource = jsonDriverLink.getOrderSource();//订单来源
                if (!CommonUtil.isEmpty(jsonDriverLink.getPlate())) {
                    car_plate.setVisibility(View.VISIBLE);
                    car_plate.setText(jsonDriverLink.getPlate());
                } else {
                    car_plate.setVisibility(View.GONE);
                }
                JsonDriverLink.StartCoordinateBean startCoordinateBean = jsonDriverLink.getStartCoordinate();
                //如果目的地没有定义json导致解析空指针
                JsonDriverLink.EndCoordinateBean endCoordinateBean = jsonDriverLink.getEndCoordinate();
                JsonDriverLink.OrderModeBean orderModeBean = jsonDriverLink.getOrderMode();
                JsonDriverLink.ConsumerVipBean consumerVipBean = jsonDriverLink.getConsumerVip();
                applyWaitCardStyle(true);
                // Order type "1" is a reservation, showing its booked time; any other value is
                // real-time, showing the order time.
                if ("1".equals(jsonDriverLink.getOrderType().getVal())) {
                    orderTime.setText(jsonDriverLink.getReservationOrder().getMdHi() + "(预约时间)");
                    driver_wait_txt.setText("预约单");
                } else {
                    driver_wait_txt.setText("实时单");
                    orderTime.setText(jsonDriverLink.getOrderTime().getMdHi());
                }
                if (consumerVipBean != null) {
                    user_type_value.setText(consumerVipBean.getAlias());
                }
                startLat = Double.parseDouble(startCoordinateBean.getLat());
                startLng = Double.parseDouble(startCoordinateBean.getLng());
                // With no end coordinate in the reply, 0,0 is stored as the marker for "no
                // destination" that the waiting branches test.
                if (endCoordinateBean != null) {
                    endLat = Double.parseDouble(endCoordinateBean.getLat());
                    endLng = Double.parseDouble(endCoordinateBean.getLng());
                } else {
                    endLat = 0;
                    endLng = 0;
                }
                order_count_value.setText(orderCount);
                orderModeCode = orderModeBean.getOrderModeCode();
                modeName = orderModeBean.getName();
                bottomStartAddress.setText(startAddress);
                if (CommonUtil.isEmpty(endName)) {
                    bottomEndAddress.setText("暂未设置目的地");
                } else {
                    bottomEndAddress.setText(endName);
                }
                userName.setText(consumerName);
                if (!CommonUtil.isEmpty(jsonDriverLink.getRemarks())) {
                    remarks = jsonDriverLink.getRemarks();
                } else {
                    remarks = "暂无备注";
                }
                if (consumerVipBean != null) {
                    consumerVip = consumerVipBean.getAlias();
                }
                // In ride-navigation mode driverSetOut is sent straight away; otherwise a voice
                // prompt names the platform when openName is set, and the ride leg is planned.
                if (isRideNavigation) {
                    startTimeoutWatch(this, "加载中...");
                    SocketClient.getInstance().send("{\"ws_mode\":\"driverSetOut\",\"lat\":" + AppState.getInstance().latitude + ",\"lng\":" + AppState.getInstance().longitude + ",\"order_code\":\"" + AppState.getInstance().orderCode + "\",\"bearing\":" + AppState.getInstance().bearing + "}");
                } else {
                    if (CommonUtil.isEmpty(openName)) {
                        VoiceUtil.getInstance().speak("已接到订单，从" + startAddress + "出发。请前往预约地,接待乘客。");
                    } else {
                        VoiceUtil.getInstance().speak("已接到" + openName + "平台订单，从" + startAddress + "出发。请前往预约地,接待乘客。");
                    }
                    planRideRoute();
                }
            }
        }
        // Normal mode: state becomes go_way_driver, ride navigation is shown, and the button turns
        // into the arrival stage. In ride-navigation mode, driverWait is sent immediately, so
        // setting out and arrival happen back to back.
        if ("driverSetOut".equals(elementName) && "success".equals(status)) {
            if (!isRideNavigation) {
                AppState.getInstance().orderState = "go_way_driver";
                ride_navigation.setVisibility(View.VISIBLE);
                stopTimeoutWatch();
                ToastManager.getInstance().show(R.raw.driver_go_way);
                goSubscribe.setText("已到达预约地");
                goSubscribe.setBackgroundResource(R.drawable.disable_btn);
            } else {
                SocketClient.getInstance().send("{\"ws_mode\":\"driverWait\",\"lat\":" + AppState.getInstance().latitude + ",\"lng\":" + AppState.getInstance().longitude + ",\"order_code\":\"" + AppState.getInstance().orderCode + "\"}");
            }
        }
        // Arrival: the wait counter starts, goSubscribe gives way to go_btn, and the drive leg
        // from pickup to destination is planned, or, with 0,0 as destination, only a pickup marker
        // is placed.
        if ("driverWait".equals(elementName) && "success".equals(status)) {
            stopTimeoutWatch();
            AppState.getInstance().orderState = "wait_driver";
            startWaitTimer();
            goSubscribe.setVisibility(View.INVISIBLE);
            ToastManager.getInstance().show(R.raw.driver_open_lock);
            orderTitle.setText("已到达预约地");
            ride_navigation.setVisibility(View.GONE);
            goBtn.setVisibility(View.VISIBLE);
            user_info.setVisibility(View.VISIBLE);
            aMap2.clear(true);
            fromPoint = new LatLonPoint(startLat, startLng);
            if (endLat != 0 && endLng != 0) {
                toPoint = new LatLonPoint(endLat, endLng);
                calculateRoute(5);
            } else {
                addLocationMarker(aMap2, startLat, startLng);
                top.setVisibility(View.GONE);
            }
        }
        // Trip started. The ride-change prefs are cleared and the parsed reply is posted sticky,
        // so the cruise page can still receive it after it opens. Timers are stopped, the cruise
        // page is opened with the order extras, and this page is finished.
        if (AccountUtils.isTopActivity("aty.map.AlreadyOrderActivity") && "orderOnWay_init".equals(elementName) && "success".equals(status)) {
            ToastManager.getInstance().show(R.raw.driver_go_way);
            PrefsUtil.remove(this, "ride_change_name");
            PrefsUtil.remove(this, "ride_lat");
            PrefsUtil.remove(this, "ride_lng");
            JsonRelinkOrderOnWay jsonRelinkOrderOnWay = gson.fromJson(data, JsonRelinkOrderOnWay.class);
            if (jsonRelinkOrderOnWay == null) {
                return;
            } else {
                EventBus.getDefault().postSticky(jsonRelinkOrderOnWay);
                stopTimeoutWatch();
                cancelWaitTimer();
                AppState.getInstance().orderState = "on_way_order";
                ARouter.getInstance().build("/navigation/cruiseAty").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                        .withDouble("end_lat", endLat)
                        .withString("mode_name", modeName)
                        .withString("order_mode_code", orderModeCode)
                        .withString("remarks", remarks)
                        .withDouble("end_lng", endLng)
                        .withString("order_source", orderSource)
                        .withString("consumerVip", consumerVip)
                        .withString("open_name", openName)
                        .withString("consumer_name", consumerName)
                        .withString("orderCount", orderCount).navigation();
                AlreadyOrderActivity.this.finish();
            }
        }
        // && binds tighter than ||, so this runs on a successful orderCancel or orderTakeBack. It
        // clears the ride prefs and AppState order fields, then returns to the main page.
        if ("orderCancel".equals(elementName) && "success".equals(status) || "orderTakeBack".equals(elementName) && "success".equals(status)) {
            stopTimeoutWatch();
            PrefsUtil.remove(this, "ride_change_name");
            PrefsUtil.remove(this, "ride_lat");
            PrefsUtil.remove(this, "ride_lng");
            AppState.getInstance().orderCode = "";
            AppState.getInstance().orderState = "normal";
            AppState.getInstance().orderStatus = 0;
            ToastManager.getInstance().cancel();
            ToastUtil.show(message);
            AppState.getInstance().leftOrderPage = true;
            ARouter.getInstance().build("/app/MainAty").navigation();
            AlreadyOrderActivity.this.finish();
        }
        // Both coordinates must be present before anything changes. The labels and stored
        // coordinates always update, but the drive leg is replanned only when the title shows the
        // driver is already at the pickup.
        if ("driverChangeEndInfo".equals(elementName) && "success".equals(status)) {
            JsonOrderChangeEndInfo jsonOrderChangeEndInfo = gson.fromJson(data, JsonOrderChangeEndInfo.class);
            if (jsonOrderChangeEndInfo == null) {
                return;
            } else {
                JsonOrderChangeEndInfo.DataBean dataBean = jsonOrderChangeEndInfo.getData();
                if (dataBean == null) {
                    return;
                } else {
                    JsonOrderChangeEndInfo.DataBean.EndCoordinateBean endCoordinateBean = dataBean.getEnd_coordinate();
                    JsonOrderChangeEndInfo.DataBean.StartCoordinateBean startCoordinateBean = dataBean.getStart_coordinate();
                    if (endCoordinateBean != null && startCoordinateBean != null) {
                        startAddress = dataBean.getStart_name();
                        endName = dataBean.getEnd_name();
                        startLat = Double.parseDouble(startCoordinateBean.getLat());
                        startLng = Double.parseDouble(startCoordinateBean.getLng());
                        endLat = Double.parseDouble(endCoordinateBean.getLat());
                        endLng = Double.parseDouble(endCoordinateBean.getLng());
                        bottomStartAddress.setText(startAddress);
                        bottomEndAddress.setText(endName);
                        if ("已到达预约地".equals(orderTitle.getText().toString().trim())) {
                            aMap2.clear(true);
                            fromPoint = new LatLonPoint(startLat, startLng);
                            if (endLat != 0 && endLng != 0) {
                                toPoint = new LatLonPoint(endLat, endLng);
                                calculateRoute(5);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Location callbacks are removed while paused, so camera following only runs while the
        // screen is visible.
        this.alreadyMap.onPause();
        if (aMap2 != null) {
            aMap2.removeOnMyLocationChangeListener(this);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        alreadyMap.onResume();
        // 常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        aMap2.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(AppState.getInstance().latitude, AppState.getInstance().longitude)));
        if (aMap2 != null) {
            aMap2.addOnMyLocationChangeListener(this);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        alreadyMap.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        super.onStop();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
    /*** 返回键监听 */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key acts like the back button: it marks the page as left, opens the main page,
        // finishes, and consumes the event by returning true.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppState.getInstance().leftOrderPage = true;
            ARouter.getInstance().build("/app/MainAty").navigation();
            AlreadyOrderActivity.this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event); // 处理其他按键事件
    }
}
