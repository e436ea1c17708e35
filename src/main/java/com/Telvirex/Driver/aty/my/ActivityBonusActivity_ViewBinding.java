/*
 * Binds ActivityBonusActivity's list and refresh layout fields to their views by id. unbind clears
 * both fields so the activity no longer refers to them.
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

public class ActivityBonusActivity_ViewBinding implements Unbinder {
	public ActivityBonusActivity target;

	@UiThread
	public ActivityBonusActivity_ViewBinding(ActivityBonusActivity target, View source) {
		this.target = target;

		// A missing or mistyped view makes these lookups throw.
		target.bonus_recy = Utils.findRequiredViewAsType(source, R.id.bonus_recy, "field 'bonus_recy'", RecyclerView.class);
		target.bonus_refresh = Utils.findRequiredViewAsType(source, R.id.bonus_refresh, "field 'bonus_refresh'", SmartRefreshLayout.class);

	}

	@Override
	@CallSuper
	public void unbind() {
		ActivityBonusActivity target = this.target;
		// Only the first unbind succeeds; target is null afterwards.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.bonus_recy = null;
		target.bonus_refresh = null;

	}
}
