/*
 * Robolectric tests of registering a new driver. Step one takes a phone, an SMS code read back
 * from the backend State and a password entered twice; step two takes a name, an ID number, a
 * licence class and date and four photos; a separate H5 form reports its result through a
 * JavaScript interface. stepOneWithCode starts the logged-out app and goes from the login screen's
 * register link to a sent code, after which fillStepOne and pickPhoto fill the forms. The checks
 * cover the extras handed to step two, what the backend stored, the codes it issued or withheld,
 * and that the new driver can then log in.
 */
package com.Telvirex.Driver;

import android.app.Activity;
import android.app.AlertDialog;

import com.Telvirex.Driver.aty.DriverRegister2Activity;
import com.Telvirex.Driver.aty.DriverRegisterActivity;
import com.Telvirex.Driver.aty.LoginActivity;
import com.Telvirex.Driver.aty.RegistActivity;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tellevik.upbc.cashier.util.PrefsUtil;
import com.tellevik.upbc.cashier.web.AndroidJsInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Clock;
import java.time.Duration;

import backend.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Driver registration: SMS code and password, documents with four photos, and the H5 form. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {
    /**
     * A phone with no seeded driver; 13800000001 is used where an already registered phone is
     * needed.
     */
    private static final String PHONE = "13900000009";
    /**
     * Scene under which the backend keeps registration codes; issuedCode reads it.
     */
    private static final String REGISTER = "register_phone_driver_new";

    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        driver.deviceWithLocation(22.543, 114.058, "440300");
        PrefsUtil.putString(driver.app, "has_guide", "1");
    }

    @After
    public void tearDown() {
        driver.shutdown();
    }

    /** From the login screen's register link to step one, with a code sent to the phone. */
    private DriverRegisterActivity stepOneWithCode(String phone) {
        // Starts with no token, so the login screen is on top and its user_register link opens
        // step one.
        driver.laterStart();
        DriverRegisterActivity register = (DriverRegisterActivity) driver.click(R.id.user_register);
        driver.type(R.id.phone_edit, phone);
        driver.click(R.id.get_verification_tv);
        return register;
    }

    private void fillStepOne(String code, String password, String confirmation) {
        driver.type(R.id.verify_code_edit, code);
        driver.type(R.id.password_edit, password);
        driver.type(R.id.confirm_password_edit, confirmation);
    }

    private String issuedCode(String phone) {
        // Null when the backend holds no code for the phone, as after a successful registration or
        // a refused send.
        return driver.backend.state().smsCode(REGISTER, phone);
    }

    private void pickPhoto(int slot, File photo) {
        driver.click(slot);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        driver.settle();
        driver.pickPhoto(photo);
    }

    @Test
    public void stepOneSendsACodeAndOpensStepTwoWithIt() {
        DriverRegisterActivity register = stepOneWithCode(PHONE);
        // The city comes from the location set in setUp, and the send button is disabled once a
        // send has succeeded.
        assertEquals("深圳市", register.select_city_tv.getText().toString());
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        assertFalse(register.get_verification_tv.isEnabled());
        String code = issuedCode(PHONE);
        assertEquals(6, code.length());

        fillStepOne(code, "abc123", "abc123");
        Activity next = driver.click(R.id.next_step_tv);
        assertTrue(next instanceof DriverRegister2Activity);
        // Step two receives the phone, the code and the password as intent extras; step one itself
        // does not register anyone.
        assertEquals(PHONE, next.getIntent().getStringExtra("phone"));
        assertEquals(code, next.getIntent().getStringExtra("v_code"));
        assertEquals("abc123", next.getIntent().getStringExtra("pwd"));
    }

    @Test
    public void stepTwoRegistersTheDriverWhoThenLogsIn() throws Exception {
        stepOneWithCode(PHONE);
        fillStepOne(issuedCode(PHONE), "abc123", "abc123");
        DriverRegister2Activity form = (DriverRegister2Activity) driver.click(R.id.next_step_tv);
        driver.type(R.id.user_edit, "赵六");
        driver.type(R.id.user_card_edit, "440301199001011234");
        // The licence class and date are picked in dialogs whose confirm_tv accepts the
        // preselected values, which the asserts show to be A1 and today's date.
        driver.click(R.id.driver_licence_tv);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        driver.click(R.id.driver_licence_time_tv);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        // A separate file for each slot, so each stored hash can be matched to the slot it came
        // from.
        File[] photos = {driver.photoFile("front"), driver.photoFile("back"), driver.photoFile("hold"), driver.photoFile("licence")};
        pickPhoto(R.id.id_card_true, photos[0]);
        pickPhoto(R.id.ic_id_card_false, photos[1]);
        // driver_card_true takes the hand-held ID photo, which the backend stores as
        // idCardHoldHash; driver_card_false takes the licence.
        pickPhoto(R.id.driver_card_true, photos[2]);
        pickPhoto(R.id.driver_card_false, photos[3]);
        assertEquals("A1", form.driver_licence_tv.getText().toString());

        // A successful registration lands on the login screen with status "0" and the shenzhen
        // city tag; the code is used up, so issuedCode then returns null.
        assertTrue(driver.click(R.id.next_step_tv) instanceof LoginActivity);
        State.Driver registered = driver.backend.state().driverByPhone(PHONE);
        assertEquals("shenzhen", registered.cityTag);
        assertEquals("0", registered.verify.status);
        assertEquals("440301199001011234", registered.verify.idCard);
        assertEquals(java.time.LocalDate.now().toString(), registered.verify.driverTime);
        assertEquals(sha1(photos[0]), registered.verify.idCardPortraitHash);
        assertEquals(sha1(photos[2]), registered.verify.idCardHoldHash);
        assertEquals(sha1(photos[3]), registered.verify.driverCardHash);
        assertNull(issuedCode(PHONE));

        driver.type(R.id.login_phone, PHONE);
        driver.type(R.id.login_pwd, "abc123");
        ((LoginActivity) driver.top()).agreeXy.setChecked(true);
        assertTrue(driver.click(R.id.btn_login) instanceof MainActivity);
    }

    /**
     * Hex SHA-1 of the file's bytes, two lowercase digits per byte, the form the stored hash
     * fields are compared in.
     */
    private static String sha1(File file) throws Exception {
        StringBuilder out = new StringBuilder();
        for (byte b : java.security.MessageDigest.getInstance("SHA-1").digest(Files.readAllBytes(file.toPath()))) {
            out.append(String.format("%02x", b));
        }
        return out.toString();
    }

    @Test
    public void aWrongOrExpiredCodeShowsTheServersMessage() {
        stepOneWithCode(PHONE);
        String code = issuedCode(PHONE);
        // Enters whichever of 000000 and 111111 differs from the issued code, so the first attempt
        // is wrong whatever the backend generated.
        fillStepOne(code.equals("000000") ? "111111" : "000000", "abc123", "abc123");
        assertTrue(driver.click(R.id.next_step_tv) instanceof DriverRegisterActivity);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        State state = driver.backend.state();
        // Moves only the backend State's clock, smsCodeMinutes plus one minute ahead, so the
        // correct code now counts as expired while the device time stays unchanged.
        state.clock = Clock.offset(Clock.systemUTC(), Duration.ofMinutes(state.smsCodeMinutes + 1));
        driver.type(R.id.verify_code_edit, code);
        assertTrue(driver.click(R.id.next_step_tv) instanceof DriverRegisterActivity);
        assertEquals("验证码已过期，请重新获取", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMismatchedConfirmationIsRefusedWithoutARequest() {
        DriverRegisterActivity register = stepOneWithCode(PHONE);
        fillStepOne(issuedCode(PHONE), "abc123", "abc124");
        // The mismatch is caught on the device: the error shows under the confirmation, and
        // getRegisterStatus is never called.
        assertTrue(driver.click(R.id.next_step_tv) instanceof DriverRegisterActivity);
        assertEquals("两次密码输入不一致,请重新输入", register.confirm_password_error_tv.getText().toString());
        assertFalse(driver.backend.calls().contains("driver.service.example/Welcome/getRegisterStatus"));
    }

    @Test
    public void aRegisteredPhoneGetsNoCode() {
        // For an already registered phone, the send is refused, the button stays enabled for
        // another try, and no code is stored.
        DriverRegisterActivity register = stepOneWithCode("13800000001");
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        assertTrue(register.get_verification_tv.isEnabled());
        assertNull(issuedCode("13800000001"));
    }

    @Test
    public void stepTwoNeedsAllFourPhotos() throws Exception {
        stepOneWithCode(PHONE);
        fillStepOne(issuedCode(PHONE), "abc123", "abc123");
        driver.click(R.id.next_step_tv);
        driver.type(R.id.user_edit, "赵六");
        driver.type(R.id.user_card_edit, "440301199001011234");
        driver.click(R.id.driver_licence_tv);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        driver.click(R.id.driver_licence_time_tv);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        pickPhoto(R.id.id_card_true, driver.photoFile("front"));
        pickPhoto(R.id.ic_id_card_false, driver.photoFile("back"));
        // The driver_card_true slot is left empty, so the submit stays on step two with its toast
        // and registerDriverSubmit is never sent.
        pickPhoto(R.id.driver_card_false, driver.photoFile("licence"));

        assertTrue(driver.click(R.id.next_step_tv) instanceof DriverRegister2Activity);
        assertEquals("手持身份证照不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(driver.backend.calls().contains("driver.service.example/Welcome/registerDriverSubmit"));
    }

    @Test
    public void theH5FormShowsTheInitialPasswordAndCloses() {
        driver.laterStart();
        ARouter.getInstance().build("/regist/RegistAty").navigation();
        RegistActivity regist = (RegistActivity) driver.settle();
        String url = shadowOf(regist.agentWeb.getWebCreator().getWebView()).getLastLoadedUrl();
        // With no one logged in, the form's URL carries an empty token and the city tag derived
        // from the location.
        assertTrue(url, url.startsWith("https://h5.app.example/#/pages/register/register?token=&city_tag=shenzhen"));

        // The page reports its result through the "android" object the screen gave its web view.
        AndroidJsInterface android = (AndroidJsInterface) shadowOf(regist.agentWeb.getWebCreator().getWebView())
                .getJavascriptInterface("android");
        // A result of "1" with the phone counts as success. The dialog then shows the initial
        // password, here 000009, which equals PHONE's last six digits, and its positive button
        // leads to the login screen.
        android.registerResult("1", PHONE);
        driver.settle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您的初始密码为:000009", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(driver.settle() instanceof LoginActivity);
    }
}
