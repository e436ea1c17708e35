/*
 * Screen where a driver creates an order for a customer. Most HTTP calls go through helper, and
 * their replies come back into onSuccess, which picks the handler from the API name; each reply
 * fills the mode code, the customer name or the price. The mode code, start and end coordinates
 * and phone are shared fields, and requestEstimate reads them again after each change. The order
 * and the driver's location check go out over SocketClient and come back through onSocketMessage.
 * Each way of leaving through the back key or back button first sends a driverListen message that
 * carries the status extras and the current location.
 */
package com.Telvirex.Driver.aty.my;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Telvirex.Driver.R;
import com.Telvirex.Driver.adapter.OrderModelListsAdapter;
import com.Telvirex.Driver.base.BaseNoNetNoTitleActivity;
import com.Telvirex.Driver.json.JsonOrderModel;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tellevik.upbc.cashier.api.DriverApiClient;
import com.tellevik.upbc.cashier.ui.TriangleDrawable;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tellevik.upbc.cashier.popup.PopupBuilder;
import com.tellevik.upbc.cashier.media.ToastManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tellevik.upbc.cashier.socket.SocketClient;
import com.tellevik.upbc.cashier.state.AppState;
import com.tellevik.upbc.cashier.util.CommonUtil;
import com.tellevik.upbc.cashier.util.ToastUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 创建订单页面
 */
@Route(path = "/create/CreateOrderAty")
public class CreateOrderActivity extends BaseNoNetNoTitleActivity {

  @BindView(R.id.order_user_name)
  public EditText orderUserName;
  @BindView(R.id.order_user_phone)
  public EditText orderUserPhone;
  @BindView(R.id.order_start_address)
  public TextView orderStartAddress;
  @BindView(R.id.order_end_address)
  public TextView orderEndAddress;
  @BindView(R.id.order_button)
  public TextView orderButton;
  @BindView(R.id.order_model_refresh)
  public SmartRefreshLayout order_model_refresh;
  @BindView(R.id.order_money)
  public TextView orderMoney;
  @BindView(R.id.order_money_remarks)
  public TextView order_money_remarks;
  @BindView(R.id.order_money_ll)
  public LinearLayout order_money_ll;
  @BindView(R.id.order_time)
  public TextView orderTime;

  /**
   * The popup is built in initModePopup, and its list view fills modeRecyclerView.
   */
  public PopupBuilder modePopup;
  public RecyclerView modeRecyclerView;
  public OrderModelListsAdapter modeAdapter;
  /**
   * Read from the is_server_status extra, or -1 if the extra is absent, and sent unchanged in
   * every driverListen message.
   */
  public int serverStatus;//是否接单
  /**
   * Read from the isErrand extra, or -1 if the extra is absent, and sent as legwork_status in
   * driverListen messages.
   */
  public int errandStatus;//跑腿状态
  /**
   * Starts from AppState and is replaced by a driverCheck reply or a route search result. The pair
   * 0,0 is treated as unknown.
   */
  public double startLat, startLng;
  /**
   * Stays at 0,0 until route search request 103 returns. At 0,0 the end coordinate is sent as an
   * empty string.
   */
  public double endLat, endLng;
  public String endCoordinate;
  /**
   * The list the mode popup shows. Item click positions index into this list.
   */
  public List<JsonOrderModel.DataBean.PartnerModeBeanXX> partnerModes;
  public List<JsonOrderModel.DataBean.NormalModeBean> normalModes;
  public List<JsonOrderModel.DataBean.WaitModeBeanXXX> waitModes;
  public Vibrator vibrator;
  public boolean rideNavigation = false;//是否进行骑行导航
  public boolean errorDialogShown = false;// 用标志标记错误对话框是否已经打开过或显示
  /**
   * Stays null until the mode list reply gives the first normal mode, or until a popup item is
   * picked. While it is null, requestEstimate does nothing and the order button closes the screen.
   */
  public String orderModeCode = null;

  @Override
  public int getLayoutId() {
    return R.layout.activity_create_order;
  }

