/*
 * Assigns RegistActivity's web container field from the layout by id and clears it again in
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

public class RegistActivity_ViewBinding implements Unbinder {
  public RegistActivity target;

  @UiThread
  public RegistActivity_ViewBinding(RegistActivity target, View source) {
    this.target = target;

    target.regist_web = Utils.findRequiredViewAsType(source, R.id.regist_web, "field 'regist_web'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistActivity target = this.target;
    // A second unbind throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.regist_web = null;
  }
}
