/*
 * Connects EditDriverVerifyActivity's fields to the views of its layout and routes clicks to its
 * onViewClicked, then undoes both in unbind. The constructor looks up every view by id in source.
 * The seven clickable views get a debouncing listener that forwards to the single onViewClicked,
 * and they are also kept in this object's fields. That lets unbind clear the activity fields first
 * and still detach each listener; calling unbind a second time throws.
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

public class EditDriverVerifyActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which treats a null here as already unbound.
   */
  public EditDriverVerifyActivity target;

  public View drivingCardView;

  public View drivingTimeView;

  public View idCardTrueView;

  public View idCardFalseView;

  public View handIdCardView;

  public View driveLicenceView;

  /**
   * The submit view has no activity field and is reachable only through this reference.
   */
  public View submitView;

  @UiThread
  public EditDriverVerifyActivity_ViewBinding(final EditDriverVerifyActivity target, View source) {
    this.target = target;

    View view;
    // The two text inputs and the remark field get no listener here; the activity follows their
    // text through TextWatchers added in its initView.
    target.reallNameEdit = Utils.findRequiredViewAsType(source, R.id.reall_name_edit, "field 'reallNameEdit'", AppCompatEditText.class);
    target.idCardEdit = Utils.findRequiredViewAsType(source, R.id.id_card_edit, "field 'idCardEdit'", AppCompatEditText.class);
    // Each required lookup fails with its description string if the id is missing, so the layout
    // must contain every id bound here.
    view = Utils.findRequiredView(source, R.id.driving_card_edit, "field 'drivingCardEdit' and method 'onViewClicked'");
    target.drivingCardEdit = Utils.castView(view, R.id.driving_card_edit, "field 'drivingCardEdit'", TextView.class);
    drivingCardView = view;
    // These seven listeners cover the same ids as the activity's @OnClick list, and onViewClicked
    // switches on the id of v to choose the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.driving_time_edit, "field 'drivingTimeEdit' and method 'onViewClicked'");
    target.drivingTimeEdit = Utils.castView(view, R.id.driving_time_edit, "field 'drivingTimeEdit'", TextView.class);
    drivingTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditText.class);
    // The four image views also act as buttons: their ids select slots 1 to 4 in onViewClicked,
    // and the views later show the uploaded or prefilled pictures.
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
    idCardFalseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_hand_id_card, "field 'icHandIdCard' and method 'onViewClicked'");
    target.icHandIdCard = Utils.castView(view, R.id.ic_hand_id_card, "field 'icHandIdCard'", ImageView.class);
    handIdCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.drive_licence_iv, "field 'driveLicence' and method 'onViewClicked'");
    target.driveLicence = Utils.castView(view, R.id.drive_licence_iv, "field 'driveLicence'", ImageView.class);
    driveLicenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Submit is bound for clicks only, through the same debounced path as the other six.
    view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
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
    EditDriverVerifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Detaching the listeners removes the anonymous classes that hold the activity reference.
    drivingCardView.setOnClickListener(null);
    drivingCardView = null;
    drivingTimeView.setOnClickListener(null);
    drivingTimeView = null;
    idCardTrueView.setOnClickListener(null);
    idCardTrueView = null;
    idCardFalseView.setOnClickListener(null);
    idCardFalseView = null;
    handIdCardView.setOnClickListener(null);
    handIdCardView = null;
    driveLicenceView.setOnClickListener(null);
    driveLicenceView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
