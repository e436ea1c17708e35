/*
 * Shows cancel-reason labels as a single-choice list of RadioButtons. The selection lives in
 * selectedPosition. Each bind attaches a CheckedChangeListener that writes the new position back
 * through the static helpers, then either refreshes the whole list or, while the RecyclerView is
 * mid-layout, posts a PositionRefreshTask. setRecyclerView must be called before any button
 * changes state, because the listener reads that RecyclerView.
 */
package com.Telvirex.Driver.adapter;

import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.Telvirex.Driver.R;
import com.Telvirex.Driver.json.JsonCancleOrder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CancleOrderAdapter extends BaseQuickAdapter<JsonCancleOrder.DataBean.OrderCancelBean.LabelBean, BaseViewHolder> {

    /**
     * -1 matches no layout position, so every button binds unchecked until a choice is made.
     */
    public int selectedPosition = -1; // 没有选中时的索引
    public RecyclerView recyclerView;
    public Runnable pendingRunnable;

    public CancleOrderAdapter() {
        super(R.layout.item_cancel_order_label);
    }

    @Override
    public void convert(BaseViewHolder holder, JsonCancleOrder.DataBean.OrderCancelBean.LabelBean item) {
        // 通用绑定
        holder.setText(R.id.radio, item.getLabel());  // 设置文本
        // The listener is attached before setChecked below, so changing the checked state while
        // binding also fires it.
        RadioButton radioButton = holder.getView(R.id.radio);
        // 为 RadioButton 设置事件监听器
        radioButton.setOnCheckedChangeListener(new CheckedChangeListener(this, holder));
        // 根据选中状态更新 RadioButton 的选中状态
        if (selectedPosition == holder.getLayoutPosition()) {
            radioButton.setChecked(true);
        } else {
            radioButton.setChecked(false);
        }
        // Whenever any row binds, this removes the last posted PositionRefreshTask from the
        // RecyclerView's queue; the field itself is not cleared.
        if (pendingRunnable != null) {
            recyclerView.removeCallbacks(pendingRunnable);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
    public static RecyclerView getRecyclerView(CancleOrderAdapter adapter) {
        return adapter.recyclerView;
    }

    public static int setSelectedPosition(CancleOrderAdapter adapter, int position) {
        adapter.selectedPosition = position;
        return position;
    }

    public static Runnable setPendingRunnable(CancleOrderAdapter adapter, Runnable runnable) {
        return adapter.pendingRunnable = runnable;
    }
}
