/*
 * Wires AlreadyOrderActivity to its layout: each required view, including the map view, is found
 * in the given root and stored in an activity field. Seven views get a debounced listener that
 * forwards every tap to the activity's single onViewClicked, which tells them apart by view id.
 * The constructor does all lookups and listener setup in one pass. unbind undoes this in two
 * steps: it sets the activity fields to null, then removes each stored view's listener. The target
 * field guards unbind so that it can run only once.
 */
package com.Telvirex.Driver.aty.map;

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

public class AlreadyOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which uses the null as its already-unbound
   * check.
   */
  public AlreadyOrderActivity target;

  /**
   * There is one stored view per click target, kept only for unbind. The names do not match the
   * ids they hold: messageView holds call_phone, aheadReachView holds order_list and cancleView
   * holds back. Check the constructor before editing unbind.
   */
  public View cancleOrderView;

  public View goSubscribeView;

  public View goBtnView;

  public View rideNavigationView;

  public View messageView;

  public View aheadReachView;

  public View cancleView;

  @UiThread
  public AlreadyOrderActivity_ViewBinding(final AlreadyOrderActivity target, View source) {
    this.target = target;

    View view;
    // The map view is stored like any other field. No map lifecycle calls are made in this class.
    target.alreadyMap = Utils.findRequiredViewAsType(source, R.id.already_map, "field 'alreadyMap'", MapView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.bottom_constraintLayout = Utils.findRequiredViewAsType(source, R.id.bottom_constraintLayout, "field 'bottom_constraintLayout'", ConstraintLayout.class);
    // findRequiredView throws IllegalStateException when the id is absent, and the quoted text
    // names the field and method in that message. If it throws, the fields assigned above stay set
    // on the activity.
    view = Utils.findRequiredView(source, R.id.cancle_order, "field 'cancleOrder' and method 'onViewClicked'");
    target.cancleOrder = Utils.castView(view, R.id.cancle_order, "field 'cancleOrder'", TextView.class);
    cancleOrderView = view;
    // Every click target uses the same handler, and the activity branches on v.getId(). The
    // debouncing base class drops taps that come before its posted re-enable step has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only fields are bound between the click targets. Lookups do not depend on each
    // other, so their order only decides which fields are already set if a later lookup throws.
    target.bottomStartAddress = Utils.findRequiredViewAsType(source, R.id.bottomStartAddress, "field 'bottomStartAddress'", TextView.class);
    target.bottomEndAddress = Utils.findRequiredViewAsType(source, R.id.bottomEndAddress, "field 'bottomEndAddress'", TextView.class);
    target.orderTitle = Utils.findRequiredViewAsType(source, R.id.orderTitle, "field 'orderTitle'", TextView.class);
    target.driver_wait_txt = Utils.findRequiredViewAsType(source, R.id.driver_wait_txt, "field 'driver_wait_txt'", TextView.class);
    target.user_type_value = Utils.findRequiredViewAsType(source, R.id.user_type_value, "field 'user_type_value'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.orderTime, "field 'orderTime'", TextView.class);
    target.car_plate = Utils.findRequiredViewAsType(source, R.id.car_plate, "field 'car_plate'", TextView.class);
    target.order_count_value = Utils.findRequiredViewAsType(source, R.id.order_count_value, "field 'order_count_value'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go_subscribe, "field 'goSubscribe' and method 'onViewClicked'");
    target.goSubscribe = Utils.castView(view, R.id.go_subscribe, "field 'goSubscribe'", Button.class);
    goSubscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_btn, "field 'goBtn' and method 'onViewClicked'");
    target.goBtn = Utils.castView(view, R.id.go_btn, "field 'goBtn'", Button.class);
    goBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ride_navigation, "field 'ride_navigation' and method 'onViewClicked'");
    target.ride_navigation = Utils.castView(view, R.id.ride_navigation, "field 'ride_navigation'", ImageView.class);
    rideNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.allDitance = Utils.findRequiredViewAsType(source, R.id.allDitance, "field 'allDitance'", TextView.class);
    target.allTime = Utils.findRequiredViewAsType(source, R.id.allTime, "field 'allTime'", TextView.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", ConstraintLayout.class);
    target.user_info = Utils.findRequiredViewAsType(source, R.id.user_info, "field 'user_info'", ConstraintLayout.class);
    // call_phone, order_list and back get click handlers but no fields. Their views are stored
    // only so that unbind can remove the listeners.
    view = Utils.findRequiredView(source, R.id.call_phone, "method 'onViewClicked'");
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_list, "method 'onViewClicked'");
    aheadReachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    cancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AlreadyOrderActivity target = this.target;
    // Throws on a second call instead of dereferencing the views that the first call set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to its views once unbinding
    // starts.
    target.alreadyMap = null;
    target.userName = null;
    target.bottom_constraintLayout = null;
    target.cancleOrder = null;
    target.bottomStartAddress = null;
    target.bottomEndAddress = null;
    target.orderTitle = null;
    target.driver_wait_txt = null;
    target.user_type_value = null;
    target.orderTime = null;
    target.car_plate = null;
    target.order_count_value = null;
    target.goSubscribe = null;
    target.goBtn = null;
    target.ride_navigation = null;
    target.allDitance = null;
    target.allTime = null;
    target.top = null;
    target.user_info = null;

    // Each anonymous listener captures target, so every one must be removed before the views stop
    // referencing the activity. Each view is set to null right after its listener is removed.
    cancleOrderView.setOnClickListener(null);
    cancleOrderView = null;
    goSubscribeView.setOnClickListener(null);
    goSubscribeView = null;
    goBtnView.setOnClickListener(null);
    goBtnView = null;
    rideNavigationView.setOnClickListener(null);
    rideNavigationView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    aheadReachView.setOnClickListener(null);
    aheadReachView = null;
    cancleView.setOnClickListener(null);
    cancleView = null;
  }
}
