/*
 * Shows a running errand order to the driver: sender and receiver details, goods info, a fee
 * breakdown list, a countdown to the estimated delivery time, and pickup and drop-off markers on
 * an AMap map that can follow the driver's location. Order data comes from one of two sources: the
 * "leg_order_relink" bundle in the launching Intent, or, when that bundle is absent, a
 * "legworkDriverLink" socket request whose reply is handled in onSocketMessage. Both sources fill
 * the same views, coordinates, phone fields and fee list. The pickup step runs from the unpack
 * dialog to RunCameraActivity, and onActivityResult then switches the buttons to delivery mode.
 * The AppState singleton supplies the current location and order code. A finished order, a refund
 * reply or an error clears that order state and routes back to "/app/MainAty".
 */
package com.Telvirex.Driver.aty.run;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Telvirex.Driver.adapter.run.ErrandMoneyDetailsAdapter;
import com.Telvirex.Driver.base.BaseNoNetNoTitleActivity;
import com.Telvirex.Driver.json.run.JsonMoneyDetails;
import com.Telvirex.Driver.json.run.JsonOrderCancelRefund;
import com.Telvirex.Driver.json.run.JsonRunDriverLink;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.AmapPageType;
import com.Telvirex.Driver.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.tellevik.upbc.cashier.api.DriverApiClient;
import com.tellevik.upbc.cashier.image.LoadingChecker;
import com.tellevik.upbc.cashier.image.PhotoLoader;
import com.tellevik.upbc.cashier.image.PhotoPreview;
import com.tellevik.upbc.cashier.media.ToastManager;
import com.tellevik.upbc.cashier.state.AppState;
import com.tellevik.upbc.cashier.util.CommonUtil;
import com.tellevik.upbc.cashier.util.ToastUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.lzf.easyfloat.EasyFloat;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registered with ARouter under this path so other screens can open it by path string. It
 * implements the my-location listener so that map location updates reach onMyLocationChange.
 */
@Route(path = "/run/runOrdering")
public class RunOrderingActivity extends BaseNoNetNoTitleActivity implements AMap.OnMyLocationChangeListener {
    @BindView(R.id.run_bottom_layout)
    public LinearLayout runBottomLayout;
    @BindView(R.id.run_ordering_map)
    public MapView runOrderingMap;
    @BindView(R.id.location_center)
    public LinearLayout locationCenter;
    @BindView(R.id.run_ordering_back)
    public ImageView runOrderingBack;
    @BindView(R.id.run_ordering_title)
    public TextView runOrderingTitle;
    @BindView(R.id.sliding_layout)
    public SlidingUpPanelLayout slidingLayout;
    @BindView(R.id.balance_time)
    public TextView balanceTime;
    @BindView(R.id.take_give_time)
    public TextView takeGiveTime;
    @BindView(R.id.run_ordering_end_message)
    public TextView runOrderingEndMessage;
    @BindView(R.id.run_ordering_start_message)
    public TextView runOrderingStartMessage;
    @BindView(R.id.run_ordering_end_address)
    public TextView runOrderingEndAddress;
    @BindView(R.id.run_ordering_start_address)
    public TextView runOrderingStartAddress;
    @BindView(R.id.start_navigation)
    public LinearLayout startNavigation;
    @BindView(R.id.end_navigation)
    public LinearLayout endNavigation;
    @BindView(R.id.goods_type)
    public TextView goodsType;
    @BindView(R.id.goods_weight)
    public TextView goodsWeight;
    @BindView(R.id.goods_price)
    public TextView goodsPrice;
    @BindView(R.id.revenue_detailed_recycler_view)
    public RecyclerView revenueDetailedRecyclerView;
    @BindView(R.id.scroll)
    public NestedScrollView scroll;
    @BindView(R.id.cancel_order)
    public TextView cancelOrder;
    @BindView(R.id.call_customer)
    public TextView callCustomer;
    @BindView(R.id.get_goods)
    public TextView getGoods;
    @BindView(R.id.run_order_num)
    public TextView runOrderNum;
    @BindView(R.id.run_ordering_copy)
    public TextView runOrderingCopy;

    /**
     * Holds the most recent unpack dialog; each showUnpackDialog call replaces it, and the
     * dialog's listeners read this field rather than a local copy.
     */
    public Dialog dialog;
    /**
     * Starts true and stays true while the confirmation box is unticked; tapping check_linear sets
     * it to false. The take-photo button only starts the camera when it is false, and the dialog's
     * cancel button resets it to true.
     */
    public boolean unpackChecked = true;
    /**
     * Request code used to start RunCameraActivity; onActivityResult acts only when this code and
     * the result code below both match.
     */
    private final static int UN_PACK_EXPRESSAGE_REQUEST_CODE = 10096;
    private final static int UN_PACK_EXPRESSAGE_RESULT_CODE = 10097;



    /**
     * Fee rows shown in the revenue list; the fill methods clear and reuse this list instead of
     * replacing it.
     */
    public List<JsonMoneyDetails> moneyDetailsList;

