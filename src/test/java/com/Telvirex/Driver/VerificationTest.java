/*
 * Robolectric tests that drive the driver-verification screens from the home screen through an
 * AppDriver harness backed by a fake backend whose State they both read and change. Each test gets
 * a fresh harness placed at a fixed location and region code, and the harness is shut down
 * afterwards. startAs writes the guide flag and a backend-issued token, so the later start opens
 * MainActivity already logged in as a seeded driver. Tests then click through the add, audit and
 * edit screens, pick photos through the chooser dialog, and check both the UI and the stored
 * verification record.
 */
package com.Telvirex.Driver;

import android.app.Dialog;
import android.widget.ImageView;

import com.Telvirex.Driver.aty.my.AddDriverVerifyActivity;
import com.Telvirex.Driver.aty.my.AuditScheduleActivity;
import com.Telvirex.Driver.aty.my.EditDriverVerifyActivity;
import com.contrarywind.view.WheelView;
import com.tellevik.upbc.cashier.state.AppState;
import com.tellevik.upbc.cashier.util.PrefsUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.LocalDate;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import backend.Reply;
import backend.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Verification documents from home: first submission, progress, and correcting rejected data. */
@RunWith(RobolectricTestRunner.class)
public class VerificationTest {
    /** Seeded driver whose documents were rejected */
    private static final String REJECTED = "13800000002";

