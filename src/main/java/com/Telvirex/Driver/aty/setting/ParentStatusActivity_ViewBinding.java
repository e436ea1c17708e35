/*
 * Binds the nine status checkboxes of ParentStatusActivity into its fields by id and clears them
 * on unbind. No listeners are set here, because the activity attaches its own checked-change
 * listener in initView, so unbind has no views of its own to detach.
 */
package com.Telvirex.Driver.aty.setting;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Telvirex.Driver.R;

public class ParentStatusActivity_ViewBinding implements Unbinder {
  public ParentStatusActivity target;

  @UiThread
  public ParentStatusActivity_ViewBinding(ParentStatusActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view is not a CheckBox, so a
    // layout mismatch shows up at bind time and not later.
    target.noListenOrder = Utils.findRequiredViewAsType(source, R.id.no_listen_order, "field 'noListenOrder'", CheckBox.class);
    target.listeningOrder = Utils.findRequiredViewAsType(source, R.id.listening_order, "field 'listeningOrder'", CheckBox.class);
    target.robOrder = Utils.findRequiredViewAsType(source, R.id.rob_order, "field 'robOrder'", CheckBox.class);
    target.joinOrder = Utils.findRequiredViewAsType(source, R.id.join_order, "field 'joinOrder'", CheckBox.class);
    target.goOnWay = Utils.findRequiredViewAsType(source, R.id.go_on_way, "field 'goOnWay'", CheckBox.class);
    target.waitOrder = Utils.findRequiredViewAsType(source, R.id.wait_order, "field 'waitOrder'", CheckBox.class);
    target.servicing = Utils.findRequiredViewAsType(source, R.id.servicing, "field 'servicing'", CheckBox.class);
    target.serviceWait = Utils.findRequiredViewAsType(source, R.id.service_wait, "field 'serviceWait'", CheckBox.class);
    target.waitPay = Utils.findRequiredViewAsType(source, R.id.wait_pay, "field 'waitPay'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParentStatusActivity target = this.target;
    // Calling unbind twice throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity with no view references after unbind.
    target.noListenOrder = null;
    target.listeningOrder = null;
    target.robOrder = null;
    target.joinOrder = null;
    target.goOnWay = null;
    target.waitOrder = null;
    target.servicing = null;
    target.serviceWait = null;
    target.waitPay = null;
  }
}
