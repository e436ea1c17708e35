/*
 * Connects DriverDanActivity's url_view field to the LinearLayout with that id in source, checking
 * its type. unbind later nulls the field and drops the target.
 */
package com.Telvirex.Driver.aty;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Telvirex.Driver.R;

public class DriverDanActivity_ViewBinding implements Unbinder {
  public DriverDanActivity target;

  @UiThread
  public DriverDanActivity_ViewBinding(DriverDanActivity target, View source) {
    this.target = target;

    target.url_view = Utils.findRequiredViewAsType(source, R.id.url_view, "field 'url_view'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverDanActivity target = this.target;
    // Calling unbind twice throws here, because the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.url_view = null;
  }
}
