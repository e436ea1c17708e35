/*
 * Binds the completed-order ranking: each row shows a completed-count label and a name, with a
 * leading icon chosen by the row's layout position. The context passed to the constructor is used
 * only to load those icons.
 */
package com.Telvirex.Driver.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.Telvirex.Driver.R;
import com.Telvirex.Driver.json.JsonOrderRanking;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class OrderRankingAdapter extends BaseQuickAdapter<JsonOrderRanking.DataBean, BaseViewHolder> {
    public Context context;

    public OrderRankingAdapter(Context context) {
        super(R.layout.irder_ranking_item);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, JsonOrderRanking.DataBean item) {
        //通用绑定
        helper.setText(R.id.tv_order_count, "已完成" + item.getCountNum() + "单");

        TextView textView = helper.getView(R.id.tv_no_1);
        // The rank comes from the layout position, not from the item, so icons follow the list
        // order: position 0 gets icon_first, 1 gets icon_second, 2 gets icon_thrid, and position 3
        // onward gets icon_other.
        int position = helper.getLayoutPosition();
        switch (position) {
            case 0:
                textView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.icon_first), null, null, null);
                textView.setText(item.getName());
                break;
            case 1:
                textView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.icon_second), null, null, null);
                textView.setText(item.getName());
                break;
            case 2:
                textView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.icon_thrid), null, null, null);
                textView.setText(item.getName());
                break;
            default:
                // The default branch also replaces the icon on recycled rows that earlier showed a
                // top-three icon.
                textView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.icon_other), null, null, null);
                textView.setText(item.getName());
                break;
        }

    }


}
