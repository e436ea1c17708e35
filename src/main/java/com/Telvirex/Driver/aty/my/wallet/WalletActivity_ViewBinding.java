/*
 * Wires WalletActivity's layout. The constructor assigns eight view fields and attaches debouncing
 * listeners to five buttons, all routed to onViewClicked(View). It also attaches one to the root
 * view, routed to the no-argument onViewClicked. Each clicked view is kept in its own field so
 * unbind can detach its listener, and unbind may run only once.
 */
package com.Telvirex.Driver.aty.my.wallet;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Telvirex.Driver.R;

public class WalletActivity_ViewBinding implements Unbinder {
    public WalletActivity target;

    public View backView;
    public View rechargeView;
    public View depositView;
    public View billView;
    public View dialogView;
    public View rootView;

    @UiThread
    public WalletActivity_ViewBinding(final WalletActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if its id is missing or the view has the wrong type, so the layout
        // must supply all eight.
        target.walletValue = Utils.findRequiredViewAsType(source, R.id.wallet_value, "field 'walletValue'", TextView.class);
        target.walletCloseValue = Utils.findRequiredViewAsType(source, R.id.wallet_close_value, "field 'walletCloseValue'", TextView.class);
        target.freeze_value = Utils.findRequiredViewAsType(source, R.id.freeze_value, "field 'freeze_value'", TextView.class);
        target.wallet_withdraw_warning = Utils.findRequiredViewAsType(source, R.id.wallet_withdraw_warning, "field 'wallet_withdraw_warning'", TextView.class);
        target.insurance_value = Utils.findRequiredViewAsType(source, R.id.insurance_value, "field 'insurance_value'", TextView.class);
        target.activity_reward_value = Utils.findRequiredViewAsType(source, R.id.activity_reward_value, "field 'activity_reward_value'", TextView.class);
        target.topRea = Utils.findRequiredViewAsType(source, R.id.topRea, "field 'topRea'", RelativeLayout.class);
        target.activity_money_tv = Utils.findRequiredViewAsType(source, R.id.activity_money_tv, "field 'activity_money_tv'", TextView.class);
        // The five buttons share one handler, which tells them apart with a switch on view id.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.wallet_recharge, "method 'onViewClicked'");
        rechargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.wallet_withdraw, "method 'onViewClicked'");
        // This field holds the wallet_withdraw button.
        depositView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.wallet_my_order, "method 'onViewClicked'");
        billView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rules_tv, "method 'onViewClicked'");
        dialogView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // source is the root view passed in, and taps on it go to the no-argument handler, which
        // does nothing.
        rootView = source;
        source.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WalletActivity target = this.target;
        // Fails on a second call, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields lets the views be released after unbind.
        target.walletValue = null;
        target.walletCloseValue = null;
        target.freeze_value = null;
        target.wallet_withdraw_warning = null;
        target.insurance_value = null;
        target.activity_reward_value = null;
        target.topRea = null;
        target.activity_money_tv = null;

        // Each listener holds the activity, so every one of the six views has its listener removed
        // as well as its field nulled.
        backView.setOnClickListener(null);
        backView = null;
        rechargeView.setOnClickListener(null);
        rechargeView = null;
        depositView.setOnClickListener(null);
        depositView = null;
        billView.setOnClickListener(null);
        billView = null;
        dialogView.setOnClickListener(null);
        dialogView = null;
        // Also clears the root view's listener, including the one set on source in the
        // constructor.
        rootView.setOnClickListener(null);
        rootView = null;
    }
}
