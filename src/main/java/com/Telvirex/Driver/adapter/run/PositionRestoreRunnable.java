/*
 * Applies a deferred selection after layout: it reads the holder's adapter position when it runs
 * and redraws only that row.
 */
package com.Telvirex.Driver.adapter.run;

public class PositionRestoreRunnable implements Runnable {
    public final CheckedChangeListener listener;

    public PositionRestoreRunnable(CheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.adapter.selectedPosition = listener.holder.getAdapterPosition();
        listener.adapter.notifyItemChanged(listener.holder.getAdapterPosition());
    }
}
