/*
 * Connects RechargeInsuranceFragment's annotated fields and click handler to views in an inflated
 * layout. The constructor looks up each view by id, casts it to the field's type, and installs
 * DebouncingOnClickListener wrappers that forward balance_pay and submit clicks to onViewClicked.
 * unbind reverses this by nulling the fragment's view fields and detaching both listeners through
 * the kept view references.
 */
package com.Telvirex.Driver.fgt;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Telvirex.Driver.R;

public class RechargeInsuranceFragment_ViewBinding implements Unbinder {
  public RechargeInsuranceFragment target;

  public View balancePayView;

  public View submitView;

  /**
   * The required-view lookups throw if an id is missing from source, and the description string
   * names the field or method in that error.
   */
  @UiThread
  public RechargeInsuranceFragment_ViewBinding(final RechargeInsuranceFragment target,
      View source) {
    this.target = target;

    View view;
    target.myInsurance = Utils.findRequiredViewAsType(source, R.id.my_insurance, "field 'myInsurance'", TextView.class);
    target.moneyGroup = Utils.findRequiredViewAsType(source, R.id.money_group, "field 'moneyGroup'", RadioGroup.class);
    target.oneBtn = Utils.findRequiredViewAsType(source, R.id.one_btn, "field 'oneBtn'", RadioButton.class);
    target.twoBtn = Utils.findRequiredViewAsType(source, R.id.two_btn, "field 'twoBtn'", RadioButton.class);
    target.threeBtn = Utils.findRequiredViewAsType(source, R.id.three_btn, "field 'threeBtn'", RadioButton.class);
    target.my_recharge_edit = Utils.findRequiredViewAsType(source, R.id.my_recharge_edit, "field 'my_recharge_edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.balance_pay, "field 'balance_pay' and method 'onViewClicked'");
    target.balance_pay = Utils.castView(view, R.id.balance_pay, "field 'balance_pay'", TextView.class);
    balancePayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // submit has no field, only the click handler, so only its view is kept, so that unbind can
    // detach the listener.
    view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
    submitView = view;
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
    RechargeInsuranceFragment target = this.target;
    // target is cleared before the views, so a second call to unbind reaches this check and throws
    // instead of clearing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myInsurance = null;
    target.moneyGroup = null;
    target.oneBtn = null;
    target.twoBtn = null;
    target.threeBtn = null;
    target.my_recharge_edit = null;
    target.balance_pay = null;

    balancePayView.setOnClickListener(null);
    balancePayView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
