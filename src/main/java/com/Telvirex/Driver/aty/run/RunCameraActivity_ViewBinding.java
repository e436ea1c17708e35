/*
 * Wires RunCameraActivity to its inflated layout. The constructor looks up each required view
 * under source and stores the typed widgets into the activity's fields. It routes clicks on the
 * back button, the three upload images and the driver_goods view to the single
 * target.onViewClicked, which has to tell them apart by the view it receives. The binding keeps
 * its own references to the five clickable views, so unbind can detach their listeners after the
 * activity's fields are nulled. Build it on the UI thread once the layout exists, and unbind it a
 * single time, because a second call throws.
 */
package com.Telvirex.Driver.aty.run;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Telvirex.Driver.R;

public class RunCameraActivity_ViewBinding implements Unbinder {
    /**
     * This is non-null from construction until unbind, and unbind treats null here as the
     * already-cleared marker.
     */
    public RunCameraActivity target;

    public View runCameraBackView;

    public View uploadImageOneView;

    public View uploadImageTwoView;

    public View uploadImageThreeView;

    public View actionView;

    @UiThread
    public RunCameraActivity_ViewBinding(final RunCameraActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException naming this description if the id is
        // absent under source, so a layout that drops the view fails at bind time instead of on
        // first use.
        view = Utils.findRequiredView(source, R.id.run_camera_back, "field 'runCameraBack' and method 'onViewClicked'");
        target.runCameraBack = Utils.castView(view, R.id.run_camera_back, "field 'runCameraBack'", ImageView.class);
        runCameraBackView = view;
        // DebouncingOnClickListener ignores a click that arrives before its posted re-enable has
        // run on the main thread, and that gate is shared by all such listeners, so a fast double
        // tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.runCameraTitle = Utils.findRequiredViewAsType(source, R.id.run_camera_title, "field 'runCameraTitle'", TextView.class);
        target.topTitleLayout = Utils.findRequiredViewAsType(source, R.id.top_title_layout, "field 'topTitleLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.upload_image_one, "field 'uploadImageOne' and method 'onViewClicked'");
        target.uploadImageOne = Utils.castView(view, R.id.upload_image_one, "field 'uploadImageOne'", ImageView.class);
        uploadImageOneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.upload_image_two, "field 'uploadImageTwo' and method 'onViewClicked'");
        target.uploadImageTwo = Utils.castView(view, R.id.upload_image_two, "field 'uploadImageTwo'", ImageView.class);
        uploadImageTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.upload_image_three, "field 'uploadImageThree' and method 'onViewClicked'");
        target.uploadImageThree = Utils.castView(view, R.id.upload_image_three, "field 'uploadImageThree'", ImageView.class);
        uploadImageThreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // driver_goods is bound for its click only and has no activity field, so actionView is the
        // only reference unbind can use to clear its listener.
        view = Utils.findRequiredView(source, R.id.driver_goods, "method 'onViewClicked'");
        actionView = view;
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
        RunCameraActivity target = this.target;
        // Because this.target is nulled before anything else, a repeated unbind fails fast instead
        // of touching views that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.runCameraBack = null;
        target.runCameraTitle = null;
        target.topTitleLayout = null;
        target.uploadImageOne = null;
        target.uploadImageTwo = null;
        target.uploadImageThree = null;

        // Listeners are cleared through the binding's own references because the activity fields
        // were just nulled. This drops the anonymous listeners that capture target, so the views
        // no longer hold the activity.
        runCameraBackView.setOnClickListener(null);
        runCameraBackView = null;
        uploadImageOneView.setOnClickListener(null);
        uploadImageOneView = null;
        uploadImageTwoView.setOnClickListener(null);
        uploadImageTwoView = null;
        uploadImageThreeView.setOnClickListener(null);
        uploadImageThreeView = null;
        actionView.setOnClickListener(null);
        actionView = null;
    }
}
