/*
 * Finds each view AccountActivity needs in the given root and stores it in an activity field, then
 * attaches listeners that run once and stay attached until unbind. The constructor is the only
 * place where fields and listeners are set. unbind undoes both and may run only once, with the
 * target field acting as the marker that it has already run. The four View fields below exist so
 * that unbind can reach the clickable views again, including one that has no matching field in the
 * activity.
 */
package com.Telvirex.Driver.aty.map;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Telvirex.Driver.R;

/**
 * Binds AccountActivity's views into its fields and sends taps on open, close, account_btn and
 * to_main_btn to onViewClicked. Build it on the UI thread.
 */
public class AccountActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind. A null here is how unbind detects a
   * second call.
   */
  public AccountActivity target;

  /**
   * These four views are kept only so that unbind can remove their click listeners. Each listener
   * is an anonymous class that captures target, so a listener left attached would keep the
   * activity reachable from its view.
   */
  public View openView;

  public View closeView;

  public View accountBtnView;

  public View accountBtnMultiView;

  @UiThread
  public AccountActivity_ViewBinding(final AccountActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is missing from source or the view has
    // another type. The quoted text only labels the field in that message. A throw stops the
    // constructor partway, leaving only the fields above it assigned.
    target.allAccount = Utils.findRequiredViewAsType(source, R.id.all_account, "field 'allAccount'", TextView.class);
    target.accountView = Utils.findRequiredViewAsType(source, R.id.account_view, "field 'accountView'", RecyclerView.class);
    target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", EditText.class);
    target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.bannerContainer, "field 'bannerContainer'", FrameLayout.class);
    target.preferential_amount_edit = Utils.findRequiredViewAsType(source, R.id.preferential_amount_edit, "field 'preferential_amount_edit'", EditText.class);
    target.paymentEdit = Utils.findRequiredViewAsType(source, R.id.payment_edit, "field 'paymentEdit'", EditText.class);
    target.center_layout = Utils.findRequiredViewAsType(source, R.id.center_layout, "field 'center_layout'", ConstraintLayout.class);
    target.addition_layout = Utils.findRequiredViewAsType(source, R.id.addition_layout, "field 'addition_layout'", ConstraintLayout.class);
    target.startAmountValue = Utils.findRequiredViewAsType(source, R.id.start_amount_value, "field 'startAmountValue'", TextView.class);
    target.timeAmountValue = Utils.findRequiredViewAsType(source, R.id.time_amount_value, "field 'timeAmountValue'", TextView.class);
    target.distanceAmountValue = Utils.findRequiredViewAsType(source, R.id.distance_amount_value, "field 'distanceAmountValue'", TextView.class);
    target.waitAmountValue = Utils.findRequiredViewAsType(source, R.id.wait_amount_value, "field 'waitAmountValue'", TextView.class);
    // A view that is both a field and a click target is looked up once as a plain View. That same
    // instance is cast for the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.open, "field 'open' and method 'onViewClicked'");
    target.open = Utils.castView(view, R.id.open, "field 'open'", TextView.class);
    openView = view;
    // The debouncing base class ignores taps that arrive before its posted re-enable step has run,
    // so one double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", TextView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_btn, "field 'account_btn' and method 'onViewClicked'");
    target.account_btn = Utils.castView(view, R.id.account_btn, "field 'account_btn'", Button.class);
    accountBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // to_main_btn has no field in the activity. Its view is kept only so that unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.to_main_btn, "method 'onViewClicked'");
    accountBtnMultiView = view;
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
    AccountActivity target = this.target;
    // A second call throws here instead of reaching the views that the first call already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding already reads as unbound if a later step
    // throws.
    this.target = null;

    target.allAccount = null;
    target.accountView = null;
    target.remarks = null;
    target.bannerContainer = null;
    target.preferential_amount_edit = null;
    target.paymentEdit = null;
    target.center_layout = null;
    target.addition_layout = null;
    target.startAmountValue = null;
    target.timeAmountValue = null;
    target.distanceAmountValue = null;
    target.waitAmountValue = null;
    target.open = null;
    target.close = null;
    target.account_btn = null;

    // The listeners are removed after the fields are cleared. Until they are removed, each view
    // still references the activity through its listener.
    openView.setOnClickListener(null);
    openView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    accountBtnView.setOnClickListener(null);
    accountBtnView = null;
    accountBtnMultiView.setOnClickListener(null);
    accountBtnMultiView = null;
  }
}
