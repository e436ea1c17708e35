/*
 * Connects DriverRegisterActivity to its layout. The constructor assigns fourteen activity fields
 * from views under a root view and gives four views debounced click listeners that call the
 * activity's onViewClicked. Those four ids match the @OnClick list on that method. The views are
 * also kept here so unbind can detach their listeners. unbind clears the activity's fields and the
 * listeners, and it may run only once.
 */
package com.Telvirex.Driver.aty;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Telvirex.Driver.R;

public class DriverRegisterActivity_ViewBinding implements Unbinder {
  /**
   * This is null after unbind, which is how a repeated unbind is detected.
   */
  public DriverRegisterActivity target;

  /**
   * These are the four click sources, held only so unbind can clear their listeners; three are
   * also activity fields, but submitView is not.
   */
  public View submitView;

  public View confirmEyesView;

  public View getVerificationView;

  public View eyesView;

  @UiThread
  public DriverRegisterActivity_ViewBinding(DriverRegisterActivity target, View source) {
    this.target = target;

    View view;
    target.phone_edit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phone_edit'", EditText.class);
    // The view is found once as a View and then cast, so the field and the listener refer to the
    // same instance.
    view = Utils.findRequiredView(source, R.id.get_verification_tv, "field 'get_verification_tv' and method 'onViewClicked'");
    target.get_verification_tv = Utils.castView(view, R.id.get_verification_tv, "field 'get_verification_tv'", TextView.class);
    getVerificationView = view;
    // The anonymous listener captures target, keeping the activity reachable from this view until
    // unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.phone_error_tv = Utils.findRequiredViewAsType(source, R.id.phone_error_tv, "field 'phone_error_tv'", TextView.class);
    target.verify_code_edit = Utils.findRequiredViewAsType(source, R.id.verify_code_edit, "field 'verify_code_edit'", EditText.class);
    target.verify_error_tv = Utils.findRequiredViewAsType(source, R.id.verify_error_tv, "field 'verify_error_tv'", TextView.class);
    target.password_edit = Utils.findRequiredViewAsType(source, R.id.password_edit, "field 'password_edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.eyes, "field 'eyes' and method 'onViewClicked'");
    target.eyes = Utils.castView(view, R.id.eyes, "field 'eyes'", ImageView.class);
    eyesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.password_error_tv = Utils.findRequiredViewAsType(source, R.id.password_error_tv, "field 'password_error_tv'", TextView.class);
    target.confirm_password_edit = Utils.findRequiredViewAsType(source, R.id.confirm_password_edit, "field 'confirm_password_edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm_eyes, "field 'confirm_eyes' and method 'onViewClicked'");
    target.confirm_eyes = Utils.castView(view, R.id.confirm_eyes, "field 'confirm_eyes'", ImageView.class);
    confirmEyesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.confirm_password_error_tv = Utils.findRequiredViewAsType(source, R.id.confirm_password_error_tv, "field 'confirm_password_error_tv'", TextView.class);
    target.select_city_tv = Utils.findRequiredViewAsType(source, R.id.select_city_tv, "field 'select_city_tv'", TextView.class);
    // select_city_ll is bound as a field but gets no listener, and it is not in the activity's
    // @OnClick list.
    target.select_city_ll = Utils.findRequiredViewAsType(source, R.id.select_city_ll, "field 'select_city_ll'", LinearLayout.class);
    target.select_city_error_tv = Utils.findRequiredViewAsType(source, R.id.select_city_error_tv, "field 'select_city_error_tv'", TextView.class);
    // next_step_tv gets only a listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.next_step_tv, "method 'onViewClicked'");
    submitView = view;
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
    DriverRegisterActivity target = this.target;
    // This fails on a second call, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone_edit = null;
    target.get_verification_tv = null;
    target.phone_error_tv = null;
    target.verify_code_edit = null;
    target.verify_error_tv = null;
    target.password_edit = null;
    target.eyes = null;
    target.password_error_tv = null;
    target.confirm_password_edit = null;
    target.confirm_eyes = null;
    target.confirm_password_error_tv = null;
    target.select_city_tv = null;
    target.select_city_ll = null;
    target.select_city_error_tv = null;

    // Removing each listener drops the view's captured reference to the activity, and the view
    // field is then nulled.
    getVerificationView.setOnClickListener(null);
    getVerificationView = null;
    eyesView.setOnClickListener(null);
    eyesView = null;
    confirmEyesView.setOnClickListener(null);
    confirmEyesView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
