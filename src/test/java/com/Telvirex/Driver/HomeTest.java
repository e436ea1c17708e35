/*
 * Robolectric tests of the home screen, each driving the app through an AppDriver that owns a fake
 * backend with seeded state and a device fixed at one location. A test starts the app logged in,
 * acts through clicks, touches or posted pushes, and waits for the screen or the backend state to
 * change. It then checks labels, recorded backend calls, stored preferences or the activity on
 * top. The socket tests first wait for the link call, so duty changes travel over an open
 * connection, while dialogText and collect flatten a view tree into text for checks on dialogs and
 * info windows.
 */
package com.Telvirex.Driver;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Telvirex.Driver.aty.AdvertDetailsActivity;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.HeatmapTileProvider;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.tellevik.upbc.cashier.socket.SocketClient;
import com.tellevik.upbc.cashier.state.AppState;
import com.tellevik.upbc.cashier.util.PrefsUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen: driver and figures, duty over the socket, banners, partner shops, heat map, dispatched orders. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Rebuilt for every test in setUp and shut down in tearDown, so no backend state or activity
     * carries from one test to the next.
     */
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        // Latitude, longitude, the area code and the address string the home screen is expected to
        // show; the camera target and address checks below compare against this fix.
        driver.deviceWithLocation(22.543, 114.058, "440300", "广东省深圳市福田区福华三路");
    }

    @After
    public void tearDown() {
        driver.shutdown();
    }

    private State.Driver seeded() {
        // The first seeded driver, the one the logged-in start uses; tests edit its fields before
        // starting or read them back after a socket round trip.
        return driver.backend.state().drivers.get(0);
    }

    private MainActivity linkedHome() {
        MainActivity main = driver.loggedInStart();
        // Waits until the backend has recorded the socket link, so the later duty clicks go over a
        // linked socket instead of racing the connection.
        driver.waitFor(() -> driver.backend.calls().contains("socket:link"));
        return main;
    }

    @Test
    public void homeShowsTheDriverTodaysFiguresAndTheAddress() {
        MainActivity main = driver.loggedInStart();
        assertEquals("王建国", main.driver_name.getText().toString());
        assertEquals("审核通过", main.account_status_value.getText().toString());
        assertEquals("88.50", main.work_today_money.getText().toString());
        assertEquals("2", main.work_order_num.getText().toString());
        assertEquals("135", main.work_order_time.getText().toString());
        assertEquals("广东省深圳市福田区福华三路", main.now_address.getText().toString());
        assertEquals("13800000001", PrefsUtil.getString(driver.app, "myself_phone"));
        assertTrue(PrefsUtil.getDetail(driver.app, "TOKEN_DE").contains("王建国"));
    }

    @Test
    public void withoutVerificationTheAccountReadsUnverifiedAndDataOpensTheForm() {
        // Clearing the seed's verification before the start makes the home screen read the
        // unverified label, and the data entry then opens the verification form.
        seeded().verify = null;
        MainActivity main = driver.loggedInStart();
        assertEquals("未认证", main.account_status_value.getText().toString());
        assertTrue(driver.click(R.id.main_driver_data) instanceof com.Telvirex.Driver.aty.my.AddDriverVerifyActivity);
    }

    @Test
    public void orderStateGoesOnAndOffDutyOverTheSocket() {
        MainActivity main = linkedHome();
        driver.click(R.id.main_order_state);
        // The label changes only after the backend answers, so this wait ties the on-duty label to
        // serverStatus 1 on the seeded driver.
        driver.waitFor(() -> "听单中".contentEquals(main.driver_status.getText()));
        assertEquals(1, seeded().serverStatus);
        assertEquals("停止听单", main.main_order_state.getText().toString());

        driver.click(R.id.main_order_state);
        driver.waitFor(() -> "未出车".contentEquals(main.driver_status.getText()));
        assertEquals(0, seeded().serverStatus);
        // One driverListen call per click: on and then off gives exactly two, so a doubled or
        // missing send fails here.
        assertEquals(2, driver.backend.calls().stream().filter("socket:driverListen"::equals).count());
    }

    @Test
    public void withoutTheSocketTheTimeoutWatchOffersARestart() throws Exception {
        MainActivity main = linkedHome();
        // Both the heartbeat and the connection are stopped, so nothing answers the duty click
        // below.
        SocketClient.getInstance().stopHeartbeat();
        SocketClient.getInstance().disconnect();
        driver.click(R.id.main_order_state);
        // Thread.sleep blocks for real time rather than advancing the looper; settle then runs
        // what was queued, and the dialog must show while the server status and the off-duty label
        // stay unchanged.
        Thread.sleep(12500);
        driver.settle();
        assertTrue(dialogText(ShadowDialog.getLatestDialog()).contains("服务器连接超时,请重启app"));
        assertEquals(0, seeded().serverStatus);
        assertEquals("未出车", main.driver_status.getText().toString());
    }

    @Test
    public void twoBannersShowAndTheSecondOpensItsLink() {
        MainActivity main = driver.loggedInStart();
        // The banner view's first child is taken as the RecyclerView that holds its pages; the
        // adapter count of 2 is the seeded banner list.
        RecyclerView pages = (RecyclerView) main.bannerView.getChildAt(0);
        assertEquals(2, pages.getAdapter().getItemCount());
        pages.scrollToPosition(1);
        // Settling after the scroll lets the layout bind position 1, without which
        // findViewHolderForAdapterPosition returns null.
        driver.settle();
        pages.findViewHolderForAdapterPosition(1).itemView.performClick();
        AdvertDetailsActivity details = (AdvertDetailsActivity) driver.settle();
        WebView web = details.agentWeb.getWebCreator().getWebView();
        assertEquals("https://h5.driver.example/#/pages/activity/reward", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void homeCentresOnTheDriverOnceAndPartnerShopsNearbyShowAsMarkersWithTheirDetails() {
        MainActivity main = driver.loggedInStart();
        // Waiting on the zoom level shows the first fix moved the camera; the target must then
        // equal the device's coordinates, with one marker on screen before any shop is loaded.
        driver.waitFor(() -> main.aMap.getCameraPosition().zoom == 15.5f);
        assertEquals(new LatLng(22.543, 114.058), main.aMap.getCameraPosition().target);
        assertEquals(1, main.aMap.getMapScreenMarkers().size());
        // The partner-shop button toggles: this first click adds two shop markers and the second
        // click further down removes them all.
        driver.click(R.id.main_ipc);
        assertEquals(2, main.shopMarkers.size());
        Marker shop = main.shopMarkers.get(0);
        assertEquals("福田合作门店", shop.getTitle());

        // the user taps the shop's marker where it shows
        Point at = main.aMap.getProjection().toScreenLocation(shop.getPosition());
        // The projection gives the marker's point relative to the map view; adding the map view's
        // window offset turns it into decor-view coordinates for the down and up events.
        int[] map = new int[2];
        main.mapView.getLocationInWindow(map);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            main.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, map[0] + at.x, map[1] + at.y - 10, 0));
        }
        driver.settle();
        assertTrue(dialogText(main.mapView).contains("福田合作门店"));
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals("福田合作门店", ((TextView) details.findViewById(R.id.ipc_name_value)).getText().toString());
        TextView phone = details.findViewById(R.id.ipc_phone_value);
        assertEquals("075588880001", phone.getText().toString());
        phone.performClick();
        driver.settle();
        // The last outgoing intent is the dial request fired by tapping the phone label.
        Intent dial = driver.outside.get(driver.outside.size() - 1);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:075588880001", dial.getDataString());

        driver.click(R.id.main_ipc);
        assertTrue(main.shopMarkers.isEmpty());

        // a later fix leaves a map the user has moved where it is
        main.aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(22.6, 114.1), 12));
        // The camera was moved by hand just before this fix; waiting on AppState's latitude
        // confirms the fix arrived, and the target must still be the hand-set point.
        TripTest.moveTo(driver, 22.55, 114.06);
        driver.waitFor(() -> AppState.getInstance().latitude == 22.55);
        assertEquals(new LatLng(22.6, 114.1), main.aMap.getCameraPosition().target);
    }

    @Test
    public void hotShowsTheHeatMapAndHidesItAgain() {
        MainActivity main = driver.loggedInStart();
        driver.click(R.id.main_hot);
        // The overlay's tile provider carries the heat points, three from the seed; the second tap
        // sets the overlay field to null rather than only hiding it.
        HeatmapTileProvider heat = (HeatmapTileProvider) main.heatOverlay.getOptions().getTileProvider();
        assertEquals(3, heat.getData().size());
        driver.click(R.id.main_hot);
        assertTrue(main.heatOverlay == null);
    }

    @Test
    public void aDispatchedOrderStoresItsCodeAndOpensItsScreen() {
        // Pushes an order dispatch; the app records the code in AppState and opens the inspection
        // screen, and the backend marks the order running.
        driver.dispatched("I20241215101");
        driver.waitFor(() -> "I20241215101".equals(AppState.getInstance().inspectionOrderCode));
        assertTrue(driver.top() instanceof com.Telvirex.Driver.inspect.aty.InspectActivity);
        assertEquals("running", driver.backend.state().order("I20241215101").status);
    }

    /** All the texts under a view (a dialog's window, the map's info window). */
    private static String dialogText(Object holder) {
        // A Dialog is read through its window's decor view; any other holder must already be a
        // View, or the cast fails.
        View root = holder instanceof Dialog ? ((Dialog) holder).getWindow().getDecorView() : (View) holder;
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    /**
     * Walks depth-first in child order and puts each TextView's text on its own line, so contains
     * checks match labels anywhere in the tree; views that are neither TextViews nor groups add
     * nothing.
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
