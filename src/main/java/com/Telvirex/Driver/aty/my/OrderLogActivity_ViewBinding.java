/*
 * Binds OrderLogActivity's recycler view and refresh layout by id into its fields and sets them
 * back to null on unbind. Each lookup is required and type-checked, so a layout missing either
 * view, or holding another class under that id, fails at bind time.
 */
package com.Telvirex.Driver.aty.my;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Telvirex.Driver.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OrderLogActivity_ViewBinding implements Unbinder {

    public OrderLogActivity activity;

    @UiThread
    public OrderLogActivity_ViewBinding(OrderLogActivity activity, View source) {
        this.activity = activity;
        activity.order_log_view = Utils.findRequiredViewAsType(source, R.id.order_log_view, "field 'order_log_view'", RecyclerView.class);
        activity.order_log_refresh = Utils.findRequiredViewAsType(source, R.id.order_log_refresh, "field 'order_log_refresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderLogActivity activity = this.activity;
        // A second unbind throws here, since the first one cleared activity.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        activity.order_log_view = null;
        activity.order_log_refresh = null;
    }
}
