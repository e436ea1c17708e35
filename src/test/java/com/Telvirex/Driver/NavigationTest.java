/*
 * Exercises the address search, ride and drive navigation, and the navigation preference screen,
 * against the backend fake and the map navigator. Trips are set up with TripTest's helpers
 * (linkedPickup, onTrip, moveTo, clickDialogButton). ride() reads the backend ride for ORDER so
 * tests can wait on its stage. The Config qualifier fixes the screen size, so layouts measure the
 * same way on each run. Switches are changed only through flip, which advances the driver's time
 * so that assertions see the reported value.
 */
package com.Telvirex.Driver;

import android.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import com.Telvirex.Driver.aty.map.AccountActivity;
import com.Telvirex.Driver.aty.map.AlreadyOrderActivity;
import com.Telvirex.Driver.aty.map.DriverNavigationActivity;
import com.Telvirex.Driver.aty.map.RideNavigationActivity;
import com.Telvirex.Driver.aty.map.RouteSearchActivity;
import com.Telvirex.Driver.aty.my.CreateOrderActivity;
import com.Telvirex.Driver.aty.setting.NavigationPreferenceActivity;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.navi.AMapNavi;
import com.suke.widget.SwitchButton;
import com.tellevik.upbc.cashier.util.PrefsUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.State;

