/*
 * Tests the driver's order history: all orders split into unfinished and finished tabs, the
 * completed and unpaid lists with a date filter, one order's info, fees and track tabs, resuming
 * or settling an unfinished order, and a reservation's details. setUp fixes the backend clock, so
 * the date filter and days-ago fields resolve the same way on every run. ARouter warnings are
 * captured in lostRoutes, so a test can check that a route without a target was never tried. The
 * helpers read rows from a list's MyOrderAdapter, join order codes into one string, click a
 * laid-out row and flatten a details adapter into label=value lines.
 */
package com.Telvirex.Driver;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Telvirex.Driver.adapter.MyOrderAdapter;
import com.Telvirex.Driver.aty.map.AccountActivity;
import com.Telvirex.Driver.aty.map.AlreadyOrderActivity;
import com.Telvirex.Driver.aty.my.MyOrderActivity;
import com.Telvirex.Driver.aty.my.MyOrderDetailsActivity;
import com.Telvirex.Driver.aty.my.newversion.AllOrderListActivity;
import com.Telvirex.Driver.aty.my.newversion.ReservationOrderDetailsActivity;
import com.Telvirex.Driver.json.JsonOrderDetails;
import com.Telvirex.Driver.json.JsonOrderList;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.DefaultLogger;
import com.amap.api.maps.model.Polyline;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.contrarywind.view.WheelView;
import com.google.android.material.tabs.TabLayout;
import com.tellevik.upbc.cashier.state.AppState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Clock;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;

