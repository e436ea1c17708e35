/*
 * Renders order details as label and value pairs, with the label in left_tv and the value in
 * right_tv, one row per JsonOrderDetails entry.
 */
package com.Telvirex.Driver.adapter;

import com.Telvirex.Driver.R;
import com.Telvirex.Driver.json.JsonOrderDetails;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MyOrderDetailsAdapter extends BaseQuickAdapter<JsonOrderDetails, BaseViewHolder> {
    public MyOrderDetailsAdapter() {
        super(R.layout.item_order_details);

    }

    @Override
    public void convert(BaseViewHolder helper, JsonOrderDetails item) {
        //通用绑定
        helper.setText(R.id.right_tv,item.getValue());

        helper.setText(R.id.left_tv,item.getLabel());

    }
}
