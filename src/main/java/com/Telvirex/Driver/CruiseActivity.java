/*
 * Runs the driver's in-trip screen: an AMap map with the driver marker and fare-zone outlines, a
 * fare breakdown panel, an optional embedded web page, and controls to wait, change the
 * destination, call the passenger, view co-riding orders and settle the order. Data arrives three
 * ways: HTTP replies in onSuccess (zone coordinates, end-photo flag, passenger contact), WebSocket
 * replies in onSocketMessage (heartbeat fare and position, wait, destination change, finish,
 * cancel), and EventBus events (a sticky on-way snapshot, navigation changes, photo completion,
 * service errors). Outgoing actions are JSON strings sent through the shared SocketClient, and the
 * AppState singleton carries the order code, coordinates and the inCruise flag that gates several
 * socket handlers. Map setup and the first HTTP calls run in a Runnable posted from onCreate, so
 * aMap stays null until it runs; a one-minute timer restarts KeepLiveService through the
 * main-thread handler until onDestroy stops it.
 */
package com.Telvirex.Driver;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Telvirex.Driver.adapter.OrderWithAdapter;
import com.Telvirex.Driver.aty.map.CarPhotoGraphActivity1;
import com.Telvirex.Driver.base.BaseNoTitleActivity;
import com.Telvirex.Driver.json.JsonAccount;
import com.Telvirex.Driver.json.JsonCityRail;
import com.Telvirex.Driver.json.JsonFreeCoordinate;
import com.Telvirex.Driver.json.JsonNewOrder;
import com.Telvirex.Driver.json.JsonOrderChangeEndInfo;
import com.Telvirex.Driver.json.JsonOrderTogether;
import com.Telvirex.Driver.json.JsonRelinkOrderOnWay;
import com.Telvirex.Driver.socket.KeepLiveService;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolygonOptions;
import com.tellevik.upbc.cashier.api.DriverApiClient;
import com.tellevik.upbc.cashier.api.UrlBuilder;
import com.tellevik.upbc.cashier.callback.DialogCallback;
import com.tellevik.upbc.cashier.ui.TriangleDrawable;
import com.tellevik.upbc.cashier.event.DriverChangeEvent;
import com.tellevik.upbc.cashier.event.EventMessage;
import com.tellevik.upbc.cashier.event.PhotoEvent;
import com.tellevik.upbc.cashier.format.FormatUtil;
import com.tellevik.upbc.cashier.socket.SocketClient;
import com.tellevik.upbc.cashier.state.AppState;
import com.tellevik.upbc.cashier.ui.PolygonColors;
import com.tellevik.upbc.cashier.media.ToastManager;
import com.tellevik.upbc.cashier.util.AccountUtils;
import com.tellevik.upbc.cashier.util.CommonUtil;
import com.tellevik.upbc.cashier.util.PrefsUtil;
import com.tellevik.upbc.cashier.util.ToastUtil;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.CustomDialog;
import com.kongzue.dialog.v3.MessageDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/navigation/cruiseAty")

public class CruiseActivity extends BaseNoTitleActivity {

    /**
     * 基础地图相关属性
     */
    @BindView(R2.id.map_view)
    public MapView map_view;

    /**
     * 基础控件属性
     */
    @BindView(R2.id.remarks_phone)
    public TextView remarks_phone;

    /**
     * Shows the GPS quality text; it is rewritten on each successful driverHeartbeat while
     * AppState.inCruise is set.
     */
    @BindView(R2.id.gps)
    public TextView gps;

    /**
     * Connection status text: set to the normal text in onCreate and on a successful socket link,
     * and switched to the error text and fail colour when a service_error EventMessage arrives.
     */
    @BindView(R2.id.status)
    public TextView status;

    /**
     * 起步价控件属性
     */
    @BindView(R2.id.starting_amount)
    public TextView starting_amount;


    /**
     * 总价格控件
     */
    @BindView(R2.id.new_all_amount)
    public TextView new_all_amount;


    /**
     * 时长费控件
     */
    @BindView(R2.id.duration_amount)
    public TextView duration_amount;

    /**
     * 里程费控件
     */
    @BindView(R2.id.distance_amount_value)
    public TextView distance_amount_value;

    /**
     * 等待费控件
     */
    @BindView(R2.id.wait_amount_value)
    public TextView wait_amount_value;

    /**
     * 远程费控件
     */
    @BindView(R2.id.far_area_amount_value)
    public TextView far_area_amount_value;

    /**
     * 全程时长控件
     */
    @BindView(R2.id.new_all_time)
    public TextView new_all_time;

    @BindView(R2.id.new_all_wei)
    public TextView new_all_wei;


    /**
     * 呼叫控件
     */
    @BindView(R2.id.call_phone)
    public ImageView call_phone;

    /**
     * 行驶总里程控件
     */
    @BindView(R2.id.on_way_distance_value)
    public TextView on_way_distance_value;

    /**
     * 总行驶时长控件
     */
    @BindView(R2.id.on_way_duration_value)
    public TextView on_way_duration_value;

    /**
     * 等待时长控件
     */
    @BindView(R2.id.wait_duration_value)
    public TextView wait_duration_value;


    /**
     * 行驶总里程控件
     */
    @BindView(R2.id.travel_mileage_value)
    public TextView travel_mileage_value;

    /**
     * 区内行驶里程控件
     */
    @BindView(R2.id.free_area_distance_value)
    public TextView free_area_distance_value;

    /**
     * 区外行驶里程控件
     */
    @BindView(R2.id.un_free_area_distance_value)
    public TextView un_free_area_distance_value;

    /**
     * 超时区内行驶里程控件
     */
    @BindView(R2.id.out_time_free_area_distance_value)
    public TextView out_time_free_area_distance_value;

    /**
     * 区内行驶时长控件
     */
    @BindView(R2.id.free_area_duration_value)
    public TextView free_area_duration_value;


    /**
     * 底部按钮布局控件整体
     */
    @BindView(R2.id.already_subscribe)
    public LinearLayout already_subscribe;

    /**
     * 底部布局控件
     */
    @BindView(R2.id.bottom_go_constraintLayout)
    public ScrollView bottomGoConstraintLayout;

    /**
     * webView
     */
    @BindView(R2.id.web_view)
    public LinearLayout web_view;


    /**
     * 乘车人信息
     */
    @BindView(R2.id.user_name)
    public TextView user_name;

    /**
     * 乘车人信息
     */
    @BindView(R2.id.user_type_value)
    public TextView user_type_value;

    /**
     * 乘车类型
     */
    @BindView(R2.id.order_type_value)
    public TextView order_type_value;

    /**
     * 乘车人信息
     */
    @BindView(R2.id.order_remark_value)
    public TextView order_remark_value;

    /**
     * 乘车人信息总布局
     */
    @BindView(R2.id.user_info)
    public ConstraintLayout user_info;

    /**
     * 订单数
     */
    @BindView(R2.id.order_count_value)
    public TextView order_count_value;

    /**
     * Read from the "order_mode_code" intent extra; it selects the embedded web page and is the
     * argument of the getOrderModeCoordinate request.
     */
    public String orderModeCode;

    /**
     * The remaining order strings come from intent extras in onCreate; remarks is also dialled
     * directly when it parses as a phone number, and orderSource decides whether getCarMessage is
     * requested and is passed on to the account screen.
     */
    public String remarks;
    public String consumerVip;
    public String orderCount;
    public String relinkWait;
    public String orderSource;

