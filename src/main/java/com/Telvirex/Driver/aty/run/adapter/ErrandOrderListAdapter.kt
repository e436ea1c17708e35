package com.Telvirex.Driver.aty.run.adapter

import com.Telvirex.Driver.R
import com.Telvirex.Driver.json.inspect.ResultBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Binds one ResultBean per row. The type label is always the fixed errand text, whatever the item
 * holds.
 */
class ErrandOrderListAdapter : BaseQuickAdapter<ResultBean, BaseViewHolder>(R.layout.include_item_errand_order_list) {
    override fun convert(helper: BaseViewHolder, item: ResultBean) {
        // The amount is shown as-is after the currency sign, with no rounding.
        helper.e(R.id.include_errand_order_list_price_txt , "￥ ${item.finishAmount}")
        helper.e(R.id.include_errand_order_list_type_txt , "跑腿单" )
        helper.e(R.id.include_errand_order_list_time, "订单时间:${item.orderTime.a()}")
        helper.e(R.id.include_errand_order_list_status_txt , item.status.a() )
        helper.e(R.id.include_errand_order_list_location_1_txt , item.startName )
        helper.e(R.id.include_errand_order_list_location_2_txt , item.endName )
    }
}
