/*
 * Robolectric tests drive the driver app through resignation with an AppDriver and check both the
 * screens and the backend's recorded State. Each test builds a fresh AppDriver with a device
 * location, resets the Alipay host and looks up the seeded account. resignation() then logs in
 * from the start and opens the resignation page, and the test taps on from there. Order matters: a
 * balance or pref seeded before resignation() shows on the page, while an order changed after it
 * affects only the later submit.
 */
package com.Telvirex.Driver;

import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.Telvirex.Driver.aty.CityLocationActivity;
import com.Telvirex.Driver.aty.LoginActivity;
import com.Telvirex.Driver.aty.setting.DriverOutActivity;
import com.Telvirex.Driver.aty.setting.DriverOutReasonActivity;
import com.tellevik.upbc.cashier.socket.SocketClient;
import com.tellevik.upbc.cashier.util.PrefsUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Leaving the platform from the settings: Alipay binding, the balance cashed out first, the reasons, then login refused. */
@RunWith(RobolectricTestRunner.class)
public class ResignationTest {
    /**
     * The login form and the backend lookup both use this phone, so it must match a driver seeded
     * in the backend's state.
     */
    private static final String PHONE = "13800000001";

    private AppDriver driver;
    /**
     * The backend's own record for this driver. Tests read its balance, and they write to it only
     * while holding the state's lock.
     */
    private State.Driver account;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        driver.deviceWithLocation(22.543, 114.058, "440300");
        // AlipayHost keeps static fields such as authCode and orders that tests assign, so they
        // are reset for every test.
        AlipayHost.reset();
        account = driver.backend.state().driverByPhone(PHONE);
    }

    @After
    public void tearDown() {
        driver.shutdown();
    }

    private LoginActivity tryLogin(String password) {
        LoginActivity login = (LoginActivity) driver.top();
        driver.type(R.id.login_phone, PHONE);
        driver.type(R.id.login_pwd, password);
        // The field is set directly rather than clicked, so the box ends up checked whatever its
        // earlier state.
        login.agreeXy.setChecked(true);
        driver.click(R.id.btn_login);
        return login;
    }

    /** Logs in from the app's start and opens settings → resignation. */
    private DriverOutActivity resignation() {
        // This is written before laterStart so that the start path can read it. The next line
        // expects that start to reach the login screen.
        PrefsUtil.putString(driver.app, "has_guide", "1");
        driver.laterStart();
        tryLogin("123456");
        driver.click(R.id.main_open_setting);
        return (DriverOutActivity) driver.click(R.id.driverOut);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the reason at this position of the list. */
    private TextView tapReason(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so only
        // rows that are on screen can be tapped.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        driver.settle();
        // The holder is looked up again after settle, so the title comes from the row as it stands
        // after the click.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_title);
    }

    private List<String> leaveCodes() {
        // The read takes the same lock the tests hold when they write account fields or orders. It
        // returns null when there is no leave record, which the running-order test relies on.
        synchronized (driver.backend.state()) {
            State.LeaveRecord record = driver.backend.state().leaveRecordOf(account);
            return record == null ? null : record.labelCodes;
        }
    }

    @Test
    public void resigningWithABalanceCashesItOutFirstAndEndsTheAccount() {
        DriverOutActivity out = resignation();
        assertEquals("服务费余额为128.50元", text(out, R.id.bx_money));
        assertEquals(PHONE, text(out, R.id.driver_out_phone));

        driver.click(R.id.sure_go_logout);
        // Confirming before Alipay is bound is refused with a toast, and the page stays open.
        assertEquals("请先进行绑定", ShadowToast.getTextOfLatestToast());
        // The auth code is set before the bind tap, and the bind turns it into the ali_user_id
        // pref checked below.
        AlipayHost.authCode = "AUTHCODE0001";
        driver.click(R.id.driver_out_chose_bank);
        assertEquals("已绑定", text(out, R.id.driver_out_chose_bank));
        assertEquals("2088102000000001", PrefsUtil.getString(driver.app, "ali_user_id"));

        DriverOutReasonActivity reasons = (DriverOutReasonActivity) driver.click(R.id.sure_go_logout);
        // The balance shown on the page, 128.50, travels to the reasons screen as an intent extra.
        assertEquals("128.50", reasons.getIntent().getStringExtra("unbalance_frozen"));
        RecyclerView list = reasons.findViewById(R.id.driver_out_reason_list);
        assertEquals(4, list.getAdapter().getItemCount());
        driver.click(R.id.sure_and_logout);
        // Submitting with no reason chosen is refused before any request is made.
        assertEquals("请选择注销原因", ShadowToast.getTextOfLatestToast());

        // Taps select and deselect: position 0 becomes selected (white text), position 1 is tapped
        // twice and returns to the unselected colour, and position 2 is selected. That leaves
        // positions 0 and 2, which become the codes L01 and L03 asserted below.
        TextView first = tapReason(list, 0);
        assertEquals(ContextCompat.getColor(driver.app, R.color.white), first.getCurrentTextColor());
        tapReason(list, 1);
        TextView second = tapReason(list, 1);
        assertEquals(ContextCompat.getColor(driver.app, R.color.color_524A4E), second.getCurrentTextColor());
        tapReason(list, 2);

        assertTrue(driver.click(R.id.sure_and_logout) instanceof LoginActivity);
        List<String> calls = driver.backend.calls();
        // The balance must be cashed out before the leave record is written.
        assertTrue(calls.indexOf("driver.service.example/mine/driverCash2AliSubmit")
                < calls.indexOf("driver.service.example/Wallet/addDriverLeaveRecord"));
        // The cash-out took the balance from 128.50 down to 0.00.
        assertEquals("0.00", account.balance);
        assertEquals(List.of("L01", "L03"), leaveCodes());
        // Logout revoked the server tokens, emptied the token pref and dropped the socket.
        assertTrue(driver.backend.state().tokensOf(account).isEmpty());
        assertEquals("", PrefsUtil.getString(driver.app, "token"));
        assertNull(SocketClient.getInstance().webSocket);

        // The session's in-memory state went with the logout: the driver picks the city again
        CityLocationActivity cities = (CityLocationActivity) driver.click(R.id.select_city);
        ExpandableListView cityList = cities.city_list_view;
        // The packed position for child 0 of group 0 picks the first city of the first group.
        cityList.performItemClick(null, cityList.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0)), 0);
        driver.settle();
        tryLogin("123456");
        // The account is now marked as resigned, so the same credentials are refused.
        assertEquals("该账号已离职，无法登录", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.top() instanceof LoginActivity);
    }

    @Test
    public void withoutABalanceTheResignationIsRecordedDirectly() {
        // A zero balance is written under the lock before the page loads, so the page and the
        // extra both see it.
        synchronized (driver.backend.state()) {
            account.balance = "0.00";
        }
        // Setting the Alipay id in prefs beforehand makes the page open already bound, so no bind
        // step is needed.
        PrefsUtil.putString(driver.app, "ali_user_id", "2088102000000001");
        DriverOutActivity out = resignation();
        assertEquals("已绑定", text(out, R.id.driver_out_chose_bank));
        DriverOutReasonActivity reasons = (DriverOutReasonActivity) driver.click(R.id.sure_go_logout);
        assertEquals("0", reasons.getIntent().getStringExtra("unbalance_frozen"));
        // Position 3 alone is chosen, giving only L04. Because the balance is zero, no cash-out
        // call is made.
        tapReason(reasons.findViewById(R.id.driver_out_reason_list), 3);

        assertTrue(driver.click(R.id.sure_and_logout) instanceof LoginActivity);
        assertFalse(driver.backend.calls().contains("driver.service.example/mine/driverCash2AliSubmit"));
        assertEquals(List.of("L04"), leaveCodes());
    }

    @Test
    public void aDriverWithAnOrderRunningCannotLeave() {
        PrefsUtil.putString(driver.app, "ali_user_id", "2088102000000001");
        DriverOutActivity out = resignation();
        // The order is changed after the page is open, so only the confirm's check sees that it is
        // running.
        synchronized (driver.backend.state()) {
            State.Order order = driver.backend.state().order("O20241215101");
            order.status = "running";
            order.driverPhone = PHONE;
        }
        driver.click(R.id.sure_go_logout);
        assertEquals("您还有进行中的订单，暂不能离职", ShadowToast.getTextOfLatestToast());
        // The refusal keeps the same page on top and writes no leave record.
        assertTrue(driver.top() == out);
        assertNull(leaveCodes());
    }
}