    /**
     * Last non-empty zone lists received over HTTP; an empty reply keeps the previous list, which
     * onSuccess then draws again.
     */
    public List<JsonCityRail.DataBean.FarAreaCoordinateArrayBean> farAreaCoordinates;
    public List<JsonFreeCoordinate.DataBean.FreeAreaCoordinateArrayBean> freeAreaCoordinates;

    /**
     * Built in initViews after the touch listener is attached; the listener reads it through
     * getGestureDetector at each touch, so the assignment order does not matter.
     */
    public GestureDetector gestureDetector = null;

    /**
     * Set by loadWebPage; null until the posted setup Runnable runs and again after onDestroy,
     * which is why the lifecycle callbacks check it.
     */
    public AgentWeb agentWeb;

    /**
     * Destination coordinates, filled from intent extras, the route-search result or a
     * driverChangeEndInfo reply; both equal to 0 is treated by the end_trip button as "no
     * destination set".
     */
    public double endLng;
    public double endLat;
    public String endCity;

    /**
     * The driver's own position marker, added once in the setup Runnable at the AppState location
     * and then moved to coordinate_last on each heartbeat.
     */
    public Marker pickupMarker;

    /**
     * A single MarkerOptions reused by every addTogetherMarker call; each call overwrites its
     * position and icon before passing it to addMarker.
     */
    public MarkerOptions markerOptions = new MarkerOptions();

    /**
     * Keeps socket error messages from stacking: set when an error dialog opens and cleared when
     * its button is pressed.
     */
    public boolean errorDialogShown = false;

    /**
     * Plays the GPS warning sound only once while the status stays unknown or weak; a good status
     * clears it so a later drop warns again.
     */
    public boolean gpsWarningShown;
    /**
     * Reset to false on every onResume, so the arrival sound plays again on the next heartbeat
     * after the screen returns, provided location is enabled.
     */
    public boolean arrivalNotified;

    /**
     * Loaded lazily by showBottomPanel, hideBottomPanel and hideWebView, then reused; onDestroy
     * cancels and drops each one.
     */
    public Animation showAnimation;
    public Animation hideAnimation;
    public Animation fadeAnimation;

    /**
     * Tracks which way the amount tap toggles the fare panel; only showBottomPanel and
     * hideBottomPanel change it.
     */
    public boolean bottomPanelShown = false;

    public Animation webViewAnimation;

