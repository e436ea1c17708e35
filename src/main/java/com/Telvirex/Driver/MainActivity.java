/*
 * Runs the driver's home screen. initViews wires the map, the banner, the work card and the
 * buttons, starts the keep-alive service and opens the socket link. Each onResume fires four API
 * requests, and onSuccess tells their replies apart by a fragment of the request URL. Socket
 * replies come into onSocketMessage: driverListen sets the duty state that switchDuty flips, the
 * first successful link reply resumes a running order through resumeOrder, and orderDispatch opens
 * an order through openOrder. Location events refresh the address line and place the driver's
 * marker once, and the shop markers and heat overlay sit in fields so the button that loads each
 * one also removes it.
 */
package com.Telvirex.Driver;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.Telvirex.Driver.adapter.SimpleAdapter;
import com.Telvirex.Driver.aty.map.OrderRobCenterActivity;
import com.Telvirex.Driver.aty.my.MyQrcodeActivity;
import com.Telvirex.Driver.aty.my.newversion.AllOrderListActivity;
import com.Telvirex.Driver.base.BaseNoTitleActivity;
import com.Telvirex.Driver.json.JsonAdvertAppoint;
import com.Telvirex.Driver.json.JsonDriverRelink;
import com.Telvirex.Driver.json.JsonDriverVerifyDetails;
import com.Telvirex.Driver.json.JsonGetHotInfo;
import com.Telvirex.Driver.json.JsonIpcDetails;
import com.Telvirex.Driver.json.JsonIpcShooping;
import com.Telvirex.Driver.json.JsonOrderList;
import com.Telvirex.Driver.json.JsonServerStatus;
import com.Telvirex.Driver.json.JsonTokenDetails;
import com.Telvirex.Driver.json.inspect.JsonInspectRelinkInfo;
import com.Telvirex.Driver.json.run.JsonRunRelinkInfo;
import com.Telvirex.Driver.socket.KeepLiveService;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.HeatmapTileProvider;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.TileOverlay;
import com.amap.api.maps.model.TileOverlayOptions;
import com.kongzue.dialog.v3.CustomDialog;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.tellevik.upbc.cashier.api.DriverApiClient;
import com.tellevik.upbc.cashier.event.MessageEvent;
import com.tellevik.upbc.cashier.image.LoadingChecker;
import com.tellevik.upbc.cashier.listener.BeanClickListener;
import com.tellevik.upbc.cashier.listener.FirstLayoutClickListener;
import com.tellevik.upbc.cashier.listener.SecondLayoutClickListener;
import com.tellevik.upbc.cashier.socket.SocketClient;
import com.tellevik.upbc.cashier.state.AppState;
import com.tellevik.upbc.cashier.ui.FlipAnimation;
import com.tellevik.upbc.cashier.ui.MarkerInfoWindowAdapter;
import com.tellevik.upbc.cashier.util.CommonUtil;
import com.tellevik.upbc.cashier.util.PrefsUtil;
import com.tellevik.upbc.cashier.util.ToastUtil;
import com.zhpan.bannerview.BannerViewPager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Home: the map (partner shops, heat map), the driver's name and account status, today's figures,
 * the current address, going on and off duty over the socket, the banner, and the orders the
 * platform dispatches (views bound by MainActivity_ViewBinding).
 */
@Route(path = "/app/MainAty")
public class MainActivity extends BaseNoTitleActivity implements AMap.OnMarkerClickListener {
    /** Advert position of the home banner */
    public static final String BANNER_KEY = "driver_index_banner";

