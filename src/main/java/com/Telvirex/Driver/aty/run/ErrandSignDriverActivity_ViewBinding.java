/*
 * Binds ErrandSignDriverActivity's views. The constructor fills ten fields on the activity from
 * the source layout and attaches debounced click listeners to sign_day and sign_now, both routed
 * to onViewClicked. sign_day is both a field and a click target, so it is looked up once, cast to
 * TextView and also kept in signDayView. sign_now is only a click target. unbind nulls every field
 * it set, removes both listeners, and may run only once.
 */
package com.Telvirex.Driver.aty.run;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Telvirex.Driver.R;

public class ErrandSignDriverActivity_ViewBinding implements Unbinder {
  public ErrandSignDriverActivity target;

  /**
   * Kept so unbind can detach the sign_day listener after target.sign_day has been nulled.
   */
  public View signDayView;

  /**
   * sign_now has no field on the activity, so this reference is the only handle used to clear its
   * listener.
   */
  public View signNowView;

  @UiThread
  public ErrandSignDriverActivity_ViewBinding(final ErrandSignDriverActivity target, View source) {
    this.target = target;

    View view;
    target.signMoney = Utils.findRequiredViewAsType(source, R.id.sign_money, "field 'signMoney'", TextView.class);
    target.signExpireTime = Utils.findRequiredViewAsType(source, R.id.sign_expire_time, "field 'signExpireTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sign_day, "field 'sign_day' and method 'onViewClicked'");
    // castView checks that the view already found is a TextView and reports the field name if it
    // is not.
    target.sign_day = Utils.castView(view, R.id.sign_day, "field 'sign_day'", TextView.class);
    signDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.month_charge = Utils.findRequiredViewAsType(source, R.id.month_charge, "field 'month_charge'", RadioButton.class);
    target.day_charge = Utils.findRequiredViewAsType(source, R.id.day_charge, "field 'day_charge'", RadioButton.class);
    // day_view, month_view and sign_day_view are bound as plain Views with no type check.
    target.day_view = Utils.findRequiredView(source, R.id.day_view, "field 'day_view'");
    target.month_view = Utils.findRequiredView(source, R.id.month_view, "field 'month_view'");
    target.sign_day_view = Utils.findRequiredView(source, R.id.sign_day_view, "field 'sign_day_view'");
    target.sign_expire_money_month = Utils.findRequiredViewAsType(source, R.id.sign_expire_money_month, "field 'sign_expire_money_month'", TextView.class);
    target.sign_expire_money = Utils.findRequiredViewAsType(source, R.id.sign_expire_money, "field 'sign_expire_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sign_now, "method 'onViewClicked'");
    signNowView = view;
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
    ErrandSignDriverActivity target = this.target;
    // Throws on a second call, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signMoney = null;
    target.signExpireTime = null;
    target.sign_day = null;
    target.month_charge = null;
    target.day_charge = null;
    target.day_view = null;
    target.month_view = null;
    target.sign_day_view = null;
    target.sign_expire_money_month = null;
    target.sign_expire_money = null;

    signDayView.setOnClickListener(null);
    signDayView = null;
    signNowView.setOnClickListener(null);
    signNowView = null;
  }
}
