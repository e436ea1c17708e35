/*
 * Drives the app's pickup screen under Robolectric against an in-process backend, checking both
 * the screens and the backend's ride record after each user step. Each test builds a fresh
 * AppDriver with a device at a fixed location and reaches the pickup screen through
 * TripTest.linkedPickup. It then clicks, answers dialogs by their message and waits on conditions
 * rather than on fixed delays. The ride's stage moves from linked to go_way_driver, then
 * wait_driver, then on_way_order, and AppState's orderState is checked to follow the backend. Text
 * and dialog helpers come from OrderIntakeTest and TripTest, so their behaviour is shared with
 * those classes.
 */
package com.Telvirex.Driver;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.Telvirex.Driver.aty.map.AlreadyOrderActivity;
import com.Telvirex.Driver.aty.map.CancleOrderActivity;
import com.Telvirex.Driver.aty.map.CarPhotoGraphActivity1;
import com.amap.api.maps.MapView;
import com.tellevik.upbc.cashier.state.AppState;
import com.tellevik.upbc.cashier.util.CommonUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Clock;
import java.time.Instant;
import java.time.ZoneOffset;

import backend.State;

import static com.Telvirex.Driver.OrderIntakeTest.dialogText;
import static com.Telvirex.Driver.OrderIntakeTest.text;
import static com.Telvirex.Driver.TripTest.clickDialogButton;
import static com.Telvirex.Driver.TripTest.linkedPickup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The ride's pickup phase: link, set out, arrive and wait, start; call, same-order list, cancel, car photos, recording. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PickupTest {
    /**
     * Same order code as TripTest.ORDER, which linkedPickup dispatches, so ride() finds the record
     * the pickup screen is showing.
     */
    private static final String ORDER = "O20241215101";

    /**
     * Rebuilt before each test and shut down after it, so no test sees another's backend state or
     * open activities.
     */
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        // Every test starts from this fix and region code, the same ones TripTest uses, set before
        // any order is dispatched.
        driver.deviceWithLocation(22.543, 114.058, "440300", "广东省深圳市福田区福华三路");
    }

    @After
    public void tearDown() {
        // JUnit runs @After even when the test fails, so the driver is released whatever the
        // outcome.
        driver.shutdown();
    }

    private State.Ride ride() {
        // Looked up through the backend state on each call, so conditions passed to waitFor see
        // whatever the backend has stored by then.
        return driver.backend.state().ride(ORDER);
    }

    /** Set out, then arrive and confirm: the wait starts. */
    private void arrived(AlreadyOrderActivity pickup) {
        // The same button first sets out and then, once relabelled to the arrival text, reports
        // arrival; waiting for the label keeps the second click from landing on the set-out
        // action.
        driver.click(R.id.go_subscribe);
        driver.waitFor(() -> "已到达预约地".equals(text(pickup, R.id.go_subscribe)));
        driver.click(R.id.go_subscribe);
        // Arrival needs a confirmation, and only its positive button moves the ride on.
        clickDialogButton(driver, AlertDialog.BUTTON_POSITIVE, "已到达预约地？");
        // Waits for both the backend stage and the visible start button, so a caller can click
        // go_btn straight away.
        driver.waitFor(() -> "wait_driver".equals(ride().stage) && pickup.findViewById(R.id.go_btn).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aLinkedOrderShowsThePassengerAndRouteAndGoesFromSetOutToTheTrip() {
        AlreadyOrderActivity pickup = linkedPickup(driver);
        // Passenger tier, start and end names and the order-type label all come from the seeded
        // ride.
        assertEquals("黄金会员", text(pickup, R.id.user_type_value));
        assertEquals("福田站", text(pickup, R.id.bottomStartAddress));
        assertEquals("深圳北站", text(pickup, R.id.bottomEndAddress));
        assertEquals("实时单", text(pickup, R.id.driver_wait_txt));
        // The distance line appears only once a route has been computed, hence a wait; the single
        // polyline is that route.
        driver.waitFor(() -> text(pickup, R.id.allDitance).startsWith("距离目的地大约"));
        assertEquals(1, ((MapView) pickup.findViewById(R.id.already_map)).getMap().getPolylines().size());
        // The voice prompt is spoken only after the engine reports a successful init, so the test
        // fires onInit by hand before reading the last spoken text.
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("已接到订单，从福田站出发。请前往预约地,接待乘客。", shadowOf(tts).getLastSpokenText());
        // Opening the pickup screen asks for the microphone, which the recording needs.
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(pickup).getLastRequestedPermission().requestedPermissions[0]);

        // First click sets out: the backend stage becomes go_way_driver and the button is
        // relabelled for arrival.
        driver.click(R.id.go_subscribe);
        driver.waitFor(() -> "go_way_driver".equals(ride().stage) && "已到达预约地".equals(text(pickup, R.id.go_subscribe)));
        assertEquals("go_way_driver", AppState.getInstance().orderState);

        driver.click(R.id.go_subscribe);
        clickDialogButton(driver, AlertDialog.BUTTON_POSITIVE, "已到达预约地？");
        // Once the ride is waiting, the wait timer text replaces the order-type label.
        driver.waitFor(() -> "wait_driver".equals(ride().stage) && text(pickup, R.id.driver_wait_txt).startsWith("等待时长："));
        assertEquals("已到达预约地", text(pickup, R.id.orderTitle));

        // Starting the trip opens CruiseActivity and closes the pickup screen; settle lets the
        // finish run before the check.
        driver.click(R.id.go_btn);
        clickDialogButton(driver, AlertDialog.BUTTON_POSITIVE, "确定出发?");
        driver.waitFor(() -> "on_way_order".equals(ride().stage) && driver.top() instanceof CruiseActivity);
        driver.settle();
        // Either state is accepted, because the activity may be finishing but not yet destroyed.
        assertTrue(pickup.isFinishing() || pickup.isDestroyed());
        assertEquals("on_way_order", AppState.getInstance().orderState);
    }

    @Test
    public void aDispatchedRideShowsTheTimeItWasPlaced() {
        // Noon of 2024-12-18 in Shenzhen, when the platform dispatches the order placed for it.
        driver.backend.state().clock = Clock.fixed(Instant.parse("2024-12-18T04:00:00Z"), ZoneOffset.UTC);
        // The clock fixed at 04:00 UTC is shown as 12:00, so the order time is rendered eight
        // hours ahead in month-day hour:minute form.
        assertEquals("12-18 12:00", text(linkedPickup(driver), R.id.orderTime));
    }

    @Test
    public void theRecordingNeedsTheMicrophoneAndIsRefusedWithoutIt() {
        AlreadyOrderActivity pickup = linkedPickup(driver);
        // Answers the app's own request with its request code and -1, which is
        // PackageManager.PERMISSION_DENIED, so the app refuses to record and says so in a toast.
        pickup.onRequestPermissionsResult(shadowOf(pickup).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{-1});
        driver.settle();
        assertEquals("录音权限暂未开启，无法录音", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void callingThePassengerDialsTheirPhone() {
        linkedPickup(driver);
        driver.click(R.id.call_phone);
        // The dialog names the number to call from, which is not the passenger number that the
        // dial intent carries.
        clickDialogButton(driver, AlertDialog.BUTTON_POSITIVE, "请以:13800000001 呼叫");
        // driver.outside records intents that leave the app; the last one is the dial.
        Intent dial = driver.outside.get(driver.outside.size() - 1);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000002", dial.getDataString());
    }

    @Test
    public void theSameOrderListShowsTheOtherDriversAndCallsOneOrSaysThereIsNone() {
        AlreadyOrderActivity pickup = linkedPickup(driver);
        driver.click(R.id.order_list);
        // With no other driver in the same group, the list button only toasts that there is none.
        driver.waitFor(() -> "当前无同单司机".equals(ShadowToast.getTextOfLatestToast()));

        // Holds the backend state's monitor while adding records, so the backend never reads a
        // half-built group.
        synchronized (driver.backend.state()) {
            State.Driver other = new State.Driver();
            other.phone = "13800000009";
            other.name = "刘师傅";
            other.lat = 22.54;
            other.lng = 114.06;
            driver.backend.state().drivers.add(other);
            // The partner ride joins this ride through groupCode and reaches the other driver only
            // through its order, whose driverPhone matches that driver.
            State.Ride partner = new State.Ride();
            partner.orderCode = "O20241215102";
            partner.groupCode = "G001";
            driver.backend.state().rides.add(partner);
            State.Order partnerOrder = new State.Order();
            partnerOrder.orderCode = "O20241215102";
            partnerOrder.status = "running";
            // The order must also be running for its driver to count as a same-order driver.
            partnerOrder.driverPhone = other.phone;
            driver.backend.state().orders.add(partnerOrder);
        }
        driver.click(R.id.order_list);
        driver.waitFor(() -> ShadowDialog.getLatestDialog() != null && dialogText(ShadowDialog.getLatestDialog()).contains("刘师傅"));
        // The other driver is drawn as a marker with an icon at z-index 6; filtering on both
        // properties keeps other markers out of the count.
        assertEquals(1, ((MapView) pickup.findViewById(R.id.already_map)).getMap().getMapScreenMarkers().stream()
                .filter(m -> m.getOptions().getIcon() != null && m.getOptions().getZIndex() == 6).count());
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.orderRecycleView);
        // Tapping the first row dials that driver, whose number becomes the last outgoing intent.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        driver.settle();
        assertEquals("tel:13800000009", driver.outside.get(driver.outside.size() - 1).getDataString());
    }

    @Test
    public void cancellingWithAChosenReasonCancelsTheOrderAndReturnsHome() {
        linkedPickup(driver);
        // Keeps the first activity, the home screen, to check that cancelling returns to it.
        MainActivity home = (MainActivity) driver.activities.get(0).get();
        driver.click(R.id.cancle_order);
        CancleOrderActivity cancel = (CancleOrderActivity) driver.top();
        RecyclerView reasons = cancel.findViewById(R.id.cancle_reason_list);
        // Reasons load asynchronously, and four are expected from the backend.
        driver.waitFor(() -> reasons.getAdapter().getItemCount() == 4);

        driver.click(R.id.submit);
        // Submitting with no reason is refused on the device: a toast and no driverCancel socket
        // call.
        assertEquals("请选择消单原因", ShadowToast.getTextOfLatestToast());
        assertFalse(driver.backend.calls().contains("socket:driverCancel"));

        // The reason at index 1 is the one expected as the ride's cancelReason below.
        reasons.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.radio).performClick();
        driver.settle();
        driver.click(R.id.submit);
        clickDialogButton(driver, AlertDialog.BUTTON_POSITIVE, "是否要取消本次订单");
        // Both the backend status and the return to home are awaited, since the cancel call and
        // the navigation finish separately.
        driver.waitFor(() -> "cancelled".equals(driver.backend.state().order(ORDER).status) && driver.top() == home);
        assertEquals("乘客要求取消", ride().cancelReason);
        // Cancelling clears the order code held in AppState.
        assertEquals("", AppState.getInstance().orderCode);
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fourCarPhotosAreUploadedAndSubmittedOnTheOrderBeforeTheTripStarts() throws IOException {
        // With carPhotograph on in the backend, starting the trip goes through the photo screen.
        driver.backend.state().carPhotograph = true;
        AlreadyOrderActivity pickup = linkedPickup(driver);
        arrived(pickup);
        driver.click(R.id.go_btn);
        clickDialogButton(driver, AlertDialog.BUTTON_POSITIVE, "出发前需拍摄车辆照片");
        CarPhotoGraphActivity1 photos = (CarPhotoGraphActivity1) driver.top();
        // The skip button is shown for this order; for a platform order it is hidden (next test).
        assertEquals(View.VISIBLE, photos.findViewById(R.id.jump_next).getVisibility());

        driver.click(R.id.photo_submit);
        // A submit before any photo is taken sends nothing to the edit-order-images endpoint.
        assertFalse(driver.backend.calls().contains("driver.service.example/order/editOrderImgSubmit"));

        RecyclerView slots = photos.findViewById(R.id.add_photo_camera);
        // For each of four slots: tap it, take item 0 in the chooser, hand back the file, then
        // wait until both the upload calls and the stored images equal slot + 1, so every slot
        // uploads exactly once and in order.
        for (int slot = 0; slot < 4; slot++) {
            slots.findViewHolderForAdapterPosition(slot).itemView.performClick();
            driver.settle();
            shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
            driver.settle();
            driver.pickPhoto(photo(slot));
            int uploads = slot + 1;
            driver.waitFor(() -> driver.backend.calls().stream().filter("normal.service.example/qiniu/upload"::equals).count() == uploads
                    && driver.backend.state().images.size() == uploads);
        }
        driver.settle();
        driver.click(R.id.photo_submit);
        driver.waitFor(() -> "on_way_order".equals(ride().stage));
        // The ride holds five image entries, and each of the hashes img1 to img4 must name an
        // image the backend stored.
        assertEquals(5, ride().images.size());
        for (int i = 1; i <= 4; i++) {
            assertTrue(driver.backend.state().images.containsKey(ride().images.get("img" + i + "_hash")));
        }
        driver.waitFor(() -> driver.top() instanceof CruiseActivity);
        driver.settle();
        // The photo screen and the pickup screen are both closed once the trip screen is on top.
        assertTrue(photos.isFinishing() || photos.isDestroyed());
        assertTrue(pickup.isFinishing() || pickup.isDestroyed());
    }

    @Test
    public void anOrderFromAPlatformCannotSkipThePhotosOrSubmitNone() {
        driver.backend.state().carPhotograph = true;
        // Setting platform on the ride before linking makes this a platform order.
        ride().platform = "合作平台";
        AlreadyOrderActivity pickup = linkedPickup(driver);
        arrived(pickup);
        driver.click(R.id.go_btn);
        clickDialogButton(driver, AlertDialog.BUTTON_POSITIVE, "出发前需拍摄车辆照片");
        CarPhotoGraphActivity1 photos = (CarPhotoGraphActivity1) driver.top();
        // No skip button and a disabled submit leave the driver no way past the photos, so the
        // ride stays at wait_driver.
        assertEquals(View.GONE, photos.findViewById(R.id.jump_next).getVisibility());
        assertFalse(photos.findViewById(R.id.photo_submit).isEnabled());
        assertEquals("wait_driver", ride().stage);
    }

    @Test
    public void aRestartWhileWaitingForThePassengerReopensThePickupAtTheWaitCountedFromTheArrival() {
        AlreadyOrderActivity pickup = linkedPickup(driver);
        // the driver arrived 5 minutes ago, then the app's process ended
        driver.backend.state().clock = Clock.fixed(Instant.ofEpochSecond(Long.parseLong(CommonUtil.currentTimeSeconds()) - 300), ZoneOffset.UTC);
        arrived(pickup);
        // The real clock is restored before the restart, so the reopened timer counts from that
        // earlier arrival.
        driver.backend.state().clock = Clock.systemUTC();
        // restart followed by loggedInLaterStart acts as the process ending and the app launching
        // again with the driver still logged in.
        SettingTest.restart(driver);
        driver.loggedInLaterStart();
        driver.waitFor(() -> driver.top() instanceof AlreadyOrderActivity && "已到达预约地".equals(text(driver.top(), R.id.orderTitle)));
        // Minutes must read 05 while the seconds vary with how long the restart took; the actual
        // text is the failure message.
        assertTrue(text(driver.top(), R.id.driver_wait_txt), text(driver.top(), R.id.driver_wait_txt).matches("等待时长：05:\\d\\d"));
        assertEquals(View.VISIBLE, driver.top().findViewById(R.id.go_btn).getVisibility());
        assertEquals("wait_driver", ride().stage);
    }

    /** A photo file as the camera or gallery leaves it. */
    private File photo(int slot) throws IOException {
        // One name per slot in the app's cache dir, so the four picks are separate files.
        File file = new File(driver.app.getCacheDir(), "car_" + slot + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Each file's content names its slot, so no two photos are identical.
            out.write(("photo of car side " + slot).getBytes());
        }
        return file;
    }
}
