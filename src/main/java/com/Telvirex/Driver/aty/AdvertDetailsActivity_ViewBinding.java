/*
 * Binds AdvertDetailsActivity: it stores the url_view container in urlView and forwards debounced
 * clicks on page_back to the no-argument onViewClicked. unbind clears the field and the click
 * listener, and refuses a second call.
 */
package com.Telvirex.Driver.aty;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Telvirex.Driver.R;

public class AdvertDetailsActivity_ViewBinding implements Unbinder {
    public AdvertDetailsActivity target;

    public View backView;

    @UiThread
    public AdvertDetailsActivity_ViewBinding(final AdvertDetailsActivity target, View source) {
        this.target = target;

        View view;
        // The container is only stored here; AgentWeb is attached to it later in initViews.
        target.urlView = Utils.findRequiredViewAsType(source, R.id.url_view, "field 'urlView'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.page_back, "method 'onViewClicked'");
        // Kept only so unbind can remove the listener.
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AdvertDetailsActivity target = this.target;
        // Throws on a repeat call because the first unbind nulls target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.urlView = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
