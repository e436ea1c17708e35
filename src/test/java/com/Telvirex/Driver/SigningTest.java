/*
 * Opens the driver and errand-rider plan screens by their routes and checks what each payment does
 * to the backend driver's balance, the wallet's signing end dates and AppState's signing flags.
 * Wallet payments complete at once and close the screen; the Alipay path goes to AlipayHost, comes
 * back cancelled and leaves the pay order unpaid with the balance and end date as they were.
 * AlipayHost keeps its recorded orders statically, so it is reset before each test.
 */
package com.Telvirex.Driver;

import android.view.View;

import com.Telvirex.Driver.aty.my.SignDriverActivity;
import com.Telvirex.Driver.aty.run.ErrandSignDriverActivity;
import com.tellevik.upbc.cashier.state.AppState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import backend.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Service plans for drivers and errand riders, by days or by month, paid from the wallet or by
 * Alipay. Nothing in the build opens these screens (no caller in the app's code): they are opened by their
 * routes, as a push or H5 page would.
 */
@RunWith(RobolectricTestRunner.class)
public class SigningTest {
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        // Resets AlipayHost's static order list before the driver starts, so orders.get(0) is this
        // test's order.
        AlipayHost.reset();
        driver = new AppDriver();
        driver.deviceWithLocation(22.543, 114.058, "440300");
    }

    @After
    public void tearDown() {
        driver.shutdown();
    }

    private State.Driver seeded() {
        // Balance checks read the first seeded driver, whose balance the plan screens show.
        return driver.backend.state().drivers.get(0);
    }

    private State.Wallet wallet() {
        return driver.backend.state().wallets.get(0);
    }

    private String today(int plusDays) {
        // Uses the backend's clock rather than the device's, so expected dates match what the
        // backend writes.
        return LocalDate.now(driver.backend.state().clock).plusDays(plusDays).toString();
    }

    /** The driver plan screen with the 30-day package chosen. */
    private SignDriverActivity thirtyDays() {
        SignDriverActivity sign = (SignDriverActivity) WalletTest.route(driver, "/upgrade/UpgradeAty");
        // Two packages are listed; the one at position 1 is the 30-day one priced at 99.00.
        assertEquals(2, sign.adapter.getItemCount());
        sign.signView.findViewHolderForAdapterPosition(1).itemView.performClick();
        driver.settle();
        assertEquals("30天", sign.sign_day.getText().toString());
        assertEquals("99.00元", sign.sign_expire_money.getText().toString());
        return sign;
    }

    /** The pay menu (wallet, Alipay, WeChat) and the item at index. */
    private void payWith(int index) {
        driver.click(R.id.sign_ok);
        // Index 0 pays from the wallet and 1 with Alipay, in the menu's order.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
        driver.settle();
    }

    @Test
    public void aThirtyDayPlanPaidFromTheWalletLowersTheBalanceByItsPrice() {
        SignDriverActivity sign = thirtyDays();
        // The screen shows the wallet balance before any payment.
        assertEquals("148.50元", sign.signMoney.getText().toString());
        payWith(0);
        assertEquals("签约成功", ShadowToast.getTextOfLatestToast());
        // A successful wallet payment closes the screen straight away.
        assertTrue(sign.isDestroyed());
        assertEquals("29.50", seeded().balance);
        // The driver plan's end date moves 30 days past today on the backend clock.
        assertEquals(today(30), wallet().driverSigningEnd);
        assertEquals("1", AppState.getInstance().driverSigning);
    }

    @Test
    public void anAlipayPlanReachesAlipayAndStaysUnpaid() {
        SignDriverActivity sign = thirtyDays();
        payWith(1);
        // The Alipay side reports a cancel, so the client toasts and stays on the plan screen.
        driver.waitFor(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        State.PayOrder order = driver.backend.state().payOrders.get(0);
        assertFalse(order.paid);
        assertEquals(30, order.days);
        // The order string sent to Alipay carries the backend's out_trade_no and the plan's 99.00
        // price.
        assertTrue(AlipayHost.orders.get(0).contains("out_trade_no=" + order.outTradeNo + "&total_amount=99.00"));
        assertEquals("128.50", seeded().balance);
        // The end date keeps its seeded value, since nothing was paid.
        assertEquals("2024-12-31", wallet().driverSigningEnd);
        assertTrue(driver.top() == sign);
    }

    @Test
    public void aPlanAboveTheBalanceIsRefused() {
        // A 50.00 balance is below the 99.00 price, so the wallet refuses and leaves the balance
        // as it is.
        seeded().balance = "50.00";
        SignDriverActivity sign = thirtyDays();
        payWith(0);
        assertEquals("账户余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals("50.00", seeded().balance);
        assertTrue(driver.top() == sign);
    }

    @Test
    public void typedDaysAndTheMonthlyPlanArePricedByTheStandIn() {
        SignDriverActivity sign = (SignDriverActivity) WalletTest.route(driver, "/upgrade/UpgradeAty");
        driver.click(R.id.sign_day);
        // Typing 10 days into the dialog gives a 40.00 fee and a 10.00 insurance estimate.
        BankCardTest.findEditText(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView()).setText("10");
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        driver.settle();
        assertEquals("10天", sign.sign_day.getText().toString());
        assertEquals("40.00元", sign.sign_expire_money.getText().toString());
        assertEquals("10.00元", sign.sign_estimate_insurance_money.getText().toString());

        // The monthly plan prices one month at 88.00, hides the day-based bottom section and moves
        // the end date by one calendar month.
        driver.click(R.id.month_charge);
        assertTrue(sign.month_charge.isChecked());
        assertEquals("88.00元", sign.sign_expire_money_month.getText().toString());
        assertEquals(View.GONE, sign.bottom_con.getVisibility());
        payWith(0);
        assertEquals("40.50", seeded().balance);
        assertEquals(LocalDate.now(driver.backend.state().clock).plusMonths(1).toString(), wallet().driverSigningEnd);
    }

    @Test
    public void anErrandRiderPlanByTheMonthIsPaidFromTheWallet() {
        // The errand plan has its own route and screen; its month costs 66.00 and it writes
        // legworkSigningEnd and legworkSigning, not the driver plan's fields.
        ErrandSignDriverActivity sign = (ErrandSignDriverActivity) WalletTest.route(driver, "/upgrade/ErrandSignAty");
        assertEquals("账户余额：148.50元", sign.signMoney.getText().toString());
        driver.click(R.id.month_charge);
        assertEquals("平台服务管理费：66.00元", sign.sign_expire_money_month.getText().toString());
        driver.click(R.id.sign_now);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        driver.settle();
        assertEquals("签约成功", ShadowToast.getTextOfLatestToast());
        assertEquals("62.50", seeded().balance);
        assertEquals(LocalDate.now(driver.backend.state().clock).plusMonths(1).toString(), wallet().legworkSigningEnd);
        assertEquals("1", AppState.getInstance().legworkSigning);
    }
}
