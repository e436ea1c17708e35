/*
 * Wires AdvertActivity's views. It looks up advert_img and advert_txt in the source view, stores
 * them in the activity fields, and routes clicks on both through DebouncingOnClickListener to
 * onViewClicked. unbind reverses this once; the view references are kept here only so their
 * listeners can be removed.
 */
package com.Telvirex.Driver.aty;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Telvirex.Driver.R;

public class AdvertActivity_ViewBinding implements Unbinder {
    public AdvertActivity target;

    public View advertImgView;
    public View advertTxtView;

    @UiThread
    public AdvertActivity_ViewBinding(final AdvertActivity target, View source) {
        this.target = target;

        View view;
        // The description text is used in the error raised when the id is absent from the layout.
        view = Utils.findRequiredView(source, R.id.advert_img, "field 'advertImg' and method 'onViewClicked'");
        target.advertImg = Utils.castView(view, R.id.advert_img, "field 'advertImg'", ImageView.class);
        advertImgView = view;
        // Both views share onViewClicked, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.advert_txt, "field 'advertTxt' and method 'onViewClicked'");
        target.advertTxt = Utils.castView(view, R.id.advert_txt, "field 'advertTxt'", TextView.class);
        advertTxtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AdvertActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.advertImg = null;
        target.advertTxt = null;

        advertImgView.setOnClickListener(null);
        advertImgView = null;
        advertTxtView.setOnClickListener(null);
        advertTxtView = null;
    }
}
