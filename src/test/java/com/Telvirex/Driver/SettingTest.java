/*
 * Robolectric tests cover the settings screen opened from home, using AppDriver to start the app,
 * click views, type text and settle queued work, while the backend state and prefs are inspected
 * directly. settings() gives each test a logged-in start with settings on top. Tests then act
 * through dialogs with press, which always works on the newest dialog, or simulate a process
 * restart with restart(). Several tests cover what survives: switch and partner choices live in
 * prefs and outlast a restart, while logout clears the token, the socket and the activity stack.
 */
package com.Telvirex.Driver;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.Telvirex.Driver.aty.LoginActivity;
import com.Telvirex.Driver.aty.ShareUrlActivity;
import com.Telvirex.Driver.aty.my.ChangeMyActivity;
import com.Telvirex.Driver.aty.my.UploadCodeActivity;
import com.Telvirex.Driver.aty.my.bank.MyBankActivity;
import com.Telvirex.Driver.aty.setting.ChangePwdActivity;
import com.Telvirex.Driver.aty.setting.DriverOutActivity;
import com.Telvirex.Driver.aty.setting.NavigationPreferenceActivity;
import com.Telvirex.Driver.aty.setting.ParentStatusActivity;
import com.Telvirex.Driver.aty.setting.SettingActivity;
import com.Telvirex.Driver.socket.KeepLiveService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.loc.diagnose.problem.DiagnoseActivity;
import com.tellevik.upbc.cashier.socket.SocketClient;
import com.tellevik.upbc.cashier.util.AccountUtils;
import com.tellevik.upbc.cashier.util.PrefsUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Settings from home: switches, entries, update check, password change, partner-status filter, logout. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        driver.deviceWithLocation(22.543, 114.058, "440300");
    }

    @After
    public void tearDown() {
        driver.shutdown();
    }

    /**
     * Each test starts logged in and taps the home settings entry. The cast fails if anything
     * other than settings ends up on top.
     */
    private SettingActivity settings() {
        driver.loggedInStart();
        return (SettingActivity) driver.click(R.id.main_open_setting);
    }

    /** The app's process ends: its screens and its service stop (the next start begins afresh). */
    static void restart(AppDriver driver) {
        // finishAll empties the app's activity stack. The keep-alive service is stopped and queued
        // work settles, so the next start builds everything anew.
        AccountUtils.finishAll();
        driver.app.stopService(new Intent(driver.app, KeepLiveService.class));
        driver.settle();
    }

    /** Presses a button of the dialog on top (a confirm or the update dialog) and settles. */
    private void press(int which) {
        // getLatestAlertDialog returns the most recently shown dialog, so this presses whichever
        // dialog came last.
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        driver.settle();
    }

    @Test
    public void switchesKeepTheirStateInPrefs() {
        SettingActivity settings = settings();
        // The first start turned voice and vibration on
        assertTrue(settings.settingVoice.isChecked());
        assertTrue(settings.settingShake.isChecked());
        assertFalse(settings.compatibility_shake.isChecked());
        assertEquals("版本1.0.0", settings.setting_check_version.getText().toString());

        settings.compatibility_shake.toggle();
        settings.settingShake.toggle();
        // The clock advances one second before prefs are read, which gives any delayed or posted
        // work time to run.
        driver.advance(java.time.Duration.ofSeconds(1));
        assertTrue(PrefsUtil.getBoolean(driver.app, "sp_compatibility"));
        assertFalse(PrefsUtil.getBoolean(driver.app, "sp_vibrator"));

        // Settings is closed and reopened from home, so the second screen reads its switches back
        // from prefs.
        settings.finish();
        driver.settle();
        SettingActivity again = (SettingActivity) driver.click(R.id.main_open_setting);
        assertTrue(again.compatibility_shake.isChecked());
        assertFalse(again.settingShake.isChecked());
        assertTrue(again.settingVoice.isChecked());
    }

    @Test
    public void compatibilityModeHidesTheTripScreensWebPage() {
        SettingActivity settings = settings();
        settings.compatibility_shake.toggle();
        driver.advance(java.time.Duration.ofSeconds(1));
        // The restart comes after the pref is written, so the trip screen built afterwards reads
        // compatibility mode fresh.
        restart(driver);
        CruiseActivity trip = TripTest.onTrip(driver);
        assertEquals(android.view.View.GONE, trip.web_view.getVisibility());
    }

    @Test
    public void entriesOpenTheirScreens() {
        settings();
        // Each row pairs an entry's view id with the activity class it should open. The loop
        // clicks the entry, checks the class, finishes that screen and expects settings back on
        // top.
        Object[][] entries = {{R.id.changeMy, ChangeMyActivity.class}, {R.id.change, ChangePwdActivity.class},
                {R.id.upload, UploadCodeActivity.class}, {R.id.parentOrder, ParentStatusActivity.class},
                {R.id.privacy, ShareUrlActivity.class}, {R.id.diagnose, DiagnoseActivity.class},
                {R.id.driverOut, DriverOutActivity.class}, {R.id.myBank, MyBankActivity.class},
                {R.id.navigationLike, NavigationPreferenceActivity.class}};
        for (Object[] entry : entries) {
            assertEquals(entry[1], driver.click((Integer) entry[0]).getClass());
            driver.top().finish();
            assertTrue(driver.settle() instanceof SettingActivity);
        }
    }

    @Test
    public void aNewerVersionShowsTheUpdateDialog() {
        settings();
        // Raising the backend release version to 101 makes the check find a newer version than the
        // installed 1.0.0.
        driver.backend.state().appRelease.appVersion = "101";
        driver.click(R.id.action);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("1.修复已知问题\n2.优化听单体验", shadowMessage(dialog));
        // No way to put a forced update off
        assertTrue(dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility() != android.view.View.VISIBLE);

        press(AlertDialog.BUTTON_POSITIVE);
        // driver.outside collects intents sent outside the app, and the last one is the download
        // opened by the positive button.
        Intent download = driver.outside.get(driver.outside.size() - 1);
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("https://normal.service.example/app/driver-1.0.0.apk", download.getDataString());
        // A forced update stays up
        assertTrue(dialog.isShowing());
    }

    @Test
    public void theSameVersionIsCurrent() {
        settings();
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        driver.click(R.id.action);
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
        // The same dialog instance being latest shows that no update dialog was opened.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() == before);
    }

    private static String shadowMessage(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private AlertDialog changePassword(String old, String now) {
        settings();
        driver.click(R.id.change);
        driver.type(R.id.old_pwd, old);
        driver.type(R.id.new_pwd, now);
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        driver.click(R.id.bt_confirm);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The method returns null when no new dialog appeared, meaning the input was refused
        // before the confirmation step.
        return confirm == before ? null : confirm;
    }

    @Test
    public void aChangedPasswordIsTheNextLogins() {
        assertEquals("确定修改密码?", shadowMessage(changePassword("123456", "abc12345")));
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.top() instanceof SettingActivity);

        driver.click(R.id.logout);
        press(AlertDialog.BUTTON_POSITIVE);
        LoginActivity login = (LoginActivity) driver.top();
        driver.type(R.id.login_phone, "13800000001");
        driver.type(R.id.login_pwd, "123456");
        login.agreeXy.setChecked(true);
        driver.click(R.id.btn_login);
        // After the change the old password no longer logs in, and the new one reaches home.
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        driver.type(R.id.login_pwd, "abc12345");
        assertTrue(driver.click(R.id.btn_login) instanceof MainActivity);
    }

    @Test
    public void aWrongOldPasswordShowsTheServersMessage() {
        changePassword("654321", "abc12345");
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.top() instanceof ChangePwdActivity);
        // The seeded driver's stored password is left unchanged after the refusal.
        assertEquals("123456", driver.backend.state().drivers.get(0).password);
    }

    @Test
    public void aShortNewPasswordIsRefusedWithoutARequest() {
        assertNull(changePassword("123456", "abc"));
        assertEquals("请设置6~20位密码", ShadowToast.getTextOfLatestToast());
        // A refused password sends no edit request to the backend.
        assertFalse(driver.backend.calls().contains("driver.service.example/mine/editPasswordSubmit"));
    }

    @Test
    public void logoutRevokesTheTokenAndTheLoginGuardHoldsHome() {
        settings();
        // The test waits for the socket link first, so logout has a connection to close.
        driver.waitFor(() -> driver.backend.calls().contains("socket:link"));
        String token = PrefsUtil.getString(driver.app, "token");
        driver.click(R.id.logout);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定要退出吗？", shadowMessage(confirm));
        // The dialogs' buttons are written in the theme blue
        assertEquals(ContextCompat.getColor(driver.app, R.color.ns_radio_group_text_color_selector),
                confirm.getButton(AlertDialog.BUTTON_POSITIVE).getCurrentTextColor());
        press(AlertDialog.BUTTON_POSITIVE);

        LoginActivity login = (LoginActivity) driver.top();
        // Only the login screen is left on the activity stack.
        assertEquals(1, AccountUtils.getActivityStack().size());
        assertFalse(driver.backend.state().tokens.containsKey(token));
        assertEquals("", PrefsUtil.getString(driver.app, "token"));
        assertNull(PrefsUtil.getDetail(driver.app, "TOKEN_DE"));
        assertNull(SocketClient.getInstance().webSocket);

        // Navigating to the home route while logged out is held back, and the same login instance
        // stays on top.
        ARouter.getInstance().build("/app/MainAty").navigation();
        assertTrue(driver.settle() == login);
    }

    @Test
    public void partnerStatusChoicesSurviveARestart() {
        settings();
        ParentStatusActivity partners = (ParentStatusActivity) driver.click(R.id.parentOrder);
        assertTrue(partners.robOrder.isChecked());
        assertTrue(partners.waitPay.isChecked());
        partners.robOrder.performClick();
        partners.waitPay.performClick();
        // Each click immediately writes its box's pref; these two are the values the test expects
        // for the boxes it unchecked.
        assertEquals(-1, PrefsUtil.getInt(driver.app, "sp_parent_three"));
        assertEquals(1, PrefsUtil.getInt(driver.app, "sp_parent_one"));

        restart(driver);
        driver.laterStart();
        driver.click(R.id.main_open_setting);
        ParentStatusActivity again = (ParentStatusActivity) driver.click(R.id.parentOrder);
        CheckBox[] boxes = {again.noListenOrder, again.listeningOrder, again.robOrder, again.joinOrder, again.goOnWay,
                again.waitOrder, again.servicing, again.serviceWait, again.waitPay};
        // Every box stays checked except robOrder (index 2) and waitPay (index 8), the two that
        // were clicked before the restart.
        boolean[] expected = {true, true, false, true, true, true, true, true, false};
        for (int i = 0; i < boxes.length; i++) {
            assertEquals("box " + i, expected[i], boxes[i].isChecked());
        }
    }
}
