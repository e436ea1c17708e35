/*
 * Binds PayInfoFragment's RecyclerView field to the required view with id pay_info_recycle in the
 * given root view, and sets it back to null on unbind.
 */
package com.Telvirex.Driver.fgt;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Telvirex.Driver.R;

public class PayInfoFragment_ViewBinding implements Unbinder {
    public PayInfoFragment fragment;

    @UiThread
    public PayInfoFragment_ViewBinding(PayInfoFragment target, View source) {
        this.fragment = target;
        target.pay_info_recycle = Utils.findRequiredViewAsType(source, R.id.pay_info_recycle, "field 'pay_info_recycle'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayInfoFragment target = this.fragment;
        // A second unbind call throws, because the first call set fragment to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        else {
            this.fragment = null;
            target.pay_info_recycle = null;
        }

    }
}
