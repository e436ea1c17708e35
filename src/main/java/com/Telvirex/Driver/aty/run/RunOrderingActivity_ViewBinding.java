/*
 * Connects RunOrderingActivity to its layout. The constructor resolves every required view below
 * source, casts each to its declared widget type (map view, nested scroll, sliding-up panel,
 * recycler list, text, linear and image views) and stores it into the activity. It then attaches
 * debounced click listeners to eight views, and all of them funnel into target.onViewClicked. The
 * binding holds its own reference to each clickable view, including location, which has no
 * activity field, so unbind can strip the listeners after the activity's fields are nulled. Build
 * it on the UI thread once the layout exists, and unbind it only once, because a second unbind
 * throws.
 */
package com.Telvirex.Driver.aty.run;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Telvirex.Driver.R;
import com.amap.api.maps.MapView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class RunOrderingActivity_ViewBinding implements Unbinder {
    /**
     * This is set in the constructor and reset to null by unbind, which checks it to reject a
     * second call.
     */
    public RunOrderingActivity target;

    /**
     * These eight View fields exist so unbind can detach listeners from the clickable views after
     * the activity's own references have been nulled.
     */
    public View callCustomerView;

    public View getGoodsView;

    public View startNavigationView;

    public View endNavigationView;

    public View runOrderingCopyView;

    public View runOrderingBackView;

    public View cancelOrderView;

    public View locationView;

    @UiThread
    public RunOrderingActivity_ViewBinding(final RunOrderingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType both looks up and casts, and it throws IllegalStateException with
        // the quoted field description if the id is missing or the view has another type. The map,
        // scroll and sliding panel take no clicks, so no View copy is kept for them.
        target.runOrderingMap = Utils.findRequiredViewAsType(source, R.id.run_ordering_map, "field 'runOrderingMap'", MapView.class);
        target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
        target.slidingLayout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'slidingLayout'", SlidingUpPanelLayout.class);
        // Clickable fields use findRequiredView and castView as separate steps, so the untyped
        // view can also be kept in callCustomerView and given a listener. The description names
        // both the field and the method, which makes a missing id easy to trace.
        view = Utils.findRequiredView(source, R.id.call_customer, "field 'callCustomer' and method 'onViewClicked'");
        target.callCustomer = Utils.castView(view, R.id.call_customer, "field 'callCustomer'", TextView.class);
        callCustomerView = view;
        // Every listener forwards to the same handler, so onViewClicked must branch on the passed
        // view. The debouncing base class drops a click that comes before its posted re-enable
        // runs, and that gate is shared across all such listeners.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.get_goods, "field 'getGoods' and method 'onViewClicked'");
        target.getGoods = Utils.castView(view, R.id.get_goods, "field 'getGoods'", TextView.class);
        getGoodsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.runBottomLayout = Utils.findRequiredViewAsType(source, R.id.run_bottom_layout, "field 'runBottomLayout'", LinearLayout.class);
        // The start and end address and message text views are plain fields; only the navigation
        // layouts beside them receive clicks.
        target.runOrderingStartAddress = Utils.findRequiredViewAsType(source, R.id.run_ordering_start_address, "field 'runOrderingStartAddress'", TextView.class);
        target.runOrderingStartMessage = Utils.findRequiredViewAsType(source, R.id.run_ordering_start_message, "field 'runOrderingStartMessage'", TextView.class);
        view = Utils.findRequiredView(source, R.id.start_navigation, "field 'startNavigation' and method 'onViewClicked'");
        target.startNavigation = Utils.castView(view, R.id.start_navigation, "field 'startNavigation'", LinearLayout.class);
        startNavigationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.runOrderingEndAddress = Utils.findRequiredViewAsType(source, R.id.run_ordering_end_address, "field 'runOrderingEndAddress'", TextView.class);
        target.runOrderingEndMessage = Utils.findRequiredViewAsType(source, R.id.run_ordering_end_message, "field 'runOrderingEndMessage'", TextView.class);
        view = Utils.findRequiredView(source, R.id.end_navigation, "field 'endNavigation' and method 'onViewClicked'");
        target.endNavigation = Utils.castView(view, R.id.end_navigation, "field 'endNavigation'", LinearLayout.class);
        endNavigationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Goods type, weight, price, order number and the time fields are display-only; within
        // this group, only the copy view below takes clicks.
        target.goodsType = Utils.findRequiredViewAsType(source, R.id.goods_type, "field 'goodsType'", TextView.class);
        target.goodsWeight = Utils.findRequiredViewAsType(source, R.id.goods_weight, "field 'goodsWeight'", TextView.class);
        target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPrice'", TextView.class);
        target.runOrderNum = Utils.findRequiredViewAsType(source, R.id.run_order_num, "field 'runOrderNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.run_ordering_copy, "field 'runOrderingCopy' and method 'onViewClicked'");
        target.runOrderingCopy = Utils.castView(view, R.id.run_ordering_copy, "field 'runOrderingCopy'", TextView.class);
        runOrderingCopyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.takeGiveTime = Utils.findRequiredViewAsType(source, R.id.take_give_time, "field 'takeGiveTime'", TextView.class);
        target.revenueDetailedRecyclerView = Utils.findRequiredViewAsType(source, R.id.revenue_detailed_recycler_view, "field 'revenueDetailedRecyclerView'", RecyclerView.class);
        target.balanceTime = Utils.findRequiredViewAsType(source, R.id.balance_time, "field 'balanceTime'", TextView.class);
        target.locationCenter = Utils.findRequiredViewAsType(source, R.id.location_center, "field 'locationCenter'", LinearLayout.class);
        // The picture container and its three image views are bound as fields with no listeners
        // attached.
        target.goods_picture_linear = Utils.findRequiredViewAsType(source, R.id.goods_picture_linear, "field 'goods_picture_linear'", LinearLayout.class);
        target.ic_img_one = Utils.findRequiredViewAsType(source, R.id.ic_img_one, "field 'ic_img_one'", ImageView.class);
        target.ic_img_two = Utils.findRequiredViewAsType(source, R.id.ic_img_two, "field 'ic_img_two'", ImageView.class);
        target.ic_img_three = Utils.findRequiredViewAsType(source, R.id.ic_img_three, "field 'ic_img_three'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.run_ordering_back, "field 'runOrderingBack' and method 'onViewClicked'");
        target.runOrderingBack = Utils.castView(view, R.id.run_ordering_back, "field 'runOrderingBack'", ImageView.class);
        runOrderingBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.runOrderingTitle = Utils.findRequiredViewAsType(source, R.id.run_ordering_title, "field 'runOrderingTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cancel_order, "field 'cancelOrder' and method 'onViewClicked'");
        target.cancelOrder = Utils.castView(view, R.id.cancel_order, "field 'cancelOrder'", TextView.class);
        cancelOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // location is bound for its click only, with no activity field, so locationView is its
        // sole reference for unbind. It is separate from locationCenter, the LinearLayout field
        // bound earlier.
        view = Utils.findRequiredView(source, R.id.location, "method 'onViewClicked'");
        locationView = view;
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
        RunOrderingActivity target = this.target;
        // The target is read into a local and nulled before any other step, so a repeated unbind
        // throws instead of dereferencing cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every view field assigned in the constructor is nulled here, so the activity stops
        // holding the view hierarchy once unbound. A field added to the constructor needs a
        // matching line here.
        target.runOrderingMap = null;
        target.scroll = null;
        target.slidingLayout = null;
        target.callCustomer = null;
        target.getGoods = null;
        target.runBottomLayout = null;
        target.runOrderingStartAddress = null;
        target.runOrderingStartMessage = null;
        target.startNavigation = null;
        target.runOrderingEndAddress = null;
        target.runOrderingEndMessage = null;
        target.endNavigation = null;
        target.goodsType = null;
        target.goodsWeight = null;
        target.goodsPrice = null;
        target.runOrderNum = null;
        target.runOrderingCopy = null;
        target.takeGiveTime = null;
        target.revenueDetailedRecyclerView = null;
        target.balanceTime = null;
        target.locationCenter = null;
        target.goods_picture_linear = null;
        target.ic_img_one = null;
        target.ic_img_two = null;
        target.ic_img_three = null;
        target.runOrderingBack = null;
        target.runOrderingTitle = null;
        target.cancelOrder = null;

        // Removing each listener drops the anonymous classes that capture target. The binding's
        // own View fields are used because the activity's copies were cleared above, and location
        // never had one.
        callCustomerView.setOnClickListener(null);
        callCustomerView = null;
        getGoodsView.setOnClickListener(null);
        getGoodsView = null;
        startNavigationView.setOnClickListener(null);
        startNavigationView = null;
        endNavigationView.setOnClickListener(null);
        endNavigationView = null;
        runOrderingCopyView.setOnClickListener(null);
        runOrderingCopyView = null;
        runOrderingBackView.setOnClickListener(null);
        runOrderingBackView = null;
        cancelOrderView.setOnClickListener(null);
        cancelOrderView = null;
        locationView.setOnClickListener(null);
        locationView = null;
    }
}
