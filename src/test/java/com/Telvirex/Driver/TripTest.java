/*
 * Drives the trip screen and the settlement that follows, checking fares, distances, areas and
 * payments against the backend's Ride and Trip records. The static helpers are shared: PickupTest
 * imports linkedPickup and clickDialogButton to reach the pickup screen and answer dialogs. A trip
 * starts from the pickup screen and opens CruiseActivity; GPS fixes reach the backend with the
 * socket's heartbeat, and the fare shown follows. A right swipe and a confirmation end the trip,
 * putting the ride at wait_pay on AccountActivity, where discounts, platform code checks and the
 * pay mode are handled until the order is finished.
 */
package com.Telvirex.Driver;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Telvirex.Driver.aty.map.AccountActivity;
import com.Telvirex.Driver.aty.map.AlreadyOrderActivity;
import com.Telvirex.Driver.aty.map.CarPhotoGraphActivity1;
import com.Telvirex.Driver.aty.map.DriverNavigationActivity;
import com.Telvirex.Driver.aty.map.RouteSearchActivity;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Polygon;
import com.tellevik.upbc.cashier.state.AppState;
import com.tellevik.upbc.cashier.ui.PolygonColors;
import com.tellevik.upbc.cashier.util.PrefsUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Clock;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.State;

import static com.Telvirex.Driver.OrderIntakeTest.dialogText;
import static com.Telvirex.Driver.OrderIntakeTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The ride's trip and its settlement: live fare and areas, customer card, waiting, destination, end, payment. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TripTest {
    /**
     * Package-private so other test classes can reach the same seeded order.
     */
    static final String ORDER = "O20241215101";
    /**
     * The device's start fix; the fare checks below measure distance north from this latitude.
     */
    static final double START_LAT = 22.543;
    static final double START_LNG = 114.058;

    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        driver.deviceWithLocation(START_LAT, START_LNG, "440300", "广东省深圳市福田区福华三路");
    }

    @After
    public void tearDown() {
        driver.shutdown();
    }

    private State.Ride ride() {
        return driver.backend.state().ride(ORDER);
    }

    private State.Trip trip() {
        return driver.backend.state().trip(ORDER);
    }

    /** The dispatched order linked, the passenger picked up and the trip started: the trip screen. */
    static CruiseActivity onTrip(AppDriver driver) {
        // Repeats the pickup steps up to the start; the last wait holds until the fare shows the
        // 25.00 base, so callers get a trip screen with its first fare loaded.
        AlreadyOrderActivity pickup = linkedPickup(driver);
        // The lambdas below read stage from this captured object, so they rely on the backend
        // updating this record in place.
        State.Ride ride = driver.backend.state().ride(ORDER);
        driver.click(R.id.go_subscribe);
        driver.waitFor(() -> "已到达预约地".equals(text(pickup, R.id.go_subscribe)));
        driver.click(R.id.go_subscribe);
        clickDialogButton(driver, AlertDialog.BUTTON_POSITIVE, "已到达预约地？");
        driver.waitFor(() -> "wait_driver".equals(ride.stage) && pickup.findViewById(R.id.go_btn).getVisibility() == View.VISIBLE);
        driver.click(R.id.go_btn);
        clickDialogButton(driver, AlertDialog.BUTTON_POSITIVE, "确定出发?");
        driver.waitFor(() -> "on_way_order".equals(ride.stage));
        driver.waitFor(() -> driver.top() instanceof CruiseActivity && "¥ 25.00".equals(text(driver.top(), R.id.new_all_amount)));
        return (CruiseActivity) driver.top();
    }

    /** The seeded ride, given to the seeded driver before the app's start and now at this stage. */
    static void runningAt(AppDriver driver, String stage) {
        // orderRunning assigns the order before the app starts; the stage is then set directly on
        // the ride so the app resumes there.
        driver.orderRunning(ORDER);
        driver.backend.state().ride(ORDER).stage = stage;
    }

    /** On duty, the platform dispatches the order and its pickup screen links it. */
    static AlreadyOrderActivity linkedPickup(AppDriver driver) {
        State.Ride ride = driver.backend.state().ride(ORDER);
        // The order code reaches AppState first; the pickup screen opens and links afterwards.
        driver.dispatched(ORDER);
        driver.waitFor(() -> ORDER.equals(AppState.getInstance().orderCode));
        // Waits for the linked stage and the passenger name, so the returned screen has loaded its
        // order details.
        driver.waitFor(() -> driver.top() instanceof AlreadyOrderActivity && "linked".equals(ride.stage)
                && "李女士".equals(text(driver.top(), R.id.user_name)));
        return (AlreadyOrderActivity) driver.top();
    }

    static void clickDialogButton(AppDriver driver, int which, String message) {
        // Dialogs appear after asynchronous calls, so this waits for the newest one to be a
        // showing AlertDialog with the message; matching on text keeps an older dialog from being
        // pressed.
        driver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing() && dialogText(ShadowDialog.getLatestDialog()).contains(message));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        // settle lets the click's work run before the caller checks anything.
        driver.settle();
    }

    /** The device's GPS moves to this fix (the location service reports it to the app). */
    static void moveTo(AppDriver driver, double lat, double lng) {
        // The 3 s step keeps each fix later than the one before.
        driver.advance(Duration.ofSeconds(3));
        LocationManager manager = (LocationManager) driver.app.getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        // The fix carries a 10 m accuracy, current wall and elapsed times, and extras with the
        // device's region code and city.
        location.setAccuracy(10f);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        Bundle extras = new Bundle();
        extras.putString("adcode", "440300");
        extras.putString("city", "深圳市");
        location.setExtras(extras);
        // Robolectric's LocationManager shadow delivers the fix to the app's registered listeners.
        shadowOf(manager).simulateLocation(location);
        driver.settle();
    }

    /** As waitFor, for what comes with the socket's heartbeat (every 10 s). */
    static void waitForHeartbeat(AppDriver driver, BooleanSupplier condition) {
        // 25 s leaves room for two 10 s heartbeats and some slack.
        long end = System.currentTimeMillis() + 25000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no heartbeat brought it in 25 s");
            }
            // Each pass runs pending main-looper work, then sleeps 20 ms of real time so
            // background threads such as the socket can make progress.
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(0);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag rather than swallowing it; polling goes on until the
                // deadline.
                Thread.currentThread().interrupt();
            }
        }
        driver.settle();
    }

    /** A right swipe on the trip screen's bottom bar (its way to settle). */
    static void swipeToSettle(AppDriver driver, CruiseActivity trip) {
        // Time moves on first, as in tap, so the gesture is not taken as too close to an earlier
        // touch.
        driver.advance(Duration.ofSeconds(1));
        View bar = trip.findViewById(R.id.already_subscribe);
        long t = SystemClock.uptimeMillis();
        // Down at x 20, moves to 150 and then 300 while y drifts from 20 to 24, up at 300: a 280
        // px drag to the right over 150 ms.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 150, 22, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 300, 24, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 300, 24, 0));
        driver.settle();
    }

    /** The trip ended and confirmed: the settlement screen. */
    private AccountActivity settled(CruiseActivity trip) {
        swipeToSettle(driver, trip);
        clickDialogButton(driver, AlertDialog.BUTTON_POSITIVE, "确定结算？");
        // The wait_pay stage and the switch to AccountActivity happen separately, so both are
        // awaited.
        driver.waitFor(() -> "wait_pay".equals(ride().stage));
        driver.waitFor(() -> driver.top() instanceof AccountActivity);
        AccountActivity account = (AccountActivity) driver.top();
        // The settlement screen's surcharge query must have gone out before its fee fields are
        // asserted.
        driver.waitFor(() -> driver.backend.calls().contains("driver.service.example/mine/isSurcharget"));
        driver.settle();
        return account;
    }

    /** A tap a moment after the last one (the app ignores taps within 500 ms of each other). */
    private void tap(int id) {
        // One second is well past the 500 ms window.
        driver.advance(Duration.ofSeconds(1));
        driver.click(id);
    }

    private static String yuan(double value) {
        // Rounds half up to two places, e.g. 4.0143 gives 4.01 and 8.8956 gives 8.90;
        // BigDecimal.valueOf takes the double's shortest decimal form, so no binary tail shifts
        // the rounding.
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    @Test
    public void twoHeartbeatsWithMovedPositionsRaiseTheFareAndDistanceByTheModesRule() {
        CruiseActivity trip = onTrip(driver);
        assertEquals("on_way_order", AppState.getInstance().orderState);
        // The list is read from the map, so later waits see the polygons as they are added.
        List<Polygon> areas = ((MapView) trip.findViewById(R.id.map_view)).getMap().getPolygons();
        driver.waitFor(() -> areas.size() == 2);
        // Far and free areas are told apart by stroke colour, and each is a four-point polygon.
        assertTrue(areas.stream().anyMatch(area -> area.getStrokeColor() == PolygonColors.farAreaColor && area.getPoints().size() == 4));
        assertTrue(areas.stream().anyMatch(area -> area.getStrokeColor() == PolygonColors.freeAreaColor && area.getPoints().size() == 4));
        // For a non-platform order the passenger card stays hidden.
        assertEquals(View.GONE, trip.findViewById(R.id.user_info).getVisibility());

        // 6.34 km north, outside the free area: the km beyond the first 5 cost 3.00 each.
        moveTo(driver, 22.600, START_LNG);
        waitForHeartbeat(driver, () -> trip().lastLat == 22.600);
        // Distance as an arc along the meridian: 6371 km × 0.057° in radians ≈ 6.338 km, so the
        // fare is 25 + round((6.338 − 5) × 3) = 25 + 4.01 = 29.01, shown as 6.3公里.
        double first = 6371000 * Math.toRadians(22.600 - START_LAT) / 1000;
        String fare1 = yuan(25 + Double.parseDouble(yuan((first - 5) * 3)));
        waitForHeartbeat(driver, () -> ("¥ " + fare1).equals(text(trip, R.id.new_all_amount)));
        assertEquals("6.3公里", text(trip, R.id.travel_mileage_value));

        // 4.45 km further, inside the far area: 2.00 a km on top.
        moveTo(driver, 22.640, START_LNG);
        waitForHeartbeat(driver, () -> trip().lastLat == 22.640);
        // 0.04° ≈ 4.448 km; the far fee is round(4.448 × 2) = 8.90, the distance fee round((10.786
        // − 5) × 3) = 17.36, so fare2 = 25.00 + 17.36 + 8.90 = 51.26, shown with 10.8公里.
        double second = 6371000 * Math.toRadians(22.640 - 22.600) / 1000;
        String far = yuan(second * 2);
        // Each part is rounded on its own and then added with BigDecimal, so the sum has no
        // floating-point error.
        String fare2 = new BigDecimal("25.00").add(new BigDecimal(yuan((first + second - 5) * 3))).add(new BigDecimal(far)).toPlainString();
        waitForHeartbeat(driver, () -> ("¥ " + fare2).equals(text(trip, R.id.new_all_amount)));
        assertEquals("10.8公里", text(trip, R.id.travel_mileage_value));
        assertEquals("¥ " + far, text(trip, R.id.far_area_amount_value));
        assertEquals(Color.parseColor("#FE6114"), ((TextView) trip.findViewById(R.id.travel_mileage_value)).getCurrentTextColor());
        assertEquals("GPS:良好", text(trip, R.id.gps));
    }

    @Test
    public void aRestartOnTheTripReopensTheTripScreenAndTheNextHeartbeatGoesOnWithTheFare() {
        runningAt(driver, "on_way_order");
        State.Trip trip = new State.Trip();
        trip.orderCode = ORDER;
        // Started now, with the last position at the start fix, so the next heartbeat adds about
        // no distance and the fare is 25 + 3 × 3 = 34.00.
        trip.startedAt = trip.lastAt = System.currentTimeMillis();
        trip.lastLat = START_LAT;
        trip.lastLng = START_LNG;
        trip.onWayDistance = 8000; // driven before the restart: 3 km beyond the mode's free 5
        driver.backend.state().trips.put(ORDER, trip);
        // The app starts with the running order and reopens the trip screen rather than the pickup
        // one.
        driver.loggedInLaterStart();
        driver.waitFor(() -> driver.top() instanceof CruiseActivity);
        waitForHeartbeat(driver, () -> "¥ 34.00".equals(text(driver.top(), R.id.new_all_amount)));
        assertEquals("on_way_order", ride().stage);
    }

    @Test
    public void anOrderFromAPlatformShowsThePassengerCardAndCallsTheCarPhone() {
        // A platform order shows the passenger card, and its call dialog names the passenger
        // number that the dial intent then carries.
        ride().platform = "合作平台";
        CruiseActivity trip = onTrip(driver);
        driver.waitFor(() -> trip.findViewById(R.id.user_info).getVisibility() == View.VISIBLE);
        assertEquals("李女士", text(trip, R.id.user_name));
        assertEquals("黄金会员", text(trip, R.id.user_type_value));
        driver.click(R.id.call_phone);
        clickDialogButton(driver, AlertDialog.BUTTON_POSITIVE, "请以:13900000002 呼叫");
        Intent dial = driver.outside.get(driver.outside.size() - 1);
        assertEquals("tel:13900000002", dial.getDataString());
    }

    @Test
    public void waitingOnTheWayStartsAndStopsTheWaitAndItsMinutesAreCharged() {
        CruiseActivity trip = onTrip(driver);
        // start_wait puts the ride at wait_order and shows pageDialog, whose btn_sure ends the
        // wait.
        driver.click(R.id.start_wait);
        driver.waitFor(() -> "wait_order".equals(ride().stage) && trip.pageDialog.isShowing());
        assertEquals("wait_order", AppState.getInstance().orderState);

        // The backend clock moves 2 min 5 s ahead before the wait ends, and the settlement charges
        // ¥ 2.00 for it on top of the 25.00 base.
        driver.backend.state().clock = Clock.offset(Clock.systemUTC(), Duration.ofMinutes(2).plusSeconds(5));
        trip.pageDialog.findViewById(R.id.btn_sure).performClick();
        driver.waitFor(() -> "on_way_order".equals(ride().stage) && !trip.pageDialog.isShowing());
        assertEquals("on_way_order", AppState.getInstance().orderState);

        AccountActivity account = settled(trip);
        assertEquals("¥ 2.00", text(account, R.id.wait_amount_value));
        assertEquals("¥ 27.00", text(account, R.id.all_account));
    }

    @Test
    public void aWaitRefusedDuringDriveNavigationShowsItsMessage() {
        onTrip(driver);
        // On the trip screen end_trip opens DriverNavigationActivity rather than ending the trip.
        tap(R.id.end_trip);
        assertTrue(driver.top() instanceof DriverNavigationActivity);
        // The stage is set to wait_order behind the app's back, so the backend refuses a new wait
        // and the app shows its message.
        ride().stage = "wait_order";
        driver.click(R.id.waite_rea);
        driver.waitFor(() -> "当前订单状态不能开始等待".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aDestinationChosenInThePlaceSearchReachesTheOrder() {
        CruiseActivity trip = onTrip(driver);
        driver.click(R.id.modification);
        RouteSearchActivity search = (RouteSearchActivity) driver.top();
        driver.type(R.id.search, "会展");
        ListView places = search.findViewById(R.id.search_list);
        driver.waitFor(() -> places.getAdapter() != null && places.getAdapter().getCount() == 1);
        // Choosing the single match for 会展 sends its name and coordinates to the backend; the trip
        // screen takes the new end point and stays on top.
        places.performItemClick(places.getAdapter().getView(0, null, places), 0, 0);
        driver.settle();
        driver.waitFor(() -> "会展中心".equals(ride().endName));
        assertEquals(22.5343, ride().endLat, 1e-9);
        assertEquals(114.0568, ride().endLng, 1e-9);
        assertEquals("目的地已修改", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.top() == trip);
        assertEquals(22.5343, trip.endLat, 1e-9);
    }

    @Test
    public void endingTheTripOpensTheSettlementWithTheFeeBreakdown() {
        CruiseActivity trip = onTrip(driver);
        AccountActivity account = settled(trip);
        assertTrue(trip.isFinishing() || trip.isDestroyed());
        // No movement on this trip: the total equals the 25.00 base and the distance fee is 0.00.
        assertEquals("¥ 25.00", text(account, R.id.all_account));
        assertEquals("¥ 25.00", text(account, R.id.start_amount_value));
        assertEquals("¥ 0.00", text(account, R.id.distance_amount_value));
        RecyclerView rows = account.findViewById(R.id.account_view);
        // Four breakdown rows, with the whole trip distance at index 2 showing 0米.
        assertEquals(4, rows.getAdapter().getItemCount());
        View distanceRow = rows.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("行程全部距离", ((TextView) distanceRow.findViewById(R.id.item_title)).getText().toString());
        assertEquals("0米", ((TextView) distanceRow.findViewById(R.id.item_content)).getText().toString());
        assertEquals(View.VISIBLE, account.findViewById(R.id.addition_layout).getVisibility());
        assertEquals(View.VISIBLE, account.findViewById(R.id.center_layout).getVisibility());
        // Settling resets AppState's orderState to normal.
        assertEquals("normal", AppState.getInstance().orderState);
    }

    @Test
    public void withEndPhotosRequiredTheCarIsPhotographedBeforeTheTripEnds() throws IOException {
        // With endCarPhotograph on, the trip screen's endPhotoState becomes 1 and confirming the
        // settlement opens the photo screen instead of finishing, so no orderFinish socket call is
        // made yet.
        driver.backend.state().endCarPhotograph = true;
        CruiseActivity trip = onTrip(driver);
        driver.waitFor(() -> trip.endPhotoState == 1);
        swipeToSettle(driver, trip);
        clickDialogButton(driver, AlertDialog.BUTTON_POSITIVE, "确定结算？");
        CarPhotoGraphActivity1 photos = (CarPhotoGraphActivity1) driver.top();
        assertFalse(driver.backend.calls().contains("socket:orderFinish"));

        RecyclerView slots = photos.findViewById(R.id.add_photo_camera);
        for (int slot = 0; slot < 4; slot++) {
            slots.findViewHolderForAdapterPosition(slot).itemView.performClick();
            driver.settle();
            shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
            driver.settle();
            driver.pickPhoto(photo(slot));
            int uploads = slot + 1;
            // Only stored images are counted here; after submitting, these end photos appear as
            // img5 to img8 on the ride.
            driver.waitFor(() -> driver.backend.state().images.size() == uploads);
        }
        driver.settle();
        driver.click(R.id.photo_submit);
        driver.waitFor(() -> "wait_pay".equals(ride().stage));
        driver.waitFor(() -> driver.top() instanceof AccountActivity);
        for (int i = 5; i <= 8; i++) {
            assertTrue(driver.backend.state().images.containsKey(ride().images.get("img" + i + "_hash")));
        }
    }

    @Test
    public void aDiscountAboveTheTotalIsRefusedAndOfflinePayStoresThePayModeAndReturnsHome() {
        AccountActivity account = settled(onTrip(driver));
        // A discount of 30 exceeds the 25.00 total: a toast and no pay dialog.
        driver.type(R.id.preferential_amount_edit, "30");
        tap(R.id.account_btn);
        assertEquals("优惠费用超出总费用!", ShadowToast.getTextOfLatestToast());
        assertFalse(dialogText(ShadowDialog.getLatestDialog()).contains("选择支付方式"));

        driver.type(R.id.preferential_amount_edit, "5");
        driver.type(R.id.payment_edit, "2");
        // 25 − 5 + 2 = 22; the screen shows one decimal, ¥ 22.0, while the pay dialog says 22.00.
        assertEquals("¥ 22.0", text(account, R.id.all_account));
        tap(R.id.account_btn);
        driver.waitFor(() -> dialogText(ShadowDialog.getLatestDialog()).contains("支付22.00元"));
        ((RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.payForOffline)).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.pay_tv).performClick();
        clickDialogButton(driver, AlertDialog.BUTTON_POSITIVE, "是否选择此方式支付");
        driver.waitFor(() -> "offline".equals(trip().payMode));
        driver.waitFor(() -> driver.top() instanceof MainActivity);
        assertEquals("22.00", trip().paidAmount);
        assertEquals("finished", driver.backend.state().order(ORDER).status);
        assertEquals("", AppState.getInstance().orderCode);
        // A finished order leaves the seeded driver with no running order.
        assertTrue(driver.backend.state().runningOrderOf(driver.backend.state().drivers.get(0)) == null);
    }

    @Test
    public void aPlatformsOrderIsPaidOnlyAfterThePassengersCodeIsVerified() {
        // With platform aodizz, payment waits until the passenger's code is verified.
        ride().platform = "aodizz";
        AccountActivity account = settled(onTrip(driver));
        tap(R.id.account_btn);
        driver.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.split_et) != null);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.split_et)).setText("000000".equals(trip().passengerCode) ? "111111" : "000000");
        ShadowDialog.getLatestDialog().findViewById(R.id.verify_submit).performClick();
        driver.waitFor(() -> "验证码输入有误".equals(ShadowToast.getTextOfLatestToast()));

        tap(R.id.account_btn);
        // The dialog must be showing again, since a stale dialog from the failed try could still
        // hold split_et.
        driver.waitFor(() -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.split_et) != null);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.split_et)).setText(trip().passengerCode);
        ShadowDialog.getLatestDialog().findViewById(R.id.verify_submit).performClick();
        driver.waitFor(() -> dialogText(ShadowDialog.getLatestDialog()).contains("选择支付方式"));
        assertEquals("验证成功", ShadowToast.getTextOfLatestToast());
        // Verification keeps the settlement screen on top, with the pay dialog over it.
        assertTrue(account == driver.top());
    }

    /** A photo file as the camera or gallery leaves it. */
    private File photo(int slot) throws IOException {
        // One name per slot in the app's cache dir, so the four end photos are separate files.
        File file = new File(driver.app.getCacheDir(), "end_" + slot + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(("photo of the car at the end " + slot).getBytes());
        }
        return file;
    }
}
