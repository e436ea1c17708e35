/*
 * Fills one row of the inspection order list from a ResultBean: the price, a fixed type label, the
 * formatted order time, the status alias, the start name and the inspection line name.
 */
package com.Telvirex.Driver.inspect.adapter

import com.Telvirex.Driver.R
import com.Telvirex.Driver.json.inspect.ResultBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class InspectOrderListAdapter : BaseQuickAdapter<ResultBean, BaseViewHolder>(R.layout.item_inspect_order_list) {
    override fun convert(helper: BaseViewHolder, item: ResultBean) {
        helper.setText(R.id.order_inspect_price, "￥ ${item.finish_amount}")
        // The type text is a constant, so every row shows the same label whatever the item holds.
        helper.setText(R.id.inspect_order_type, "检车单")
        helper.setText(R.id.order_inspect_time, "订单时间:${item.order_time.YmdHis}")
        helper.setText(R.id.order_inspect_status, item.status.alias)
        helper.setText(R.id.order_inspect_start_name, item.start_name)
        helper.setText(R.id.order_inspect_end_name, item.inspection_line_name)
    }
}