import backend.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Order history: all orders, completed and unpaid orders with the date filter, one order's details, resuming, reservations. */
@RunWith(RobolectricTestRunner.class)
public class OrderHistoryTest {
    private AppDriver driver;
    /**
     * Filled by the logger that setUp installs; each test instance has its own list.
     */
    private final List<String> lostRoutes = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        driver.deviceWithLocation(22.543, 114.058, "440300", "广东省深圳市福田区福华三路");
        // Wednesday 2024-12-18, noon in Shenzhen
        driver.backend.state().clock = Clock.fixed(Instant.parse("2024-12-18T04:00:00Z"), ZoneOffset.UTC);
        // Records each ARouter warning instead of only logging it. tearDown restores a plain
        // DefaultLogger because the logger is set statically on ARouter and would outlive the
        // test.
        ARouter.setLogger(new DefaultLogger() {
            @Override
            public void warning(String tag, String message) {
                lostRoutes.add(message);
            }
        });
    }

    @After
    public void tearDown() {
        ARouter.setLogger(new DefaultLogger());
        driver.shutdown();
    }

    /**
     * The seed's waiting ride, given to the seeded driver after the start (an order running at the start
     * is resumed by the home screen) and now at this stage (wait_driver 等待乘客, wait_pay 选择付款 …).
     */
    private void rideInProgress(String stage) {
        // Delegates to TripTest, so both test classes put the seeded ride into a stage the same
        // way.
        TripTest.runningAt(driver, stage);
    }

    private AllOrderListActivity allOrders(String rideStep) {
        driver.loggedInStart();
        // A null step leaves the seed without a running ride.
        if (rideStep != null) rideInProgress(rideStep);
        driver.click(R.id.user_icon_img);
        // Reached through the user screen's more-orders entry, the way the driver would get there.
        return (AllOrderListActivity) driver.click(R.id.my_order_more_rea);
    }

    private static List<JsonOrderList.DataBean> rows(Activity screen, int listId) {
        // Assumes the list's adapter is a MyOrderAdapter; any other adapter fails with a
        // ClassCastException.
        return ((MyOrderAdapter) ((RecyclerView) screen.findViewById(listId)).getAdapter()).getData();
    }

    private static String codes(List<JsonOrderList.DataBean> rows) {
        // Joins the codes in list order, as in "[A, B]", so one string comparison checks both the
        // order and the content.
        return rows.stream().map(JsonOrderList.DataBean::getOrder_code).toList().toString();
    }

    private Activity clickRow(Activity screen, int listId, int position) {
        RecyclerView list = screen.findViewById(listId);
        // findViewByPosition returns null for a row that is not laid out, so only visible rows can
        // be clicked.
        list.getLayoutManager().findViewByPosition(position).performClick();
        return driver.settle();
    }

    private static String details(BaseQuickAdapter<JsonOrderDetails, ?> adapter) {
        StringBuilder out = new StringBuilder();
        // Each row becomes label=value and a newline, so one contains call can check several
        // consecutive rows and their order.
        for (JsonOrderDetails row : adapter.getData()) out.append(row.getLabel()).append('=').append(row.getValue()).append('\n');
        return out.toString();
    }

    @Test
    public void allOrdersListUnfinishedThenFinishedOrders() {
        AllOrderListActivity all = allOrders("wait_driver");
        // With the ride at wait_driver, the unfinished tab lists only that order, shown as 等待乘客
        // with its pickup place.
        assertEquals("[O20241215101]", codes(rows(all, R.id.all_order_recycle)));
        View row = ((RecyclerView) all.findViewById(R.id.all_order_recycle)).getLayoutManager().findViewByPosition(0);
        assertEquals("等待乘客", ((TextView) row.findViewById(R.id.order_status)).getText().toString());
        assertEquals("福田站", ((TextView) row.findViewById(R.id.order_start)).getText().toString());

        ((TabLayout) all.findViewById(R.id.all_order_tab_layout)).getTabAt(1).select();
        // The finished tab lists the five finished orders, newest code first.
        driver.settle();
        assertEquals("[O20241215002, O20241215001, O20241214001, O20241212001, O20241125001]", codes(rows(all, R.id.all_order_recycle)));
    }

    @Test
    public void anOrderTakenInTheOrderCentreIsListedWithItsRide() {
        driver.loggedInStart();
        // An order of type order and status running is added straight to the backend, with its
        // ride at go_way_driver. The row takes its status alias and both place names from that
        // ride.
        State.Order taken = new State.Order();
        taken.orderCode = "P20241215201";
        taken.orderType = "order";
        taken.status = "running";
        taken.driverPhone = "13800000001";
        taken.amount = "0";
        driver.backend.state().orders.add(taken);
        driver.backend.state().ride("P20241215201").stage = "go_way_driver";
        driver.click(R.id.user_icon_img);
        AllOrderListActivity all = (AllOrderListActivity) driver.click(R.id.my_order_more_rea);
        assertEquals("[P20241215201]", codes(rows(all, R.id.all_order_recycle)));
        JsonOrderList.DataBean row = rows(all, R.id.all_order_recycle).get(0);
        assertEquals("前往接驾", row.getStatus().getAlias());
        assertEquals("会展中心", row.getStart_name());
        assertEquals("深圳湾公园", row.getEnd_name());
    }

    @Test
    public void anUnfinishedOrderWaitingForThePassengerResumesAtThePickup() {
        AllOrderListActivity all = allOrders("wait_driver");
        AlreadyOrderActivity pickup = (AlreadyOrderActivity) clickRow(all, R.id.all_order_recycle, 0);
        // The pickup screen resumes from a bundle under already_order: step driverWait, isRelink
        // true, the ride's places, the passenger and the arrival time. The app state holds the
        // order and wait_driver, and the list screen finishes.
        Bundle relink = pickup.getIntent().getBundleExtra("already_order");
        assertEquals("driverWait", relink.getString("step"));
        assertTrue(relink.getBoolean("isRelink"));
        assertEquals("福田站", relink.getString("start_name"));
        assertEquals(22.5385, relink.getDouble("start_lat"), 1e-9);
        assertEquals("深圳北站", relink.getString("end_name"));
        assertEquals("李女士", relink.getString("consumer_name"));
        assertEquals("0", relink.getString("arriveTimeBean"));
        assertEquals("O20241215101", AppState.getInstance().orderCode);
        assertEquals("wait_driver", AppState.getInstance().orderState);
        assertTrue(all.isDestroyed());
    }

    @Test
    public void aFinishedOrderShowsItsInfoFeesAndTrack() {
        AllOrderListActivity all = allOrders(null);
        ((TabLayout) all.findViewById(R.id.all_order_tab_layout)).getTabAt(1).select();
        driver.settle();
        MyOrderDetailsActivity order = (MyOrderDetailsActivity) clickRow(all, R.id.all_order_recycle, 0);
        String info = details(order.orderInfoFragment.adapter);
        // The info tab is checked in runs of consecutive rows, so the order of the rows matters
        // too.
        assertTrue(info, info.contains("订单号=O20241215002\n"));
        assertTrue(info, info.contains("出发地点=华强北\n目的地=宝安机场\n预约时间=实时\n支付方式=微信支付\n"));
        assertTrue(info, info.contains("订单备注=带两个行李箱\n"));

        order.tabLayout.getTabAt(1).select();
        driver.settle();
        String fees = details(order.payInfoFragment.adapter);
        assertTrue(fees, fees.contains("总费用=52.00元\n"));
        // The fees add up as 20.00 start + 2.00 waiting + 25.00 extra distance + 5.00 extra time =
        // 52.00, the total listed first.
        assertTrue(fees, fees.contains("起步价=20.00元\n等待费用=2.00元\n等待耗时=05:00\n额外距离费用=25.00元\n额外耗时费用=5.00元\n"));
        assertTrue(fees, fees.contains("总距离=33.8公里\n总耗时=49:00\n"));

        order.tabLayout.getTabAt(2).select();
        driver.settle();
        Polyline ride = order.trackInfoFragment.orderPolyline;
        Polyline toPickup = order.trackInfoFragment.driverPolyline;
        // The track tab draws a two-point line to the pickup and a ride line of at least four
        // points starting at its first track point, and it places four markers on the map.
        assertEquals(2, toPickup.getPoints().size());
        assertTrue(ride.getPoints().size() >= 4);
        assertEquals(4, order.trackInfoFragment.aMap.getMapScreenMarkers().size());
        assertEquals(22.5460, ride.getPoints().get(0).latitude, 1e-6);
    }

    @Test
    public void theDateFilterTodayShowsOnlyTodaysCompletedOrders() {
        driver.loggedInStart();
        ARouter.getInstance().build("/myorder/MyOrderAty").navigation();
        MyOrderActivity orders = (MyOrderActivity) driver.settle();
        // With no filter all 5 completed orders are listed.
        assertEquals(5, rows(orders, R.id.orderView).size());
        driver.click(R.id.tv_condition);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.options1)).setCurrentItem(1);
        // Wheel item 1 is the today option; under the fixed clock it leaves only the two orders
        // finished today.
        picker.findViewById(R.id.btnSubmit).performClick();
        driver.settle();
        assertEquals("[O20241215002, O20241215001]", codes(rows(orders, R.id.orderView)));
    }

    @Test
    public void anUnpaidOrderChoosingPaymentOpensTheSettlementWithItsFees() {
        driver.loggedInStart();
        rideInProgress("wait_pay");
        ARouter.getInstance().build("/myorder/MyOrderAty").navigation();
        MyOrderActivity orders = (MyOrderActivity) driver.settle();
        orders.tabLayout.getTabAt(1).select();
        driver.settle();
        // The unpaid tab lists the reservation and then the ride at wait_pay, so row 1 is the
        // ride.
        assertEquals("[O20241216301, O20241215101]", codes(rows(orders, R.id.fgt_order_pay_view)));
        AccountActivity account = (AccountActivity) clickRow(orders, R.id.fgt_order_pay_view, 1);
        // The settlement screen gets its fees as extras, and the app state is set to this order
        // with state normal.
        Bundle fees = account.getIntent().getExtras();
        assertEquals("20.00", fees.getString("amount"));
        assertEquals("20.00", fees.getString("starting_amount"));
        assertEquals("在B出口等", fees.getString("remarks"));
        assertEquals("normal", AppState.getInstance().orderState);
        assertEquals("O20241215101", AppState.getInstance().orderCode);
    }

    @Test
    public void settlingAnOrderChoosingPaymentFromAllOrdersStoresItsPayMode() {
        AllOrderListActivity all = allOrders("wait_pay");
        assertTrue(clickRow(all, R.id.all_order_recycle, 0) instanceof AccountActivity);
        // Waits until the settlement screen has made its surcharge request before pay is clicked.
        driver.waitFor(() -> driver.backend.calls().contains("driver.service.example/mine/isSurcharget"));
        driver.advance(Duration.ofSeconds(1));
        driver.click(R.id.account_btn);
        driver.waitFor(() -> OrderIntakeTest.dialogText(ShadowDialog.getLatestDialog()).contains("支付20.00元"));
        ((RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.payForOffline)).performClick();
        // Offline payment is chosen and confirmed. The backend then finishes the order and stores
        // offline as the trip's pay mode.
        ShadowDialog.getLatestDialog().findViewById(R.id.pay_tv).performClick();
        TripTest.clickDialogButton(driver, AlertDialog.BUTTON_POSITIVE, "是否选择此方式支付");
        driver.waitFor(() -> "finished".equals(driver.backend.state().order("O20241215101").status));
        assertEquals("offline", driver.backend.state().trip("O20241215101").payMode);
    }

    private ReservationOrderDetailsActivity reservation() {
        driver.loggedInStart();
        // Opened directly by an intent that carries the reservation's code, not through a list.
        return (ReservationOrderDetailsActivity) driver.open(new Intent(driver.app, ReservationOrderDetailsActivity.class)
                .putExtra("order_code", "O20241216301"));
    }

    @Test
    public void aReservationShowsItsDetailsAndStarts() {
        ReservationOrderDetailsActivity details = reservation();
        assertEquals("预约时间：2024-12-19 07:30:00", ((TextView) details.findViewById(R.id.reservation_time)).getText().toString());
        assertEquals("预约距离：9.8公里", ((TextView) details.findViewById(R.id.reservation_distance)).getText().toString());
        assertEquals("客户电话：13900000017", ((TextView) details.findViewById(R.id.reservation_consumer_phone)).getText().toString());
        assertEquals("订单备注：赶高铁", ((TextView) details.findViewById(R.id.reservation_order_remarks)).getText().toString());
        driver.click(R.id.reservation_call_consumer);
        // The call leaves an outside intent with a tel: URI for the shown phone number.
        assertEquals("tel:13900000017", driver.outside.get(driver.outside.size() - 1).getDataString());

        // Starting sets the app's current order, opens the pickup screen, moves the backend order
        // to running and finishes the details screen.
        Activity pickup = driver.click(R.id.reservation_order_start);
        assertEquals("O20241216301", AppState.getInstance().orderCode);
        assertTrue(pickup instanceof AlreadyOrderActivity);
        driver.waitFor(() -> "running".equals(driver.backend.state().order("O20241216301").status));
        assertTrue(details.isDestroyed());
    }

    @Test
    public void aReservationIsNotStartedWhileAnotherOrderRunsOrWhenItIsNoLongerWaiting() {
        ReservationOrderDetailsActivity details = reservation();
        // A non-empty current order blocks the start with a toast and keeps the details screen
        // open.
        AppState.getInstance().orderCode = "O20241215101";
        driver.click(R.id.reservation_order_start);
        assertEquals("您有未完成订单，请完成后再开始新的订单服务", ShadowToast.getTextOfLatestToast());
        assertFalse(details.isFinishing());

        AppState.getInstance().orderCode = "";
        // With no current order but a finished backend order, the start shows the order's status,
        // leaves the current order empty and finishes the details screen, and no /already_order/
        // route is tried.
        driver.backend.state().order("O20241216301").status = "finished";
        driver.backend.state().order("O20241216301").finishedDaysAgo = 0;
        driver.click(R.id.reservation_order_start);
        assertEquals("当前订单状态为：已完成", ShadowToast.getTextOfLatestToast());
        assertEquals("", AppState.getInstance().orderCode);
        assertTrue(details.isDestroyed());
        assertFalse(lostRoutes.toString().contains("/already_order/"));
    }
}
