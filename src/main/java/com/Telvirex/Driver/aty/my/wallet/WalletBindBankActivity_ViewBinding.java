/*
 * Wires WalletBindBankActivity's five view fields and its three click targets to the layout, and
 * undoes that in unbind. myBankEdit, okDeposit and backButton each get a debounced listener that
 * calls the same onViewClicked(View), which dispatches on the view id. The views with listeners
 * are kept here so unbind can detach them after clearing the activity's fields.
 */
package com.Telvirex.Driver.aty.my.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Telvirex.Driver.R;

public class WalletBindBankActivity_ViewBinding implements Unbinder {
  public WalletBindBankActivity target;

  public View myBankEditView;

  public View okDepositView;

  public View backButtonView;

  @UiThread
  public WalletBindBankActivity_ViewBinding(final WalletBindBankActivity target, View source) {
    this.target = target;

    View view;
    // myBankName and myBankOpening are bound without listeners because they are typed into
    // directly, unlike myBankEdit, whose value comes from the card dialog.
    target.myBankName = Utils.findRequiredViewAsType(source, R.id.myBankName, "field 'myBankName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.myBankEdit, "field 'myBankEdit' and method 'onViewClicked'");
    target.myBankEdit = Utils.castView(view, R.id.myBankEdit, "field 'myBankEdit'", TextView.class);
    myBankEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.myBankOpening = Utils.findRequiredViewAsType(source, R.id.myBankOpening, "field 'myBankOpening'", EditText.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bankName, "field 'bankName'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.okDeposit, "field 'okDeposit' and method 'onViewClicked'");
    target.okDeposit = Utils.castView(view, R.id.okDeposit, "field 'okDeposit'", Button.class);
    okDepositView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // backButton has no field in the activity. Only its listener is bound, and backButtonView
    // keeps the view for unbind.
    view = Utils.findRequiredView(source, R.id.backButton, "method 'onViewClicked'");
    backButtonView = view;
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
    WalletBindBankActivity target = this.target;
    // A second unbind throws, so each binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myBankName = null;
    target.myBankEdit = null;
    target.myBankOpening = null;
    target.bankName = null;
    target.okDeposit = null;

    // The listeners are removed through the views held in this binding, since the activity's
    // fields were already nulled above.
    myBankEditView.setOnClickListener(null);
    myBankEditView = null;
    okDepositView.setOnClickListener(null);
    okDepositView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
