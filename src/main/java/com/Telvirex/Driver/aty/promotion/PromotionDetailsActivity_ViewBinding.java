/*
 * Binds the detail screen's text views and WebView into the activity and sends clicks on back_img
 * and go_view to onViewClicked. That method switches on the view id. The constructor keeps both
 * clickable views so unbind can remove their listeners, then clears every field it set.
 */
package com.Telvirex.Driver.aty.promotion;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Telvirex.Driver.R;

public class PromotionDetailsActivity_ViewBinding implements Unbinder {
    public PromotionDetailsActivity target;

    /**
     * Kept so unbind can remove the listener set on back_img.
     */
    public View backImgView;

    /**
     * Kept so unbind can remove the listener set on go_view.
     */
    public View goView;

    @UiThread
    public PromotionDetailsActivity_ViewBinding(final PromotionDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.promotionTitle = Utils.findRequiredViewAsType(source, R.id.promotionTitle, "field 'promotionTitle'", TextView.class);
        target.num_txt = Utils.findRequiredViewAsType(source, R.id.num_txt, "field 'num_txt'", TextView.class);
        target.awardCount = Utils.findRequiredViewAsType(source, R.id.awardCount, "field 'awardCount'", TextView.class);
        target.promoteCount = Utils.findRequiredViewAsType(source, R.id.promoteCount, "field 'promoteCount'", TextView.class);
        target.activityPoint = Utils.findRequiredViewAsType(source, R.id.activityPoint, "field 'activityPoint'", TextView.class);
        target.monitor_point = Utils.findRequiredViewAsType(source, R.id.monitor_point, "field 'monitor_point'", TextView.class);
        target.priorityPoint = Utils.findRequiredViewAsType(source, R.id.priorityPoint, "field 'priorityPoint'", TextView.class);
        target.priorityCoupon = Utils.findRequiredViewAsType(source, R.id.priorityCoupon, "field 'priorityCoupon'", TextView.class);
        // The field is urlView, but the layout id it is bound from is url_view.
        target.urlView = Utils.findRequiredViewAsType(source, R.id.url_view, "field 'urlView'", WebView.class);
        // The text names the target method and appears in the error thrown when the view is
        // missing.
        view = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
        backImgView = view;
        // DebouncingOnClickListener drops further clicks until its posted re-enable runs; for
        // go_view, the activity also checks isFastClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.go_view, "method 'onViewClicked'");
        goView = view;
        // Both buttons call the same method, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PromotionDetailsActivity target = this.target;
        // A second unbind fails because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.promotionTitle = null;
        target.num_txt = null;
        target.awardCount = null;
        target.promoteCount = null;
        target.activityPoint = null;
        target.monitor_point = null;
        target.priorityPoint = null;
        target.priorityCoupon = null;
        target.urlView = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the activity.
        backImgView.setOnClickListener(null);
        backImgView = null;
        goView.setOnClickListener(null);
        goView = null;
    }
}
