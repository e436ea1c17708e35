/*
 * Assigns ShareUrlActivity's web container field from the layout by id and clears it again in
 * unbind.
 */
package com.Telvirex.Driver.aty;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Telvirex.Driver.R;

public class ShareUrlActivity_ViewBinding implements Unbinder {
  public ShareUrlActivity target;

  @UiThread
  public ShareUrlActivity_ViewBinding(ShareUrlActivity target, View source) {
    this.target = target;

    target.urlBase = Utils.findRequiredViewAsType(source, R.id.url_base, "field 'urlBase'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareUrlActivity target = this.target;
    // A second unbind throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.urlBase = null;
  }
}
