/*
 * Connects CancleRunOrderActivity to its layout. The constructor looks up reason_list into the
 * activity's field and attaches debounced click listeners to back_button and confirm, both calling
 * onViewClicked. unbind undoes all of this. The two View fields keep the clicked views so their
 * listeners can still be removed after the activity's field is cleared.
 */
package com.Telvirex.Driver.aty.run;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Telvirex.Driver.R;

public class CancleRunOrderActivity_ViewBinding implements Unbinder {
  public CancleRunOrderActivity target;

  public View backButtonView;

  public View confirmView;

  @UiThread
  public CancleRunOrderActivity_ViewBinding(final CancleRunOrderActivity target, View source) {
    this.target = target;

    View view;
    target.reasonList = Utils.findRequiredViewAsType(source, R.id.reason_list, "field 'reasonList'", RecyclerView.class);
    // findRequiredView fails at bind time when the id is absent from the layout; the message text
    // names the member that needed it.
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onViewClicked'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
    confirmView = view;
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
    CancleRunOrderActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reasonList = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
