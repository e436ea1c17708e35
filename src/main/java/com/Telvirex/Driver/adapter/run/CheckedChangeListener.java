/*
 * Records which cancel-reason row was toggled by writing its holder's adapter position into
 * CancleRunOrderAdapter.selectedPosition. It does this at once with a full refresh, or through a
 * posted PositionRestoreRunnable while layout is in progress.
 */
package com.Telvirex.Driver.adapter.run;

import android.widget.CompoundButton;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final CancleRunOrderAdapter adapter;
    public final BaseViewHolder holder;

    public CheckedChangeListener(CancleRunOrderAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // isChecked is not read, so unchecking a button records its position the same way
            // checking it does.
            if (adapter.recyclerView.isComputingLayout()) {
                // The adapter may not be notified during layout, so defer the update
                adapter.recyclerView.post(adapter.pendingRunnable = new PositionRestoreRunnable(this));
            } else {
                adapter.selectedPosition = holder.getAdapterPosition();
                adapter.notifyDataSetChanged();
            }
    }
}
