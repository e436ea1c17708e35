/*
 * Butter Knife binding for OrderInfoFragment. The constructor finds order_info_recycle in the
 * inflated view and assigns it to the fragment, failing if the view is missing, and unbind clears
 * the field again.
 */
package com.Telvirex.Driver.fgt;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Telvirex.Driver.R;

public class OrderInfoFragment_ViewBinding implements Unbinder {
  public OrderInfoFragment target;

  @UiThread
  public OrderInfoFragment_ViewBinding(OrderInfoFragment target, View source) {
    this.target = target;

    target.order_info_recycle = Utils.findRequiredViewAsType(source, R.id.order_info_recycle, "field 'order_info_recycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderInfoFragment target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_info_recycle = null;
  }
}