    public ErrandMoneyDetailsAdapter moneyDetailsAdapter = null;
    // 等待时间
    public long remainingSeconds;
    // 起点和终点标记
    public Marker startMarker, endMarker;
    // 起始位置经纬度
    public double startLat, startLng;
    // 目的地经纬度
    public double endLat, endLng;
    /**
     * Non-null only after startBalanceCountdown has created a timer; cancelBalanceCountdown sets
     * it back to null so a new timer can be made.
     */
    public CountDownTimer countDownTimer;
    /**
     * When true, each location update recenters the camera. Dragging the map sets it to false, and
     * onMyLocationChange turns it back on a couple of updates later.
     */
    public boolean followLocation = true;
    // 定位回调计数
    public int locationTick = 1;
    /**
     * Filled from the bundle or the socket reply; the call button picks one of them by its current
     * label and skips the call when the chosen number is null.
     */
    public String sendPhone = null, receivePhone = null;
    /**
     * Order number used by the copy button; the copy is skipped while it is null or empty.
     */
    public String orderNo = null;
    @BindView(R.id.ic_img_one)
    public ImageView ic_img_one;
    @BindView(R.id.ic_img_two)
    public ImageView ic_img_two;
    @BindView(R.id.ic_img_three)
    public ImageView ic_img_three;
    @BindView(R.id.goods_picture_linear)
    public LinearLayout goods_picture_linear;
    /**
     * Local file paths of the unpack photos, returned by RunCameraActivity through
     * onActivityResult.
     */
    public String photoPathOne = null;
    public String photoPathTwo = null;
    public String photoPathThree = null;

    //服务器返回的图片路径
    public String remoteImageOne = null;
    /**
     * Remote image paths are only read from the bundle when the order status is "4"; the preview
     * handlers prefer these over the local paths.
     */
    public String remoteImageTwo = null;
    public String remoteImageThree = null;

    /**
     * Layout the base activity inflates for this screen.
     */
    @Override
    public int getLayoutId() {
        return R.layout.aty_run_ordering;
    }

    /**
     * Sets up the status bar, creates the API client stored in the inherited helper field (used
     * later for the refund request), and attaches the fee adapter with a vertical layout manager.
     */
    @Override
    public void initViews() {
        ImmersionBar.with
                (this)
                .statusBarView(statusBarView)
                .statusBarColor(R.color.ns_radio_group_text_color_selector)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .keyboardEnable(false)
                .init();

        helper = new DriverApiClient(this, this);

        // The fill methods check this adapter for null before pushing rows, so the fee list stays
        // empty if they run before this line.
        moneyDetailsAdapter = new ErrandMoneyDetailsAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        revenueDetailedRecyclerView.setLayoutManager(manager);
        revenueDetailedRecyclerView.setAdapter(moneyDetailsAdapter);

    }


    /**
     * Builds a new centered, full-width, title-less dialog on each call. It wires four controls:
     * cancel, the instructions link, the take-photo button and the confirmation checkbox row.
     */
    public final void showUnpackDialog() {
        dialog = new Dialog(this, R.style.DialogCenter);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.dialog_unpack_check);

