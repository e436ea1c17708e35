/*
 * Binds each ResultBean to one row of the errand order list. It shows the finish amount with a
 * currency sign, a fixed order-type label, the formatted order time, the status alias, and the
 * start and end place names.
 */
package com.Telvirex.Driver.aty.run.adapter

import com.Telvirex.Driver.R
import com.Telvirex.Driver.json.inspect.ResultBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ErrandOrderListAdapter : BaseQuickAdapter<ResultBean, BaseViewHolder>(R.layout.include_item_errand_order_list) {
    /**
     * Called per visible row. Each text is set in full, so a recycled row shows nothing left over
     * from its previous item.
     */
    override fun convert(helper: BaseViewHolder, item: ResultBean) {
        helper.setText(R.id.include_errand_order_list_price_txt , "￥ ${item.finish_amount}")
        helper.setText(R.id.include_errand_order_list_type_txt , "跑腿单" )
        helper.setText(R.id.include_errand_order_list_time, "订单时间:${item.order_time.YmdHis}")
        helper.setText(R.id.include_errand_order_list_status_txt , item.status.alias )
        helper.setText(R.id.include_errand_order_list_location_1_txt , item.start_name )
        helper.setText(R.id.include_errand_order_list_location_2_txt , item.end_name )
    }
}
