/*
 * Binds HotActivity's list and refresh layout by id in the constructor and clears them in unbind;
 * target is nulled first, so a second unbind throws.
 */
package com.Telvirex.Driver.aty.my;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Telvirex.Driver.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HotActivity_ViewBinding implements Unbinder {
  public HotActivity target;

  @UiThread
  public HotActivity_ViewBinding(HotActivity target, View source) {
    this.target = target;

    // A missing id or wrong view type fails here, with the quoted field name in the message.
    target.hotView = Utils.findRequiredViewAsType(source, R.id.hot_view, "field 'hotView'", RecyclerView.class);
    target.hotRefresh = Utils.findRequiredViewAsType(source, R.id.hot_refresh, "field 'hotRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hotView = null;
    target.hotRefresh = null;
  }
}
