/*
 * Binds CruiseActivity's layout. It looks up each view by id under a root view, casts it, and
 * stores it in the activity's fields. It also attaches click listeners that all forward to the
 * activity's onViewClicked. Every view that received a listener is kept here, so that unbind can
 * detach it later. unbind reverses the constructor: it clears the activity's view fields, removes
 * the listeners and drops this object's references. It may run only once per binding.
 */
package com.Telvirex.Driver;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;

public class CruiseActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind sets it to null and uses that to detect a
     * second call.
     */
    public CruiseActivity target;

    /**
     * Views that received click listeners, kept only so unbind can remove those listeners; the
     * last five have no matching field on the target at all.
     */
    public View newAllAmountView;
    public View remarksPhoneView;
    public View callPhoneView;
    public View firstClickView;
    public View secondClickView;
    public View thirdClickView;
    public View fourthClickView;
    public View fifthClickView;

    /**
     * Runs on the UI thread. source must be the root containing every id used below. A missing id
     * makes the required-view lookup fail with an exception whose message includes the quoted
     * description, so the whole binding aborts rather than leaving a field null.
     */
    @UiThread
    public CruiseActivity_ViewBinding(CruiseActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType finds and casts in one step, so a view whose class differs from
        // the requested one fails here at bind time rather than later in the activity.
        target.map_view = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'map_view'", MapView.class);
        target.already_subscribe = Utils.findRequiredViewAsType(source, R.id.already_subscribe, "field 'already_subscribe'", LinearLayout.class);
        target.travel_mileage_value = Utils.findRequiredViewAsType(source, R.id.travel_mileage_value, "field 'travel_mileage_value'", TextView.class);
        target.starting_amount = Utils.findRequiredViewAsType(source, R.id.starting_amount, "field 'starting_amount'", TextView.class);
        target.duration_amount = Utils.findRequiredViewAsType(source, R.id.duration_amount, "field 'duration_amount'", TextView.class);
        target.distance_amount_value = Utils.findRequiredViewAsType(source, R.id.distance_amount_value, "field 'distance_amount_value'", TextView.class);
        target.wait_amount_value = Utils.findRequiredViewAsType(source, R.id.wait_amount_value, "field 'wait_amount_value'", TextView.class);
        target.far_area_amount_value = Utils.findRequiredViewAsType(source, R.id.far_area_amount_value, "field 'far_area_amount_value'", TextView.class);
        target.on_way_distance_value = Utils.findRequiredViewAsType(source, R.id.on_way_distance_value, "field 'on_way_distance_value'", TextView.class);
        target.free_area_distance_value = Utils.findRequiredViewAsType(source, R.id.free_area_distance_value, "field 'free_area_distance_value'", TextView.class);
        target.un_free_area_distance_value = Utils.findRequiredViewAsType(source, R.id.un_free_area_distance_value, "field 'un_free_area_distance_value'", TextView.class);
        target.out_time_free_area_distance_value = Utils.findRequiredViewAsType(source, R.id.out_time_free_area_distance_value, "field 'out_time_free_area_distance_value'", TextView.class);
        target.on_way_duration_value = Utils.findRequiredViewAsType(source, R.id.on_way_duration_value, "field 'on_way_duration_value'", TextView.class);
        target.free_area_duration_value = Utils.findRequiredViewAsType(source, R.id.free_area_duration_value, "field 'free_area_duration_value'", TextView.class);
        target.wait_duration_value = Utils.findRequiredViewAsType(source, R.id.wait_duration_value, "field 'wait_duration_value'", TextView.class);
        target.gps = Utils.findRequiredViewAsType(source, R.id.gps, "field 'gps'", TextView.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
        // A single local is reused for each view that needs both a field and a listener, so the
        // cast field, the saved reference and the listener all refer to the same instance.
        View view;
        // Finding and casting are split into two steps so the raw View can be saved in
        // newAllAmountView for unbind while the typed TextView goes to the target; the description
        // names both the field and the method it feeds.
        view = Utils.findRequiredView(source, R.id.new_all_amount, "field 'new_all_amount' and method 'onViewClicked'");
        target.new_all_amount = Utils.castView(view, R.id.new_all_amount, "field 'new_all_amount'", TextView.class);
        newAllAmountView = view;
        // DebouncingOnClickListener filters rapid repeated clicks. All eight listeners call the
        // same target.onViewClicked and pass the clicked view, which is what lets that method tell
        // them apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.new_all_time = Utils.findRequiredViewAsType(source, R.id.new_all_time, "field 'new_all_time'", TextView.class);
        target.new_all_wei = Utils.findRequiredViewAsType(source, R.id.new_all_wei, "field 'new_all_wei'", TextView.class);
        view = Utils.findRequiredView(source, R.id.remarks_phone, "field 'remarks_phone' and method 'onViewClicked'");
        target.remarks_phone = Utils.castView(view, R.id.remarks_phone, "field 'remarks_phone'", TextView.class);
        remarksPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.bottomGoConstraintLayout = Utils.findRequiredViewAsType(source, R.id.bottom_go_constraintLayout, "field 'bottomGoConstraintLayout'", ScrollView.class);
        target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", LinearLayout.class);
        target.user_info = Utils.findRequiredViewAsType(source, R.id.user_info, "field 'user_info'", ConstraintLayout.class);
        target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.call_phone, "field 'call_phone' and method 'onViewClicked'");
        target.call_phone = Utils.castView(view, R.id.call_phone, "field 'call_phone'", ImageView.class);
        callPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.user_type_value = Utils.findRequiredViewAsType(source, R.id.user_type_value, "field 'user_type_value'", TextView.class);
        target.order_type_value = Utils.findRequiredViewAsType(source, R.id.order_type_value, "field 'order_type_value'", TextView.class);
        target.order_remark_value = Utils.findRequiredViewAsType(source, R.id.order_remark_value, "field 'order_remark_value'", TextView.class);
        target.order_count_value = Utils.findRequiredViewAsType(source, R.id.order_count_value, "field 'order_count_value'", TextView.class);
        // This id and the four after it only need a click handler, with no field on the target, so
        // the description names just the method and the view is kept in firstClickView through
        // fifthClickView purely for unbind.
        view = Utils.findRequiredView(source, R.id.driver_together, "method 'onViewClicked'");
        firstClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cruise_back, "method 'onViewClicked'");
        secondClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.start_wait, "method 'onViewClicked'");
        thirdClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.modification, "method 'onViewClicked'");
        fourthClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.end_trip, "method 'onViewClicked'");
        fifthClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Subclasses that override this must call it. A second call finds target already null and
     * throws IllegalStateException instead of clearing twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        CruiseActivity target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared before anything else, so a repeated unbind reaches the throw above even if
            // this body is interrupted later.
            this.target = null;
            // Every view field the constructor filled is reset. After this the activity no longer
            // holds the layout's views, and its code must not use these fields until it is bound
            // again.
            target.map_view = null;
            target.already_subscribe = null;
            target.travel_mileage_value = null;
            target.starting_amount = null;
            target.duration_amount = null;
            target.distance_amount_value = null;
            target.wait_amount_value = null;
            target.far_area_amount_value = null;
            target.on_way_distance_value = null;
            target.free_area_distance_value = null;
            target.un_free_area_distance_value = null;
            target.out_time_free_area_distance_value = null;
            target.on_way_duration_value = null;
            target.free_area_duration_value = null;
            target.wait_duration_value = null;
            target.gps = null;
            target.status = null;
            target.new_all_amount = null;
            target.new_all_time = null;
            target.new_all_wei = null;
            target.remarks_phone = null;
            target.bottomGoConstraintLayout = null;
            target.web_view = null;
            target.user_info = null;
            target.user_name = null;
            target.call_phone = null;
            target.user_type_value = null;
            target.order_type_value = null;
            target.order_remark_value = null;
            target.order_count_value = null;
            // Listener removal has to go through the saved views: the target's fields are already
            // null, and five of these views never had a field. Each reference is dropped right
            // after its listener is cleared.
            newAllAmountView.setOnClickListener(null);
            this.newAllAmountView = null;
            remarksPhoneView.setOnClickListener(null);
            this.remarksPhoneView = null;
            callPhoneView.setOnClickListener(null);
            this.callPhoneView = null;
            firstClickView.setOnClickListener(null);
            this.firstClickView = null;
            secondClickView.setOnClickListener(null);
            this.secondClickView = null;
            thirdClickView.setOnClickListener(null);
            this.thirdClickView = null;
            fourthClickView.setOnClickListener(null);
            this.fourthClickView = null;
            fifthClickView.setOnClickListener(null);
            this.fifthClickView = null;

        }
    }
}
