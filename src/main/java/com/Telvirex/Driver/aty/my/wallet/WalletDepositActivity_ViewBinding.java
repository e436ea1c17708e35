/*
 * Binds WalletDepositActivity to its layout: the constructor looks up each required view in
 * source, fills the activity's @BindView fields, and gives six clickable views a
 * DebouncingOnClickListener that forwards to onViewClicked. It keeps its own reference to each
 * clicked view so that unbind can detach the listeners. unbind clears the activity fields and
 * listeners and throws IllegalStateException if it is called a second time.
 */
package com.Telvirex.Driver.aty.my.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Telvirex.Driver.R;

public class WalletDepositActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; null means the bindings are already cleared.
     */
    public WalletDepositActivity target;

    /**
     * These six view references exist only so unbind can remove their listeners; back, rule,
     * record and ok_deposit have no matching field in the activity.
     */
    public View aliPayNumberTxtView;

    public View depositAlipayView;

    public View backView;

    public View depositHintView;

    public View recordView;

    public View depositView;

    @UiThread
    public WalletDepositActivity_ViewBinding(final WalletDepositActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is missing from source or the view has a
        // different type, and the description string names the field in that error.
        target.myDeposit = Utils.findRequiredViewAsType(source, R.id.my_deposit, "field 'myDeposit'", TextView.class);
        target.myDepositEdit = Utils.findRequiredViewAsType(source, R.id.my_deposit_edit, "field 'myDepositEdit'", EditText.class);
        target.ali_pay_number_rea = Utils.findRequiredViewAsType(source, R.id.ali_pay_number_rea, "field 'ali_pay_number_rea'", RelativeLayout.class);
        target.aty_title = Utils.findRequiredViewAsType(source, R.id.aty_title, "field 'aty_title'", TextView.class);
        target.ali_pay_number = Utils.findRequiredViewAsType(source, R.id.ali_pay_number, "field 'ali_pay_number'", TextView.class);
        // ali_pay_number_txt is both a field and a click target, so it is found once, cast into
        // the field, and then given the listener.
        view = Utils.findRequiredView(source, R.id.ali_pay_number_txt, "field 'ali_pay_number_txt' and method 'onViewClicked'");
        target.ali_pay_number_txt = Utils.castView(view, R.id.ali_pay_number_txt, "field 'ali_pay_number_txt'", TextView.class);
        aliPayNumberTxtView = view;
        // Each accepted click is forwarded to onViewClicked, which branches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.deposit_alipay, "field 'deposit_alipay' and method 'onViewClicked'");
        target.deposit_alipay = Utils.castView(view, R.id.deposit_alipay, "field 'deposit_alipay'", Button.class);
        depositAlipayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rule, "method 'onViewClicked'");
        // The rule view is kept as depositHintView.
        depositHintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.record, "method 'onViewClicked'");
        recordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ok_deposit, "method 'onViewClicked'");
        depositView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WalletDepositActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each view field the constructor set on the activity.
        target.myDeposit = null;
        target.myDepositEdit = null;
        target.ali_pay_number_rea = null;
        target.aty_title = null;
        target.ali_pay_number = null;
        target.ali_pay_number_txt = null;
        target.deposit_alipay = null;

        // Removing the listeners drops the anonymous classes that hold the activity, before the
        // view references themselves are cleared.
        aliPayNumberTxtView.setOnClickListener(null);
        aliPayNumberTxtView = null;
        depositAlipayView.setOnClickListener(null);
        depositAlipayView = null;
        backView.setOnClickListener(null);
        backView = null;
        depositHintView.setOnClickListener(null);
        depositHintView = null;
        recordView.setOnClickListener(null);
        recordView = null;
        depositView.setOnClickListener(null);
        depositView = null;
    }
}
