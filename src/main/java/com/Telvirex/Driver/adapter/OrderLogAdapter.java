/*
 * Binds order log rows, each field with a label prefix: the bill number, the time in ymdHis form
 * and the log type's alias.
 */
package com.Telvirex.Driver.adapter;

import com.Telvirex.Driver.R;
import com.Telvirex.Driver.json.JsonOrderLog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class OrderLogAdapter extends BaseQuickAdapter<JsonOrderLog.DataBean, BaseViewHolder> {
    public OrderLogAdapter() {
        super(R.layout.order_log_item);

    }

    @Override
    public void convert(BaseViewHolder helper, JsonOrderLog.DataBean item) {
        //通用绑定

        helper.setText(R.id.tv_log_bill_number , "订单编号：" + item.getBillno());
        // The time and type objects are used directly, so each log entry must carry both.
        helper.setText(R.id.tv_log_date ,  "订单时间：" + item.getTime().getYmdHis());
        helper.setText(R.id.tv_log_type ,  "订单说明 ：" + item.getType().getAlias());


    }


}
