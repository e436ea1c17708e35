/*
 * Binds NavigationPreferenceActivity. The four switches are looked up and stored in its fields,
 * while the three tip labels are not stored there but get listeners that pass clicks on to
 * onViewClicked. No switch listeners are set here, because the activity attaches its own in
 * initView. The tip views are kept so that unbind can remove their listeners before clearing the
 * activity's fields.
 */
package com.Telvirex.Driver.aty.setting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Telvirex.Driver.R;
import com.suke.widget.SwitchButton;

public class NavigationPreferenceActivity_ViewBinding implements Unbinder {
  public NavigationPreferenceActivity target;

  public View viewNoHighSpeedTip;

  public View viewNoChargeTip;

  public View viewSpeedFirstTip;

  @UiThread
  public NavigationPreferenceActivity_ViewBinding(final NavigationPreferenceActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if a view is missing or is not a SwitchButton, and names the
    // field in the message.
    target.noBlock = Utils.findRequiredViewAsType(source, R.id.no_block, "field 'noBlock'", SwitchButton.class);
    target.noHighSpeed = Utils.findRequiredViewAsType(source, R.id.no_highspeed, "field 'noHighSpeed'", SwitchButton.class);
    target.noCharge = Utils.findRequiredViewAsType(source, R.id.no_charge, "field 'noCharge'", SwitchButton.class);
    target.speedPrecedence = Utils.findRequiredViewAsType(source, R.id.speed_precedence, "field 'speedPrecedence'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.no_high_speed_tv, "method 'onViewClicked'");
    viewNoHighSpeedTip = view;
    // Each listener keeps the target passed to the constructor, so taps reach the activity until
    // unbind clears the listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.no_charge_tv, "method 'onViewClicked'");
    viewNoChargeTip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.speed_precedence_tv, "method 'onViewClicked'");
    viewSpeedFirstTip = view;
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
    NavigationPreferenceActivity target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noBlock = null;
    target.noHighSpeed = null;
    target.noCharge = null;
    target.speedPrecedence = null;

    // Only the tip labels got listeners here, so only they are cleared; the switches keep the
    // listeners the activity gave them.
    viewNoHighSpeedTip.setOnClickListener(null);
    viewNoHighSpeedTip = null;
    viewNoChargeTip.setOnClickListener(null);
    viewNoChargeTip = null;
    viewSpeedFirstTip.setOnClickListener(null);
    viewSpeedFirstTip = null;
  }
}
