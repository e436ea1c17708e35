/*
 * Wires the WeChat and Alipay channel buttons of WalletDepositCenterActivity to onViewClicked
 * through debouncing listeners, binding no fields. unbind detaches both listeners and throws
 * IllegalStateException on a second call.
 */
package com.Telvirex.Driver.aty.my.wallet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Telvirex.Driver.R;

public class WalletDepositCenterActivity_ViewBinding implements Unbinder {
    public WalletDepositCenterActivity target;

    /**
     * The two views are kept only so unbind can clear their listeners.
     */
    public View wxView;

    public View zfbView;

    @UiThread
    public WalletDepositCenterActivity_ViewBinding(final WalletDepositCenterActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_wx_deposit, "method 'onViewClicked'");
        wxView = view;
        // Both buttons go to the same onViewClicked, which sets mode from the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_zfb_deposit, "method 'onViewClicked'");
        zfbView = view;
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
        WalletDepositCenterActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        wxView.setOnClickListener(null);
        wxView = null;
        zfbView.setOnClickListener(null);
        zfbView = null;
    }
}
