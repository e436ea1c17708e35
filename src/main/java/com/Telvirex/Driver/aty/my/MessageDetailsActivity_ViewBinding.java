/*
 * Binds MessageDetailsActivity's title text and web container by id, and clears both in unbind; a
 * second unbind throws because target is already null.
 */
package com.Telvirex.Driver.aty.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MessageDetailsActivity_ViewBinding implements Unbinder {
  public MessageDetailsActivity target;

  @UiThread
  public MessageDetailsActivity_ViewBinding(MessageDetailsActivity target, View source) {
    this.target = target;

    target.title_txt = Utils.findRequiredViewAsType(source, com.Telvirex.Driver.R.id.title, "field 'title_txt'", TextView.class);
    // url_view is the parent that AgentWeb builds its web view into, so it has to be bound before
    // initViews uses it.
    target.url_view = Utils.findRequiredViewAsType(source, com.Telvirex.Driver.R.id.bbb, "field 'url_view'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_txt = null;
    target.url_view = null;
  }
}
