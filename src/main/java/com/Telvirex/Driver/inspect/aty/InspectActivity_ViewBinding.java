/*
 * Fills InspectActivity's view fields by id from the source view and routes clicks on five views
 * to target.onViewClicked through DebouncingOnClickListener. Every lookup is required, so a
 * missing id or a wrong view type fails when binding starts. unbind nulls the target's fields,
 * removes the five click listeners and drops the held views, and it can run only once.
 */
package com.Telvirex.Driver.inspect.aty;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Telvirex.Driver.R;
import com.amap.api.maps.MapView;

public class InspectActivity_ViewBinding implements Unbinder {
  public InspectActivity target;

  /**
   * Clickable views kept here only so unbind can remove their listeners.
   */
  public View goSubscribeView;
  public View rideNavigationView;
  public View firstClickView;
  public View secondClickView;
  public View thirdClickView;

  @UiThread
  public InspectActivity_ViewBinding(final InspectActivity target, View source) {
    this.target = target;

    // Reused holder for each view that gets a click listener.
    View view;
    target.inspectMap = Utils.findRequiredViewAsType(source, R.id.inspect_map, "field 'inspectMap'", MapView.class);
    target.orderTypeValue = Utils.findRequiredViewAsType(source, R.id.order_type_value, "field 'orderTypeValue'", TextView.class);
    target.bottomStartAddress = Utils.findRequiredViewAsType(source, R.id.bottom_start_address, "field 'bottomStartAddress'", TextView.class);
    target.bottomEndAddress = Utils.findRequiredViewAsType(source, R.id.bottom_end_address, "field 'bottomEndAddress'", TextView.class);
    target.orderTitle = Utils.findRequiredViewAsType(source, R.id.order_title, "field 'orderTitle'", TextView.class);
    target.order_remark_value = Utils.findRequiredViewAsType(source, R.id.order_remark_value, "field 'order_remark_value'", TextView.class);
    target.user_type_value = Utils.findRequiredViewAsType(source, R.id.user_type_value, "field 'user_type_value'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    // go_subscribe is both stored as a Button field and wired to onViewClicked; ride_navigation
    // below is handled the same way as an ImageView.
    view = Utils.findRequiredView(source, R.id.go_subscribe, "field 'goSubscribe' and method 'onViewClicked'");
    target.goSubscribe = Utils.castView(view, R.id.go_subscribe, "field 'goSubscribe'", Button.class);
    goSubscribeView = view;
    // Each anonymous listener holds target, so onViewClicked receives the clicked view and must
    // tell the sources apart by id. The debouncing listener drops a click that arrives right after
    // another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ride_navigation, "field 'ride_navigation' and method 'onViewClicked'");
    target.ride_navigation = Utils.castView(view, R.id.ride_navigation, "field 'ride_navigation'", ImageView.class);
    rideNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.allDitance = Utils.findRequiredViewAsType(source, R.id.all_ditance, "field 'allDitance'", TextView.class);
    target.allTime = Utils.findRequiredViewAsType(source, R.id.all_time, "field 'allTime'", TextView.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", ConstraintLayout.class);
    target.bottomConstraintLayout = Utils.findRequiredViewAsType(source, R.id.bottom_constraint_layout, "field 'bottomConstraintLayout'", ConstraintLayout.class);
    target.user_info = Utils.findRequiredViewAsType(source, R.id.user_info, "field 'user_info'", ConstraintLayout.class);
    // call_phone, already_finish and driver_together get click handling only, with no field on the
    // target.
    view = Utils.findRequiredView(source, R.id.call_phone, "method 'onViewClicked'");
    firstClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.already_finish, "method 'onViewClicked'");
    secondClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.driver_together, "method 'onViewClicked'");
    thirdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectActivity target = this.target;
    // Clearing target right after this check makes a second unbind throw instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inspectMap = null;
    target.orderTypeValue = null;
    target.bottomStartAddress = null;
    target.bottomEndAddress = null;
    target.orderTitle = null;
    target.order_remark_value = null;
    target.user_type_value = null;
    target.userName = null;
    target.goSubscribe = null;
    target.ride_navigation = null;
    target.allDitance = null;
    target.allTime = null;
    target.top = null;
    target.bottomConstraintLayout = null;
    target.user_info = null;

    // Removing the listeners drops their hold on target, and then the held views are released.
    goSubscribeView.setOnClickListener(null);
    goSubscribeView = null;
    rideNavigationView.setOnClickListener(null);
    rideNavigationView = null;
    firstClickView.setOnClickListener(null);
    firstClickView = null;
    secondClickView.setOnClickListener(null);
    secondClickView = null;
    thirdClickView.setOnClickListener(null);
    thirdClickView = null;
  }
}
