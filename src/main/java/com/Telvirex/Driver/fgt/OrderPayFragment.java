/*
 * Shows the driver's paged list of unpaid orders and sends a tapped order to the screen that
 * matches its status alias. Pages are requested through DriverApiClient, which reports back to
 * this fragment's HttpListener methods. onSuccess handles two kinds of reply: an order-list reply
 * fills the adapter, and an order-details reply opens the account screen with the fare parts.
 * pageNo, payFilter and remarks are shared by the refresh callbacks, the item-click listener, the
 * OrderPayEvent subscriber and onSuccess. presenter is created in onCreate, and the first page is
 * requested only after the list, refresh layout and adapter are set up.
 */
package com.Telvirex.Driver.fgt;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.Telvirex.Driver.R;
import com.Telvirex.Driver.R2;
import com.Telvirex.Driver.adapter.MyOrderAdapter;
import com.Telvirex.Driver.base.BaseFragment;
import com.Telvirex.Driver.json.JsonOrderList;
import com.Telvirex.Driver.json.JsonPayInfo;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tellevik.upbc.cashier.api.DriverApiClient;
import com.tellevik.upbc.cashier.event.OrderPayEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.tellevik.upbc.cashier.http.HttpListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tellevik.upbc.cashier.image.LoadingChecker;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tellevik.upbc.cashier.state.AppState;
import com.tellevik.upbc.cashier.util.CommonUtil;
import com.tellevik.upbc.cashier.util.PrefsUtil;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * PS：待付款订单
 */
