/*
 * Connects CreateOrderActivity's fields and click handling to the views of its inflated layout,
 * and undoes that in unbind. The constructor looks up each view by id in source and assigns it to
 * the activity field. The order button, both address views and the back view each get a debouncing
 * listener that forwards to onViewClicked. Those four views are kept here so unbind can detach
 * their listeners after it has cleared the activity fields.
 */
package com.Telvirex.Driver.aty.my;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Telvirex.Driver.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CreateOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value here marks the binding as already cleared.
   */
  public CreateOrderActivity target;

  /**
   * The clickable views are held separately because back has no activity field and unbind nulls
   * the activity fields before removing listeners.
   */
  public View orderButtonView;

  public View startAddressView;

  public View endAddressView;

  public View backView;

  @UiThread
  public CreateOrderActivity_ViewBinding(final CreateOrderActivity target, View source) {
    this.target = target;

    View view;
    target.orderMoney = Utils.findRequiredViewAsType(source, R.id.order_money, "field 'orderMoney'", TextView.class);
    // findRequiredView fails with the description string when the id is absent, so every id bound
    // here must exist in the activity's layout.
    view = Utils.findRequiredView(source, R.id.order_button, "field 'orderButton' and method 'onViewClicked'");
    target.orderButton = Utils.castView(view, R.id.order_button, "field 'orderButton'", TextView.class);
    orderButtonView = view;
    // All four listeners call the same onViewClicked, which has to tell the views apart by the id
    // of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.order_money_remarks = Utils.findRequiredViewAsType(source, R.id.order_money_remarks, "field 'order_money_remarks'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    target.orderUserPhone = Utils.findRequiredViewAsType(source, R.id.order_user_phone, "field 'orderUserPhone'", EditText.class);
    target.orderUserName = Utils.findRequiredViewAsType(source, R.id.order_user_name, "field 'orderUserName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.order_start_address, "field 'orderStartAddress' and method 'onViewClicked'");
    target.orderStartAddress = Utils.castView(view, R.id.order_start_address, "field 'orderStartAddress'", TextView.class);
    startAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_end_address, "field 'orderEndAddress' and method 'onViewClicked'");
    target.orderEndAddress = Utils.castView(view, R.id.order_end_address, "field 'orderEndAddress'", TextView.class);
    endAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.order_model_refresh = Utils.findRequiredViewAsType(source, R.id.order_model_refresh, "field 'order_model_refresh'", SmartRefreshLayout.class);
    target.order_money_ll = Utils.findRequiredViewAsType(source, R.id.order_money_ll, "field 'order_money_ll'", LinearLayout.class);
    // The back view is only wired for clicks; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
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
    CreateOrderActivity target = this.target;
    // A second unbind throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderMoney = null;
    target.orderButton = null;
    target.order_money_remarks = null;
    target.orderTime = null;
    target.orderUserPhone = null;
    target.orderUserName = null;
    target.orderStartAddress = null;
    target.orderEndAddress = null;
    target.order_model_refresh = null;
    target.order_money_ll = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    orderButtonView.setOnClickListener(null);
    orderButtonView = null;
    startAddressView.setOnClickListener(null);
    startAddressView = null;
    endAddressView.setOnClickListener(null);
    endAddressView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
