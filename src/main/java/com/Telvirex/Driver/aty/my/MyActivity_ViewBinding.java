/*
 * Connects MyActivity to its inflated layout with ButterKnife. The constructor looks up each
 * required view id in source, stores views into the activity's public fields, and gives every
 * clickable id a DebouncingOnClickListener that forwards to target.onViewClicked. The click views
 * are also kept here so unbind can detach their listeners. unbind reverses the work once: it
 * clears target, nulls the activity fields and removes every listener, and a second call throws.
 */
package com.Telvirex.Driver.aty.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Telvirex.Driver.R;

public class MyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses a null target to detect a repeated call.
   */
  public MyActivity target;

  /**
   * Each of these click view fields is kept only so unbind can remove its listener; nothing else
   * in this class reads them.
   */
  public View viewMyUserImg;

  public View viewMyUserName;

  public View viewBonusAtyWallet;

  public View viewMyWallet;

  public View viewMyOrderMoreRea;

  public View viewMyActive;

  public View viewMyEvaluate;

  public View viewMyGiftRea;

  public View viewMyEventRea;

  public View viewMyMessageRea;

  public View viewMyBackImg;

  public View viewSettingImg;

  public View viewMyAdvertReport;

  @UiThread
  public MyActivity_ViewBinding(final MyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.my_user_img, "field 'myUserImg' and method 'onViewClicked'");
    // This view is both a bound field and a click target, so it is cast once and the same instance
    // gets the listener.
    target.myUserImg = Utils.castView(view, R.id.my_user_img, "field 'myUserImg'", ImageView.class);
    viewMyUserImg = view;
    // The anonymous listener captures target, which is why unbind must remove it.
    // DebouncingOnClickListener drops a click that follows another too closely before forwarding.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType combines lookup and cast; a view of another class throws instead of
    // being stored.
    target.driver_type = Utils.findRequiredViewAsType(source, R.id.driver_type, "field 'driver_type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_user_name, "field 'myUserName' and method 'onViewClicked'");
    target.myUserName = Utils.castView(view, R.id.my_user_name, "field 'myUserName'", TextView.class);
    viewMyUserName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.topRea = Utils.findRequiredViewAsType(source, R.id.top_rea, "field 'topRea'", RelativeLayout.class);
    target.driver_point = Utils.findRequiredViewAsType(source, R.id.driver_point, "field 'driver_point'", TextView.class);
    target.my_invite_number = Utils.findRequiredViewAsType(source, R.id.my_invite_number, "field 'my_invite_number'", TextView.class);
    target.myWithdrawDeposit = Utils.findRequiredViewAsType(source, R.id.my_withdraw_deposit, "field 'myWithdrawDeposit'", TextView.class);
    target.bonus_aty_deposit = Utils.findRequiredViewAsType(source, R.id.bonus_aty_deposit, "field 'bonus_aty_deposit'", TextView.class);
    target.my_order_number = Utils.findRequiredViewAsType(source, R.id.my_order_number, "field 'my_order_number'", TextView.class);
    target.my_star_title = Utils.findRequiredViewAsType(source, R.id.my_star_title, "field 'my_star_title'", TextView.class);
    // Click-only ids get no activity field, just a stored view and a listener.
    view = Utils.findRequiredView(source, R.id.bonus_aty_wallet, "method 'onViewClicked'");
    viewBonusAtyWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_wallet, "method 'onViewClicked'");
    viewMyWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_order_more_rea, "method 'onViewClicked'");
    viewMyOrderMoreRea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // my_active is debounced here as well, although onViewClicked skips isFastClick for it.
    view = Utils.findRequiredView(source, R.id.my_active, "method 'onViewClicked'");
    viewMyActive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_evaluate, "method 'onViewClicked'");
    viewMyEvaluate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_gift_rea, "method 'onViewClicked'");
    viewMyGiftRea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_event_rea, "method 'onViewClicked'");
    viewMyEventRea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_message_rea, "method 'onViewClicked'");
    viewMyMessageRea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_back_img, "method 'onViewClicked'");
    viewMyBackImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_img, "method 'onViewClicked'");
    viewSettingImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_advert_report, "method 'onViewClicked'");
    viewMyAdvertReport = view;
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
    MyActivity target = this.target;
    // Catches a second unbind after target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views so this binding no longer refers to the activity.
    this.target = null;

    // After this the activity's view fields are null, so any later use of them from the activity
    // throws NullPointerException.
    target.myUserImg = null;
    target.driver_type = null;
    target.myUserName = null;
    target.topRea = null;
    target.driver_point = null;
    target.my_invite_number = null;
    target.myWithdrawDeposit = null;
    target.bonus_aty_deposit = null;
    target.my_order_number = null;
    target.my_star_title = null;

    // Removing each listener breaks the view-to-activity reference held through the captured
    // target.
    viewMyUserImg.setOnClickListener(null);
    viewMyUserImg = null;
    viewMyUserName.setOnClickListener(null);
    viewMyUserName = null;
    viewBonusAtyWallet.setOnClickListener(null);
    viewBonusAtyWallet = null;
    viewMyWallet.setOnClickListener(null);
    viewMyWallet = null;
    viewMyOrderMoreRea.setOnClickListener(null);
    viewMyOrderMoreRea = null;
    viewMyActive.setOnClickListener(null);
    viewMyActive = null;
    viewMyEvaluate.setOnClickListener(null);
    viewMyEvaluate = null;
    viewMyGiftRea.setOnClickListener(null);
    viewMyGiftRea = null;
    viewMyEventRea.setOnClickListener(null);
    viewMyEventRea = null;
    viewMyMessageRea.setOnClickListener(null);
    viewMyMessageRea = null;
    viewMyBackImg.setOnClickListener(null);
    viewMyBackImg = null;
    viewSettingImg.setOnClickListener(null);
    viewSettingImg = null;
    viewMyAdvertReport.setOnClickListener(null);
    viewMyAdvertReport = null;
  }
}
