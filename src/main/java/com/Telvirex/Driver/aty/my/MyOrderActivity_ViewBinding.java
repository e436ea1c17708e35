/*
 * Wires the order-list screen's views to MyOrderActivity: it looks up the tab layout into the
 * activity's field and attaches click listeners to the back icon and the condition text. The
 * constructor keeps each clickable view in a field so that unbind can detach the listeners and
 * drop both the activity and view references, letting the activity be released.
 */
package com.Telvirex.Driver.aty.my;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Telvirex.Driver.R;
import com.google.android.material.tabs.TabLayout;

/**
 * 我的订单界面
 */
public class MyOrderActivity_ViewBinding implements Unbinder {

    public MyOrderActivity activity;
    public View backView;
    public View searchView;

    @UiThread
    public MyOrderActivity_ViewBinding(final MyOrderActivity activity, View source) {
        this.activity = activity;
        activity.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        View view;
        // The back icon and the date-filter text both call the same onViewClicked, which receives
        // the clicked view to tell them apart.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        // Kept so unbind can remove this listener later.
        backView = view;
        // The debouncing listener drops rapid repeat clicks before they reach the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_condition, "method 'onViewClicked'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyOrderActivity activity = this.activity;
        // A second unbind finds activity already null and throws, so each binding may be unbound
        // only once.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        activity.tabLayout = null;
        backView.setOnClickListener(null);
        backView = null;
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
