/*
 * Drives the bank-card screens end to end against the fake backend, asserting both what the
 * screens show and what the backend stored. Each test gets a fresh AppDriver placed at fixed
 * coordinates, and it is shut down afterwards. The seeded state already holds two cards: position
 * 0 is approved and position 1 is rejected. A newly bound card therefore lands at position 2. The
 * private helpers repeat the binding steps in the order the form needs: name, number dialog,
 * opening bank, confirm, then the confirmation dialog.
 */
package com.Telvirex.Driver;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.Telvirex.Driver.aty.my.bank.MyBankActivity;
import com.Telvirex.Driver.aty.my.wallet.WalletBindBankActivity;
import com.Telvirex.Driver.aty.my.wallet.WalletDepositActivity;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import backend.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Bank cards: binding with the card-BIN check, the list with review states, picking a card for the
 * withdrawal, correcting a rejected card. Settings, which opens the list, is not in the build yet: the
 * screens are opened by their routes, as Settings and the withdrawal screen do.
 */
@RunWith(RobolectricTestRunner.class)
public class BankCardTest {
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
     * Reads the backend's stored card list rather than the screen, so assertions prove what was
     * actually submitted.
     */
    private List<State.BankCard> cards() {
        return driver.backend.state().bankCards;
    }

    /** The card number typed in the number dialog, then the form filled and confirmed. */
    private void bind(WalletBindBankActivity bind, String cardNo) {
        // The number field is not typed into directly: clicking it opens a dialog, and
        // enterInDialog fills that dialog and commits it before the rest of the form is filled.
        driver.type(R.id.myBankName, "王建国");
        driver.click(R.id.myBankEdit);
        enterInDialog(cardNo);
        driver.type(R.id.myBankOpening, "工商银行深圳分行");
        driver.click(R.id.okDeposit);
        // The confirm tap opens a second dialog, and its left button is the one that submits; the
        // settle that follows lets the request and its result land.
        ShadowDialog.getLatestDialog().findViewById(R.id.ivBtnLeft).performClick();
        driver.settle();
    }

    private void enterInDialog(String text) {
        // Assumes the latest dialog is an AlertDialog, which is the one the number field just
        // opened; any other dialog type would fail this cast.
        AlertDialog input = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText box = findEditText(input.getWindow().getDecorView());
        box.setText(text);
        input.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        driver.settle();
    }

    /**
     * Depth-first search through the view tree, returning the first EditText in child order, or
     * null when none exists.
     */
    static EditText findEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aCardOfAKnownBankShowsItsLogoAndIsListedInReview() {
        WalletBindBankActivity bind = (WalletBindBankActivity) WalletTest.route(driver, "/bind_bank/BindBankAty");
        bind(bind, "6222021234567890");
        assertEquals("6222021234567890", bind.myBankEdit.getText().toString());
        assertEquals(View.VISIBLE, bind.bankName.getVisibility());
        assertTrue(driver.backend.calls().contains("ccdcapi.alipay.com/validateAndCacheCardInfo.json"));
        assertTrue(WalletTest.dialogText(ShadowDialog.getLatestDialog()).contains("提交成功，等待审核"));

        // After the success dialog, the bind screen moves on to the card list once a second has
        // passed; advance returns whatever screen is then on top.
        MyBankActivity list = (MyBankActivity) driver.advance(Duration.ofSeconds(1));
        assertEquals(3, list.adapter.getItemCount());
        View added = list.bankView.findViewHolderForAdapterPosition(2).itemView;
        // Only the last four digits of the bound number (…7890) survive the masking.
        assertEquals("**** **** **** 7890", text(added, R.id.bank_number));
        assertEquals("待审", text(added, R.id.wallet_bank_audit_status));
        State.BankCard card = cards().get(2);
        assertEquals("ICBC", card.bank);
        // The stored status "0" is the value that the list shows with the pending label.
        assertEquals("0", card.status);
    }

    @Test
    public void aCardNumberOfNoKnownBankIsRefused() {
        WalletBindBankActivity bind = (WalletBindBankActivity) WalletTest.route(driver, "/bind_bank/BindBankAty");
        bind(bind, "6011001234567890");
        assertEquals(View.GONE, bind.bankName.getVisibility());
        assertEquals("无法识别该银行卡，请核对卡号", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.top() == bind);
        // Still two cards: the refused number never reached the backend.
        assertEquals(2, cards().size());
    }

    @Test
    public void pickingAnApprovedCardReturnsItToTheWithdrawal() {
        WalletTest.openWallet(driver);
        driver.click(R.id.wallet_withdraw);
        WalletDepositActivity deposit = (WalletDepositActivity) driver.click(R.id.tv_zfb_deposit);
        MyBankActivity list = (MyBankActivity) driver.click(R.id.deposit_alipay);

        // Position 1 is the seeded rejected card, so picking it must be refused and the list must
        // stay on top.
        list.bankView.findViewHolderForAdapterPosition(1).itemView.performClick();
        driver.settle();
        assertEquals("不能选择未通过审核的银行卡", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.top() == list);

        list.bankView.findViewHolderForAdapterPosition(0).itemView.performClick();
        driver.settle();
        assertTrue(driver.top() == deposit);
        // The approved card's code comes back to the withdrawal screen, which is on top again.
        assertEquals("B20241101001", deposit.driverBankCardCode);
    }

    @Test
    public void aRejectedCardIsCorrectedAndGoesBackToReview() {
        driver.loggedInStart();
        // Opening the list with isWalletFlag false shows the management list with edit icons, not
        // the picker used for a withdrawal.
        ARouter.getInstance().build("/mybank/MyBankAty").withBoolean("isWalletFlag", false).navigation();
        MyBankActivity list = (MyBankActivity) driver.settle();
        View rejected = list.bankView.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("驳回原因:开户行信息有误", text(rejected, R.id.wallet_bank_fail));
        rejected.findViewById(R.id.iv_edit).performClick();
        WalletBindBankActivity edit = (WalletBindBankActivity) driver.settle();
        // The bind screen opens in edit mode: its button label changes and the stored number is
        // prefilled, so only the opening bank needs retyping.
        assertEquals("立即修改", edit.okDeposit.getText().toString());
        assertEquals("6217000123456780", edit.myBankEdit.getText().toString());

        driver.type(R.id.myBankOpening, "建设银行深圳福田支行");
        driver.click(R.id.okDeposit);
        ShadowDialog.getLatestDialog().findViewById(R.id.ivBtnLeft).performClick();
        driver.settle();
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.top() == list);
        // A corrected card goes back to the pending state, both on screen and in the backend.
        assertEquals("待审", text(list.bankView.findViewHolderForAdapterPosition(1).itemView, R.id.wallet_bank_audit_status));
        assertEquals("建设银行深圳福田支行", cards().get(1).address);
    }
}
