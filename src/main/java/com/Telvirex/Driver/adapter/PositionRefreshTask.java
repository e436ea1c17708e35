/*
 * Performs the deferred half of a cancel-reason selection: when run after layout, it records the
 * row's adapter position as selected and refreshes that one row.
 */
package com.Telvirex.Driver.adapter;

public class PositionRefreshTask implements Runnable {
    public final CheckedChangeListener checkedChangeListener;

    public PositionRefreshTask(CheckedChangeListener checkedChangeListener) {
        this.checkedChangeListener = checkedChangeListener;
    }

    @Override
    public void run() {
        // The position is read when the task runs, not when it was posted, so moves made in
        // between are reflected.
        CancleOrderAdapter.setSelectedPosition(checkedChangeListener.adapter,  checkedChangeListener.holder.getAdapterPosition());
        checkedChangeListener.adapter.notifyItemChanged(checkedChangeListener.holder.getAdapterPosition());
    }
}