    /**
     * Shows a cancelable loading dialog while each page in the embedded web view loads and
     * dismisses it when the page finishes.
     */
    public WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            showLoading(CruiseActivity.this, "加载中...", true, CruiseActivity.this);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            hideLoading(CruiseActivity.this);
        }

    };

    public String modeName;
    public String consumerName;
    public String openName;

    /**
     * Throttles camera recentering on heartbeats: starting at 0, the first heartbeat with
     * coordinates animates and leaves the counter at 1, then counts 2 to 5 are skipped until 5
     * hits the modulo again, so the camera moves on every fifth such heartbeat.
     */
    public int moveCounter = 0;

    /**
     * Value of data.is_true from the isEndCarPhotograph reply; 0 lets settlement send orderFinish
     * at once, any other value routes the driver through the car photo screen first.
     */
    public int endPhotoState = 0;

    /**
     * 开启keepLive定时器
     */
    public Timer keepAliveTimer2 = null;
    /**
     * Timer and task are created and cleared together; startKeepAliveTimer and stopKeepAliveTimer
     * both test the pair, so only one timer runs at a time.
     */
    public TimerTask keepAliveTask2 = null;


    /**
     * A boolean preference picks between two layouts; both must contain every view bound above,
     * since ButterKnife binds them unconditionally.
     */
    @Override
    public int getLayoutId() {
        if (PrefsUtil.getBoolean(this, "sp_compatibility")) {
            return R.layout.activity_cruise_no_h5;
        } else {
            return R.layout.activity_h5;
        }
    }

    @Override
    public void initViews() {

        // The bottom bar must be clickable to receive the full touch sequence, which the gesture
        // detector needs to recognise a scroll.
        already_subscribe.setClickable(true);

        already_subscribe.setOnTouchListener(new View.OnTouchListener() {

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                return getGestureDetector(CruiseActivity.this).onTouchEvent(motionEvent);
            }
        });

        // Only onScroll acts; the other callbacks either do nothing or just report the event as
        // handled.
        gestureDetector = new GestureDetector(CruiseActivity.this, new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent motionEvent) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent motionEvent) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent motionEvent) {
                return false;
            }

            // distanceX is the previous x minus the current x, so a negative value means the
            // finger moved right; each scroll event of a rightward drag reaches this branch, and
            // isFastClick keeps repeated events from opening several confirm dialogs.
            @Override
            public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
                //右滑
                if (v < 0) {
                    Log.e("TAG", "表示右滑了");
                    // The placeholder check only shows a toast; the confirm dialog below is still
                    // offered in the same pass.
                    if ("计算中".equals(travel_mileage_value.getText().toString().trim())) {
                        ToastUtil.show("获取数据中，请稍后重试");
                    }
                    if (!isFastClick()) {
                        showConfirmDialog("确定结算？", "是", "否", CruiseActivity.this, 2);
                    }
                }
                // Returning true consumes the scroll so the bar's touch listener reports it as
                // handled.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent motionEvent) {

            }

            @Override
            public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
                return true;
            }
        });

    }

    /**
     * Dispatches the positive button of dialogs opened here: id 1 comes from the call_phone
     * confirm, id 2 from the swipe-to-settle confirm, and id 10 from the waiting page dialog;
     * other ids are ignored.
     */
    @Override
    public void onDialogResult(int dialogId) {
        super.onDialogResult(dialogId);
        switch (dialogId) {
            case 1:
                if (!isFastClick()) {
                    // Dials the number stored under "car_phone", which getCarMessage saves when
                    // the reply has a non-empty phone.
                    CommonUtil.callPhone(CruiseActivity.this, PrefsUtil.getString(CruiseActivity.this, "car_phone"));
                }
                break;
            case 2:
                // With no end photo required, a timeout watch is started and orderFinish is sent
                // with the current AppState position; the orderFinish reply or a socket error
                // stops the watch.
                if (endPhotoState == 0) {
                    startTimeoutWatch(CruiseActivity.this, "等待结算");
                    SocketClient.getInstance().send("{\"ws_mode\":\"orderFinish\",\"order_code\":\"" + AppState.getInstance().orderCode + "\",\"lat\":\"" + AppState.getInstance().latitude + "\",\"lng\":\"" + AppState.getInstance().longitude + "\"}");
                } else {
                    // When a photo is required, settlement is deferred: the photo screen runs with
                    // isOrderEnd, and photoBack sends orderFinish after a photo_end_finish event.
                    Intent intent = new Intent(this, CarPhotoGraphActivity1.class);
                    intent.putExtra("isOrderEnd", true);
                    startActivity(intent);
                }
                break;
            case 10:
                if (!isFastClick()) {
                    // Ends waiting by sending wait_mode 0; the orderWait reply then restores
                    // on_way_order and dismisses the page dialog.
                    sendOrderWait("0");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sticky subscriber, so a snapshot posted before this activity registered in onCreate is
     * delivered on registration and fills the fare panel immediately; it runs on the main thread
     * because it touches views.
     */
    @Subscribe(priority = 30, sticky = true, threadMode = ThreadMode.MAIN)
    public void getOnWayOrderInfo(JsonRelinkOrderOnWay jsonRelinkOrderOnWay) {
        JsonRelinkOrderOnWay.DataBean DataBean = jsonRelinkOrderOnWay.getData();
        // A missing data block leaves every field unchanged.
        if (DataBean == null) {
            return;
        }

        new_all_amount.setText("¥ " + DataBean.getAmount());

        starting_amount.setText("¥ " + DataBean.getStartingAmount());

        duration_amount.setText("¥ " + DataBean.getDurationAmount());

        distance_amount_value.setText("¥ " + DataBean.getDistanceAmount());

        wait_amount_value.setText("¥ " + DataBean.getWaitAmount());

        far_area_amount_value.setText("¥ " + DataBean.getFarAreaAmount());

        // Numeric fields arrive as strings; a null or non-numeric value throws from parseDouble or
        // parseInt here and stops the remaining updates.
        on_way_distance_value.setText(FormatUtil.formatDistance(Double.parseDouble(DataBean.getOnWayDistance())));

        //行驶总里程
        travel_mileage_value.setText(FormatUtil.formatDistance(Double.parseDouble(DataBean.getOnWayDistance())));
        //区内行驶里程
        free_area_distance_value.setText(FormatUtil.formatDistance(Double.parseDouble(DataBean.getFreeAreaDistance())));
        //区外行驶里程
        un_free_area_distance_value.setText(FormatUtil.formatDistance(Double.parseDouble(DataBean.getUnFreeAreaDistance())));
        //超时区内行驶里程
        out_time_free_area_distance_value.setText(FormatUtil.formatDistance(Double.parseDouble(DataBean.getOutTimeFreeAreaDistance())));

        on_way_duration_value.setText(FormatUtil.formatDuration(Integer.parseInt(DataBean.getOnWayDuration())));

        free_area_duration_value.setText(FormatUtil.formatDuration(Integer.parseInt(DataBean.getFreeAreaDuration())));

        wait_duration_value.setText(FormatUtil.formatDuration(Integer.parseInt(DataBean.getWaitDuration())));

        // The total line reuses on-way duration, formatted by formatTotalDuration instead of
        // formatDuration.
        new_all_time.setText("全程:" + FormatUtil.formatTotalDuration(Integer.parseInt(DataBean.getOnWayDuration())));


        // Three mode combinations pick the mileage icon and colour: free 1 with far 0 gives blue,
        // both 0 give green, free 0 with far 1 gives orange; any other pair, such as both 1,
        // leaves the previous icon and colour in place.
        if (1 == (Integer.parseInt(DataBean.getFreeAreaMode())) && (Integer.parseInt(DataBean.getFarAreaMode())) == 0) {
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_tiganglu_blue);
            travel_mileage_value.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            travel_mileage_value.setTextColor(Color.parseColor("#2D81FF"));
        }
        if ((Integer.parseInt(DataBean.getFreeAreaMode())) == 0 && (Integer.parseInt(DataBean.getFarAreaMode())) == 0) {
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_tiganglu_green);
            travel_mileage_value.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            travel_mileage_value.setTextColor(Color.parseColor("#26C1B8"));
        }

        if ((Integer.parseInt(DataBean.getFreeAreaMode())) == 0 && 1 == (Integer.parseInt(DataBean.getFarAreaMode()))) {
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_tiganglu_orange);
            travel_mileage_value.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            travel_mileage_value.setTextColor(Color.parseColor("#FE6114"));
        }
    }

    /**
     * Routes each HTTP reply by a substring of its URL; the checks are independent ifs, and the
     * early returns only fire on a missing data block.
     */
    @Override
    public void onSuccess(String url, String result) {
        super.onSuccess(url, result);
        if (url.contains("getOrderModeCoordinate")) {

            JsonFreeCoordinate jsonFreeCoordinate = gson.fromJson(result, JsonFreeCoordinate.class);

            JsonFreeCoordinate.DataBean dataBean = jsonFreeCoordinate.getData();

            if (dataBean == null) {
                return;
            }

            // A new non-empty list replaces the cache; drawFreeArea then adds a new polygon on
            // each reply without removing earlier ones.
            if (dataBean.getFreeAreaCoordinate() != null && dataBean.getFreeAreaCoordinate().size() > 0) {
                freeAreaCoordinates = dataBean.getFreeAreaCoordinate();
            }

            if (freeAreaCoordinates != null && freeAreaCoordinates.size() > 0) {
                drawFreeArea(freeAreaCoordinates);
            }
        }
        if (url.contains("getCityDetails")) {

            JsonCityRail jsonCityRail = gson.fromJson(result, JsonCityRail.class);

            JsonCityRail.DataBean dataBean = jsonCityRail.getData();

            if (dataBean == null) {
                return;
            }

            if (dataBean.getFarAreaCoordinateArray() != null && dataBean.getFarAreaCoordinateArray().size() > 0) {
                farAreaCoordinates = dataBean.getFarAreaCoordinateArray();
            }

            if (farAreaCoordinates != null && farAreaCoordinates.size() > 0) {
                drawFarArea(farAreaCoordinates);
            }
        }

        // Either this reply or getCarMessage stops the timeout watch started in the setup
        // Runnable; a JSON error leaves endPhotoState at its previous value.
        if (url.contains("isEndCarPhotograph")) {
            stopTimeoutWatch();
            try {
                JSONObject jsonObject = new JSONObject(result).getJSONObject("data");
                endPhotoState = jsonObject.getInt("is_true");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (url.contains("getCarMessage")) {
            stopTimeoutWatch();
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(result).getJSONObject("data");
                // The passenger block is shown only when the reply carries a non-empty
                // get_car_phone; its texts come from the intent extras read in onCreate.
                if (!CommonUtil.isEmpty(jsonObject.getString("get_car_phone"))) {
                    user_info.setVisibility(View.VISIBLE);
                    user_name.setText(consumerName);
                    user_type_value.setText(consumerVip);
                    order_type_value.setText(modeName + "  " + openName);
                    order_remark_value.setText(remarks);
                    // Stores the number for the call_phone confirm dialog and for dialog id 1.
                    PrefsUtil.putString(this, "car_phone", jsonObject.getString("get_car_phone"));
                    order_count_value.setText(orderCount);
                } else {
                    user_info.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Rebuilt on each drawFarArea call from the latitude and longitude getters of the coordinate
     * beans.
     */
    public List<LatLng> farAreaLatLngs;

    /**
     * 绘制远程区域
     */
    public final void drawFarArea(List<JsonCityRail.DataBean.FarAreaCoordinateArrayBean> farAreaCoordinates) {
        // Null or empty input draws nothing.
        if (farAreaCoordinates == null || farAreaCoordinates.size() == 0) {
            return;
        }
        PolygonOptions polygonOptions = new PolygonOptions();
        farAreaLatLngs = new ArrayList<>();
        for (JsonCityRail.DataBean.FarAreaCoordinateArrayBean farAreaCoordinate : farAreaCoordinates) {
            farAreaLatLngs.add(new LatLng(farAreaCoordinate.getLatitude(), farAreaCoordinate.getLongitude()));
        }
        polygonOptions.addAll(farAreaLatLngs);
        // Alpha 1 of 255 makes the fill nearly transparent, so the zone shows mainly as a 4 dp
        // outline in the far-area colour.
        polygonOptions.strokeColor(PolygonColors.farAreaColor).fillColor(Color.argb(1, 1, 1, 1)).strokeWidth(CommonUtil.dip2px(4.0F));
        aMap.addPolygon(polygonOptions);
    }

    public List<LatLng> freeAreaLatLngs;

    /**
     * 绘制免费区域
     */
    public final void drawFreeArea(List<JsonFreeCoordinate.DataBean.FreeAreaCoordinateArrayBean> freeAreaCoordinates) {
        // Same steps as drawFarArea, but the beans expose getLat and getLng and the outline uses
        // the free-area colour.
        if (freeAreaCoordinates == null || freeAreaCoordinates.size() == 0) {
            return;
        }
        PolygonOptions polygonOptions = new PolygonOptions();
        freeAreaLatLngs = new ArrayList<>();
        for (JsonFreeCoordinate.DataBean.FreeAreaCoordinateArrayBean freeAreaCoordinate : freeAreaCoordinates) {
            freeAreaLatLngs.add(new LatLng(freeAreaCoordinate.getLat(), freeAreaCoordinate.getLng()));
        }
        polygonOptions.addAll(freeAreaLatLngs);
        polygonOptions.strokeColor(PolygonColors.freeAreaColor).fillColor(Color.argb(1, 1, 1, 1)).strokeWidth(CommonUtil.dip2px(4.0F));
        aMap.addPolygon(polygonOptions);
    }

    /**
     * Locks the map to north-up, untilted, with no zoom buttons; it is called only after aMap has
     * been assigned in the setup Runnable.
     */
    public final void setupMapUi() {
        uiSettings = aMap.getUiSettings();
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setTiltGesturesEnabled(false);
        uiSettings.setZoomControlsEnabled(false);
    }


    /**
     * Attaches an AgentWeb view filling the given container, without a progress indicator, and
     * loads the URL with this activity's WebViewClient.
     */
    public final void loadWebPage(LinearLayout parent, String url) {
        agentWeb = AgentWeb.with(CruiseActivity.this)
                .setAgentWebParent(parent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .closeIndicator()
                .setWebViewClient(webViewClient)
                .createAgentWeb()
                .ready()
                .go(url);

        // Caching is turned off so each load fetches the page again, and file access from the web
        // view is disabled.
        agentWeb.getWebCreator().getWebView().getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        agentWeb.getWebCreator().getWebView().getSettings().setAllowFileAccess(false);
    }

    // 修改跳转页面
    @Subscribe
    public void navigationChange(DriverChangeEvent driverChangeEvent) {
        // Only driver_change events act; navigation goes to the coordinates carried by the event.
        if ("driver_change".equals(driverChangeEvent.getType())) {
            ARouter.getInstance().build("/navigation/driverNavigationAty").withDouble("lat", driverChangeEvent.getLat()).withDouble("lng", driverChangeEvent.getLng()).navigation();
        }
    }


    // 修改跳转页面
    @Subscribe
    public void navigationStop(EventMessage driverChangeEvent) {

        // This handler and serviceError both receive every EventMessage and each filters on its
        // own type; here orderFinish is sent without starting a timeout watch.
        if ("driver_order_finish".equals(driverChangeEvent.getType())) {
            SocketClient.getInstance().send("{\"ws_mode\":\"orderFinish\",\"order_code\":\"" + AppState.getInstance().orderCode + "\",\"lat\":\"" + AppState.getInstance().latitude + "\",\"lng\":\"" + AppState.getInstance().longitude + "\"}");
        }

        // A client_change reopens driver navigation towards the destination currently held in
        // endLat and endLng.
        if ("client_change".equals(driverChangeEvent.getType())) {
            ARouter.getInstance().build("/navigation/driverNavigationAty").withDouble("lat", endLat).withDouble("lng", endLng).navigation();
        }

    }

    /**
     * 接收终点选择结果并上报
     */

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data, such as a cancelled search, is ignored before the request code is
        // checked.
        if (data == null) {
            return;
        }
        // 103 is the request code used when the modification button opens route search.
        if (requestCode == 103) {
            endLat = data.getDoubleExtra("lat", 0);
            endLng = data.getDoubleExtra("lng", 0);
            endCity = data.getStringExtra("city");
            // The coordinate string is longitude first, for example lat 30.5 and lng 114.3 become
            // "114.3,30.5"; the local end point is updated before the server replies, and a
            // driverChangeEndInfo success overwrites it with the server's values.
            String endLatLng = endLng + "," + endLat;
            SocketClient.getInstance().send("{\"ws_mode\":\"driverChangeEndInfo\",\"end_name\":\"" + endCity + "\",\"end_coordinate\":\"" + endLatLng + "\",\"order_code\":\"" + AppState.getInstance().orderCode + "\"}");
        }
    }


    /**
     * activity销毁干掉线程
     */
    public final void stopKeepAliveTimer() {
        // Acts only when both timer and task exist; removing pending what 1098 messages keeps a
        // queued tick from starting the service after the activity is gone.
        if (keepAliveTimer2 != null && keepAliveTask2 != null) {
            if (handler != null) handler.removeMessages(1098);
            keepAliveTimer2.cancel();
            keepAliveTask2.cancel();
            keepAliveTimer2 = null;
            keepAliveTask2 = null;
        }
    }

    /**
     * Created on the main thread with the construction of the activity, so tick messages from the
     * Timer thread are handled on the main looper.
     */
    public Handler handler = new Handler() {
        @Override
        public void dispatchMessage(@NonNull Message msg) {
            super.dispatchMessage(msg);
            // The base dispatch runs first; messages with what 1098 then start KeepLiveService.
            if (msg.what == 1098) {
                startService(new Intent(CruiseActivity.this, KeepLiveService.class));
            }
        }
    };


    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The keep-alive timer starts before anything else, and its first tick is scheduled
        // without delay.
        startKeepAliveTimer();

        // Registration here triggers delivery of any sticky JsonRelinkOrderOnWay snapshot to
        // getOnWayOrderInfo.
        registerEventBus(this);

        // Missing coordinate extras default to 0, which end_trip reads as "no destination".
        endLng = getIntent().getDoubleExtra("end_lng", 0);
        endLat = getIntent().getDoubleExtra("end_lat", 0);

        relinkWait = getIntent().getStringExtra("relink_wait");
        modeName = getIntent().getStringExtra("mode_name");
        orderModeCode = getIntent().getStringExtra("order_mode_code");
        remarks = getIntent().getStringExtra("remarks");
        orderSource = getIntent().getStringExtra("order_source");
        consumerVip = getIntent().getStringExtra("consumerVip");
        openName = getIntent().getStringExtra("open_name");
        consumerName = getIntent().getStringExtra("consumer_name");
        orderCount = getIntent().getStringExtra("orderCount");


        remarks_phone.setText("订单备注：" + remarks);
        status.setText("状态:正常");

        // Map creation, markers, dialogs, the web page and HTTP requests are deferred to a
        // Runnable posted on the decor view, so they run after onCreate returns; until then aMap
        // is null, which onResume has to allow for.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {

                map_view.onCreate(savedInstanceState);

                if (map_view != null) {
                    aMap = map_view.getMap();
                }

                // The marker is added only once and only if the map exists; later positions come
                // from heartbeats.
                if (pickupMarker == null) {
                    if (aMap != null) {
                        pickupMarker = aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_xyc_location_98)).position(new LatLng(AppState.getInstance().latitude, AppState.getInstance().longitude)).setFlat(true));
                        pickupMarker.setClickable(false);
                        pickupMarker.hideInfoWindow();
                    }
                }

                initPageDialog();

                // When the relink_wait extra equals "relink_wait", the waiting page dialog (id 10)
                // opens at once; its button ends waiting through onDialogResult.
                if ("relink_wait".equals(relinkWait)) {
                    showPageDialog(CruiseActivity.this, 10, CruiseActivity.this);
                }

                // Maximum zoom is capped at 16, just above the 15.5 used when the camera is
                // centred.
                aMap.setMaxZoomLevel(16);

                setupMapUi();

                loadWebPage(web_view, UrlBuilder.build("https://h5.driver.example/#/pages/modeInfo/modeInfo?", "&order_mode_code=" + orderModeCode));


                // Clears stored ride change values; the cancel and take-back socket handlers clear
                // the same keys.
                PrefsUtil.remove(CruiseActivity.this, "ride_change_name");
                PrefsUtil.remove(CruiseActivity.this, "ride_lat");
                PrefsUtil.remove(CruiseActivity.this, "ride_lng");

                // The activity is both context and callback, so each reply comes back through
                // onSuccess.
                DriverApiClient apiClient = new DriverApiClient(CruiseActivity.this, CruiseActivity.this);
                apiClient.getCityDetails();

                // The watch started here is stopped by the isEndCarPhotograph or getCarMessage
                // reply, whichever handler runs first.
                startTimeoutWatch(CruiseActivity.this, "加载中...");
                apiClient.isEndCarPhotograph();
                apiClient.getOrderModeCoordinate(orderModeCode);

                // Passenger contact details are requested only when an order source was passed in.
                if (!CommonUtil.isEmpty(orderSource)) {
                    apiClient.getCarMessage(AppState.getInstance().orderCode);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleanup order: keep-alive timer, web view, timeout watch, map, animations, and finally
        // EventBus so no handler runs after the views are released.
        stopKeepAliveTimer();


        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onDestroy();
            agentWeb = null;
        }
        stopTimeoutWatch();
        map_view.onDestroy();

        if (showAnimation != null) {
            showAnimation.cancel();
            showAnimation = null;
        }
        if (hideAnimation != null) {
            hideAnimation.cancel();
            hideAnimation = null;
        }
        if (fadeAnimation != null) {
            fadeAnimation.cancel();
            fadeAnimation = null;
        }

        if (webViewAnimation != null) {
            webViewAnimation.cancel();
            webViewAnimation = null;
        }

        unregisterEventBus(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back does not go back in the stack: it opens the main screen and finishes this one.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back and the cruise_back button both mark leftOrderPage and go to the main screen.
            // Order state is left as is.
            AppState.getInstance().leftOrderPage = true;
            ARouter.getInstance().build("/app/MainAty").navigation();
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // On the first resume the posted setup Runnable has usually not run yet, so the same steps
        // are retried after 100 ms; later resumes run them at once.
        if (aMap == null) {
            getWindow().getDecorView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (agentWeb != null) {
                        agentWeb.getWebLifeCycle().onResume();
                    }
                    // Setting inCruise re-enables the socket handlers that check it, after
                    // end_trip had cleared it.
                    AppState.getInstance().inCruise = true;
                    arrivalNotified = false;
                    map_view.onResume();
                    // Centres on the AppState position at zoom 15.5 on every resume.
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(AppState.getInstance().latitude, AppState.getInstance().longitude), 15.5F));
                }
            }, 100);
        } else {
            if (agentWeb != null) {
                agentWeb.getWebLifeCycle().onResume();
            }
            AppState.getInstance().inCruise = true;
            arrivalNotified = false;
            map_view.onResume();
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(AppState.getInstance().latitude, AppState.getInstance().longitude), 15.5F));
        }

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map view needs the saved state forwarded to keep its own state.
        map_view.onSaveInstanceState(outState);
    }

    /**
     * Clicks are filtered by isFastClick in most cases; cruise_back has no filter and
     * remarks_phone uses the CommonUtil variant.
     */
    @OnClick({R2.id.remarks_phone, R2.id.driver_together, R2.id.call_phone, R2.id.cruise_back, R2.id.new_all_amount, R2.id.start_wait, R2.id.modification, R2.id.end_trip})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R2.id.remarks_phone:
                if (CommonUtil.isFastClick()) {
                    return;
                }
                // The remark is dialled only when it is a phone number; other remarks do nothing
                // on tap.
                if (CommonUtil.isPhoneNumber(remarks)) {
                    CommonUtil.callPhone(this, remarks);
                }
                break;

            case R2.id.new_all_amount:
                if (!isFastClick()) {
                    // Tapping the amount toggles the fare panel; opening it also hides the
                    // embedded web view when that is visible.
                    if (bottomPanelShown) {
                        hideBottomPanel();
                    } else if (!bottomPanelShown) {
                        showBottomPanel();
                        if (web_view.getVisibility() == View.VISIBLE) {
                            hideWebView();
                        }
                    }
                }
                break;

            case R2.id.end_trip:
                if (!isFastClick()) {
                    // 0 for both coordinates means no destination: a sound and a toast are shown
                    // instead of navigating.
                    if (endLat == 0 && endLng == 0) {
                        ToastManager.getInstance().show(R.raw.end_no_target);
                        ToastUtil.show("终点未设置");
                    } else {
                        // Clearing inCruise stops the error dialog, GPS text and orderWait
                        // handling here while navigation runs; onResume sets it again when the
                        // screen returns.
                        AppState.getInstance().inCruise = false;
                        ARouter.getInstance().build("/navigation/driverNavigationAty")
                                .withDouble("lat", endLat)
                                .withDouble("lng", endLng)
                                .navigation();
                    }
                }
                break;

            case R.id.modification:
                if (!isFastClick()) {
                    // The result comes back to onActivityResult under request code 103.
                    ARouter.getInstance().build("/routesearch/RouteSearchAty").navigation(this, 103);
                }
                break;

            case R.id.cruise_back:
                AppState.getInstance().leftOrderPage = true;
                ARouter.getInstance().build("/app/MainAty").navigation();
                finish();
                break;

            // The co-riding list arrives in the orderTogether socket reply, which opens the dialog
            // and adds markers.
            case R.id.driver_together:
                if (!isFastClick()) {
                    SocketClient.getInstance().send("{\"ws_mode\":\"orderTogether\",\"order_code\":\"" + AppState.getInstance().orderCode + "\"}");
                }
                break;

            case R.id.call_phone:
                if (!isFastClick()) {
                    // The confirm text includes the stored car_phone, and dialog id 1 makes
                    // onDialogResult place the call.
                    showConfirmDialog("是否要拨打客户电话? \n\n" + "请以:" + PrefsUtil.getString(this, "car_phone") + " 呼叫", "呼叫", "取消", this, 1);
                }
                break;

            case R.id.start_wait:
                if (!isFastClick()) {
                    // A socket that is missing or closed blocks the request.
                    if (SocketClient.getInstance().webSocket == null || !SocketClient.getInstance().webSocket.isOpen()) {
                        ToastUtil.show("服务器开小差了，请稍后重试");
                        return;
                    }
                    // Starts waiting with wait_mode 1; the dialog opens only when the orderWait
                    // success reply arrives.
                    sendOrderWait("1");
                }
                break;

            default:
                break;
        }
    }

    /**
     * @param photoEvent 照片上传完成后收到回调
     */
    @Subscribe
    public void photoBack(PhotoEvent photoEvent) {
        // Only photo_end_finish triggers settlement, the second half of the photo path taken when
        // endPhotoState is not 0.
        if ("photo_end_finish".equals(photoEvent.getType())) {

            startTimeoutWatch(CruiseActivity.this, "等待结算");
            SocketClient.getInstance().send("{\"ws_mode\":\"orderFinish\",\"order_code\":\"" + AppState.getInstance().orderCode + "\",\"lat\":\"" + AppState.getInstance().latitude + "\",\"lng\":\"" + AppState.getInstance().longitude + "\"}");
        }
    }

    /**
     * waitMode is inserted without quotes, so it becomes a JSON number; for example "1" yields
     * {"ws_mode":"orderWait","wait_mode":1,"order_code":"..."} with the current AppState order
     * code.
     */
    public final void sendOrderWait(String waitMode) {
        SocketClient.getInstance().send("{\"ws_mode\":\"orderWait\",\"wait_mode\":" + waitMode + ",\"order_code\":\"" + AppState.getInstance().orderCode + "\"}");
    }

    /**
     * Wraps togetherOrders in an adapter whose item click dials the phone of the order at that
     * position; the list is read at click time.
     */
    public final OrderWithAdapter createTogetherAdapter() {

        OrderWithAdapter orderWithAdapter = new OrderWithAdapter(togetherOrders);

        if (togetherOrders != null || togetherOrders.size() > 0) {
            orderWithAdapter.setOnItemClickListener((adapter, view, position) -> CommonUtil.callPhone(CruiseActivity.this, togetherOrders.get(position).getPhone()));
        }

        return orderWithAdapter;
    }

    public final void showBottomPanel() {
        // The panel is made visible before the animation starts so the animation is shown.
        bottomGoConstraintLayout.setVisibility(View.VISIBLE);
        if (showAnimation == null) {
            showAnimation = AnimationUtils.loadAnimation(this, R.anim.show_animation);
        }
        bottomGoConstraintLayout.startAnimation(showAnimation);
        // fillAfter keeps the panel at the animation's end state once it finishes.
        showAnimation.setFillAfter(true);
        bottomPanelShown = true;
    }

    public final void hideBottomPanel() {
        if (hideAnimation == null) {
            hideAnimation = AnimationUtils.loadAnimation(this, R.anim.hide_animation);
        }
        bottomGoConstraintLayout.startAnimation(hideAnimation);
        // Visibility becomes GONE right after the hide animation starts.
        bottomGoConstraintLayout.setVisibility(View.GONE);
        bottomPanelShown = false;
    }

    /**
     * Runs on the main thread; any exception while updating the status view is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void serviceError(EventMessage eventMessage) {
        try {
            if ("service_error".equals(eventMessage.getType())) {
                status.setText("状态:异常");
                status.setTextColor(getResources().getColor(R.color.amap_navi_color_notify_fail_bg));
            }
        } catch (Exception ignored) {

        }
    }


    /**
     * The web view gets its own Animation instance from the hide animation resource and is set to
     * GONE right after it starts.
     */
    public final void hideWebView() {
        Drawable drawableHide = ContextCompat.getDrawable(this, R.drawable.jiaxubtn);
        if (webViewAnimation == null) {
            webViewAnimation = AnimationUtils.loadAnimation(this, R.anim.hide_animation);
        }
        web_view.startAnimation(webViewAnimation);
        web_view.setVisibility(View.GONE);
    }

    /**
     * Handles every socket reply; the blocks are independent ifs keyed on action and state, and an
     * early return inside one skips all blocks below it.
     */
    @Override
    public void onSocketMessage(String action, String state, String message, String data) {
        super.onSocketMessage(action, state, message, data);
        // Socket errors are acted on only while inCruise: pending waits and tip dialogs are
        // dismissed and one message dialog is shown.
        if ("error".equals(state) && AppState.getInstance().inCruise) {
            stopTimeoutWatch();
            dismissTipDialog();
            if (!errorDialogShown) {
                MessageDialog.show(CruiseActivity.this, "提示", message, "知道了").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        errorDialogShown = false;
                        return false;
                    }
                }).setCancelable(false);
                // Set after show so further errors are suppressed until the button handler clears
                // the flag.
                errorDialogShown = true;
            }
        }

        // A successful link restores the normal status text and colour that serviceError changed.
        if ("link".equals(action) && "success".equals(state)) {
            status.setText("状态:正常");
            status.setTextColor(getResources().getColor(R.color.amap_navi_color_notify_sucess_bg));
        }

        if ("driverHeartbeat".equals(action) && "success".equals(state)) {


            if (AppState.getInstance().inCruise) {
                // gpsStatus -1 shows unknown, 0 shows weak, 1 shows good; any other value leaves
                // the text unchanged.
                switch (AppState.getInstance().gpsStatus) {
                    case -1:
                        if (!gpsWarningShown) {
                            ToastManager.getInstance().show(R.raw.gps_warning);
                            gpsWarningShown = true;
                        }
                        gps.setText("GPS:未知");
                        break;
                    case 0:
                        if (!gpsWarningShown) {
                            ToastManager.getInstance().show(R.raw.gps_warning);
                            gpsWarningShown = true;
                        }
                        gps.setText("GPS:虚弱");
                        break;
                    case 1:
                        gpsWarningShown = false;
                        gps.setText("GPS:良好");
                        break;
                }
            }

            JsonNewOrder jsonNewOrder = gson.fromJson(data, JsonNewOrder.class);

            // The arrival sound depends only on location being enabled, so it plays even when the
            // heartbeat payload is empty.
            if (!arrivalNotified) {
                if (CommonUtil.isLocationEnabled(this)) {
                    ToastManager.getInstance().show(R.raw.arrived_notify);
                    arrivalNotified = true;
                }
            }

            if (jsonNewOrder == null) {
                return;
            }

            String heat;

            heat = jsonNewOrder.getHeat_beat_mode();

            // A heartbeat without a heat_beat_mode leaves the fare panel and marker untouched.
            if (CommonUtil.isEmpty(heat)) {
                return;
            }

            JsonNewOrder.DataBean jsonNewOrderData = jsonNewOrder.getData();

            if (jsonNewOrderData == null) {
                return;
            }

            // Same fare panel update as getOnWayOrderInfo, reading snake_case getters from the
            // heartbeat payload; a non-numeric value throws and stops the rest of this handler.
            new_all_amount.setText("¥ " + jsonNewOrderData.getAmount());

            starting_amount.setText("¥ " + jsonNewOrderData.getStarting_amount());

            duration_amount.setText("¥ " + jsonNewOrderData.getDuration_amount());

            distance_amount_value.setText("¥ " + jsonNewOrderData.getDistance_amount());

            wait_amount_value.setText("¥ " + jsonNewOrderData.getWait_amount());

            far_area_amount_value.setText("¥ " + jsonNewOrderData.getFar_area_amount());

            on_way_distance_value.setText(FormatUtil.formatDistance(Double.parseDouble(jsonNewOrderData.getOn_way_distance())));

            //行驶总里程
            travel_mileage_value.setText(FormatUtil.formatDistance(Double.parseDouble(jsonNewOrderData.getOn_way_distance())));
            //区内行驶里程
            free_area_distance_value.setText(FormatUtil.formatDistance(Double.parseDouble(jsonNewOrderData.getFree_area_distance())));
            //区外行驶里程
            un_free_area_distance_value.setText(FormatUtil.formatDistance(Double.parseDouble(jsonNewOrderData.getUn_free_area_distance())));
            //超时区内行驶里程
            out_time_free_area_distance_value.setText(FormatUtil.formatDistance(Double.parseDouble(jsonNewOrderData.getOut_time_free_area_distance())));


            on_way_duration_value.setText(FormatUtil.formatDuration(Integer.parseInt(jsonNewOrderData.getOn_way_duration())));
            //区内行驶时长
            free_area_duration_value.setText(FormatUtil.formatDuration(Integer.parseInt(jsonNewOrderData.getFree_area_duration())));

            wait_duration_value.setText(FormatUtil.formatDuration(Integer.parseInt(jsonNewOrderData.getWait_duration())));

            new_all_time.setText("全程:" + FormatUtil.formatTotalDuration(Integer.parseInt(jsonNewOrderData.getOn_way_duration())));

            // Same three mode combinations and colours as in getOnWayOrderInfo.
            if (1 == (Integer.parseInt(jsonNewOrderData.getFree_area_mode())) && (Integer.parseInt(jsonNewOrderData.getFar_area_mode())) == 0) {
                Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_tiganglu_blue);
                travel_mileage_value.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                travel_mileage_value.setTextColor(Color.parseColor("#2D81FF"));
            }

            if ((Integer.parseInt(jsonNewOrderData.getFree_area_mode())) == 0 && (Integer.parseInt(jsonNewOrderData.getFar_area_mode())) == 0) {
                Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_tiganglu_green);
                travel_mileage_value.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                travel_mileage_value.setTextColor(Color.parseColor("#26C1B8"));
            }


            if ((Integer.parseInt(jsonNewOrderData.getFree_area_mode())) == 0 && 1 == (Integer.parseInt(jsonNewOrderData.getFar_area_mode()))) {
                Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_tiganglu_orange);
                travel_mileage_value.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                travel_mileage_value.setTextColor(Color.parseColor("#FE6114"));
            }

            JsonNewOrder.DataBean.CoordinateLastBean coordinateLastBean = jsonNewOrderData.getCoordinate_last();

            if (coordinateLastBean != null) {
                if (pickupMarker != null) {
                    // The marker follows the server's last coordinate, while the camera below
                    // centres on the device position held in AppState.
                    pickupMarker.setPosition(new LatLng(Double.parseDouble(coordinateLastBean.getLat()), Double.parseDouble(coordinateLastBean.getLng())));
                }
                if (moveCounter % 5 == 0) {
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(AppState.getInstance().latitude, AppState.getInstance().longitude), 15.5F));
                    moveCounter = 0;
                }
                moveCounter++;
            }

            // Only wait_order acts: the waiting dialog text shows the wait duration formatted as a
            // total.
            switch (heat) {
                case "wait_order":
                    if (tvDialogText != null) {
                        tvDialogText.setText(FormatUtil.formatTotalDuration(Integer.parseInt(jsonNewOrderData.getWait_duration())));
                    }
                    break;
                default:
                    break;
            }


        }

        // The toast is shown before parsing, so it appears even when the payload lacks an end
        // coordinate.
        if ("driverChangeEndInfo".equals(action) && "success".equals(state)) {
            ToastUtil.show("目的地已修改");
            JsonOrderChangeEndInfo jsonOrderChangeEndInfo = gson.fromJson(data, JsonOrderChangeEndInfo.class);
            if (jsonOrderChangeEndInfo == null) {
                return;
            }
            JsonOrderChangeEndInfo.DataBean dataBean = jsonOrderChangeEndInfo.getData();
            if (dataBean == null) {
                return;
            }
            JsonOrderChangeEndInfo.DataBean.EndCoordinateBean endCoordinate = dataBean.getEnd_coordinate();
            if (endCoordinate == null) {
                return;
            }

            // The server's coordinates replace those set locally in onActivityResult.
            endLat = Double.parseDouble(endCoordinate.getLat());
            endLng = Double.parseDouble(endCoordinate.getLng());

        }

        if (AppState.getInstance().inCruise) {
            if ("orderWait".equals(action) && "success".equals(state)) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // wait_mode 1 enters waiting, any other value returns to on_way_order; both
                    // change AppState.orderState and play a sound.
                    if (jsonObject.getInt("wait_mode") == 1) {
                        AppState.getInstance().orderState = "wait_order";
                        ToastManager.getInstance().show(R.raw.order_wait);
                        showPageDialog(this, 10, CruiseActivity.this);
                    } else {
                        AppState.getInstance().orderState = "on_way_order";
                        ToastManager.getInstance().show(R.raw.take_out_wait);
                        dismissPageDialog();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        if ("orderFinish".equals(action) && "success".equals(state)) {

            // Order state is reset before the payload is parsed, so a reply without data still
            // clears it while the screen stays open.
            AppState.getInstance().orderIndex = 0;
            AppState.getInstance().orderState = "normal";

            AppState.getInstance().distance = 0.0;
            AppState.getInstance().amount = 0.0;

            stopTimeoutWatch();

            JsonAccount jsonAccount = gson.fromJson(data, JsonAccount.class);
            if (jsonAccount == null) {
                return;
            }
            JsonAccount.OrderSynchronizationBean orderSynchronizationBean = jsonAccount.getOrderSynchronization();
            if (orderSynchronizationBean == null) {
                return;
            }
            // The account screen receives every fee and distance as strings from the reply, plus
            // remarks and orderSource from this screen.
            ARouter.getInstance().build("/account/AccountAty")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                    .withString("starting_amount", orderSynchronizationBean.getStartingAmount())
                    .withString("remarks", remarks)
                    .withString("duration_amount", orderSynchronizationBean.getDurationAmount())
                    .withString("order_equity", orderSynchronizationBean.getOrderEquity())
                    .withString("distance_amount", orderSynchronizationBean.getDistanceAmount())
                    .withString("wait_amount", orderSynchronizationBean.getWaitAmount())
                    .withString("far_area_amount", orderSynchronizationBean.getFarAreaAmount())
                    .withString("amount", orderSynchronizationBean.getAmount())
                    .withString("on_way_distance", orderSynchronizationBean.getOnWayDistance())
                    .withString("free_area_distance", orderSynchronizationBean.getFreeAreaDistance())
                    .withString("un_free_area_distance", orderSynchronizationBean.getUnFreeAreaDistance())
                    .withString("out_time_free_area_distance", orderSynchronizationBean.getOutTimeFreeAreaDistance())
                    .withString("on_way_duration", orderSynchronizationBean.getOnWayDuration())
                    .withString("free_area_duration", orderSynchronizationBean.getFreeAreaDuration())
                    .withString("wait_duration", orderSynchronizationBean.getWaitDuration())
                    .withString("order_source", orderSource)
                    .navigation();
            // finish only schedules destruction, so clearing inCruise afterwards still takes
            // effect at once.
            finish();
            AppState.getInstance().inCruise = false;
        }

        // Any failed reply shows the server message, whatever its action.
        if ("fail".equals(state)) {
            ToastUtil.show(message);
        }

        if ("orderTogether".equals(action) && "success".equals(state)) {
            try {

                JsonOrderTogether jsonOrderTogether = gson.fromJson(data, JsonOrderTogether.class);

                if (jsonOrderTogether == null) {
                    return;
                }

                // The reply replaces the whole list; an empty or missing list shows a toast and
                // draws nothing.
                togetherOrders = jsonOrderTogether.getOrderDetails();

                if (togetherOrders == null || togetherOrders.size() == 0) {
                    ToastUtil.show("当前无同单司机");
                    return;
                }
                showTogetherDialog();

                // Exceptions, including a bad coordinate during marker creation, are ignored here,
                // and markers after the failing entry are not added.
                addTogetherMarkers();
            } catch (Exception ignored) {

            }
        }

        // && binds tighter than ||, so this matches a successful orderCancel or a successful
        // orderTakeBack.
        if ("orderCancel".equals(action) && "success".equals(state) || "orderTakeBack".equals(action) && "success".equals(state)) {
            stopTimeoutWatch();
            PrefsUtil.remove(this, "ride_change_name");
            PrefsUtil.remove(this, "ride_lat");
            PrefsUtil.remove(this, "ride_lng");

            // Clears the order code and state, marks the order page as left, cancels queued
            // sounds, then opens the main screen and finishes.
            AppState.getInstance().orderCode = "";
            AppState.getInstance().orderState = "normal";
            AppState.getInstance().orderIndex = 0;
            AppState.getInstance().leftOrderPage = true;
            ToastManager.getInstance().cancel();
            ToastUtil.show(message);
            ARouter.getInstance().build("/app/MainAty").navigation();
            finish();
        }
    }

    /**
     * Held so the cancel button can dismiss it; it is set to null after dismissal.
     */
    public CustomDialog togetherDialog;

    public List<JsonOrderTogether.OrderDetailsBean> togetherOrders;

    /**
     * Inflates a name label with a drawn triangle, turns it into a bitmap icon and adds it at
     * zIndex 6; failures are logged and skipped.
     */
    public final void addTogetherMarker(String name, double lat, double lng) {
        try {
            View view = View.inflate(this, R.layout.popup_type_view_other, null);
            TextView textView = view.findViewById(R.id.typeLabelTextView);
            textView.setText(name);
            View triangleView = view.findViewById(R.id.trangleView);
            triangleView.setBackground(new TriangleDrawable(13, Color.parseColor("#2043A1")));
            aMap.addMarker(markerOptions.position(new LatLng(lat, lng)).icon(BitmapDescriptorFactory.fromView(view)).zIndex(6f));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the task immediately and then every 60000 ms on the Timer thread; the task only posts
     * what 1098 to the main handler, which starts the service.
     */
    public final void startKeepAliveTimer() {
        // Repeated calls while a timer exists do nothing.
        if (keepAliveTimer2 == null && keepAliveTask2 == null) {
            keepAliveTimer2 = new Timer();
            keepAliveTask2 = new TimerTask() {
                @Override
                public void run() {
                    try {
                        Message message = getHandler(CruiseActivity.this).obtainMessage();
                        message.what = 1098;
                        getHandler(CruiseActivity.this).sendMessage(message);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            keepAliveTimer2.schedule(keepAliveTask2, 0, 1000 * 60);
        }
    }

    public final void addTogetherMarkers() {
        if (togetherOrders == null || togetherOrders.size() == 0) {
            return;
        }
        for (int i = 0; i < togetherOrders.size(); i++) {
            // Coordinates are parsed from strings here, outside addTogetherMarker's try, so a bad
            // value throws to the caller.
            addTogetherMarker(togetherOrders.get(i).getRealName(), Double.parseDouble(togetherOrders.get(i).getLat()), Double.parseDouble(togetherOrders.get(i).getLng()));
        }
    }


    /**
     * Builds the co-riding dialog: a list with the together adapter, height capped at half the
     * screen when there are more than 8 entries, and a cancel button that dismisses it.
     */
    public final void showTogetherDialog() {
        togetherDialog = CustomDialog.build(this, R.layout.together_dialog, new CustomDialog.OnBindView() {

            @Override
            public void onBind(final CustomDialog dialog, View v) {
                RecyclerView recyclerView = v.findViewById(R.id.recyclerView);

                recyclerView.setLayoutManager(new LinearLayoutManager(CruiseActivity.this));
                recyclerView.setAdapter(getOrderAdapter(CruiseActivity.this));

                if (getTogetherOrders(CruiseActivity.this) != null && getTogetherOrders(CruiseActivity.this).size() > 8) {
                    ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
                    layoutParams.height = CommonUtil.getScreenHeight(CruiseActivity.this) / 2;
                    recyclerView.setLayoutParams(layoutParams);
                }

                v.findViewById(R.id.cancle_together).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reads and clears togetherDialog through the static accessors so repeated
                        // taps after dismissal do nothing.
                        if (getCustomDialog(CruiseActivity.this) != null) {
                            getCustomDialog(CruiseActivity.this).doDismiss();
                            setCustomDialog(CruiseActivity.this, null);
                        }
                    }
                });

            }
        });

        // The custom style is applied before show.
        togetherDialog.setCustomDialogStyleId(R.style.DefaultCustomDialogStyle);

        togetherDialog.show();


    }


    /**
     * The static helpers below forward to instance members of the given activity; the anonymous
     * listeners, timer task and web client call them with CruiseActivity.this.
     */
    public static void showConfirmDialog(CruiseActivity act, String tipInfo, String sureInfo, String cancelInfo, DialogCallback callback, int dialogId) {
        act.showConfirmDialog(tipInfo, sureInfo, cancelInfo, callback, dialogId);
    }

    /**
     * Stores the flag on the activity and returns the same value.
     */
    public static boolean setErrorDialogShowing(CruiseActivity act, boolean errorDialogShown) {
        act.errorDialogShown = errorDialogShown;
        return errorDialogShown;
    }

    public static OrderWithAdapter getOrderAdapter(CruiseActivity act) {
        return act.createTogetherAdapter();
    }

    public static List getTogetherOrders(CruiseActivity act) {
        return act.togetherOrders;
    }

    public static CustomDialog getCustomDialog(CruiseActivity act) {
        return act.togetherDialog;
    }

    public static CustomDialog setCustomDialog(CruiseActivity act, CustomDialog customDialog) {
        act.togetherDialog = customDialog;
        return customDialog;
    }

    public static GestureDetector getGestureDetector(CruiseActivity act) {
        return act.gestureDetector;
    }

    /**
     * Returns the instance isFastClick result for the given activity.
     */
    public static boolean isProcessing(CruiseActivity act) {
        return act.isFastClick();
    }

    public static void showLoading(CruiseActivity act, String title, boolean cancelable, AppCompatActivity activity) {
        act.showWaitDialog(title, cancelable, activity);
    }

    public static void hideLoading(CruiseActivity act) {
        act.dismissTipDialog();
    }

    /**
     * Used by the Timer thread to reach the main-thread handler.
     */
    public static Handler getHandler(CruiseActivity act) {
        return act.handler;
    }


}
