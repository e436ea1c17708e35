/*
 * Binds the two image views R.id.code_wx and R.id.code_zfb in an UploadCodeActivity's layout to
 * its code_wx and code_zfb fields, and sends taps on both to its single onViewClicked(View), which
 * has to tell them apart by view id. The constructor does every lookup and attaches the listeners.
 * unbind undoes that work and may run only once.
 */
package com.Telvirex.Driver.aty.my;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Telvirex.Driver.R;

public class UploadCodeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null to detect that the bindings were
     * already cleared.
     */
    public UploadCodeActivity target;

    public View codeWxView;
    public View codeZfbView;

    @UiThread
    public UploadCodeActivity_ViewBinding(final UploadCodeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from source, and puts the description
        // string in the error message, so the layout must contain both ids.
        view = Utils.findRequiredView(source, R.id.code_wx, "field 'code_wx' and method 'onViewClicked'");
        target.code_wx = Utils.castView(view, R.id.code_wx, "field 'code_wx'", ImageView.class);
        codeWxView = view;
        // The debouncing listener ignores further taps that arrive before it has re-enabled
        // itself, which keeps a double tap from calling onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.code_zfb, "field 'code_zfb' and method 'onViewClicked'");
        target.code_zfb = Utils.castView(view, R.id.code_zfb, "field 'code_zfb'", ImageView.class);
        codeZfbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UploadCodeActivity target = this.target;
        // A second unbind call fails here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.code_wx = null;
        target.code_zfb = null;

        // The anonymous listeners hold the activity, so they are detached as well as the fields
        // being nulled.
        codeWxView.setOnClickListener(null);
        codeWxView = null;
        codeZfbView.setOnClickListener(null);
        codeZfbView = null;
    }
}
