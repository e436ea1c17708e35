/*
 * Runs the driver's screen for a vehicle-inspection order: a map, an info panel and one action
 * button whose label holds the current step. Each step is a JSON message sent through the shared
 * SocketClient with startTimeoutWatch running. onSocketMessage advances the label, the title and
 * the map only when the server answers that ws_mode with success. Order data is split between this
 * activity's fields and the AppState singleton (position, order code, orderStatus, orderState). A
 * fresh order sends inspectionDriverLink from onCreate. A resumed order instead rebuilds the UI
 * from the "inspect_relink_order" bundle that initViews parses, so onCreate depends on initViews
 * having filled those fields first.
 */
package com.Telvirex.Driver.inspect.aty;

import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Telvirex.Driver.R;
import com.Telvirex.Driver.R2;
import com.Telvirex.Driver.adapter.OrderWithAdapter;
import com.Telvirex.Driver.aty.map.CarPhotoGraphActivity1;
import com.Telvirex.Driver.base.BaseNoTitleActivity;
import com.Telvirex.Driver.json.JsonOrderChangeEndInfo;
import com.Telvirex.Driver.json.JsonOrderTogether;
import com.Telvirex.Driver.json.inspect.JsonInspectDriverLink;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.navi.INaviInfoCallback;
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
import com.tellevik.upbc.cashier.ui.TriangleDrawable;
import com.tellevik.upbc.cashier.event.DriverChangeEvent;
import com.tellevik.upbc.cashier.event.EventMessage;
import com.tellevik.upbc.cashier.event.PhotoEvent;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tellevik.upbc.cashier.media.ToastManager;
import com.tellevik.upbc.cashier.route.DrivingRouteOverlay;
import com.tellevik.upbc.cashier.format.FormatUtil;
import com.tellevik.upbc.cashier.route.RideRouteOverlay;
import com.tellevik.upbc.cashier.socket.SocketClient;
import com.tellevik.upbc.cashier.state.AppState;
import com.tellevik.upbc.cashier.util.AccountUtils;
import com.tellevik.upbc.cashier.util.CommonUtil;
import com.tellevik.upbc.cashier.util.PrefsUtil;
import com.tellevik.upbc.cashier.util.ToastUtil;
import com.tellevik.upbc.cashier.voice.VoiceUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.CustomDialog;
import com.kongzue.dialog.v3.MessageDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * ARouter registers this activity under this path, so other screens open it by the path string
 * rather than by class.
 */
@Route(path = "/inspect_order/InspectAty")
public class InspectActivity extends BaseNoTitleActivity implements RouteSearch.OnRouteSearchListener, INaviInfoCallback, AMap.OnMyLocationChangeListener {

    /**
     * The label of this button is the order's state machine: onViewClicked maps its exact text to
     * an action, so every setText on it in onCreate and onSocketMessage must use one of the
     * strings that switch recognises.
     */
    @BindView(R2.id.goSubscribe)
    Button goSubscribe;
    @BindView(R2.id.all_ditance)
    TextView allDitance;
    @BindView(R2.id.all_time)
    TextView allTime;
    /**
     * Besides being shown, this title text is compared against the arrived-at-pickup string to
     * decide whether navigation is still offered and whether a changed destination is re-routed.
     */
    @BindView(R2.id.tv_order_title)
    TextView orderTitle;
    @BindView(R2.id.order_type_value)
    TextView orderTypeValue;
    @BindView(R2.id.cl_bottom)
    ConstraintLayout bottomConstraintLayout;
    @BindView(R2.id.bottom_start_address)
    TextView bottomStartAddress;
    @BindView(R2.id.bottom_end_address)
    TextView bottomEndAddress;
    @BindView(R2.id.user_info)
    ConstraintLayout user_info;
    @BindView(R2.id.user_name)
    TextView userName;
    @BindView(R2.id.user_type_value)
    TextView user_type_value;
    @BindView(R2.id.last_remarks)
    TextView order_remark_value;
    /**
     * Shown while the driver is heading to the pickup point and hidden once arrival at pickup or
     * any later step is confirmed.
     */
    @BindView(R2.id.navigation_button) //导航按钮
            ImageView ride_navigation;
    @BindView(R2.id.map)
    MapView inspectMap;
    /**
     * Panel holding the distance and time texts; made visible when a route is drawn and hidden
     * when the order has no destination.
     */
    @BindView(R2.id.top)
    ConstraintLayout top;


    /**
     * Created in initViews with this activity as listener, so ride and drive results come back
     * through onRideRouteSearched and onDriveRouteSearched.
     */
    private RouteSearch routeSearch;
    /**
     * Latest successful ride result, kept so its start and target positions can be handed to the
     * route overlay.
     */
    private RideRouteResult rideRouteResult;
    private DriveRouteResult driveRouteResult;

