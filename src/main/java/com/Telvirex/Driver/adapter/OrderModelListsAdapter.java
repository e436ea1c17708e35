/*
 * Lists the partner order modes by name, one order_model_item row per PartnerModeBeanXX entry,
 * with the name written into tv_model and nothing else bound.
 */
package com.Telvirex.Driver.adapter;

import com.Telvirex.Driver.R;
import com.Telvirex.Driver.json.JsonOrderModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class OrderModelListsAdapter extends BaseQuickAdapter<JsonOrderModel.DataBean.PartnerModeBeanXX, BaseViewHolder> {
    public OrderModelListsAdapter() {
        super(R.layout.order_model_item);

    }

    @Override
    public void convert(BaseViewHolder helper, JsonOrderModel.DataBean.PartnerModeBeanXX item) {
        //通用绑定
        helper.setText(R.id.tv_model , item.getName());

    }


}
