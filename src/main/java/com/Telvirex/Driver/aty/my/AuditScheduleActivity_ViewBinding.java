/*
 * Connects an AuditScheduleActivity's status image, remark text and button to its fields, and
 * sends button clicks to onViewClicked(), which takes no arguments. unbind clears those fields and
 * the button's listener, and it may be called only once.
 */
package com.Telvirex.Driver.aty.my;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Telvirex.Driver.R;

public class AuditScheduleActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and unbind checks this to reject a second call.
   */
  public AuditScheduleActivity target;

  /**
   * Kept so unbind can detach the button's listener.
   */
  public View failBtnView;

  @UiThread
  public AuditScheduleActivity_ViewBinding(final AuditScheduleActivity target, View source) {
    this.target = target;

    View view;
    target.verifyImg = Utils.findRequiredViewAsType(source, R.id.verify_img, "field 'verifyImg'", ImageView.class);
    target.remarkTv = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remarkTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fail_btn, "field 'fail_btn' and method 'onViewClicked'");
    target.fail_btn = Utils.castView(view, R.id.fail_btn, "field 'fail_btn'", Button.class);
    failBtnView = view;
    // Debounced, so quick repeated taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuditScheduleActivity target = this.target;
    // Throws on a second unbind because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verifyImg = null;
    target.remarkTv = null;
    target.fail_btn = null;

    failBtnView.setOnClickListener(null);
    failBtnView = null;
  }
}
