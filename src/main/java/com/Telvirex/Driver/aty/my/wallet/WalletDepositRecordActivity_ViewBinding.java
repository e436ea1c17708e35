/*
 * Binds the record list and the refresh layout of WalletDepositRecordActivity from source, and
 * clears both fields on unbind, which throws IllegalStateException if it runs twice.
 */
package com.Telvirex.Driver.aty.my.wallet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Telvirex.Driver.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class WalletDepositRecordActivity_ViewBinding implements Unbinder {
    public WalletDepositRecordActivity target;

    @UiThread
    public WalletDepositRecordActivity_ViewBinding(WalletDepositRecordActivity target, View source) {
        this.target = target;

        // Both lookups fail when the id is missing or the view has a different type.
        target.recordView = Utils.findRequiredViewAsType(source, R.id.record_view, "field 'recordView'", RecyclerView.class);
        target.recordRefresh = Utils.findRequiredViewAsType(source, R.id.record_refresh, "field 'recordRefresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WalletDepositRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before the fields are cleared, so a repeat call hits the check above.
        this.target = null;

        target.recordView = null;
        target.recordRefresh = null;
    }
}
