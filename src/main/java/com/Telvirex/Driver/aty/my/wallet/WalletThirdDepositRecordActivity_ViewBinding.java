/*
 * Binds the record screen's RecyclerView into its activity field and clears it again on unbind.
 */
package com.Telvirex.Driver.aty.my.wallet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Telvirex.Driver.R;

public class WalletThirdDepositRecordActivity_ViewBinding implements Unbinder {
    public WalletThirdDepositRecordActivity target;

    @UiThread
    public WalletThirdDepositRecordActivity_ViewBinding(WalletThirdDepositRecordActivity target, View source) {
        this.target = target;

        // Throws if the layout has no recordView or it is not a RecyclerView.
        target.recordView = Utils.findRequiredViewAsType(source, R.id.recordView, "field 'recordView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WalletThirdDepositRecordActivity target = this.target;
        // target is set to null on the first unbind, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recordView = null;
    }
}
