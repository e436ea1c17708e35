/*
 * Binds only the url_view container into AdvertReportActivity.urlView, with no click handlers;
 * unbind clears that field once and throws if called again after target is null.
 */
package com.Telvirex.Driver.aty;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Telvirex.Driver.R;

public class AdvertReportActivity_ViewBinding implements Unbinder {
    public AdvertReportActivity target;

    @UiThread
    public AdvertReportActivity_ViewBinding(AdvertReportActivity target, View source) {
        this.target = target;

        // The lookup fails if url_view is missing, so the layout must contain it before initView
        // attaches AgentWeb.
        target.urlView = Utils.findRequiredViewAsType(source, R.id.url_view, "field 'urlView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdvertReportActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.urlView = null;

    }
}
