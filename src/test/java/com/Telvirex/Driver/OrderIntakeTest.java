/*
 * Robolectric tests drive the app through an AppDriver against an in-process backend whose State
 * they read and change, covering the order centre's pool, grabbing an order, the walk-in order
 * form with its fare, and the QR screen. Each test starts from a device placed at a fixed
 * coordinate and area code, usually reaches the on-duty home screen through onDuty, then clicks
 * views and polls with waitFor until backend calls, State fields or view texts show the outcome.
 * Changes to State are made while holding the state object's monitor. The static text and
 * dialogText helpers are also used by PickupTest.
 */
package com.Telvirex.Driver;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Telvirex.Driver.aty.map.AlreadyOrderActivity;
import com.Telvirex.Driver.aty.map.OrderRobCenterActivity;
import com.Telvirex.Driver.aty.my.CreateOrderActivity;
import com.Telvirex.Driver.aty.my.MyQrcodeActivity;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tellevik.upbc.cashier.state.AppState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Duration;

import backend.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Order intake: the order centre's pool and grabbing, the walk-in order, the order QR code. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OrderIntakeTest {
    /**
     * A fresh driver per test owns the backend, the activity stack and the list of recorded calls;
     * tearDown shuts it down so no test sees another's state.
     */
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        // Fixes the device location so the form's start address and every distance computed from
        // it have known values.
        driver.deviceWithLocation(22.543, 114.058, "440300", "广东省深圳市福田区福华三路");
    }

    @After
    public void tearDown() {
        driver.shutdown();
    }

    private State.Driver seeded() {
        // The first seeded driver is the one that logs in, so its serverStatus reflects what the
        // app reported.
        return driver.backend.state().drivers.get(0);
    }

    /** Logged in, linked and on duty on the home screen. */
    private MainActivity onDuty() {
        return driver.onDuty();
    }

    private OrderRobCenterActivity orderCentre() {
        onDuty();
        driver.click(R.id.main_order_center_ll);
        // Waiting for the pool request means the centre has been opened and has begun loading its
        // list; the cast on the next line assumes the centre is then the top activity.
        driver.waitFor(() -> driver.backend.calls().contains("driver.service.example/order/orderRobPool"));
        return (OrderRobCenterActivity) driver.top();
    }

    private View row(OrderRobCenterActivity centre, int position) {
        RecyclerView list = centre.findViewById(R.id.rob_center_recycle);
        // findViewHolderForAdapterPosition returns null for a position with no bound view holder,
        // so a row must be laid out before it is read; the tests only use positions 0 and 1.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A mode's fare from the form's start to 深圳北站 (22.6095, 114.0296): starting price plus per km beyond the free ones. */
    private static String fareToTheNorthStation(CreateOrderActivity create, String startingPrice, String perKm, int freeKm) {
        // calculateLineDistance returns metres, hence the division to kilometres. The fare is
        // starting price plus per-km price times the kilometres beyond the free ones, rounded
        // HALF_UP to two places: with 10.4 km, "25.00", "3.00" and 5 free km, that is 25 + 3 × 5.4
        // = 41.20.
        double km = AMapUtils.calculateLineDistance(new LatLng(create.startLat, create.startLng), new LatLng(22.6095, 114.0296)) / 1000.0;
        return new BigDecimal(startingPrice).add(new BigDecimal(perKm).multiply(BigDecimal.valueOf(km - freeKm)))
                .setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    @Test
    public void theOrderCentreListsThePoolNearbyAndAGrabOpensThePickup() {
        OrderRobCenterActivity centre = orderCentre();
        RecyclerView list = centre.findViewById(R.id.rob_center_recycle);
        // The backend's pool is seeded with two orders: a real-time one first and a reservation
        // second.
        assertEquals(2, list.getAdapter().getItemCount());
        View first = row(centre, 0);
        assertEquals("会展中心", ((TextView) first.findViewById(R.id.item_order_begin_course)).getText().toString());
        assertEquals("实时单", ((TextView) first.findViewById(R.id.item_order_tip)).getText().toString());
        assertEquals("预约单", ((TextView) row(centre, 1).findViewById(R.id.item_order_tip)).getText().toString());
        assertEquals("暂无目的地", ((TextView) row(centre, 1).findViewById(R.id.item_order_end_course)).getText().toString());

        // Tapping a row's picture grabs that order.
        first.findViewById(R.id.item_pic).performClick();
        // The poll waits for the destination text, so the assertions below read a filled dialog
        // rather than only an open one.
        driver.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && dialogText(ShadowDialog.getLatestDialog()).contains("深圳湾公园"));
        Dialog result = ShadowDialog.getLatestDialog();
        assertTrue(dialogText(result).contains("会展中心"));
        // A successful grab stores the order code in the AppState singleton and marks the backend
        // order running.
        assertEquals("P20241215201", AppState.getInstance().orderCode);
        assertEquals("running", driver.backend.state().order("P20241215201").status);

        // The result dialog's button opens the pickup screen; the wait on the passenger's name
        // covers the screen filling its fields after it opens.
        result.findViewById(R.id.order_server_go_server).performClick();
        driver.settle();
        driver.waitFor(() -> driver.top() instanceof AlreadyOrderActivity
                && "张先生".equals(text(driver.top(), R.id.user_name)));
        assertEquals("会展中心", text(driver.top(), R.id.bottomStartAddress));
        assertEquals("深圳湾公园", text(driver.top(), R.id.bottomEndAddress));
        assertEquals("粤B66666", text(driver.top(), R.id.car_plate));
        assertEquals("linked", driver.backend.state().ride("P20241215201").stage);
    }

    @Test
    public void aRefreshAfterThePoolEmptiedListsNoOrders() {
        OrderRobCenterActivity centre = orderCentre();
        RecyclerView list = centre.findViewById(R.id.rob_center_recycle);
        // Taking both orders out of the pool leaves the backend with nothing to return on the next
        // load.
        synchronized (driver.backend.state()) {
            driver.backend.state().ride("P20241215201").pool = false;
            driver.backend.state().ride("P20241215202").pool = false;
        }
        ((SmartRefreshLayout) centre.findViewById(R.id.rob_center_refresh)).autoRefresh(0);
        driver.waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
        // After an empty load the adapter shows its empty view rather than no content at all.
        assertTrue(((BaseQuickAdapter<?, ?>) list.getAdapter()).hasEmptyView());
    }

    @Test
    public void anOrderTakenMeanwhileFailsAndAGrabbedReservationIsConfirmed() {
        OrderRobCenterActivity centre = orderCentre();
        // Another driver takes the first order after the list was loaded.
        synchronized (driver.backend.state()) {
            driver.backend.state().ride("P20241215201").pool = false;
        }
        // The list still shows the first order, because nothing reloaded it after the pool
        // changed.
        row(centre, 0).findViewById(R.id.item_pic).performClick();
        driver.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && dialogText(ShadowDialog.getLatestDialog()).contains("抢单失败"));
        assertEquals("订单已被抢或已取消", ShadowToast.getTextOfLatestToast());
        // The failure dialog's button only closes it, leaving the centre on top.
        ShadowDialog.getLatestDialog().findViewById(R.id.order_server_fail).performClick();
        driver.settle();
        assertTrue(driver.top() == centre);

        // Row 1 is the reservation; grabbing it ends in an AlertDialog, the backend order becomes
        // reserved, and its driver is the logged-in one.
        row(centre, 1).findViewById(R.id.item_pic).performClick();
        driver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && dialogText(ShadowDialog.getLatestDialog()).contains("抢单成功"));
        State.Order reserved = driver.backend.state().order("P20241215202");
        assertEquals("reserved", reserved.status);
        assertEquals("13800000001", reserved.driverPhone);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        driver.settle();
        assertTrue(driver.top() instanceof MainActivity);
    }

    @Test
    public void aWalkInOrderForAKnownPhoneIsPricedAndCreatedAndOpensThePickup() {
        MainActivity main = onDuty();
        driver.click(R.id.main_create_order_ll);
        CreateOrderActivity create = (CreateOrderActivity) driver.top();
        // The start address comes from the device location and arrives after the form opens, hence
        // the wait.
        driver.waitFor(() -> "福田区福华三路".contentEquals(create.orderStartAddress.getText()));

        // Typing a full phone number starts the customer lookup that fills the name.
        driver.type(R.id.order_user_phone, "13900000001");
        // The name's lookup prices the normal mode from the start alone.
        driver.waitFor(() -> "张先生".contentEquals(create.orderUserName.getText()) && "25.00".contentEquals(create.orderMoney.getText()));
        // The end point as the address picker returns it.
        Intent picked = new Intent().putExtra("lat", 22.6095).putExtra("lng", 114.0296).putExtra("city", "深圳北站");
        // Calls the result handler directly with request code 103 and RESULT_OK (-1), giving the
        // end point as the address picker would.
        create.onActivityResult(103, -1, picked);
        // The expected fare is computed from the form's own start coordinates, so it matches
        // whatever start the form resolved.
        String expected = fareToTheNorthStation(create, "25.00", "3.00", 5);
        driver.waitFor(() -> expected.contentEquals(create.orderMoney.getText()));

        driver.click(R.id.order_button);
        driver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && dialogText(ShadowDialog.getLatestDialog()).contains("创单成功"));
        // The new order's code is read from AppState, where creation leaves it.
        String code = AppState.getInstance().orderCode;
        State.Ride ride = driver.backend.state().ride(code);
        assertEquals("13900000001", ride.consumerPhone);
        assertEquals("深圳北站", ride.endName);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        driver.settle();
        driver.waitFor(() -> driver.top() instanceof AlreadyOrderActivity
                && "张先生".equals(text(driver.top(), R.id.user_name)));
        // The ride is the object held in State, so this read sees the stage the backend set after
        // the link.
        assertEquals("linked", ride.stage);
        assertTrue(main != null);
    }

    @Test
    public void theModePopupListsThePartnerModeAndPickingItRepricesTheOrder() {
        onDuty();
        driver.click(R.id.main_create_order_ll);
        CreateOrderActivity create = (CreateOrderActivity) driver.top();
        driver.waitFor(() -> "福田区福华三路".contentEquals(create.orderStartAddress.getText()));
        driver.type(R.id.order_user_phone, "13900000001");
        driver.waitFor(() -> "张先生".contentEquals(create.orderUserName.getText()) && "25.00".contentEquals(create.orderMoney.getText())
                && create.modeAdapter.getData().size() == 1);
        assertEquals("伙伴代驾", create.modeAdapter.getData().get(0).getName());
        create.onActivityResult(103, -1, new Intent().putExtra("lat", 22.6095).putExtra("lng", 114.0296).putExtra("city", "深圳北站"));
        // Each price lands before the next is asked for, so none overwrites a later one.
        String normal = fareToTheNorthStation(create, "25.00", "3.00", 5);
        driver.waitFor(() -> normal.contentEquals(create.orderMoney.getText()));
        // Measuring and laying out the list makes it bind its view holders; without this,
        // findViewHolderForAdapterPosition returns null.
        create.modeRecyclerView.measure(0, 0);
        create.modeRecyclerView.layout(0, 0, 1080, 1920);
        create.modeRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The partner mode prices 20.00 to start, 2.50 per km and 3 free km, and picking it sets
        // orderModeCode to M003.
        String expected = fareToTheNorthStation(create, "20.00", "2.50", 3);
        driver.waitFor(() -> expected.contentEquals(create.orderMoney.getText()));
        assertEquals("M003", create.orderModeCode);
    }

    @Test
    public void aShortPhoneIsNotLookedUpAndTheOrderIsRefused() {
        onDuty();
        driver.click(R.id.main_create_order_ll);
        CreateOrderActivity create = (CreateOrderActivity) driver.top();
        // Ten digits, one short of a mobile number, so no lookup runs and the name stays empty;
        // the order button then refuses with a toast, and neither the lookup nor the order socket
        // event is sent.
        driver.type(R.id.order_user_phone, "1390000000");
        driver.settle();
        driver.click(R.id.order_button);
        assertEquals("请输入客户姓名", ShadowToast.getTextOfLatestToast());
        assertFalse(driver.backend.calls().contains("normal.service.example/order/consumerInfo"));
        assertFalse(driver.backend.calls().contains("socket:driverNewOrder"));
        assertTrue(create == driver.top());
    }

    @Test
    public void backFromTheWalkInOrderRestoresTheDutyState() {
        onDuty();
        driver.click(R.id.main_create_order_ll);
        // Counts the listen events sent so far, so the check below can require exactly one more
        // after going back.
        long listens = driver.backend.calls().stream().filter("socket:driverListen"::equals).count();
        driver.click(R.id.back);
        driver.waitFor(() -> driver.backend.calls().stream().filter("socket:driverListen"::equals).count() == listens + 1);
        // Status 1 is the on-duty status the driver had before opening the form.
        assertEquals(1, seeded().serverStatus);
        assertTrue(driver.top() instanceof MainActivity);
    }

    @Test
    public void theQrScreenShowsTheStandInsCodeAndTheDriversName() {
        onDuty();
        driver.click(R.id.main_qrcode);
        MyQrcodeActivity qr = (MyQrcodeActivity) driver.top();
        assertEquals("司机姓名：王建国", ((TextView) qr.findViewById(R.id.driver_name)).getText().toString());
        ImageView code = qr.findViewById(R.id.web_img);
        // The QR image is fetched and set after the screen opens, so the test polls for a
        // drawable.
        driver.waitFor(() -> code.getDrawable() != null);
        assertNotNull(code.getDrawable());
        assertTrue(driver.backend.calls().contains("driver.service.example/mine/getScanOrderQrcode"));
    }

    static String text(android.app.Activity activity, int id) {
        // Casts without checking, so the id must name a TextView on the activity's current layout.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** All the texts under a dialog's window. */
    static String dialogText(Dialog dialog) {
        StringBuilder out = new StringBuilder();
        // Walks from the window's decor view, so texts in the dialog's title and buttons are
        // included along with its content.
        collect(dialog.getWindow().getDecorView(), out);
        return out.toString();
    }

    /**
     * Depth-first and in view order, appending each TextView's text with a newline; Button and
     * EditText are TextViews too, so contains checks match any visible label.
     */
    private static void collect(View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
