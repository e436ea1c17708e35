/*
 * Shows cancel reasons as radio buttons in item_run_cancel and keeps one selectedPosition across
 * rows. CheckedChangeListener updates that position, and PositionRestoreRunnable applies it later
 * when the RecyclerView is mid-layout. setRecyclerView must be called before rows bind, since both
 * binding and the listener use recyclerView.
 */
package com.Telvirex.Driver.adapter.run;

import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.Telvirex.Driver.R;
import com.Telvirex.Driver.json.JsonCancleOrder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CancleRunOrderAdapter extends BaseQuickAdapter<JsonCancleOrder.DataBean.LegworkOrderCancelBean.LabelBeanX, BaseViewHolder> {

    public int selectedPosition = -1;

    public RecyclerView recyclerView;

    public CancleRunOrderAdapter() {
        super(R.layout.item_run_cancel);
    }

    @Override
    public void convert(final BaseViewHolder helper, JsonCancleOrder.DataBean.LegworkOrderCancelBean.LabelBeanX item) {
        helper.setText(R.id.cancle_radio_button, item.getLabel());

        final RadioButton radioButton = helper.getView(R.id.cancle_radio_button);
        // The listener is attached before the setChecked calls below, so those calls also fire it.
        radioButton.setOnCheckedChangeListener(new CheckedChangeListener(this, helper));

        // Checked state is rebuilt from selectedPosition on every bind, which keeps a recycled
        // button from showing a stale check.
        if (selectedPosition == helper.getLayoutPosition()) {
            radioButton.setChecked(true);
        } else {
            radioButton.setChecked(false);
        }

        // Drop a selection update still waiting for the layout pass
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

    /**
     * Holds the runnable most recently posted by a listener; only that one can be cancelled.
     */
    public Runnable pendingRunnable;
}
