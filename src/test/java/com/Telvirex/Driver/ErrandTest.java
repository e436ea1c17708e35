/*
 * Drives an errand order through its whole life against the fake backend: dispatch, linking,
 * navigation, pickup with three product photos, delivery by the receiver's code, resending the
 * code, cancellation with a refund, and the history list. linkedErrand is the entry point for most
 * tests. Once it returns, the app's shared AppState holds the order code and the order screen
 * shows the bill number. pickedUp and photosTakenAndPickupConfirmed carry the order on to the
 * delivering stage. Assertions read both the views and the backend's legwork record, which the
 * tests may also edit directly to set up a stage.
 */
package com.Telvirex.Driver;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Telvirex.Driver.aty.run.CancleRunOrderActivity;
import com.Telvirex.Driver.aty.run.ErrandOrderListActivity;
import com.Telvirex.Driver.aty.run.ErrandOrderListDetailsActivity;
import com.Telvirex.Driver.aty.run.ReceiveGoodsCodeActivity;
import com.Telvirex.Driver.aty.run.RunCameraActivity;
import com.Telvirex.Driver.aty.run.RunOrderingActivity;
import com.amap.api.maps.MapView;
import com.amap.api.navi.AmapRouteActivity;
import com.tellevik.upbc.cashier.state.AppState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Clock;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneOffset;

import backend.State;

