/*
 * Binds order history rows: order kind, amount, order time, status and route. The amount and end
 * point fall back to placeholders when empty. Finished orders (status "9") get a finished icon and
 * a fixed color, while other orders show the server's status alias.
 */
package com.Telvirex.Driver.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import com.Telvirex.Driver.json.JsonOrderList;
import com.Telvirex.Driver.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellevik.upbc.cashier.util.CommonUtil;

public class MyOrderAdapter extends BaseQuickAdapter<JsonOrderList.DataBean, BaseViewHolder> {
    public MyOrderAdapter() {
        super(R.layout.item_my_order);

    }

    @Override
    public void convert(BaseViewHolder helper, JsonOrderList.DataBean item) {
        //通用绑定
        if(!CommonUtil.isEmpty(item.getOrder_type().getVal())){
            // An empty order_type value leaves the kind text untouched; "1" reads as a reservation
            // order and any other value as a real-time order.
            if(item.getOrder_type().getVal().equals("1")){
                helper.setText(R.id.order_model, "预约单");
            }else {
                helper.setText(R.id.order_model, "实时单");
            }
        }
        // The amount is chosen in order: finish amount, then the cancel fee with its status, else
        // "---". For example, a finish amount of "25" shows "￥25", while no finish amount and a
        // cancel amount of "5" show the cancel status, a space, then "5元".
        if(TextUtils.isEmpty(item.getFinish_amount())){
            if(CommonUtil.isEmpty(item.getConsumer_cancel_amount())){
                helper.setText(R.id.order_money, "---");

            }else {
                helper.setText(R.id.order_money, item.getConsumer_cancel_status() + " " + item.getConsumer_cancel_amount() + "元");

            }


        }else {
            helper.setText(R.id.order_money, "￥" + item.getFinish_amount());

        }

        helper.setText(R.id.order_time, item.getOrder_time().getYmdHis());
        if(item.getStatus().getVal().equals("9")){

            TextView textView=helper.getView(R.id.order_status);
            textView.setText("已完成");
            Drawable drawable_collect = getContext().getResources().getDrawable(R.drawable.ic_order_finished);
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null,drawable_collect, null);
            textView.setTextColor(getContext().getResources().getColor(R.color.c_32));

        }else {
            // Rows are recycled, so the icon that a finished order set must be cleared here.
            TextView textView=helper.getView(R.id.order_status);
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null,null, null);
            textView.setText(item.getStatus().getAlias());
            textView.setTextColor(getContext().getResources().getColor(R.color.navi_footer_settings_night_selector));
        }

        helper.setText(R.id.order_start, item.getStart_name());
        // An empty end name shows the "no destination set" placeholder.
        if(CommonUtil.isEmpty(item.getEnd_name())){
            helper.setText(R.id.order_end, "未设置终点");

        }else {
            helper.setText(R.id.order_end, item.getEnd_name());


        }

    }


}
