/*
 * Connects OrderRankingActivity's list and day selector to its fields and routes clicks on the day
 * selector and the back image to onViewClicked. The day selector is looked up once and serves both
 * as the bound TextView field and as a click target, while the back image is bound only for
 * clicks. Each clickable view is kept in a field so unbind can remove its listener and drop the
 * reference.
 */
package com.Telvirex.Driver.aty.my;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Telvirex.Driver.R;

//订单排行榜
public class OrderRankingActivity_ViewBinding implements Unbinder {

    public OrderRankingActivity activity;
    public View leftImageView;
    public View daySelectView;

    @UiThread
    public OrderRankingActivity_ViewBinding(final OrderRankingActivity activity, View source) {
        this.activity = activity;
        activity.ranking_view = Utils.findRequiredViewAsType(source, R.id.ranking_view, "field 'ranking_view'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.daySelect, "field 'daySelect' and method 'onViewClicked'");
        // castView checks that the already-found view is a TextView, so the field and the listener
        // share one lookup.
        activity.daySelect = Utils.castView(view, R.id.daySelect, "field 'daySelect'", TextView.class);
        daySelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.left_image, "method 'onViewClicked'");
        leftImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderRankingActivity activity = this.activity;
        // Unbinding twice throws, because the first call set activity to null.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        activity.ranking_view = null;
        activity.daySelect = null;
        daySelectView.setOnClickListener(null);
        daySelectView = null;
        leftImageView.setOnClickListener(null);
        leftImageView = null;
    }
}
