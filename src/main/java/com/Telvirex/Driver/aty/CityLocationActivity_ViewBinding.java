/*
 * Connects CityLocationActivity's two annotated fields to their views. The constructor looks up
 * each id in source, checks its type and assigns it. unbind nulls those fields and drops the
 * target reference.
 */
package com.Telvirex.Driver.aty;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Telvirex.Driver.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CityLocationActivity_ViewBinding implements Unbinder {
  public CityLocationActivity target;

  @UiThread
  public CityLocationActivity_ViewBinding(CityLocationActivity target, View source) {
    this.target = target;

    target.city_list_view = Utils.findRequiredViewAsType(source, R.id.city_list_view, "field 'city_list_view'", ExpandableListView.class);
    target.city_refresh = Utils.findRequiredViewAsType(source, R.id.city_refresh, "field 'city_refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityLocationActivity target = this.target;
    // A second unbind finds the target already null and throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.city_list_view = null;
    target.city_refresh = null;
  }
}
