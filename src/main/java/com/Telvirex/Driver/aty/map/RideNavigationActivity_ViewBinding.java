/*
 * Connects a RideNavigationActivity to its layout. The constructor finds six display views and the
 * voice label by id and stores them in the activity's fields. It also attaches a debouncing click
 * listener to eight views, each forwarding to target.onViewClicked. These are the same eight ids
 * that onViewClicked's switch handles. unbind reverses all of this, nulling the view fields and
 * removing each listener, and it throws if called a second time.
 */
package com.Telvirex.Driver.aty.map;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Telvirex.Driver.R;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.view.NextTurnTipView;
import com.amap.api.navi.view.ZoomInIntersectionView;

public class RideNavigationActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind relies on this null to detect a repeated
     * call.
     */
    public RideNavigationActivity target;

    /**
     * Listener views kept so unbind can detach them; the numeric suffixes are only names.
     */
    public View view2131230845;
    public View view2131231204;
    public View view2131230865;
    public View view2131230977;
    public View view2131230962;
    public View view2131230848;
    public View view2131231006;
    public View view2131230835;

    /**
     * Each lookup is required, so a layout missing any id fails construction with an exception
     * carrying the quoted description. In that case no listener is attached to the views after
     * that point.
     */
    @UiThread
    public RideNavigationActivity_ViewBinding(final RideNavigationActivity target, View source) {
        this.target = target;

        View view;
        target.nav_map = Utils.findRequiredViewAsType(source, R.id.nav_map, "field 'nav_map'", AMapNaviView.class);
        target.myZoomInIntersectionView = Utils.findRequiredViewAsType(source, R.id.myZoomInIntersectionView, "field 'myZoomInIntersectionView'", ZoomInIntersectionView.class);
        target.roadName = Utils.findRequiredViewAsType(source, R.id.roadName, "field 'roadName'", TextView.class);
        target.allDitance = Utils.findRequiredViewAsType(source, R.id.allDitance, "field 'allDitance'", TextView.class);
        target.allTime = Utils.findRequiredViewAsType(source, R.id.allTime, "field 'allTime'", TextView.class);
        target.myDirectionView = Utils.findRequiredViewAsType(source, R.id.myDirectionView, "field 'myDirectionView'", NextTurnTipView.class);
        // all_voice_rea is found once and used both as the voice_value TextView and as a click
        // target, so the voice toggle swaps the icon on the very view that was tapped.
        view = Utils.findRequiredView(source, R.id.all_voice_rea, "field 'voice_value' and method 'onViewClicked'");
        target.voice_value = Utils.castView(view, R.id.all_voice_rea, "field 'voice_value'", TextView.class);
        view2131230845 = view;
        // The debouncing listener drops rapid repeats before they reach onViewClicked, in addition
        // to the isFastClick checks some cases make there.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view2131231204 = Utils.findRequiredView(source, R.id.finish, "method 'onViewClicked'");
        view2131231204.setOnClickListener(new DebouncingOnClickListener() {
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
        view2131230977 = Utils.findRequiredView(source, R.id.cancle_order, "method 'onViewClicked'");
        view2131230977.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view2131230962 = Utils.findRequiredView(source, R.id.call_phone, "method 'onViewClicked'");
        view2131230962.setOnClickListener(new DebouncingOnClickListener() {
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
        view2131231006 = Utils.findRequiredView(source, R.id.change_end_rea, "method 'onViewClicked'");
        view2131231006.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view2131230835 = Utils.findRequiredView(source, R.id.all_location_rea, "method 'onViewClicked'");
        view2131230835.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Clears the activity's view fields first, then each stored view's listener and reference, so
     * neither side keeps the other reachable through this object.
     */
    @Override
    @CallSuper
    public void unbind() {
        RideNavigationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nav_map = null;
        target.myZoomInIntersectionView = null;
        target.roadName = null;
        target.allDitance = null;
        target.allTime = null;
        target.myDirectionView = null;
        target.voice_value = null;

        // Each anonymous listener captures target, so removing it stops the view from holding the
        // activity after unbind.
        view2131230845.setOnClickListener(null);
        view2131230845 = null;
        view2131231204.setOnClickListener(null);
        view2131231204 = null;
        view2131230865.setOnClickListener(null);
        view2131230865 = null;
        view2131230977.setOnClickListener(null);
        view2131230977 = null;
        view2131230962.setOnClickListener(null);
        view2131230962 = null;
        view2131230848.setOnClickListener(null);
        view2131230848 = null;
        view2131231006.setOnClickListener(null);
        view2131231006 = null;
        view2131230835.setOnClickListener(null);
        view2131230835 = null;
    }
}
