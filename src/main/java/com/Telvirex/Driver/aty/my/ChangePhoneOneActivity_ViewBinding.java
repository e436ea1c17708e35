/*
 * Binds a ChangePhoneOneActivity to its layout: it looks up four required views into the target's
 * fields and puts debounced click listeners on the get_code and next views, both of which call
 * target.onViewClicked. The views that carry listeners are kept in fields so unbind can detach the
 * listeners later. unbind clears the target's view fields and may run only once per binding.
 */
package com.Telvirex.Driver.aty.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Telvirex.Driver.R;

public class ChangePhoneOneActivity_ViewBinding implements Unbinder {
  public ChangePhoneOneActivity target;

  /**
   * Kept only so unbind can remove the click listener that was put on the get_code view.
   */
  public View getCodeView;

  public View secondClickView;

  @UiThread
  public ChangePhoneOneActivity_ViewBinding(final ChangePhoneOneActivity target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the error that is thrown when the id is missing from
    // source or the view has the wrong type.
    target.sendMsg = Utils.findRequiredViewAsType(source, R.id.send_msg, "field 'sendMsg'", TextView.class);
    target.changOldPhone = Utils.findRequiredViewAsType(source, R.id.chang_old_phone, "field 'changOldPhone'", TextView.class);
    target.vCode = Utils.findRequiredViewAsType(source, R.id.v_code, "field 'vCode'", EditText.class);
    // The view is looked up once and then cast, so the same View fills the getCode field and gets
    // the listener.
    view = Utils.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'onViewClicked'");
    target.getCode = Utils.castView(view, R.id.get_code, "field 'getCode'", TextView.class);
    getCodeView = view;
    // The debouncing listener ignores a second click that comes in right after the first, so a
    // double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The next button (R.id.next, the id onViewClicked handles) has no field on the target. Only
    // its view is kept here so that unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.next, "method 'onViewClicked'");
    secondClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before any other work, so a second unbind call reaches the exception
    // instead of clearing fields again.
    ChangePhoneOneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sendMsg = null;
    target.changOldPhone = null;
    target.vCode = null;
    target.getCode = null;

    // The anonymous listeners hold the activity, so they are detached here along with the view
    // references.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    secondClickView.setOnClickListener(null);
    secondClickView = null;
  }
}
