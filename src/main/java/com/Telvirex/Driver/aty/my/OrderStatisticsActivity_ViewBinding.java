/*
 * Butter Knife view binding for the statistics screen. The constructor looks up each bound id in
 * the source view and writes it into the activity's fields, and unbind clears them again. The
 * chart view is not listed here, so the activity looks it up itself.
 */
package com.Telvirex.Driver.aty.my;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Telvirex.Driver.R;
import com.google.android.material.tabs.TabLayout;

public class OrderStatisticsActivity_ViewBinding implements Unbinder {
    private OrderStatisticsActivity target;

    /**
     * findRequiredViewAsType throws when an id is missing from the layout or the view has a
     * different type. The quoted field name goes into that error message.
     */
    @UiThread
    public OrderStatisticsActivity_ViewBinding(OrderStatisticsActivity target, View source) {
        this.target = target;

        target.onePdTitle = Utils.findRequiredViewAsType(source, R.id.one_pd_title, "field 'onePdTitle'", TextView.class);
        target.onePdValue = Utils.findRequiredViewAsType(source, R.id.one_pd_value, "field 'onePdValue'", TextView.class);
        target.onePdMoney = Utils.findRequiredViewAsType(source, R.id.one_pd_money, "field 'onePdMoney'", TextView.class);
        target.twoPdTitle = Utils.findRequiredViewAsType(source, R.id.two_pd_title, "field 'twoPdTitle'", TextView.class);
        target.twoPdValue = Utils.findRequiredViewAsType(source, R.id.two_pd_value, "field 'twoPdValue'", TextView.class);
        target.twoPdMoney = Utils.findRequiredViewAsType(source, R.id.two_pd_money, "field 'twoPdMoney'", TextView.class);
        target.threePdTitle = Utils.findRequiredViewAsType(source, R.id.three_pd_title, "field 'threePdTitle'", TextView.class);
        target.threePdValue = Utils.findRequiredViewAsType(source, R.id.three_pd_value, "field 'threePdValue'", TextView.class);
        target.threePdMoney = Utils.findRequiredViewAsType(source, R.id.three_pd_money, "field 'threePdMoney'", TextView.class);
        target.allOrder = Utils.findRequiredViewAsType(source, R.id.all_order, "field 'allOrder'", TextView.class);
        target.allMoney = Utils.findRequiredViewAsType(source, R.id.all_money, "field 'allMoney'", TextView.class);
        target.allOrderTxt = Utils.findRequiredViewAsType(source, R.id.all_order_txt, "field 'allOrderTxt'", TextView.class);
        target.allMoneyTxt = Utils.findRequiredViewAsType(source, R.id.all_money_txt, "field 'allMoneyTxt'", TextView.class);
        target.order_tab_layout = Utils.findRequiredViewAsType(source, R.id.order_tab_layout, "field 'order_tab_layout'", TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderStatisticsActivity target = this.target;
        // A second unbind fails fast instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so this binding no longer holds the activity.
        this.target = null;

        target.onePdTitle = null;
        target.onePdValue = null;
        target.onePdMoney = null;
        target.twoPdTitle = null;
        target.twoPdValue = null;
        target.twoPdMoney = null;
        target.threePdTitle = null;
        target.threePdValue = null;
        target.threePdMoney = null;
        target.allOrder = null;
        target.allMoney = null;
        target.allOrderTxt = null;
        target.allMoneyTxt = null;
        target.order_tab_layout = null;
    }
}
