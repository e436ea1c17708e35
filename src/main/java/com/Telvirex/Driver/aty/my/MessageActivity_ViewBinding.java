/*
 * Binds MessageActivity's list and refresh layout by id in the constructor and clears both in
 * unbind; target is nulled first, so calling unbind twice throws.
 */
package com.Telvirex.Driver.aty.my;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Telvirex.Driver.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MessageActivity_ViewBinding implements Unbinder {
  public MessageActivity target;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    this.target = target;

    // A missing id or wrong view type fails at bind time, with the quoted field name in the
    // message.
    target.message_view = Utils.findRequiredViewAsType(source, R.id.message_view, "field 'message_view'", RecyclerView.class);
    target.messageRefresh = Utils.findRequiredViewAsType(source, R.id.message_refresh, "field 'messageRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message_view = null;
    target.messageRefresh = null;
  }
}
