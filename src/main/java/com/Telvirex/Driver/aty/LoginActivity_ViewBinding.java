/*
 * Connects LoginActivity's view fields and click handling to a layout view tree through
 * ButterKnife helpers. The constructor looks up each required view by id, assigns it to the
 * activity, and routes clicks on six views to onViewClicked. unbind reverses all of this and may
 * run only once per binding.
 */
package com.Telvirex.Driver.aty;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Telvirex.Driver.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  public LoginActivity target;

  /**
   * Each clickable view is kept here so unbind can remove its listener even though the activity
   * holds no field for it.
   */
  public View viewLogin;

  public View viewAgreement;

  public View viewPrivacy;

  public View viewEyes;

  public View viewSelectCity;

  public View viewRegister;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The required-view helpers throw if the id is missing or has the wrong type, so the layout
    // must contain every one of these ids.
    target.loginPhone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'loginPhone'", EditText.class);
    target.loginPwd = Utils.findRequiredViewAsType(source, R.id.login_pwd, "field 'loginPwd'", EditText.class);
    target.agreeXy = Utils.findRequiredViewAsType(source, R.id.agree_xy, "field 'agreeXy'", AppCompatCheckBox.class);
    target.rembPwd = Utils.findRequiredViewAsType(source, R.id.remb_pwd, "field 'rembPwd'", AppCompatCheckBox.class);
    // The eye icon and the city label are both stored in activity fields and given click handlers,
    // so each is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.eyes, "field 'eyes' and method 'onViewClicked'");
    target.eyes = Utils.castView(view, R.id.eyes, "field 'eyes'", ImageView.class);
    viewEyes = view;
    // ButterKnife's debouncing listener drops a second click that arrives right after the first,
    // before the shared handler runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_city, "field 'select_city' and method 'onViewClicked'");
    target.select_city = Utils.castView(view, R.id.select_city, "field 'select_city'", TextView.class);
    viewSelectCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The login button, the two links and the register view exist only for clicks and are not
    // stored on the activity.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement, "method 'onViewClicked'");
    viewAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy, "method 'onViewClicked'");
    viewPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_register, "method 'onViewClicked'");
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second call throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginPhone = null;
    target.loginPwd = null;
    target.agreeXy = null;
    target.rembPwd = null;
    target.eyes = null;
    target.select_city = null;

    // Listeners are cleared before the references are dropped, so the views no longer call the
    // activity.
    viewEyes.setOnClickListener(null);
    viewEyes = null;
    viewSelectCity.setOnClickListener(null);
    viewSelectCity = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewAgreement.setOnClickListener(null);
    viewAgreement = null;
    viewPrivacy.setOnClickListener(null);
    viewPrivacy = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
  }
}
