/*
 * Robolectric tests of the driver's profile, phone-number change and collection-code uploads, run
 * against a fresh AppDriver whose in-process backend keeps a State of drivers, SMS codes, tokens
 * and stored images. Each test logs a seeded driver in by writing a backend-issued token to
 * preferences before starting, then opens the screen by its ARouter path and drives it with taps,
 * typing and picked photos. Results are checked both on the views and in the backend State, and
 * endpoint call counts come from the backend's call log. The AppDriver is built in setUp and shut
 * down in tearDown, so no state crosses tests.
 */
package com.Telvirex.Driver;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.Telvirex.Driver.aty.LoginActivity;
import com.Telvirex.Driver.aty.my.ChangeMyActivity;
import com.Telvirex.Driver.aty.my.ChangePhoneOneActivity;
import com.Telvirex.Driver.aty.my.ChangePhoneTwoActivity;
import com.Telvirex.Driver.aty.my.UploadCodeActivity;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tellevik.upbc.cashier.util.PrefsUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import backend.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Profile, phone number change and collection codes, opened by route as the "Me" and settings pages do. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Seeded driver used by most tests; the avatar test expects the name 王建国 and the phone-change
     * test expects driver code D20240001 to move with the number.
     */
    private static final String PHONE = "13800000001";
    /** Seeded driver who has not set a nickname */
    private static final String NO_NICKNAME = "13800000002";
    /**
     * Target of the phone change; the code-order test also checks that no SMS code gets stored for
     * it while the old phone is unchecked.
     */
    private static final String NEW_PHONE = "13900000008";

    /**
     * New for each test; gives access to the app, the backend State and the backend's record of
     * calls.
     */
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        // Sets the device location and area code before any test starts the app.
        driver.deviceWithLocation(22.543, 114.058, "440300");
        PrefsUtil.putString(driver.app, "has_guide", "1");
    }

    @After
    public void tearDown() {
        driver.shutdown();
    }

    /**
     * Reads the live backend State, so it reflects what the app has written; after a phone change
     * the old number yields null.
     */
    private State.Driver driverWith(String phone) {
        return driver.backend.state().driverByPhone(phone);
    }

    /** Home of this driver (logged in earlier), then the profile as the "Me" page opens it. */
    private ChangeMyActivity profileOf(String phone) {
        startAs(phone);
        // settle runs the pending work and returns the activity left on top, which the cast
        // requires to be the profile.
        ARouter.getInstance().build("/changeMy/ChangeMyAty").navigation();
        return (ChangeMyActivity) driver.settle();
    }

    private void startAs(String phone) {
        // The token is issued by the backend for the seeded driver and stored under "token" before
        // the start, so the app starts already logged in as that driver.
        PrefsUtil.putString(driver.app, "token", driver.backend.state().issueToken(driverWith(phone)));
        driver.laterStart();
    }

    private long calls(String hostPath) {
        // Counts exact matches of host plus path in the backend's call log, so a second request to
        // the same endpoint shows up as 2.
        return driver.backend.calls().stream().filter(hostPath::equals).count();
    }

    /**
     * Depth-first search of the view tree for the first EditText, used to reach the input inside
     * the nickname dialog; returns null when the tree holds none.
     */
    private static EditText editTextIn(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editTextIn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Taps the photo slot, picks the first item of the dialog it opens and settles before
     * AppDriver hands the file back as the chosen photo.
     */
    private void pickPhoto(int slot, File photo) {
        driver.click(slot);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        driver.settle();
        driver.pickPhoto(photo);
    }

    @Test
    public void theNicknameIsSavedWhenEmptyAndRefusedWhenSet() {
        ChangeMyActivity profile = profileOf(NO_NICKNAME);
        assertEquals("", profile.userNameNumber.getText().toString());
        assertEquals("未知", profile.userSexNumber.getText().toString());
        // With no nickname set, tapping the name opens an input dialog; the text is typed into its
        // EditText and the positive button submits it.
        driver.click(R.id.user_name_number);
        AlertDialog input = ShadowAlertDialog.getLatestAlertDialog();
        editTextIn(input.getWindow().getDecorView()).setText("小李");
        input.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Settling lets the submit request finish before both the view and the backend record are
        // checked.
        driver.settle();
        assertEquals("小李", profile.userNameNumber.getText().toString());
        assertEquals("小李", driverWith(NO_NICKNAME).name);

        // Once a name is set, the same tap only shows a refusal message; a count of exactly one
        // editDriverSubmit call shows that no second request went out.
        driver.click(R.id.user_name_number);
        assertEquals("昵称不可修改,如需修改请联系客服", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(1, calls("driver.service.example/mine/editDriverSubmit"));
    }

    @Test
    public void aNewAvatarIsUploadedSavedAndShownBack() throws Exception {
        profileOf(PHONE);
        pickPhoto(R.id.avatar, driver.photoFile("avatar"));
        // Takes the first stored image hash, expecting the uploaded avatar to be the only image
        // the backend holds.
        String hash = driver.backend.state().images.keySet().iterator().next();
        assertEquals(hash, driverWith(PHONE).logoHash);
        // The name stays unchanged, so saving the avatar must not overwrite other profile fields.
        assertEquals("王建国", driverWith(PHONE).name);
        // the avatar shown back is fetched from the URL the profile got for it
        driver.waitFor(() -> driver.backend.calls().contains("normal.service.example/qiniu/image"));
    }

    @Test
    public void thePhoneChangesThroughBothCodesAndTheNewPhoneLogsIn() {
        ChangeMyActivity profile = profileOf(PHONE);
        ChangePhoneOneActivity one = (ChangePhoneOneActivity) driver.click(R.id.user_phone);
        assertEquals("+86 " + PHONE, one.changOldPhone.getText().toString());
        // The old phone's code is read back from the backend State under the old_phone_driver
        // scene, so no real SMS is needed.
        driver.type(R.id.v_code, driver.backend.state().smsCode("old_phone_driver", PHONE));
        assertTrue(driver.click(R.id.next) instanceof ChangePhoneTwoActivity);
        driver.type(R.id.new_phone, NEW_PHONE);
        // The new phone's code only exists after get_code has asked for it, so this click has to
        // come before the code is read under new_phone_driver.
        driver.click(R.id.get_code);
        driver.type(R.id.v_code, driver.backend.state().smsCode("new_phone_driver", NEW_PHONE));
        assertTrue(driver.click(R.id.submit) instanceof ChangeMyActivity);
        assertTrue(ShadowToast.showedToast("修改成功"));
        // The profile instance opened at the start is still the one on screen, and it now shows
        // the new number.
        assertEquals(NEW_PHONE, profile.userPhoneNumber.getText().toString());
        // The same driver record has moved: its driver code carries over, and the old number no
        // longer finds a driver.
        State.Driver moved = driverWith(NEW_PHONE);
        assertEquals("D20240001", moved.driverCode);
        assertNull(driverWith(PHONE));
        // The token stored on the device is still one the backend knows after the change.
        assertTrue(driver.backend.state().tokens.containsKey(PrefsUtil.getString(driver.app, "token")));

        // logged out (as settings or an expired session do): the login screen
        PrefsUtil.remove(driver.app, "token");
        // With the token removed, the login screen is routed to directly.
        ARouter.getInstance().build("/login/LoginAty").navigation();
        LoginActivity login = (LoginActivity) driver.settle();
        driver.type(R.id.login_phone, NEW_PHONE);
        driver.type(R.id.login_pwd, "123456");
        login.agreeXy.setChecked(true);
        // Logging in with the new number must reach MainActivity, which shows the backend now
        // finds the driver by it.
        assertTrue(driver.click(R.id.btn_login) instanceof MainActivity);
    }

    @Test
    public void openingThePhoneChangeSendsTheOldPhoneOneCode() {
        profileOf(PHONE);
        // Opening the phone-change screen by itself sends one code to the old phone.
        driver.click(R.id.user_phone);
        // waitFor polls until the success toast appears, and settle then flushes the remaining
        // work, so an extra send would still be counted.
        driver.waitFor(() -> ShadowToast.showedToast("发送成功"));
        driver.settle();
        assertEquals(1, calls("normal.service.example/msg/sendMsg"));
    }

    @Test
    public void theNewPhonesCodeNeedsTheOldPhoneCheckedFirst() {
        profileOf(PHONE);
        driver.click(R.id.user_phone);
        // Enters whichever of 000000 and 111111 differs from the issued code, so the code is wrong
        // whatever the backend generated.
        driver.type(R.id.v_code, "000000".equals(driver.backend.state().smsCode("old_phone_driver", PHONE)) ? "111111" : "000000");
        // A failed check keeps the driver on step one.
        assertTrue(driver.click(R.id.next) instanceof ChangePhoneOneActivity);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        // Step two is opened by its route, skipping the old-phone check; asking for the new
        // phone's code is then refused with 请先验证原手机号, and no code is stored for the new phone.
        ARouter.getInstance().build("/chang/ChangePhoneTwo").navigation();
        driver.settle();
        driver.type(R.id.new_phone, NEW_PHONE);
        driver.click(R.id.get_code);
        assertEquals("请先验证原手机号", ShadowToast.getTextOfLatestToast());
        assertNull(driver.backend.state().smsCode("new_phone_driver", NEW_PHONE));
    }

    @Test
    public void bothCollectionCodesAreUploadedAndStored() throws Exception {
        startAs(PHONE);
        // as the settings page opens it
        ARouter.getInstance().build("/upload/uploadAty").withInt("with_set", 1).navigation();
        UploadCodeActivity codes = (UploadCodeActivity) driver.settle();
        pickPhoto(R.id.code_wx, driver.photoFile("wechat-code"));
        // Each upload fills its own hash field on the driver, and the WeChat hash is read before
        // the Alipay upload.
        String wechat = driverWith(PHONE).collectionImgHash;
        assertTrue(driver.backend.state().images.containsKey(wechat));
        pickPhoto(R.id.code_zfb, driver.photoFile("alipay-code"));
        String alipay = driverWith(PHONE).collectionImgAlHash;
        assertTrue(driver.backend.state().images.containsKey(alipay));
        // The two photos differ, so the two stored hashes must differ as well.
        assertTrue(!wechat.equals(alipay));
        // Re-reading the WeChat field after the Alipay upload shows that the second upload did not
        // overwrite the first field.
        assertEquals(wechat, driverWith(PHONE).collectionImgHash);

        // Back is delivered straight to the screen's onKeyDown as a key-down event, after which
        // MainActivity must be on top.
        codes.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(driver.settle() instanceof MainActivity);
    }
}
