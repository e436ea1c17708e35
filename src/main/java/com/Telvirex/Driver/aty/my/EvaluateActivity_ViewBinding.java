/*
 * Binds EvaluateActivity's views. The constructor looks up each id under the given root view and
 * stores the typed view in the activity's public field, and unbind sets the same fields back to
 * null. The constructor must run after the layout is inflated. unbind may run only once: it clears
 * target first, so a second call finds it null and throws.
 */
package com.Telvirex.Driver.aty.my;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Telvirex.Driver.R;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class EvaluateActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already released.
   */
  public EvaluateActivity target;

  @UiThread
  public EvaluateActivity_ViewBinding(EvaluateActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, if the id is missing or has another
    // view type, so a layout change shows up at bind time and not as a null field later.
    target.evaluateView = Utils.findRequiredViewAsType(source, R.id.evaluate_view, "field 'evaluateView'", RecyclerView.class);
    target.evaluateRefresh = Utils.findRequiredViewAsType(source, R.id.evaluate_refresh, "field 'evaluateRefresh'", SmartRefreshLayout.class);
    target.pingjia = Utils.findRequiredViewAsType(source, R.id.pingjia, "field 'pingjia'", TextView.class);
    target.total_level_view = Utils.findRequiredViewAsType(source, R.id.total_level_view, "field 'total_level_view'", RecyclerView.class);
    target.rating_img = Utils.findRequiredViewAsType(source, R.id.rating_img, "field 'rating_img'", SimpleRatingBar.class);
    target.one_star = Utils.findRequiredViewAsType(source, R.id.one_star, "field 'one_star'", TextView.class);
    target.two_star = Utils.findRequiredViewAsType(source, R.id.two_star, "field 'two_star'", TextView.class);
    target.three_star = Utils.findRequiredViewAsType(source, R.id.three_star, "field 'three_star'", TextView.class);
    target.four_star = Utils.findRequiredViewAsType(source, R.id.four_star, "field 'four_star'", TextView.class);
    target.five_star = Utils.findRequiredViewAsType(source, R.id.five_star, "field 'five_star'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a repeated call hits the check above.
    this.target = null;

    target.evaluateView = null;
    target.evaluateRefresh = null;
    target.pingjia = null;
    target.total_level_view = null;
    target.rating_img = null;
    target.one_star = null;
    target.two_star = null;
    target.three_star = null;
    target.four_star = null;
    target.five_star = null;
  }
}
