/*
 * Binds order rows with customer name, estimated amount, start, end, distance, time and a type
 * tag. Whether endName is empty decides the destination placeholder and the price label. orderType
 * decides which time field is shown and the tag's text and drawable. The item picture is
 * registered for child clicks.
 */
package com.Telvirex.Driver.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.Telvirex.Driver.R
import com.Telvirex.Driver.json.JsonOrderRobCenterItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellevik.upbc.cashier.util.CommonUtil

class OrderRobCenterAdapter : BaseQuickAdapter<JsonOrderRobCenterItem, BaseViewHolder>(R.layout.item_order_rob_center_list){
     init {
        addChildClickViewIds(R.id.item_pic)
    }
    override fun convert(helper: BaseViewHolder, item: JsonOrderRobCenterItem) {
        helper.setText(R.id.item_call_time,item.consumerName)
        helper.setText(R.id.item_order_price,item.estimatedAmount)
        helper.setText(R.id.item_order_begin_course,item.startName)
        // An empty endName shows a no-destination placeholder, and the price label below then
        // reads as a starting fare instead of an estimate.
        helper.setText(R.id.item_order_end_course, if(CommonUtil.isEmpty(item.endName)) "暂无目的地" else item.endName)
        helper.setText(R.id.item_kmtotal,item.distance)
        val tip=helper.getView<TextView>(R.id.item_order_tip)
        val item_time=helper.getView<TextView>(R.id.item_time)
        val item_price_type=helper.getView<TextView>(R.id.item_price_type)
        if(CommonUtil.isEmpty(item.endName)){
            item_price_type.text="起步价"
        }else{
            item_price_type.text="预估价"
        }
        // orderType "1" marks a reservation, shown with reservationOrderStamp and a yellow tag.
        // Any other value, null included, is treated as a real-time order, shown with orderTime
        // and an orange tag.
        if ("1"==item.orderType){
            item_time.text=item.reservationOrderStamp
            tip.text="预约单"
            tip.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(context,
                    R.drawable.shape_driver_time_yellow_bg_bh),
                null,
                null,
                null)
        }else{
            item_time.text=item.orderTime
            tip.text="实时单"
            tip.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(context,
                    R.drawable.shape_driver_time_orange_bg_bh),
                null,
                null,
                null)
        }
    }
}