import static com.Telvirex.Driver.OrderIntakeTest.text;
import static com.Telvirex.Driver.TripTest.ORDER;
import static com.Telvirex.Driver.TripTest.clickDialogButton;
import static com.Telvirex.Driver.TripTest.linkedPickup;
import static com.Telvirex.Driver.TripTest.moveTo;
import static com.Telvirex.Driver.TripTest.onTrip;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Navigation, the address search and the navigation preferences. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NavigationTest {
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        // Starts at TripTest's start point so that its helpers find the device where they expect
        // it.
        driver.deviceWithLocation(TripTest.START_LAT, TripTest.START_LNG, "440300", "广东省深圳市福田区福华三路");
    }

    @After
    public void tearDown() {
        driver.shutdown();
    }

    /** The driver flips the switch (it moves, then reports the change). */
    private void flip(SwitchButton button) {
        button.toggle();
        // Without this advance, assertions would read the preference or strategy from before the
        // switch reported its change.
        driver.advance(Duration.ofSeconds(1));
    }

    private State.Ride ride() {
        // Reads the live backend state on every call, so a waitFor condition sees stage changes as
        // they happen.
        return driver.backend.state().ride(ORDER);
    }

    private AMapNavi navigator() {
        // getInstance declares the checked AMapException. It is rethrown as an AssertionError so
        // that callers, including waitFor lambdas, need no try.
        try {
            return AMapNavi.getInstance(driver.app);
        } catch (com.amap.api.maps.AMapException e) {
            throw new AssertionError(e);
        }
    }

    /** Picks the first place the search lists for the keyword. */
    private void search(String keyword, int expectedPlaces, String first) {
        // The search screen must already be on top when this is called.
        RouteSearchActivity search = (RouteSearchActivity) driver.top();
        driver.type(R.id.search, keyword);
        ListView places = search.findViewById(R.id.search_list);
        // Results arrive asynchronously, so this waits until exactly the expected number of places
        // is listed and never picks from a partial list.
        driver.waitFor(() -> places.getAdapter() != null && places.getAdapter().getCount() == expectedPlaces);
        TextView name = places.getAdapter().getView(0, null, places).findViewById(R.id.search_city);
        assertEquals(first, name.getText().toString());
        // Clicking item 0 returns the chosen place to the screen that opened the search.
        places.performItemClick(places.getAdapter().getView(0, null, places), 0, 0);
        driver.settle();
    }

    @Test
    public void theAddressSearchListsTheCitysPlacesFirstAndReturnsTheChosenOne() {
        driver.loggedInStart();
        moveTo(driver, TripTest.START_LAT, TripTest.START_LNG);
        driver.click(R.id.main_create_order_ll);
        CreateOrderActivity create = (CreateOrderActivity) driver.top();
        driver.advance(Duration.ofSeconds(1));
        driver.click(R.id.order_start_address);
        RouteSearchActivity search = (RouteSearchActivity) driver.top();
        assertEquals("深圳市", text(search, R.id.current_city_tv));

        ListView places = search.findViewById(R.id.search_list);
        driver.type(R.id.search, "机场");
        // For 机场 two places are listed. The Shenzhen airport comes first, as search checks later,
        // and the Guangzhou one second, so places in the current city lead.
        driver.waitFor(() -> places.getAdapter() != null && places.getAdapter().getCount() == 2);
        assertEquals("广州白云国际机场", ((TextView) places.getAdapter().getView(1, null, places).findViewById(R.id.search_city)).getText().toString());
        // Clearing the keyword leaves the last two results listed: an empty keyword does not empty
        // the list.
        driver.type(R.id.search, "");
        driver.settle();
        assertEquals(2, places.getAdapter().getCount());
        search("机场", 2, "深圳宝安国际机场");

        // Picking a place returns to the same create-order instance, which gets the place's name
        // and its exact coordinates.
        assertTrue(driver.top() == create);
        assertEquals("深圳宝安国际机场", create.orderStartAddress.getText().toString());
        assertEquals(22.6393, create.startLat, 1e-9);
        assertEquals(113.8107, create.startLng, 1e-9);
    }

    @Test
    public void theRideToThePassengerNavigatesToAChangedPickupAndArrivingStartsTheWait() {
        AlreadyOrderActivity pickup = linkedPickup(driver);
        driver.click(R.id.go_subscribe);
        // go_subscribe moves the backend ride to go_way_driver, and navigation is opened only
        // after that stage is reached.
        driver.waitFor(() -> "go_way_driver".equals(ride().stage));
        driver.advance(Duration.ofSeconds(1));
        driver.click(R.id.ride_navigation);
        RideNavigationActivity ride = (RideNavigationActivity) driver.top();
        driver.waitFor(() -> text(ride, R.id.allDitance).startsWith("剩余约"));
        // The label is the navigator's total path length formatted by FormatUtil, after the 剩余约
        // prefix.
        assertEquals("剩余约" + com.tellevik.upbc.cashier.format.FormatUtil.formatDistance(navigatorPathLength()), text(ride, R.id.allDitance));

        driver.advance(Duration.ofSeconds(1));
        // Changing the pickup runs a search and ends in a new RideNavigationActivity instance, not
        // the one that was open.
        driver.click(R.id.change_end_rea);
        search("会展", 1, "会展中心");
        driver.waitFor(() -> driver.top() instanceof RideNavigationActivity && driver.top() != ride);
        assertEquals("会展中心", text(pickup, R.id.bottomStartAddress));
        // The new pickup is shown on the pickup screen and stored under ride_change_name. The new
        // navigation screen's end is the chosen place's latitude.
        assertEquals("会展中心", PrefsUtil.getString(driver.app, "ride_change_name"));
        RideNavigationActivity changed = (RideNavigationActivity) driver.top();
        assertEquals(22.5343, changed.endLatitude, 1e-9);

        driver.advance(Duration.ofSeconds(1));
        driver.click(R.id.already_subscribe);
        // Arrival needs the confirm dialog. Confirming moves the ride to wait_driver and brings
        // the pickup screen back with the 已到达预约地 title.
        clickDialogButton(driver, AlertDialog.BUTTON_POSITIVE, "确定到达目的地？");
        driver.waitFor(() -> "wait_driver".equals(ride().stage));
        driver.waitFor(() -> driver.top() == pickup);
        assertEquals("已到达预约地", text(pickup, R.id.orderTitle));
    }

    private int navigatorPathLength() {
        return navigator().getNaviPath().getAllLength();
    }

    @Test
    public void driveNavigationStartsWithTheChosenStrategyAndArrivingSettles() {
        CruiseActivity trip = onTrip(driver);
        driver.advance(Duration.ofSeconds(1));
        driver.click(R.id.end_trip);
        DriverNavigationActivity navigation = (DriverNavigationActivity) driver.top();
        driver.waitFor(() -> text(navigation, R.id.allDitance).startsWith("剩余约"));
        // This is the strategy the route was planned with when drive navigation started, before
        // any preference change.
        assertEquals(10, navigator().getNaviPath().getStrategy());

        driver.click(R.id.route_like_rea);
        SwitchButton shortest = ShadowDialog.getLatestDialog().findViewById(R.id.sb_shortest);
        SwitchButton highwayFirst = ShadowDialog.getLatestDialog().findViewById(R.id.sb_no_highway_instead);
        SwitchButton noHighway = ShadowDialog.getLatestDialog().findViewById(R.id.sb_no_high_way);
        // Turning highway-first on disables no-highway. Turning it off again and then flipping
        // shortest leaves only shortest changed, and the cancel view closes the dialog; the route
        // is then replanned with strategy 12.
        flip(highwayFirst);
        assertFalse(noHighway.isEnabled());
        flip(highwayFirst);
        flip(shortest);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_setting_cancel).performClick();
        driver.waitFor(() -> navigator().getNaviPath().getStrategy() == 12);
        driver.settle();

        // Reaching the destination raises the arrival dialog. Its negative button leads to the
        // settle confirmation, whose positive button puts the ride at wait_pay, opens the account
        // screen and ends both navigation and trip.
        moveTo(driver, 22.6093, 114.0296);
        clickDialogButton(driver, AlertDialog.BUTTON_NEGATIVE, "目的地已到达");
        clickDialogButton(driver, AlertDialog.BUTTON_POSITIVE, "确定结算？");
        driver.waitFor(() -> "wait_pay".equals(ride().stage));
        driver.waitFor(() -> driver.top() instanceof AccountActivity);
        assertTrue(navigation.isDestroyed() && trip.isDestroyed());
    }

    @Test
    public void withoutADestinationTheTripCannotBeNavigated() {
        // All three destination fields are cleared before the trip starts, so end_trip only shows
        // a toast and the trip screen stays on top.
        ride().endName = null;
        ride().endLat = null;
        ride().endLng = null;
        CruiseActivity trip = onTrip(driver);
        driver.advance(Duration.ofSeconds(1));
        driver.click(R.id.end_trip);
        assertEquals("终点未设置", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.top() == trip);
    }

    @Test
    public void theNavigationPreferencesKeepTheirSwitchesAndHighwayFirstExcludesTheTwoAvoidOptions() {
        driver.loggedInStart();
        ARouter.getInstance().build("/navigationlike/NavigationLikeAty").navigation();
        driver.settle();
        NavigationPreferenceActivity preferences = (NavigationPreferenceActivity) driver.top();
        // Each switch stores its own key: a positive value when on and -1 when off, as the
        // noHighSpeed round trip shows (2, then -1).
        flip(preferences.noBlock);
        flip(preferences.noHighSpeed);
        // While noHighSpeed is on, speedPrecedence is disabled; turning noHighSpeed off enables it
        // again.
        assertFalse(preferences.speedPrecedence.isEnabled());
        assertEquals(1, PrefsUtil.getInt(driver.app, "sp_noBlack"));
        assertEquals(2, PrefsUtil.getInt(driver.app, "sp_noHighSpeed"));
        flip(preferences.noHighSpeed);
        assertTrue(preferences.speedPrecedence.isEnabled());
        assertEquals(-1, PrefsUtil.getInt(driver.app, "sp_noHighSpeed"));

        // speedPrecedence on disables noHighSpeed and noCharge. Flipping noCharge then leaves it
        // unchecked and stored as -1, and tapping the no-high-speed label only shows the conflict
        // toast.
        flip(preferences.speedPrecedence);
        assertEquals(4, PrefsUtil.getInt(driver.app, "sp_speedFirst"));
        assertFalse(preferences.noHighSpeed.isEnabled() || preferences.noCharge.isEnabled());
        flip(preferences.noCharge);
        assertFalse(preferences.noCharge.isChecked());
        assertEquals(-1, PrefsUtil.getInt(driver.app, "sp_noCharge"));
        driver.click(R.id.no_high_speed_tv);
        assertEquals("高速优先与不走高速不能同时设置", ShadowToast.getTextOfLatestToast());

        // The screen is reopened by its route after finishing, so every switch must come back from
        // the stored preferences.
        preferences.finish();
        driver.settle();
        ARouter.getInstance().build("/navigationlike/NavigationLikeAty").navigation();
        driver.settle();
        NavigationPreferenceActivity again = (NavigationPreferenceActivity) driver.top();
        assertTrue(again.noBlock.isChecked() && again.speedPrecedence.isChecked());
        assertFalse(again.noHighSpeed.isChecked() || again.noHighSpeed.isEnabled() || again.noCharge.isEnabled());
    }
}