    /**
     * Pickup point of the order. The ride route ends here, and the drive route to the inspection
     * line starts here.
     */
    private double startLat, startLng;
    /**
     * Inspection destination; the pair 0.0, 0.0 means no destination is set, and every route step
     * checks both values before using them.
     */
    private double endLat, endLng;
    /**
     * Inputs to planRoute, reassigned by each caller just before it plans a route.
     */
    private LatLonPoint startPoint;
    private LatLonPoint endPoint;
    private AMap aMap3;
    /**
     * True only when the activity reopens an unfinished order; onCreate then restores the UI from
     * step instead of sending a link request.
     */
    private boolean isRelink;
    /**
     * Step code from the resume bundle; onCreate handles "3" to "8", and any other value leaves
     * the layout as inflated.
     */
    private String step;
    private String startName, consumerPhone, consumerName, endName, remarks, consumerVip;
    /**
     * One options object reused for every co-order driver marker; each addOrderMarker call
     * overwrites its position and icon before adding.
     */
    private MarkerOptions markerOptions = new MarkerOptions();
    /**
     * Keeps a second socket error from stacking another dialog while one is open; the dialog's OK
     * button clears it again.
     */
    private boolean errorShown = false;//错误弹窗是否已经显示
    private boolean followLocation = true;//视图自动移动
    private int locationCounter = 1;//视图自动移动计数
    /**
     * Set to the inspection order label when the link reply arrives and shown in the order-type
     * field.
     */
    private String orderType;

    @Override
    public int getLayoutId() {
        return R.layout.inspect_activity;
    }

