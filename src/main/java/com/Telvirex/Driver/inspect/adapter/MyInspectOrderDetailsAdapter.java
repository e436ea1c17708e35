package com.Telvirex.Driver.inspect.adapter;

import com.Telvirex.Driver.R;
import com.Telvirex.Driver.json.JsonOrderDetails;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * One row per JsonOrderDetails. The label fills the title view and the value fills the number view.
 */
public class MyInspectOrderDetailsAdapter extends BaseQuickAdapter<JsonOrderDetails, BaseViewHolder> {

    public MyInspectOrderDetailsAdapter() {
        super(R.layout.item_inspect_order_details);
    }

    @Override
    public void convert(BaseViewHolder helper, JsonOrderDetails item) {
        helper.setText(R.id.orderListTitleTextView, item.getLabel());
        helper.setText(R.id.orderListNoTextView, item.getValue());
    }
}
