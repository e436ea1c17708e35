/*
 * Binds the fragment's list and refresh layout from the inflated view and clears them again on
 * unbind. Each lookup is required, so a missing or wrongly typed view fails at bind time.
 */
package com.Telvirex.Driver.fgt;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Telvirex.Driver.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OrderPayFragment_ViewBinding implements Unbinder {
  public OrderPayFragment target;

  @UiThread
  public OrderPayFragment_ViewBinding(OrderPayFragment target, View source) {
    this.target = target;

    target.orderView = Utils.findRequiredViewAsType(source, R.id.fgt_order_pay_view, "field 'orderView'", RecyclerView.class);
    target.orderRefresh = Utils.findRequiredViewAsType(source, R.id.fgt_order_pay_refresh, "field 'orderRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPayFragment target = this.target;
    // unbind may run only once. A second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderView = null;
    target.orderRefresh = null;
  }
}
