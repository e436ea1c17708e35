/*
 * Fills a wallet bill row with description, time and amount, and colours the amount by its sign.
 */
package com.Telvirex.Driver.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.Telvirex.Driver.R
import com.Telvirex.Driver.json.JsonWalletBill
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class BillAdapter : BaseQuickAdapter<JsonWalletBill.DataBean.ResultBean, BaseViewHolder>(R.layout.item_wallet_bill){
    override fun convert(helper: BaseViewHolder, item: JsonWalletBill.DataBean.ResultBean) {
        helper.setText(R.id.bill_details_course,item.description)
        helper.setText(R.id.bill_details_time,item.time.mdHi)
        val tvPrice=helper.getView<TextView>(R.id.bill_details_price)
        val priceStr=item.amount
        // Any "-" in the amount string counts as negative: "-12.50" gets driver_text_color and
        // "12.50" gets text_handle. The check is on the text, and the amount is shown exactly as
        // received.
        if(priceStr.contains("-")){
            tvPrice.setTextColor(ContextCompat.getColor(context, R.color.driver_text_color))
        }else{
            tvPrice.setTextColor(ContextCompat.getColor(context, R.color.text_handle))
        }
        tvPrice.text=item.amount
    }
}
