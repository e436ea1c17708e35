/*
 * Connects a DriverNavigationActivity to its layout. The constructor finds each required view
 * under source by id and stores it in the matching target field. It also attaches a debouncing
 * click listener to eight views, and each listener forwards the click to target.onViewClicked.
 * This object keeps those eight views in its own fields so unbind can detach them later. unbind
 * nulls the target's view fields and removes the listeners, and a second call throws.
 */
package com.Telvirex.Driver.aty.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.view.NextTurnTipView;
import com.amap.api.navi.view.ZoomInIntersectionView;
import com.Telvirex.Driver.R;

public class DriverNavigationActivity_ViewBinding implements Unbinder {
    /**
     * Set only until unbind, which nulls it and then uses that null to detect a repeated call.
     */
    public DriverNavigationActivity target;

    /**
     * Views that received a click listener, kept so unbind can clear the listener and drop the
     * reference; the numeric suffixes are only names and play no part in the logic.
     */
    public View view2131232280;
    public View view2131231266;
    public View view2131230865;
    public View view2131232291;
    public View view2131231004;
    public View viewBack;
    public View view2131230848;
    public View view2131231877;

    /**
     * Every lookup uses the required variant. A layout missing any of these ids therefore fails
     * construction with an exception carrying the quoted field or method description, and no
     * listener is attached to the views that come after it.
     */
    @UiThread
    public DriverNavigationActivity_ViewBinding(final DriverNavigationActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType both finds the view and checks it against the given class, so a
        // layout change that swaps a widget type fails here rather than at a later cast.
        target.nav_map = Utils.findRequiredViewAsType(source, R.id.nav_map, "field 'nav_map'", AMapNaviView.class);
        target.myZoomInIntersectionView = Utils.findRequiredViewAsType(source, R.id.myZoomInIntersectionView, "field 'myZoomInIntersectionView'", ZoomInIntersectionView.class);
        target.roadName = Utils.findRequiredViewAsType(source, R.id.roadName, "field 'roadName'", TextView.class);
        target.allDitance = Utils.findRequiredViewAsType(source, R.id.allDitance, "field 'allDitance'", TextView.class);
        target.allTime = Utils.findRequiredViewAsType(source, R.id.allTime, "field 'allTime'", TextView.class);
        target.myDirectionView = Utils.findRequiredViewAsType(source, R.id.myDirectionView, "field 'myDirectionView'", NextTurnTipView.class);
        target.all_amount = Utils.findRequiredViewAsType(source, R.id.all_amount, "field 'all_amount'", TextView.class);
        target.weilan = Utils.findRequiredViewAsType(source, R.id.weilan, "field 'weilan'", ImageView.class);
        target.travel_mileage_value = Utils.findRequiredViewAsType(source, R.id.travel_mileage_value, "field 'travel_mileage_value'", TextView.class);
        target.onWayDuration = Utils.findRequiredViewAsType(source, R.id.on_way_duration, "field 'onWayDuration'", TextView.class);
        target.freeAreaDuration = Utils.findRequiredViewAsType(source, R.id.free_area_duration, "field 'freeAreaDuration'", TextView.class);
        // The voice view is looked up once and serves two roles: it is cast to TextView for
        // voice_value and also gets a click listener, which is why its description names both a
        // field and a method.
        view = Utils.findRequiredView(source, R.id.voice_Rea, "field 'voice_value' and method 'onViewClicked'");
        target.voice_value = Utils.castView(view, R.id.voice_Rea, "field 'voice_value'", TextView.class);
        view2131232280 = view;
        // Debouncing filters rapid repeat taps before they reach onViewClicked. All eight
        // listeners forward to that one method, which has to tell the buttons apart by the clicked
        // view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view2131231266 = Utils.findRequiredView(source, R.id.go_on_location_rea, "method 'onViewClicked'");
        view2131231266.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view2131230865 = Utils.findRequiredView(source, R.id.back_location_rea, "method 'onViewClicked'");
        view2131230865.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view2131232291 = Utils.findRequiredView(source, R.id.waite_rea, "method 'onViewClicked'");
        view2131232291.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view2131231004 = Utils.findRequiredView(source, R.id.change_Rea, "method 'onViewClicked'");
        view2131231004.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        viewBack = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        viewBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view2131230848 = Utils.findRequiredView(source, R.id.already_subscribe, "method 'onViewClicked'");
        view2131230848.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view2131231877 = Utils.findRequiredView(source, R.id.route_like_rea, "method 'onViewClicked'");
        view2131231877.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Releases the bindings in two stages: first the target's view fields, then each listener
     * view's click listener and reference. After this, the activity and the views no longer point
     * at each other through this object.
     */
    @Override
    @CallSuper
    public void unbind() {
        DriverNavigationActivity target = this.target;
        // Guards against a second call, because this.target is cleared just below and the stored
        // views are nulled at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only fields set by the constructor are cleared here; after this the activity must not
        // touch these views until a new binding is made.
        target.nav_map = null;
        target.myZoomInIntersectionView = null;
        target.roadName = null;
        target.allDitance = null;
        target.allTime = null;
        target.myDirectionView = null;
        target.all_amount = null;
        target.weilan = null;
        target.travel_mileage_value = null;
        target.onWayDuration = null;
        target.freeAreaDuration = null;
        target.voice_value = null;

        // Removing the listener matters because each anonymous listener captures target; leaving
        // it on the view would keep the activity reachable from the view hierarchy.
        view2131232280.setOnClickListener(null);
        view2131232280 = null;
        view2131231266.setOnClickListener(null);
        view2131231266 = null;
        view2131230865.setOnClickListener(null);
        view2131230865 = null;
        view2131232291.setOnClickListener(null);
        view2131232291 = null;
        view2131231004.setOnClickListener(null);
        view2131231004 = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        view2131230848.setOnClickListener(null);
        view2131230848 = null;
        view2131231877.setOnClickListener(null);
        view2131231877 = null;
    }
}
