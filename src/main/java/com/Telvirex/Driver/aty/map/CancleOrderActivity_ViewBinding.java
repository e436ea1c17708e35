/*
 * Binds the two CancleOrderActivity fields, the reason list and the other-reason input, and
 * attaches debounced listeners on back and submit. Both listeners call onViewClicked, where the
 * view id picks the branch. unbind clears the fields and listeners once and throws if it is called
 * again.
 */
package com.Telvirex.Driver.aty.map;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Telvirex.Driver.R;

public class CancleOrderActivity_ViewBinding implements Unbinder {
  public CancleOrderActivity target;

  /**
   * Kept only so that unbind can detach the back and submit listeners, which capture the activity.
   */
  public View backView;

  public View submitView;

  @UiThread
  public CancleOrderActivity_ViewBinding(final CancleOrderActivity target, View source) {
    this.target = target;

    View view;
    target.reasonList = Utils.findRequiredViewAsType(source, R.id.cancle_reason_list, "field 'reasonList'", RecyclerView.class);
    target.otherReason = Utils.findRequiredViewAsType(source, R.id.other_reason, "field 'otherReason'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    CancleOrderActivity target = this.target;
    // A null target marks a finished unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reasonList = null;
    target.otherReason = null;

    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
