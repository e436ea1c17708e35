/*
 * Binds PromotionGoActivity's view fields and click handlers to a given root view and clears them
 * again on unbind. The constructor finds each required view and stores it in the activity's field.
 * It keeps each clickable view in a field of its own and sets a DebouncingOnClickListener that
 * forwards clicks to one of the two onViewClicked overloads. unbind reverses this by nulling the
 * activity's fields and detaching every listener, and it may run only once per instance.
 */
package com.Telvirex.Driver.aty.promotion;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Telvirex.Driver.R;

public class PromotionGoActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets this field to null, which is how a second unbind is
     * detected.
     */
    public PromotionGoActivity target;

    /**
     * Each of these fields keeps one clicked view so that unbind can remove its listener after the
     * activity's fields are nulled.
     */
    public View view2131231629;
    public View view2131232166;
    public View view2131232082;
    public View view2131231219;
    public View view2131231209;
    public View view2131231977;
    public View view2131231952;
    public View view2131231154;
    public View view2131231580;
    public View view2131231767;

    /**
     * Runs on the UI thread. findRequiredView fails with an exception when an id is missing from
     * source, so the layout must contain all nine image views, one_linear and the submit view.
     */
    @UiThread
    public PromotionGoActivity_ViewBinding(final PromotionGoActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.one_img, "field 'oneImg' and method 'onViewClicked'");
        target.oneImg = Utils.castView(view, R.id.one_img, "field 'oneImg'", ImageView.class);
        view2131231629 = view;
        // Clicks on image views go to onViewClicked(View), which derives the slot number from the
        // view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.two_img, "field 'twoImg' and method 'onViewClicked'");
        target.twoImg = Utils.castView(view, R.id.two_img, "field 'twoImg'", ImageView.class);
        view2131232166 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.three_img, "field 'threeImg' and method 'onViewClicked'");
        target.threeImg = Utils.castView(view, R.id.three_img, "field 'threeImg'", ImageView.class);
        view2131232082 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // one_linear is only bound as a field. It gets no click listener, so no separate reference
        // is kept for unbind.
        target.oneLinear = Utils.findRequiredViewAsType(source, R.id.one_linear, "field 'oneLinear'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.four_img, "field 'fourImg' and method 'onViewClicked'");
        target.fourImg = Utils.castView(view, R.id.four_img, "field 'fourImg'", ImageView.class);
        view2131231219 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.five_img, "field 'fiveImg' and method 'onViewClicked'");
        target.fiveImg = Utils.castView(view, R.id.five_img, "field 'fiveImg'", ImageView.class);
        view2131231209 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.six_img, "field 'sixImg' and method 'onViewClicked'");
        target.sixImg = Utils.castView(view, R.id.six_img, "field 'sixImg'", ImageView.class);
        view2131231977 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.seven_img, "field 'sevenImg' and method 'onViewClicked'");
        target.sevenImg = Utils.castView(view, R.id.seven_img, "field 'sevenImg'", ImageView.class);
        view2131231952 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.eight_img, "field 'eightImg' and method 'onViewClicked'");
        target.eightImg = Utils.castView(view, R.id.eight_img, "field 'eightImg'", ImageView.class);
        view2131231154 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.nine_img, "field 'nineImg' and method 'onViewClicked'");
        target.nineImg = Utils.castView(view, R.id.nine_img, "field 'nineImg'", ImageView.class);
        view2131231580 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The submit view has no field in the activity; only its listener is set, and it calls the
        // no-argument onViewClicked.
        view = Utils.findRequiredView(source, R.id.sumit, "method 'onViewClicked'");
        view2131231767 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    /**
     * A second call throws, because the first call sets target to null.
     */
    @Override
    @CallSuper
    public void unbind() {
        PromotionGoActivity target = this.target;
        if (target == null)
        {throw new IllegalStateException("Bindings already cleared.");
        }  this.target = null;

        // Nulling these fields drops the activity's references to the bound views.
        target.oneImg = null;
        target.twoImg = null;
        target.threeImg = null;
        target.oneLinear = null;
        target.fourImg = null;
        target.fiveImg = null;
        target.sixImg = null;
        target.sevenImg = null;
        target.eightImg = null;
        target.nineImg = null;

        // Detaching each listener removes the anonymous listener, which holds a reference to
        // target; the view reference is then dropped.
        view2131231629.setOnClickListener(null);
        view2131231629 = null;

        view2131232166.setOnClickListener(null);
        view2131232166 = null;

        view2131232082.setOnClickListener(null);
        view2131232082 = null;

        view2131231219.setOnClickListener(null);
        view2131231219 = null;

        view2131231209.setOnClickListener(null);
        view2131231209 = null;

        view2131231977.setOnClickListener(null);
        view2131231977 = null;

        view2131231952.setOnClickListener(null);
        view2131231952 = null;

        view2131231154.setOnClickListener(null);
        view2131231154 = null;

        view2131231580.setOnClickListener(null);
        view2131231580 = null;

        view2131231767.setOnClickListener(null);
        view2131231767 = null;
    }
}
