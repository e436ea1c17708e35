/*
 * Binds reservation order rows: mode name with an optional open name, amount, reservation time,
 * status alias and route.
 */
package com.Telvirex.Driver.adapter;

import android.text.TextUtils;

import com.Telvirex.Driver.R;
import com.Telvirex.Driver.json.JsonOrderList;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellevik.upbc.cashier.util.CommonUtil;

public class MyReservationOrderAdapter extends BaseQuickAdapter<JsonOrderList.DataBean, BaseViewHolder> {
    public MyReservationOrderAdapter() {
        super(R.layout.order_item);

    }

    @Override
    public void convert(BaseViewHolder helper, JsonOrderList.DataBean item) {
        //通用绑定
        if(CommonUtil.isEmpty(item.getOpen_name())){
            helper.setText(R.id.tv_order_state, item.getOrder_mode().getName());

        }else {

            // A present open name follows the mode name after two spaces, so mode "A" with open
            // name "B" gives "A  B".
            helper.setText(R.id.tv_order_state, item.getOrder_mode().getName() + "  " + item.getOpen_name());
        }
        // The amount uses the same order as the order list: finish amount with "￥", else cancel
        // status plus amount with "元", else "---".
        if(TextUtils.isEmpty(item.getFinish_amount())){
            if(CommonUtil.isEmpty(item.getConsumer_cancel_amount())){
                helper.setText(R.id.tv_order_money, "---");

            }else {
                helper.setText(R.id.tv_order_money, item.getConsumer_cancel_status() + " " + item.getConsumer_cancel_amount() + "元");

            }


        }else {
            helper.setText(R.id.tv_order_money, "￥" + item.getFinish_amount());

        }

        // The reservation time gets a label prefix and is printed in ymdHis form; the reservation
        // time object must be present.
        helper.setText(R.id.arrival_time, "预约时间:" + item.getReservation_order().getYmdHis());

        helper.setText(R.id.order_state, item.getStatus().getAlias());

        helper.setText(R.id.tv_start_location, item.getStart_name());
        // An empty end name shows the placeholder text instead.
        if(CommonUtil.isEmpty(item.getEnd_name())){
            helper.setText(R.id.tv_order_end_location, "未设置终点");

        }else {
            helper.setText(R.id.tv_order_end_location, item.getEnd_name());


        }

    }


}
