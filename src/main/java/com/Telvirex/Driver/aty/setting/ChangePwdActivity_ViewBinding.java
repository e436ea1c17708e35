/*
 * Wires ChangePwdActivity to its layout. The constructor looks up the two text fields and the two
 * eye icons, stores them in the activity, and routes clicks on both eyes, the confirm button and
 * the back view to onViewClicked. The four clicked views are also kept here so that unbind can
 * detach their listeners and clear the activity's fields; unbind works only once.
 */
package com.Telvirex.Driver.aty.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Telvirex.Driver.R;

public class ChangePwdActivity_ViewBinding implements Unbinder {
  public ChangePwdActivity target;

  public View viewEyes;

  public View viewOldEyes;

  public View viewConfirm;

  public View viewBack;

  @UiThread
  public ChangePwdActivity_ViewBinding(final ChangePwdActivity target, View source) {
    this.target = target;

    View view;
    target.oldPwd = Utils.findRequiredViewAsType(source, R.id.old_pwd, "field 'oldPwd'", EditText.class);
    target.newPwd = Utils.findRequiredViewAsType(source, R.id.new_pwd, "field 'newPwd'", EditText.class);
    // The string only names this binding in the error thrown when the view is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.eyes, "field 'eyes' and method 'onViewClicked'");
    target.eyes = Utils.castView(view, R.id.eyes, "field 'eyes'", ImageView.class);
    viewEyes = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before doClick passes the view on
    // to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.old_eyes, "field 'old_eyes' and method 'onViewClicked'");
    target.old_eyes = Utils.castView(view, R.id.old_eyes, "field 'old_eyes'", ImageView.class);
    viewOldEyes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onViewClicked'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.finish, "method 'onViewClicked'");
    viewBack = view;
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
    ChangePwdActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldPwd = null;
    target.newPwd = null;
    target.eyes = null;
    target.old_eyes = null;

    // Each anonymous listener captures target, so clearing the listeners stops these views from
    // reaching the activity after unbind.
    viewEyes.setOnClickListener(null);
    viewEyes = null;
    viewOldEyes.setOnClickListener(null);
    viewOldEyes = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