    /**
     * Views set by the view binding before initViews runs; initViews and the reply handlers use
     * them without null checks.
     */
    public MapView mapView;
    public BannerViewPager bannerView;
    public SlidingUpPanelLayout sliding_layout;
    public TextView main_hot;
    public TextView main_partner;
    public TextView main_order_state;
    public TextView main_message;
    public TextView work_today_money;
    public TextView work_order_num;
    public TextView work_order_time;
    public TextView now_address;
    public TextView account_status_value;
    public TextView main_ipc;
    public TextView driver_name;
    public LinearLayout work_space_ll;
    public ImageView driver_workspace_img;
    public TextView driver_status;
    public LinearLayout driver_states_ll;
    public ConstraintLayout work_linear;
    public AppCompatImageView userIconImg;
    public ImageView driver_licence_img;

    /**
     * The work card and its two faces, looked up by id in initViews rather than bound;
     * showElectronicCard and the flip listeners read them.
     */
    public LinearLayout electronicCard;
    public LinearLayout electronicFront;
    public LinearLayout electronicBack;
    public SimpleAdapter bannerAdapter;
    /**
     * Partner-shop markers now on the map; the main_ipc button loads shops when this list is empty
     * and clears them otherwise.
     */
    public final List<Marker> shopMarkers = new ArrayList<>();
    /**
     * Null while no heat map is shown; the main_hot button loads it when null and removes it
     * otherwise.
     */
    public TileOverlay heatOverlay;
    /** Duty state as the server echoed it: 1 listening for orders, 0 off duty */
    public int serverStatus;
    /**
     * Sent as legwork_status with every duty switch and passed to the create-order page as
     * isErrand; this class only reads it.
     */
    public int legworkStatus;
    /** An order still running is resumed once, on the first link reply after the start */
    public boolean relinkChecked;
    /** The remark of the ride resumed at the start, for its settlement */
    public String relinkRemark;
    /** The driver's own position is put on the map once, on the first known fix */
    public boolean locationShown;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Runs inside BaseNoTitleActivity.onCreate after the views are bound, and so before this
     * class's onCreate reaches mapView.onCreate.
     */
    @Override
    public void initViews() {
        // Registered so onLocation gets EventBus location events; onDestroy unregisters it.
        registerEventBus(this);
        // Every request below goes through helper, and this class reads the replies in onSuccess.
        helper = new DriverApiClient(this, this);
        aMap = mapView.getMap();
        aMap.setInfoWindowAdapter(new MarkerInfoWindowAdapter());
        aMap.setOnMarkerClickListener(this);
        bannerAdapter = new SimpleAdapter(this);
        // A banner tap passes the tapped item to openBanner, which ignores null.
        bannerAdapter.setClickListener((data, position) -> openBanner(data));
        bannerView.setAdapter(bannerAdapter);
        electronicCard = findViewById(R.id.all_electronic_layout);
        electronicFront = findViewById(R.id.electronic_top_driver_layout);
        electronicBack = findViewById(R.id.electronic_bottom_driver_layout);
        electronicFront.setOnClickListener(new FirstLayoutClickListener(this, electronicCard, electronicFront, electronicBack));
        electronicBack.setOnClickListener(new SecondLayoutClickListener(this, electronicCard, electronicFront, electronicBack));
        // The create-order page gets the duty state and legwork flag as they are at the moment of
        // the tap, not as they were at setup.
        findViewById(R.id.main_create_order_ll).setOnClickListener(v -> ARouter.getInstance().build("/create/CreateOrderAty")
                .withInt("is_server_status", serverStatus).withInt("isErrand", legworkStatus).navigation());
        findViewById(R.id.main_order_center_ll).setOnClickListener(v -> startActivity(new Intent(this, OrderRobCenterActivity.class)));
        findViewById(R.id.main_qrcode).setOnClickListener(v -> startActivity(new Intent(this, MyQrcodeActivity.class)));
        // The keep-alive service starts before the socket link opens; the first successful link
        // reply then resumes a running order, once.
        startService(new Intent(this, KeepLiveService.class));
        SocketClient.getInstance().link(this);
        // Shows any address and position already known; later fixes arrive through onLocation.
        showAddress();
        showLocation();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map view needs the activity lifecycle calls; onResume, onPause and onDestroy forward
        // the rest.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        // These four requests repeat on every return to the screen, so the name, verification
        // state, today's figures and banner refresh after other pages.
        helper.getTokenDetails();
        helper.getDriverVerifyDetails();
        helper.getOrderCountSubmit();
        helper.getAdvertAppointDetails(BANNER_KEY);
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroy() {
        unregisterEventBus(this);
        mapView.onDestroy();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocation(MessageEvent event) {
        // Only events of type "lat_lng" count; others are ignored.
        if ("lat_lng".equals(event.getType())) {
            showAddress();
            showLocation();
        }
    }

    public final void showLocation() {
        AppState state = AppState.getInstance();
        // A position of exactly 0,0 counts as no fix yet. locationShown turns true only once a
        // marker is placed: a first event at 0,0 places nothing, the next one with real
        // coordinates places the marker, and later fixes add no more.
        if (!locationShown && (state.latitude != 0 || state.longitude != 0)) {
            locationShown = true;
            addLocationMarker(aMap, state.latitude, state.longitude);
        }
    }

    public final void showAddress() {
        String address = AppState.getInstance().address;
        // An empty address leaves the text already shown.
        if (!CommonUtil.isEmpty(address)) {
            now_address.setText(address);
        }
    }

    @Override
    public void onSuccess(String url, String result) {
        super.onSuccess(url, result);
        if (url.contains("tokenDetails")) {
            JsonTokenDetails.DataBean details = gson.fromJson(result, JsonTokenDetails.class).getData();
            // A reply with no data leaves both the screen and the stored preferences as they were.
            if (details == null) {
                return;
            }
            // Saves the details and the driver's phone in preferences for other pages to read.
            PrefsUtil.putTokenDetail(this, "TOKEN_DE", details.toString());
            PrefsUtil.putString(this, "myself_phone", details.getPhone());
            driver_name.setText(details.getName());
            ((TextView) findViewById(R.id.electronic_top_driver_name)).setText(details.getName());
            ((TextView) findViewById(R.id.electronic_top_driver_card)).setText("工号：" + details.getDriverCode());
            ((TextView) findViewById(R.id.electronic_bottom_driver_name)).setText(details.getName());
            ((TextView) findViewById(R.id.electronic_bottom_driver_card)).setText(details.getCity() == null ? "" : "服务城市：" + details.getCity().getName());
            // The avatar loads only when a logo URL is present; otherwise the current image stays.
            if (details.getLogoImg() != null && !CommonUtil.isEmpty(details.getLogoImg().getUrl())) {
                LoadingChecker.loadImage(this, details.getLogoImg().getUrl(), userIconImg);
            }
        } else if (url.contains("getDriverVerifyDetails")) {
            JsonDriverVerifyDetails.DataBean data = gson.fromJson(result, JsonDriverVerifyDetails.class).getData();
            // An empty verifyStatus means no verification record, and main_driver_data then opens
            // the page for adding verification data.
            AppState.getInstance().verifyStatus = data == null ? "" : data.getVerifyStatus().getVal();
            account_status_value.setText(data == null ? "未认证" : data.getVerifyStatus().alias);
        } else if (url.contains("getOrderCountSubmit")) {
            try {
                // If a key is missing, the JSONException is caught after the fields before it were
                // set: a reply without "count" updates the money and keeps the old count and
                // online time.
                JSONObject data = new JSONObject(result).getJSONObject("data");
                work_today_money.setText(data.getString("money"));
                work_order_num.setText(data.getString("count"));
                work_order_time.setText(data.getString("online_time"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (url.contains("getAdvertAppointDetails")) {
            List<JsonAdvertAppoint.DataBean> banners = gson.fromJson(result, JsonAdvertAppoint.class).getData();
            bannerView.create(banners);
        } else if (url.contains("partnerRadius")) {
            try {
                // Loading shops takes two steps: this radius reply triggers the shop-list request
                // around the current position.
                String radius = new JSONObject(result).getJSONObject("data").getString("radius");
                helper.getIpcDriverShoppingLists(String.valueOf(AppState.getInstance().latitude),
                        String.valueOf(AppState.getInstance().longitude), radius);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (url.contains("ipcDriverShoppingLists")) {
            // Old markers are removed first, so repeated loads replace them instead of stacking.
            removeShops();
            List<JsonIpcShooping.DataBean> shops = gson.fromJson(result, JsonIpcShooping.class).getData();
            for (JsonIpcShooping.DataBean shop : shops) {
                Marker marker = aMap.addMarker(new MarkerOptions().title(shop.shop_name)
                        .position(new LatLng(Double.parseDouble(shop.getLat()), Double.parseDouble(shop.getLng()))));
                // The shop code stored on the marker is what onMarkerClick sends for the details
                // request.
                marker.setObject(shop.getIpcShoppingCode());
                shopMarkers.add(marker);
            }
        } else if (url.contains("getIpcShoppingDetails")) {
            JsonIpcDetails.DataBean shop = gson.fromJson(result, JsonIpcDetails.class).getData();
            if (shop != null) {
                showShop(shop);
            }
        } else if (url.contains("getDriverOrderDetails")) {
            // This reply is the settlement data for a ride resumed at 选择付款; it goes with the
            // remark saved in resumeOrder.
            AllOrderListActivity.settle(result, relinkRemark);
        } else if (url.contains("heatMap")) {
            List<LatLng> points = new ArrayList<>();
            for (JsonGetHotInfo.DataBean point : gson.fromJson(result, JsonGetHotInfo.class).getData()) {
                points.add(new LatLng(Double.parseDouble(point.getLat()), Double.parseDouble(point.getLng())));
            }
            // The overlay is kept so the main_hot button can remove it later.
            heatOverlay = aMap.addTileOverlay(new TileOverlayOptions()
                    .tileProvider(new HeatmapTileProvider.Builder().data(points).build()));
        }
    }

    public final void openBanner(JsonAdvertAppoint.DataBean banner) {
        if (banner == null) {
            return;
        }
        // The link goes out under both adver_link_url and banner_url; a missing link mode is sent
        // as an empty string.
        ARouter.getInstance().build("/adver/AdvertDetailsAty")
                .withString("adver_val", banner.getLinkMode() == null ? "" : banner.getLinkMode().getVal())
                .withString("adver_code", banner.getAdvertCode())
                .withString("adver_link_url", banner.getLink())
                .withString("banner_url", banner.getLink())
                .navigation();
    }

    public final void removeShops() {
        // The markers come off the map and then out of the list, so an empty list reliably means
        // no shops are shown.
        for (Marker marker : shopMarkers) {
            marker.remove();
        }
        shopMarkers.clear();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Only shop markers carry a String code; other markers get no details request, but
        // returning true consumes the click for every marker.
        if (marker.getObject() instanceof String) {
            marker.showInfoWindow();
            helper.getIpcShoppingDetails((String) marker.getObject());
        }
        return true;
    }

    public final void showShop(final JsonIpcDetails.DataBean shop) {
        // The dialog lists the shop's name, phone and driver count; tapping the phone goes to
        // BeanClickListener with the shop, and cancel dismisses.
        CustomDialog.show(this, R.layout.dialog_ipc_details, (dialog, v) -> {
            ((TextView) v.findViewById(R.id.ipc_name_value)).setText(shop.getShopName());
            TextView phone = v.findViewById(R.id.ipc_phone_value);
            phone.setText(shop.getPhone());
            phone.setOnClickListener(new BeanClickListener(MainActivity.this, shop));
            ((TextView) v.findViewById(R.id.ipc_driver_value)).setText(shop.getDriverCount() + "人");
            v.findViewById(R.id.ipc_cancel).setOnClickListener(view -> dialog.doDismiss());
        });
    }

    /** Goes on duty when off and off when on; the server's driverListen reply sets the shown state. */
    public final void switchDuty() {
        // Requests the opposite of the last state the server confirmed, without changing
        // serverStatus here: with serverStatus 1 it sends status 0 and shows "收车中...".
        int status = serverStatus == 1 ? 0 : 1;
        // The driverListen reply in onSocketMessage stops this watch.
        startTimeoutWatch(this, status == 1 ? "出车中..." : "收车中...");
        // The message is built by concatenation: duty status, legwork flag and the current
        // coordinates as plain numbers.
        SocketClient.getInstance().send("{\"ws_mode\":\"driverListen\",\"legwork_status\":" + legworkStatus + ",\"status\":" + status
                + ",\"lat\":" + AppState.getInstance().latitude + ",\"lng\":" + AppState.getInstance().longitude + "}");
    }

    @Override
    public void onSocketMessage(String mode, String status, String msg, String data) {
        if ("driverListen".equals(mode)) {
            // The watch stops on every driverListen reply, including a failed one, whose message
            // is then shown as a toast.
            stopTimeoutWatch();
            if (!"success".equals(status)) {
                ToastUtil.show(msg);
                return;
            }
            JsonServerStatus.DataBean state = gson.fromJson(data, JsonServerStatus.DataBean.class);
            // Only a server_status of "1" counts as listening; any other value, null included,
            // counts as off duty.
            serverStatus = "1".equals(state.server_status) ? 1 : 0;
            driver_status.setText(serverStatus == 1 ? "听单中" : "未出车");
            main_order_state.setText(serverStatus == 1 ? "停止听单" : "开始听单");
        } else if ("link".equals(mode) && "success".equals(status) && !relinkChecked) {
            // The flag is set before the data is checked, so later link replies such as reconnects
            // never resume an order, even when the first reply carried none.
            relinkChecked = true;
            if (!CommonUtil.isEmpty(data)) {
                resumeOrder(data);
            }
        } else if ("orderDispatch".equals(mode) && "success".equals(status)) {
            openOrder(data);
        }
    }

    /** A dispatched order (orderDispatch): stores its code for its screen and opens the screen of its type. */
    public final void openOrder(String data) {
        try {
            JSONObject order = new JSONObject(data);
            // A missing order_code or order_type throws, and no screen opens.
            String code = order.getString("order_code");
            String path;
            // The type decides which AppState code field is set and which route opens; any type
            // other than inspection or legwork is treated as a ride.
            if ("inspection".equals(order.getString("order_type"))) {
                AppState.getInstance().inspectionOrderCode = code;
                path = "/inspect_order/InspectAty";
            } else if ("legwork".equals(order.getString("order_type"))) {
                AppState.getInstance().legworkOrderCode = code;
                path = "/run/runOrdering";
            } else {
                AppState.getInstance().orderCode = code;
                path = "/already_order/AlreadyOrderAty";
            }
            ARouter.getInstance().build(path).navigation();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Resumes the order still running that the link reply names ({count, order_details}) at its stage: a ride
     * (JsonDriverRelink) as the order list resumes it by its status, one at 选择付款 on the settlement with its
     * fees; an inspection or errand order on its screen with the relink bundle that screen reads.
     */
    public final void resumeOrder(String data) {
        // The same data is read as a ride, then as an inspection, then as an errand, and the first
        // with an order code wins; the errand case is the fallback and checks no code.
        JsonDriverRelink.OrderDetailsBean ride = gson.fromJson(data, JsonDriverRelink.class).getOrderDetails();
        if (ride.getOrderCode() != null) {
            // A ride with no remark gets the default text "暂无备注", which the settlement later
            // receives.
            relinkRemark = CommonUtil.isEmpty(ride.remarks) ? "暂无备注" : ride.remarks;
            if (ride.status != null && "选择付款".equals(ride.status.alias)) {
                AppState.getInstance().orderCode = ride.getOrderCode();
                // The reply comes back to onSuccess under getDriverOrderDetails, which passes it
                // on for settlement.
                helper.getDriverOrderDetails(ride.getOrderCode(), "0", "1", "0");
            } else {
                // The ride as an order list row: the two beans name their fields alike
                AllOrderListActivity.resume(this, gson.fromJson(gson.toJson(ride), JsonOrderList.DataBean.class), relinkRemark);
            }
            return;
        }
        // One bundle serves both the inspection and the errand case; only one of them fills it.
        Bundle bundle = new Bundle();
        JsonInspectRelinkInfo.OrderDetailsBean inspection = gson.fromJson(data, JsonInspectRelinkInfo.class).getOrderDetails();
        if (inspection.getInspectionOrderCode() != null) {
            AppState.getInstance().inspectionOrderCode = inspection.getInspectionOrderCode();
            // The step comes from the status value, and isRelink marks the screen as resumed
            // rather than freshly dispatched.
            bundle.putString("step", inspection.getStatus().getVal());
            bundle.putBoolean("isRelink", true);
            bundle.putString("start_name", inspection.getStartName());
            // The coordinates arrive as strings and go into the bundle as doubles.
            bundle.putDouble("start_lat", Double.parseDouble(inspection.getStartCoordinate().getLat()));
            bundle.putDouble("start_lng", Double.parseDouble(inspection.getStartCoordinate().getLng()));
            bundle.putDouble("end_lat", Double.parseDouble(inspection.getEndCoordinate().getLat()));
            bundle.putDouble("end_lng", Double.parseDouble(inspection.getEndCoordinate().getLng()));
            bundle.putString("consumer_phone", inspection.getConsumerPhone());
            bundle.putString("consumer_name", inspection.getConsumerName());
            bundle.putString("end_name", inspection.getEndName());
            bundle.putString("remarks", inspection.getRemarks());
            bundle.putString("consumerVip", inspection.getConsumerVip().getAlias());
            ARouter.getInstance().build("/inspect_order/InspectAty").withBundle("inspect_relink_order", bundle).navigation();
            return;
        }
        JsonRunRelinkInfo.OrderDetailsBean errand = gson.fromJson(data, JsonRunRelinkInfo.class).getOrderDetails();
        AppState.getInstance().legworkOrderCode = errand.getLegworkOrderCode();
        // These keys (startlat, not start_lat) differ from the inspection bundle and must match
        // what the errand screen reads.
        bundle.putString("status_val", errand.status.val);
        bundle.putString("receive_consumer_name", errand.receive_consumer_name);
        bundle.putString("receive_consumer_sex", errand.receive_consumer_sex.alias);
        bundle.putString("receive_consumer_phone", errand.receive_consumer_phone);
        bundle.putString("send_consumer_name", errand.send_consumer_name);
        bundle.putString("send_consumer_sex", errand.send_consumer_sex.alias);
        bundle.putString("send_consumer_phone", errand.send_consumer_phone);
        bundle.putString("start_name", errand.start_name);
        bundle.putString("end_name", errand.end_name);
        bundle.putDouble("startlat", Double.parseDouble(errand.start_coordinate.lat));
        bundle.putDouble("startlng", Double.parseDouble(errand.start_coordinate.lng));
        bundle.putDouble("endlat", Double.parseDouble(errand.end_coordinate.lat));
        bundle.putDouble("endlng", Double.parseDouble(errand.end_coordinate.lng));
        bundle.putString("category", errand.category);
        bundle.putString("weight", errand.weight);
        bundle.putString("finish_amount", errand.finish_amount);
        bundle.putString("billno", errand.billno);
        // The receive time travels as a formatted string and the estimated end as a timestamp.
        bundle.putString("receive_time", errand.receive_time.YmdHis);
        bundle.putLong("estimate_end_time_stamp", errand.estimate_end_time_stamp);
        bundle.putString("starting_price", errand.starting_price);
        bundle.putString("kilometre_money", errand.kilometre_money);
        bundle.putString("weight_money", errand.weight_money);
        bundle.putString("weather_price", errand.weather_price);
        bundle.putString("indemnify", errand.indemnify);
        bundle.putString("safe_fee", errand.safe_fee);
        bundle.putString("bonus", errand.bonus);
        bundle.putString("img1", errand.product_img1.url);
        bundle.putString("img2", errand.product_img2.url);
        bundle.putString("img3", errand.product_img3.url);
        ARouter.getInstance().build("/run/runOrdering").withBundle("leg_order_relink", bundle).navigation();
    }

    /** Shows the work card on the given face, or hides it when it shows that face already. */
    public final void showElectronicCard(boolean front) {
        // The card is hidden only when it is visible and showing the requested face. From hidden,
        // front=true shows the front; the same tap again hides it; tapping the licence while the
        // front shows switches to the back and keeps the card visible.
        boolean shown = electronicCard.getVisibility() == View.VISIBLE
                && (front ? electronicFront : electronicBack).getVisibility() == View.VISIBLE;
        electronicCard.setVisibility(shown ? View.GONE : View.VISIBLE);
        electronicFront.setVisibility(front ? View.VISIBLE : View.GONE);
        electronicBack.setVisibility(front ? View.GONE : View.VISIBLE);
    }

    /** Turns the card over: a quarter turn away, the other face shown, a quarter turn back. */
    public static void startFlipAnimation(MainActivity activity, final LinearLayout card, final LinearLayout front, final LinearLayout back) {
        // A destroyed activity gets no animation.
        if (LoadingChecker.isDestroyed(activity)) {
            return;
        }
        // The pivot is the card's centre, and both values are 0 before the card has been laid out.
        final float centerX = card.getWidth() / 2f;
        final float centerY = card.getHeight() / 2f;
        // The first half turns the card from 0 to 90 degrees, where it stands edge-on and the face
        // change cannot be seen.
        FlipAnimation away = new FlipAnimation(0, 90, centerX, centerY, 300f, true);
        away.setDuration(200);
        away.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The faces swap while the card is edge-on, and the second half turns from 270 to
                // 360 degrees so the new face ends up flat.
                boolean showFront = front.getVisibility() != View.VISIBLE;
                front.setVisibility(showFront ? View.VISIBLE : View.GONE);
                back.setVisibility(showFront ? View.GONE : View.VISIBLE);
                FlipAnimation toward = new FlipAnimation(270, 360, centerX, centerY, 300f, false);
                toward.setDuration(200);
                card.startAnimation(toward);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        card.startAnimation(away);
    }

    /**
     * Click handler for the home-screen buttons; the heat-map and shop buttons work as toggles
     * between loading and clearing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_order_state:
                switchDuty();
                break;
            case R.id.main_hot:
                if (heatOverlay == null) {
                    helper.getHeatMap();
                } else {
                    heatOverlay.remove();
                    heatOverlay = null;
                }
                break;
            case R.id.main_ipc:
                if (shopMarkers.isEmpty()) {
                    // Asks only for the radius here; its reply in onSuccess then requests the shop
                    // list.
                    helper.getPartnerRadius();
                } else {
                    removeShops();
                }
                break;
            case R.id.user_icon_img:
                ARouter.getInstance().build("/my/MyAty").navigation();
                break;
            case R.id.main_open_setting:
                ARouter.getInstance().build("/setting/SettingAty").navigation();
                break;
            case R.id.main_driver_data:
                // An empty verification state opens the add-data page; any other value opens the
                // audit progress page.
                ARouter.getInstance().build(CommonUtil.isEmpty(AppState.getInstance().verifyStatus)
                        ? "/data/AddDriverVerifyDataAty" : "/audit/auditSchedule").navigation();
                break;
            case R.id.driver_workspace_img:
                showElectronicCard(true);
                break;
            case R.id.driver_licence_img:
                showElectronicCard(false);
                break;
            default:
                break;
        }
    }
}