        Window dialogWindow = dialog.getWindow();
        // The window attributes are only adjusted when the dialog has a window; otherwise the
        // dialog keeps its style defaults.
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);
        }

        dialog.show();

        dialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A click on an already dismissed dialog is ignored. Otherwise the flag is
                // returned to its unticked value before dismissing, so a reopened dialog starts
                // from the unticked state.
                if (dialog == null || !dialog.isShowing()) {
                    return;
                } else {
                    unpackChecked = true;
                }
                dialog.dismiss();
            }
        });

        // Opens the unpacking-instructions page through the "/share/ShareUrl" route with a title
        // and URL, then dismisses; unlike cancel, it leaves unpackChecked as it was.
        dialog.findViewById(R.id.goVideo).setOnClickListener(v -> {
            ARouter.getInstance()
                    .build("/share/ShareUrl")
                    .withString("title", "开箱验视须知")
                    .withString("url", "https://h5.errand-driver.example/#/pages/runningErrands/unpackingInstructions")
                    .navigation();
            dialog.dismiss();
        });

        // The take-photo button opens the camera only when isFastClick() returns false and the
        // box has been ticked.
        TextView take = (TextView) dialog.findViewById(R.id.take_photo);
        // On success the dialog is dismissed before the camera activity starts, and the result
        // comes back to onActivityResult under UN_PACK_EXPRESSAGE_REQUEST_CODE. Otherwise a toast
        // asks the driver to tick the box and inspect the goods.
        take.setOnClickListener(v -> {
            if (isFastClick()) {
                return;
            }
            if (!unpackChecked) {
                dialog.dismiss();
                Intent intent = new Intent(this, RunCameraActivity.class);
                startActivityForResult(intent, UN_PACK_EXPRESSAGE_REQUEST_CODE);
            } else {
                ToastUtil.show("请确认勾选，并开箱验视物品");
            }
        });

        ImageView check = (ImageView) dialog.findViewById(R.id.check);
        LinearLayout checkLinear = (LinearLayout) dialog.findViewById(R.id.check_linear);
        // Toggles between the two states. From the initial true, one tap shows the checked
        // drawable, relabels the button "去拍照", enables its background and sets the flag to false,
        // so the camera is allowed. A second tap restores the unchecked look and sets the flag
        // back to true.
        checkLinear.setOnClickListener(v -> {
            if (unpackChecked) {
                check.setBackgroundResource(R.drawable.unpack_checked);
                take.setText("去拍照");
                take.setBackgroundResource(R.drawable.unpack_photo_enabled);
                unpackChecked = false;
            } else {
                check.setBackgroundResource(R.drawable.unpack_unchecked);
                take.setText("请确定，开箱验收");
                take.setBackgroundResource(R.drawable.unpack_photo_disabled);
                unpackChecked = true;
            }
        });
    }

    /**
     * Turns the socket reply's fee fields into seven titled rows. Their values are copied from the
     * getters without formatting. The list order is start, kilometre, weight, weather, indemnity,
     * insured value, tip, so the screen follows the add calls, not the declaration order.
     */
    public final void fillMoneyDetails(JsonRunDriverLink runDriverLink) {

        // The list is reused so other holders of the same reference see the new rows.
        if (moneyDetailsList == null) {
            moneyDetailsList = new ArrayList<>();
        } else {
            moneyDetailsList.clear();
        }
        //小费
        JsonMoneyDetails tipMoney = new JsonMoneyDetails();
        //重量价
        JsonMoneyDetails weightMoney = new JsonMoneyDetails();
        //起步价
        JsonMoneyDetails startMoney = new JsonMoneyDetails();
        //公里价
        JsonMoneyDetails kilometreMoney = new JsonMoneyDetails();
        //恶劣天气价
        JsonMoneyDetails weatherPrice = new JsonMoneyDetails();
        //赔付价
        JsonMoneyDetails indemnify = new JsonMoneyDetails();
        //保价
        JsonMoneyDetails safeMoney = new JsonMoneyDetails();

        startMoney.setTitle("起步价");
        startMoney.setValue(runDriverLink.getStartingPrice());
        kilometreMoney.setTitle("公里价");
        kilometreMoney.setValue(runDriverLink.getKilometreMoney());
        weightMoney.setTitle("重量价");
        weightMoney.setValue(runDriverLink.getWeightMoney());
        weatherPrice.setTitle("恶劣天气价");
        weatherPrice.setValue(runDriverLink.getWeatherPrice());
        indemnify.setTitle("赔付价");
        indemnify.setValue(runDriverLink.getIndemnify());
        safeMoney.setTitle("保价");
        safeMoney.setValue(runDriverLink.getSafeFee());
        tipMoney.setTitle("小费");
        tipMoney.setValue(runDriverLink.getBonus());
        moneyDetailsList.add(startMoney);
        moneyDetailsList.add(kilometreMoney);
        moneyDetailsList.add(weightMoney);
        moneyDetailsList.add(weatherPrice);
        moneyDetailsList.add(indemnify);
        moneyDetailsList.add(safeMoney);
        moneyDetailsList.add(tipMoney);

        // At this point the list always holds seven rows, so only the adapter null check can skip
        // the update; setList hands over the whole list before the refresh.
        if (moneyDetailsList != null && moneyDetailsList.size() > 0 && (moneyDetailsAdapter != null)) {
            moneyDetailsAdapter.setList(moneyDetailsList);
            moneyDetailsAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Builds the same seven rows from strings read out of the launching bundle. A key missing from
     * the bundle gives a null value, because Bundle.getString returns null for absent keys.
     */
    public final void fillMoneyDetailsFromStrings(String startPrice, String kilometrePrice, String weightPrice, String weatherPrice, String indemnifyPrice, String safeFeePrice, String tipPrice) {

        if (moneyDetailsList == null) {
            moneyDetailsList = new ArrayList<>();
        } else {
            moneyDetailsList.clear();
        }
        //小费
        JsonMoneyDetails tipMoney = new JsonMoneyDetails();
        //重量价
        JsonMoneyDetails weightMoney = new JsonMoneyDetails();
        //起步价
        JsonMoneyDetails startMoney = new JsonMoneyDetails();
        //公里价
        JsonMoneyDetails kilometreMoney = new JsonMoneyDetails();
        //恶劣天气价
        JsonMoneyDetails weatherMoney = new JsonMoneyDetails();
        //赔付价
        JsonMoneyDetails indemnify = new JsonMoneyDetails();
        //保价
        JsonMoneyDetails safeMoney = new JsonMoneyDetails();

        startMoney.setTitle("起步价");
        startMoney.setValue(startPrice);
        kilometreMoney.setTitle("公里价");
        kilometreMoney.setValue(kilometrePrice);
        weightMoney.setTitle("重量价");
        weightMoney.setValue(weightPrice);
        weatherMoney.setTitle("恶劣天气价");
        weatherMoney.setValue(weatherPrice);
        indemnify.setTitle("赔付价");
        indemnify.setValue(indemnifyPrice);
        safeMoney.setTitle("保价");
        safeMoney.setValue(safeFeePrice);
        tipMoney.setTitle("小费");
        tipMoney.setValue(tipPrice);

        moneyDetailsList.add(startMoney);
        moneyDetailsList.add(kilometreMoney);
        moneyDetailsList.add(weightMoney);
        moneyDetailsList.add(weatherMoney);
        moneyDetailsList.add(indemnify);
        moneyDetailsList.add(safeMoney);
        moneyDetailsList.add(tipMoney);

        if (moneyDetailsList != null && moneyDetailsList.size() > 0 && (moneyDetailsAdapter != null)) {
            moneyDetailsAdapter.addData(moneyDetailsList);
            moneyDetailsAdapter.notifyDataSetChanged();
        }
    }


    /**
     * The base class handles the reply first; this override only reacts to replies whose key
     * contains the refund-submit name. When the parsed reply has data, the screen stops the
     * timeout watch, resets the order fields in AppState, cancels the toast, marks the page as
     * left and returns to the main screen. A reply without data leaves the screen as it is.
     */
    @Override
    public void onSuccess(String k, String response) {
        super.onSuccess(k, response);
        if (k.contains("legworkRefundMoenySubmit")) {
            JsonOrderCancelRefund jsonOrderCancelRefund = gson.fromJson(response, JsonOrderCancelRefund.class);
            if (jsonOrderCancelRefund.getData() != null) {
                stopTimeoutWatch();
                AppState.getInstance().legworkOrderCode = "";
                AppState.getInstance().orderState = "normal";
                AppState.getInstance().orderStatus = 0;
                ToastManager.getInstance().cancel();
                AppState.getInstance().leftOrderPage = true;
                ARouter.getInstance().build("/app/MainAty").navigation();
                finish();
            }
        }
    }

    /**
     * Configures the map once: it disables rotate, tilt and zoom buttons, sets a custom
     * my-location icon with a 7 second update interval, and installs a touch listener that pauses
     * camera following. A null map makes it return with nothing changed.
     */
    public final void setupMap(AMap aMap) {
        if (aMap == null) {
            return;
        }
        // uiSettings is an inherited field; it is assigned here so later code can reuse the same
        // settings object.
        uiSettings = aMap.getUiSettings();
        // 设置是否支持旋转手势
        uiSettings.setRotateGesturesEnabled(false);
        // 设置是否支持倾斜手势
        uiSettings.setTiltGesturesEnabled(false);
        // 设置地图的缩放按钮 是否隐藏
        uiSettings.setZoomControlsEnabled(false);
        // 设置定位类型
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // 设置地图自动定位间隔 7 秒
        myLocationStyle.interval(7 * 1000);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.run_my_location));
        myLocationStyle.myLocationType(6);
        // The transparent stroke and fill hide the accuracy circle, so only the custom icon marks
        // the driver.
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        aMap.setMyLocationStyle(myLocationStyle);
        // Enabling my-location starts the updates that reach onMyLocationChange through the
        // listener registered in onCreate.
        aMap.setMyLocationEnabled(true);
        //拖动地图时暂停跟随定位
        aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                // Only ACTION_MOVE counts as a drag, so plain taps keep the camera following.
                // Resetting locationTick to 1 makes the resume count in onMyLocationChange start
                // over after each drag.
                int action = motionEvent.getAction();
                if (action == MotionEvent.ACTION_MOVE) {
                    followLocation = false;
                    locationTick = 1;
                }
            }
        });
    }

    /**
     * Any error reported through the base request path stops the timeout watch, clears the order
     * code and status in AppState, shows the message, and returns to the main screen before
     * finishing this one.
     */
    @Override
    public void onError(String errMsg) {
        super.onError(errMsg);
        stopTimeoutWatch();
        AppState.getInstance().legworkOrderCode = "";
        AppState.getInstance().orderStatus = 0;
        ToastManager.getInstance().cancel();
        ToastUtil.show(errMsg);
        AppState.getInstance().leftOrderPage = true;
        ARouter.getInstance().build("/app/MainAty").navigation();
        finish();
    }

    /**
     * Uses the "leg_order_relink" bundle when present and fills the whole screen from it. Without
     * the bundle, it asks the server over the socket and lets onSocketMessage fill the screen. The
     * map must already be set up, because markers and camera moves use aMap.
     */
    public final void loadOrderFromIntent() {
        Bundle bundle = getIntent().getBundleExtra("leg_order_relink");
        if (bundle != null) {
            //订单状态
            String statusVal = bundle.getString("status_val");
            // 客户姓名
            String receiveName = bundle.getString("receive_consumer_name");
            //收件人性别
            String receiveSex = bundle.getString("receive_consumer_sex");
            // 客户姓名
            String sendName = bundle.getString("send_consumer_name");
            //发件人性别
            String sendSex = bundle.getString("send_consumer_sex");

            //起始地址
            String startAddress = bundle.getString("start_name");
            String endAddress = bundle.getString("end_name");
            startLat = bundle.getDouble("startlat");
            startLng = bundle.getDouble("startlng");
            endLat = bundle.getDouble("endlat");
            endLng = bundle.getDouble("endlng");

            //物品类型
            String category = bundle.getString("category");

            //物品重量
            String weight = bundle.getString("weight");
            //运费总价
            String price = bundle.getString("finish_amount");
            //订单编号
            String orderNo = bundle.getString("billno");

            //预计送达
            String receivedTime = bundle.getString("receive_time");

            sendPhone = bundle.getString("send_consumer_phone");
            receivePhone = bundle.getString("receive_consumer_phone");

            //起步价
            String startPrice = bundle.getString("starting_price");
            //公里价格
            String kilometrePrice = bundle.getString("kilometre_money");
            //重量价格
            String weightPrice = bundle.getString("weight_money");
            //恶劣天气价格
            String weatherPrice = bundle.getString("weather_price");
            //赔付价
            String indemnifyPrice = bundle.getString("indemnify");
            //保价
            String safeFeePrice = bundle.getString("safe_fee");
            //小费
            String tipPrice = bundle.getString("bonus");


            // The stamp is compared with the current time in seconds. For example, a stamp 1000
            // seconds ahead gives 1000, and the timer runs for 1,000,000 ms. A missing key reads
            // as 0 through Bundle.getLong, which gives a negative value and the "00:00" label.
            remainingSeconds = bundle.getLong("estimate_end_time_stamp") - System.currentTimeMillis() / 1000;
            if (remainingSeconds < 0) {
                balanceTime.setText("00:00");
            } else {
                startBalanceCountdown();
            }

            runOrderingEndAddress.setText(endAddress);
            runOrderingStartAddress.setText(startAddress);
            // The local orderNo shadows the field, so the field is assigned explicitly through
            // this.
            this.orderNo = orderNo;
            runOrderingEndMessage.setText(receiveName + " " + receiveSex + " " + receivePhone);
            runOrderingStartMessage.setText(sendName + " " + sendSex + " " + sendPhone);
            goodsType.setText(category);
            // A weight of "1" is shown as the under-5 kg label; any other value is shown with a kg
            // suffix, for example "12" becomes "12kg".
            if ("1".equals(weight)) {
                goodsWeight.setText("低于5kg");
            } else {
                goodsWeight.setText(weight + "kg");
            }
            goodsPrice.setText(price + "元");
            runOrderNum.setText(orderNo);

            if (moneyDetailsList == null) {
                moneyDetailsList = new ArrayList<>();
            } else {
                moneyDetailsList.clear();
            }
            fillMoneyDetailsFromStrings(startPrice,kilometrePrice,weightPrice,weatherPrice,indemnifyPrice,safeFeePrice,tipPrice);
            LatLng startLatLng = new LatLng(startLat, startLng);
            LatLng endLatLng = new LatLng(endLat, endLng);
            // Markers are added only when absent, so a later fill keeps the first positions even
            // if the coordinates change.
            if (startMarker == null) {
                startMarker = aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.mipmap.run_marker_start)).position(startLatLng));
            }
            if (endMarker == null) {
                endMarker = aMap.addMarker(new MarkerOptions().position
                        (endLatLng).icon(BitmapDescriptorFactory.fromResource(R.mipmap.run_marker_end)));
            }
            // startBalanceCountdown does nothing when a timer already exists, so this call only
            // creates one if the earlier branch did not.
            startBalanceCountdown();
            // The bounds cover the pickup point, the drop-off point and the third point built from
            // AppState, so all three fit on screen with 180 px of padding.
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            builder.include(startLatLng);
            builder.include(endLatLng);
            builder.include(new LatLng(AppState.getInstance().latitude, AppState.getInstance().longitude));

            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 180));
            takeGiveTime.setText(receivedTime);
            // Status "4" is treated as goods already picked up. Cancel is hidden, the call and
            // action buttons switch to their receiver and delivered labels, and the stored remote
            // photos are loaded. onViewClicked compares against those same labels, so the text
            // changes also change what the buttons do.
            if ("4".equals(statusVal)) {
                cancelOrder.setVisibility(View.GONE);
                callCustomer.setText("联系收件客户");
                getGoods.setText("我已送达");

                remoteImageOne = bundle.getString("img1");
                remoteImageTwo = bundle.getString("img2");
                remoteImageThree = bundle.getString("img3");
                goods_picture_linear.setVisibility(View.VISIBLE);

                // Empty or null paths are skipped, so that slot keeps whatever image the layout
                // gives it.
                if (!CommonUtil.isEmpty(remoteImageOne)) {
                    LoadingChecker.loadImage(this,remoteImageOne,ic_img_one);
                }
                if (!CommonUtil.isEmpty(remoteImageTwo)) {
                    LoadingChecker.loadImage(this,remoteImageTwo,ic_img_two);
                }
                if (!CommonUtil.isEmpty(remoteImageThree)) {
                    LoadingChecker.loadImage(this,remoteImageThree,ic_img_three);
                }
            }


        } else {
            // Sends the current order code and location over the socket; the reply arrives in
            // onSocketMessage under the "legworkDriverLink" mode and fills the same views as the
            // bundle branch.
            Map<String, Object> map = new HashMap<>();
            map.put("ws_mode", "legworkDriverLink");
            map.put("legwork_order_code", AppState.getInstance().legworkOrderCode);
            map.put("lng", AppState.getInstance().longitude);
            map.put("lat", AppState.getInstance().latitude);
            com.tellevik.upbc.cashier.socket.SocketClient.getInstance().send(gson.toJson(map));
        }
    }




    /**
     * An empty result (data null) returns early and leaves the screen unchanged, including when
     * the camera screen is closed without sending any data back.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null)return;
        // Shows the photo row and loads each returned local file that has a path. It then switches
        // the screen to delivery mode in the same way as status "4" in loadOrderFromIntent.
        if (requestCode == UN_PACK_EXPRESSAGE_REQUEST_CODE
                && resultCode == UN_PACK_EXPRESSAGE_RESULT_CODE) {
            goods_picture_linear.setVisibility(View.VISIBLE);
            photoPathOne = data.getStringExtra("img_one");
            photoPathTwo = data.getStringExtra("img_two");
            photoPathThree = data.getStringExtra("img_three");
            if (!CommonUtil.isEmpty(photoPathOne)) {
                LoadingChecker.loadImage(this,new File(photoPathOne),ic_img_one);
            }
            if (!CommonUtil.isEmpty(photoPathTwo)) {
                LoadingChecker.loadImage(this,new File(photoPathTwo),ic_img_two);
            }
            if (!CommonUtil.isEmpty(photoPathThree)) {
                LoadingChecker.loadImage(this,new File(photoPathThree),ic_img_three);
            }

            // Once the action button shows the delivered label, its next tap opens
            // ReceiveGoodsCodeActivity instead of the unpack dialog.
            callCustomer.setText("联系收件客户");
            getGoods.setText("我已送达");
            cancelOrder.setVisibility(View.GONE);
        }
    }

    /**
     * The order of setup matters: views are bound before the map is touched, the MapView receives
     * the saved state before getMap, and the map is configured before loadOrderFromIntent adds
     * markers and moves the camera. One PhotoPreview is created here and shared by the three photo
     * click handlers.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PhotoPreview preview= new PhotoPreview(this,new PhotoLoader());
        // 关闭悬浮窗
        EasyFloat.dismiss(this, "leg");
        registerEventBus(this);
        ButterKnife.bind(this);
        runOrderingMap.onCreate(savedInstanceState);
        if (runOrderingMap != null) {
            aMap = runOrderingMap.getMap();
        }
        // The traffic layer is turned on and the camera starts at the AppState location at zoom
        // 15.5, the same zoom used by the location button.
        aMap.setTrafficEnabled(true);
        float zoom_finish = 15.5F;
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom
                (new LatLng(AppState.getInstance().latitude, AppState.getInstance().longitude), zoom_finish));
        setupMap(aMap);
        if (aMap != null) {
            aMap.addOnMyLocationChangeListener(this);
        }
        loadOrderFromIntent();
        // Each photo slot previews the remote image when one is set, otherwise the local file from
        // the camera. With neither path set, the tap does nothing.
        ic_img_one.setOnClickListener(v -> {
            if (!CommonUtil.isEmpty(remoteImageOne)) {
                preview.setPhoto(remoteImageOne,1);
                preview.show();
            } else {
                if (!CommonUtil.isEmpty(photoPathOne)) {
                    preview.setPhoto(new File(photoPathOne),1);
                    preview.show();
                }
            }
        });
        ic_img_two.setOnClickListener(v -> {
            if (!CommonUtil.isEmpty(remoteImageTwo)) {
                preview.setPhoto(remoteImageTwo,1);
                preview.show();
            } else {
                if (!CommonUtil.isEmpty(photoPathTwo)) {
                    preview.setPhoto(new File(photoPathTwo),1);
                    preview.show();
                }
            }
        });
        ic_img_three.setOnClickListener(v -> {
            if (!CommonUtil.isEmpty(remoteImageThree)) {
                preview.setPhoto(remoteImageThree,2);
                preview.show();
            } else {
                if (!CommonUtil.isEmpty(photoPathThree)) {
                    preview.setPhoto(new File(photoPathThree),2);
                    preview.show();
                }
            }
        });


    }

    /**
     * Cancelling the countdown here stops its onTick from writing to views after destroy. The
     * location listener is removed and the destroy call is forwarded to the MapView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEventBus(this);
        cancelBalanceCountdown();
        if (aMap != null) {
            aMap.removeOnMyLocationChangeListener(this);
        }
        if (runOrderingMap != null) {
            runOrderingMap.onDestroy();
        }
    }



    /**
     * Resumes following two updates after a drag. Suppose a drag sets followLocation to false and
     * the tick to 1. On the next update the camera does not move and the tick becomes 2. On the
     * second update the tick is 2 and even, so following turns back on and the tick is reset, then
     * incremented to 2. On the third update the camera recenters again.
     */
    @Override
    public void onMyLocationChange(Location location) {
        if (followLocation) {
            aMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
        }
        if (locationTick % 2 == 0 && !followLocation) {
            followLocation = true;
            locationTick = 1;
        }
        locationTick++;
    }

    /**
     * Handles every bound button in one place. Several branches choose what to do from the
     * button's current label, which loadOrderFromIntent and onActivityResult change.
     */
    @OnClick({R.id.location_center, R.id.call_customer, R.id.get_goods, R.id.start_navigation, R.id.end_navigation
            , R.id.run_ordering_copy, R.id.run_ordering_back, R.id.cancel_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_goods://我已取货
                // The pickup label means the goods are not yet collected, so a non-repeated tap
                // opens the unpack dialog. Any other label opens the receive-code screen with both
                // phone numbers.
                if ("我已取货".equals(getGoods.getText().toString().trim())) {
                    if (isFastClick()) {
                        return;
                    }
                    showUnpackDialog();
                } else {
                    Intent receiveGoodsCode = new Intent(this, ReceiveGoodsCodeActivity.class);
                    receiveGoodsCode.putExtra("receive_phone", receivePhone);
                    receiveGoodsCode.putExtra("send_phone", sendPhone);
                    startActivity(receiveGoodsCode);
                }
                break;

            // Only opens the cancel screen; this activity reacts to a cancel later through the
            // "legworkDriverCancel" socket message, which triggers the refund request.
            case R.id.cancel_order://取消订单
                Intent intent = new Intent(this, CancleRunOrderActivity.class);
                startActivity(intent);


                break;
            case R.id.run_ordering_back:
                finish();
                break;
            case R.id.run_ordering_copy://复制订单编号
                // Puts the order number on the clipboard as plain text and confirms with a toast;
                // nothing happens while the number is unknown.
                if (!CommonUtil.isEmpty(orderNo)) {
                    ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText("Label", orderNo));
                    ToastUtil.show("复制成功");
                }
                break;
            // Starts riding navigation from the driver's current AppState location to the pickup
            // point, with empty POI names and no waypoints.
            case R.id.start_navigation://当前位置到取货地址的导航
                Poi start_navigation = new Poi("", new LatLng(AppState.getInstance().latitude, AppState.getInstance().longitude), "");
                Poi start_endaddress = new Poi("", new LatLng(startLat, startLng), "");
                AmapNaviParams start_endParams = new AmapNaviParams(start_navigation, null, start_endaddress, AmapNaviType.RIDE, AmapPageType.NAVI);
                AmapNaviPage.getInstance().showRouteActivity(getApplicationContext(), start_endParams, this);
                break;
            // Starts riding navigation from the pickup point to the drop-off point, whatever the
            // driver's current position is.
            case R.id.end_navigation://取货地址到收货地址的导航
                Poi navigation = new Poi("", new LatLng(startLat, startLng), "");
                Poi endaddress = new Poi("", new LatLng(endLat, endLng), "");
                AmapNaviParams start_endTwoParams = new AmapNaviParams(navigation, null, endaddress, AmapNaviType.RIDE, AmapPageType.NAVI);
                AmapNaviPage.getInstance().showRouteActivity(getApplicationContext(), start_endTwoParams, this);
                break;

            case R.id.call_customer://电话收件人
                // The receiver label (set once the goods are picked up) calls the receiver; any
                // other label calls the sender. A null number skips the call.
                if ("联系收件客户".equals(callCustomer.getText().toString().trim())) {
                    if (receivePhone != null)
                        CommonUtil.callPhone(this, receivePhone);
                } else {
                    if (sendPhone != null)
                        CommonUtil.callPhone(this, sendPhone);
                }
                break;

            // Recenters on the AppState location at zoom 15.5, the same zoom used in onCreate.
            case R.id.location://当前位置居中显示
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom
                        (new LatLng(AppState.getInstance().latitude, AppState.getInstance().longitude), 15.5F));
                break;
            default:
                break;
        }
    }

    /**
     * Creates at most one timer per activity and reads remainingSeconds only when creating it, so
     * later changes to that field do not affect a timer that is already running. For example, 90
     * seconds gives a 90,000 ms timer that updates the label every second and shows "00:00" at the
     * end.
     */
    public final void startBalanceCountdown() {
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(remainingSeconds * 1000L, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {

                    balanceTime.setText(CommonUtil.formatCountdown(millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    balanceTime.setText("00:00");
                }
            }.start();
        }
    }

    /**
     * Cancels and clears the timer so that a later startBalanceCountdown can create a fresh one.
     */
    public final void cancelBalanceCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Handles socket replies by mode. An error status with any mode stops the timeout watch and
     * shows the message, and the mode checks below still run afterwards.
     */
    @Override
    public void onSocketMessage(String ws_mode, String status, String msg, String data) {
        if ("error".equals(status)) {
            stopTimeoutWatch();
            ToastUtil.show(msg);
        }
        // A successful link reply marks the order state and fills the screen the same way as the
        // bundle branch, but from the parsed JsonRunDriverLink.
        if ("legworkDriverLink".equals(ws_mode)) {
            if ("success".equals(status)) {
                AppState.getInstance().orderState = "pt_go_way_driver";
                JsonRunDriverLink runDriverLink = gson.fromJson(data, JsonRunDriverLink.class);
                long now = System.currentTimeMillis() / 1000;
                // The server stamp is in seconds. For example, a stamp 300 seconds from now gives
                // 300 and a 5-minute countdown; a past stamp shows "00:00".
                remainingSeconds = runDriverLink.getEstimateEndTimeStamp() - now;
                if (remainingSeconds < 0) {
                    balanceTime.setText("00:00");
                } else {
                    startBalanceCountdown();
                }
                runOrderingEndAddress.setText(runDriverLink.getEndName());
                runOrderingStartAddress.setText(runDriverLink.getStartName());
                // The sex fields are objects, so their alias is what gets shown between the name
                // and the phone number.
                runOrderingEndMessage.setText(runDriverLink.getReceiveConsumerName() + " " + runDriverLink.getReceiveConsumerSex().getAlias() + " " + runDriverLink.getReceiveConsumerPhone());
                runOrderingStartMessage.setText(runDriverLink.getSendConsumerName() + " " + runDriverLink.getSendConsumerSex().getAlias() + " " + runDriverLink.getSendConsumerPhone());
                goodsType.setText(runDriverLink.getCategory());

                if ("1".equals(runDriverLink.getWeight())) {
                    goodsWeight.setText("低于5kg");
                } else {
                    goodsWeight.setText(runDriverLink.getWeight() + "kg");
                }

                goodsPrice.setText(runDriverLink.getFinishAmount() + "元");
                runOrderNum.setText(runDriverLink.getBillno());

                // Coordinates arrive as strings. Double.parseDouble throws on a non-numeric string
                // and on null, which ends this handler before the markers and the camera are
                // updated.
                startLat = Double.parseDouble(runDriverLink.getStartCoordinate().getLat());
                startLng = Double.parseDouble(runDriverLink.getStartCoordinate().getLng());
                endLat = Double.parseDouble(runDriverLink.getEndCoordinate().getLat());
                endLng = Double.parseDouble(runDriverLink.getEndCoordinate().getLng());

                if (moneyDetailsList == null) {
                    moneyDetailsList = new ArrayList<>();
                } else {
                    moneyDetailsList.clear();
                }

                //订单号
                orderNo = runDriverLink.getBillno();
                //填充金额信息
                fillMoneyDetails(runDriverLink);

                LatLng startLatLng = new LatLng(startLat, startLng);
                LatLng endLatLng = new LatLng(endLat, endLng);
                if (startMarker == null) {
                    startMarker = aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.mipmap.run_marker_start)).position(startLatLng));
                }
                if (endMarker == null) {
                    endMarker = aMap.addMarker(new MarkerOptions().position
                            (endLatLng).icon(BitmapDescriptorFactory.fromResource(R.mipmap.run_marker_end)));
                }

                // Fits the pickup point, the drop-off point and the driver's AppState location in
                // view with 180 px padding, the same as the bundle branch.
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                builder.include(startLatLng);
                builder.include(endLatLng);
                builder.include(new LatLng(AppState.getInstance().latitude, AppState.getInstance().longitude));

                aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 180));
                takeGiveTime.setText(runDriverLink.getReceiveTime().getYmdHis());
                // The phone fields are updated last, so the call and receive-code buttons use the
                // numbers from this reply.
                sendPhone = runDriverLink.getSendConsumerPhone();
                receivePhone = runDriverLink.getReceiveConsumerPhone();
            }
        }

        // After a successful cancel, a non-cancelable wait dialog is shown and a refund is
        // requested for the AppState order code; the reply is handled in onSuccess.
        if ("legworkDriverCancel".equals(ws_mode) && "success".equals(status)) {//取消成功后申请退款
            showWaitDialog("请求退款中", false, this);
            helper.putRefundMoenySubmit(AppState.getInstance().legworkOrderCode);
        }

        // A finished order resets AppState in the same way as a successful refund reply and
        // returns to the main screen.
        if ("legworkOrderFinish".equals(ws_mode)) {//返回订单完成信息
            if ("success".equals(status)) {
                stopTimeoutWatch();//停止计时
                AppState.getInstance().legworkOrderCode = "";
                AppState.getInstance().orderState = "normal";
                AppState.getInstance().orderStatus = 0;
                ToastManager.getInstance().cancel();
                AppState.getInstance().leftOrderPage = true;
                ARouter.getInstance().build("/app/MainAty").navigation();
                finish();
            }
        }

    }
}
