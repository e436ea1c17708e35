/*
 * Handles a check change on one cancel-reason row by recording that row's adapter position as the
 * selection in its CancleOrderAdapter. While the RecyclerView is computing layout, the update is
 * deferred through a posted PositionRefreshTask instead.
 */
package com.Telvirex.Driver.adapter;

import android.widget.CompoundButton;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final CancleOrderAdapter adapter;
    public final BaseViewHolder holder;

    public CheckedChangeListener(CancleOrderAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // RecyclerView throws if the adapter is notified during layout, so the change is posted to
        // run after the current pass and stored on the adapter so a later bind can cancel it;
        // isChecked is not consulted on either path.
        if (CancleOrderAdapter.getRecyclerView(adapter).isComputingLayout()) {
            Runnable pendingRunnable = new PositionRefreshTask(this);
            CancleOrderAdapter.setPendingRunnable(adapter, pendingRunnable);
            CancleOrderAdapter.getRecyclerView(adapter).post(pendingRunnable); // 安排一个延迟操作
        } else {
            // 更新当前选中的项
            CancleOrderAdapter.setSelectedPosition(adapter, holder.getAdapterPosition());
            // 通知整个列表刷新
            adapter.notifyDataSetChanged(); // 刷新整个适配器，确保其他未选中项取消选择
        }
    }
}