    @Override
    public void initViews() {

        // Tints the status bar area with this colour resource while the screen is shown.
        ImmersionBar.with(this).statusBarView(statusBarView).statusBarColor(R.color.ns_radio_group_text_color_selector).init();

        try {
            // The RouteSearch constructor can throw AMapException; it is caught and logged here,
            // leaving routeSearch null.
            routeSearch = new RouteSearch(this);
            routeSearch.setRouteSearchListener(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }

        Bundle bundle;

        // Reading the bundle is wrapped so that a malformed intent only logs instead of stopping
        // the screen from opening.
        try {
            //继续自己未完成的订单
            bundle = getIntent().getBundleExtra("inspect_relink_order");
            // No bundle means a fresh order: isRelink stays false and the fields keep their
            // defaults. Bundle getters return 0.0 for a missing double, so a missing end point
            // later reads as no destination.
            if (bundle != null) {
                step = bundle.getString("step");
                isRelink = bundle.getBoolean("isRelink");
                startName = bundle.getString("start_name");
                startLat = bundle.getDouble("start_lat");
                startLng = bundle.getDouble("start_lng");
                endLat = bundle.getDouble("end_lat");
                endLng = bundle.getDouble("end_lng");
                consumerPhone = bundle.getString("consumer_phone");
                consumerName = bundle.getString("consumer_name");
                endName = bundle.getString("end_name");
                remarks = bundle.getString("remarks");
                consumerVip = bundle.getString("consumerVip");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }




    @Override
    public void onDialogResult(int requestCode) {
        super.onDialogResult(requestCode);
        if (requestCode == 1) {
            if (!isFastClick()) {
                CommonUtil.callPhone(InspectActivity.this, consumerPhone);
            }
        }
    }

    @Subscribe
    public void getRideChange(DriverChangeEvent event) {

        if ("ride_change".equals(event.getType())) {
            startLat = event.getLat();
            startLng = event.getLng();
            startName = event.getName();
            bottomStartAddress.setText(startName);
            showRideRoute();
            PrefsUtil.putString(this, "ride_change_name", startName);
            PrefsUtil.putString(this, "ride_lat", String.valueOf(startLat));
            PrefsUtil.putString(this, "ride_lng", String.valueOf(startLng));
            ARouter.getInstance().build("/navigation/rideNavigationPathAty").
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent
                            .FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS).withDouble("endLat", startLat).withDouble("endLng", startLng).withString("consumer_phone", consumerPhone).navigation();
        }
    }

    //司机拍照回调
    @Subscribe(priority = 10)
    public void getRideWait(PhotoEvent event) {

        // Closing navigation reports arrival at pickup with the same inspectionDriverWait message
        // as the confirm dialog. The JSON is built by concatenation with lat and lng unquoted, for
        // example
        // {"ws_mode":"inspectionDriverWait","lat":30.1,"lng":120.2,"inspection_order_code":"A1"}.
        if ("navigation_close".equals(event.getType())) {
            SocketClient.getInstance().send("{\"ws_mode\":\"inspectionDriverWait\",\"lat\":" + AppState.getInstance().
                    latitude + ",\"lng\":" + AppState.getInstance().longitude + ",\"inspection_order_code\":\"" + AppState.getInstance().inspectionOrderCode + "\"}");
        }
        // A finished-photo event starts the trip. This is the step that departure waits for after
        // the photo screen is opened from the head-to-inspection-line action, and it also reports
        // accuracy and location type.
        if ("photo_finish".equals(event.getType())) {
            startTimeoutWatch(this, "准备出发...");
            SocketClient.getInstance().send("{\"ws_mode\":\"inspectionOrderOnWay\",\"lat\":" + AppState.getInstance().latitude + ",\"lng\":" + AppState.getInstance().longitude + ",\"accuracy\":\"" + AppState.getInstance().
                    accuracy + "\",\"location_type\":\"" + CommonUtil.getLocationTypeName(AppState.getInstance().locationType) + "\",\"inspection_order_code\":\"" + AppState.getInstance().inspectionOrderCode + "\"}");
        }
    }

    /**
     * 初始化地图控制
     */
    public void setupMap(AMap aMap) {
        if (aMap == null) {
            return;
        }
        //全局控制

        uiSettings = aMap.getUiSettings();
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setTiltGesturesEnabled(false);
        uiSettings.setZoomControlsEnabled(false);

        //当前定位
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // Asks the map for a location update every 7000 ms; these fixes drive onMyLocationChange.
        myLocationStyle.interval(7000);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_current));
        myLocationStyle.myLocationType(6);
        myLocationStyle.strokeColor(Color.TRANSPARENT); // 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.TRANSPARENT); // 设置圆形的填充颜色
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。

        //监听地图手势交互
        aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                // Action value 2 is MotionEvent.ACTION_MOVE: dragging the map stops camera-follow
                // and resets the counter, so onMyLocationChange restores follow a few fixes later.
                if (motionEvent.getAction() == 2) {
                    // 取消视图跟随定位
                    followLocation = false;
                    locationCounter = 1;
                }
            }
        });

    }

    /**
     * 汇报到达
     */
    private void reportArrive() {
        startTimeoutWatch(this, "已到达检车线...");
        SocketClient.getInstance().send("{\"ws_mode\":\"inspectionArrive\",\"lat\":" + AppState.getInstance().
                latitude + ",\"lng\":" + AppState.getInstance().longitude + ",\"accuracy\":\"" + AppState.getInstance().accuracy + "\",\"location_type\":\"" + CommonUtil.getLocationTypeName(AppState.getInstance().locationType) + "\",\"inspection_order_code\":\"" + AppState.getInstance().inspectionOrderCode + "\"}");
    }

    /**
     * 汇报交还车辆
     */
    private void reportBackCar() {
        startTimeoutWatch(this, "交还车辆...");
        SocketClient.getInstance().send("{\"ws_mode\":\"inspectionBackCar\",\"lat\":" + AppState.getInstance().latitude + ",\"lng\":" + AppState.getInstance().longitude + ",\"accuracy\":\"" + AppState.getInstance().accuracy + "\",\"location_type\":\"" + CommonUtil.getLocationTypeName(AppState.getInstance().locationType) + "\",\"inspection_order_code\":\"" + AppState.getInstance().inspectionOrderCode + "\"}");
    }

    /**
     * 汇报返回接车地点
     */
    private void reportBackWay() {
        startTimeoutWatch(this, "返回接车地点...");
        SocketClient.getInstance().send("{\"ws_mode\":\"inspectionBackWay\",\"lat\":" + AppState.getInstance().latitude + ",\"lng\":" + AppState.getInstance().longitude + ",\"accuracy\":\"" + AppState.getInstance().accuracy + "\",\"location_type\":\"" + CommonUtil.getLocationTypeName(AppState.getInstance().locationType) + "\",\"inspection_order_code\":\"" + AppState.getInstance().inspectionOrderCode + "\"}");
    }

    /**
     * 路径规划
     *
     * @param pathType 路径类型（4 骑行，5 驾车）
     */
    public void planRoute(int pathType) {

        if (startPoint == null) {
            Toast.makeText(this, "定位中，稍后再试...", Toast.LENGTH_LONG).show();
            return;
        }
        if (endPoint == null) {
            Toast.makeText(this, "终点未设置", Toast.LENGTH_LONG).show();
        }

        showWaitDialog("路径规划中...", true, this);

        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                startPoint, endPoint);
        // 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路

        switch (pathType) {

            // Mode 4 is the cycling query, used from the driver's position to the pickup point.
            case 4:
                RouteSearch.RideRouteQuery query = new RouteSearch.RideRouteQuery(fromAndTo);
                routeSearch.calculateRideRouteAsyn(query);// 异步路径规划骑行模式查询
                break;
            case 5:
                RouteSearch.DriveRouteQuery driveRouteQuery = new
                        RouteSearch.DriveRouteQuery(fromAndTo, 10,
                        null, null, "");
                // Asks for the extended result set so the drive path carries the detail the
                // overlay draws.
                driveRouteQuery.setExtensions("all");
                routeSearch.calculateDriveRouteAsyn(driveRouteQuery);// 异步路径规划驾车模式查询
                break;
        }

    }

    /**
     * ButterKnife routes taps on the listed views here, and the switch dispatches on the view id.
     */
    @OnClick({R2.id.navigation_button, R2.id.phone, R2.id.goSubscribe, R2.id.include_title_left, R2.id.breakContracts})
    public void onViewClicked(View view) {
        // Each action runs only when isFastClick() returns false.
        switch (view.getId()) {
            case R.id.call_phone:
                if (!isFastClick()) {
                    showConfirmDialog("是否要拨打客户电话? \n\n请以:" + PrefsUtil.getString(this, "myself_phone") +
                            " 呼叫", "呼叫", "取消", this, 1);
                }
                break;
            case R.id.go_subscribe:

                if (isFastClick()) {
                    return;
                }

                String result = goSubscribe.getText().toString().trim();
                int type = -1;

                switch (result) {
                    case "前往检车线":
                        type = 1;
                        break;
                    case "已到达接车地点":
                        type = 0;
                        break;
                    case "到达检车线":
                        type = 3;
                        break;
                    case "返回接车地点":
                        type = 4;
                        break;
                    case "前往出发地":
                        type = 2;
                        break;
                    case "交还车辆":
                        type = 5;
                        break;
                }

                switch (type) {
                    //已到达接车地点
                    case 0:
                        try {
                            MessageDialog.show(InspectActivity.this, "提示", "已到达接车地点？", "是", "否").
                                    setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                        @Override
                                        public boolean onClick(BaseDialog baseDialog, View v) {
                                            startTimeoutWatch(InspectActivity.this, "开始等待...");
                                            SocketClient.getInstance().send("{\"ws_mode\":\"inspectionDriverWait\",\"lat\":" + AppState.getInstance().latitude + ",\"lng\":" + AppState.getInstance().longitude + ",\"inspection_order_code\":\"" + AppState.getInstance().inspectionOrderCode + "\"}");
                                            return false;
                                        }
                                    });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    //出发地到检车线
                    case 1:
                        try {
                            MessageDialog.show(InspectActivity.this, "提示", "出发前需拍摄车辆照片", "去拍照").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {

                                    Intent intent = new Intent(InspectActivity.this, CarPhotoGraphActivity1.class);
                                    intent.putExtra("isInspect", true);
                                    startActivity(intent);


                                    return false;
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    //已到达检车线
                    case 3:
                        try {
                            MessageDialog.show(InspectActivity.this, "提示", "已到达检车线？", "是", "否").
                                    setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                        @Override
                                        public boolean onClick(BaseDialog baseDialog, View v) {
                                            reportArrive();
                                            return false;
                                        }
                                    });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    //检车完成
                    case 4:
                        try {
                            MessageDialog.show(InspectActivity.this, "提示", "确定检车已完毕？", "是", "否").
                                    setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                        @Override
                                        public boolean onClick(BaseDialog baseDialog, View v) {
                                            reportBackWay();
                                            return false;
                                        }
                                    });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    //交还车辆
                    case 5:
                        try {
                            MessageDialog.show(InspectActivity.this, "提示", "确认交还车辆？", "是", "否").
                                    setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                        @Override
                                        public boolean onClick(BaseDialog baseDialog, View v) {
                                            reportBackCar();
                                            return false;
                                        }
                                    });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    //前往出发地
                    case 2:
                        startTimeoutWatch(this, "前往出发地...");
                        SocketClient.getInstance().send("{\"ws_mode\":\"inspectionDriverSetOut\",\"lat\":" + AppState.getInstance().latitude + ",\"lng\":" + AppState.getInstance().longitude + ",\"inspection_order_code\":\"" + AppState.getInstance().inspectionOrderCode + "\"}");
                        break;
                }

                break;
            // Asks the server for the other drivers on the same order; the orderTogether reply
            // fills orderDetails, opens the list dialog and places their markers.
            case R.id.driver_together:
                if (!isFastClick()) {
                    SocketClient.getInstance().send("{\"ws_mode\":\"orderTogether\",\"order_code\":\"" + AppState.getInstance().orderCode + "\"}");
                }
                break;
            // Same exit as the back key: marks the order page as left, opens the main screen and
            // finishes.
            case R.id.already_finish:
                AppState.getInstance().leftOrderPage = true;
                ARouter.getInstance().build("/app/MainAty").
                        navigation();
                finish();
                break;
            // Once the title says the driver is at the pickup point, navigation is refused with a
            // toast. Otherwise ride navigation opens with the pickup point as its destination.
            case R.id.ride_navigation:
                if (!isFastClick()) {
                    if ("已到达接车地点".equals(orderTitle.getText().toString().trim())) {
                        ToastUtil.show("已到达接车地点,无需再导航");
                    } else {
                        ARouter.getInstance().build("/navigation/rideNavigationPathAty").
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent
                                        .FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS).withDouble("endLat", startLat).withDouble("endLng", startLng).withString("consumer_phone", consumerPhone).navigation();
                    }
                }
                break;
        }
    }

    /**
     * Kept so the dialog's close button can dismiss it and drop the reference.
     */
    private CustomDialog dialog;

    /**
     * 显示所有订单
     */
    private void showOrderDialog() {
        (dialog = CustomDialog.build(this, R.layout.order_dialog, new CustomDialog.OnBindView() {

            @Override
            public void onBind(CustomDialog customDialog, View v) {
                RecyclerView orderList = v.findViewById(R.id.order_recycler_view);
                orderList.setLayoutManager(new LinearLayoutManager(InspectActivity.this));
                orderList.setAdapter(createOrderAdapter());


                if ((orderDetails != null && orderDetails.size() > 8)) {
                    ViewGroup.LayoutParams layoutParams = orderList.getLayoutParams();
                    layoutParams.height = CommonUtil.getScreenHeight(InspectActivity.this) / 2;
                    orderList.setLayoutParams(layoutParams);
                }
                v.findViewById(R.id.iv_seeAll_diss).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog != null) {
                            dialog.doDismiss();
                            dialog = null;
                        }
                    }
                });
            }
        })).
                setCustomDialogStyleId(R.style.OrderStyle);
        dialog.show();
    }

    /**
     * Filled from the orderTogether reply and shared by the adapter, the dialog height check and
     * the marker refresh.
     */
    private List<JsonOrderTogether.OrderDetailsBean> orderDetails;

    /**
     * 创建订单适配器
     */
    private OrderWithAdapter createOrderAdapter() {
        OrderWithAdapter orderWithAdapter = new OrderWithAdapter(orderDetails);
        if (orderDetails != null || orderDetails.size() > 0) {
            orderWithAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                    CommonUtil.callPhone(InspectActivity.this, orderDetails.get(position).getPhone());
                }
            });
        }
        return orderWithAdapter;
    }

    /**
     * Markers placed for co-order drivers, so a later refresh can remove them from the map.
     */
    private List<Marker> markerList = new ArrayList<>();

    /**
     * 刷新所有同单司机
     */
    private void refreshOrderMarkers() {
        if (orderDetails == null || orderDetails.size() == 0) {
            return;
        }
        if (markerList != null && markerList.size() > 0) {
            for (int i = 0; i < markerList.size(); i++) {
                Marker marker = markerList.get(i);
                if (marker != null) {
                    marker.remove();
                    marker.destroy();
                }
            }
        }

        for (int i = 0; i < orderDetails.size(); i++) {
            addOrderMarker(orderDetails.get(i).getRealName(), Double.parseDouble(orderDetails.get(i).
                    getLat()), Double.parseDouble(orderDetails.get(i).getLng()));
        }


    }


    //最后的标识
    private Marker lastMarker;

    /**
     * 添加其他司机标识
     */
    private void addOrderMarker(String name, double lat, double lng) {

        try {
            View oldMarkerView = View.inflate(this, R.layout.starting_point_marker_layout, null);
            TextView oldTitle = oldMarkerView.findViewById(R.id.start_name);
            oldTitle.setText(name);
            View v = oldMarkerView.findViewById(R.id.triangle);
            TriangleDrawable triangle = new TriangleDrawable(13, Color.parseColor("#2043A1"));
            v.setBackground(triangle);

            //先更新视图,在添加
            lastMarker = aMap3.addMarker(markerOptions.
                    position(new LatLng(lat, lng)). //图标位置
                    icon(BitmapDescriptorFactory.fromView(oldMarkerView)).
                    zIndex(6));
            markerList.add(lastMarker);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 显示检车单行程的骑行路线
     */
    private void showRideRoute() {

        //手动设置行程中进入该页面的两点
        removeLocationMarker();
        startPoint = new LatLonPoint(AppState.getInstance().latitude, AppState.getInstance().longitude);
        endPoint = new LatLonPoint(startLat, startLng);
        user_info.setVisibility(View.VISIBLE);
        planRoute(4);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //地图模块初始化
        inspectMap.onCreate(savedInstanceState);

        // Announces on EventBus that an order screen has started, and clears the flag that marks
        // the order page as left.
        EventBus.getDefault().post(new EventMessage("order_already_start"));
        AppState.getInstance().leftOrderPage = false;

        // Registration must come before any event is expected, since the @Subscribe methods here
        // only receive events while registered.
        registerEventBus(this);


        if (inspectMap != null) {
            aMap3 = inspectMap.getMap();
        }
        setupMap(aMap3);
        // Shows the traffic layer and centres the camera on the last known position from AppState.
        aMap3.setTrafficEnabled(true);
        aMap3.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(AppState.getInstance().
                latitude, AppState.getInstance().longitude)));
        // Marks an order as active in AppState; cancellation and hand-back set it to 0 again.
        AppState.getInstance().orderStatus = 1;

        // Fresh order: send the link request under a timeout watch and stop here. The customer,
        // address and coordinate fields are filled later by the inspectionDriverLink success
        // branch.
        if (!isRelink) {
            startTimeoutWatch(this, "连接中...");
            SocketClient.getInstance().send("{\"ws_mode\":\"inspectionDriverLink\",\"lat\":" + AppState.getInstance().
                    latitude + ",\"lng\":" + AppState.getInstance().longitude + ",\"inspection_order_code\":\"" + AppState.getInstance().inspectionOrderCode + "\"}");
            return;
        }

        // Resume path: fill the panel from the bundle values read in initViews.
        order_remark_value.setText(remarks);
        bottomStartAddress.setText(startName);
        bottomEndAddress.setText(endName);
        orderTypeValue.setText("检车线");
        user_type_value.setText(consumerVip);
        userName.setText(consumerName);

        // Each step rebuilds the same label and title that the matching socket success branch
        // would have set, so the next button tap picks the right action. "4" mirrors setting out,
        // "5" the wait at pickup, "6" the trip start, "7" arrival at the inspection line and "8"
        // the return to pickup. "3" only draws the ride route.
        switch (step) {
            case "4":
                goSubscribe.setText("已到达接车地点");
                goSubscribe.setBackgroundResource(R.drawable.btn_corner_20_bg_normal);
                ride_navigation.setVisibility(View.VISIBLE);
                showRideRoute();
                break;
            case "3":
                showRideRoute();
                break;
            //到达接车地点
            case "5":
                // Runs the same map setup as the inspectionDriverWait success branch: a drive
                // route from pickup to destination if one is set, or else just a marker at the
                // pickup point.
                if (!"已到达接车地点".equals(orderTitle.getText().toString().trim())) {
                    orderTitle.setText("已到达接车地点");
                    ride_navigation.setVisibility(View.GONE);
                    top.setVisibility(View.GONE);
                    user_info.setVisibility(View.VISIBLE);
                    goSubscribe.setText("前往检车线");
                    goSubscribe.setBackgroundResource(R.drawable.btn_corner_20_bg);
                    aMap3.clear(true);
                    startPoint = new LatLonPoint(startLat, startLng);
                    if (endLat != 0 && endLng != 0) {
                        endPoint = new LatLonPoint(endLat, endLng);
                        planRoute(5);
                    } else {
                        addLocationMarker(aMap3, startLat, startLng);
                    }
                }
                break;
            case "6":
                // The trip has started, so the saved pickup-change keys are dropped and no route
                // is drawn.
                aMap3.clear(true);
                stopTimeoutWatch();

                PrefsUtil.remove(this, "ride_change_name");
                PrefsUtil.remove(this, "ride_lat");
                PrefsUtil.remove(this, "ride_lng");

                ride_navigation.setVisibility(View.GONE);
                top.setVisibility(View.GONE);
                orderTitle.setText("行程中");
                goSubscribe.setText("到达检车线");
                goSubscribe.setBackgroundResource(R.drawable.btn_corner_20_bg_normal);
                break;

            case "7":
                stopTimeoutWatch();
                orderTitle.setText("到达检车线");
                goSubscribe.setText("返回接车地点");
                ride_navigation.setVisibility(View.GONE);
                top.setVisibility(View.GONE);
                goSubscribe.setBackgroundResource(R.drawable.btn_corner_20_bg);
                break;
            case "8":
                stopTimeoutWatch();
                ride_navigation.setVisibility(View.GONE);
                top.setVisibility(View.GONE);
                orderTitle.setText("返回接车地点");
                goSubscribe.setText("交还车辆");
                goSubscribe.setBackgroundResource(R.drawable.btn_corner_20_bg_normal);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        inspectMap.onDestroy();
        stopTimeoutWatch();
        unregisterEventBus(this);
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int rCode) {

        dismissTipDialog();

        if (rCode == AMapException.CODE_AMAP_SUCCESS) {//驾驶规划结果回调
            aMap3.clear(true);//清理地图上的覆盖物
            if (driveRouteResult != null && driveRouteResult.getPaths() != null) {//获取驾驶规划路径数据
                if (driveRouteResult.getPaths().size() > 0) {
                    this.driveRouteResult = driveRouteResult;
                    final DrivePath drivePath = driveRouteResult.getPaths().
                            get(0);
                    if (drivePath == null) {
                        return;
                    }
                    top.setVisibility(View.VISIBLE);
                    DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                            this, aMap3, drivePath,
                            this.driveRouteResult.getStartPos(),
                            this.driveRouteResult.getTargetPos(), null);
                    drivingRouteOverlay.setNodeIconVisibility(false);// 不显示起点终点图标
                    drivingRouteOverlay.setCarVisible(true); // 添加车到地图上
                    drivingRouteOverlay.addToMap(); // 添加路线到地图上
                    drivingRouteOverlay.clearCustomRoute(); // 清除自定义路线
                    drivingRouteOverlay.zoomToSpan(); // 调整缩放级别
                    double distance = drivePath.getDistance();
                    // The duration is cast to int before FormatUtil.formatTime, dropping any
                    // fraction.
                    int duration = (int) drivePath.getDuration();

                    allDitance.setText("距离目的地大约" + FormatUtil.formatDistance(distance));
                    allTime.setText("预计时间" + FormatUtil.formatTime(duration));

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
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    /**
     * 监听手机返回按键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppState.getInstance().leftOrderPage = true;
            ARouter.getInstance().build("/app/MainAty").
                    navigation();
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onMyLocationChange(Location location) {

        //视图跟随当前位置
        if (followLocation) {
            aMap3.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(),
                    location.getLongitude())));
        }
        if (locationCounter % 2 == 0 && !followLocation) {
            followLocation = true;
            locationCounter = 1;
        }
        locationCounter++;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        inspectMap.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        super.onPause();
        inspectMap.onPause();
        if (aMap3 != null) {
            aMap3.removeOnMyLocationChangeListener(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        inspectMap.onResume();
        // The screen is kept on while this activity is resumed; onStop clears the flag again.
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        aMap3.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(AppState.getInstance().
                latitude, AppState.getInstance().longitude)));
        if (aMap3 != null) {
            aMap3.addOnMyLocationChangeListener(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * 骑行路径规划回调
     */
    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int rCode) {
        dismissTipDialog();
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {//骑行规划结果回调
            aMap3.clear(true);//清理地图上的覆盖物
            if (rideRouteResult != null && rideRouteResult.getPaths() != null) {//获取骑行规划路径数据
                if (rideRouteResult.getPaths().size() > 0) {
                    this.rideRouteResult = rideRouteResult;
                    final RidePath ridePath = rideRouteResult.getPaths().
                            get(0);
                    if (ridePath == null) {
                        return;
                    }
                    RideRouteOverlay rideRouteOverlay = new RideRouteOverlay(
                            this, aMap3, ridePath,
                            this.rideRouteResult.getStartPos(),
                            this.rideRouteResult.getTargetPos());
                    rideRouteOverlay.setNodeIconVisibility(false);// 不显示起点终点图标
                    rideRouteOverlay.addToMap(); // 添加路线到地图上
                    rideRouteOverlay.zoomToSpan(); // 调整缩放级别
                    rideRouteOverlay.setRedLine(); //折线红色填充
                    top.setVisibility(View.VISIBLE);


                    double distance = ridePath.getDistance();
                    int duration = (int) ridePath.getDuration();

                    allDitance.setText("距离目的地大约" + FormatUtil.formatDistance(distance));
                    allTime.setText("预计时间" + FormatUtil.formatTime(duration));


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
    public void onSocketMessage(String method, String result, String return_code, String data) {

        // Errors are only shown when this activity is on top. The watch and wait dialog are
        // stopped first so the error dialog is not followed by a timeout message.
        if ("error".equals(result) && AccountUtils.isTopActivity("inspect.aty.InspectActivity")) {
            try {
                stopTimeoutWatch();
                dismissTipDialog();
                if (!errorShown) {
                    com.kongzue.dialog.v3.MessageDialog.show(InspectActivity.this, "提示", return_code, "知道了").
                            setOnOkButtonClickListener(new OnDialogButtonClickListener() {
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
        if ("link".equals(method) && "success".equals(result)) {
            stopTimeoutWatch();
        }
        // For "fail" results return_code is shown as the toast text, both here and in the cancel
        // branch, so it holds the server's message.
        if ("fail".equals(result)) {
            ToastUtil.show(return_code);
        }

        // Parses the co-order driver list. An empty list only toasts; otherwise the dialog opens
        // and markers are redrawn. Parsing and drawing failures are swallowed by the empty catch.
        if ("orderTogether".equals(method) && "success".equals(result)) {
            try {
                JsonOrderTogether entity = gson.fromJson(data, JsonOrderTogether.class);
                if (entity == null) {
                    return;
                }
                orderDetails = entity.getOrderDetails();
                if (orderDetails.size() == 0 || orderDetails == null) {
                    ToastUtil.show("当前无同单司机");
                } else {
                    showOrderDialog();
                    refreshOrderMarkers();
                }
            } catch (Exception e) {

            }
        }


        // Cancellation from the server drops the saved pickup-change keys and resets the order
        // fields in AppState. It then cancels queued ToastManager output, toasts return_code and
        // goes back to the main screen.
        if ("inspectionOrderCancel".equals(method) && "success".equals(result)) {
            stopTimeoutWatch();

            PrefsUtil.remove(this, "ride_change_name");
            PrefsUtil.remove(this, "ride_lat");
            PrefsUtil.remove(this, "ride_lng");

            AppState.getInstance().orderStatus = 0;
            AppState.getInstance().inspectionOrderCode = "";
            AppState.getInstance().orderState = "normal";
            AppState.getInstance().orderStatus = 0;
            ToastManager.getInstance().cancel();
            ToastUtil.show(return_code);


            AppState.getInstance().leftOrderPage = true;
            ARouter.getInstance().build("/app/MainAty").
                    navigation();
            finish();


        }

        //inspectionOrderCancel 取消订单 回到主页
        //行程中 目的地修改
        if ("driverChangeEndInfo".equals(method) && "success".equals(result)) {
            JsonOrderChangeEndInfo endInfo = gson.fromJson(data, JsonOrderChangeEndInfo.class);
            if (endInfo == null) {
                return;
            }
            JsonOrderChangeEndInfo.DataBean data1 = endInfo.getData();
            if (data1 == null) {
                return;
            }
            JsonOrderChangeEndInfo.DataBean.EndCoordinateBean end_coordinate = data1.
                    getEnd_coordinate();
            JsonOrderChangeEndInfo.DataBean.StartCoordinateBean start_coordinate = data1.getStart_coordinate();
            if (end_coordinate == null || start_coordinate == null) {
                return;
            }
            startName = data1.getStart_name();
            endName = data1.getEnd_name();
            startLat = Double.parseDouble(start_coordinate.getLat());
            startLng = Double.parseDouble(start_coordinate.getLng());
            endLat = Double.parseDouble(end_coordinate.getLat());
            endLng = Double.parseDouble(end_coordinate.getLng());

            bottomStartAddress.setText(startName);
            bottomEndAddress.setText(endName);

            //已到达接车点时 可以更新路径
            if ("已到达接车地点".equals(orderTitle.getText().toString().trim())) {
                aMap3.clear(true);
                startPoint = new LatLonPoint(startLat, startLng);

                if (endLng != 0 && endLat != 0) {
                    endPoint = new LatLonPoint(endLat, endLng);
                    planRoute(5);
                }
            }
        }

        // The link reply fills the order fields. A missing end coordinate becomes 0.0, 0.0, which
        // every later step treats as no destination, with a placeholder address shown. Empty
        // remarks get a placeholder, the order is announced by voice, and showRideRoute draws the
        // way to the pickup point.
        if ("inspectionDriverLink".equals(method) && "success".equals(result)) {
            stopTimeoutWatch();
            JsonInspectDriverLink bean = gson.fromJson(data,
                    JsonInspectDriverLink.class);
            if (bean == null) {
                return;
            }
            consumerName = bean.getConsumerName();
            consumerPhone = bean.getConsumerPhone();
            startName = bean.getStartName();
            endName = bean.getEndName();
            JsonInspectDriverLink.StartCoordinateBean startCoordinateBean = bean.getStartCoordinate();
            JsonInspectDriverLink.EndCoordinateBean endCoordinateBean = bean.getEndCoordinate();
            JsonInspectDriverLink.ConsumerVipBean consumerVipBean = bean.getConsumerVip();
            if (consumerVipBean != null) {
                user_type_value.setText(consumerVipBean.getAlias());
            }


            startLat = Double.parseDouble(startCoordinateBean.getLat());
            startLng = Double.parseDouble(startCoordinateBean.getLng());

            if (endCoordinateBean != null) {
                endLat = Double.parseDouble(endCoordinateBean.getLat());
                endLng = Double.parseDouble(endCoordinateBean.getLng());
            } else {
                endLat = 0.0;
                endLng = 0.0;
            }

            orderType = "检车单";
            bottomStartAddress.setText(startName);
            if (CommonUtil.isEmpty(endName)) {
                bottomEndAddress.setText("暂未设置目的地");
            } else {
                bottomEndAddress.setText(endName);
            }
            orderTypeValue.setText(orderType);
            userName.setText(consumerName);
            if (!CommonUtil.isEmpty(bean.getRemarks())) {
                remarks = bean.getRemarks();
            } else {
                remarks = "暂无备注";
            }
            consumerVip = consumerVipBean != null ? consumerVipBean.getAlias() : null;

            order_remark_value.setText(remarks);

            VoiceUtil.getInstance().speak("已接到订单，从" + startName + "出发。请前往预约地," + "接待乘客。");
            // 算路
            showRideRoute();


        }
        //开始前往出发地
        if ("inspectionDriverSetOut".equals(method) && "success".equals(result)) {
            AppState.getInstance().orderState = "go_way_driver";
            ride_navigation.setVisibility(View.VISIBLE);
            stopTimeoutWatch();
            ToastManager.getInstance().show(R.raw.toast_have_start_notify_server);
            goSubscribe.setText("已到达接车地点");
            goSubscribe.setBackgroundResource(R.drawable.btn_corner_20_bg_normal);
        }
        //等待司机
        if ("inspectionDriverWait".equals(method) && "success".equals(result)) {
            stopTimeoutWatch();
            AppState.getInstance().orderState = "wait_driver";
            goSubscribe.setText("前往检车线");
            goSubscribe.setBackgroundResource(R.drawable.btn_corner_20_bg);
            ToastManager.getInstance().show(R.raw.toast_have_reached_notify_server);
            orderTitle.setText("已到达接车地点");
            ride_navigation.setVisibility(View.GONE);
            user_info.setVisibility(View.VISIBLE);
            aMap3.clear(true);

            //赋值开始结束地点
            startPoint = new LatLonPoint(startLat, startLng);
            //终点空的判断
            if (endLat != 0 && endLng != 0) {
                endPoint = new LatLonPoint(endLat, endLng);
                planRoute(5);
            } else {
                addLocationMarker(aMap3, startLat, startLng);
                top.setVisibility(View.GONE);
            }

        }

        //开始行程
        if ("inspectionOrderOnWay".equals(method) && "success".equals(result)) {
            AppState.getInstance().orderState = "on_way_order";
            aMap3.clear(true);
            stopTimeoutWatch();
            ToastManager.getInstance().show(R.raw.toast_have_start_notify_server);

            PrefsUtil.remove(this, "ride_change_name");
            PrefsUtil.remove(this, "ride_lat");
            PrefsUtil.remove(this, "ride_lng");

            orderTitle.setText("行程中");
            goSubscribe.setText("到达检车线");
            goSubscribe.setBackgroundResource(R.drawable.btn_corner_20_bg_normal);
        }

        //到达检车地点
        if ("inspectionArrive".equals(method) && "success".equals(result)) {
            stopTimeoutWatch();
            orderTitle.setText("到达检车线");
            goSubscribe.setText("返回接车地点");
            goSubscribe.setBackgroundResource(R.drawable.btn_corner_20_bg);
        }
        // Label moves to hand-back-car, which is type 5 on the next tap.
        if ("inspectionBackWay".equals(method) && "success".equals(result)) {
            stopTimeoutWatch();
            orderTitle.setText("返回接车地点");
            goSubscribe.setText("交还车辆");
            goSubscribe.setBackgroundResource(R.drawable.btn_corner_20_bg_normal);
        }

        // Hand-back ends the order: the order code and status are cleared in AppState and the
        // activity finishes without opening the main screen or setting leftOrderPage.
        if ("inspectionBackCar".equals(method) && "success".equals(result)) {
            stopTimeoutWatch();
            AppState.getInstance().inspectionOrderCode = "";
            AppState.getInstance().orderStatus = 0;

            finish();
        }

    }


}
