/*
 * Wires MyBankActivity's layout. It assigns the RecyclerView field and sends taps on R.id.finish
 * and R.id.bank_add to the activity's onViewClicked. The two clickable views are kept so unbind
 * can detach their listeners.
 */
package com.Telvirex.Driver.aty.my.bank;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Telvirex.Driver.R;

public class MyBankActivity_ViewBinding implements Unbinder {
    public MyBankActivity target;

    public View backView;
    public View bindBankView;

    @UiThread
    public MyBankActivity_ViewBinding(final MyBankActivity target, View source) {
        this.target = target;

        View view;
        // Throws if bank_view is missing or is not a RecyclerView.
        target.bankView = Utils.findRequiredViewAsType(source, R.id.bank_view, "field 'bankView'", RecyclerView.class);
        // Here only the listener is needed, so the view is kept locally in backView rather than
        // assigned to an activity field.
        view = Utils.findRequiredView(source, R.id.finish, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bank_add, "method 'onViewClicked'");
        bindBankView = view;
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
        MyBankActivity target = this.target;
        // Calling unbind a second time throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bankView = null;

        // Removing the listeners drops their references to the activity.
        backView.setOnClickListener(null);
        backView = null;
        bindBankView.setOnClickListener(null);
        bindBankView = null;
    }
}