  @Override
  public void initViews() {
    ImmersionBar.with(this)
        .statusBarView(statusBarView)
        .statusBarColor(R.color.ns_radio_group_text_color_selector)
        .statusBarDarkFont(true)
        .navigationBarDarkIcon(true)
        .keyboardEnable(false)
        .init();
    // Kept for vibrate. It has to be set before a successful order's dialog buttons call vibrate.
    vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
    setupRefreshLayout(order_model_refresh);//setupRefreshLayout
    // helper is created here, so onCreate, onRefresh and the phone watcher depend on initViews
    // having run first.
    helper = new DriverApiClient(this, this);//网络请求接口
    serverStatus = getIntent().getIntExtra("is_server_status", -1);
    errandStatus = getIntent().getIntExtra("isErrand", -1);
    startLat = AppState.getInstance().latitude;
    startLng = AppState.getInstance().longitude;
    //输入手机号码获取老用户信息
    orderUserPhone.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // The lookup only fires when the text is exactly 11 characters long. Each edit that brings
        // the length back to 11 sends both requests again.
        if (s.length() == 11) {
          showWaitDialog("加载中...", true, CreateOrderActivity.this);
          helper.getNewConsumer(s.toString());
          // The consumerInfo reply fills the name, closes the loading dialog and asks for a price.
          helper.consumerInfo(orderUserPhone.getText().toString().trim());
        }
      }
    });

  }

  @Override
  public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    super.onRefresh(refreshLayout);
    helper.orderModeLists();
    requestEstimate();
  }

  @Override
  public void onSuccess(String apiName, String result) {
    super.onSuccess(apiName, result);
    // The refresh indicator is stopped for every successful reply, whichever API it came from.
    order_model_refresh.finishRefresh();
    // The name checks are separate if blocks, not else branches. A name that contains several keys
    // runs each matching handler.
    if (apiName.contains("estimatedPrice")) {
      try {
        JSONObject jsonObject1 = new JSONObject(result);
        // getString also works when data is a nested object, because it returns that object's
        // text, which is then parsed again.
        String data = jsonObject1.getString("data");
        JSONObject jsonDataObject = new JSONObject(data);
        String amount = jsonDataObject.getString("amount");//price
        orderMoney.setVisibility(View.VISIBLE);
        order_money_ll.setVisibility(View.VISIBLE);
        orderMoney.setText(amount);
        // After the price is shown, the button is given the enabled look.
        orderButton.setBackground(ContextCompat.getDrawable(this, R.drawable.submit_btn_enabled));
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    if (apiName.contains("getNewConsumer")) {
      try {
        JSONObject jsonObject = new JSONObject(result);
        JSONObject dataObject = jsonObject.getJSONObject("data");
        String getNewConsumer = dataObject.getString("num");
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    if (apiName.contains("consumerInfo")) {
      try {
        CommonUtil.dismissLoading(CreateOrderActivity.this);
        JSONObject jsonObject1 = new JSONObject(result);
        String data = jsonObject1.getString("data");
        JSONObject jsonDataObject = new JSONObject(data);
        String name = jsonDataObject.getString("name");
        orderUserName.setText(name);
        requestEstimate();//获取到老用户id就需要请求一次预估价
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    if (apiName.contains("orderModeLists")) {
      // The three mode lists are copied into fields. Only partnerModes goes into the popup
      // adapter, and modeAdapter already exists because initModeList runs in onCreate.
      JsonOrderModel jsonOrderModel = gson.fromJson(result, JsonOrderModel.class);
      if (jsonOrderModel == null) {
        return;
      }
      JsonOrderModel.DataBean data = jsonOrderModel.getData();
      if (data == null) {
        return;
      }
      normalModes = data.getNormalMode();
      waitModes = data.getWaitMode();
      partnerModes = data.getPartnerMode();
      modeAdapter.setList(partnerModes);
      // When the city has no modes at all, a dialog is shown. Its OK button returns the driver to
      // listening and closes the screen.
      if (normalModes.size() == 0 && waitModes.size() == 0 && partnerModes.size() == 0) {
        ToastUtil.show("普通模式暂未开通");
        MessageDialog.show(CreateOrderActivity.this, "提示", "当前城市暂无模式,请联系客服添加 ", "确定")
            .setOnOkButtonClickListener(
                new OnDialogButtonClickListener() {
                  @Override
                  public boolean onClick(BaseDialog baseDialog, View v) {
                    SocketClient.getInstance().send("{\"ws_mode\":\"driverListen\",\"legwork_status\":" + errandStatus + ",\"status\":" + serverStatus + ",\"lat\":" + AppState.getInstance().latitude + ",\"lng\":" + AppState.getInstance().longitude + ",\"fd_return\":0}");
                    finish();
                    return false;
                  }
                }
            );
      }
      // The first normal mode is the default code. Picking a popup item replaces it with a partner
      // mode code.
      if (normalModes.size() > 0) {
        orderModeCode = normalModes.get(0).getOrderMode().getOrderModeCode();
      }
    }
  }

  @Override
  public void onError(String msg) {
    super.onError(msg);
    dismissTipDialog();
    order_model_refresh.finishRefresh();
  }

  /**
   * Non-success status codes also close the tip dialog, so the screen does not stay blocked.
   */
  @Override
  public void onStatusCode(int statusCode) {
    super.onStatusCode(statusCode);
    dismissTipDialog();
  }

  @Override
  public void refreshOnResume() {
    super.refreshOnResume();
    helper.orderModeLists();
    requestEstimate();
    SocketClient.getInstance().send("{\"ws_mode\":\"driverCheck\"}");
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A result with no data returns early, so cancelled searches keep the old coordinates and do
    // not ask for a new price.
    if (data == null) {
      return;
    }
    // The address field shows the city extra. Coordinates missing from the result become 0, which
    // requestEstimate treats as not set.
    String city = data.getStringExtra("city");
    switch (requestCode) {
      // Request code 102 comes from the start address search started in onViewClicked.
      case 102:
        startLat = data.getDoubleExtra("lat", 0);
        startLng = data.getDoubleExtra("lng", 0);
        orderStartAddress.setText(city);
        break;
      // Request code 103 comes from the end address search.
      case 103:
        endLat = data.getDoubleExtra("lat", 0);
        endLng = data.getDoubleExtra("lng", 0);
        orderEndAddress.setText(city);
        break;
      default:
        break;
    }
    requestEstimate();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    registerEventBus(this);
    // The loading dialog stays up until a reply or an error closes it.
    showWaitDialog("加载中...", true, this);
    helper.orderModeLists();
    // initModeList uses modeRecyclerView, which is only assigned inside the popup's bind callback,
    // so the popup has to be built first.
    initModePopup();
    initModeList();
    modePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {

      }
    });
    order_model_refresh.setOnRefreshLoadMoreListener(this);
    order_model_refresh.setEnableLoadMore(false);
    // The driverCheck reply sets the start coordinates and the start address, as handled in
    // onSocketMessage.
    SocketClient.getInstance().send("{\"ws_mode\":\"driverCheck\"}");
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Stops any order creation timeout that is still running, so it does not fire after the screen
    // is gone.
    stopTimeoutWatch();
    unregisterEventBus(this);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // The hardware back key does the same as the back button: the driver goes back to listening,
    // and the key is consumed.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      SocketClient.getInstance().send("{\"ws_mode\":\"driverListen\",\"legwork_status\":" + errandStatus + ",\"status\":" + serverStatus + ",\"lat\":" + AppState.getInstance().latitude + ",\"lng\":" + AppState.getInstance().longitude + ",\"fd_return\":0}");
      finish();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onResume() {
    super.onResume();
    // The screen stays on while this page is visible. onStop removes the flag again.
    this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
  }

  @Override
  public void onStop() {
    super.onStop();
    this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
  }

  @OnClick({R.id.back, R.id.order_start_address, R.id.order_end_address, R.id.order_button})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.back:
        SocketClient.getInstance().send("{\"ws_mode\":\"driverListen\",\"legwork_status\":" + errandStatus + ",\"status\":" + serverStatus + ",\"lat\":" + AppState.getInstance().latitude + ",\"lng\":" + AppState.getInstance().longitude + ",\"fd_return\":0}");
        finish();
        break;
      case R.id.order_start_address:
        // isFastClick blocks repeated taps, so no more than one search screen opens.
        if (isFastClick()) {
          return;
        }
        ARouter.getInstance()
            .build("/routesearch/RouteSearchAty")
            .withInt("startCode", 1)
            .navigation(CreateOrderActivity.this, 102);
        break;
      case R.id.order_end_address:
        if (isFastClick()) {
          return;
        }
        ARouter.getInstance()
            .build("/routesearch/RouteSearchAty")
            .withInt("endCode", 1)
            .navigation(CreateOrderActivity.this, 103);
        break;
      case R.id.order_button:
        if (isFastClick()) {
          return;
        }
        // Checks run in order: name, start address, mode code, coordinates. The first two only
        // show a toast. The last two also return the driver to listening and close the screen.
        if (CommonUtil.isEmpty(orderUserName.getText().toString().trim())) {
          ToastUtil.show("请输入客户姓名");
          break;
        }
        if (CommonUtil.isEmpty(orderStartAddress.getText().toString().trim())) {
          ToastUtil.show("起点不能为空");
          break;
        }
        if (orderModeCode == null) {
          ToastUtil.show("订单编号获取失败,请重新进入...");
          SocketClient.getInstance().send("{\"ws_mode\":\"driverListen\",\"legwork_status\":" + errandStatus + ",\"status\":" + serverStatus + ",\"lat\":" + AppState.getInstance().latitude + ",\"lng\":" + AppState.getInstance().longitude + ",\"fd_return\":0}");
          finish();
          return;
        }
        // Only the case where both values are 0 counts as missing here. requestEstimate is
        // stricter and skips the request when either value is 0.
        if (startLat == 0 && startLng == 0) {
          ToastUtil.show("获取坐标失败,请重新进入...");
          SocketClient.getInstance().send("{\"ws_mode\":\"driverListen\",\"legwork_status\":" + errandStatus + ",\"status\":" + serverStatus + ",\"lat\":" + AppState.getInstance().latitude + ",\"lng\":" + AppState.getInstance().longitude + ",\"fd_return\":0}");
          finish();
          return;
        }
        createOrder();
        break;
      default:
        break;
    }
  }

  //请求预估价格
  public final void requestEstimate() {
    // With no mode code there is nothing to price, so the method returns before any other check.
    if (orderModeCode == null || CommonUtil.isEmpty(orderModeCode)) {
      return;
    }
    // A price is only requested when both start values are non-zero and a phone number has been
    // typed. Coordinates are written longitude first, so startLng 116.4 and startLat 39.9 give
    // "116.4,39.9".
    if ((startLat != 0 && startLng != 0) && !CommonUtil.isEmpty(orderUserPhone.getText().toString())
    ) {
      //起点
      String startCord = startLng + "," + startLat;
      //终点
      String endCord = endLng + "," + endLat;
      // An unset end is sent as an empty string, so the server can price the start point alone.
      if (endLat == 0 && endLng == 0) {
        endCord = "";
      }
      helper.getOrderModePrice(orderModeCode, startCord, endCord);
    }
  }

  //手机震动
  public final void vibrate(long millisecond) {
    vibrator.vibrate(millisecond);
  }

  public final void initModeList() {
    // 设置布局管理器，纵向
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    modeRecyclerView.setLayoutManager(layoutManager);
    // 设置adapter
    modeAdapter = new OrderModelListsAdapter();
    modeRecyclerView.setAdapter(modeAdapter);
    modeAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // The position indexes partnerModes, the list that was given to the adapter in onSuccess.
        orderModeCode = partnerModes.get(position).getOrderMode().getOrderModeCode();
        modePopup.update();
        requestEstimate();//获取到模式代码就需要请求一次预估价
      }
    });
  }

  //模式(价格)
  public final void initModePopup() {
    modePopup = PopupBuilder.create().
        init(this, R.layout.popup_order_mode)
        .setOnBindView((mContentView, popup) -> {
          // modeRecyclerView is only assigned in this callback.
          modeRecyclerView = mContentView.findViewById(R.id.popup_rv);
          View viewTriangle = mContentView.findViewById(R.id.view_triangle);
          viewTriangle.setBackground(new TriangleDrawable(12, Color.parseColor("#00ABFB")));
        })
        .setStyle(R.style.PopupAnimation)
        .setCancelableOutside(true)
        .setCancelable(true)
        .setDimAmount(0.3f)
        .setBackgroundColor(Color.BLACK)
        .show();
  }

  //创建订单
  public final void createOrder() {
    // Kept in a field. As in requestEstimate, it is longitude first and becomes empty when the end
    // is unset.
    endCoordinate = endLng + "," + endLat;
    if (endLat == 0 && endLng == 0) {
      endCoordinate = "";
    }
    //起点
    String startCord = startLng + "," + startLat;
    // An order is only sent when the time field reads "现在". Any other value sends nothing.
    if ("现在".equals(orderTime.getText().toString().trim())) {
      // The timeout watch starts before the send. An error reply, a success reply or onDestroy
      // stops it.
      startTimeoutWatch(this, "创单中...");
      // 字符串字段经转义后再拼入 JSON
      SocketClient.getInstance().send("{\"ws_mode\":\"driverNewOrder\",\"order_mode_code\":" + JSONObject.quote(orderModeCode) + ",\"start_name\":" + JSONObject.quote(orderStartAddress.getText().toString().trim()) + ",\"start_coordinate\":" + JSONObject.quote(startCord) + ",\"end_name\":" + JSONObject.quote(orderEndAddress.getText().toString()) + ",\"end_coordinate\":" + JSONObject.quote(endCoordinate) + ",\"name\":" + JSONObject.quote(orderUserName.getText().toString().trim()) + ",\"phone\":" + JSONObject.quote(orderUserPhone.getText().toString().trim()) + "}");
    }
  }

  @Override
  public void onSocketMessage(String ws_mode, String status, final String msg, final String data) {
    super.onSocketMessage(ws_mode, status, msg, data);
    //创单错误弹出,重创单
    if ("driverNewOrder".equals(ws_mode) && "error".equals(status)) {
      stopTimeoutWatch();
      dismissTipDialog();
      // errorDialogShown keeps repeated error replies from stacking dialogs. The OK button clears
      // the flag so a later error can show again.
      if (!errorDialogShown) {
        MessageDialog.show(CreateOrderActivity.this, "提示", msg, "知道了")
            .setOnOkButtonClickListener(
                new OnDialogButtonClickListener() {
                  @Override
                  public boolean onClick(BaseDialog baseDialog, View v) {
                    errorDialogShown = false;
                    return false;
                  }
                }
            ).setCancelable(false);
        errorDialogShown = true;
      }
    }

    //创单成功后询问是否跳过骑行导航
    if ("driverNewOrder".equals(ws_mode) && "success".equals(status)) {
      try {
        // The work runs on a new thread that waits 1500 ms before it stops the timeout and reads
        // order_code from data into AppState. An exception in the parse is caught inside the
        // thread, so the sound and the dialog are skipped.
        new Thread(new Runnable() {
          @Override
          public void run() {
            try {
              Thread.sleep(1500);
              stopTimeoutWatch();
              JSONObject jsonObject = new JSONObject(data);
              AppState.getInstance().orderCode = jsonObject.getString("order_code");
              ToastManager.getInstance().show(R.raw.order_created);
              MessageDialog.show(CreateOrderActivity.this, "提示", "创单成功，是否跳过骑行导航?", "是", "否").setOnOkButtonClickListener(
                  new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                      showWaitDialog("加载中...", false, CreateOrderActivity.this);
                      // "Yes" means skip ride navigation. It is passed on as is_ride_navigation
                      // true.
                      rideNavigation = true;
                      dismissPageDialog();
                      ToastManager.getInstance().show(R.raw.go_pickup);
                      vibrate(200);
                      ARouter.getInstance().build("/already_order/AlreadyOrderAty").withBoolean("is_ride_navigation", rideNavigation).navigation();
                      finish();

                      return false;
                    }
                  }
              ).setOnCancelButtonClickListener(
                  new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                      // "No" passes is_ride_navigation false. Like the "Yes" button, it then plays
                      // the pickup sound, vibrates for 200 ms and closes this screen.
                      rideNavigation = false;
                      ToastManager.getInstance().show(R.raw.go_pickup);
                      vibrate(200);
                      ARouter.getInstance().build("/already_order/AlreadyOrderAty").withBoolean("is_ride_navigation", rideNavigation).navigation();
                      finish();
                      return false;
                    }
                  }
              ).setCancelable(false);

            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        }).start();

      } catch (Exception e) {
      }
    }

    // The location check reply replaces the start point with lat and lng, which arrive as strings,
    // and with coordinate_name. It then asks for a new price.
    if ("driverCheck".equals(ws_mode) && "success".equals(status)) {
      try {
        JSONObject jsonObject1 = new JSONObject(data);
        String coordinateName = jsonObject1.getString("coordinate_name");
        startLat = Double.parseDouble(jsonObject1.getString("lat"));
        startLng = Double.parseDouble(jsonObject1.getString("lng"));
        orderStartAddress.setText(coordinateName);
        requestEstimate();//获取到长链检测后刷新地址就需要请求一次预估价
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }

  }
}
