/*
 * Binds the driver-verification form's views into an AddDriverVerifyActivity and sends clicks on
 * seven of them to its single onViewClicked(View) handler. The constructor finds each view in the
 * source hierarchy and assigns it to the activity's field. It also keeps its own reference to each
 * clickable view, so unbind can later detach that view's listener. unbind must be called only
 * once, after construction, and it clears both the activity fields and those references.
 */
package com.Telvirex.Driver.aty.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Telvirex.Driver.R;

public class AddDriverVerifyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the binding as already cleared.
   */
  public AddDriverVerifyActivity target;

  /**
   * Held only so unbind can remove the click listener from this view; the same holds for the other
   * View fields below.
   */
  public View drivingCardEditView;

  public View drivingTimeEditView;

  public View idCardTrueView;

  public View icIdCardFalseView;

  public View icHandIdCardView;

  public View driveLicenceView;

  /**
   * The submit button has no matching activity field, so this is the only reference kept for it.
   */
  public View submitView;

  /**
   * Must run on the UI thread. Each lookup throws if the id is missing from source or the view has
   * the wrong type, and the quoted description names the field or method in the error message.
   */
  @UiThread
  public AddDriverVerifyActivity_ViewBinding(final AddDriverVerifyActivity target, View source) {
    this.target = target;

    View view;
    target.reallNameEdit = Utils.findRequiredViewAsType(source, R.id.reall_name_edit, "field 'reallNameEdit'", AppCompatEditText.class);
    target.idCardEdit = Utils.findRequiredViewAsType(source, R.id.id_card_edit, "field 'idCardEdit'", AppCompatEditText.class);
    // Views that also need a listener are found first and cast second, so the raw View can be kept
    // and wired up.
    view = Utils.findRequiredView(source, R.id.driving_card_edit, "field 'drivingCardEdit' and method 'onViewClicked'");
    target.drivingCardEdit = Utils.castView(view, R.id.driving_card_edit, "field 'drivingCardEdit'", TextView.class);
    drivingCardEditView = view;
    // DebouncingOnClickListener drops clicks that arrive right after another handled click, so a
    // double tap reaches onViewClicked once. Each listener passes the clicked view, so the handler
    // can tell by its id which view fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.driving_time_edit, "field 'drivingTimeEdit' and method 'onViewClicked'");
    target.drivingTimeEdit = Utils.castView(view, R.id.driving_time_edit, "field 'drivingTimeEdit'", TextView.class);
    drivingTimeEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // remark is a plain EditText and gets no listener.
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_card_true, "field 'idCardTrue' and method 'onViewClicked'");
    target.idCardTrue = Utils.castView(view, R.id.id_card_true, "field 'idCardTrue'", ImageView.class);
    idCardTrueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_id_card_false, "field 'icIdCardFalse' and method 'onViewClicked'");
    target.icIdCardFalse = Utils.castView(view, R.id.ic_id_card_false, "field 'icIdCardFalse'", ImageView.class);
    icIdCardFalseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_hand_id_card, "field 'icHandIdCard' and method 'onViewClicked'");
    target.icHandIdCard = Utils.castView(view, R.id.ic_hand_id_card, "field 'icHandIdCard'", ImageView.class);
    icHandIdCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.drive_licence, "field 'driveLicence' and method 'onViewClicked'");
    target.driveLicence = Utils.castView(view, R.id.drive_licence, "field 'driveLicence'", ImageView.class);
    driveLicenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only a listener is attached here; no activity field receives this button.
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'onViewClicked'");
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
    AddDriverVerifyActivity target = this.target;
    // A second call throws rather than doing nothing, because the target has already been dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so any later call hits the guard above.
    this.target = null;

    target.reallNameEdit = null;
    target.idCardEdit = null;
    target.drivingCardEdit = null;
    target.drivingTimeEdit = null;
    target.remark = null;
    target.idCardTrue = null;
    target.icIdCardFalse = null;
    target.icHandIdCard = null;
    target.driveLicence = null;

    // Removing each listener releases the anonymous class that holds the activity, and then the
    // View reference itself is dropped.
    drivingCardEditView.setOnClickListener(null);
    drivingCardEditView = null;
    drivingTimeEditView.setOnClickListener(null);
    drivingTimeEditView = null;
    idCardTrueView.setOnClickListener(null);
    idCardTrueView = null;
    icIdCardFalseView.setOnClickListener(null);
    icIdCardFalseView = null;
    icHandIdCardView.setOnClickListener(null);
    icHandIdCardView = null;
    driveLicenceView.setOnClickListener(null);
    driveLicenceView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
