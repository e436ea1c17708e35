/*
 * Butter Knife binding for OrderNoPayFragment. The constructor finds orderView and orderRefresh in
 * the inflated view and assigns them to the fragment's fields, failing if either is missing.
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

public class OrderNoPayFragment_ViewBinding implements Unbinder {
  public OrderNoPayFragment target;

  @UiThread
  public OrderNoPayFragment_ViewBinding(OrderNoPayFragment target, View source) {
    this.target = target;

    target.orderView = Utils.findRequiredViewAsType(source, R.id.orderView, "field 'orderView'", RecyclerView.class);
    target.orderRefresh = Utils.findRequiredViewAsType(source, R.id.orderRefresh, "field 'orderRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderNoPayFragment target = this.target;
    // Calling unbind twice throws, because the first call clears target. After that check, both
    // view fields are set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderView = null;
    target.orderRefresh = null;
  }
}
