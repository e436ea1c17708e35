/*
 * Tests the wallet screens against the backend's seeded driver and wallet, each taken as entry 0
 * of its list. openWallet and route log in and then open a screen, by clicks or by router path.
 * Tests first change wallet or pay settings, then check the figures shown, toasts, the backend's
 * balance and call log, and the record lists. AlipayHost is reset before each test so an auth code
 * set in one test never carries into the next. dialogText and pickMonth find views by walking a
 * window's whole view tree.
 */
package com.Telvirex.Driver;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Telvirex.Driver.aty.SignLaKaLaWebViewActivity;
import com.Telvirex.Driver.aty.my.wallet.WalletActivity;
import com.Telvirex.Driver.aty.my.wallet.WalletBillActivity;
import com.Telvirex.Driver.aty.my.wallet.WalletDepositActivity;
import com.Telvirex.Driver.aty.my.wallet.WalletDepositRecordActivity;
import com.Telvirex.Driver.aty.my.wallet.WalletFreezeActivity;
import com.Telvirex.Driver.aty.my.wallet.WalletThirdDepositRecordActivity;
import com.alibaba.android.arouter.launcher.ARouter;
import com.contrarywind.view.WheelView;
import com.tellevik.upbc.cashier.util.PrefsUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The wallet: balances, freeze, withdrawal to Alipay and through the Lakala escrow, withdrawal records,
 * the monthly bill, from home → "Me" → wallet.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        AlipayHost.reset();
        driver = new AppDriver();
        driver.deviceWithLocation(22.543, 114.058, "440300");
    }

    @After
    public void tearDown() {
        driver.shutdown();
    }

    private State.Driver seeded() {
        // Entry 0 is the driver whose balance the logged-in start's withdrawals change.
        return driver.backend.state().drivers.get(0);
    }

    private State.Wallet wallet() {
        return driver.backend.state().wallets.get(0);
    }

    /** Logged in, home, then a screen's route (one that no screen in the build opens yet). */
    static Activity route(AppDriver driver, String path) {
        driver.loggedInStart();
        // The route is opened through the router after a logged-in start, and settle returns
        // whatever activity is then on top.
        ARouter.getInstance().build(path).navigation();
        return driver.settle();
    }

    /** Logged in, home → "Me" → wallet. */
    static WalletActivity openWallet(AppDriver driver) {
        driver.loggedInStart();
        driver.click(R.id.user_icon_img);
        // user_icon_img opens the personal screen, and my_wallet must put the wallet on top.
        return (WalletActivity) driver.click(R.id.my_wallet);
    }

    private WalletActivity openWallet() {
        return openWallet(driver);
    }

    /** Wallet → withdraw → to Alipay. */
    private WalletDepositActivity openWithdrawal() {
        openWallet();
        driver.click(R.id.wallet_withdraw);
        return (WalletDepositActivity) driver.click(R.id.tv_zfb_deposit);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theWalletShowsTheStandInsFigures() {
        WalletActivity wallet = openWallet();
        // The available figure is 128.50 and the withdrawn figure 0.00; the warning stays hidden
        // while the wallet is not frozen.
        assertEquals("128.50", wallet.walletValue.getText().toString());
        assertEquals("0.00", wallet.walletCloseValue.getText().toString());
        assertEquals("20.00", wallet.freeze_value.getText().toString());
        assertEquals("35.00", wallet.insurance_value.getText().toString());
        assertEquals("42.50", wallet.activity_reward_value.getText().toString());
        assertEquals(View.GONE, wallet.wallet_withdraw_warning.getVisibility());
    }

    @Test
    public void aWithdrawalOfTenLowersTheAvailableBalanceAndIsInTheRecords() {
        WalletDepositActivity deposit = openWithdrawal();
        assertEquals("提现到支付宝", deposit.aty_title.getText().toString());
        assertEquals("128.50", deposit.myDeposit.getText().toString());
        driver.type(R.id.my_deposit_edit, "10.00");
        // After a successful request ok_deposit must return to the wallet screen.
        WalletActivity wallet = (WalletActivity) driver.click(R.id.ok_deposit);

        assertEquals("提现成功,请等待审核", ShadowToast.getTextOfLatestToast());
        // 128.50 − 10.00 = 118.50 available, the 10.00 appears as withdrawn, and the backend keeps
        // the balance as the same string.
        assertEquals("118.50", wallet.walletValue.getText().toString());
        assertEquals("10.00", wallet.walletCloseValue.getText().toString());
        assertEquals("118.50", seeded().balance);

        driver.click(R.id.wallet_withdraw);
        driver.click(R.id.tv_zfb_deposit);
        WalletDepositRecordActivity records = (WalletDepositRecordActivity) driver.click(R.id.record);
        RecyclerView list = records.recordView;
        // Three records, with the new one first showing 10.00 and pending status.
        assertEquals(3, list.getAdapter().getItemCount());
        View newest = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("10.00元", ((TextView) newest.findViewById(R.id.amount)).getText().toString());
        assertEquals("待审", ((TextView) newest.findViewById(R.id.user_bank_address)).getText().toString());
    }

    @Test
    public void aRejectedWithdrawalShowsWhyAndOneAboveTheBalanceIsRefused() {
        WalletDepositActivity deposit = openWithdrawal();
        driver.type(R.id.my_deposit_edit, "500");
        // 500 is above the 128.50 available, so the request is refused: the screen stays and the
        // backend balance is unchanged.
        driver.click(R.id.ok_deposit);
        assertEquals("提现金额不能大于可提现余额", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.top() == deposit);
        assertEquals("128.50", seeded().balance);

        WalletDepositRecordActivity records = (WalletDepositRecordActivity) driver.click(R.id.record);
        // The first seeded record here is a rejected one, and its reason button opens a dialog
        // with the rejection text.
        View rejected = records.recordView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("驳回", ((TextView) rejected.findViewById(R.id.user_bank_address)).getText().toString());
        rejected.findViewById(R.id.reason).performClick();
        driver.settle();
        assertTrue(dialogText(ShadowDialog.getLatestDialog()).contains("驳回原因:支付宝账户信息有误"));
    }

    @Test
    public void aFrozenWalletShowsTheFreezeScreenWithTheReason() {
        // isFreeze is the string "1"; with it the warning shows and the withdraw button opens the
        // freeze screen.
        wallet().isFreeze = "1";
        wallet().freezeReason = "账户存在异常订单";
        WalletActivity wallet = openWallet();
        assertEquals(View.VISIBLE, wallet.wallet_withdraw_warning.getVisibility());

        WalletFreezeActivity freeze = (WalletFreezeActivity) driver.click(R.id.wallet_withdraw);
        assertEquals("账户存在异常订单", text(freeze, R.id.wallet_freeze_reason_txt));
        driver.click(R.id.wallet_freeze_call_service);
        Intent dial = driver.outside.get(driver.outside.size() - 1);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // A frozen wallet must never ask whether the escrow is open.
        assertTrue(driver.backend.calls().stream().noneMatch(c -> c.endsWith("/system/isopenthirdpay")));
    }

    @Test
    public void bindingAlipayStoresTheAccountThatWithdrawalsAreSentTo() {
        // An empty aliUserId leaves the account unbound: the row offers binding and withdrawal is
        // refused with a toast.
        wallet().aliUserId = "";
        WalletDepositActivity deposit = openWithdrawal();
        assertEquals(View.VISIBLE, deposit.ali_pay_number_rea.getVisibility());
        assertEquals("去绑定", deposit.ali_pay_number.getText().toString());
        driver.type(R.id.my_deposit_edit, "10");
        driver.click(R.id.ok_deposit);
        assertEquals("请先绑定支付宝账号", ShadowToast.getTextOfLatestToast());

        // The auth code is set before the bind click. The returned user id must then land in both
        // the preferences and the backend wallet, and the same withdrawal of 10 then goes through.
        AlipayHost.authCode = "AUTHCODE0002";
        driver.click(R.id.ali_pay_number_txt);
        assertEquals("已绑定", deposit.ali_pay_number.getText().toString());
        assertEquals("2088102000000002", PrefsUtil.getString(driver.app, "ali_user_id"));
        assertEquals("2088102000000002", wallet().aliUserId);
        driver.click(R.id.ok_deposit);
        assertEquals("118.50", seeded().balance);
    }

    @Test
    public void withTheEscrowOpenAnUnsignedDriverIsSentToTheLakalaSigningPage() {
        // openThirdPay "1" turns the escrow on; without the signed flag the withdraw click asks
        // for signing first.
        driver.backend.state().paySettings.openThirdPay = "1";
        openWallet();
        driver.click(R.id.wallet_withdraw);
        AlertDialog sign = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialogText(sign).contains("提现前请先签署资金托管协议"));
        sign.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        SignLaKaLaWebViewActivity page = (SignLaKaLaWebViewActivity) driver.settle();
        WebView web = page.getAgentWeb().getWebCreator().getWebView();
        // The signing page's web view must load a URL that carries the driver code.
        assertEquals("https://h5.service.example/lakala/sign?driver_code=D20240001", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aSignedDriverReachesTheEscrowWithdrawalAndSeesTheTradeStatus() {
        driver.backend.state().paySettings.openThirdPay = "1";
        wallet().lakalaSigned = true;
        openWallet();
        WalletDepositActivity deposit = (WalletDepositActivity) driver.click(R.id.wallet_withdraw);
        // With the escrow on and signed, the deposit screen's thirdOpen is "1" and its record
        // button opens the escrow records.
        assertEquals("1", deposit.thirdOpen);
        WalletThirdDepositRecordActivity records = (WalletThirdDepositRecordActivity) driver.click(R.id.record);
        View trade = records.recordView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("80.00元", ((TextView) trade.findViewById(R.id.amount)).getText().toString());
        trade.findViewById(R.id.reason).performClick();
        driver.settle();
        // The trade's reason button shows its processing status in a dialog.
        assertTrue(dialogText(ShadowDialog.getLatestDialog()).contains("处理中"));
    }

    @Test
    public void theBillOfTheSeededMonthListsItsLinesAndAnotherMonthNone() {
        // The bill screen is reached through its route, and its month is then chosen on the
        // picker.
        WalletBillActivity bill = (WalletBillActivity) route(driver, "/bill/billAty");
        pickMonth(bill, 2024, 11);
        assertEquals("2024-11", bill.billDate.getText().toString());
        // November has three lines; the totals print with one decimal while line amounts use two,
        // and the first line is a 50.00 withdrawal.
        assertEquals(3, bill.billView.getAdapter().getItemCount());
        assertEquals("收入 ￥ 88.5", bill.bill_income.getText().toString());
        assertEquals("支出 ￥ 50.0", bill.bill_expenditure.getText().toString());
        View first = bill.billView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("提现", ((TextView) first.findViewById(R.id.bill_details_course)).getText().toString());
        assertEquals("-50.00", ((TextView) first.findViewById(R.id.bill_details_price)).getText().toString());

        pickMonth(bill, 2024, 10);
        assertEquals("2024-10", bill.billDate.getText().toString());
        // October has no lines, so the adapter data is empty and its empty view is set.
        assertTrue(bill.billAdapter.getData().isEmpty());
        assertTrue(bill.billAdapter.hasEmptyView());
    }

    /** Opens the month picker and picks year and month on its wheels. */
    private void pickMonth(WalletBillActivity bill, int year, int month) {
        driver.click(R.id.billDate);
        List<View> views = new ArrayList<>();
        // The picker's wheels and its confirm text are found by walking the window's view tree;
        // exactly two wheels must exist, year first, then month.
        collect(bill.getWindow().getDecorView(), views);
        List<WheelView> wheels = new ArrayList<>();
        View submit = null;
        for (View v : views) {
            if (v instanceof WheelView) wheels.add((WheelView) v);
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) submit = v;
        }
        assertEquals(2, wheels.size());
        // The year wheel counts from 1900 and the month wheel from 0, so 2024 is item 124 and
        // November is item 10.
        wheels.get(0).setCurrentItem(year - 1900);
        wheels.get(1).setCurrentItem(month - 1);
        submit.performClick();
        driver.settle();
    }

    private static void collect(View view, List<View> out) {
        // Depth-first with the parent before its children, so views come in layout order.
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** All the texts of a dialog's window. */
    static String dialogText(Dialog dialog) {
        List<View> views = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), views);
        StringBuilder out = new StringBuilder();
        // Each TextView's text ends with a newline, so a contains check can match any single text
        // in the dialog, whether title, message or button.
        for (View v : views) if (v instanceof TextView) out.append(((TextView) v).getText()).append('\n');
        return out.toString();
    }
}
