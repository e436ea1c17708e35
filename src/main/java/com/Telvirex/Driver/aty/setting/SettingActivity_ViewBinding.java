/*
 * ButterKnife binding for SettingActivity. The constructor looks up the three switches and the
 * version text into the activity's fields. It also puts a click listener on each of the eleven
 * clickable views, and every listener forwards to onViewClicked. Each clickable view is kept in a
 * field so that unbind can remove its listener and drop the reference. unbind can run only once,
 * and it clears the activity's bound fields.
 */
package com.Telvirex.Driver.aty.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Telvirex.Driver.R;
import com.suke.widget.SwitchButton;

/**
 * Provides unbinding from the view hierarchy for the target
 * {@link SettingActivity}.
 */
public class SettingActivity_ViewBinding implements Unbinder{
    /**
     * Non-null from construction until unbind; a second unbind finds null and throws.
     */
    public SettingActivity target;

    /**
     * Kept only so that unbind can remove the listener. The other view fields below exist for the
     * same reason.
     */
    public View driverOutView;

    public View uploadView;

    public View diagnoseView;

    public View privacyView;

    public View parentOrderView;

    public View myBankView;

    public View changeView;

    public View changeMyView;

    public View navigationLikeView;

    public View actionView;

    public View logoutView;

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the field, if the id is missing from source or the
        // view has another type. A layout mismatch therefore fails at bind time instead of leaving
        // a null field.
        target.settingVoice = Utils.findRequiredViewAsType(source, R.id.settingVoice, "field 'settingVoice'", SwitchButton.class);
        target.settingShake = Utils.findRequiredViewAsType(source, R.id.settingShake, "field 'settingShake'", SwitchButton.class);
        target.setting_check_version = Utils.findRequiredViewAsType(source, R.id.setting_check_version, "field 'setting_check_version'", TextView.class);
        target.compatibility_shake = Utils.findRequiredViewAsType(source, R.id.compatibility_shake, "field 'compatibility_shake'", SwitchButton.class);
        // The description string is used only in the error message if the view is not found.
        view = Utils.findRequiredView(source, R.id.driverOut, "method 'onViewClicked'");
        driverOutView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked,
        // which then applies its own isFastClick check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view, and onViewClicked switches on its id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.upload, "method 'onViewClicked'");
        uploadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.diagnose, "method 'onViewClicked'");
        diagnoseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.privacy, "method 'onViewClicked'");
        privacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.parentOrder, "method 'onViewClicked'");
        parentOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.myBank, "method 'onViewClicked'");
        myBankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.change, "method 'onViewClicked'");
        changeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.changeMy, "method 'onViewClicked'");
        changeMyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.navigationLike, "method 'onViewClicked'");
        navigationLikeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.action, "method 'onViewClicked'");
        actionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.logout, "method 'onViewClicked'");
        logoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // The target is read and set to null first, so a repeated unbind throws instead of
        // clearing twice.
        SettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields lets the views be collected while the activity object still
        // exists.
        target.settingVoice = null;
        target.settingShake = null;
        target.setting_check_version = null;
        target.compatibility_shake = null;

        // Each listener is removed before its view reference is dropped, because every anonymous
        // listener holds target.
        driverOutView.setOnClickListener(null);
        driverOutView = null;
        uploadView.setOnClickListener(null);
        uploadView = null;
        diagnoseView.setOnClickListener(null);
        diagnoseView = null;
        privacyView.setOnClickListener(null);
        privacyView = null;
        parentOrderView.setOnClickListener(null);
        parentOrderView = null;
        myBankView.setOnClickListener(null);
        myBankView = null;
        changeView.setOnClickListener(null);
        changeView = null;
        changeMyView.setOnClickListener(null);
        changeMyView = null;
        navigationLikeView.setOnClickListener(null);
        navigationLikeView = null;
        actionView.setOnClickListener(null);
        actionView = null;
        logoutView.setOnClickListener(null);
        logoutView = null;
    }
}