    /**
     * Rebuilt before every test, so no screen or backend state carries over between tests.
     */
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        // The location is set before any test starts the app.
        driver.deviceWithLocation(22.543, 114.058, "440300");
    }

    @After
    public void tearDown() {
        // Runs after every test, whether it passed or failed.
        driver.shutdown();
    }

    private State.Driver driverWith(String phone) {
        // Returns the seeded record from the live backend state, and tests assign its fields
        // directly to set up a case before or during a flow.
        return driver.backend.state().driverByPhone(phone);
    }

    /** A later start of the app on which this driver logged in earlier. */
    private MainActivity startAs(String phone) {
        PrefsUtil.putString(driver.app, "has_guide", "1");
        // Both preferences must be written before laterStart reads them; the token is issued by
        // the backend, so its requests are accepted for this driver.
        PrefsUtil.putString(driver.app, "token", driver.backend.state().issueToken(driverWith(phone)));
        // The cast holds only if a stored token leads straight to the home screen.
        return (MainActivity) driver.laterStart();
    }

    private void pickPhoto(int slot, File photo) {
        driver.click(slot);
        // Item 0 of the chooser is taken, and settle runs pending work before the harness hands
        // the file back.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        driver.settle();
        driver.pickPhoto(photo);
    }

    private static int shownIcon(ImageView view) {
        // Gives the resource id the drawable was inflated from, so icons can be compared against
        // R.mipmap ids.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void documentsWithFourPhotosAreUnderReview() throws Exception {
        // With no verification record, the home entry opens the add form rather than the audit
        // screen.
        driverWith("13800000001").verify = null;
        MainActivity main = startAs("13800000001");
        AddDriverVerifyActivity form = (AddDriverVerifyActivity) driver.click(R.id.main_driver_data);
        driver.type(R.id.reall_name_edit, "王建国");
        driver.type(R.id.id_card_edit, "440301198501011234");
        driver.click(R.id.driving_card_edit);
        // Wheel index 4 must map to the mode C1, which the check on the form confirms after the
        // photos.
        Dialog types = ShadowDialog.getLatestDialog();
        ((WheelView) types.findViewById(R.id.options1)).setCurrentItem(4);
        types.findViewById(R.id.btnSubmit).performClick();
        driver.click(R.id.driving_time_edit);
        // The date picker is confirmed unchanged, so the sent date is today, which is why
        // driverTime equals LocalDate.now().
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick();
        pickPhoto(R.id.id_card_true, driver.photoFile("front"));
        pickPhoto(R.id.ic_id_card_false, driver.photoFile("back"));
        pickPhoto(R.id.ic_hand_id_card, driver.photoFile("hold"));
        pickPhoto(R.id.drive_licence, driver.photoFile("licence"));
        assertEquals("C1", form.drivingCardEdit.getText().toString());

        // A successful submit returns to the home screen and sets status "0" in the backend, the
        // label and AppState alike.
        assertTrue(driver.click(R.id.submit_btn) instanceof MainActivity);
        assertEquals("提交成功，请等待审核！", ShadowToast.getTextOfLatestToast());
        State.Verify verify = driverWith("13800000001").verify;
        assertEquals("0", verify.status);
        assertEquals("C1", verify.driverCardMode);
        assertEquals(LocalDate.now().toString(), verify.driverTime);
        assertEquals("审核中", main.account_status_value.getText().toString());
        assertEquals("0", AppState.getInstance().verifyStatus);

        // Now that the status is "0", the same entry opens the audit screen instead of the form.
        AuditScheduleActivity audit = (AuditScheduleActivity) driver.click(R.id.main_driver_data);
        assertEquals(R.mipmap.verify_state_review, shownIcon(audit.verifyImg));
        assertFalse(audit.fail_btn.isShown());
    }

    @Test
    public void rejectedDataShowsItsRemarks() {
        MainActivity main = startAs(REJECTED);
        assertEquals("审核不通过", main.account_status_value.getText().toString());
        AuditScheduleActivity audit = (AuditScheduleActivity) driver.click(R.id.main_driver_data);
        assertEquals(R.mipmap.verify_state_rejected, shownIcon(audit.verifyImg));
        assertEquals("驾驶证照片不清晰请重新上传", audit.remarkTv.getText().toString());
        assertTrue(audit.fail_btn.isShown());
    }

    @Test
    public void theEditScreenResubmitsRejectedDataWithANewPhoto() throws Exception {
        startAs(REJECTED);
        driver.click(R.id.main_driver_data);
        // The edit form is filled from the stored record, shown by the four field checks.
        EditDriverVerifyActivity edit = (EditDriverVerifyActivity) driver.click(R.id.fail_btn);
        assertEquals("李明", edit.reallNameEdit.getText().toString());
        assertEquals("440301199205156789", edit.idCardEdit.getText().toString());
        assertEquals("C1", edit.drivingCardEdit.getText().toString());
        assertEquals("2016-08-20", edit.drivingTimeEdit.getText().toString());
        File licence = driver.photoFile("sharp-licence");
        // Only the licence photo is replaced; the other photos keep their stored hashes.
        pickPhoto(R.id.drive_licence_iv, licence);

        assertTrue(driver.click(R.id.submit) instanceof MainActivity);
        assertEquals("修改成功，请等待审核！", ShadowToast.getTextOfLatestToast());
        State.Verify verify = driverWith(REJECTED).verify;
        assertEquals("0", verify.status);
        // Resubmitting clears the rejection remarks.
        assertNull(verify.remarks);
        // The images map is expected to hold just the new upload, so its first key is the new
        // licence hash, while the portrait hash keeps its seeded value.
        assertEquals(driver.backend.state().images.keySet().iterator().next(), verify.driverCardHash);
        assertEquals("5eed0001", verify.idCardPortraitHash);
        assertEquals("C1", verify.driverCardMode);
        assertEquals("2016-08-20", verify.driverTime);
    }

    @Test
    public void anEditOfTheNameAloneSendsTheShownCardModeAndDate() {
        startAs(REJECTED);
        driver.click(R.id.main_driver_data);
        driver.click(R.id.fail_btn);
        driver.type(R.id.reall_name_edit, "李明明");
        Map<String, String> sent = new HashMap<>();
        // Replaces the submit handling with one that records the posted form and replies with
        // success.
        driver.backend.route("driver.service.example/verify/editDriverVerifySubmit", c -> {
            sent.putAll(c.form);
            return Reply.ok(Collections.emptyMap());
        });

        driver.click(R.id.submit);
        assertEquals("李明明", sent.get("real_name"));
        assertEquals("C1", sent.get("driver_card_mode"));
        // The untouched mode and date are still sent as shown on the form, not left empty.
        assertEquals("2016-08-20", sent.get("driver_time"));
    }

    @Test
    public void dataAlreadyBackInReviewCannotBeEdited() {
        startAs(REJECTED);
        driver.click(R.id.main_driver_data);
        driver.click(R.id.fail_btn);
        // The status changes after the form has opened, so only the check at submit time can
        // refuse the edit; the app stays on the edit screen and the remarks are kept.
        driverWith(REJECTED).verify.status = "0";

        assertTrue(driver.click(R.id.submit) instanceof EditDriverVerifyActivity);
        assertEquals("资料审核中或已通过，不可修改", ShadowToast.getTextOfLatestToast());
        assertEquals("驾驶证照片不清晰请重新上传", driverWith(REJECTED).verify.remarks);
    }
}
