/*
 * Robolectric tests of the vehicle-inspection order, run on a fixed small screen with the same
 * AppDriver and fake backend as the home tests. Each flow starts from a dispatch push or from a
 * running order. It then taps the stage button, confirms its alert and waits until both the
 * backend's inspection stage and the button label move on, the cycle nextStage and
 * clickDialogButton carry. The photo step uploads four pictures through a chooser dialog before
 * the order can leave for the inspection line. Other tests cover a refused stage, calling the
 * customer, a restart mid-order and the finished-order list with its details.
 */
package com.Telvirex.Driver;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Telvirex.Driver.aty.map.CarPhotoGraphActivity1;
import com.Telvirex.Driver.inspect.aty.InspectActivity;
import com.Telvirex.Driver.inspect.aty.InspectOrderDetailsActivity;
import com.Telvirex.Driver.inspect.aty.InspectOrderListActivity;
import com.tellevik.upbc.cashier.state.AppState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Clock;
import java.time.Instant;
import java.time.ZoneOffset;

import backend.State;

import static com.Telvirex.Driver.OrderIntakeTest.dialogText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Vehicle-inspection orders: the order's six stages with car photos, calling the customer, the list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class InspectionTest {
    /**
     * The seeded inspection order's code, used for the dispatch, for the backend lookups and for
     * comparison with AppState's stored code.
     */
    private static final String ORDER = "I20241215101";

    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        driver.deviceWithLocation(22.543, 114.058, "440300", "广东省深圳市福田区福华三路");
    }

    @After
    public void tearDown() {
        driver.shutdown();
    }

    private State.Inspection inspection() {
        // Looked up on every call, so each read sees the backend's current stage and images.
        return driver.backend.state().inspection(ORDER);
    }

    /** On duty, the platform dispatches the inspection order and its screen links it. */
    private InspectActivity linkedInspection() {
        driver.dispatched(ORDER);
        driver.waitFor(() -> ORDER.equals(AppState.getInstance().inspectionOrderCode));
        // Two waits in turn: the code reaches AppState first, then the screen must be on top and
        // show the customer's name, which shows its data came back from the backend.
        driver.waitFor(() -> driver.top() instanceof InspectActivity && "郑先生".equals(text(driver.top(), R.id.user_name)));
        return (InspectActivity) driver.top();
    }

    private static String text(android.app.Activity activity, int id) {
        // Delegates to OrderIntakeTest's helper; the View overload below reads a TextView under
        // any view, such as a list row.
        return OrderIntakeTest.text(activity, id);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private void clickDialogButton(int which, String message) {
        // Waits for the newest dialog to be an AlertDialog holding the message, so an older or
        // unrelated dialog is never clicked; which is an AlertDialog button constant.
        driver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && dialogText(ShadowDialog.getLatestDialog()).contains(message));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        driver.settle();
    }

    /** Taps the stage button, confirms its question, and waits for the server's stage and the next label. */
    private void nextStage(InspectActivity order, String question, String stage, String label) {
        driver.click(R.id.go_subscribe);
        // A null question is for stages that advance without a confirmation, such as the first
        // set-out.
        if (question != null) {
            clickDialogButton(AlertDialog.BUTTON_POSITIVE, question);
        }
        // Both conditions are needed: the backend stage shows the request succeeded and the label
        // shows the screen redrew for the next stage.
        driver.waitFor(() -> stage.equals(inspection().stage) && label.equals(text(order, R.id.go_subscribe)));
    }

    @Test
    public void aDispatchedInspectionGoesThroughItsSixStagesWithCarPhotosBeforeTheInspectionLine() throws IOException {
        InspectActivity order = linkedInspection();
        // The home activity is the first in the driver's activity list, kept to check the return
        // to it when the order finishes.
        MainActivity home = (MainActivity) driver.activities.get(0).get();
        assertEquals("白银会员", text(order, R.id.user_type_value));
        assertEquals("车公庙地铁站", text(order, R.id.bottom_start_address));
        assertEquals("福田机动车检测站", text(order, R.id.bottom_end_address));
        assertEquals("车停在B2层", text(order, R.id.order_remark_value));
        assertEquals("检车单", text(order, R.id.order_type_value));
        assertEquals("linked", inspection().stage);

        // The backend stages run linked, set_out, wait, then through the photo step to on_way,
        // arrived, back_way and finished.
        nextStage(order, null, "set_out", "已到达接车地点");
        assertEquals(View.VISIBLE, order.findViewById(R.id.ride_navigation).getVisibility());
        nextStage(order, "已到达接车地点？", "wait", "前往检车线");
        assertEquals("已到达接车地点", text(order, R.id.order_title));

        driver.click(R.id.go_subscribe);
        // Leaving for the inspection line needs car photos, so this confirmation opens the photo
        // screen instead of advancing the stage.
        clickDialogButton(AlertDialog.BUTTON_POSITIVE, "出发前需拍摄车辆照片");
        CarPhotoGraphActivity1 photos = (CarPhotoGraphActivity1) driver.top();
        // The skip control is hidden, so the photos cannot be passed over.
        assertEquals(View.GONE, photos.findViewById(R.id.jump_next).getVisibility());
        RecyclerView slots = photos.findViewById(R.id.add_photo_camera);
        for (int slot = 0; slot < 4; slot++) {
            slots.findViewHolderForAdapterPosition(slot).itemView.performClick();
            driver.settle();
            // Each slot tap shows a chooser; item 0 is taken and a test photo file is then picked
            // for that slot.
            shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
            driver.settle();
            driver.pickPhoto(driver.photoFile("car" + slot));
            // An effectively final copy of the count for the lambda; after slot k the backend must
            // hold k+1 images, so slot 0 waits for 1 and slot 3 for 4.
            int uploads = slot + 1;
            driver.waitFor(() -> driver.backend.state().images.size() == uploads);
        }
        driver.click(R.id.photo_submit);
        driver.waitFor(() -> "on_way".equals(inspection().stage) && driver.top() == order);
        assertEquals("到达检车线", text(order, R.id.go_subscribe));
        for (int i = 1; i <= 4; i++) {
            // Each of img1_hash to img4_hash stored on the order must be a key of an uploaded
            // image, tying the four photos to this order.
            assertTrue(driver.backend.state().images.containsKey(inspection().images.get("img" + i + "_hash")));
        }

        nextStage(order, "已到达检车线？", "arrived", "返回接车地点");
        nextStage(order, "确定检车已完毕？", "back_way", "交还车辆");
        driver.click(R.id.go_subscribe);
        clickDialogButton(AlertDialog.BUTTON_POSITIVE, "确认交还车辆？");
        // Handing the car back finishes the stage, returns to home, closes the order and empties
        // AppState's code.
        driver.waitFor(() -> "finished".equals(inspection().stage) && driver.top() == home);
        assertEquals("finished", driver.backend.state().order(ORDER).status);
        assertEquals("", AppState.getInstance().inspectionOrderCode);
    }

    @Test
    public void aRestartAtTheInspectionLineReopensTheOrderAtThatStageAndGoesOn() {
        // The order is made running at the arrived stage before a later start, so the screen must
        // reopen at that stage with its title and customer.
        driver.orderRunning(ORDER);
        inspection().stage = "arrived";
        driver.loggedInLaterStart();
        driver.waitFor(() -> driver.top() instanceof InspectActivity && "返回接车地点".equals(text(driver.top(), R.id.go_subscribe)));
        InspectActivity order = (InspectActivity) driver.top();
        assertEquals("到达检车线", text(order, R.id.order_title));
        assertEquals("郑先生", text(order, R.id.user_name));
        nextStage(order, "确定检车已完毕？", "back_way", "交还车辆");
    }

    @Test
    public void aStageTheServerRefusesShowsItsMessageAndTheButtonStays() {
        InspectActivity order = linkedInspection();
        // Cancelling the order in the backend makes the next stage request fail; the change is
        // made while holding the state object's monitor.
        synchronized (driver.backend.state()) {
            driver.backend.state().order(ORDER).status = "cancelled";
        }
        driver.click(R.id.go_subscribe);
        driver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && dialogText(ShadowDialog.getLatestDialog()).contains("订单不存在或已取消"));
        // After the refusal the button keeps its first label and the backend stage stays linked.
        assertEquals("前往出发地", text(order, R.id.go_subscribe));
        assertEquals("linked", inspection().stage);
    }

    @Test
    public void callingTheCustomerDialsTheirPhoneAndBackLeavesTheOrderForHome() {
        InspectActivity order = linkedInspection();
        MainActivity home = (MainActivity) driver.activities.get(0).get();
        driver.click(R.id.call_phone);
        // The confirmation names the driver's own number, while the dialled number is the
        // customer's, read from the last outgoing intent.
        clickDialogButton(AlertDialog.BUTTON_POSITIVE, "请以:13800000001 呼叫");
        assertEquals("tel:13900000021", driver.outside.get(driver.outside.size() - 1).getDataString());

        driver.click(R.id.already_finish);
        driver.waitFor(() -> driver.top() == home);
        // Leaving by back sets leftOrderPage in AppState and finishes the screen; the backend
        // stage stays where it was.
        assertTrue(AppState.getInstance().leftOrderPage);
        assertEquals("linked", inspection().stage);
        assertTrue(order.isFinishing() || order.isDestroyed());
    }

    @Test
    public void theInspectionListShowsFinishedOrdersAndOpensTheirDetails() {
        // Noon of 2024-12-18 in Shenzhen: the seeded order was placed and paid two days before.
        driver.backend.state().clock = Clock.fixed(Instant.parse("2024-12-18T04:00:00Z"), ZoneOffset.UTC);
        driver.loggedInStart();
        // Opened directly by intent after a logged-in start, so the list loads under the seeded
        // token.
        InspectOrderListActivity list = (InspectOrderListActivity) driver.open(new Intent(driver.app, InspectOrderListActivity.class));
        assertEquals("检车订单", list.titleView.getText().toString());
        RecyclerView rows = list.findViewById(R.id.inspect_order_list);
        driver.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("检车单", text(row, R.id.inspect_order_type));
        assertEquals("￥ 120.00", text(row, R.id.order_inspect_price));
        assertEquals("已完成", text(row, R.id.order_inspect_status));
        assertEquals("南山机动车检测站", text(row, R.id.order_inspect_end_name));

        row.performClick();
        driver.settle();
        InspectOrderDetailsActivity details = (InspectOrderDetailsActivity) driver.top();
        RecyclerView info = details.findViewById(R.id.inspect_order_info_recycle);
        // Eleven info rows; the checks read rows 0, 2, 4, 7 and 8 by position, so reordering the
        // rows moves these expectations.
        driver.waitFor(() -> info.getAdapter().getItemCount() == 11);
        assertEquals("JC20241213001", text(info.findViewHolderForAdapterPosition(0).itemView, R.id.orderListNoTextView));
        assertEquals("2024-12-16 09:40:00", text(info.findViewHolderForAdapterPosition(2).itemView, R.id.orderListNoTextView));
        assertEquals("2024-12-16 09:42:00", text(info.findViewHolderForAdapterPosition(7).itemView, R.id.orderListNoTextView));
        assertEquals("目的地", text(info.findViewHolderForAdapterPosition(4).itemView, R.id.orderListTitleTextView));
        assertEquals("南山机动车检测站", text(info.findViewHolderForAdapterPosition(4).itemView, R.id.orderListNoTextView));
        assertEquals("冯女士", text(info.findViewHolderForAdapterPosition(8).itemView, R.id.orderListNoTextView));
    }
}
