/*
 * Binds the order-details tab layout into MyOrderDetailsActivity's field and clears it again on
 * unbind. The lookup is required, so a layout without that view id fails at bind time instead of
 * later.
 */
package com.Telvirex.Driver.aty.my;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Telvirex.Driver.R;
import com.google.android.material.tabs.TabLayout;

/**
 * 我的订单详情界面
 */
public class MyOrderDetailsActivity_ViewBinding implements Unbinder {

    public MyOrderDetailsActivity activity;

    @UiThread
    public MyOrderDetailsActivity_ViewBinding(MyOrderDetailsActivity activity, View source) {
        this.activity = activity;
        activity.tabLayout = Utils.findRequiredViewAsType(source, R.id.order_details_tab, "field 'tabLayout'", TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyOrderDetailsActivity activity = this.activity;
        // Calling unbind twice throws here, because the first call already set activity to null.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        activity.tabLayout = null;
    }
}
