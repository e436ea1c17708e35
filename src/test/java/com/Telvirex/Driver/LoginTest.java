/*
 * Robolectric tests of the login screen, reached after the guide with the device located in one
 * city. Each test fills in the phone and password, sets the agreement box and taps login. It then
 * checks the top activity, the latest toast and what reached the backend's call log. The city
 * tests check the detected city and a picked one, both stored in preferences.
 */
package com.Telvirex.Driver;

import android.widget.ExpandableListView;
import android.widget.TextView;

import com.Telvirex.Driver.aty.CityLocationActivity;
import com.Telvirex.Driver.aty.LoginActivity;
import com.tellevik.upbc.cashier.util.PrefsUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Login with phone and password, and the operating city (detected or chosen). */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private AppDriver driver;
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        driver.deviceWithLocation(22.543, 114.058, "440300");
        // Marks the guide as seen, so the later start lands on the login screen the cast expects.
        PrefsUtil.putString(driver.app, "has_guide", "1");
        login = (LoginActivity) driver.laterStart();
    }

    @After
    public void tearDown() {
        driver.shutdown();
    }

    private void fillIn(String phone, String password) {
        driver.type(R.id.login_phone, phone);
        driver.type(R.id.login_pwd, password);
        // Ticking the agreement is part of every fill-in; the agreement test unticks it
        // afterwards.
        login.agreeXy.setChecked(true);
    }

    @Test
    public void detectsTheCityFromTheLocation() {
        assertEquals("深圳市", login.select_city.getText().toString());
        assertEquals("shenzhen", PrefsUtil.getString(driver.app, "city_tag"));
    }

    @Test
    public void seededAccountLogsInToHome() {
        fillIn("13800000001", "123456");
        assertTrue(driver.click(R.id.btn_login) instanceof MainActivity);
        String token = PrefsUtil.getString(driver.app, "token");
        assertTrue(driver.backend.state().tokens.containsKey(token));
        assertEquals("13800000001", PrefsUtil.getString(driver.app, "sp_userPhone"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        fillIn("13800000001", "654321");
        assertTrue(driver.click(R.id.btn_login) instanceof LoginActivity);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        // A refused login stores no token, so the stored value stays empty.
        assertEquals("", PrefsUtil.getString(driver.app, "token"));
    }

    @Test
    public void emptyPhoneIsRefusedWithoutARequest() {
        fillIn("", "123456");
        driver.click(R.id.btn_login);
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        // The client refuses before sending, so the backend's call log never holds the login
        // submit path; the same holds in the agreement test.
        assertFalse(driver.backend.calls().contains("driver.service.example/welcome/loginSubmit"));
    }

    @Test
    public void loginNeedsTheAgreement() {
        fillIn("13800000001", "123456");
        login.agreeXy.setChecked(false);
        driver.click(R.id.btn_login);
        assertEquals("请阅读并同意用户协议及隐私政策后登录", ShadowToast.getTextOfLatestToast());
        assertFalse(driver.backend.calls().contains("driver.service.example/welcome/loginSubmit"));
    }

    @Test
    public void pickedCityIsStoredAndShown() {
        CityLocationActivity cities = (CityLocationActivity) driver.click(R.id.select_city);
        ExpandableListView list = cities.city_list_view;
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
        assertEquals("华东", cities.cityHeadList.get(1).getAlias());
        // Child 0 of group 1 is the second region's first city; the packed position becomes the
        // flat index performItemClick needs, since group headers take rows too.
        int position = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(1, 0));
        list.performItemClick(null, position, 0);

        // Picking a city closes the list and returns to login, which then shows the picked city
        // and stores its tag.
        assertTrue(driver.settle() instanceof LoginActivity);
        assertEquals("hangzhou", PrefsUtil.getString(driver.app, "city_tag"));
        assertEquals("杭州市", ((TextView) driver.top().findViewById(R.id.select_city)).getText().toString());
    }
}
