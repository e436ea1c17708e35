/*
 * Wires ReceiveGoodsCodeActivity's six view fields to the layout. Clicks on finish_order_back,
 * order_finish, no_receive_code and receive_code_explain go to onViewClicked through debounced
 * listeners. Each of those four views is both a field and a click target, so it is found once,
 * cast to its field type, and its raw View kept in a matching field here. unbind clears the six
 * activity fields and detaches the four listeners. It also sets target to null, so a second unbind
 * throws.
 */
package com.Telvirex.Driver.aty.run;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Telvirex.Driver.R;

public class ReceiveGoodsCodeActivity_ViewBinding implements Unbinder {
  public ReceiveGoodsCodeActivity target;

  /**
   * Kept so unbind can detach the listener. Each of the four View fields is set only in the
   * constructor and cleared only in unbind.
   */
  public View finishOrderBackView;

  public View orderFinishView;

  public View noReceiveCodeView;

  public View receiveCodeExplainView;

  @UiThread
  public ReceiveGoodsCodeActivity_ViewBinding(final ReceiveGoodsCodeActivity target, View source) {
    this.target = target;

    View view;
    // A missing id fails at bind time; the message text names the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.finish_order_back, "field 'finishOrderBack' and method 'onViewClicked'");
    target.finishOrderBack = Utils.castView(view, R.id.finish_order_back, "field 'finishOrderBack'", ImageView.class);
    finishOrderBackView = view;
    // The debouncing listener ignores clicks that arrive before the current click has finished, so
    // a quick double tap on the back arrow calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topTitleLayout = Utils.findRequiredViewAsType(source, R.id.top_title_layout, "field 'topTitleLayout'", RelativeLayout.class);
    // findRequiredViewAsType fails if the view under verify_code_view is not a VerifyCodeView.
    target.verifyCodeView = Utils.findRequiredViewAsType(source, R.id.verify_code_view, "field 'verifyCodeView'", VerifyCodeView.class);
    view = Utils.findRequiredView(source, R.id.order_finish, "field 'orderFinish' and method 'onViewClicked'");
    target.orderFinish = Utils.castView(view, R.id.order_finish, "field 'orderFinish'", TextView.class);
    orderFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.no_receive_code, "field 'noReceiveCode' and method 'onViewClicked'");
    target.noReceiveCode = Utils.castView(view, R.id.no_receive_code, "field 'noReceiveCode'", LinearLayout.class);
    noReceiveCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.receive_code_explain, "field 'receiveCodeExplain' and method 'onViewClicked'");
    target.receiveCodeExplain = Utils.castView(view, R.id.receive_code_explain, "field 'receiveCodeExplain'", LinearLayout.class);
    receiveCodeExplainView = view;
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
    ReceiveGoodsCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The six activity fields are nulled before the listeners are removed. The kept View
    // references are separate, so both steps still reach their views.
    target.finishOrderBack = null;
    target.topTitleLayout = null;
    target.verifyCodeView = null;
    target.orderFinish = null;
    target.noReceiveCode = null;
    target.receiveCodeExplain = null;

    finishOrderBackView.setOnClickListener(null);
    finishOrderBackView = null;
    orderFinishView.setOnClickListener(null);
    orderFinishView = null;
    noReceiveCodeView.setOnClickListener(null);
    noReceiveCodeView = null;
    receiveCodeExplainView.setOnClickListener(null);
    receiveCodeExplainView = null;
  }
}
