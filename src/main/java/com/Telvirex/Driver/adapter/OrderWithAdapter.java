/*
 * Lists the passengers of a combined order from the list passed to the constructor, one
 * item_order_with row each, showing the real name and phone number.
 */
package com.Telvirex.Driver.adapter;

import com.Telvirex.Driver.R;
import com.Telvirex.Driver.json.JsonOrderTogether;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class OrderWithAdapter extends BaseQuickAdapter<JsonOrderTogether.OrderDetailsBean, BaseViewHolder> {
    public OrderWithAdapter(List<JsonOrderTogether.OrderDetailsBean> orderInfoList) {
        super(R.layout.item_order_with,orderInfoList);

    }

    @Override
    public void convert(BaseViewHolder helper, JsonOrderTogether.OrderDetailsBean item) {
        //通用绑定
        helper.setText(R.id.tv_name,item.getRealName());
        // The phone number is shown as given, with no formatting.
        helper.setText(R.id.tv_phone,item.getPhone());

    }
}
