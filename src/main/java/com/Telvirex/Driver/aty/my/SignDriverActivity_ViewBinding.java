/*
 * Butter Knife binding for SignDriverActivity. It fills the activity's view fields from the source
 * view and wires two views, sign_day and sign_ok, to the activity's onViewClicked. Both clickable
 * views are also kept in this binding so unbind can remove their listeners after clearing the
 * activity's fields. Calling unbind twice throws.
 */
package com.Telvirex.Driver.aty.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Telvirex.Driver.R;

public class SignDriverActivity_ViewBinding implements Unbinder {
    private SignDriverActivity target;

    /**
     * Held only so unbind can detach the listeners. sign_ok has no field on the activity, so
     * actionView is the only reference to it.
     */
    private View signDayView;
    private View actionView;

    @UiThread
    public SignDriverActivity_ViewBinding(final SignDriverActivity target, View source) {
        this.target = target;

        // Reused for each view that needs both a lookup and a listener.
        View view;
        target.signMoney = Utils.findRequiredViewAsType(source, R.id.sign_money, "field 'signMoney'", TextView.class);
        target.signExpireTime = Utils.findRequiredViewAsType(source, R.id.sign_expire_time, "field 'signExpireTime'", TextView.class);
        target.signView = Utils.findRequiredViewAsType(source, R.id.sign_view, "field 'signView'", RecyclerView.class);
        // One lookup serves as both the field and the click source. The description names both
        // roles, so a missing id reports both.
        view = Utils.findRequiredView(source, R.id.sign_day, "field 'sign_day' and method 'onViewClicked'");
        target.sign_day = Utils.castView(view, R.id.sign_day, "field 'sign_day'", TextView.class);
        signDayView = view;
        // The debouncing listener drops clicks that arrive in quick succession. The anonymous
        // class captures the final target, so each click goes to that activity instance's
        // onViewClicked with the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.month_charge = Utils.findRequiredViewAsType(source, R.id.month_charge, "field 'month_charge'", RadioButton.class);
        target.day_charge = Utils.findRequiredViewAsType(source, R.id.day_charge, "field 'day_charge'", RadioButton.class);
        // This view and the next three are taken as plain View, with no type check.
        target.day_view = Utils.findRequiredView(source, R.id.day_view, "field 'day_view'");
        target.month_view = Utils.findRequiredView(source, R.id.month_view, "field 'month_view'");
        target.bottom_con = Utils.findRequiredViewAsType(source, R.id.bottom_con, "field 'bottom_con'", ConstraintLayout.class);
        target.sign_expire_money_view = Utils.findRequiredView(source, R.id.sign_expire_money_view, "field 'sign_expire_money_view'");
        target.sign_day_view = Utils.findRequiredView(source, R.id.sign_day_view, "field 'sign_day_view'");
        target.sign_estimate_insurance_money = Utils.findRequiredViewAsType(source, R.id.sign_estimate_insurance_money, "field 'sign_estimate_insurance_money'", TextView.class);
        target.sign_expire_money_month = Utils.findRequiredViewAsType(source, R.id.sign_expire_money_month, "field 'sign_expire_money_month'", TextView.class);
        target.sign_expire_money = Utils.findRequiredViewAsType(source, R.id.sign_expire_money, "field 'sign_expire_money'", TextView.class);
        target.sign_day_ll = Utils.findRequiredViewAsType(source, R.id.sign_day_ll, "field 'sign_day_ll'", LinearLayout.class);
        target.insurance_ll = Utils.findRequiredViewAsType(source, R.id.insurance_ll, "field 'insurance_ll'", LinearLayout.class);
        // Bound only for its click, so the description mentions just the method.
        view = Utils.findRequiredView(source, R.id.sign_ok, "method 'onViewClicked'");
        actionView = view;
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
        SignDriverActivity target = this.target;
        // Guards against a second unbind call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.signMoney = null;
        target.signExpireTime = null;
        target.signView = null;
        target.sign_day = null;
        target.month_charge = null;
        target.day_charge = null;
        target.day_view = null;
        target.month_view = null;
        target.bottom_con = null;
        target.sign_expire_money_view = null;
        target.sign_day_view = null;
        target.sign_estimate_insurance_money = null;
        target.sign_expire_money_month = null;
        target.sign_expire_money = null;
        target.sign_day_ll = null;
        target.insurance_ll = null;

        // The listeners are removed after the fields are nulled. Without this step the views would
        // keep the listeners, and through them the activity.
        signDayView.setOnClickListener(null);
        signDayView = null;
        actionView.setOnClickListener(null);
        actionView = null;
    }
}
