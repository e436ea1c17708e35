/*
 * Robolectric tests of recharging the wallet's service-fee balance and of the mini program's
 * payment result. Each test clears AlipayHost's recorded orders, opens the wallet through
 * WalletTest.openWallet, picks an amount and a pay method in the pay sheet, then checks the
 * backend's pay orders, the toasts and the balance the wallet shows. The payment result comes back
 * as a deep link, which payResult resolves through the package manager to
 * AlipayMiniProgramCallbackActivity and opens. Backend pay settings are changed before the wallet
 * opens, so the screens see the changed values.
 */
package com.Telvirex.Driver;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import com.Telvirex.Driver.aty.my.wallet.WalletActivity;
import com.Telvirex.Driver.aty.my.wallet.WalletRechargeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Recharge of the service-fee balance and the payment result of the mini program, from the wallet
 * (home → "Me" → wallet).
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        // AlipayHost keeps its orders in static state, so it is reset before each test to keep an
        // earlier test's orders from being counted.
        AlipayHost.reset();
        driver = new AppDriver();
        driver.deviceWithLocation(22.543, 114.058, "440300");
    }

    @After
    public void tearDown() {
        driver.shutdown();
    }

    private State.Wallet wallet() {
        // The first wallet in the backend State; its insurance field is the service-fee balance,
        // seeded at 35.00.
        return driver.backend.state().wallets.get(0);
    }

    /** Wallet → recharge, 200 chosen, submit, and the pay method in the pay sheet. */
    private WalletActivity rechargeTwoHundredBy(int method) {
        WalletActivity wallet = WalletTest.openWallet(driver);
        driver.click(R.id.wallet_recharge);
        assertTrue(driver.top() instanceof WalletRechargeActivity);
        // two_btn is the 200 choice, as the 200.00 amounts checked on the orders confirm.
        driver.click(R.id.two_btn);
        driver.click(R.id.submit);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The pay method is picked by its radio button's id, mbf_confirm_tv confirms, and settle
        // lets the order request run.
        sheet.findViewById(method).performClick();
        sheet.findViewById(R.id.mbf_confirm_tv).performClick();
        driver.settle();
        return wallet;
    }

    @Test
    public void theRechargeScreenShowsTheServiceFeeBalance() {
        WalletTest.openWallet(driver);
        driver.click(R.id.wallet_recharge);
        assertEquals("35.00", ((TextView) driver.top().findViewById(R.id.my_insurance)).getText().toString());
    }

    @Test
    public void rechargeByAlipayHandsTheStandInsOrderStringToAlipayAndStaysUnpaid() {
        rechargeTwoHundredBy(R.id.mbf_ali_rb);
        // waitFor polls until the Alipay handoff reports 支付取消, by which point the order exists and
        // has been handed over.
        driver.waitFor(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));

        State.PayOrder order = driver.backend.state().payOrders.get(0);
        assertEquals("alipay_mode", order.channel);
        assertEquals("200.00", order.amount);
        assertFalse(order.paid);
        assertEquals(1, AlipayHost.orders.size());
        // The order string handed to Alipay carries the backend's out_trade_no followed by
        // total_amount=200.00.
        assertTrue(AlipayHost.orders.get(0).contains("out_trade_no=" + order.outTradeNo + "&total_amount=200.00"));
        // No payment was marked, so the balance stays at 35.00.
        assertEquals("35.00", wallet().insurance);
        assertTrue(driver.top() instanceof WalletRechargeActivity);
    }

    @Test
    public void anOwnAmountClearedAgainRechargesTheHighlightedHundred() {
        WalletTest.openWallet(driver);
        driver.click(R.id.wallet_recharge);
        // Typing 50 and then clearing the field leaves no amount of the driver's own, so the order
        // falls back to the preset 100, giving 100.00.
        driver.type(R.id.my_recharge_edit, "50");
        driver.type(R.id.my_recharge_edit, "");
        driver.click(R.id.submit);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.mbf_ali_rb).performClick();
        sheet.findViewById(R.id.mbf_confirm_tv).performClick();
        driver.settle();
        driver.waitFor(() -> !driver.backend.state().payOrders.isEmpty());
        assertEquals("100.00", driver.backend.state().payOrders.get(0).amount);
    }

    @Test
    public void weChatWithoutTheWeChatAppFailsAndTheOrderStaysUnpaid() {
        // With Alipay switched off in the pay settings and no WeChat installed, paying by WeChat
        // fails with 支付失败. The order is still created with channel wexinpay_mode, and the
        // isopenthirdpay call shows the settings were fetched.
        driver.backend.state().paySettings.alipay = false;
        rechargeTwoHundredBy(R.id.mbf_wechat_rb);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        State.PayOrder order = driver.backend.state().payOrders.get(0);
        assertEquals("wexinpay_mode", order.channel);
        assertFalse(order.paid);
        assertTrue(driver.backend.calls().contains("normal.service.example/system/isopenthirdpay"));
    }

    @Test
    public void whereRechargeIsNotOpenTheWalletSaysSo() {
        // Setting isDriverRecharge to "0" before the wallet opens makes the recharge tap show a
        // not-open dialog; sure_btn closes it and leaves the wallet on top.
        driver.backend.state().paySettings.isDriverRecharge = "0";
        WalletTest.openWallet(driver);
        driver.click(R.id.wallet_recharge);
        Dialog notOpen = ShadowDialog.getLatestDialog();
        assertTrue(WalletTest.dialogText(notOpen).contains("充值功能暂未开放"));
        notOpen.findViewById(R.id.sure_btn).performClick();
        driver.settle();
        assertFalse(notOpen.isShowing());
        assertTrue(driver.top() instanceof WalletActivity);
    }

    @Test
    public void aPaidMiniProgramResultClosesTheRechargeAndRefreshesTheWallet() {
        WalletActivity wallet = rechargeTwoHundredBy(R.id.mbf_ali_rb);
        driver.waitFor(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        // The order is marked paid in the backend State before the result link arrives.
        driver.backend.state().markPaid(driver.backend.state().payOrders.get(0).outTradeNo);

        // errCode 0000 closes the recharge screen back to the same wallet instance and refreshes
        // its balance: 35.00 plus the 200 paid gives 235.00.
        payResult("0000");
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.top() == wallet);
        assertEquals("235.00", wallet.insurance_value.getText().toString());
    }

    @Test
    public void anUnpaidMiniProgramResultOnlySaysWhy() {
        WalletActivity wallet = WalletTest.openWallet(driver);
        // errCode 1000, with no order at all, only shows the cancel reason; the wallet stays on
        // top and keeps 35.00.
        payResult("1000");
        assertEquals("用户取消支付", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.top() == wallet);
        assertEquals("35.00", wallet.insurance_value.getText().toString());
    }

    /** The mini program's return URL, opened as the system does for a deep link. */
    private void payResult(String errCode) {
        // BROWSABLE is added as a browser-opened link carries it; the component the package
        // manager resolves is then set explicitly and must be AlipayMiniProgramCallbackActivity.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("__examplepayscheme__://pay?errCode=" + errCode));
        link.addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo target = driver.app.getPackageManager().resolveActivity(link, 0);
        link.setClassName(target.activityInfo.packageName, target.activityInfo.name);
        assertEquals(AlipayMiniProgramCallbackActivity.class.getName(), target.activityInfo.name);
        driver.open(link);
    }
}
