/*
 * Connects RouteSearchActivity's four view fields to the views with matching ids inside a source
 * view. unbind sets them back to null so the activity stops holding those views.
 */
package com.Telvirex.Driver.aty.map;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Telvirex.Driver.R;

public class RouteSearchActivity_ViewBinding implements Unbinder {
	public RouteSearchActivity target;

	@UiThread
	public RouteSearchActivity_ViewBinding(RouteSearchActivity target, View source) {
		this.target = target;

		// Each lookup throws if the id is absent or the view has another type, so the layout must
		// contain all four.
		target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", AppCompatEditText.class);
		target.searchList = Utils.findRequiredViewAsType(source, R.id.search_list, "field 'searchList'", ListView.class);
		target.current_city_tv = Utils.findRequiredViewAsType(source, R.id.current_city_tv, "field 'current_city_tv'", TextView.class);
		target.cancel_btn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancel_btn'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		RouteSearchActivity target = this.target;
		// Unbinding twice fails here, since the first call clears target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.search = null;
		target.searchList = null;
		target.current_city_tv = null;
		target.cancel_btn = null;
	}
}
