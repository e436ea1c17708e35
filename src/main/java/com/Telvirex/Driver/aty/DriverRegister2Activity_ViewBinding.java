/*
 * Wires a driver registration screen's views into DriverRegister2Activity. The constructor looks
 * up views by id under a root view and stores eleven of them in the activity's fields. It also
 * attaches debounced click listeners to eleven views, and all of them call the activity's
 * onViewClicked. Views that take clicks are also kept in this object's own fields, because unbind
 * needs them to detach the listeners after the activity's fields are cleared. The constructor must
 * run before the activity touches any bound field, and unbind may be called only once; a second
 * call throws IllegalStateException.
 */
package com.Telvirex.Driver.aty;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Telvirex.Driver.R;

public class DriverRegister2Activity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it stays set from construction until unbind, and null afterwards
   * marks the bindings as cleared.
   */
  public DriverRegister2Activity target;

  /**
   * Each View field below holds a view that got a click listener, so unbind can remove it; six of
   * these views are also activity fields and five are click-only.
   */
  public View driverLicenceView;

  public View driverLicenceTimeView;

  public View idCardTrueView;

  public View idCardFalseView;

  public View driverCardTrueView;

  public View driverCardFalseView;

  public View submitView;

  public View driverOptionView1;

  public View driverOptionView2;

  public View driverOptionView3;

  public View driverOptionView4;

  @UiThread
  public DriverRegister2Activity_ViewBinding(DriverRegister2Activity target, View source) {
    this.target = target;

    View view;
    target.user_edit = Utils.findRequiredViewAsType(source, R.id.user_edit, "field 'user_edit'", EditText.class);
    target.user_card_edit = Utils.findRequiredViewAsType(source, R.id.user_card_edit, "field 'user_card_edit'", EditText.class);
    // A view that is both a field and a click source is found once as a plain View and then cast,
    // so the field, the listener and the unbind reference all share one instance.
    view = Utils.findRequiredView(source, R.id.driver_licence_tv, "field 'driver_licence_tv' and method 'onViewClicked'");
    target.driver_licence_tv = Utils.castView(view, R.id.driver_licence_tv, "field 'driver_licence_tv'", TextView.class);
    driverLicenceView = view;
    // The anonymous listener captures target, so this view keeps the activity reachable until
    // unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same onViewClicked, and the view passed in is the only thing
        // telling the activity which of the eleven sources fired.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.driver_licence_time_tv, "field 'driver_licence_time_tv' and method 'onViewClicked'");
    target.driver_licence_time_tv = Utils.castView(view, R.id.driver_licence_time_tv, "field 'driver_licence_time_tv'", TextView.class);
    driverLicenceTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_card_true, "field 'id_card_true' and method 'onViewClicked'");
    target.id_card_true = Utils.castView(view, R.id.id_card_true, "field 'id_card_true'", ImageView.class);
    idCardTrueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_id_card_false, "field 'ic_id_card_false' and method 'onViewClicked'");
    target.ic_id_card_false = Utils.castView(view, R.id.ic_id_card_false, "field 'ic_id_card_false'", ImageView.class);
    idCardFalseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.driver_card_true, "field 'driver_card_true' and method 'onViewClicked'");
    target.driver_card_true = Utils.castView(view, R.id.driver_card_true, "field 'driver_card_true'", ImageView.class);
    driverCardTrueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.driver_card_false, "field 'driver_card_false' and method 'onViewClicked'");
    target.driver_card_false = Utils.castView(view, R.id.driver_card_false, "field 'driver_card_false'", ImageView.class);
    driverCardFalseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three are activity fields only, with no click handling, so this object keeps no
    // reference to them.
    target.remark_edit = Utils.findRequiredViewAsType(source, R.id.remark_edit, "field 'remark_edit'", EditText.class);
    target.remark_count_tv = Utils.findRequiredViewAsType(source, R.id.remark_count_tv, "field 'remark_count_tv'", TextView.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", NestedScrollView.class);
    // Click-only view: the description names just the method, and no activity field receives it.
    view = Utils.findRequiredView(source, R.id.next_step_tv, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // driver_licence_ll, driver_licence_img, driver_licence_time_ll and driver_licence_time_img
    // each get a listener of their own, so onViewClicked can also receive any of these four views.
    view = Utils.findRequiredView(source, R.id.driver_licence_ll, "method 'onViewClicked'");
    driverOptionView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.driver_licence_img, "method 'onViewClicked'");
    driverOptionView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.driver_licence_time_ll, "method 'onViewClicked'");
    driverOptionView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.driver_licence_time_img, "method 'onViewClicked'");
    driverOptionView4 = view;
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
    DriverRegister2Activity target = this.target;
    // A second unbind finds target already null and fails here, before any view field is
    // dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these drops the activity's references into the view tree; any later use of them in
    // the activity sees null.
    target.user_edit = null;
    target.user_card_edit = null;
    target.driver_licence_tv = null;
    target.driver_licence_time_tv = null;
    target.id_card_true = null;
    target.ic_id_card_false = null;
    target.driver_card_true = null;
    target.driver_card_false = null;
    target.remark_edit = null;
    target.remark_count_tv = null;
    target.scroll_view = null;

    // Removing each listener breaks the view-to-activity link held by the captured target, and
    // nulling the field stops this binding from holding the view.
    driverLicenceView.setOnClickListener(null);
    driverLicenceView = null;
    driverLicenceTimeView.setOnClickListener(null);
    driverLicenceTimeView = null;
    idCardTrueView.setOnClickListener(null);
    idCardTrueView = null;
    idCardFalseView.setOnClickListener(null);
    idCardFalseView = null;
    driverCardTrueView.setOnClickListener(null);
    driverCardTrueView = null;
    driverCardFalseView.setOnClickListener(null);
    driverCardFalseView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    driverOptionView1.setOnClickListener(null);
    driverOptionView1 = null;
    driverOptionView2.setOnClickListener(null);
    driverOptionView2 = null;
    driverOptionView3.setOnClickListener(null);
    driverOptionView3 = null;
    driverOptionView4.setOnClickListener(null);
    driverOptionView4 = null;
  }
}