import static com.Telvirex.Driver.OrderIntakeTest.dialogText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Errand orders: the order screen, navigation, pickup with product photos, the receiver's code, cancel and refund, the list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ErrandTest {
    /**
     * The order code used by the backend and AppState; the screen shows a separate bill number
     * ("PT…") for the same order.
     */
    private static final String ORDER = "L20241215101";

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

    /**
     * The backend's errand record for ORDER; tests read its stage, images and code and may write
     * its stage directly.
     */
    private State.Legwork legwork() {
        return driver.backend.state().legwork(ORDER);
    }

    /** On duty, the platform dispatches the errand order and its screen links it. */
    private RunOrderingActivity linkedErrand() {
        // Two waits are needed: the first for AppState to take the dispatched code, the second for
        // the order screen to have loaded the order, proven by the bill number appearing, not
        // merely for the screen to open.
        driver.dispatched(ORDER);
        driver.waitFor(() -> ORDER.equals(AppState.getInstance().legworkOrderCode));
        driver.waitFor(() -> driver.top() instanceof RunOrderingActivity && "PT20241215101".equals(text(driver.top(), R.id.run_order_num)));
        return (RunOrderingActivity) driver.top();
    }

    /** Ticks the unpack check, takes the product photos and confirms the pickup. */
    private void pickedUp(RunOrderingActivity errand) throws IOException {
        driver.click(R.id.get_goods);
        // The unpack check must be ticked before the photo button; without it the button only
        // shows a toast and no camera screen opens.
        Dialog unpack = ShadowDialog.getLatestDialog();
        unpack.findViewById(R.id.check_linear).performClick();
        unpack.findViewById(R.id.take_photo).performClick();
        driver.settle();
        photosTakenAndPickupConfirmed(errand);
    }

    /** On the product photo screen: the three photos, then the pickup confirmed. */
    private void photosTakenAndPickupConfirmed(RunOrderingActivity errand) throws IOException {
        RunCameraActivity camera = (RunCameraActivity) driver.top();
        int[] slots = {R.id.upload_image_one, R.id.upload_image_two, R.id.upload_image_three};
        for (int i = 0; i < slots.length; i++) {
            driver.click(slots[i]);
            driver.pickPhoto(driver.photoFile("goods" + i));
            // The loop index is copied into an effectively final local so the lambda can use it;
            // for the second slot it waits until the backend holds 2 images.
            int photos = i + 1;
            // Each upload must finish, with the camera screen still on top, before the next slot
            // is clicked, so the count grows by exactly one per photo.
            driver.waitFor(() -> legwork().productImages.size() == photos && driver.top() == camera);
        }
        driver.click(R.id.driver_goods);
        // Back on the order screen, the pickup button's label changes to the delivered label,
        // which is how later steps know the pickup went through.
        driver.waitFor(() -> driver.top() == errand && "我已送达".equals(text(errand, R.id.get_goods)));
    }

    private static String text(android.app.Activity activity, int id) {
        return OrderIntakeTest.text(activity, id);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private void clickDialogButton(int which, String message) {
        // Waits for an AlertDialog containing the given message so that an older dialog is never
        // clicked; `which` is an AlertDialog button constant.
        driver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && dialogText(ShadowDialog.getLatestDialog()).contains(message));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        driver.settle();
    }

    @Test
    public void aDispatchedErrandShowsItsAddressesPeopleGoodsFeesAndTimeLeftAndCopiesItsBillNumber() {
        RunOrderingActivity errand = linkedErrand();
        assertEquals(ORDER, AppState.getInstance().legworkOrderCode);
        // Dispatch alone leaves the backend stage at "linked"; it moves on only at the pickup.
        assertEquals("linked", legwork().stage);
        assertEquals("华强北赛格广场", text(errand, R.id.run_ordering_start_address));
        assertEquals("周先生 男 13900000011", text(errand, R.id.run_ordering_start_message));
        assertEquals("深圳市民中心", text(errand, R.id.run_ordering_end_address));
        assertEquals("吴女士 女 13900000012", text(errand, R.id.run_ordering_end_message));
        assertEquals("文件", text(errand, R.id.goods_type));
        assertEquals("低于5kg", text(errand, R.id.goods_weight));
        assertEquals("26.50元", text(errand, R.id.goods_price));
        RecyclerView fees = errand.findViewById(R.id.revenue_detailed_recycler_view);
        // Seven fee rows, with the base fare first and the tip last.
        assertEquals(7, fees.getAdapter().getItemCount());
        assertEquals("起步价", text(fees.findViewHolderForAdapterPosition(0).itemView, R.id.reason_name));
        assertEquals("12.00", text(fees.findViewHolderForAdapterPosition(0).itemView, R.id.num));
        assertEquals("小费", text(fees.findViewHolderForAdapterPosition(6).itemView, R.id.reason_name));
        assertEquals("5.00", text(fees.findViewHolderForAdapterPosition(6).itemView, R.id.num));
        // The countdown is matched loosely, at 44 or 45 minutes plus any seconds, because some
        // time passes between linking and this read.
        assertTrue(text(errand, R.id.balance_time), text(errand, R.id.balance_time).matches("4[45]:[0-5]\\d"));
        // Two markers: the pickup and the receiver.
        assertEquals(2, ((MapView) errand.findViewById(R.id.run_ordering_map)).getMap().getMapScreenMarkers().size());

        driver.click(R.id.run_ordering_copy);
        ClipboardManager clipboard = (ClipboardManager) driver.app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts the bill number, not the order code, on the clipboard.
        assertEquals("PT20241215101", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRestartAfterThePickupReopensTheErrandAtTheDelivery() {
        driver.orderRunning(ORDER);
        // Setting the stage in the backend before the restart simulates a pickup that happened in
        // an earlier session.
        legwork().stage = "delivering";
        driver.loggedInLaterStart();
        // After the restart the app must reopen the order screen by itself, already showing the
        // delivered label.
        driver.waitFor(() -> driver.top() instanceof RunOrderingActivity && "我已送达".equals(text(driver.top(), R.id.get_goods)));
        assertEquals("PT20241215101", text(driver.top(), R.id.run_order_num));
        assertEquals("周先生 男 13900000011", text(driver.top(), R.id.run_ordering_start_message));
        assertEquals("delivering", legwork().stage);
    }

    @Test
    public void navigationLeadsFromHereToThePickupAndFromThePickupToTheReceiver() {
        RunOrderingActivity errand = linkedErrand();
        // The first route runs from the device's position to the pickup; the second runs from the
        // pickup to the receiver, with a distance line.
        driver.click(R.id.start_navigation);
        AmapRouteActivity page = (AmapRouteActivity) driver.top();
        assertTrue(describe(page).contains("骑行导航"));
        assertTrue(describe(page).contains("起点：22.54300,114.05800"));
        assertTrue(describe(page).contains("终点：22.54320,114.08620"));
        page.finish();
        driver.settle();
        assertEquals(errand, driver.top());

        driver.click(R.id.end_navigation);
        page = (AmapRouteActivity) driver.top();
        assertTrue(describe(page).contains("起点：22.54320,114.08620"));
        assertTrue(describe(page).contains("终点：22.54100,114.05950"));
        assertTrue(describe(page).contains("全程2.8公里"));
    }

    private static String describe(AmapRouteActivity page) {
        // Reads the first TextView inside the route page's first content child; this relies on
        // that page's view layout.
        android.view.ViewGroup content = page.findViewById(android.R.id.content);
        android.view.ViewGroup column = (android.view.ViewGroup) content.getChildAt(0);
        return ((TextView) column.getChildAt(0)).getText().toString();
    }

    @Test
    public void pickingUpNeedsTheUnpackCheckAndTheProductPhotosAndMovesTheOrderToDelivering() throws IOException {
        RunOrderingActivity errand = linkedErrand();
        driver.click(R.id.get_goods);
        Dialog unpack = ShadowDialog.getLatestDialog();
        // Tapping the photo button before ticking the check is refused, and the order screen stays
        // on top.
        unpack.findViewById(R.id.take_photo).performClick();
        driver.settle();
        assertEquals("请确认勾选，并开箱验视物品", ShadowToast.getTextOfLatestToast());
        assertEquals(errand, driver.top());
        unpack.findViewById(R.id.check_linear).performClick();
        assertEquals("去拍照", ((TextView) unpack.findViewById(R.id.take_photo)).getText().toString());
        driver.advance(Duration.ofSeconds(1));
        unpack.findViewById(R.id.take_photo).performClick();
        driver.settle();
        assertTrue(driver.top() instanceof RunCameraActivity);

        driver.advance(Duration.ofSeconds(1));
        driver.click(R.id.driver_goods);
        // Confirming without the first photo is refused, and the pickup socket message is never
        // sent.
        assertEquals("第一张图片为必传项", ShadowToast.getTextOfLatestToast());
        assertFalse(driver.backend.calls().contains("socket:legworkReceive"));

        photosTakenAndPickupConfirmed(errand);
        assertEquals("delivering", legwork().stage);
        assertEquals(3, legwork().productImages.size());
        // Each stored image value must be a hash that is present in the backend's image store.
        for (String hash : legwork().productImages.values()) {
            assertTrue(driver.backend.state().images.containsKey(hash));
        }
        assertEquals(View.VISIBLE, errand.findViewById(R.id.goods_picture_linear).getVisibility());
        // After the pickup the cancel button is hidden and the contact button switches to the
        // receiver's number.
        assertEquals(View.GONE, errand.findViewById(R.id.cancel_order).getVisibility());
        assertEquals("联系收件客户", text(errand, R.id.call_customer));
        driver.click(R.id.call_customer);
        // driver.outside records intents that leave the app; the last one is the dial request.
        assertEquals("tel:13900000012", driver.outside.get(driver.outside.size() - 1).getDataString());
    }

    @Test
    public void theReceiversCodeFinishesTheOrderAndAWrongOneShowsTheServersMessage() throws IOException {
        RunOrderingActivity errand = linkedErrand();
        MainActivity home = (MainActivity) driver.activities.get(0).get();
        pickedUp(errand);
        driver.click(R.id.get_goods);
        ReceiveGoodsCodeActivity code = (ReceiveGoodsCodeActivity) driver.top();
        String right = legwork().ptCode;
        // The wrong code is the right one plus one, wrapped to four digits, so it always differs:
        // "0123" becomes "0124" and "9999" becomes "0000".
        String wrong = String.format("%04d", (Integer.parseInt(right) + 1) % 10000);
        driver.type(R.id.edit, wrong);
        driver.click(R.id.order_finish);
        driver.waitFor(() -> "收货码错误，请重新输入".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code leaves the stage unchanged and keeps the code screen open.
        assertEquals("delivering", legwork().stage);
        assertEquals(code, driver.top());

        driver.type(R.id.edit, right);
        driver.click(R.id.order_finish);
        driver.waitFor(() -> driver.top() == home);
        // The right code finishes the order, returns home and clears the order code in AppState.
        assertEquals("finished", driver.backend.state().order(ORDER).status);
        assertEquals("26.50", driver.backend.state().order(ORDER).amount);
        assertEquals("", AppState.getInstance().legworkOrderCode);
    }

    @Test
    public void aReceiverWithoutTheCodeGetsItSentAgain() throws IOException {
        RunOrderingActivity errand = linkedErrand();
        pickedUp(errand);
        driver.click(R.id.get_goods);
        driver.click(R.id.no_receive_code);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.send_code).performClick();
        driver.waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // One tap of the send button makes exactly one resend in the backend.
        assertEquals(1, legwork().codeSends);
        dialog.findViewById(R.id.call_phone).performClick();
        driver.settle();
        // The call button in this dialog dials the sender's number shown at the pickup.
        assertEquals("tel:13900000011", driver.outside.get(driver.outside.size() - 1).getDataString());
    }

    @Test
    public void cancellingWithAReasonRefundsTheOrderAndReturnsHome() {
        linkedErrand();
        MainActivity home = (MainActivity) driver.activities.get(0).get();
        driver.click(R.id.cancel_order);
        CancleRunOrderActivity cancel = (CancleRunOrderActivity) driver.top();
        RecyclerView reasons = cancel.findViewById(R.id.reason_list);
        // Waits until the four reasons have loaded from the backend; confirming before a choice is
        // made only shows a toast.
        driver.waitFor(() -> reasons.getAdapter().getItemCount() == 4);

        driver.click(R.id.confirm);
        assertEquals("请选择消单原因", ShadowToast.getTextOfLatestToast());
        // Picking row 1 records that row's reason text on the backend record.
        reasons.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cancle_radio_button).performClick();
        driver.settle();
        driver.click(R.id.confirm);
        clickDialogButton(AlertDialog.BUTTON_POSITIVE, "是否要取消本次订单");
        // The refund and the return home both happen asynchronously, so the test waits for both
        // together.
        driver.waitFor(() -> legwork().refunded && driver.top() == home);
        assertEquals("cancelled", driver.backend.state().order(ORDER).status);
        assertEquals("联系不上寄件人", legwork().cancelReason);
        assertEquals("", AppState.getInstance().legworkOrderCode);
    }

    @Test
    public void theErrandListShowsFinishedOrdersAndOpensTheirDetails() {
        // Noon of 2024-12-18 in Shenzhen: the seeded order was placed and paid the day before.
        driver.backend.state().clock = Clock.fixed(Instant.parse("2024-12-18T04:00:00Z"), ZoneOffset.UTC);
        // The clock must be fixed before startup so the list's query covers the day on which the
        // seeded order was placed.
        driver.loggedInStart();
        ErrandOrderListActivity list = (ErrandOrderListActivity) driver.open(new Intent(driver.app, ErrandOrderListActivity.class));
        assertEquals("跑腿订单", list.titleView.getText().toString());
        RecyclerView rows = list.findViewById(R.id.errand_order_list);
        driver.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("跑腿单", text(row, R.id.include_errand_order_list_type_txt));
        assertEquals("￥ 19.00", text(row, R.id.include_errand_order_list_price_txt));
        assertEquals("已完成", text(row, R.id.include_errand_order_list_status_txt));
        assertEquals("福田口岸", text(row, R.id.include_errand_order_list_location_1_txt));

        row.performClick();
        driver.settle();
        ErrandOrderListDetailsActivity details = (ErrandOrderListDetailsActivity) driver.top();
        RecyclerView info = details.findViewById(R.id.errand_order_info_recycle);
        // The details list has eleven rows: the bill number in row 0, event times in rows 2 and 7,
        // and the receiver's name in row 8.
        driver.waitFor(() -> info.getAdapter().getItemCount() == 11);
        assertEquals("保单寻踪", text(info.findViewHolderForAdapterPosition(0).itemView, R.id.orderListTitleTextView));
        assertEquals("PT20241214001", text(info.findViewHolderForAdapterPosition(0).itemView, R.id.orderListNoTextView));
        assertEquals("2024-12-17 18:20:00", text(info.findViewHolderForAdapterPosition(2).itemView, R.id.orderListNoTextView));
        assertEquals("2024-12-17 18:21:00", text(info.findViewHolderForAdapterPosition(7).itemView, R.id.orderListNoTextView));
        assertEquals("孙女士", text(info.findViewHolderForAdapterPosition(8).itemView, R.id.orderListNoTextView));
    }
}
