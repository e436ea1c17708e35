/*
 * Connects ChangePhoneTwoActivity's fields to its layout and sends clicks on the get-code and
 * submit views to onViewClicked through DebouncingOnClickListener, which drops a click that
 * closely follows another. The constructor throws an exception naming the field when a required id
 * is missing or has the wrong view type. unbind clears the activity's fields and both listeners,
 * and it throws if called a second time.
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

/**
 * Binds the new phone, the code box and the get-code button; the get-code button and submit send
 * their clicks to onViewClicked(View).
 */
public class ChangePhoneTwoActivity_ViewBinding implements Unbinder {
  public ChangePhoneTwoActivity target;

  /**
   * Held so unbind can detach the click listener.
   */
  public View getCodeView;

  public View submitView;

  @UiThread
  public ChangePhoneTwoActivity_ViewBinding(final ChangePhoneTwoActivity target, View source) {
    this.target = target;

    View view;
    target.newPhone = Utils.findRequiredViewAsType(source, R.id.new_phone, "field 'newPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'onViewClicked'");
    target.getCode = Utils.castView(view, R.id.get_code, "field 'getCode'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vCode = Utils.findRequiredViewAsType(source, R.id.v_code, "field 'vCode'", EditText.class);
    // Submit gets only a click listener and no field in the activity.
    view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
    submitView = view;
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
    ChangePhoneTwoActivity target = this.target;
    // A null target shows that unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newPhone = null;
    target.getCode = null;
    target.vCode = null;

    // Removing the listeners stops the views from reaching the activity after unbind.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
