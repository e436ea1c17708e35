/*
 * Connects WalletBillActivity's view fields to its layout and disconnects them again. The
 * constructor looks up each required view in source, stores it in the activity, and routes clicks
 * on billDate to onViewClicked, keeping that view in billDateView. unbind clears the activity's
 * fields and that click listener, and can succeed only once per binding.
 */
package com.Telvirex.Driver.aty.my.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Telvirex.Driver.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class WalletBillActivity_ViewBinding implements Unbinder {
  public WalletBillActivity target;

  public View billDateView;

  @UiThread
  public WalletBillActivity_ViewBinding(final WalletBillActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time if the layout lacks billDate, so a missing view surfaces
    // when the screen opens rather than at first use.
    view = Utils.findRequiredView(source, R.id.billDate, "field 'billDate' and method 'onViewClicked'");
    target.billDate = Utils.castView(view, R.id.billDate, "field 'billDate'", TextView.class);
    billDateView = view;
    // The debouncing listener lets taps delivered in quick succession reach onViewClicked only
    // once, so the picker is not shown repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.bill_income = Utils.findRequiredViewAsType(source, R.id.bill_income, "field 'bill_income'", TextView.class);
    target.bill_expenditure = Utils.findRequiredViewAsType(source, R.id.bill_expenditure, "field 'bill_expenditure'", TextView.class);
    target.billView = Utils.findRequiredViewAsType(source, R.id.billView, "field 'billView'", RecyclerView.class);
    target.billRefresh = Utils.findRequiredViewAsType(source, R.id.billRefresh, "field 'billRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletBillActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding is released at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.billDate = null;
    target.bill_income = null;
    target.bill_expenditure = null;
    target.billView = null;
    target.billRefresh = null;

    // billDateView is kept so its listener can still be removed here after the activity's fields
    // are nulled.
    billDateView.setOnClickListener(null);
    billDateView = null;
  }
}
