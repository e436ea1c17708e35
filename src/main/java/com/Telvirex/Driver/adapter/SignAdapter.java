/*
 * Binds sign-up plan rows from JsonSignList results into item_sign_view, showing the duration, two
 * prices and a threshold hint built from the item's getters. Row clicks go to the single
 * itemClickListener as layout positions. The highlight comes from selectedPosition, which the
 * caller sets with setSelectedPosition and must follow with a notify call before rows redraw.
 */
package com.Telvirex.Driver.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.Telvirex.Driver.R;
import com.Telvirex.Driver.json.JsonSignList;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SignAdapter extends BaseQuickAdapter<JsonSignList.DataBean.ResultBean, BaseViewHolder> {

    /**
     * -1 marks no selection, since layout positions start at 0, so no row matches and every row
     * draws the plain backgrounds.
     */
    public int selectedPosition = -1;

    /**
     * The context argument is not used; only the row layout id is passed up.
     */
    public SignAdapter(Context context) {
        super(R.layout.item_sign_view);
    }

    @Override
    public void convert(final BaseViewHolder helper, JsonSignList.DataBean.ResultBean item) {
        helper.setText(R.id.item_time_text, "签约时长" + item.getFullDay() + "天");
        helper.setText(R.id.item_money_price, "￥" + item.getFinalPreferentialPrice());
        helper.setText(R.id.item_old_money_price, "¥" + item.getPreferentialPrice());
        final ConstraintLayout myBackgoundLayout = helper.getView(R.id.layout_constraintlayout);
        ConstraintLayout myTextLayout = helper.getView(R.id.text_constraintlayout);
        TextView hintView = helper.getView(R.id.item_hint);
        hintView.setText("满" + item.getPrice() + "可用");
        final LinearLayout myLayout = helper.getView(R.id.recycler_layout);

        // A new listener replaces the previous one on every bind, so a recycled row never keeps
        // its old item's handler.
        myLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time, not bind time, so it stays correct after
                // rows shift; itemClickListener must be set before any click.
                itemClickListener.onItemClick(helper.getLayoutPosition());

            }
        });

        // The selected item gets the gradient backgrounds
        if (helper.getLayoutPosition() == getSelectedPosition()) {
            myBackgoundLayout.setBackgroundResource(R.drawable.shape_recycler_background_gradient);
            myTextLayout.setBackgroundResource(R.drawable.shape_recycler_text_gradient);
        } else {
            myBackgoundLayout.setBackgroundResource(R.drawable.shape_recycler_background);
            myTextLayout.setBackgroundResource(R.drawable.shape_recycler_text);
        }
    }


    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Only stores the value; nothing redraws until the adapter is notified.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
