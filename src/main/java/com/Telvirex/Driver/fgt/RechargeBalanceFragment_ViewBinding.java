/*
 * Binds RechargeBalanceFragment's six required views by id, and routes clicks on imgBack to
 * onViewClicked through ButterKnife's DebouncingOnClickListener, which drops repeated clicks that
 * arrive before the next main-thread pass. unbind sets every bound field back to null and detaches
 * the click listener.
 */
package com.Telvirex.Driver.fgt;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Telvirex.Driver.R;

public class RechargeBalanceFragment_ViewBinding implements Unbinder {
    public RechargeBalanceFragment fragment;
    /**
     * Holds the imgBack view so that unbind can remove its click listener.
     */
    public View view2;


    @UiThread
    public RechargeBalanceFragment_ViewBinding(RechargeBalanceFragment target, View source) {
        this.fragment = target;
        target.myRecharge = Utils.findRequiredViewAsType(source, R.id.my_recharge, "field 'myRecharge'", TextView.class);
        target.moneyGroup = Utils.findRequiredViewAsType(source, R.id.moneyGroup, "field 'moneyGroup'", RadioGroup.class);
        target.oneBtn = Utils.findRequiredViewAsType(source, R.id.oneBtn, "field 'oneBtn'", RadioButton.class);
        target.twoBtn = Utils.findRequiredViewAsType(source, R.id.twoBtn, "field 'twoBtn'", RadioButton.class);
        target.threeBtn = Utils.findRequiredViewAsType(source, R.id.threeBtn, "field 'threeBtn'", RadioButton.class);
        target.my_recharge_edit = Utils.findRequiredViewAsType(source, R.id.my_recharge_edit, "field 'my_recharge_edit'", EditText.class);
        // findRequiredView throws when imgBack is missing from the layout, and the message names
        // the method that could not be bound.
        View view = Utils.findRequiredView(source, R.id.imgBack, "method 'onViewClicked'");
        this.view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RechargeBalanceFragment target = this.fragment;
        // A second unbind call throws, because the first call set fragment to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        else {
            this.fragment = null;
            target.myRecharge = null;
            target.moneyGroup = null;
            target.oneBtn = null;
            target.twoBtn = null;
            target.threeBtn = null;
            target.my_recharge_edit = null;
            // Removing the listener lets the view no longer reach the fragment after unbind.
            this.view2.setOnClickListener(null);
            this.view2 = null;
        }
    }
}