public class OrderPayFragment extends BaseFragment implements
        OnRefreshLoadMoreListener, HttpListener {

    @BindView(R2.id.fgt_order_pay_view)
    public RecyclerView   orderView;
    @BindView(R2.id.fgt_order_pay_refresh)
    public SmartRefreshLayout   orderRefresh;

    /**
     * The 1-based page last requested. onLoadMore raises it before its request, and onRefresh and
     * setOrderPay reset it to 1. onError takes back a failed load-more increment, and onSuccess
     * reads it to choose between replacing and appending rows.
     */
    public int pageNo = 1; // 当前页(分页)
    /**
     * Sent with every list request. Only setOrderPay changes it, so later pages and refreshes
     * reuse the last filter received.
     */
    public String payFilter = ""; // 订单类型(对应订单类型页签文本)
    /**
     * Holds only the page from the latest list reply, not the whole list; the rows gathered so far
     * live in orderAdapter.getData().
     */
    public List<JsonOrderList.DataBean> orders; // 响应订单数据集合
    public LinearLayoutManager layoutManager; // 线性布局管理器
    public MyOrderAdapter orderAdapter; // 待付款列表适配器
    /**
     * Set on every item tap, falling back to the 暂无备注 text when the order has none. It is read by
     * that tap's navigation and later by the payment branch of onSuccess, so it always carries the
     * remarks of the last tapped order.
     */
    public String remarks;
    /**
     * Built with this fragment as its listener, so every request it sends is answered through
     * onSuccess, onError or onStatusCode.
     */
    public DriverApiClient presenter; // 业务类

    public static OrderPayFragment newInstance() {
        return new OrderPayFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fgt_order_pay;
    }

    /**
     * 加载更多(上拉加载)
     *
     * @param refreshLayout 刷新布局
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The increment comes before the request so that onSuccess sees pageNo > 1 and appends.
        // For example, after two pages pageNo becomes 3 and page "3" is requested. If this load
        // fails, onError steps it back.
        pageNo += 1;
        loadOrders(String.valueOf(pageNo));
    }

    /**
     * 刷新数据(下拉刷新)
     *
     * @param refreshLayout 刷新布局
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 1 makes onSuccess replace the adapter data instead of appending to it.
        pageNo = 1;
        loadOrders("1");
    }

    /**
     * 请求成功
     *
     * @param api  请求名称
     * @param json 响应json
     */
    @Override
    public void onSuccess(String api, String json) {
        // Replies are told apart only by api name. A name containing getDriverOrderDetails is the
        // payment lookup started by a 选择付款 tap, and any other reply is handled as a page of the
        // order list.
        if (api.contains("getDriverOrderDetails")) {
            try {
                // 根据订单编号，获取司机对应订单的详情
                // ---
                TipDialog.dismiss();
                // The dialog dismissal above comes before parsing, so it runs even if parsing
                // throws. Nothing is navigated when data or orderSynchronization is null.
                JsonPayInfo.DataBean payDetails = gson.fromJson(json, JsonPayInfo.class).getData();
                if (payDetails != null) {
                    JsonPayInfo.DataBean.OrderSynchronizationBean orderSynchronizationBean = payDetails.getOrderSynchronization();
                    if (orderSynchronizationBean != null) {
                        String amountStr = null;
                        // Each fare value is read only when its wrapper object is present, so a
                        // missing field becomes a null extra for the next screen rather than an
                        // exception.
                        if (orderSynchronizationBean.getAmount() != null) {
                            amountStr = orderSynchronizationBean.getAmount().getVal();
                        }
                        String farAreaAmountStr = null;
                        if (orderSynchronizationBean.getFarAreaAmount() != null) {
                            farAreaAmountStr = orderSynchronizationBean.getFarAreaAmount().getVal();
                        }
                        String pointerStr = null;
                        if (orderSynchronizationBean.getStartingAmount() != null) {
                            pointerStr = orderSynchronizationBean.getStartingAmount().getVal();
                        }

                        String waitStr = null;
                        if (orderSynchronizationBean.getWaitAmount() != null) {
                            waitStr = orderSynchronizationBean.getWaitAmount().getVal();
                        }
                        String waitDurationStr = null;
                        if (orderSynchronizationBean.getWaitDuration() != null) {
                            waitDurationStr = orderSynchronizationBean.getWaitDuration().getVal();
                        }
                        String kilos = null;
                        if (orderSynchronizationBean.getDistanceAmount() != null) {
                            kilos = orderSynchronizationBean.getDistanceAmount().getVal();
                        }
                        String stopTime = null;
                        if (orderSynchronizationBean.getDurationAmount() != null) {
                            stopTime = orderSynchronizationBean.getDurationAmount().getVal();
                        }
                        String freeAreaKilos = null;
                        if (orderSynchronizationBean.getFreeAreaDistance() != null) {
                            freeAreaKilos = orderSynchronizationBean.getFreeAreaDistance().getVal();
                        }
                        String freeAreaStopTime = null;
                        if (orderSynchronizationBean.getFreeAreaDuration() != null) {
                            freeAreaStopTime = orderSynchronizationBean.getFreeAreaDuration().getVal();
                        }
                        String otherAreaKilos = null;
                        if (orderSynchronizationBean.getOnWayDistance() != null) {
                            otherAreaKilos = orderSynchronizationBean.getOnWayDistance().getVal();
                        }
                        String otherAreaStopTime = null;
                        if (orderSynchronizationBean.getOnWayDuration() != null) {
                            otherAreaStopTime = orderSynchronizationBean.getOnWayDuration().getVal();
                        }
                        String unFreeAreaKilos = null;
                        if (orderSynchronizationBean.getUnFreeAreaDistance() != null) {
                            unFreeAreaKilos = orderSynchronizationBean.getUnFreeAreaDistance().getVal();
                        }
                        String orderEquity = null;
                        if (orderSynchronizationBean.getOrderEquity() != null) {
                            orderEquity = orderSynchronizationBean.getOrderEquity().getVal();
                        }
                        String nOutTimeFreeAreaKilos = null;
                        if (orderSynchronizationBean.getOutTimeFreeAreaDistance() != null) {
                            nOutTimeFreeAreaKilos = orderSynchronizationBean.getOutTimeFreeAreaDistance().getVal();
                        }
                        // 结束并跳转页面
                        AppState.getInstance().orderState = "normal";
                        // orderState is reset to normal, relinking is turned off and orderType is
                        // set to 0 before the account screen opens.
                        AppState.getInstance().relinking = false;
                        AppState.getInstance().orderType = 0;
                        // order_source is taken from AppState rather than from the tapped order,
                        // and remarks is the value stored by the last item tap.
                        ARouter.getInstance()
                                .build("/account/AccountAty")
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                                .withString("starting_amount", pointerStr) // 起步价
                                .withString("remarks", remarks) // 订单备注
                                .withString("order_equity", orderEquity) // 订单权益
                                .withString("duration_amount", stopTime) // 时长里程费
                                .withString("distance_amount", kilos) // 营运里程费
                                .withString("wait_amount", waitStr) // 等待费最终费用
                                .withString("far_area_amount", farAreaAmountStr) // 防远空驶费用
                                .withString("amount", amountStr)
                                .withString("on_way_distance", otherAreaKilos) // 总里程行驶里程
                                .withString("free_area_distance", freeAreaKilos) // 免费里程
                                .withString("un_free_area_distance", unFreeAreaKilos) // 行程中不免费的里程数
                                .withString("out_time_free_area_distance", nOutTimeFreeAreaKilos)
                                .withString("on_way_duration", otherAreaStopTime) // 总里程行驶时长
                                .withString("free_area_duration", freeAreaStopTime) // 免费时间
                                .withString("wait_duration", waitDurationStr) // 等待时长总里程
                                .withString("order_source", AppState.getInstance().orderSource)
                                .navigation();
                    }
                }
            } catch (Exception je) {
                // A parse or navigation failure is only logged, and the list stays on screen.
                je.printStackTrace();
            }
        } else {
            try {
                // Both finish calls are made because the reply does not say whether a pull-down
                // refresh or a pull-up load started the request.
                orderRefresh.finishLoadMore();
                orderRefresh.finishRefresh();
                // 获取订单列表
                // ---
                TipDialog.dismiss();
                // 解析订单列表数据
                JsonOrderList jsonOrderList = gson.fromJson(json, JsonOrderList.class);
                if (jsonOrderList != null) {
                    // count is the server total across all pages. With pages of 10 and a count of
                    // 25, pages 1 to 3 add 10, 10 and 5 rows, and the check below then stops
                    // load-more.
                    int count = jsonOrderList.getCount();
                    orders = jsonOrderList.getData();
                    // A null data array is treated as an empty page, so the size checks below
                    // never meet null.
                    if (orders == null) {
                        orders = new ArrayList<>();
                    }
                    // 设置适配器数据、是否启用加载动画
                    if (pageNo == 1) {
                        // Page 1 replaces all rows, which drops old rows after a refresh or a
                        // filter change, and the list then scrolls back to the first order.
                        orderAdapter.setNewData(orders);
                        // 滚动到指定位置
                        if (orders.size() > 0) {
                            orderView.smoothScrollToPosition(
                                    orderAdapter.getItemPosition(orders.get(0)));
                        }
                    } else {
                        // Pages after the first go through orderAdapter.addData instead of setNewData.
                        orderAdapter.addData(orders);
                    }

                    // The scale-in item animation is set again on every list reply.
                    orderAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
                    // An empty reply installs the empty-order layout whichever page was asked for,
                    // including a later page that returns no rows.
                    if (orders.size() == 0) {
                        orderAdapter.setEmptyView(R.layout.layout_empty_order);
                    }
                    // The server count is compared with the size of orderAdapter.getData(). A count of 0
                    // never takes the first branch, while a count of 25 with 25 entries in getData()
                    // does.
                    if (count != 0 && orderAdapter.getData().size() == count) {
                        orderRefresh.finishLoadMoreWithNoMoreData();
                    } else {
                        // Otherwise the no-more-data state is cleared so that a pull-up can
                        // request the next page again.
                        orderRefresh.resetNoMoreData();
                    }
                    // While the adapter has an empty view, both pull gestures are turned off. A
                    // new list can still be requested through setOrderPay, which calls loadOrders
                    // directly.
                    if (orderAdapter.hasEmptyView()) {
                        orderRefresh.setEnableRefresh(false);
                        orderRefresh.setEnableLoadMore(false);
                    } else {
                        orderRefresh.setEnableRefresh(true);
                        orderRefresh.setEnableLoadMore(true);
                    }
                }
            } catch (Exception je) {
                // Parse failures are only logged. The refresh states have already been finished
                // above.
                je.printStackTrace();
            }
        }
    }

    /**
     * 请求失败
     *
     * @param message 错误消息提示
     */
    @Override
    public void onError(String message) {
        try {
            TipDialog.dismiss();
            // isLoading reports a pull-up load in progress, so only a failed load-more gives back
            // its page. For example, pageNo 3 returns to 2, and the next pull-up asks for page 3
            // again. A failed refresh leaves pageNo at 1.
            if (orderRefresh.isLoading() && pageNo > 1) {
                pageNo -= 1;
            }
            orderRefresh.finishLoadMore();
            orderRefresh.finishRefresh();
        } catch (Exception je) {
        }
    }

    /**
     * 请求返回错误码
     *
     * @param errCode 错误码
     */
    @Override
    public void onStatusCode(int errCode) {
        // Unlike onError, a status-code reply leaves pageNo unchanged. It only closes the dialog
        // and ends both refresh states.
        try {
            TipDialog.dismiss();
            orderRefresh.finishLoadMore();
            orderRefresh.finishRefresh();
        } catch (Exception je) {
        }
    }

    /**
     * 当Activity中的onCreate方法执行完后调用
     *
     * @param savedInstanceState 保存瞬间状态数据的封包
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // orderView and orderRefresh are bound and orderAdapter is created here or later. The
        // first page is requested at the end of this method, once they exist.
        super.onActivityCreated(savedInstanceState);

        // 1、创建线性布局管理器对象
        layoutManager = new LinearLayoutManager(getActivity());
        // 2、给RecyclerView设置布局管理器
        orderView.setLayoutManager(layoutManager);

        // 3、设置刷新回调
        orderRefresh.setOnRefreshLoadMoreListener(this);
        // With auto load-more off, reaching the bottom of the list does not fetch the next page by
        // itself; only a pull-up gesture does.
        orderRefresh.setEnableAutoLoadMore(false);

        // 4、创建适配器对象
        orderAdapter = new MyOrderAdapter();
        // 5、给RecyclerView设置适配器
        orderView.setAdapter(orderAdapter);
        // 设置子条目点击事件
        orderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, final int position) {
                // remarks is settled first because every navigation branch below passes it on. The
                // status alias then picks at most one destination, since the alias tests compare
                // against different strings.
                if (null != orderAdapter.getData()) {
                    if (!CommonUtil.isEmpty(orderAdapter.getData().get(position).getRemarks())) {
                        // 备注信息
                        remarks = orderAdapter.getData().get(position).getRemarks();
                    } else {
                        remarks = "暂无备注";
                    }
                }

                // The three pre-pickup aliases open AlreadyOrderAty with a step name and the
                // matching orderState, and isRelink marks the order as already taken.
                if (null != orderAdapter.getData() && null != orderAdapter.getData().get(position).getStatus() &&
                        ("刚刚接单".equals(orderAdapter.getData().get(position).getStatus().getAlias()) ||
                                "前往接驾".equals(orderAdapter.getData().get(position).getStatus().getAlias()) ||
                                "等待乘客".equals(orderAdapter.getData().get(position).getStatus().getAlias()))
                ) {
                    AppState.getInstance().relinking = false;
                    Bundle bundle = new Bundle();
                    // The switch tests the same three aliases as the condition above, so exactly
                    // one case matches. For example, 前往接驾 gives step driverGoWay and orderState
                    // go_way_driver.
                    switch (orderAdapter.getData().get(position).getStatus().getAlias()) {
                        case "刚刚接单":// 逻辑：携带订单状态为刚刚接单
                            bundle.putString("step", "driverLink");
                            AppState.getInstance().orderState = "normal";
                            break;
                        case "前往接驾"://逻辑：携带订单状态为前往接驾
                            bundle.putString("step", "driverGoWay");
                            AppState.getInstance().orderState = "go_way_driver";
                            break;
                        case "等待乘客"://逻辑：携带订单状态为等待乘客
                            bundle.putString("step", "driverWait"); // 订单状态：等待乘客
                            AppState.getInstance().orderState = "wait_driver";
                            break;
                    }
                    bundle.putBoolean("isRelink", true); // 已进行订单接单
                    String startName = "";
                    // A saved ride_change_name overrides the order's own start name.
                    if (!CommonUtil.isEmpty(PrefsUtil.getString(getActivity(), "ride_change_name"))) {
                        startName = PrefsUtil.getString(getActivity(), "ride_change_name");
                    } else {
                        startName = orderAdapter.getData().get(position).getStart_name();
                    }
                    double startLat = 0;
                    double startLng = 0;
                    // The saved ride_lat and ride_lng are used only when both are non-empty.
                    // Otherwise the order's start coordinate strings are parsed.
                    if (!CommonUtil.isEmpty(PrefsUtil.getString(getActivity(), "ride_lat")) && !CommonUtil.isEmpty(PrefsUtil.getString(getActivity(), "ride_lng"))) {
                        startLat = Double.parseDouble(PrefsUtil.getString(getActivity(), "ride_lat"));
                        startLng = Double.parseDouble(PrefsUtil.getString(getActivity(), "ride_lng"));
                    } else {
                        startLat = Double.parseDouble(orderAdapter.getData().get(position).getStart_coordinate().getLat());
                        startLng = Double.parseDouble(orderAdapter.getData().get(position).getStart_coordinate().getLng());
                    }
                    // The end point stays at 0,0 when the order has no end coordinate, and it is
                    // sent that way.
                    double endLat  = 0;
                    double endLng = 0;
                    if (null != orderAdapter.getData().get(position).getEnd_coordinate()) {
                        endLat = Double.parseDouble(orderAdapter.getData().get(position).getEnd_coordinate().getLat());
                        endLng = Double.parseDouble(orderAdapter.getData().get(position).getEnd_coordinate().getLng());
                    }
                    bundle.putString("start_name", startName);
                    bundle.putDouble("start_lat", startLat);
                    bundle.putDouble("start_lng", startLng);
                    bundle.putDouble("end_lat", endLat);
                    bundle.putDouble("end_lng", endLng);
                    bundle.putString("consumer_phone", orderAdapter.getData().get(position).getConsumer_phone());//联系电话
                    bundle.putString("order_count", orderAdapter.getData().get(position).getOrder_count());//订单数
                    bundle.putString("consumer_name", orderAdapter.getData().get(position).getConsumer_name());//姓名
                    // An empty end name is replaced by the 暂未设置目的地 text.
                    if(CommonUtil.isEmpty(orderAdapter.getData().get(position).getEnd_name())){
                        bundle.putString("end_name", "暂未设置目的地");//目的地
                    }else {
                        bundle.putString("end_name", orderAdapter.getData().get(position).getEnd_name());//目的地
                    }
                    bundle.putString("mode_name", orderAdapter.getData().get(position).getOrder_mode().getName());//服务方式
                    bundle.putString("open_name", orderAdapter.getData().get(position).getOpen_name());
                    bundle.putString("plate", orderAdapter.getData().get(position).getPlate());//车牌号
                    bundle.putString("order_source", orderAdapter.getData().get(position).getOrder_source()); //订单合作方
                    bundle.putString("remarks", remarks);
                    // An arrive-time stamp of 未设置 is sent as "0". Any other stamp is passed
                    // through unchanged.
                    if ("未设置".equals(orderAdapter.getData().get(position).getArrive_time().getStamp())) {
                        bundle.putString("arriveTimeBean", "0");//预计到达时间
                    } else {
                        bundle.putString("arriveTimeBean", orderAdapter.getData().get(position).getArrive_time().getStamp());//预计到达时间
                    }
                    // consumerVip is left out of the bundle when the order has no VIP object.
                    if(null != orderAdapter.getData().get(position).getConsumer_vip()){
                        bundle.putString("consumerVip", orderAdapter.getData().get(position).getConsumer_vip().getAlias());//用户VIP
                    }
                    bundle.putString("order_mode_code", orderAdapter.getData().get(position).getOrder_mode().getOrder_mode_code());//服务方式code
                    ARouter.getInstance().build("/already_order/AlreadyOrderAty")
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                            .withBundle("already_order", bundle).navigation();
                }
                // 服务途中 sets orderState to on_way_order and orderType to 1, then opens the cruise
                // screen with the end point. The end point defaults to 0,0 when there is no end
                // coordinate.
                if (null != orderAdapter.getData() && null != orderAdapter.getData().get(position).getStatus() &&
                        "服务途中".equals(orderAdapter.getData().get(position).getStatus().getAlias())) {// 逻辑：当前订单状态为服务途中进入巡航页
                    AppState.getInstance().orderState = "on_way_order";
                    AppState.getInstance().relinking = false;
                    AppState.getInstance().orderType = 1;
                    double endLat  = 0;
                    double endLng = 0;
                    if (null != orderAdapter.getData().get(position).getEnd_coordinate()) {
                        endLat = Double.parseDouble(orderAdapter.getData().get(position).getEnd_coordinate().getLat());
                        endLng = Double.parseDouble(orderAdapter.getData().get(position).getEnd_coordinate().getLng());
                    }
                    ARouter.getInstance().build("/navigation/cruiseAty")
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                            .withDouble("end_lat", endLat)
                            .withString("mode_name", orderAdapter.getData().get(position).getOrder_mode().getName())
                            .withString("remarks", remarks)
                            .withString("order_mode_code", orderAdapter.getData().get(position).getOrder_mode().getOrder_mode_code())//服务方式code
                            .withDouble("end_lng", endLng)
                            .withString("order_source", orderAdapter.getData().get(position).getOrder_source())
                            .withString("consumerVip", null != orderAdapter.getData().get(position).getConsumer_vip() ? orderAdapter.getData().get(position).getConsumer_vip().getAlias() : null)
                            .withString("open_name", orderAdapter.getData().get(position).getOpen_name())
                            .withString("consumer_name", orderAdapter.getData().get(position).getConsumer_name())
                            .withString("orderCount", orderAdapter.getData().get(position).getOrder_count())
                            .navigation();//跳转到巡航页
                }
                // 途中等待 opens the same cruise screen as 服务途中, but with orderState wait_order and an
                // extra relink_wait marker.
                if (null != orderAdapter.getData() && null != orderAdapter.getData().get(position).getStatus() &&
                        "途中等待".equals(orderAdapter.getData().get(position).getStatus().getAlias())) {// 逻辑：当前订单状态为途中等待进入巡航页
                    AppState.getInstance().orderState = "wait_order";
                    AppState.getInstance().relinking = false;
                    AppState.getInstance().orderType = 1;
                    double endLat  = 0;
                    double endLng = 0;
                    if (null != orderAdapter.getData().get(position).getEnd_coordinate()) {
                        endLat = Double.parseDouble(orderAdapter.getData().get(position).getEnd_coordinate().getLat());
                        endLng = Double.parseDouble(orderAdapter.getData().get(position).getEnd_coordinate().getLng());
                    }
                    ARouter.getInstance().build("/navigation/cruiseAty")
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                            .withDouble("end_lat", endLat)
                            .withString("relink_wait", "relink_wait")//是否是重连时为途中等待状态
                            .withString("mode_name", orderAdapter.getData().get(position).getOrder_mode().getName())
                            .withString("remarks", remarks)
                            .withString("order_mode_code", orderAdapter.getData().get(position).getOrder_mode().getOrder_mode_code())//服务方式code
                            .withDouble("end_lng", endLng)
                            .withString("order_source", orderAdapter.getData().get(position).getOrder_source())
                            .withString("consumerVip", null != orderAdapter.getData().get(position).getConsumer_vip() ? orderAdapter.getData().get(position).getConsumer_vip().getAlias() : null)
                            .withString("open_name", orderAdapter.getData().get(position).getOpen_name())
                            .withString("consumer_name", orderAdapter.getData().get(position).getConsumer_name())
                            .withString("orderCount", orderAdapter.getData().get(position).getOrder_count())
                            .navigation();//跳转到巡航页
                }
                // For 选择付款, the order code is stored in AppState and a wait dialog is shown unless
                // the activity is reported destroyed. The details reply comes back to onSuccess,
                // which opens the account screen with the fare values.
                if (null != orderAdapter.getData() && null != orderAdapter.getData().get(position).getStatus() &&
                        "选择付款".equals(orderAdapter.getData().get(position).getStatus().getAlias())) {
                    //选择付款
                    AppState.getInstance().orderCode = orderAdapter.getData().get(position).getOrder_code();
                    if (!LoadingChecker.isDestroyed(getActivity()))
                        WaitDialog.show((AppCompatActivity) getActivity(), "获取付款信息...");
                    presenter.getDriverOrderDetails(orderAdapter.getData().get(position).getOrder_code(), "0", "1", "0");
                }

                // 等待结账 only opens the order details screen with the order code. It changes no
                // AppState and adds no intent flags.
                if (null != orderAdapter.getData() && null != orderAdapter.getData().get(position).getStatus() &&
                        "等待结账".equals(orderAdapter.getData().get(position).getStatus().getAlias())) {
                    ARouter.getInstance().build("/myorder/MyOrderDetailsAty")
                            .withString("order_code", orderAdapter.getData().get(position).getOrder_code())
                            .navigation();//跳转到订单详情

                }
            }
        });
        loadOrders("1");
    }

    /**
     * 创建Fragment
     *
     * @param savedInstanceState 保存瞬间状态数据的封包
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here so it exists before onActivityCreated and setOrderPay call loadOrders, which
        // both use it.
        presenter = new DriverApiClient(getActivity(), this);
        // 加载订单数据，默认第一页
        if (!LoadingChecker.isDestroyed(getActivity())) {
            WaitDialog.show((AppCompatActivity) getActivity(), "加载中...");
        }
        // The first page is requested at the end of onActivityCreated, where orderView,
        // orderRefresh and orderAdapter get their values.
    }

    /**
     * 销毁Fragment
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in onViewCreated, and the isRegistered check skips
        // unregistering when registration never happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 视图创建完成后调用
     *
     * @param view               传入Fragment布局的view
     * @param savedInstanceState 保存瞬间状态数据的封包
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 注册订阅者
        if (!EventBus.getDefault().isRegistered(this)) {
            // The isRegistered guard stops a second registration when the view is created again,
            // which EventBus would reject with an exception.
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 订单支付
     */
    @Subscribe
    public void setOrderPay(OrderPayEvent event) {
        // Only events of type 1 reload the list; other types are ignored. The filter is stored
        // before loading, so this request and every later page or refresh use it.
        if (1 == event.getType()) {
            // 置初始化页数为1，更新订单类型，加载待付款订单列表数据
            pageNo = 1;
            payFilter = event.getFilter();
            if (!LoadingChecker.isDestroyed(getActivity())) {
                WaitDialog.show((AppCompatActivity) getActivity(), "加载中...");
            }
            loadOrders("1");
        }
    }

    /**
     * 加载待付款订单列表数据
     *
     * @param page 分页页数
     */
    public final void loadOrders(String page) {
        // Always asks for pages of 10 unpaid orders under the current payFilter. The reply arrives
        // in onSuccess, onError or onStatusCode.
        presenter.getOrderLists(page, "10", payFilter, "unpaid");
    }

}
